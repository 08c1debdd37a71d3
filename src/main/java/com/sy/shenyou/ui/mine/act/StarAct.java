/*
 * Shows the user's saved chat content in a paged list and, depending on the type extra, lets the
 * user browse it, delete entries in an edit mode, or pick one to forward into a chat. initData
 * reads the launch extras first. initViewAndUtil then builds either the server-paged list (type 0
 * or 2) or a local list of the items passed in (type 1). Each row is drawn by its message type
 * code (1 text, 2 image, 3 audio, 4 video, 5 emoji). In forward mode a tap opens SendStarDialog,
 * whose confirm callback rebuilds the content as an IM message for targetId, sends it, and closes
 * the screen on success. Multi-item entries are rebuilt item by item into newMessages and merged
 * into one message once every item is ready.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.miaoyongjun.mdragvideo.ImageLoaderAdapter;
import com.miaoyongjun.mdragvideo.MVideo;
import com.miaoyongjun.mdragvideo.media.IjkVideoView;
import com.netease.nim.uikit.business.session.activity.MsgSelectActivity;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.MultiRetweetMsgCreatorFactory;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.OkHttpUtil;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.net.DownLoadUtil;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.edittext.MyClearEditText;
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

import org.json.JSONObject;

/*
 * 内容收藏
 * */
public class StarAct extends MyTitleBarActivity {

