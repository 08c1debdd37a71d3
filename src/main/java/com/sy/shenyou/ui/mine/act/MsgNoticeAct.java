/*
 * Lets the user switch message-notification options. The push switch goes straight to the NIM
 * MixPushService, and on success it also stores and applies the notification toggle. The other
 * four switches each send a type code from 1 to 4 to XPSettingUtil.httpUpdateUserSound. A
 * successful save writes the new value into the mineInfoBean held by the MyRongIMUtil singleton,
 * which is also where those switches read their starting state, and types 1 and 2 also rewrite the
 * NIM status bar config. A failed save flips the switch's selection back.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.widget.imageview.SwitchButton;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.preference.UserPreferences;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

/**
 * 功能描述: 消息通知
 **/
public class MsgNoticeAct extends MyTitleBarActivity {

    private static final String TAG = "MsgNoticeAct";
    @BindView(R.id.sb_switch) SwitchButton sbSwitch; //是否允许接收消息通知
    @BindView(R.id.sy_switch) SwitchButton sySwitch; //是否允许系统提示
    @BindView(R.id.zd_switch) SwitchButton zdSwitch; //是否允许震动
    @BindView(R.id.rp_switch) SwitchButton rpSwitch; //是否允许红包语音提示
    @BindView(R.id.wd_switch) SwitchButton wd_switch; //是否允许弹出提现窗口
    /**
     * Created in initViewAndUtil; httpUpdateUserSound calls through it, so it must be set before
     * any switch can be clicked.
     */
    XPSettingUtil xpSettingUtil;
    private SharedPreferencesTool sharedPreferencesUtil = null;


