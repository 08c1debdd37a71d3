/*
 * Runs a compose-and-publish screen for a post that is plain text, up to nine images or one video.
 * The mode is an int type read from the launch bundle, and it is switched later by what the user
 * picks. The actionStart helpers write type plus an optional file or path list, initData reads
 * them back, and initViewAndUtil builds the grid before initViewType fills it. One list of File
 * objects backs the grid adapter: in image mode its last entry is a blank placeholder drawn as the
 * add tile, and in video mode a File named add marks an empty slot. Submitting disables the
 * title's right button and dispatches by type to a text, image or video upload path, which
 * finishes the activity on success or re-enables the button on failure.
 */
package com.sy.shenyou.ui.circle.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.FileUtil;
import com.sy.core.common.tools.image.BitmapUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.circle.util.ReleasePreviewUtil;
import com.sy.shenyou.ui.setting.util.XPSubmitSuggestUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.utils.matisse.MyMatisseUtil;
import com.sy.shenyou.widget.dialog.SelectItemDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleasePreviewAct extends MyTitleBarActivity {

    /**
     * The three mode values; callers of actionStart pass one of them, and initViewType, submitData
     * and the adapter branch on it.
     */
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReleasePreviewUtil releasePreviewUtil;
    private BaseRecyclerAdapter<File> recyclerAdapter;
    private PhotoUtil photoUtil;
    /**
     * Single file handed in by the File overload of actionStart; initViewType puts it at the front
     * of the grid list only if it still exists on disk.
     */
    private File file;
    /**
     * Downscaled cache copies of the paths passed to the list overload of actionStart, built in
     * initData and later inserted before the placeholder tile.
     */
    private ArrayList<File> fileList;
    private SelectItemDialog selectItemDialog;
    private MyMatisseUtil myMatisseUtil;
    private XPSubmitSuggestUtil xpSubmitSuggestUtil;
    private MySpecificDialog cancelDialog;
    /**
     * Current mode, read from the launch bundle in initData and overwritten in onActivityResult
     * when the picked media turns out to be a video or an image.
     */
    private int type = 0;
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;
    /**
     * Image cap; Matisse is asked for maxImage minus the list size plus one items, because one
     * list entry is the placeholder rather than an image.
     */
    private int maxImage = 9;
    /**
     * Shared callback for text and image publishing: success closes the screen, and error
     * re-enables the right title button that submitData disabled, so the user can retry.
     */
    private RequestCallBack requestCallBack = new RequestCallBack() {
        @Override
        public void success(Object obj) {
            finish();
        }

        @Override
        public void error(Object obj) {
            setRightLayoutEnabled(true);
        }
    };

    @Override
    public void initViewAndUtil() {
        xpSubmitSuggestUtil = new XPSubmitSuggestUtil(getActivity());
        releasePreviewUtil = new ReleasePreviewUtil(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(this);
        // initRecyclerView must run before initViewType, because initViewType writes into the
        // adapter's list, relies on the image-mode placeholder already being last, and notifies
        // the adapter created here.
        initRecyclerView();
        initViewType();
        getRightTextView().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorF6F6F6));
        getRightTextView().setPadding(15, 0, 15, 0);
        getRightBgTextView().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the grid only for image and video modes and picks the title, then seeds the list from
     * the launch data: an existing single file goes to index 0, otherwise the fileList entries are
     * added.
     */
    private void initViewType() {
        switch (type) {
            case TEXT:
                recyclerView.setVisibility(View.GONE);
                setTitle(true, getString(R.string.releasepreview_act_title), getString(R.string.releasepreview_act_title_right));
                break;
            case IMAGE:
                recyclerView.setVisibility(View.VISIBLE);
                setTitle(true, getString(R.string.releasepreview_act_title2), getString(R.string.releasepreview_act_title_right));
                break;
            case VIDEO:
                recyclerView.setVisibility(View.VISIBLE);
                setTitle(true, getString(R.string.releasepreview_act_title2), getString(R.string.releasepreview_act_title_right));
                break;
        }
        if (file != null && file.exists()) {
            arrayList.add(0, file);
            recyclerAdapter.notifyDataSetChanged();
        } else if (fileList != null && !fileList.isEmpty()) {
            for (int i = 0; i < fileList.size(); i++) {
                // Inserting at size minus one keeps the placeholder at the end; with only the
                // placeholder (size 1) the first file goes to index 0, the second to index 1, and
                // so on.
                arrayList.add(arrayList.size() - 1, fileList.get(i));
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.releasepreview_act_title), getString(R.string.releasepreview_act_title_right));
        setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves at once when the text is empty and no media is chosen (in video mode the
                // list is empty or holds only the add marker, otherwise the list minus its last
                // entry is empty); any other case asks for confirmation.
                if (TextUtils.isEmpty(editContent.getText()) &&
                        (type == VIDEO ? arrayList.isEmpty() || arrayList.get(0).getPath().equals("add") : getImageListPath().isEmpty()) || getImageListPath() == null) {
                    finish();
                } else {
                    showCancelDialog();
                }
            }
        });
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * Disables the right button first so a second tap cannot start another upload while one is
     * running; the failure paths below turn it back on.
     */
    private void submitData() {
        setRightLayoutEnabled(false);
        switch (type) {
            case TEXT:
                submitTextData();
                break;
            case IMAGE:
                submitImageData();
                break;
            case VIDEO:
                submitVideoData();
                break;
        }
    }

    private void submitTextData() {
        releasePreviewUtil.publishText(editContent, requestCallBack);
    }

    /**
     * Compresses the selected images synchronously with Luban on the calling thread, writing
     * results under getPath(), then publishes the compressed list, or the uncompressed originals
     * if Luban returned nothing.
     */
    private void submitImageData() {
        final List<File> imageListPath = getImageListPath();
        try {
            // ignoreBy(100) leaves files under Luban's size threshold uncompressed; an IOException
            // from get() skips publishing and re-enables the button.
            final List<File> list =
                    Luban.with(getActivity())
                            .load(imageListPath)                     //传人要压缩的图片列表
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(getPath())
                            .get();
            releasePreviewUtil.publishImage(editContent, list != null && !list.isEmpty() && list.size() > 0 ? list : imageListPath, requestCallBack);
        } catch (IOException e) {
            e.printStackTrace();
            setRightLayoutEnabled(true);
        }
    }

    //图片压缩路径
    private String getPath() {
        // Builds a folder path under the external storage root; mkdirs returns false when the
        // folder already exists, so its result is ignored and the path string is returned either
        // way.
        String path = Environment.getExternalStorageDirectory() + "/ZanLiao/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Returns a copy of the grid list without its last entry, which in image mode is the add
     * placeholder; an empty list gives an empty copy, never null. Three images plus the
     * placeholder yield just those three images.
     */
    private List<File> getImageListPath() {
        List<File> list = new ArrayList<>();
        list.addAll(arrayList);
        if (!list.isEmpty()) {
            list.remove(arrayList.size() - 1);
        }
        return list;
    }

    /**
     * Sends one video as a chain: take a cover frame, compress it, upload it, upload the video,
     * publish the topic, refresh the list, finish. Each step starts only from inside the previous
     * step's success callback.
     */
    private void submitVideoData() {
        // Runs only when the list holds exactly one entry, either the video or its add marker.
        if (arrayList.size() != 1) {
            return;
        }
        // The add marker means the video was removed, so there is nothing to send and the button
        // is turned back on.
        if (arrayList.get(0).getPath().equals("add")) {
            setRightLayoutEnabled(true);
            return;
        }
        // Takes a frame of the video as its cover and saves it as a JPEG named by the current time
        // in milliseconds under the DCIM camera folder.
        Bitmap bitmap = getVideoThumb(arrayList.get(0).getPath());
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        File file = new File(path, System.currentTimeMillis() + ".jpg");
        BitmapUtil.saveBitmapFile(bitmap, file);

        // Unlike the image path this compression is asynchronous: launch() returns at once and the
        // result arrives in onSuccess or onError.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only non-empty paths not ending in .gif are compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        // The post text is read once compression succeeds, and that value is what
                        // the publish call finally sends.
                        final String msg = EditUtil.getEditString(editContent);
                        xpSubmitSuggestUtil.httpUpdateScreenShots(file, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                JSONObject object = (JSONObject) obj;
                                // The cover upload response carries its stored reference in the
                                // data field, which is passed on to the publish call.
                                final String screenShotStr = object.optString("data");
                                // Uploads the video itself from the path of the single list entry;
                                // the string form of the success result is used as the video URL.
                                xpSubmitSuggestUtil.uploadOss(arrayList.get(0).toString(), new RequestCallBack() {
                                    @Override
                                    public void success(Object obj) {
                                        final String vedioUrl = obj.toString();
                                        // As in the error branch below, the next step is moved
                                        // onto the UI thread before it touches the screen.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                xpSubmitSuggestUtil.httpTopicPublish(msg, screenShotStr, vedioUrl, new RequestCallBack() {
                                                    @Override
                                                    public void success(Object obj) {
                                                        JSONObject object = (JSONObject) obj;
                                                        showToast(object.optString("desc"));

                                                        // After the server confirms, the topic list is
                                                        // refreshed from the response, and the screen closes
                                                        // only when that refresh reports success.
                                                        releasePreviewUtil.refreshTopicList(object, new RequestCallBack() {
                                                            @Override
                                                            public void success(Object obj) {
                                                                finish();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void error(Object obj) {
                                                        setRightLayoutEnabled(true);
                                                    }
                                                });
                                            }
                                        });
                                    }

                                    @Override
                                    public void error(Object obj) {
                                        // A failed upload reports from the SDK's worker thread.
                                        runOnUiThread(() -> setRightLayoutEnabled(true));
                                    }
                                });
                            }

                            @Override
                            public void error(Object obj) {
                                setRightLayoutEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        setRightLayoutEnabled(true);
                    }
                }).launch();
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频文件沙盒路径
     * @return 返回视频 Bitmap 对象
     */
    public static Bitmap getVideoThumb(String videoPath) {

        // The retriever is released in finally whether decoding succeeds or throws; an exception
        // from release itself is only printed, so it cannot replace the frame or the original
        // error.
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        try {
            media.setDataSource(videoPath);

            // With no argument this returns a representative frame, or null if none can be
            // decoded.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_release_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing type key reads as 0, which is TEXT.
        type = savedInstanceState.getInt("type");
        file = (File) savedInstanceState.getSerializable("file");
        ArrayList<String> fs = savedInstanceState.getStringArrayList("fileList");
        if (fs != null && !fs.isEmpty()) {
            fileList = new ArrayList<>();
            for (int i = 0; i < fs.size(); i++) {
                Bitmap bitmap = BitmapUtil.getBitmap(new File(String.valueOf(fs.get(i))));
                bitmap = BitmapUtil.matrixBitmap(bitmap, 1500);
                File file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap, file);
                fileList.add(file);
            }
        }
    }

    /**
     * Builds the leave-confirmation dialog once and reuses it; the left button confirms leaving
     * and finishes, the right one only dismisses.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.dialog_is_leave))
                    .strLeft(getString(R.string.tv_confirm))
                    .strRight(getString(R.string.tv_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).buildDialog();
        }
        cancelDialog.showDialog();
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation, even with nothing entered, unlike the title's left
        // button.
        showCancelDialog();
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ReleasePreviewAct.class, bundle);
    }

    /**
     * Passes one file, which initViewType places at the front of the grid if it exists.
     */
    public static void actionStart(Context context, int type, File file) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("file", file);
        IntentUtil.intentToActivity(context, ReleasePreviewAct.class, bundle);
    }

    public static void actionStart(Context context, int type, List<String> fileList) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The cast needs the caller's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("fileList", (ArrayList<String>) fileList);
        IntentUtil.intentToActivity(context, ReleasePreviewAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity; editContent and recyclerView stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Backing list shared with the adapter; changes to it are followed by notifyDataSetChanged so
     * the grid matches.
     */
    private List<File> arrayList = new ArrayList<>();

    private void initRecyclerView() {
        // Three-column grid.
        new LayoutManagerTool.Builder(getActivity(), recyclerView).size(3).build().gridLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {

            @Override
            public void convert(ViewHolder holder, final File file, int i) {
                ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                ImageView iv_close = (ImageView) holder.getView(R.id.iv_close);
                View iv_play = holder.getView(R.id.iv_play);
                iv_play.setVisibility(View.GONE);
                // In image mode the last position is the add tile: no close button, the add
                // drawable, and a tap that opens the source dialog.
                if (i == arrayList.size() - 1 && type == IMAGE) {
                    iv_close.setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.pic_add);
                    iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ten entries means nine images plus the placeholder, the cap set by
                            // maxImage.
                            if (arrayList.size() >= 10) {
                                showToast("上传的图片不得超过9张");
                                return;
                            }
                            showTakePhotoDialog();
                        }
                    });
                } else {
                    if (type == IMAGE) {
                        GlideUtil.loadImage(getActivity(), file, iv_pic);
                        iv_close.setVisibility(View.VISIBLE);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removing by object reference drops exactly this image, and the
                                // placeholder stays last.
                                arrayList.remove(file);
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        // Video mode: the add marker shows the add drawable, otherwise the file is
                        // loaded through GlideUtil.
                        if (file.getPath().equals("add")) {
                            iv_pic.setImageResource(R.drawable.pic_add);
                        } else {
                            GlideUtil.loadImage(getActivity(), file, iv_pic);
                        }
                        iv_close.setVisibility(View.GONE);
                        iv_play.setVisibility(View.VISIBLE);
                        // The close button ends up visible for both the video and the marker,
                        // since this line overrides the GONE above.
                        iv_close.setVisibility(View.VISIBLE);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Swaps the video for the add marker so the list keeps a single
                                // entry, which submitVideoData and the left title button check
                                // for.
                                arrayList.remove(file);
                                arrayList.add(new File("add"));
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        holder.setOnRootClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (file.getPath().equals("add")) {
                                    // With the marker as the only entry the requested count is 9 -
                                    // 1 + 1 = 9, and any media type may be chosen.
                                    myMatisseUtil.openMatisse(
                                            maxImage - arrayList.size() + 1,
                                            1,
                                            MimeType.ofAll(),
                                            true, REQUEST_CODE_CHOOSE_IMAGE);
                                }
                            }
                        });
                    }
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        // Image mode starts with just the placeholder, a File with an empty path, which stays the
        // last entry.
        if (type == IMAGE) {
            arrayList.add(new File(""));
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built once on first use; option one opens the camera through PhotoUtil, option two opens
     * Matisse for up to maxImage minus the list size plus one items.
     */
    private void showTakePhotoDialog() {
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setText(getString(R.string.text_shoot), getString(R.string.text_from_photo));
            selectItemDialog.setTextColor(R.color.color0A0A0A, R.color.color0A0A0A);
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.takeCamera(false);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    // Once at least one image is listed besides the placeholder, only images may
                    // be picked, so a video cannot join them; with only the placeholder, videos
                    // are allowed. With three images (size 4) the limit is 9 - 4 + 1 = 6.
                    if (arrayList.size() > 1) {
                        myMatisseUtil.openMatisse(
                                maxImage - arrayList.size() + 1,
                                1,
                                MimeType.ofImage(),
                                true, REQUEST_CODE_CHOOSE_IMAGE);
                    } else {
                        myMatisseUtil.openMatisse(
                                maxImage - arrayList.size() + 1,
                                1,
                                MimeType.ofAll(),
                                true, REQUEST_CODE_CHOOSE_IMAGE);
                    }
                }
            });
        }
        selectItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> selectList;
        // Matisse results replace or extend the list; other request codes go to PhotoUtil, whose
        // camera result is added as an image.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data != null) {
                selectList = Matisse.obtainResult(data);
                List<File> filePath = new ArrayList<>();
                for (Uri uri : selectList) {
                    File file = new File(FileUtil.getRealFilePathFromUri(this, uri));
                    // The mode is decided by whether the first returned URI contains video; a
                    // video clears the list and becomes its only entry.
                    if (selectList.get(0).toString().indexOf("video") != -1) {
                        type = VIDEO;
                        arrayList.clear();
                        arrayList.add(0, file);
                    } else {
                        type = IMAGE;
                        // Coming from video mode, an add marker in the list means no images yet,
                        // so the list is cleared before the placeholder is added back.
                        for (File f : arrayList) {
                            if (f.getPath().equals("add")) {
                                arrayList.clear();
                                break;
                            }
                        }
                        if (arrayList.size() < 1) {
                            arrayList.add(new File(""));
                        }
                        // Each picked image is downscaled and saved as a new cache JPEG, which is
                        // inserted just before the placeholder.
                        Bitmap bitmap = BitmapUtil.getBitmap(file);
                        bitmap = BitmapUtil.matrixBitmap(bitmap, 1500);
                        File f = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                        BitmapUtil.saveBitmapFile(bitmap, f);
                        arrayList.add(arrayList.size() - 1, f);
                    }
                }

                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    // The camera photo gets the same downscale-and-cache step and is inserted
                    // before the placeholder.
                    bitmap = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File f = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, f);
                    arrayList.add(arrayList.size() - 1, f);

                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
