/*
 * Lets the user replace a background picture: the current one is loaded from the URL given to
 * actionStart, and a new one is taken with the camera or picked from the gallery through
 * PhotoUtil, then previewed. The right title button submits it through a chain of callbacks. Luban
 * compresses the file into an external-storage folder, XPSubmitSuggestUtil uploads the result, and
 * SetBgUtil.setWallImg stores the "data" string of the reply. Only after that succeeds is an
 * ALTER_BG event posted and the screen closed. imgFile is the state shared between picking and
 * submitting.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.SetBgUtil;
import com.sy.shenyou.ui.setting.util.XPSubmitSuggestUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;

import java.io.File;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 修改背景
 */

public class SetBgAct extends MyTitleBarActivity {


    @BindView(R.id.iv_bg)
    ImageView ivBg;


    private PhotoUtil photoUtil;
    private SetBgUtil setBgUtil;
    /**
     * The picked local file; stays null until onActivityResult reports a photo, and the submit
     * button checks it before doing anything.
     */
    private File imgFile;

    /**
     * Remote URL of the current background, read from the bundle in initData and shown by
     * fillView.
     */
    private String imgUrl;

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        setBgUtil = new SetBgUtil(getActivity());
        fillView();
    }

    private void fillView() {
        // Shows the existing background from imgUrl; a picked file later replaces this preview in
        // onActivityResult.
        GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.setbg_act_title), getString(R.string.setbg_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing to submit when no photo was picked or the picked file has since been
                // removed, so the user only gets a toast.
                if (null == imgFile || !imgFile.exists()) {
                    showToast(R.string.setbg_act_toast_not_change);

                    return;
                }

                // Luban's ignoreBy value is in kilobytes, so a file under 100 KB is passed through
                // uncompressed; output goes to the folder from getPath.
                Luban.with(getActivity())
                        .load(imgFile)                     //传人要压缩的图片
                        .ignoreBy(100)                                  //设置忽略压缩大小
                        .setTargetDir(getPath())                        //设置压缩后文件存储位置
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returns false, which leaves the file uncompressed, for an empty
                                // path or a GIF; the test lowercases first, so "bg.GIF" becomes
                                // "bg.gif" and is skipped too.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })                                              //设置压缩过滤器
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                new XPSubmitSuggestUtil(getActivity()).httpUpdateScreenShots(file, new RequestCallBack() {
                                    @Override
                                    public void success(Object response) {
                                        // The upload reply is cast to JSONObject; optString yields
                                        // an empty string when "data" is absent, and that value is
                                        // still passed on to setWallImg.
                                        final String screenShotStr = ((JSONObject) response).optString("data");

                                        setBgUtil.setWallImg(screenShotStr, new RequestCallBack() {
                                            @Override
                                            public void success(Object response) {
                                                // The event carries the same string that was just
                                                // saved, and it is posted only after setWallImg
                                                // reports success.
                                                postEvent(MessageEvent.ALTER_BG, screenShotStr);
                                                finish();
                                            }
                                        });
                                    }
                                });
                            }

                            // On a compression error the original picture is uploaded instead.
                            @Override
                            public void onError(Throwable e) {
                                onSuccess(imgFile);
                            }
                        }).launch();


            }
        });
    }


    private String getPath() {
        // Target folder for compressed files on external storage.
        String path = Environment.getExternalStorageDirectory() + "/ZanLiao/image/";

        File file = new File(path);
        // mkdirs returns false when the folder already exists, and the same path is returned
        // whether or not it created the folder.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // Reads the key written by actionStart; getString gives null when it is missing.
        imgUrl = bundle.getString("imgUrl");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_bg;
    }

    public static void actionStart(Context context, String imgUrl) {
        Bundle bundle = new Bundle();

        // The key must match the one initData reads.
        bundle.putString("imgUrl", imgUrl);

        IntentUtil.intentToActivity(context, SetBgAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivBg and wires the two picker buttons through the generated binding class.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_one:
                // tv_one opens the camera and tv_two the gallery; the picture comes back through
                // onActivityResult.
                photoUtil.takeCamera(false);
                break;
            case R.id.tv_two:
                photoUtil.choosePhoto(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil handles the result; on success the file is previewed in ivBg and kept as
        // imgFile for the submit button.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                GlideUtil.loadImage(getActivity(), file, ivBg);
                imgFile = file;
            }
        });
    }
}
