/*
 * Account settings hub that routes taps on its rows to other screens, clears the cache, or logs
 * out. A MineInfoBean arrives through the launch bundle under the key "mineInfoBean". It is passed
 * on to the universal and privacy settings screens. ALTER_SEARCH events write search and privacy
 * flags back into that same bean, keeping it in step with changes made elsewhere. Clearing the
 * cache uses a confirmation dialog, then a loading indicator, a one-second delay and a success
 * tip. Both dialogs are built once and reused.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.utils.DataCleanManager;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.common.act.ProtocolAct;
import com.sy.shenyou.ui.setting.act.PrivacyAct;
import com.sy.shenyou.ui.setting.act.SubmitSuggestAct;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.ui.shop.act.CustomerServiceWebViewAct;
import com.sy.shenyou.widget.dialog.TipItemDialog;

/**
 * @Descriptio 账号设置
 */
public class AccountSettingAct extends MyTitleBarActivity {

    /**
     * Created in initViewAndUtil and used only by the logout branch.
     */
    private XPSettingUtil xpSettingUtil;
    /**
     * Read from the launch data in initData, handed to two child screens, and updated by
     * ALTER_SEARCH events.
     */
    private MineInfoBean mineInfoBean;
    /**
     * Both dialogs are created on first use and kept for later shows.
     */
    private MySpecificDialog clearCacheDialog;
    private TipItemDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key matches the one actionStart writes, so this reads the bean placed in the launch
        // bundle.
        mineInfoBean = savedInstanceState.getParcelable("mineInfoBean");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        xpSettingUtil = new XPSettingUtil(this);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.accountsetting_act_title));
    }


    public static void actionStart(Context mContext, MineInfoBean mineInfoBean) {
        Bundle bundle = new Bundle();
        // Stored as a Parcelable, so MineInfoBean must implement Parcelable.
        bundle.putParcelable("mineInfoBean", mineInfoBean);
        IntentUtil.intentToActivity(mContext, AccountSettingAct.class, bundle);
    }


    /**
     * Every view listed here routes to onViewClicked; the switch then picks the action by the
     * view's id.
     */
    @OnClick({2131297787, 2131298016, 2131297953, 2131297935, 2131297778, 2131297782, 2131297775, 2131297882,
            2131298018, 2131298080, 2131297900, 2131298132, 2131297822})
    public void onViewClicked(View view) {
        // An id without a case falls through with no action.
        switch (view.getId()) {
            case R.id.tv_address_management:
                AddressManagementAct.actionStart(getActivity());
                break;
            case R.id.tv_universally:
                //通用设置
                UniversalSettingAct.actionStart(getActivity(), mineInfoBean);
                break;
            case R.id.tv_privacy:
                //隐私设置
                PrivacyAct.actionStart(getActivity(), mineInfoBean);
                break;
            case R.id.tv_msg_notice:
                //消息通知
                MsgNoticeAct.actionStart(getActivity());
                break;
            case R.id.tv_clear_cache:
                //清理缓存
                showClearCacheDialog();
                break;
            case R.id.tv_about:
                //关于我们
                AboutAppAct.actionStart(getApplication());
                break;
            case R.id.tv_feedback:
                //意见反馈
                SubmitSuggestAct.actionStart(getActivity());
                break;
            case R.id.tv_logout:
                //退出登录
                xpSettingUtil.logout(getSessionId());
                break;
            case R.id.tv_alter_psw:
                //支付密码
                SetPayPswAllAct.actionStart(getActivity(), getString(R.string.accountsetting_act_set_pay_psw));
                break;
            case R.id.tv_account_safety:
                //账号与安全
                AccountAndSecurityAct.actionStart(getActivity());
                break;
            case R.id.tv_chat_background: //聊天背景
                ChatBackgroundAct.actionStart(getActivity());
                break;
            case R.id.tv_change_login_user: //切换登录用户
                ChangeLoginUserAct.actionStart(getActivity());
                break;
            case R.id.tv_group_send_msg: //群发消息
                GroupSendAct.actionStart(getActivity());
                break;
            case R.id.tv_service: //客户服务
                CustomerServiceWebViewAct.actionStart(getActivity());
                break;
            case R.id.tv_protocol: //协议
                // The protocol screen is opened with the argument 8.
                ProtocolAct.actionStart(getActivity(), 8);
                break;
            case R.id.tv_font_size:
                FontSizeSettingAct.actionStart(getActivity());
                break;
        }
    }

    private void showClearCacheDialog() {
        // The dialog and its callback are built once; later taps only show it again.
        if (clearCacheDialog == null) {
            clearCacheDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.accountsetting_act_is_clear))
                    .strLeft(getString(R.string.accountsetting_act_confirm))
                    .strRight(getString(R.string.accountsetting_act_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            // The dialog is dismissed first so it is gone before the loading
                            // indicator appears.
                            dialog.dismiss();
                            //清除缓存
                            showLoading();
                            // The hide-and-tip step is posted for one second after the tap; it
                            // does not depend on whether clearAllCache succeeds.
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hiddenLoading();
                                    showTipDialog();
                                }
                            }, 1000);
                            // The cache is cleared right after the delayed step is posted, in the
                            // same callback.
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

    private void showTipDialog() {
        // The tip dialog and its success text are set once and reused on each clear.
        if (tipDialog == null) {
            tipDialog = new TipItemDialog(getActivity());
            tipDialog.setText(getString(R.string.accountsetting_act_clear_succeed));
        }
        tipDialog.show();
    }


    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // The message array holds the changed row as an int at index 0 and its new state as a
        // boolean at index 1; other types make the casts throw.
        if (messageEvent.getId() == MessageEvent.ALTER_SEARCH) {
            int position = (int) messageEvent.getMessage()[0];
            boolean searchStatus = (boolean) messageEvent.getMessage()[1];
            // Positions 1 to 6 each select one flag. For example, [2, true] calls
            // setIsEnableMobileSearch(true). Any other position is ignored.
            if (position == 1) {
                mineInfoBean.setIsEnableSyNumberSearch(searchStatus);
            } else if (position == 2) { //手机号搜索
                mineInfoBean.setIsEnableMobileSearch(searchStatus);
            } else if (position == 3) {
                mineInfoBean.setIsEnableCardSearch(searchStatus);
            } else if (position == 4) { //二维码搜索
                mineInfoBean.setIsEnableQrcodeSearch(searchStatus);
            } else if (position == 5) {
                mineInfoBean.setIsEnableEncryption(searchStatus);
            } else if (position == 6) {
                mineInfoBean.setIsIdentify(searchStatus);
            }
        }
    }
}