    @Override
    public void initViewAndUtil() {
        xpSettingUtil = new XPSettingUtil(this);
        //云信是否启用接收消息推送通知
        sbSwitch.setSelected(NIMClient.getService(MixPushService.class).isEnable());
        sbSwitch.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isSelect) {
                // isSelect is the requested state; sbSwitch is set to it only once the SDK
                // callback reports the outcome.
                setMessageNotify(isSelect);

            }
        });
        //是否允许系统提示
        if (MyRongIMUtil.getInstance(getActivity()).mineInfoBean.isEnableSound()) {
            sySwitch.setSelected(true);
        } else {
            sySwitch.setSelected(false);
        }
        sySwitch.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isSelect) {
                // Type codes: 1 sound, 2 vibration, 3 red-packet voice prompt, 4 withdrawal popup;
                // the same codes pick the branch in both callbacks of httpUpdateUserSound.
                httpUpdateUserSound(1, isSelect);
            }
        });
        //是否允许系统震动提示
        if (MyRongIMUtil.getInstance(getActivity()).mineInfoBean.isEnableShock()) {
            zdSwitch.setSelected(true);
        } else {
            zdSwitch.setSelected(false);
        }
        zdSwitch.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isSelect) {
                httpUpdateUserSound(2, isSelect);
            }
        });
        //红包语音提示
        rpSwitch.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isSelect) {
                httpUpdateUserSound(3, isSelect);
            }
        });
        //是否开启语音提示红包
        if (MyRongIMUtil.getInstance(getActivity()).mineInfoBean.isEnableRedSound()) {
            rpSwitch.setSelected(true);
        } else {
            rpSwitch.setSelected(false);
        }
        //是否允许弹出提现窗口
        if (MyRongIMUtil.getInstance(getActivity()).mineInfoBean.isEnableAllowWithdrawalPopWindow()) {
            wd_switch.setSelected(true);
        } else {
            wd_switch.setSelected(false);
        }
        wd_switch.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isSelect) {
                httpUpdateUserSound(4, isSelect);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    //修改系统提示，震动提示
    private void httpUpdateUserSound(final int type, final boolean selected) {
        // The session id, type and requested value go to the server; local state changes only in
        // success, so a failed request leaves the bean and the NIM config as they were.
        xpSettingUtil.httpUpdateUserSound(getSessionId(), type, selected, new RequestCallBack() {
            @Override
            public void success(Object o) {
                if (type == 1) {
                    MyRongIMUtil.getInstance(getActivity()).mineInfoBean.setEnableSound(selected);
                    // Reads the stored config, changes only ring, saves it back and hands it to
                    // NIMClient so the stored preference and the live SDK setting match.
                    StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
                    config.ring = selected;
                    UserPreferences.setStatusConfig(config);
                    // 更新配置
                    NIMClient.updateStatusBarNotificationConfig(config);
                } else if (type == 2) {
                    MyRongIMUtil.getInstance(getActivity()).mineInfoBean.setEnableShock(selected);
                    StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
                    config.vibrate = selected;
                    UserPreferences.setStatusConfig(config);
                    // 更新配置
                    NIMClient.updateStatusBarNotificationConfig(config);
                } else if (type == 3) {
                    // Types 3 and 4 have no NIM setting; only the in-memory bean is updated.
                    MyRongIMUtil.getInstance(getActivity()).mineInfoBean.setEnableRedSound(selected);
                } else if (type == 4) {
                    MyRongIMUtil.getInstance(getActivity()).mineInfoBean.setEnableAllowWithdrawalPopWindow(selected);
                }

            }

            @Override
            public void error(Object o) {
                // Nothing was stored, so the matching switch is inverted to move it away from the
                // value that failed to save.
                if (type == 1) {
                    //设置系统提示视图
                    sySwitch.setSelected(!sySwitch.isSelected());
                } else if (type == 2) {
                    //设置震动提示
                    zdSwitch.setSelected(!zdSwitch.isSelected());
                } else if (type == 3) {
                    //语音提示
                    rpSwitch.setSelected(!rpSwitch.isSelected());
                } else if (type == 4) {
                    wd_switch.setSelected(!wd_switch.isSelected());
                }
            }
        });
    }

    private void setMessageNotify(final boolean checkState) {
        // The SDK call is asynchronous; sbSwitch is set only from inside these callbacks.
        NIMClient.getService(MixPushService.class).enable(checkState).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                sbSwitch.setSelected(checkState);
                setToggleNotification(checkState);
            }

            @Override
            public void onFailed(int code) {
                int result = 0;
                // Defaults to showing the opposite of the request; code 2 then overrides this and
                // is handled like a success, e.g. a request to enable that fails with 2 still ends
                // selected and applies the toggle.
                sbSwitch.setSelected(!checkState);
                if (code == 2) {
                    sbSwitch.setSelected(checkState);
                    setToggleNotification(checkState);
                } else if (code == 416) {
                    // Code 416 gets its own too-frequent message; every other code except 2 gets
                    // the generic update-failed toast.
                    result = R.string.operation_too_frequent;
                    ToastHelper.showToast(MsgNoticeAct.this, result);
                } else {
                    result = R.string.user_info_update_failed;
                    ToastHelper.showToast(MsgNoticeAct.this, result);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception gets the same rollback and generic toast as a failure code.
                sbSwitch.setSelected(!checkState);
                ToastHelper.showToast(MsgNoticeAct.this, R.string.user_info_update_failed);
            }
        });
    }

    /**
     * Stores the preference first and then toggles the SDK; any exception is printed and
     * swallowed, so the stored flag can already be changed when toggleNotification throws.
     */
    private void setToggleNotification(boolean checkState) {
        try {
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNotificationToggle(boolean checkState) {
        UserPreferences.setNotificationToggle(checkState);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.msgnotice_act_title));
    }

    /**
     * Opens this screen with an empty Bundle; it reads no arguments.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MsgNoticeAct.class, new
                Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the switch fields through MsgNoticeAct_ViewBinding; every switch access in this
        // class depends on this having run.
        ButterKnife.bind(this);
    }
}
