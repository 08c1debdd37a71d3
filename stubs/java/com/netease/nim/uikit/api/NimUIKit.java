/* Stand-in for the NetEase IM UIKit's NimUIKit: login and account, providers and observables over the
 * IM SDK stand-in, the chat screen's registries (view holders per attachment class, actions) and
 * the app's settings it keeps (OSS url, customer service id) (stubs/) */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NimUIKit {
    private static Context context;
    private static String account, ossUrl, customerServiceId;
    private static final UserInfoProvider users = new UserInfoProvider();
    private static final TeamProvider teams = new TeamProvider();
    private static final ContactProvider contacts = new ContactProvider();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new LinkedHashMap<>();
    private static SessionCustomization p2pCustomization, teamCustomization;
    private static java.util.function.Function<String, SessionCustomization> p2pCustomizations;

    private NimUIKit() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
        NimStore.get().resetClient();
    }

    public static Context getContext() {
        return context;
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo info, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> f = NIMClient.getService(AuthService.class).login(info);
        f.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                // The stub counts the data sync as completed as soon as login succeeds. In the
                // UIKit, the sync state comes from the SDK's login-sync status notices instead.
                LoginSyncDataStatusObserver.getInstance().onSyncCompleted(true);
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable e) {
                callback.onException(e);
            }
        });
        return f;
    }

    public static void logout() {
        account = null;
        LoginSyncDataStatusObserver.getInstance().onSyncCompleted(false);
        NIMClient.getService(AuthService.class).logout();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return users;
    }

    public static UserInfoProvider getUserInfoObservable() {
        return users;
    }

    public static TeamProvider getTeamProvider() {
        return teams;
    }

    public static TeamProvider getTeamChangedObservable() {
        return teams;
    }

    public static ContactProvider getContactProvider() {
        return contacts;
    }

    public static ContactProvider getContactChangedObservable() {
        return contacts;
    }

    public static String getOssUrl() {
        return ossUrl;
    }

    public static void setOssUrl(String url) {
        ossUrl = url;
    }

    public static String getCustomerServiceId() {
        return customerServiceId;
    }

    public static void setCustomerServiceId(String id) {
        customerServiceId = id;
    }

    /** Messages whose attachment is of this class (or a subclass) are shown by this view holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        holders.put(attach, holder);
    }

    public static Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> getMsgItemViewHolders() {
        return holders;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization c) {
        p2pCustomization = c;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization c) {
        teamCustomization = c;
    }

    public static SessionCustomization getCommonSessionCustomization(SessionTypeEnum type) {
        return type == SessionTypeEnum.Team ? teamCustomization : p2pCustomization;
    }

    /** Gives the customization of one P2P chat by its account (null: the common one). */
    public static void setP2PCustomizations(java.util.function.Function<String, SessionCustomization> f) {
        p2pCustomizations = f;
    }

    public static void startP2PSession(Context c, String account) {
        startChatting(c, account, SessionTypeEnum.P2P, p2pCustomizations == null ? null : p2pCustomizations.apply(account));
    }

    public static void startTeamSession(Context c, String tid) {
        startChatting(c, tid, SessionTypeEnum.Team, null);
    }

    /** Opens the chat screen; a null customization takes the common one of the session type. */
    public static void startChatting(Context c, String id, SessionTypeEnum type, SessionCustomization customization) {
        Intent i = new Intent(c, MessageActivity.class).putExtra(MessageActivity.EXTRA_ACCOUNT, id)
                .putExtra(MessageActivity.EXTRA_TYPE, type.getValue())
                .putExtra(MessageActivity.EXTRA_CUSTOMIZATION, customization);
        if (!(c instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
