/*
 * Shows a list of collected items handed over at launch, drawing each row according to its message
 * type and reacting to taps by type: an image opens a preview, audio plays through one shared
 * MediaPlayer, and video opens a full-screen player. The static actionStart overloads pack a
 * "type" int into a Bundle, plus either a parcelable item list or conversation details, and
 * initData reads the same keys back into fields. initViewAndUtil copies the received list into
 * batchList and then creates batchAdapter and binds it to the RecyclerView, so batchMsg has to be
 * set before that call or the list stays empty. The MediaPlayer is reset in onStop and released in
 * onDestroy. initDialog builds a dialog whose confirm callback routes send requests to per-type
 * helpers, which download the media first.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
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
import com.miaoyongjun.mdragvideo.ImageLoaderAdapter;
import com.miaoyongjun.mdragvideo.MVideo;
import com.miaoyongjun.mdragvideo.media.IjkVideoView;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.OkHttpUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.net.DownLoadUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.StarListBean;
import com.sy.shenyou.bean.UserCollectListBean;
import com.sy.shenyou.bean.ViewBean;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.mine.util.StarUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.TimeUtils;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;
import com.sy.shenyou.widget.dialog.SendStarDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Overrides lifecycle hooks (layoutResID, initTitle, initData, initViewAndUtil, initNetLink)
 * declared higher in the MyTitleBarActivity hierarchy.
 */
public class StarDetailAct extends MyTitleBarActivity {

    /**
     * Injected by ButterKnife.bind in onCreate through StarDetailAct_ViewBinding; it stays null
     * before binding and becomes null again after unbind.
     */
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private BaseRecyclerAdapter<StarListBean> adapter;
    /**
     * Adapter that is attached to recyclerViewContent; it renders batchList directly, so changes
     * to that list need a notify call on this adapter.
     */
    private BaseRecyclerAdapter<UserCollectListBean> batchAdapter;

    private ArrayList<StarListBean> dataList;
    /**
     * Backing list of batchAdapter. initDataList fills it from batchMsg before the adapter is
     * created.
     */
    private ArrayList<UserCollectListBean> batchList;

    private LinearLayoutManager layoutManager;

    private XPRefreshLoadUtil<StarListBean> refreshLoadUtil;
    private XPRefreshLoadUtil<UserCollectListBean> batchRefreshLoadUtil;

    private StarUtil starUtil;

    private boolean isEdit = false;
    /**
     * 是否全选,默认不全选
     */
    private boolean isAllSelect = false;

