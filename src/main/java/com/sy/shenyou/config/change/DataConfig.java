/*
 * Holds app-wide feature flags, size and delay limits, third-party app keys and QR string prefixes
 * as constants, and drives the step after a successful sign-in. saveLoginInfo writes the account,
 * tokens and ids into Preferences. turnToMain then reads them back, fetches the user profile,
 * applies its sound and vibration settings to status-bar notifications, logs into the NimUIKit
 * session with the stored account and token, and opens either the profile-completion screen or the
 * main screen. turnToLogin opens LoginAct, which is also the one activity kept when the back stack
 * is cleared.
 */
package com.sy.shenyou.config.change;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.ActivitiesManager;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.config.preference.UserPreferences;
import com.sy.shenyou.ui.login.act.LoginAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.main.util.MineUtil;
import com.sy.shenyou.ui.mine.act.ImproveInformationAct;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

public class DataConfig {

    /**
     * Future of the most recent NimUIKit login started in turnToMain; each successful profile
     * fetch replaces it.
     */
    private static AbortableFuture<LoginInfo> loginRequest;

    /**
     * 是否显示
     */
    public static final boolean LOGIN_SHOW_GUIDE_VIEW = false;
    public static final boolean LOGIN_SHOW_START_VIEW = true;
    public static final boolean LOGIN_SHOW_ADVERTISING_VIEW = false;
    /**
     * 去掉引导页如果no
     */
    public static final boolean NOT_JUMP_OVER_LOGIN = true;

    /**
     * 是否缓存 用户信息，true=不用每次都登录
     */
    public static final boolean SAVE_USER_INFO = true;

    /**
     * 权限
     */
    public final static String[] LOGIN_ALL_PERMISSION = {
            permission.WRITE_EXTERNAL_STORAGE,
            permission.CAMERA,
    };


    /**
     * bugly
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * 友盟
     */
    public static final String UMENG_KEY = "YOUR_UMENG_KEY";


    /**
     * 默认自动检查更新
     */
    public static final boolean AUTO_CHECK_VERSION = true;

    /**
     * 是否使用内置更新(true:下载和安装);false:不使用内置更新,需再打开最新的APK进行安装
     */
    public static final boolean BUILT_IN_UPDATE = true;

    /* 屏幕分辩率ATUI */
    public static final int DESIGN_WIDTH_IN_PX = 360;

    /**
     * 缓存视频的最大大小：1GB
     */
    public static final long CACHE_VIDEO_MAX_SIZE = 1024 * 1024 * 1024;

    /**
     * 图片选择的最大大小：10MB
     */
    public static final int SELECT_IMAGE_MAX_SIZE = 10 * 1024 * 1024;

    /**
     * 视频选择的最大大小：5MB
     */
    public static final int SELECT_VIDEO_MAX_SIZE = 5 * 1024 * 1024;

    /**
     * 视频选择的最大长度
     */
    public static final int SELECT_VIDEO_MAX_LENGTH = 10000;

    /**
     * QQ开放联盟注册账号的参数
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";
    /**
     * 微信开放联盟注册账号的参数 1
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * 微博开放联盟注册账号的参数 1
     */
    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
    public static final String SINA_REDIRECT_URL = "http://sns.whalecloud.com";

    /**
     * 密码的最小长度
     */
    public static final int PSW_MIN_LENGTH = 6;

    /**
     * 文言交互模式：消息提醒-通知栏信息推送
     */
    public static final String QX_VIBRATE = "QX_Vibrate";
    public static final String QX_REDPACKAGE = "QX_RedPackage";
    public static final String QX_SOUND = "QX_Sound";
    public static final String RESULT_HUIFU = "huifuPay=";

    /**
     * The OLD_ and QR_CODE_ prefixes are plain strings ending in an equals sign; this class only
     * defines them and does no matching against them.
     */
    public static final String OLD_QR_CODE_TRANSFER = "zanliaozhuanzhangNo=";
    public static final String OLD_QR_CODE_PRIVATE = "zanliaoUserNo=";
    public static final String OLD_QR_CODE_GROUP = "zanliaoGroupNo=";

    public static final String QR_CODE_SHORTURL_DATA = "SD=";
    public static final String QR_CODE_TRANSFER = "zK=";
    public static final String QR_CODE_PRIVATE = "zU=";
    public static final String QR_CODE_GROUP = "zG=";
    public static final String QR_CODE_INVITE = "inviteCode=";

