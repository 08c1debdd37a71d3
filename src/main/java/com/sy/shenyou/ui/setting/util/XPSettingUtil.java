/*
 * Wraps the user-settings server calls and the logout flow for a screen. logout shows a
 * confirmation dialog, built on first use, whose onLeft handler calls HttpLogout. On a normal
 * reply HttpLogout runs exitLogin, which clears local user data, saved account and preferences,
 * signs out of the NIM kit and the wallet SDK, and can return to the login screen. The remaining
 * methods each forward one request through HttpCenter's user tool and pass the reply JSON to a
 * RequestCallBack. Most of them also pass failures to callback.error, after the listener's default
 * error handling.
 */
package com.sy.shenyou.ui.setting.util;

import android.content.Context;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.util.SharedAccount;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.utils.ActivitiesManager;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.change.DataConfig;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingErrorResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;
import com.sy.shenyou.widget.dialog.PublicNotTitleYesNoDialog;

import org.json.JSONObject;

public class XPSettingUtil extends XPBaseUtil {
    public XPSettingUtil(Context context) {
        super(context);
    }

    public void logout(String sessionId) {
        showLogoutDialog(sessionId);
    }

    /**
     * Built once on the first logout call and reused; its listener keeps the sessionId captured on
     * that first call, so later calls with another sessionId still log out the first one.
     */
    private PublicNotTitleYesNoDialog exitDialog;

    /**
     * 显示退出登录对话框
     */
    private void showLogoutDialog(final String sessionId) {
        //没有创建
        if (exitDialog == null) {
            //创建
            exitDialog = new PublicNotTitleYesNoDialog(getContext(), new PublicNotTitleYesNoDialog.OnPublicNotTitleListener() {
                @Override
                public void onLeft() {
                    // Passes true so a successful logout ends on the login screen; no callback is
                    // needed here.
                    HttpLogout(sessionId, true, null);
                }

                @Override
                public void onContent() {
                }

                @Override
                public void onRight() {
                }
            });
            //初始化
            exitDialog.setTextContent(getContext().getString(R.string.xpsetting_util_dialog_exit_content), getContext().getString(R.string.tv_confirm), getContext().getString(R.string.tv_cancel));
        }
        exitDialog.show();
    }

    public void HttpLogout(String sessionId, boolean isSkipLogin, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpLogout(sessionId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                // Local state is cleared only on a normal reply; on error only the default
                // handling runs, so the app stays logged in locally.
                exitLogin(isSkipLogin);
                if (requestCallBack != null) {
                    requestCallBack.success(resultJson);
                }
            }

            @Override
            public void error(int requestCode, JSONObject resultJson, Object[] objects) {
                super.error(requestCode, resultJson, objects);
            }
        });
    }

    /**
     * 退出登录
     * 清除用户数据、之前账户信息、所有混存、finish所有界面
     *
     * @param isSkipLogin 是否回到登录界面
     */
    public void exitLogin(boolean isSkipLogin) {
        //清除用户数据
        UserData.getInstance().clear();
        //删除之前账户信息
        SharedAccount.getInstance(getActivity()).delete();
        //删除所有混存
        Preferences.clear(XPSettingUtil.class.getSimpleName());
        // 退出云信账户
        NimUIKit.logout();
        // 注销钱包SDK
        WalletPay.Companion.getInstance().destroy();
        // When false, only local state is cleared and the activity stack is left as it is, so
        // navigation is up to the caller.
        if (isSkipLogin) {
            //回到登录界面
            IntentUtil.intentToActivity(getActivity(), DataConfig.LOGIN_CLASS);
            //finish所有Activity
            ActivitiesManager.getInstance().popAllActivityExceptOne(DataConfig.LOGIN_CLASS);
        }
    }

    /**
     * requestCallBack must not be null: both branches call it without a check.
     */
    public void httpBindCardInviteInfo(String sessionId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpBindCardInviteInfo(sessionId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                requestCallBack.success(resultJson);
            }

            @Override
            public void error(int requestCode, JSONObject resultJson, Object[] objects) {
                // The default error handling runs first, then the caller is told with the same
                // reply.
                super.error(requestCode, resultJson, objects);
                requestCallBack.error(resultJson);
            }
        });
    }

    // 设置搜索偏好
    public void httpUpdateUserSearch(String sessionId, int searchType, boolean isBind, String desc, final RequestCallBack requestCallBack) {
        // searchType, isBind and desc are forwarded unchanged; any range checks are left to the
        // server.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateUserSearch(sessionId, searchType, isBind, desc, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                requestCallBack.success(resultJson);
            }

            @Override
            public void error(int requestCode, JSONObject resultJson, Object[] objects) {
                super.error(requestCode, resultJson, objects);
                requestCallBack.error(resultJson);
            }
        });
    }

    // 更新声音设置
    public void httpUpdateUserSound(String sessionId, int type, boolean isOpen, final RequestCallBack requestCallBack) {
        // Same pattern as httpUpdateUserSearch: success and error both reach the callback, which
        // must not be null.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateUserSound(sessionId, type, isOpen, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                requestCallBack.success(resultJson);
            }

            @Override
            public void error(int requestCode, JSONObject resultJson, Object[] objects) {
                super.error(requestCode, resultJson, objects);
                requestCallBack.error(resultJson);
            }
        });
    }


    /**
     * page and size are forwarded as given, with no bounds checks here.
     */
    public void httpBindCardInviteList(String sessionId, int page, int size, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpBindCardInviteList(sessionId, page, size, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                requestCallBack.success(resultJson);
            }

            @Override
            public void error(int requestCode, JSONObject resultJson, Object[] objects) {
                super.error(requestCode, resultJson, objects);
                requestCallBack.error(resultJson);
            }
        });
    }

    /**
     * Type 9 is sent with this code request; a null callback is allowed, and on error only the
     * default handling runs, so the callback hears nothing.
     */
    public void httpGetCode(String mobile, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(mobile, 9,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                        if (requestCallBack != null && resultJson != null) {
                            requestCallBack.success(resultJson);
                        }
                    }
                });
    }

}