    private static final String TAG = "StarAct";
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.edit_search)
    MyClearEditText editSearch;
    @BindView(R.id.ll_not_result)
    RelativeLayout llNotResult;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_not_result_start)
    TextView tvNotResultStart;
    @BindView(R.id.tv_not_result)
    TextView tvNotResult;
    @BindView(R.id.tv_not_result_end)
    TextView tvNotResultEnd;
    @BindView(R.id.ll_edit_menu)
    LinearLayout llEditMenu;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.tv_del)
    TextView tvDel;

    /**
     * Issues the list and delete requests used below; it is created in initViewAndUtil before any
     * list is built.
     */
    private StarUtil starUtil;
    /**
     * Paging helper for the collection list. It is only created when type is 0 or 2, and the
     * search callbacks call it to reload.
     */
    private XPRefreshLoadUtil<StarListBean> refreshLoadUtil;
    /**
     * Rows of the collection list. The adapter, the paging helper, select-all and delete all work
     * on this same list in place, so the adapter always sees their changes.
     */
    private ArrayList<StarListBean> dataList;
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<StarListBean> adapter;
    /**
     * Launch mode taken from the extras: 0 browses and manages the collection, 1 shows the batch
     * items passed in, and 2 picks an entry to forward into the conversation given by
     * conversationType and targetId.
     */
    private int type;//0 查看
    /**
     * Compared with SessionTypeEnum.P2P's value whenever a message is built. Any other value makes
     * the message a team message.
     */
    private int conversationType;
    private String targetId;
    private String recipientName;
    private String recipientHeadUrl;
    /**
     * Items passed in for type 1. initDataList copies them into batchList, which backs
     * batchAdapter.
     */
    private List<UserCollectListBean> batchMsg;
    private XPRefreshLoadUtil<UserCollectListBean> batchRefreshLoadUtil;
    private BaseRecyclerAdapter<UserCollectListBean> batchAdapter;
    private ArrayList<UserCollectListBean> batchList;
    /**
     * Selection mode, toggled by the title's right text. It decides whether rows show check icons
     * and whether a row tap selects the row or opens it.
     */
    private boolean isEdit = false;

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_star;
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance()
                .initStatusBar((AppCompatActivity)getActivity()
                        , false, R.color.colorF6F6F6);
        starUtil = new StarUtil(getActivity());
        dataList = new ArrayList<>();
        batchList = new ArrayList<>();
        // Sets the suffix label of the empty-state text before the first showNotFind call.
        tvNotResultEnd.setText(R.string.text_not_search_content2);
        // The screen starts in the empty state. The first non-empty page switches it to the
        // content view.
        showNotFind();
        // initDataList creates refreshLoadUtil and the adapters. The right-text listener and the
        // search callbacks use them when they fire.
        initRightListener();
        initDataList();
        // The forward dialog only exists in forward mode. Row taps in type 2 call sendStarDialog
        // directly, so they depend on this having run.
        if (type == 2)
            initDialog();
        initEditListener();
    }

    /**
     * Keeps the empty-field callback from reloading until the first page has come back, or until
     * the batch list is set up for type 1.
     */
    private boolean isFirst = true;

    /**
     * 搜索区域，
     * 输入文字后搜索，
     * 输入为空则恢复列表。
     */
    private void initEditListener() {
        // Handles the keyboard's action key and hardware Enter on the search field.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = true;
                // Either the IME action with id 4 or an Enter key-down hides the keyboard and
                // reloads the list. Returning true consumes the event; any other action returns
                // false and is left to the system.
                if (actionId == 4) {
                    hideSoftKeyboard();
                    if (refreshLoadUtil != null)
                        refreshLoadUtil.reloadListData();
                } else if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent
                        .ACTION_DOWN) {
                    hideSoftKeyboard();
                    if (refreshLoadUtil != null)
                        refreshLoadUtil.reloadListData();
                } else
                    flag = false;
                return flag;
            }
        });
        // Clearing the field to empty reloads the list, but only after isFirst has been lifted by
        // a loaded page.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {//编辑框为空
                if (!isFirst && refreshLoadUtil != null)
                    refreshLoadUtil.reloadListData();
            }

            @Override
            public void allFill() {

            }
        }, editSearch);
    }

    //聊天内容转发弹出框
    private SendStarDialog sendStarDialog;

    /**
     * Builds the forward dialog once. onConfirm receives the type code the dialog was opened with
     * (set by setShowInfo in the row click) and dispatches on it; textContent carries the stored
     * content of the picked item.
     */
    private void initDialog() {
        sendStarDialog = new SendStarDialog(getActivity(), new SendStarDialog.OnSendCardListener() {
            @Override
            public void onConfirm(String content, int msgType, String textContent, String videoThumb, int
                    duration, int width, int height, String md5,StarListBean bean) {
                // Code 6 is the one the row click uses for multi-item entries. Voice items (3)
                // never reach here, because the row click shows a toast for them instead of
                // opening the dialog.
                switch (msgType) {
                    case 1: {//文本
                        sendTextMessage(textContent, true);
                    }
                    break;
                    case 2: {//图片
                        sendImageMessage(textContent);
                    }
                    break;
                    case 4: {//视频
                        sendVideoMessage(textContent, videoThumb, duration, width, height, md5);
                    }
                    break;
                    case 5: {
                        sendEmojiMessage(textContent);
                    }
                    break;
                    case 6: {
                        sendBatchMessage(bean);
                    }
                    break;
                }
                // content is the optional note typed into the dialog. It goes out as a separate
                // text message after the forwarded item, with showToast false so only the item's
                // own send reports success.
                if (!StringUtil.isEmpty(content)) {
                    sendTextMessage(content, false);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * State for one batch forward. oldMessages is the entry's item list and newMessages collects
     * the rebuilt messages; sendMultiMsg compares their sizes to decide when to merge. Both are
     * replaced on every sendBatchMessage call.
     */
    private List<UserCollectListBean> oldMessages;
    private List<IMMessage> newMessages;

    /**
     * Rebuilds each item of a multi-item entry as an IM message addressed to the item's original
     * sender account. Text items are built right here. Image, audio and video items are downloaded
     * first; their callbacks append to newMessages and call sendMultiMsg again. Example: with one
     * text and two images, the loop leaves 1 of 3 in newMessages, so the call at the end returns
     * early. The merge then runs when the last image callback brings the count to 3. An emoji item
     * is sent as an image, since its content is the picture's URL.
     */
    private void sendBatchMessage(StarListBean bean)
    {
        oldMessages = bean.getCollectItems();
        newMessages = new ArrayList<>();
        for(int i = 0;i<oldMessages.size();i++)
        {
            UserCollectListBean nowMessage = oldMessages.get(i);
            IMMessage create = null;
            switch (nowMessage.getType())
            {
                case 1://文本
                    // The sender's account is the session id only for this inner message. The
                    // merged message built in sendMultiMsg is the one addressed to targetId.
                    create = MessageBuilder.createTextMessage(nowMessage.getByUserAccid(), conversationType == SessionTypeEnum.P2P.getValue()
                            ? SessionTypeEnum.P2P
                            : SessionTypeEnum.Team, nowMessage.getContent());
                    break;
                case 5://表情
                case 2://图片
                    batchDownloadImage(nowMessage);
                    break;
                case 3://语音
                    batchDownloadAudio(nowMessage);
                    break;
                case 4://视频
                    downloadVideo(nowMessage.getContent(),nowMessage.getVideoCover(), nowMessage);
                    break;
            }
            if(create != null)
                newMessages.add(create);
        }
        // Covers the case where every item is text. No download callback exists then, so this call
        // is the only one that reaches the merge.
        sendMultiMsg();
    }

    /**
     * Merge gate shared by sendBatchMessage and every download callback. It returns until
     * newMessages is as long as oldMessages, then packs the list into one multi-forward message.
     * Because downloads finish asynchronously, newMessages holds text items first and the rest in
     * the order their downloads completed.
     */
    private void sendMultiMsg()
    {
        Log.e("exampledev", "newMessages.size()="+newMessages.size());
        Log.e("exampledev", "oldMessages.size()="+oldMessages.size());
        // 等待所有消息创建完成后再合并发送
        if(newMessages.size()<oldMessages.size())
            return;
        // A local class, so that onFinished can read this activity's targetId and
        // conversationType. Only the merged message's attachment is reused, placed in a new custom
        // message addressed to targetId.
        class CollectCallback extends MsgSelectActivity.CreateMessageCallbackImpl {
            @Override
            public void onFinished(IMMessage merge) {
                IMMessage message = MessageBuilder.createCustomMessage(targetId,
                        conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum.P2P : SessionTypeEnum.Team, merge.getAttachment());
                // Passes the message to the chat list panel helper before the send result arrives.
                MessageListPanelHelper.getInstance().notifyAddMessage(message);

                NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new
                                                                                                      RequestCallback<Void>() {
                                                                                                          @Override
                                                                                                          public void onSuccess
                                                                                                                  (Void aVoid) {
                                                                                                              // A successful send shows the forward toast and
                                                                                                              // closes this picker. Failure and exception leave
                                                                                                              // the screen open.
                                                                                                              showToast(R.string.toast_send_forward_success);
                                                                                                              finish();
                                                                                                          }

                                                                                                          @Override
                                                                                                          public void
                                                                                                          onFailed(int
                                                                                                                           code) {

                                                                                                          }

                                                                                                          @Override
                                                                                                          public void
                                                                                                          onException
                                                                                                                  (Throwable
                                                                                                                           exception) {

                                                                                                          }
                                                                                                      });
            }
        }

        MultiRetweetMsgCreatorFactory.createMsg(newMessages, false, new CollectCallback());
    }

    /**
     * 判断是否有SD卡
     *
     * @return
     */
    public static boolean isHaveSDCard() {
        // Only MEDIA_MOUNTED counts, so a card mounted read-only is treated as no card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断SD卡是否存在
            return true;//true为有SD卡
        } else {
            return false;//false为没有SD卡
        }

    }

    /**
     * 优先SD卡存储 没有SD卡就放在内部存储
     */
    public static String getVideoPath() {
        // Returns a directory path ending in a slash: external storage when a card is mounted,
        // otherwise the data directory. It calls mkdirs when the directory is missing; the mkdirs
        // result is ignored, so the path is returned either way.
        File file;
        String path;
        if (isHaveSDCard()) {//如果有SD卡
            path = Environment.getExternalStorageDirectory().getPath() + "/examplecorp/video/";
        } else {//如果没有SD卡放在内部存储
            path = Environment.getDataDirectory().getPath() + "/examplecorp/video/";
        }
        file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Batch path for video items. It downloads the video into getVideoPath() under a
     * millisecond-timestamp .mp4 name and hashes the downloaded file. It then builds a video
     * message for the item's sender with the stored duration and size, and points the attachment
     * at the item's stored URL. Finally it appends the message and re-runs the merge gate.
     */
    private void downloadVideo(String content, String videoCover,UserCollectListBean nowMessage) {
        String fileDir = getVideoPath();
        String fileName = System.currentTimeMillis() + ".mp4";
        String videoPath = fileDir + File.separator + fileName;

        OkHttpUtil.downFile(content, fileDir, fileName, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure nothing is appended to newMessages; only the toast and the loading
                // indicator are updated.
                showToast(R.string.toast_video_loading_error);
                hiddenLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.e("exampledev", "videoPath="+videoPath);
                File video = new File(videoPath);
                Log.e("exampledev", "video="+video);
                Uri videoUrl = Uri.fromFile(video);
                // This MD5 is passed to createVideoMessage as the file's hash.
                String streamMD5 = MD5.getStreamMD5(videoPath);
                final IMMessage message = MessageBuilder.createVideoMessage(
                        nowMessage.getByUserAccid(), conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum
                                .P2P : SessionTypeEnum.Team,
                        video, Long.valueOf(nowMessage.getDuration()), (int)nowMessage.getWidth(), (int)nowMessage.getHeight(),
                        streamMD5);
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                // The attachment keeps the item's original remote URL alongside the local file.
                attachment.setUrl(nowMessage.getContent());
                message.setAttachment(attachment);
                Log.e("exampledev", "createVideoMessage");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newMessages.add(message);
                        sendMultiMsg();
                    }
                });
            }
        });
    }

    /**
     * Forwards a single video. It shows the loading indicator and downloads the video into the
     * app's private data directory. On a new thread it then downloads the cover image, and after
     * that succeeds it builds and sends a video message to targetId on the UI thread. The message
     * uses the duration, width, height and MD5 the dialog passed in, and the send waits for the
     * cover download to finish.
     */
    private void sendVideoMessage(String content, String videoThumb, int duration, int width, int height,
                                  String md5) {
        showLoading();
        // getFilesDir().getParent() is the directory one level above files/, inside the app's
        // private storage.
        String fileDir = getFilesDir().getParent();
        String fileName = System.currentTimeMillis() + ".mp4";
        String videoPath = fileDir + File.separator + fileName;

        // A video download failure shows a toast and hides the loading indicator; nothing is sent.
        OkHttpUtil.downFile(content, fileDir, fileName, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(R.string.toast_video_loading_error);
                hiddenLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                File video = new File(videoPath);
                Uri videoUrl = Uri.fromFile(video);

                //视频封面
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownLoadUtil.downLoadImage(getActivity()
                                , BaseCloudApi.getFileUrl(videoThumb)
                                , new DownLoadUtil.OnDownLoadImageCallBack() {
                                    @Override
                                    public void onSuccess(File file) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Uri thumbUrl = Uri.fromFile(file);
                                                final IMMessage message = MessageBuilder.createVideoMessage(
                                                        targetId, conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum
                                                                .P2P : SessionTypeEnum.Team,
                                                        video, duration, width, height,
                                                        md5);

                                                MessageListPanelHelper.getInstance().notifyAddMessage(message);

                                                NIMClient.getService(MsgService.class).sendMessage(message, false)
                                                        .setCallback(new RequestCallback<Void>() {
                                                            @Override
                                                            public void onSuccess(Void param) {
                                                                // Success shows the video toast and closes the
                                                                // screen. Failure and exception hide the loading
                                                                // indicator, show a toast and leave it open.
                                                                showToast(R.string.toast_send_vedio_success);
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onFailed(int code) {
                                                                hiddenLoading();
                                                                showToast("发送失败");
                                                            }

                                                            @Override
                                                            public void onException(Throwable exception) {
                                                                hiddenLoading();
                                                                showToast("发送失败");
                                                            }
                                                        });
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Exception exception) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // A failed cover download means the video is never
                                                        // sent, even though the video itself downloaded.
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

    private void sendEmojiMessage(String content) {
        showLoading();
    }

    private void sendAudioMessage(String content, int duration) {
        Log.e("exampledev", duration + "sendAudioMessagecontent==" + content);
        final String path = StorageUtil.getWritePath(
                "StarActAttachment" + System.currentTimeMillis(),
                StorageType.TYPE_FILE);
        NIMClient.getService(NosService.class).download(content, null, path).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                File file = new File(path);
                final IMMessage message = MessageBuilder.createAudioMessage(
                        targetId, conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum
                                .P2P : SessionTypeEnum.Team,
                        file, duration);
                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                NIMClient.getService(MsgService.class).sendMessage(message, false)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                showToast(R.string.toast_send_audio_success);
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                showToast("音频下载失败");
                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Batch path for voice items. It downloads the stored resource through NosService to a
     * timestamp-named file under the IM file storage. It then builds an audio message for the
     * item's sender with the stored duration, keeps the stored URL on the attachment, appends the
     * message and re-runs the merge gate.
     */
    private void batchDownloadAudio(UserCollectListBean nowMessage) {

        final String path = StorageUtil.getWritePath(
                "StarActAttachment" + System.currentTimeMillis(),
                StorageType.TYPE_FILE);
        NIMClient.getService(NosService.class).download(
                nowMessage.getContent(), null, path).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                File file = new File(path);
                IMMessage message = MessageBuilder.createAudioMessage(
                        nowMessage.getByUserAccid(), conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum
                                .P2P : SessionTypeEnum.Team,
                        file, Long.valueOf(nowMessage.getDuration()));
                AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
                // The stored remote URL stays on the attachment next to the downloaded file.
                audioAttachment.setUrl(nowMessage.getContent());
                message.setAttachment(audioAttachment);

                newMessages.add(message);
                sendMultiMsg();
            }

            @Override
            public void onFailed(int code) {
                showToast("音频下载失败");
                hiddenLoading();
            }

            @Override
            public void onException(Throwable exception) {
                showToast("音频下载失败");
                hiddenLoading();
            }
        });
    }

    /**
     * Batch path for image items. It downloads the image on a new thread, then on the UI thread
     * builds an image message for the item's sender from the local file, keeps the stored URL on
     * the attachment, appends the message and re-runs the merge gate.
     */
    private void batchDownloadImage(UserCollectListBean nowMessage){
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownLoadUtil.downLoadImage(getActivity()
                        , nowMessage.getContent()
                        , new DownLoadUtil.OnDownLoadImageCallBack() {
                    @Override
                    public void onSuccess(File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final IMMessage message = MessageBuilder.createImageMessage(
                                        nowMessage.getByUserAccid(), conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum
                                                .P2P : SessionTypeEnum.Team,
                                        file, file.getName());
                                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                                imageAttachment.setUrl(nowMessage.getContent());
                                message.setAttachment(imageAttachment);
                                newMessages.add(message);
                                sendMultiMsg();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On error nothing is appended, the toast is shown and the
                                        // loading indicator is hidden.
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

    /**
     * Forwards a single image. It shows the loading indicator and downloads the content on a new
     * thread. Then, on the UI thread, it builds an image message from the local file for targetId,
     * passes it to the chat panel helper and sends it. Success toasts and closes the screen.
     */
    private void sendImageMessage(String content) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownLoadUtil.downLoadImage(getActivity()
                        , content
                        , new DownLoadUtil.OnDownLoadImageCallBack() {
                    @Override
                    public void onSuccess(File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Uri videoUrl = Uri.fromFile(file);
                                final IMMessage message = MessageBuilder.createImageMessage(
                                        targetId, conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum
                                                .P2P : SessionTypeEnum.Team,
                                        file, file.getName());
                                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                                NIMClient.getService(MsgService.class).sendMessage(message, false)
                                        .setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                showToast(R.string.toast_send_image_success);
                                                finish();
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                hiddenLoading();
                                                showToast("发送失败");
                                            }

                                            @Override
                                            public void onException(Throwable exception) {
                                                hiddenLoading();
                                                showToast("发送失败");
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onError(Exception exception) {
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

    /**
     * showToast is false for the dialog's extra note, so only the main item announces success.
     * Either successful send closes the activity.
     */
    private void sendTextMessage(String content, boolean showToast) {
        final IMMessage message = MessageBuilder.createTextMessage(
                targetId, conversationType == SessionTypeEnum.P2P.getValue() ? SessionTypeEnum.P2P : SessionTypeEnum.Team,
                content);

        MessageListPanelHelper.getInstance().notifyAddMessage(message);

        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (showToast)
                    showToast(R.string.text_send_succeed);
                finish();
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Mirrors the footer select-all icon. Unchecking any single row clears it again.
     */
    private boolean isAllSelect = false;

    /**
     * The title's right text toggles edit mode. Leaving edit mode clears every row's selection and
     * hides the footer menu; entering it only changes the title text and shows the menu. The full
     * notifyDataSetChanged is needed because the visibility of every row's check icon depends on
     * isEdit.
     */
    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    setTitle(true, getString(R.string.star_act_title), getString(R.string.star_act_title_right));
                    isEdit = false;
                    for (StarListBean item : dataList
                            ) {
                        item.setSelect(false);
                    }
                    llEditMenu.setVisibility(View.GONE);
                } else {
                    setTitle(true, getString(R.string.star_act_title), getString(R.string.star_act_title_right2));
                    isEdit = true;
                    llEditMenu.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only type 1 fills batchList, copying the passed items in order; with no batchMsg extra the
     * list stays empty. initRecycler then attaches the adapter for the current type.
     */
    private void initDataList() {
        if (type == 1) {
            if (batchMsg != null) {
                for (UserCollectListBean item : batchMsg
                        ) {
                    batchList.add(item);
                }
            }
        }
        initRecycler();
    }

    private void initRecycler() {
        // Types 0 and 2 share the server-paged collection list and its adapter; type 1 gets the
        // local batch adapter instead.
        if (type == 0 || type == 2) {
            initStarRecycler();
            refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
            // The paging helper calls httpListRecord with the page number and page size it wants.
            // Each reply must end with stopRefreshLoad so its refresh or load state finishes.
            refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
                @Override
                public void httpListRecord(int page, int pageSize) {
                    starUtil.httpStarList(EditUtil.getEditString(editSearch), page, pageSize, new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            // Any successful reply lifts the isFirst guard, so later clearing the
                            // search field reloads the list.
                            isFirst = false;
                            JSONObject response = (JSONObject) o;
                            // The paging helper merges the reply into dataList itself. The
                            // separate parse below only decides which view to show.
                            refreshLoadUtil.refreshListData(response, StarListBean.class);
                            if (response == null) {
                                showNotFind();
                            } else {
                                List<StarListBean> beans = GsonUtil.gsonToList(response.optJSONArray("data")
                                        , StarListBean.class);
                                // An empty later page keeps the content visible because the
                                // earlier pages are still in the list; only an empty first page
                                // shows the empty state. Example: page 3 returning an empty array
                                // gives showContent, while page 1 returning one gives showNotFind.
                                if (beans == null || beans.size() <= 0) {
                                    if (page == 1) {//如果是第一页
                                        showNotFind();
                                    } else {
                                        showContent();
                                    }
                                } else {
                                    showContent();
                                }
                            }
                            // Runs on both success and error, so the refresh or load spinner
                            // always ends.
                            refreshLoadUtil.stopRefreshLoad();
                        }

                        @Override
                        public void error(Object o) {
                            super.error(o);
                            showNotFind();
                            refreshLoadUtil.stopRefreshLoad();
                        }
                    });
                }
            });
        } else if (type == 1) {
            initBatchRecycler();
        }
    }

    private void showContent() {
        llNotResult.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    /**
     * With an empty search field it shows the fixed no-content message and blanks the prefix and
     * suffix labels. With text in the field it shows that text in the middle label.
     */
    private void showNotFind() {
        llNotResult.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(EditUtil.getEditString(editSearch))) {
            tvNotResult.setText("暂无收藏内容");
            tvNotResultStart.setText("");
            tvNotResultEnd.setText("");
        } else {
            tvNotResult.setText(EditUtil.getEditString(editSearch));
        }
        // INVISIBLE rather than GONE, so the list container keeps its place in the layout while
        // the empty state covers it.
        llContent.setVisibility(View.INVISIBLE);
    }

    /**
     * Read-only list of the items passed in for type 1: no paging and no selection icons. Image
     * rows open the previewer and video rows open the player. isFirst is cleared immediately
     * because there is no first page to wait for.
     */
    private void initBatchRecycler() {
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent).build().linearLayoutMgr();
        batchAdapter = new BaseRecyclerAdapter<UserCollectListBean>(getActivity(), R.layout.item_star, batchList) {
            @Override
            public void convert(ViewHolder holder, UserCollectListBean item, int position) {
                FrameLayout flParent = holder.getView(R.id.fl_parent);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                CardView cvImg = holder.getView(R.id.cv_img);
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImageView ivPlay = holder.getView(R.id.iv_play);
                // One-element arrays let the Glide listener write the cover's pixel size where the
                // row's click listener can read it. Both values stay 0 until a cover has loaded.
                int[] height = new int[1];
                int[] width = new int[1];
                TextView tvMsg = holder.getView(R.id.tv_msg);
                TextView tvMsg2 = holder.getView(R.id.tv_msg2);
                TextView tvMsg3 = holder.getView(R.id.tv_msg3);
                LinearLayout llAudio = holder.getView(R.id.ll_audio);
                TextView tvAudio = holder.getView(R.id.tv_audio);

                tvName.setText(item.getByUserNick());

                switch (item.getType()) {
                    case 1: {
                        showTextView(item, cvImg, ivPlay, tvMsg, tvMsg2, tvMsg3, llAudio);
                    }
                    break;
                    case 2: {
                        showImageView(item, cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3, llAudio);
                    }
                    break;
                    case 3: {
                        showAudioView(item, cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3, llAudio, tvAudio);
                    }
                    break;
                    case 4: {
                        showVideoView(item, cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3, llAudio);
                        // The cover's width and height end up in the arrays, which initChildVideo
                        // uses to choose the player rotation.
                        Glide.with(getActivity()).asBitmap().load(BaseCloudApi.getFileUrl(item.getVideoCover()))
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
                    }
                    break;
                    case 5: {
                        showEmojiView(item, cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3, llAudio);
                    }
                    break;
                    // Code 6 draws nothing of its own here, so the row shows only the sender's
                    // nick.
                    case 6: {

                    }
                    break;
                }

                // Batch rows never show the selection icon, whatever isEdit is.
                ivSelect.setVisibility(View.GONE);

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only images and videos react to a tap; other types do nothing.
                        switch (item.getType()) {
                            case 2: {
                                List<ViewBean> imgs = new ArrayList<>();
                                imgs.add(new ViewBean(item.getContent()));
                                initPhotoClick(getActivity(), imgs, 0);
                            }
                            break;
                            case 4: {
                                initChildVideo(getActivity(), ivImg, item.getContent(), item.getVideoCover(), width, height);
                            }
                            break;
                        }
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(batchAdapter);
        isFirst = false;
    }

    /**
     * Row binding for the collection list. An entry with more than one item is drawn as a
     * three-line summary; an entry with exactly one item is drawn by that item's type; an entry
     * with no items shows only its time. A tap depends on isEdit and type: in edit mode it toggles
     * selection, otherwise type 0 opens or plays the content and type 2 opens the forward dialog.
     */
    private void initStarRecycler() {
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<StarListBean>(getActivity(), R.layout.item_star, dataList) {
            @Override
            public void convert(ViewHolder holder, StarListBean item, int position) {
                FrameLayout flParent = holder.getView(R.id.fl_parent);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                CardView cvImg = holder.getView(R.id.cv_img);
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImageView ivPlay = holder.getView(R.id.iv_play);
                int[] height = new int[1];
                int[] width = new int[1];
                TextView tvMsg = holder.getView(R.id.tv_msg);
                TextView tvMsg2 = holder.getView(R.id.tv_msg2);
                TextView tvMsg3 = holder.getView(R.id.tv_msg3);
                LinearLayout llAudio = holder.getView(R.id.ll_audio);
                TextView tvAudio = holder.getView(R.id.tv_audio);

                tvTime.setText(item.getCreateTime());
                // In both branches the sender nick shown comes from the first item.
                if (item.getCollectItems().size() > 1) {
                    tvName.setText(item.getCollectItems().get(0).getByUserNick());

                    Log.e("exampledev", "initStarRecycler1");
                    showBatchView(item, cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3, llAudio);
                } else if (item.getCollectItems().size() > 0) {
                    tvName.setText(item.getCollectItems().get(0).getByUserNick());
                    switch (item.getCollectItems().get(0).getType()) {
                        case 1: {
                            showTextView(item.getCollectItems().get(0), cvImg, ivPlay, tvMsg, tvMsg2, tvMsg3, llAudio);
                        }
                        break;
                        case 2: {
                            showImageView(item.getCollectItems().get(0), cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3,
                                    llAudio);
                        }
                        break;
                        case 3: {
                            showAudioView(item.getCollectItems().get(0), cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3,
                                    llAudio, tvAudio);
                        }
                        break;
                        case 4: {
                            showVideoView(item.getCollectItems().get(0), cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3,
                                    llAudio);
                            Glide.with(getActivity()).asBitmap().load(BaseCloudApi.getFileUrl(item.getCollectItems().get(0)
                                    .getVideoCover())).listener(new RequestListener<Bitmap>() {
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
                        }
                        break;
                        case 5: {
                            showEmojiView(item.getCollectItems().get(0), cvImg, ivImg, ivPlay, tvMsg, tvMsg2, tvMsg3,
                                    llAudio);
                        }
                        break;
                        case 6: {

                        }
                        break;
                    }
                }

                // The icon is rebuilt from isSelect on every bind, so a recycled view never keeps
                // the previous row's check mark.
                if (isEdit) {
                    ivSelect.setVisibility(View.VISIBLE);
                    if (item.isSelect())
                        GlideUtil.loadImage(getActivity(), R.drawable.xx_sel, ivSelect);
                    else
                        GlideUtil.loadImage(getActivity(), R.drawable.xx_unsel, ivSelect);
                } else {
                    ivSelect.setVisibility(View.GONE);
                }

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEdit) {
                            // Unchecking any row also resets the select-all icon and flag.
                            // Checking rows never sets them, even when every row ends up checked.
                            if (item.isSelect()) {
                                GlideUtil.loadImage(getActivity(), R.drawable.xx_unsel, ivSelect);
                                item.setSelect(false);
                                GlideUtil.loadImage(getActivity(), R.drawable.xx_unsel, ivAllSelect);
                                isAllSelect = false;
                                // notifyItemChanged rebinds only this row, which reloads its icon
                                // from the new isSelect value.
                                adapter.notifyItemChanged(position);
                            } else {
                                GlideUtil.loadImage(getActivity(), R.drawable.xx_sel, ivSelect);
                                item.setSelect(true);
                                adapter.notifyItemChanged(position);
                            }
                        } else {
                            // An entry without items can't be opened or forwarded, so the tap
                            // stops at a toast.
                            if (item.getCollectItems() == null || item.getCollectItems().size() < 1) {
                                showToast("数据错误");
                                return;
                            }

                            if (type == 0) {
                                if (item.getCollectItems().size() > 1) {
                                    Log.e("exampledev", "initStarRecycler2");
                                    // Multi-item entries open StarDetailAct with mode 1 and the
                                    // entry's item list instead of being shown here.
                                    StarDetailAct.actionStart(getActivity(), 1, item.getCollectItems());
                                } else {
                                    switch (item.getCollectItems().get(0).getType()) {
                                        case 1: {

                                        }
                                        break;
                                        case 2: {
                                            List<ViewBean> imgs = new ArrayList<>();
                                            imgs.add(new ViewBean(item.getCollectItems().get(0).getContent()));
                                            initPhotoClick(getActivity(), imgs, 0);
                                        }
                                        break;
                                        case 3: {
                                            // Voice plays in place. The stored content is turned
                                            // into a full URL by BaseCloudApi.getFileUrl, and a
                                            // second tap on the same clip stops it.
                                            playAudio(BaseCloudApi.getFileUrl(item.getCollectItems().get(0).getContent()));
                                        }
                                        break;
                                        case 4: {
                                            initChildVideo(getActivity(), ivImg, item.getCollectItems().get(0).getContent(),
                                                    item.getCollectItems().get(0).getVideoCover(), width, height);
                                        }
                                        break;
                                        case 5: {

                                        }
                                        break;
                                        case 6: {

                                        }
                                        break;
                                    }
                                }
                            } else if (type == 2) {
                                if (item.getCollectItems().size() > 1) {
                                    // For multi-item entries the dialog gets code 6, the entry's
                                    // title as its text, and the first item's cover and duration
                                    // with zero size. setBatchBean then hands over the whole entry
                                    // so onConfirm can forward every item.
                                    sendStarDialog.setShowInfo(6, conversationType
                                            , recipientName, recipientHeadUrl, item.getTitle(), item.getCollectItems
                                            ().get(0).getVideoCover(),Integer.valueOf(item.getCollectItems().get(0).getDuration()), 0, 0, "");
                                    sendStarDialog.setBatchBean(item);
                                    sendStarDialog.getDialog().show();
                                } else {
                                    sendStarDialog.setShowInfo(item.getCollectItems().get(0).getType(), conversationType
                                            , recipientName, recipientHeadUrl, item.getCollectItems().get(0).getContent(), item
                                            .getCollectItems().get(0).getVideoCover(),Integer.valueOf(item.getCollectItems().get(0).getDuration()),
                                            (int)(item.getCollectItems().get(0).getWidth()), (int)(item.getCollectItems
                                            ().get(0).getHeight()), item.getCollectItems().get(0).getMd5() );
                                    // The dialog info is set for every type, but voice items only
                                    // get a toast and the dialog stays closed.
                                    if (item.getCollectItems().get(0).getType() != 3)
                                        sendStarDialog.getDialog().show();
                                    else
                                        showToast("语音内容不支持转发");
                                }
                            }
                        }
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
    }

    /**
     * Created on the first playAudio call, reset in onStop and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Path of the last clip started. It is compared with the tapped path to tell a stop tap from a
     * switch to another clip.
     */
    private String nowAudio = "";

    /**
     * One MediaPlayer is reused for all clips. Tapping the clip that is playing stops it. Tapping
     * another clip while one plays switches to the new one. When nothing is playing, the player is
     * reset and the new clip starts. reset comes before setDataSource because a data source can
     * only be set in the idle state. prepareAsync buffers off the UI thread and the clip starts
     * once prepared. nowAudio only changes once the source has been set.
     */
    private void playAudio(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
                nowAudio = path;
            } catch (IOException e) {
                e.printStackTrace();
                showToast("语音播放失败");
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                // Same clip: stop and reset without restarting, which acts as a toggle off.
                if (path.equals(nowAudio)) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.prepareAsync();
                        nowAudio = path;
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("语音播放失败");
                    }
                }
            } else {
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepareAsync();
                    nowAudio = path;
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("语音播放失败");
                }
            }
        }
    }

    /**
     * Opens the full-screen previewer at index, with a dot indicator and dragging turned off.
     * context is cast to Activity, so any other Context throws ClassCastException.
     */
    private static void initPhotoClick(Context context, List<ViewBean> list, int index) {
        GPreviewBuilder.from((Activity) context)
                .setData(list)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .start();//启动
    }

    private static void initEmojiClick(Context context, List<ViewBean> list, int index) {
        GPreviewBuilder.from((Activity) context)
                .setData(list)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .start();//启动
    }

    //视频播放
    public static void initChildVideo(Context context, ImageView videoThumb, String videoUrl, String
            videoCover, int[] width, int[] height) {
        // Starts the player from the tapped thumbnail view, with the cover URL as its preview
        // image loaded through Glide. A portrait cover (width less than height) rotates LEFT;
        // anything else uses DEFAULT, including both sizes still at 0. Example: a 720 by 1280
        // cover gives LEFT, and 1280 by 720 gives DEFAULT.
        MVideo.getInstance()
                .setProgressColor(Color.parseColor("#00FF22"))
                .setPreviewImage(BaseCloudApi.getFileUrl(videoCover))
                .setRotateDirection(width[0] < height[0] ? IjkVideoView.RotateDirection.LEFT : IjkVideoView
                        .RotateDirection.DEFAULT)
                .bind(new ImageLoaderAdapter() {
                    @Override
                    public void bind(ImageView view, String path) {//外部图片加载框架
                        Glide.with(context).load(path).into(view);
                    }
                }).start((Activity) context, videoThumb, videoUrl);
    }

    /**
     * Emoji rows hide the text lines and the audio bar and show the card with the content loaded
     * as an animated image.
     */
    private void showEmojiView(UserCollectListBean item, CardView cvImg, ImageView ivImg, ImageView ivPlay, TextView
            tvMsg, TextView tvMsg2, TextView tvMsg3, LinearLayout llAudio) {
        tvMsg.setVisibility(View.GONE);
        cvImg.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.VISIBLE);
        GlideUtil.loadGifAppUrlBG(getActivity(), item.getContent(), ivImg);
        llAudio.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        tvMsg2.setVisibility(View.GONE);
        tvMsg3.setVisibility(View.GONE);
    }

    /**
     * Text rows put the content into the first line and hide the card, the play icon, the audio
     * bar and the extra lines.
     */
    private void showTextView(UserCollectListBean item, CardView cvImg, ImageView ivPlay, TextView tvMsg, TextView
            tvMsg2, TextView tvMsg3, LinearLayout llAudio) {
        tvMsg.setText(item.getContent());
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg2.setVisibility(View.GONE);
        tvMsg3.setVisibility(View.GONE);
        llAudio.setVisibility(View.GONE);
        cvImg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        cvImg.setVisibility(View.GONE);
    }

    /**
     * Image rows show the card with the stored content loaded as an image and hide the text and
     * audio parts.
     */
    private void showImageView(UserCollectListBean item, CardView cvImg, ImageView ivImg, ImageView ivPlay, TextView
            tvMsg, TextView tvMsg2, TextView tvMsg3, LinearLayout llAudio) {
        tvMsg.setVisibility(View.GONE);
        cvImg.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(getActivity(), item.getContent(), ivImg);
        llAudio.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        tvMsg2.setVisibility(View.GONE);
        tvMsg3.setVisibility(View.GONE);
    }

    /**
     * Video rows are drawn like images, but from the cover URL and with the play icon on top.
     */
    private void showVideoView(UserCollectListBean item, CardView cvImg, ImageView ivImg, ImageView ivPlay, TextView
            tvMsg, TextView tvMsg2, TextView tvMsg3, LinearLayout llAudio) {
        tvMsg.setVisibility(View.GONE);
        cvImg.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        Log.e("exampledev", "bean.getVideoCover()=" + item.getVideoCover());
        GlideUtil.loadImageAppUrlBG(getActivity(), item.getVideoCover(), ivImg);
        llAudio.setVisibility(View.GONE);
        tvMsg2.setVisibility(View.GONE);
        tvMsg3.setVisibility(View.GONE);
    }

    /**
     * Voice rows show only the audio bar with the formatted duration.
     */
    private void showAudioView(UserCollectListBean item, CardView cvImg, ImageView ivImg, ImageView ivPlay, TextView
            tvMsg, TextView tvMsg2, TextView tvMsg3, LinearLayout llAudio, TextView tvAudio) {
        tvMsg.setVisibility(View.GONE);
        llAudio.setVisibility(View.VISIBLE);
        Log.e("exampledev", "bean.getDuration()=" + item.getDuration());
        // The duration is divided by 1000 with integer division before formatting. For example,
        // 65400 becomes 65, which is then passed to TimeUtils.getTime.
        tvAudio.setText(TimeUtils.getTime(Integer.valueOf(item.getDuration()) / 1000));
        cvImg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        tvMsg2.setVisibility(View.GONE);
        tvMsg3.setVisibility(View.GONE);
    }

    /**
     * Preview of a multi-item entry: the first three items, one per line, each formatted by
     * getShowBatchStr. Items after the third are not shown. The card, the play icon and the audio
     * bar are hidden.
     */
    private void showBatchView(StarListBean item, CardView cvImg, ImageView ivImg, ImageView ivPlay, TextView tvMsg,
                               TextView tvMsg2, TextView tvMsg3, LinearLayout llAudio) {
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg2.setVisibility(View.VISIBLE);
        tvMsg3.setVisibility(View.VISIBLE);
        for (int i = 0; i < item.getCollectItems().size(); i++) {
            if (i == 0) {
                tvMsg.setText(getShowBatchStr(item.getCollectItems().get(i).getByUserNick(), item.getCollectItems()
                        .get(i).getContent(), item.getCollectItems().get(i).getType()));
            } else if (i == 1) {
                tvMsg2.setText(getShowBatchStr(item.getCollectItems().get(i).getByUserNick(), item.getCollectItems()
                        .get(i).getContent(), item.getCollectItems().get(i).getType()));
            } else if (i == 2) {
                tvMsg3.setText(getShowBatchStr(item.getCollectItems().get(i).getByUserNick(), item.getCollectItems()
                        .get(i).getContent(), item.getCollectItems().get(i).getType()));
            }
        }
        llAudio.setVisibility(View.GONE);
        cvImg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
    }

    /**
     * Only text items show their content. Other known types show a localized placeholder after the
     * nick, and any other code, such as 6, gives an empty string. Example: nick "a", content "hi",
     * type 1 gives "a:hi".
     */
    private String getShowBatchStr(String byUserNick, String content, int type) {
        String returnStr = "";
        switch (type) {
            case 1: {//文本
                returnStr = byUserNick + ":" + content;
            }
            break;
            case 2: {//图片
                returnStr = byUserNick + ":" + getString(R.string.text_torwarding_img_msg);
            }
            break;
            case 3: {//声音
                returnStr = byUserNick + ":" + getString(R.string.text_torwarding_vcs_msg);
            }
            break;
            case 4: {//视频
                returnStr = byUserNick + ":" + getString(R.string.text_torwarding_sight_msg);
            }
            break;
            case 5: {//表情
                returnStr = byUserNick + ":" + getString(R.string.text_torwarding_emoji_msg);
            }
            break;
        }
        return returnStr;
    }

    @Override
    protected void onStop() {
        // Stops and resets playback when the screen leaves view. The player object is kept, so the
        // next playAudio call only needs a new data source.
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources when the activity is destroyed.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    protected void initTitle() {
        // Types 0 and 2 get the right-hand edit text that initRightListener toggles; type 1 gets a
        // plain title.
        if (type == 0 || type == 2) {
            setTitle(true, getString(R.string.star_act_title), getString(R.string.star_act_title_right));
        } else if (type == 1) {
            setTitle(true, getString(R.string.star_act_title2));
        }
    }

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        type = extras.getInt("type");
        if (type == 1) {
            batchMsg = extras.getParcelableArrayList("batchMsg");
        } else if (type == 2) {
            conversationType = extras.getInt("conversationType");
            targetId = extras.getString("targetId");
            recipientName = extras.getString("recipientName");
            recipientHeadUrl = extras.getString("recipientHeadUrl");
        }
    }

    /**
     * Launches with only the mode set; no conversation or batch extras are included.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, StarAct.class, bundle);
    }

    public static void actionStart(Context context, int type, List<UserCollectListBean> batchMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The cast needs the caller's list to be an ArrayList whose items are Parcelable; any
        // other List type throws ClassCastException here.
        bundle.putParcelableArrayList("batchMsg", (ArrayList<? extends Parcelable>) batchMsg);
        IntentUtil.intentToActivity(context, StarAct.class, bundle);
    }

    /**
     * Forward-mode launcher. sessionType is stored as conversationType and later compared with
     * SessionTypeEnum.P2P's value when messages are built.
     */
    public static void actionStart(Context context, int type, int
            sessionType, String targetId, String recipientName,
                                   String recipientHeadUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("conversationType", sessionType);
        bundle.putString("targetId", targetId);
        bundle.putString("recipientName", recipientName);
        bundle.putString("recipientHeadUrl", recipientHeadUrl);
        IntentUtil.intentToActivity(context, StarAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * Select-all sets the footer icon and every loaded row's selection together, then redraws all
     * rows. Delete sends the checked rows to setDelStar.
     */
    @OnClick({R.id.ll_all_select, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_select:
                if (isAllSelect) {
                    GlideUtil.loadImage(getActivity(), R.drawable.xx_unsel, ivAllSelect);
                    isAllSelect = false;
                    for (StarListBean item : dataList
                    ) {
                        item.setSelect(false);
                    }
                } else {
                    GlideUtil.loadImage(getActivity(), R.drawable.xx_sel, ivAllSelect);
                    isAllSelect = true;
                    for (StarListBean item : dataList
                    ) {
                        item.setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                setDelStar();
                break;
        }
    }

    /**
     * 批量删除
     */
    private void setDelStar() {
        // Collects the ids of checked rows and does nothing when none are checked. After the
        // server reports success, checked rows are removed from the end backwards, so each removal
        // leaves the indices still to visit unchanged. Example: with rows at index 1 and 2 of [a,
        // b, c] checked, index 2 is removed first and then index 1, leaving [a]. Only the success
        // callback changes the list.
        List<Long> ids = new ArrayList<>();
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i).isSelect()) {
                ids.add(dataList.get(i).getId());
            }
        }
        if (ids.size() == 0)
            return;
        starUtil.httpDelStar(ids, new RequestCallBack() {
            @Override
            public void success(Object o) {
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    if (dataList.get(i).isSelect()) {
                        dataList.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