    /**
     * 3 * 60 * 1000 evaluates to 180000 and 60 * 1000 to 60000, and both fit in an int.
     */
    public static final int CHECK_VERSION_DELAY_TIME = 3 * 60 * 1000;
    public static final int CHECK_UNREAD_DELAY_TIME = 60 * 1000;

    /**
     * Raw Class value; turnToLogin starts it, and turnToMain keeps it as the only activity left
     * when isChangeLogin is true.
     */
    public static final Class LOGIN_CLASS = LoginAct.class;

    /**
     * Persists all five values only because SAVE_USER_INFO is true; if that flag were false the
     * call would store nothing, and turnToMain would log in with whatever account and token
     * Preferences already held.
     */
    public static void saveLoginInfo(String account, String userToken, String myToken,String customerServiceId,String walletId) {
        if (SAVE_USER_INFO) {
            Preferences.saveUserAccount(account);
            Preferences.saveUserToken(userToken);
            Preferences.saveMyToken(myToken);
            Preferences.saveCustomerServiceId(customerServiceId);
            Preferences.saveWalletId(walletId);
        }
    }

    public static final void turnToMain(final Context context, final boolean isChangeLogin) {
            // Pushed into NimUIKit from Preferences before the profile request, so the values
            // saved by saveLoginInfo must already be there.
            NimUIKit.setCustomerServiceId(Preferences.getCustomerServiceId());
           NimUIKit.setOssUrl(Preferences.getOssUrl());
            new MineUtil(context).requestUserInfo("DataConfig", new RequestCallBack() {
                @Override
                public void success(Object data) {
                    final MineInfoBean mineInfoBean = (MineInfoBean) data;
                    // The bean is stored on the MyRongIMUtil singleton first; the next lines read
                    // the sound and shock flags back from it.
                    MyRongIMUtil.getInstance(context).mineInfoBean=mineInfoBean;
                    //初始化消息通知(3)
                    StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
                    config.ring = MyRongIMUtil.getInstance(context).mineInfoBean.isEnableSound();
                    config.vibrate = MyRongIMUtil.getInstance(context).mineInfoBean.isEnableShock();
                    // Saved to UserPreferences and also applied to NIMClient, so the stored and
                    // the live notification settings match.
                    UserPreferences.setStatusConfig(config);
                    NIMClient.updateStatusBarNotificationConfig(config);
                    // Login runs only inside the profile success callback, and it takes the
                    // account and token from Preferences rather than from the bean, so
                    // saveLoginInfo has to be called before turnToMain for a fresh sign-in.
                    loginRequest = NimUIKit.login(new LoginInfo(Preferences.getUserAccount(), Preferences.getUserToken(), null, 0), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            Log.e("zxd", "NimUIKitloginRequestonSuccess");
                            DemoCache.setAccount(param.getAccount());
                            // TextUtils.isEmpty is true for both a null and an empty nick, so
                            // either case routes to ImproveInformationAct.
                            if (TextUtils.isEmpty(mineInfoBean.getNick())) {
                                if(isChangeLogin){
                                    // With isChangeLogin true, every activity except LoginAct is
                                    // popped before the next screen starts.
                                    ActivitiesManager.getInstance().popAllActivityExceptOne(LOGIN_CLASS);
                                }
                                ImproveInformationAct.actionStart(context);
                            } else {
                                // In the false branch context is cast to Activity, so callers
                                // passing false must pass an Activity; the empty-nick path above
                                // does not finish the current activity.
                                if(isChangeLogin){
                                    ActivitiesManager.getInstance().popAllActivityExceptOne(LOGIN_CLASS);
                                    Main2Act.actionStart(context, mineInfoBean);
                                }else{
                                    ((Activity)context).finish();
                                    Main2Act.actionStart(context, mineInfoBean);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            Toast.makeText(context, "账号或密码错误", Toast.LENGTH_SHORT).show();
                            Log.e("zxd", "NimUIKitloginRequestonFailed" + code);
                            // Stored preferences are cleared when the login is rejected, unlike
                            // onException below, which leaves them in place.
                            Preferences.clear("DataConfig");
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Log.e("zxd", "NimUIKitloginonException", exception);
                            Toast.makeText(context, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        }
                    });


                }

                @Override
                public void error(Object data) {
                    // Only delegates to the base callback, so when the profile request fails no
                    // login is attempted and no screen is opened.
                    super.error(data);

                }
            });
    }

    public static final void turnToLogin(final Context context) {
        // Opens the login screen through IntentUtil using LOGIN_CLASS.
        IntentUtil.intentToActivity(context, LOGIN_CLASS);
    }
}