    private SendStarDialog sendStarDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_star_detail;
    }

    /**
     * 类型
     */
    private int type;

    /**
     * 跳转过来的参数
     */
    private List<UserCollectListBean> batchMsg;
    /**
     * conversationType, targetId, recipientName and recipientHeadUrl are read from extras only
     * when type is 2.
     */
    private int conversationType;
    private String targetId;
    private String recipientName;
    private String recipientHeadUrl;
    /**
     * One MediaPlayer is shared by every audio row. playAudio creates it lazily, onStop resets it
     * and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * URL most recently handed to the player. playAudio compares a tapped URL against it to decide
     * whether a tap on the playing clip stops it or switches to another clip.
     */
    private String nowAudio = "";
    private boolean isFirst = true;

    @Override
    protected void initTitle() {
        // Types 0 and 2 get a title with right-hand text, which initRightListener makes clickable;
        // type 1 gets a plain title; any other value sets no title.
        if (type == 0 || type == 2) {
            setTitle(true, getString(R.string.star_act_title), getString(R.string.star_act_title_right));
        } else if (type == 1) {
            setTitle(true, getString(R.string.star_act_title2));
        }
    }

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        // Bundle.getInt returns 0 when the key is absent, so a launch without "type" behaves as
        // type 0.
        type = extras.getInt("type");
        if (type == 1) {
            // Reads the list stored by the three-argument actionStart. For other types it stays
            // null, and initDataList then leaves batchList empty.
            batchMsg = extras.getParcelableArrayList("batchMsg");
        } else if (type == 2) {
            conversationType = extras.getInt("conversationType");
            targetId = extras.getString("targetId");
            recipientName = extras.getString("recipientName");
            recipientHeadUrl = extras.getString("recipientHeadUrl");
        }

    }

    /**
     * Starts this activity with only a type and no list or conversation data.
     */
    public static void actionStart(Context context, int type) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        IntentUtil.intentToActivity(context, StarDetailAct.class, mBundle);
    }

    public static void actionStart(Context context, int type, List<UserCollectListBean> batchMsg) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        // The runtime cast needs the caller to pass an ArrayList; any other List implementation
        // throws ClassCastException here, before the Intent is built.
        mBundle.putParcelableArrayList("batchMsg", (ArrayList<? extends Parcelable>) batchMsg);
        IntentUtil.intentToActivity(context, StarDetailAct.class, mBundle);
    }

    /**
     * Packs conversation details under the same keys that initData reads for type 2, and opens
     * StarAct with them.
     */
    public static void actionStart(Context context, int type, int conversationType, String targetId, String recipientName, String recipientHeadUrl) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mBundle.putInt("conversationType", conversationType);
        mBundle.putString("targetId", targetId);
        mBundle.putString("recipientName", recipientName);
        mBundle.putString("recipientHeadUrl", recipientHeadUrl);
        IntentUtil.intentToActivity(context, StarAct.class, mBundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up from the window's decor view, so the layout must already
        // be set when this runs; the bound fields are null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        starUtil = new StarUtil(getActivity());
        dataList = new ArrayList<>();
        batchList = new ArrayList<>();
        showNotFind();

        initRightListener();
        // initDataList fills batchList from batchMsg and then builds and attaches the adapter, so
        // the fields read in initData must already be populated.
        initDataList();
        initEditListener();
    }

    @Override
    public void initNetLink() {
    }

    private void initDialog() {
        // The confirm callback receives the content type, the body (text, or a URL for media),
        // optional extra text and media details; the cancel callback does nothing.
        sendStarDialog = new SendStarDialog(getActivity(), new SendStarDialog.OnSendCardListener() {
            @Override
            public void onConfirm(String text, int type, String bodyStr, String videoCover,
                                  int playTime, int lon, int lat, String locationName, StarListBean tempStarListBean) {
                // The type code picks the send helper: 1 text, 2 image, 4 video, 5 emoji, 6 merged
                // forward of a StarListBean. Any other value, including 3, sends nothing for the
                // body.
                switch (type) {
                    case 1:
                        sendTextMessage(bodyStr, true);
                        break;
                    case 2:
                        sendImageMessage(bodyStr);
                        break;
                    case 4:
                        sendVideoMessage(bodyStr, videoCover, playTime);
                        break;
                    case 5:
                        sendEmojiMessage(bodyStr);
                        break;
                    case 6://合并转发
                        sendBatchMessage(tempStarListBean);
                        break;
                    default:
                        break;
                }
                // A non-empty extra note is sent afterwards as its own text message, with the
                // toast flag false, so a send with a note produces two messages.
                if (!StringUtil.isEmpty(text)) {
                    sendTextMessage(text, false);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Downloads the video at bodyStr into the parent directory of the app's files directory, then
     * fetches its cover image on a worker thread. On a failed video download a toast is shown and
     * the loading indicator is hidden.
     */
    private void sendVideoMessage(String bodyStr, String videoCover, int playTime) {
        showLoading();
        String downLoadVideoPath = getFilesDir().getParent();
        // The file name is the current time in milliseconds followed by ".mp4", so two downloads
        // in the same millisecond would share a name.
        String videoName = System.currentTimeMillis() + ".mp4";
        // path must be built from the same directory and name passed to downFile so that it points
        // at the file the download writes.
        String path = downLoadVideoPath + File.separator + videoName;
        OkHttpUtil.downFile(bodyStr, downLoadVideoPath, videoName, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(R.string.toast_video_loading_error);
                hiddenLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Uri.fromFile(new File(path));
                // The cover fetch runs on a new thread; its callbacks switch back with
                // runOnUiThread before they touch any UI.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The stored cover name is turned into a full URL with
                        // BaseCloudApi.getFileUrl, while the video URL bodyStr is used as given.
                        DownLoadUtil.downLoadImage(getActivity(), BaseCloudApi.getFileUrl(videoCover), new DownLoadUtil.OnDownLoadImageCallBack() {
                            @Override
                            public void onSuccess(final File file) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Uri.fromFile(file);
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showToast(R.string.text_image_loding_defeated);
                                                hiddenLoading();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private void sendEmojiMessage(String bodyStr) {
        showLoading();
    }

    /**
     * Same pattern as the cover fetch in sendVideoMessage: bodyStr is downloaded on a worker
     * thread, and the result is posted to the UI thread. A failure shows a toast and hides the
     * loading indicator.
     */
    private void sendImageMessage(String bodyStr) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {

                DownLoadUtil.downLoadImage(getActivity(), bodyStr, new DownLoadUtil.OnDownLoadImageCallBack() {
                    @Override
                    public void onSuccess(final File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Uri.fromFile(file);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(R.string.text_image_loding_defeated);
                                        hiddenLoading();
                                    }
                                });
                            }
                        });
                    }
                });

            }
        }).start();
    }

    private void initEditListener() {
    }

    private void initRightListener() {
        // Tapping the right-hand title text redraws the dataList adapter; the null check keeps the
        // tap harmless while that adapter has not been created.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initDataList() {
        // batchMsg is null unless the launch came through the list overload, and in that case
        // batchList stays empty and the screen shows no rows.
        if (batchMsg != null) {
            Log.e("StarDetail", "batchMsg.size()=" + batchMsg.size());
            for (UserCollectListBean userCollectListBean : batchMsg) {
                Log.e("StarDetail", "userCollectListBean=" + userCollectListBean.getByUserNick());
                // Items are copied one by one into batchList, the ArrayList the adapter holds,
                // which is a separate list from the one received in extras.
                batchList.add(userCollectListBean);
            }
            Log.e("StarDetail", "batchList.size()=" + batchList.size());
        }
        initRecycler();

    }

    private void initRecycler() {
        initBatchRecycler();
    }

    private void initBatchRecycler() {
        // Builds a LinearLayoutManager for recyclerViewContent through the app's LayoutManagerTool
        // builder.
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent)
                .build().linearLayoutMgr();
        // convert binds one UserCollectListBean to an item_star row. The type branches set the
        // visibility of the shared views because a recycled row keeps whatever state its previous
        // item left.
        batchAdapter = new BaseRecyclerAdapter<UserCollectListBean>(getActivity(), R.layout.item_star, batchList) {
            @Override
            public void convert(ViewHolder holder, UserCollectListBean bean, int position) {
                Log.e("StarDetail", "UserCollectListBeanBaseRecyclerAdapter" + bean.getContent());
                FrameLayout parentFl = holder.getView(R.id.fl_parent);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_time = holder.getView(R.id.tv_time);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                CardView cv_img = holder.getView(R.id.cv_img);
                ImageView iv_img = holder.getView(R.id.iv_img);
                ImageView iv_play = holder.getView(R.id.iv_play);
                // One-element arrays let the Glide listener below, which fires later, write the
                // cover size into storage that the click listener made in this same call can read.
                // Both values stay 0 until the cover has loaded.
                int[] width = new int[1];
                int[] height = new int[1];
                TextView tv_msg = holder.getView(R.id.tv_msg);
                TextView tv_msg2 = holder.getView(R.id.tv_msg2);
                TextView tv_msg3 = holder.getView(R.id.tv_msg3);
                LinearLayout ll_audio = holder.getView(R.id.ll_audio);
                TextView tv_audio = holder.getView(R.id.tv_audio);

                tv_time.setText(bean.getTime());
                tv_name.setText(bean.getByUserNick());

                // Any type outside 1 to 5 touches none of the content views, so a recycled row
                // keeps the content of the item it showed before.
                switch (bean.getType()) {
                    case 1://文本
                        showTextView(bean, cv_img, iv_img, tv_msg, tv_msg2, tv_msg3, ll_audio);
                        break;
                    case 2://图片
                        showImageView(bean, cv_img, iv_img, iv_play, tv_msg, tv_msg2, tv_msg3, ll_audio);
                        break;
                    case 3://语音
                        showAudioView(bean, cv_img, iv_img, iv_play, tv_msg, tv_msg2, tv_msg3, ll_audio, tv_audio);
                        break;
                    case 4://视频
                        showVideoView(bean, cv_img, iv_img, iv_play, tv_msg, tv_msg2, tv_msg3, ll_audio);
                        // submit() loads the cover as a Bitmap with no target view, only so the
                        // listener can record its pixel size. Returning false from both callbacks
                        // leaves Glide's normal result handling in place.
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(BaseCloudApi.getFileUrl(bean.getVideoCover()))
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource != null) {
                                            width[0] = resource.getWidth();
                                            height[0] = resource.getHeight();
                                        }
                                        return false;
                                    }
                                }).submit();
                        break;
                    case 5://表情
                        showEmojiView(bean, cv_img, iv_img, iv_play, tv_msg, tv_msg2, tv_msg3, ll_audio);
                        break;
                    default:
                        break;
                }

                // The select icon is hidden on every bind, whatever the item.
                ivSelect.setVisibility(View.GONE);

                // The listener is recreated on each bind and captures this bean and its size
                // arrays, so a tap acts on the item the row currently shows. Taps on text and
                // emoji rows do nothing.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.getType()) {
                            case 2:
                                List<ViewBean> imgList = new ArrayList<>();
                                // The preview gets a one-item list that starts at index 0. The
                                // content is passed as stored, while the audio branch first turns
                                // it into a full URL with getFileUrl.
                                imgList.add(new ViewBean(bean.getContent()));
                                initPhotoClick(getActivity(), imgList, 0);
                                break;
                            case 3:
                                playAudio(BaseCloudApi.getFileUrl(bean.getContent()));
                                break;
                            case 4:
                                initChildVideo(getActivity(), iv_img, bean.getContent(), bean.getVideoCover(), width, height);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(batchAdapter);
    }

    /**
     * There are three cases. With no player yet, it creates one whose prepared listener starts
     * playback and loads the URL. If the player is playing the same URL, it stops and resets, so a
     * second tap acts as stop. Otherwise, whether another clip is playing or the player is idle,
     * it resets and loads the new URL. Example: tapping A plays A, tapping A again stops it,
     * tapping A once more replays it, and tapping B while A plays switches to B.
     */
    private void playAudio(String audioUrl) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            try {
                mediaPlayer.setDataSource(audioUrl);
                // prepareAsync() buffers off the UI thread and playback starts once prepared.
                // Only IOException is caught; if setting the source fails, nowAudio keeps the
                // previous value.
                mediaPlayer.prepareAsync();
                nowAudio = audioUrl;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                if (audioUrl.equals(nowAudio)) {
                    // stop() followed by reset() returns the player to the idle state, and
                    // setDataSource can be called only from that state.
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.prepareAsync();
                        nowAudio = audioUrl;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The not-playing branch covers a player that has finished, was stopped, or is
                // still preparing; reset() makes setDataSource legal in each of these states.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.prepareAsync();
                    nowAudio = audioUrl;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the preview library's viewer on list at position, with dragging turned off and a dot
     * indicator. context must be an Activity, because it is cast for GPreviewBuilder.from.
     */
    private static void initPhotoClick(Context context, List<ViewBean> list, int position) {
        GPreviewBuilder.from((Activity) context)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();//启动
    }

    /**
     * Uses the same preview configuration as initPhotoClick.
     */
    private static void initEmojiClick(Context context, List<ViewBean> list, int position) {
        GPreviewBuilder.from((Activity) context)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();//启动
    }

    /**
     * Opens MVideo's player over view for videoUrl, with the cover as its preview. width and
     * height are the one-element arrays filled by the Glide listener in convert. A 720x1280 cover
     * gives 720 < 1280 and rotates LEFT; a landscape cover, or a size still 0x0 because the cover
     * has not loaded (0 < 0 is false), keeps DEFAULT.
     */
    public static void initChildVideo(Context context, ImageView view, String videoUrl, String videoCover, int[] width, int[] height) {
        MVideo.getInstance()
                .setProgressColor(0xFF00FF22)
                .setPreviewImage(BaseCloudApi.getFileUrl(videoCover))
                .setRotateDirection(width[0] < height[0] ? IjkVideoView.RotateDirection.LEFT : IjkVideoView.RotateDirection.DEFAULT)
                .bind(new ImageLoaderAdapter() {
                    // MVideo hands its image loading to this adapter, which loads the given url
                    // into the given ImageView with Glide, using the calling context.
                    @Override
                    public void bind(ImageView imageView, String url) {
                        Glide.with(context).load(url).into(imageView);
                    }
                })
                .start((Activity) context, view, videoUrl);
    }

    private void showEmojiView(UserCollectListBean bean, CardView cv_img, ImageView iv_img, ImageView iv_play, TextView tv_msg, TextView tv_msg2, TextView tv_msg3, LinearLayout ll_audio) {
        tv_msg.setVisibility(View.GONE);
        cv_img.setVisibility(View.VISIBLE);
        iv_img.setVisibility(View.VISIBLE);
        // Emoji content goes through GlideUtil's GIF loader. Images use loadImage, and video rows
        // load their cover with loadImageAppUrlBG.
        GlideUtil.loadGifAppUrlBG(getActivity(), bean.getContent(), iv_img);
        ll_audio.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        tv_msg2.setVisibility(View.GONE);
        tv_msg3.setVisibility(View.GONE);
    }

    private void showTextView(UserCollectListBean bean, CardView cv_img, ImageView iv_img, TextView tv_msg, TextView tv_msg2, TextView tv_msg3, LinearLayout ll_audio) {
        tv_msg.setText(bean.getContent());
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg2.setVisibility(View.GONE);
        tv_msg3.setVisibility(View.GONE);
        ll_audio.setVisibility(View.GONE);
        cv_img.setVisibility(View.GONE);
        iv_img.setVisibility(View.GONE);
        // cv_img is hidden twice. tv_msg is set VISIBLE here, so a recycled view whose last use
        // hid it shows the text again.
        cv_img.setVisibility(View.GONE);
    }

    private void showImageView(UserCollectListBean bean, CardView cv_img, ImageView iv_img, ImageView iv_play, TextView tv_msg, TextView tv_msg2, TextView tv_msg3, LinearLayout ll_audio) {
        tv_msg.setVisibility(View.GONE);
        cv_img.setVisibility(View.VISIBLE);
        iv_img.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(getActivity(), bean.getContent(), iv_img);
        ll_audio.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        tv_msg2.setVisibility(View.GONE);
        tv_msg3.setVisibility(View.GONE);
    }

    private void showVideoView(UserCollectListBean bean, CardView cv_img, ImageView iv_img, ImageView iv_play, TextView tv_msg, TextView tv_msg2, TextView tv_msg3, LinearLayout ll_audio) {
        tv_msg.setVisibility(View.GONE);
        cv_img.setVisibility(View.VISIBLE);
        iv_img.setVisibility(View.VISIBLE);
        iv_play.setVisibility(View.VISIBLE);
        // A video row shows its cover image with iv_play on top, not the video itself; a tap then
        // opens initChildVideo with the recorded cover size.
        GlideUtil.loadImageAppUrlBG(getActivity(), bean.getVideoCover(), iv_img);
        ll_audio.setVisibility(View.GONE);
        tv_msg2.setVisibility(View.GONE);
        tv_msg3.setVisibility(View.GONE);
    }

    private void showAudioView(UserCollectListBean bean, CardView cv_img, ImageView iv_img, ImageView iv_play, TextView tv_msg, TextView tv_msg2, TextView tv_msg3, LinearLayout ll_audio, TextView tv_audio) {
        tv_msg.setVisibility(View.GONE);
        ll_audio.setVisibility(View.VISIBLE);
        // The duration string is parsed as an int and divided by 1000 before formatting; with
        // integer division, "65000" and "65999" both give 65. A non-numeric or null duration
        // throws while the row is bound.
        tv_audio.setText(TimeUtils.getTime(Integer.valueOf(bean.getDuration()) / 1000));
        cv_img.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        iv_img.setVisibility(View.GONE);
        tv_msg2.setVisibility(View.GONE);
        tv_msg3.setVisibility(View.GONE);
    }

    /**
     * Fills up to three preview lines from the first three collect items through getShowBatchStr,
     * and skips any item past index 2. All three lines are made visible, so with fewer than three
     * items the unused lines keep whatever text they had before.
     */
    private void showBatchView(StarListBean bean, CardView cv_img, ImageView iv_img, ImageView iv_play, TextView tv_msg, TextView tv_msg2, TextView tv_msg3, LinearLayout ll_audio) {
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg2.setVisibility(View.VISIBLE);
        tv_msg3.setVisibility(View.VISIBLE);
        for (int i = 0; i < bean.getCollectItems().size(); i++) {
            if (i == 0) {
                tv_msg.setText(getShowBatchStr(bean.getCollectItems().get(i).getByUserNick(),
                        bean.getCollectItems().get(i).getContent(),
                        bean.getCollectItems().get(i).getType()));
            } else if (i == 1) {
                tv_msg2.setText(getShowBatchStr(bean.getCollectItems().get(i).getByUserNick(),
                        bean.getCollectItems().get(i).getContent(),
                        bean.getCollectItems().get(i).getType()));
            } else if (i == 2) {
                tv_msg3.setText(getShowBatchStr(bean.getCollectItems().get(i).getByUserNick(),
                        bean.getCollectItems().get(i).getContent(),
                        bean.getCollectItems().get(i).getType()));
            }
        }

        ll_audio.setVisibility(View.GONE);
        cv_img.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        iv_img.setVisibility(View.GONE);
    }

    /**
     * Returns "nick:content" for text, and "nick:" followed by a localized placeholder for image,
     * audio, video and emoji. For example, type 4 gives the nick, a colon and the video
     * placeholder. Any other type returns an empty string.
     */
    private String getShowBatchStr(String byUserNick, String content, int type) {
        switch (type) {
            case 1://文本
                return byUserNick + ":" + content;
            case 2://图片
                return byUserNick + ":" + getString(R.string.text_torwarding_img_msg);
            case 3://语音
                return byUserNick + ":" + getString(R.string.text_torwarding_vcs_msg);
            case 4://视频
                return byUserNick + ":" + getString(R.string.text_torwarding_sight_msg);
            case 5://表情
                return byUserNick + ":" + getString(R.string.text_torwarding_emoji_msg);
        }
        return "";
    }

    /**
     * Stops any playback when the screen leaves view, then resets the player. The player object is
     * kept, so the next playAudio takes the not-playing branch and loads its source again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // After release() the player cannot be reused. The field is not set to null, so no
            // code may touch mediaPlayer once this has run.
            mediaPlayer.release();
        }
    }

    private void showContent() {
    }

    private void showNotFind() {
    }

    /**
     * Collects the ids of selected items, sends them in one delete request, and on success removes
     * every row that is still selected. An empty selection returns without a request.
     */
    private void setDelStar() {
        List<Long> strList = new ArrayList<>();
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i).isSelect()) {
                strList.add(dataList.get(i).getId());
            }
        }
        if (strList.size() == 0) {
            return;
        }
        starUtil.httpDelStar(strList, new RequestCallBack() {
            @Override
            public void success(Object data) {
                // Removal runs from the highest index down so that each removal does not shift
                // indices still to be visited. For example, with items 1 and 3 selected out of
                // five, 3 is removed first and then 1.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    if (dataList.get(i).isSelect()) {
                        dataList.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void sendBatchMessage(StarListBean tempStarListBean) {
    }

    private void sendTextMessage(String msgContent, boolean isShowToast) {
    }

}
