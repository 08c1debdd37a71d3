/*
 * Settings screen that routes taps on four rows to the font-size or chat-background screens, or to
 * confirmation dialogs that wipe the local message database or clear the app cache. The profile
 * bean arrives in the launch bundle built by actionStart and is read back in initData. After that,
 * onEventCallBack keeps it in step with the search and security toggles broadcast as ALTER_SEARCH
 * events. Each dialog is built on first use and reused, so its text and callbacks are fixed the
 * first time it is shown. Clearing the cache shows a loading state, then after one second swaps it
 * for a completion tip.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.sy.api.util.IntentUtil;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.utils.DataCleanManager;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.widget.dialog.TipItemDialog;

public class UniversalSettingAct extends MyTitleBarActivity {
    /**
     * Profile flags read from the launch bundle and updated in place by onEventCallBack.
     */
    private MineInfoBean mineInfoBean;

    /**
     * Completion tip for cache clearing, created on the first showTipDialog call and reused after
     * that.
     */
    private TipItemDialog tipDialog;
    private MySpecificDialog clearMsgDialog;
    private XPSettingUtil xpSettingUtil;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);

        xpSettingUtil = new XPSettingUtil(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Reads the bean under the same "mineInfoBean" key that actionStart writes, so renaming
        // one side without the other leaves mineInfoBean null.
        mineInfoBean = savedInstanceState.getParcelable("mineInfoBean");
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.universal_act_title));
    }

    /**
     * Packs the profile bean as a Parcelable extra so that initData can read it back when the
     * screen opens.
     */
    public static void actionStart(Context context, MineInfoBean mineInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mineInfoBean", mineInfoBean);

        IntentUtil.intentToActivity(context, UniversalSettingAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_universal_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four rows, so the ids listed here must match the switch cases below
     * and the listeners wired in the view binding.
     */
    @OnClick({R.id.tv_font_size, R.id.tv_chat_background, R.id.tv_delete_all_msg, R.id.tv_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_font_size://字体大小
                FontSizeSettingAct.actionStart(getActivity());
                break;
            case R.id.tv_chat_background://聊天背景
                ChatBackgroundAct.actionStart(getActivity());
                break;
            case R.id.tv_delete_all_msg://删除所有聊天信息
                showClearMsgDialog();
                break;
            case R.id.tv_clear_cache://清除缓存
                showClearCacheDialog();
                break;
        }
    }

    //确认清除聊天记录
    private void showClearMsgDialog() {
        // Built only once, so later taps reuse the same dialog instance and its callbacks.
        if (clearMsgDialog == null) {
            clearMsgDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.accountsetting_act_is_clear_msg))
                    .strLeft(getString(R.string.accountsetting_act_confirm))
                    .strRight(getString(R.string.accountsetting_act_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        // The left button carries the confirm label, so the destructive action
                        // lives in the left callback and the right one only dismisses.
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();

                            // 清空本地消息数据库
                            NIMClient.getService(MsgService.class).clearMsgDatabase(true);
                            MyToast.showToast(getActivity(), "删除聊天记录成功");
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).buildDialog();
        }
        clearMsgDialog.show();
    }

    //确认清除缓存
    private void showClearCacheDialog() {
        // Same build-once pattern as the message dialog; the field itself is declared further down
        // the class.
        if (clearCacheDialog == null) {
            clearCacheDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.accountsetting_act_is_clear))
                    .strLeft(getString(R.string.accountsetting_act_confirm))
                    .strRight(getString(R.string.accountsetting_act_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();

                            showLoading();
                            // Schedules a 1000 ms delay on myHandler before hiding the loading
                            // state and showing the tip; the cache clear below runs right after
                            // the post is scheduled.
                            myHandler.postDelayed(new Runnable() {
                                public void run() {
                                    hiddenLoading();
                                    showTipDialog();
                                }
                            }, 1000);

                            DataCleanManager.clearAllCache(getActivity());
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).buildDialog();
        }
        clearCacheDialog.show();
    }

    /**
     * Cache confirmation dialog, built on first use by showClearCacheDialog.
     */
    private MySpecificDialog clearCacheDialog;

    //显示清除缓存完成弹窗
    private void showTipDialog() {
        // The text is set only when the tip is created, and later shows reuse it.
        if (tipDialog == null) {
            tipDialog = new TipItemDialog(getActivity());
            tipDialog.setText(getString(R.string.accountsetting_act_clear_succeed));
        }
        tipDialog.show();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // The super call runs first for every event; only ALTER_SEARCH events are handled here.
        if (event.getId() == MessageEvent.ALTER_SEARCH) {
            // The payload must be an array of a type number and a flag. Any other element types
            // fail the casts with ClassCastException, a null element fails on unboxing, and fewer
            // than two elements throws ArrayIndexOutOfBoundsException.
            Object[] objects = event.getMessage();
            int alterType = (int) objects[0];
            boolean alterBoolean = (boolean) objects[1];

            // Types 1 to 6 each map to one flag setter. For example, an event carrying {5, true}
            // calls setIsEnableEncryption(true); any other type number is ignored.
            if (alterType == 1) {//根据SY号搜索我
                mineInfoBean.setIsEnableSyNumberSearch(alterBoolean);
            } else if (alterType == 2) {//根据手机号搜索我
                mineInfoBean.setIsEnableMobileSearch(alterBoolean);
            } else if (alterType == 3) {//根据卡片搜索我
                mineInfoBean.setIsEnableCardSearch(alterBoolean);
            } else if (alterType == 4) {//根据二维码搜索我
                mineInfoBean.setIsEnableQrcodeSearch(alterBoolean);
            } else if (alterType == 5) {//加密
                mineInfoBean.setIsEnableEncryption(alterBoolean);
            } else if (alterType == 6) {//身份验证
                mineInfoBean.setIsIdentify(alterBoolean);
            }
        }
    }
}
