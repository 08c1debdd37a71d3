package com.sy.shenyou.utils.rongIM;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.peltero.saas.MtService;
import com.peltero.saas.ServiceResultListener;
import com.peltero.saas.VerifyService;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.FaceBehaveType;
import com.sy.api.util.FaceAuthCallBack;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.bean.MyEmoticonBean;
import com.sy.shenyou.bean.MyRemarksBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.database.MyRongUserInfoManager;
import com.sy.shenyou.ui.mine.util.StarUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide IM helper and the state it keeps for the logged-in user: the profile
 * (mineInfoBean), the friend list, the remarks given to people, the saved stickers and the group
 * being looked at. Names shown for an account are its remark, else its nick. It also runs the
 * face (and phone) verification that wallet actions ask for.
 */
public class MyRongIMUtil {
    private static MyRongIMUtil instance;
    private Context context;
    public MineInfoBean mineInfoBean;
    private final List<SelectFriendListBean> friendList = new ArrayList<>();
    private final Map<String, String> remarks = new HashMap<>();
    private final List<MyEmoticonBean> emojiList = new ArrayList<>();
    private GroupDetailsBean groupDetailsBean;
    private String loadedFor = "";
    private int friendRequests;
    private int remarkRequests;
    private int emojiRequests;
    /** Friends made or lost while signed in, on either side, reload the friend list. */
    private final ContactChangedObserver friendChanges = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshFriendList(null);
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshFriendList(null);
        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {
        }
    };

    /**
     * The first call from a screen (after each sign-in) drops the last account's friends and remarks and
     * loads the friend list, remarks and stickers; a landed friend list or remark list posts NEW_REFRESH_FRIEND_LIST.
     */
    public static synchronized MyRongIMUtil getInstance(Context context) {
        if (instance == null) instance = new MyRongIMUtil();
        if (context != null) instance.context = context;
        if (context instanceof Activity && !TextUtils.equals(instance.loadedFor, UserData.getInstance().getSessionId())) instance.refreshAll();
        return instance;
    }

    private void refreshAll() {
        loadedFor = UserData.getInstance().getSessionId();
        synchronized (friendList) {
            friendList.clear();
        }
        synchronized (remarks) {
            remarks.clear();
        }
        NimUIKit.getContactChangedObservable().registerObserver(friendChanges, true);
        try {
            refreshFriendList(null);
            refreshFansRemarksList(null);
            refreshMyEmoji(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshFriendList(final RequestCallBack callBack) {
        final int request = ++friendRequests;
        new XPRongIMUtil(context).httpAddressList(UserData.getInstance().getSessionId(), "", new RequestCallBack() {
            @Override
            public void success(Object data) {
                if (request != friendRequests) return; // a later request (or sign-in) answers instead
                synchronized (friendList) {
                    friendList.clear();
                    friendList.addAll((List<SelectFriendListBean>) data);
                }
                MyRongUserInfoManager.getInstance().insertAllFriendBean((List<SelectFriendListBean>) data);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.NEW_REFRESH_FRIEND_LIST));
                if (callBack != null) callBack.success(data);
            }
        });
    }

    /** A copy of the friend list. */
    public List<SelectFriendListBean> newGetFriendList() {
        synchronized (friendList) {
            return new ArrayList<>(friendList);
        }
    }

    /** Friends whose shown name, nick or number contains the keyword (all for an empty one). */
    public List<SelectFriendListBean> getFriendListBySearch(String keyword) {
        List<SelectFriendListBean> list = new ArrayList<>();
        for (SelectFriendListBean b : newGetFriendList()) {
            if (TextUtils.isEmpty(keyword) || contains(getUserShowName(b.getUserAccid()), keyword)
                    || contains(b.getNick(), keyword) || contains(b.getSyNumber(), keyword)) list.add(b);
        }
        return list;
    }

    private static boolean contains(String s, String k) {
        return s != null && s.contains(k);
    }

    private SelectFriendListBean friend(String accid) {
        for (SelectFriendListBean b : newGetFriendList()) if (TextUtils.equals(b.getUserAccid(), accid)) return b;
        return null;
    }

    /** Sets whether the friend's posts are shown to me (open 1) after a change on the server. */
    public void updateFriendOpen2(String accid, int open) {
        SelectFriendListBean b = friend(accid);
        if (b != null) b.setIsViewFansDynamic(open == 1);
    }

    public void refreshFansRemarksList(final RequestCallBack callBack) {
        final int request = ++remarkRequests;
        new StarUtil(context).refreshFansRemarksList(1, 1000, new RequestCallBack() {
            @Override
            public void success(Object data) {
                if (request != remarkRequests) return; // a later request (or sign-in) answers instead
                synchronized (remarks) {
                    remarks.clear();
                    for (MyRemarksBean b : (List<MyRemarksBean>) data) remarks.put(b.getUserAccid(), b.getRemark());
                }
                EventBus.getDefault().post(new MessageEvent(MessageEvent.NEW_REFRESH_FRIEND_LIST));
                if (callBack != null) callBack.success(data);
            }
        });
    }

    /** The remark I gave this account, null when none. */
    public String getRemarks(String accid) {
        synchronized (remarks) {
            return remarks.get(accid);
        }
    }

    /** Remark, else friend nick, else the IM nick, else the account itself. */
    public String getUserShowName(String accid) {
        String name = getRemarks(accid);
        if (TextUtils.isEmpty(name)) {
            SelectFriendListBean b = friend(accid);
            if (b != null) name = b.getNick();
        }
        if (TextUtils.isEmpty(name)) {
            com.sy.shenyou.bean.FriendBean c = MyRongUserInfoManager.getInstance().getFriendBean(accid);
            if (c != null) name = c.getNick();
        }
        if (TextUtils.isEmpty(name)) {
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(accid);
            if (info != null) name = info.getName();
        }
        return TextUtils.isEmpty(name) ? accid : name;
    }

    public void getUserShowNameAsync(String accid, TextView tv) {
        getUserShowNameAsync(accid, tv, "%s");
    }

    /** Shows the name in format (with %s), fetching the IM user first when it is not known yet. */
    public void getUserShowNameAsync(final String accid, final TextView tv, final String format) {
        if (NimUIKit.getUserInfoProvider().getUserInfo(accid) != null || friend(accid) != null || getRemarks(accid) != null) {
            tv.setText(String.format(format, getUserShowName(accid)));
            return;
        }
        NimUIKit.getUserInfoProvider().getUserInfoAsync(accid, (success, result, code) ->
                tv.post(() -> tv.setText(String.format(format, getUserShowName(accid)))));
    }

    public void setUserIcon(Context context, String accid, ImageView iv) {
        String avatar = null;
        SelectFriendListBean b = friend(accid);
        if (b != null) avatar = b.getAvatar();
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(accid);
        if (TextUtils.isEmpty(avatar) && info != null) avatar = info.getAvatar();
        GlideUtil.loadImageAppUrl(context, avatar, iv);
    }

    public void setCircleImageViewUserIcon(Context context, String accid, ImageView iv) {
        setUserIcon(context, accid, iv);
    }

    public List<MyEmoticonBean> getMyEmojiList() {
        synchronized (emojiList) {
            return new ArrayList<>(emojiList);
        }
    }

    public void refreshMyEmoji(final RequestCallBack callBack) {
        final int request = ++emojiRequests;
        new StarUtil(context).httpEmojiList(1, 1000, new RequestCallBack() {
            @Override
            public void success(Object data) {
                if (request != emojiRequests) return; // a later request (or sign-in) answers instead
                synchronized (emojiList) {
                    emojiList.clear();
                    emojiList.addAll((List<MyEmoticonBean>) data);
                }
                if (callBack != null) callBack.success(data);
            }
        });
    }

    public GroupDetailsBean getGroupDetailsBean() {
        return groupDetailsBean;
    }

    public void setGroupDetailsBean(GroupDetailsBean groupDetailsBean) {
        this.groupDetailsBean = groupDetailsBean;
    }

    /** My nick in a group changed: the saved member list of the group follows. */
    public void updateGroupUserListUserGroupNick(String groupId, String accid, String groupNick) {
        for (GroupUsersBean b : MyRongUserInfoManager.getInstance().getGroupUserBeanList(groupId)) {
            if (TextUtils.equals(b.getUserId(), accid)) {
                b.setGroupNick(groupNick);
                MyRongUserInfoManager.getInstance().updateGroupUserBean(groupId, b);
            }
        }
        if (groupDetailsBean != null && TextUtils.equals(groupDetailsBean.getTid(), groupId)) groupDetailsBean.setGroupNick(groupNick);
    }

    /** Whether red packets play a sound (the user's setting). */
    public boolean getRedPacketSoundStatus() {
        return mineInfoBean == null || mineInfoBean.isEnableRedSound();
    }

    public void httpRequestCustomerAutoReply(String token, String content, RequestCallBack callBack) {
        new XPRongIMUtil(context).httpRequestCustomerAutoReply(token, content, callBack);
    }

    /** Live face check against the real name and id card, then the phone check: (faceToken, phoneToken). */
    public void realNameFaceAuth(String realName, String idCard, String reqNo, String eigenvalue, FaceAuthCallBack callBack) {
        Map<String, String> params = faceParams(reqNo, eigenvalue);
        params.put("name", realName);
        params.put("idCardNo", idCard);
        mtService().realNamePersonAuth(FaceBehaveType.TYPE_LIVE, params, phoneAfterFace(reqNo, callBack));
    }

    /** Live face check that it is the same person as before, then the phone check. */
    public void sameFaceAuth(String reqNo, String eigenvalue, FaceAuthCallBack callBack) {
        mtService().samePersonAuth(FaceBehaveType.TYPE_LIVE, faceParams(reqNo, eigenvalue), phoneAfterFace(reqNo, callBack));
    }

    private Map<String, String> faceParams(String reqNo, String eigenvalue) {
        Map<String, String> params = new HashMap<>();
        params.put("reqNo", reqNo);
        params.put("eigenvalue", eigenvalue);
        params.put("userId", NimUIKit.getAccount());
        return params;
    }

    private MtService mtService() {
        return MtService.init((Activity) context, "YOUR_FACE_LICENSE_ID", "YOUR_CUS_NO", "YOUR_CUS_KEY", "YOUR_MERCHANT_ID");
    }

    private ServiceResultListener phoneAfterFace(final String reqNo, final FaceAuthCallBack callBack) {
        return listener(faceToken -> {
            Map<String, String> params = new HashMap<>();
            params.put("reqNo", reqNo);
            params.put("phone", UserData.getInstance().getMobile());
            VerifyService.init((Activity) context, "YOUR_CUS_NO", "YOUR_CUS_KEY", "YOUR_MERCHANT_ID")
                    .authPhone(params, listener(phoneToken -> callBack.success(faceToken, phoneToken)));
        });
    }

    private interface OnToken {
        void on(String token);
    }

    private ServiceResultListener listener(final OnToken onToken) {
        return new ServiceResultListener() {
            @Override
            public void success(String token) {
                onToken.on(token);
            }

            @Override
            public void fail(AuthErrorType type, String errorCode, String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
