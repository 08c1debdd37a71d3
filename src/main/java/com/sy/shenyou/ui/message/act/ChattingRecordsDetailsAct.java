/*
 * Shows a read-only list of forwarded chat messages that arrive as a JSON array in the "messages"
 * intent extra. initViewAndUtil parses that extra into messageList, and initRecyclerView binds
 * each entry to a row with the sender name, time and avatar. Each row then calls one show* helper,
 * chosen by message type, to set which content views are visible. Tapping an image row opens a
 * full-screen preview, and tapping a video row opens a player whose rotation depends on a size
 * read by a Glide preload. Video rows also download the file to build their cover, and the tag on
 * ivImg ties that late result to the row's current message.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miaoyongjun.mdragvideo.ImageLoaderAdapter;
import com.miaoyongjun.mdragvideo.MVideo;
import com.miaoyongjun.mdragvideo.media.IjkVideoView;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.previewlibrary.GPreviewBuilder;
import com.sy.core.common.http.okhttp.OkHttpUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.ForwardingMessageBean;
import com.sy.shenyou.bean.ViewBean;
import com.sy.shenyou.utils.GlideUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChattingRecordsDetailsAct extends MyTitleBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<ForwardingMessageBean> adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Parsed messages in display order. The adapter is built over this same list, and convert
     * reads the previous entry from it to decide whether to show the avatar.
     */
    private List<ForwardingMessageBean> messageList;

    @Override
    protected int layoutResID() {
        return R.layout.activity_chatting_records_details;
    }

    @Override
    public void initViewAndUtil() {
        messageList = new ArrayList<>();
        Gson gson = new Gson();
        // Gson returns null for a null or empty extra, and addAll(null) throws
        // NullPointerException, so the extra must hold a JSON array. The list is filled before
        // initRecyclerView so the adapter sees every entry on its first layout.
        messageList.addAll(gson.fromJson(getIntent().getStringExtra("messages"), new TypeToken<List<ForwardingMessageBean>>() {}.getType()));

        //初始化消息
        initRecyclerView();
    }


    @Override
    public void initNetLink() {

    }

    private void initRecyclerView() {
        linearLayoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();

        // convert runs on every bind of a reused row, so each show* helper must set the visibility
        // of every content view it depends on, or a row could keep views from an earlier message.
        adapter = new BaseRecyclerAdapter<ForwardingMessageBean>(getActivity(), R.layout.item_chatting_records, messageList) {
            @Override
            public void convert(ViewHolder holder, ForwardingMessageBean bean, int position) {
                FrameLayout flParent = holder.getView(R.id.fl_parent);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                ImageView ivSelect = holder.getView(R.id.iv_select);//没有，公用的
                ImageView ivHead = holder.getView(R.id.iv_head);

                //普通消息
                CardView cvImg = holder.getView(R.id.cv_img);
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImageView ivPlay = holder.getView(R.id.iv_play);

                // One-element arrays let the Glide listener and the click listener created in this
                // bind share the video size. They stay 0 until the preload reports a bitmap; a tap
                // before then compares 0 < 0, which is false, so playback uses the default
                // rotation.
                int[] videoHeight = new int[1];
                int[] videoWidth = new int[1];

                TextView tvMsg = holder.getView(R.id.tv_msg);
                LinearLayout llAudio = holder.getView(R.id.ll_audio);
                TextView tvAudio = holder.getView(R.id.tv_audio);
                TextView tvNotShow = holder.getView(R.id.tv_not_show);

                // Marks whose message ivImg shows now, so a late video cover skips a reused row.
                ivImg.setTag(bean);
                tvName.setText(bean.getSendName());
                tvTime.setText(bean.getSentTime() != null ? bean.getSentTime() : "");
                GlideUtil.loadImage(getActivity(), bean.getSendHead(),
                        R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, ivHead);


                // The avatar hides when the previous entry has the same sender id. For example,
                // senders A, A, B give visible, invisible, visible. INVISIBLE keeps the avatar's
                // space so the bubbles stay aligned.
                if (position != 0) {
                    // equals is called on this entry's sender id, so an entry past the first needs
                    // a non-null sender id.
                    if (bean.getSenderUserId().equals(messageList.get(position - 1).getSenderUserId())) {
                        ivHead.setVisibility(View.INVISIBLE);
                    } else {
                        ivHead.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivHead.setVisibility(View.VISIBLE);
                }


                // The type is compared against MsgTypeEnum values. Any value not matched below
                // falls through to showNot, which shows the unsupported notice.
                if (bean.getMsgType() == MsgTypeEnum.text.getValue()) {
                    showTextView(bean, cvImg, ivPlay, tvMsg, llAudio, tvNotShow);
                } else if (bean.getMsgType() == MsgTypeEnum.image.getValue()) {
                    showImageView(bean, cvImg, ivImg, ivPlay, tvMsg, llAudio, tvNotShow);
                } else if (bean.getMsgType() == MsgTypeEnum.video.getValue()) {
                    showVideoView(bean, cvImg, ivImg, ivPlay, tvMsg, llAudio, tvNotShow);
                    // A preload with no view target: the listener only records the decoded
                    // bitmap's width and height into the shared arrays. Returning false in both
                    // callbacks leaves Glide's normal handling in place.
                    Glide.with(getActivity()).asBitmap().load(bean.getContent().getContent()).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null){
                                videoWidth[0] = resource.getWidth();
                                videoHeight[0] = resource.getHeight();
                            }
                            return false;
                        }
                    }).preload();

                }else if (bean.getMsgType() == MsgTypeEnum.audio.getValue()) {
                    // Only the audio layout is shown here; tvAudio's text is not set in this
                    // method.
                    showAudioView(cvImg, ivImg, ivPlay, tvMsg, llAudio, tvAudio, tvNotShow);
                } else {
                    showNot(cvImg, ivPlay, tvMsg, llAudio, tvNotShow);
                }

                // The listener is replaced on each bind, so it captures this bind's bean, ivImg
                // and size arrays rather than those of a message the row showed earlier.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //图片消息
                        if (bean.getMsgType() == MsgTypeEnum.image.getValue()) {
                            List<ViewBean> photoList = new ArrayList<>();
                            // The preview gets a one-item list built from the image URL, so the
                            // start index is 0.
                            photoList.add(new ViewBean(bean.getContent().getContent()));
                            initPhotoClick(getActivity(), photoList, 0);

                        }
                        //视频消息
                        else if (bean.getMsgType() == MsgTypeEnum.video.getValue()) {
                            // The same URL is passed as both the video source and the preview
                            // image.
                            String mp4 = bean.getContent().getContent();
                            initChildVideo(getActivity(), ivImg,
                                    mp4, mp4, videoWidth, videoHeight);
                        }

                    }
                });
            }
        };
        //绑定适配器
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the media at path with MediaMetadataRetriever and returns one frame. Calling
     * getFrameAtTime with no time lets the retriever choose the frame.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }


    /**
     * 点击图片
     *
     * @param context
     * @param list
     * @param index
     */
    private static void initPhotoClick(Context context, List<ViewBean> list, int index) {
        // The context is cast to Activity, so callers must pass an Activity. The preview opens at
        // index, with single-tap exit on, drag-to-close off and dot indicators.
        GPreviewBuilder.from((Activity) context)
                .setData(list)
                .setCurrentIndex(index)//显示的下标
                .setSingleFling(true)//是否在黑屏区域点击返回
                .setDrag(false)//是否禁用图片拖拽返回图片返回
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器样式
                .start();//启动
    }

    /**
     * 点击图文动画
     *
     * @param context
     * @param list
     * @param index
     */
    private static void initEmojiClick(Context context, List<ViewBean> list, int index) {
        // Uses the same preview settings as initPhotoClick, so callers must also pass an Activity
        // as context.
        GPreviewBuilder.from((Activity) context)
                .setData(list)
                .setCurrentIndex(index)//显示的下标
                .setSingleFling(true)//是否在黑屏区域点击返回
                .setDrag(false)//是否禁用图片拖拽返回图片返回
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器样式
                .start();//启动
    }

    /**
     * 视频播放
     *
     * @param context
     * @param imageView
     */
    public static void initChildVideo(Context context, ImageView imageView,
                                       String videoUrl, String imgUrl, int[] width, int[] height) {
        // Settings are applied to the shared MVideo instance before start. A portrait size such as
        // 720 by 1280 selects LEFT rotation, while 1280 by 720, or the initial 0 by 0, selects
        // DEFAULT. The preview image is loaded through Glide with the given context, and start
        // receives the tapped cover view and the video URL.
        MVideo.getInstance()
                .setProgressColor(0xff00ff22)
                .setPreviewImage(imgUrl)
                .setRotateDirection(width[0] < height[0]
                        ? IjkVideoView.RotateDirection.LEFT : IjkVideoView.RotateDirection.DEFAULT)
                .bind(new ImageLoaderAdapter() {
                    @Override
                    public void bind(ImageView imageView, String url) {
                        Glide.with(context).load(url).into(imageView);
                    }
                })
                .start((Activity) context, imageView, videoUrl);
    }

    //////////////////////////////////////////////////////不支持的消息类型--start
    private void showNot(CardView cvImg, ImageView ivPlay, TextView tvMsg, LinearLayout llAudio,
                          TextView tvNotShow) {
        // Hides the text, audio and image views and shows the unsupported-type notice.
        tvMsg.setVisibility(View.GONE);
        llAudio.setVisibility(View.GONE);
        cvImg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        cvImg.setVisibility(View.GONE);
        tvNotShow.setVisibility(View.VISIBLE);
    }
    //////////////////////////////////////////////////////不支持的消息类型--end

    //////////////////////////////////////////////////////文本--start

    private void showTextView(ForwardingMessageBean bean, CardView cvImg, ImageView ivPlay, TextView tvMsg, LinearLayout llAudio,
                              TextView tvNotShow) {
        // The text comes from the nested content object. Text is the only content view left
        // visible.
        tvMsg.setText(bean.getContent().getContent());
        tvMsg.setVisibility(View.VISIBLE);
        llAudio.setVisibility(View.GONE);
        cvImg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        cvImg.setVisibility(View.GONE);
        tvNotShow.setVisibility(View.GONE);
    }
    //////////////////////////////////////////////////////文本--end

    //////////////////////////////////////////////////////图片视频--start
    private void showImageView(ForwardingMessageBean bean, CardView cvImg, ImageView ivImg,
                               ImageView ivPlay, TextView tvMsg, LinearLayout llAudio, TextView tvNotShow) {
        // Shows the image card and loads the content URL into it. The play icon is hidden so an
        // image is not drawn as a video.
        tvMsg.setVisibility(View.GONE);
        cvImg.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(getActivity(), bean.getContent().getContent(), ivImg);
        llAudio.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        tvNotShow.setVisibility(View.GONE);
    }


    /**
     * 动图
     */
    private void showEmojiView(ForwardingMessageBean bean, CardView cvImg, ImageView ivImg,
                               ImageView ivPlay, TextView tvMsg, LinearLayout llAudio, TextView tvNotShow) {
        // Same layout as showImageView, but the content URL is loaded through
        // GlideUtil.loadGifAppUrlBG.
        tvMsg.setVisibility(View.GONE);
        cvImg.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.VISIBLE);
        GlideUtil.loadGifAppUrlBG(getActivity(), bean.getContent().getContent(), ivImg);
        llAudio.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        tvNotShow.setVisibility(View.GONE);
    }


    /**
     * Starts a download on every bind. It is written to a file named from the video's URL, so a
     * row bound again overwrites it, in the parent of the files directory. Glide then decodes that
     * local file for the cover.
     */
    private void showVideoView(ForwardingMessageBean bean, CardView cvImg, ImageView ivImg, ImageView ivPlay,
                               TextView tvMsg, LinearLayout llAudio, TextView tvNotShow) {
        // The play icon is shown over the cover card, which marks the row as a video.
        tvMsg.setVisibility(View.GONE);
        cvImg.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        llAudio.setVisibility(View.GONE);
        tvNotShow.setVisibility(View.GONE);
        //下载视频后显示封面
        String parentPath = getFilesDir().getParent();
        // The name comes from String.hashCode of the URL, so it can be negative, for example
        // -1234.mp4. The same URL always maps to the same file, which is why a later bind
        // overwrites it.
        String fileName = bean.getContent().getContent().hashCode() + ".mp4";
        final String videoPath = parentPath + File.separator + fileName;
        OkHttpUtil.downFile(bean.getContent().getContent(), parentPath, fileName, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download only shows a toast; ivImg keeps whatever it held before.
                showToast(R.string.toast_video_loading_error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body is not read here, so the file at videoPath must already be
                // fully written by downFile when this callback runs. The cover goes in only while
                // the screen is open and the row still shows this message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide refuses to start a load for a destroyed activity, hence the
                        // isDestroyed check. The == test compares the tag with this exact bean
                        // instance, so a row rebound to another message skips the cover.
                        if (!isDestroyed() && ivImg.getTag() == bean) {
                            Glide.with(getActivity()).load(new File(videoPath)).into(ivImg);
                        }
                    }
                });
            }
        });
    }
    //////////////////////////////////////////////////////图片视频--end

    //////////////////////////////////////////////////////音频--start

    private void showAudioView(CardView cvImg, ImageView ivImg, ImageView ivPlay, TextView tvMsg, LinearLayout llAudio,
                               TextView tvAudio, TextView tvNotShow) {
        // Shows the audio layout and hides the text, image and play views.
        tvMsg.setVisibility(View.GONE);
        llAudio.setVisibility(View.VISIBLE);
        tvAudio.setVisibility(View.VISIBLE);
        cvImg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        tvNotShow.setVisibility(View.GONE);
    }

    //////////////////////////////////////////////////////音频--end

    @Override
    protected void initTitle() {
        // The title is a fixed literal rather than a string resource.
        setTitle(true, "聊天记录1");//聊天记录
    }

    @Override
    protected void initData(Bundle paramBundle) {
        super.initData(paramBundle);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. recyclerView stays null until this line has run.
        ButterKnife.bind(this);
    }



}
