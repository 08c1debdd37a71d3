/*
 * Chat background settings screen with three actions: take a photo, pick one from the gallery, or
 * delete all saved backgrounds after a confirmation. Camera and gallery requests are started
 * through PhotoUtil, and their results come back through onActivityResult. There PhotoUtil hands
 * back a bitmap that is copied into the chat background store, and the outcome is reported with a
 * toast. The delete confirmation dialog is built on first use and reused afterwards.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.widget.dialog.TipItemDialog;

import java.io.File;

public class ChatBackgroundAct extends MyTitleBarActivity {


    /**
     * Created in initViewAndUtil; onActivityResult depends on it being set, since it forwards
     * every result here.
     */
    private PhotoUtil photoUtil;
    private MySpecificDialog clearCacheDialog;

    private File imageFile;
    private XPSettingUtil xpSettingUtil;
    private TipItemDialog tipDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_chat_background;
    }

    @Override
    public void initViewAndUtil() {
        // Sets up the status bar with colorF6F6F6 before the helpers are created.
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        xpSettingUtil = new XPSettingUtil(this);
        photoUtil = new PhotoUtil(this);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_chat_background));

    }




    @OnClick({R.id.tv_photograph_bg, R.id.tv_from_photo_bg, R.id.tv_delete_all_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photograph_bg:
                // The captured image does not come back here; it arrives later through
                // onActivityResult.
                photoUtil.takeCamera(false);

                break;
            case R.id.tv_from_photo_bg:
                photoUtil.choosePhoto(false);

                break;
            case R.id.tv_delete_all_bg:
                showClearCacheDialog();
                break;
            default:
                break;
        }
    }

    private void showClearCacheDialog() {
        // Built lazily and kept in the field, so repeated taps reuse the same dialog instance.
        if (clearCacheDialog == null) {
            clearCacheDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.chatbg_act_is_clear))
                    .strLeft(getString(R.string.accountsetting_act_confirm))
                    .strRight(getString(R.string.accountsetting_act_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            // The dialog is dismissed before the deletion runs, so it is gone when
                            // the result toast appears.
                            dialog.dismiss();
                            // The returned boolean decides which toast is shown, success or
                            // failure.
                            boolean rs = PhotoUtil.deleteChatBgAssets();
                            if (rs) {

                                showToast("删除所有背景图成功");
                            } else {
                                showToast("删除所有背景图失败");
                            }
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog();
        }
        clearCacheDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request-code check is made here, so PhotoUtil receives the result of every request
        // this activity starts.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File imgFile) {
                imageFile = imgFile;
                // A null return is treated as failure; any other value counts as success and is
                // logged.
                String str = PhotoUtil.copyChatBGAssetsImgToSdCard(bitmap);
                Log.e("devtag", "imageFile=imageFile" + str);
                if (str != null) {
                    showToast("设置成功");

                } else {
                    showToast("设置失败");

                }
            }
        });
    }

    private void showTipDialog() {
        // Built once with the clear-success text and reused on later calls.
        if (tipDialog == null) {
            tipDialog = new TipItemDialog(getActivity());
            tipDialog.setText(getString(R.string.accountsetting_act_clear_succeed));
        }
        tipDialog.show();
    }

    @Override
    public void initNetLink() {

    }


    /**
     * 打开背景页面
     */
    public static void actionStart(Context context) {
        // Opens with an empty Bundle because the screen needs no extras.
        IntentUtil.intentToActivity(context, ChatBackgroundAct.class, new Bundle());
    }
}
