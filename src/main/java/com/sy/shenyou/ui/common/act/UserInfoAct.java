/*
 * Shows one user's profile card: avatar, nickname or remark, a highlight for a special-number
 * flag, the account number and a sex icon. The launch bundle carries a FriendBean plus either a
 * userIdCode or a needLoad flag, which initData copies into fields. initViewAndUtil then picks a
 * path: fetch by code and draw only when the reply arrives, or draw the passed bean at once and
 * optionally refresh it by account id. initViewData is the single drawing routine and reads only
 * the friendBean field, so each path sets that field before calling it.
 */
package com.sy.shenyou.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;

import org.json.JSONObject;

public class UserInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @Override
    public void initNetLink() {

    }

    /**
     * Set from the launch bundle and replaced by a server reply; while it is null, initViewData
     * draws nothing.
     */
    private FriendBean friendBean;
    /**
     * When non-null, the profile is loaded by this code instead of by account id, and the bean
     * passed in is never drawn.
     */
    private String userIdCode;
    /**
     * False when the bundle has no needLoad entry, as with the two-argument actionStart, so no
     * request is made on that path.
     */
    private boolean needLoad;

    private XPRongIMUtil xpRongIMUtil;
    /**
     * Draws friendBean into the bound views and returns early when no bean is set yet.
     */
    private void initViewData(){
        if (friendBean==null){
            return;
        }
        GlideUtil.loadImageAppUrl(getActivity(),friendBean.getAvatar(), ivHead);
        // A non-empty remark wins over the nickname.
        if (TextUtils.isEmpty(friendBean.getRemark())){
            tvNickname.setText(friendBean.getNick());
        }else{
            tvNickname.setText(friendBean.getRemark());
        }
        // Resets to the plain look first, so the special-number styling appears only when the
        // extension turns it on.
        ivLiang.setVisibility(View.GONE);
        tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.color_black_333333));
        // Any failure here, such as no cached NIM user info or an extension that is not valid
        // JSON, is caught and leaves the plain look.
        try {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(friendBean.getUserAccid());
            Log.e("RecentViewHolder","userInfo.getExtension()="+info.getExtension());
            if (!TextUtils.isEmpty(info.getExtension())){
                JSONObject jsonObject = new JSONObject(info.getExtension());
                // optBoolean gives false for a missing key, so an extension of
                // {"isNiceNumbers":true} shows ivLiang and turns the name red, while {} keeps the
                // plain look.
                boolean isNiceNumbers = jsonObject.optBoolean("isNiceNumbers");
                int niceNumbersLevel = jsonObject.optInt("niceNumbersLevel");
                if (isNiceNumbers){
                    ivLiang.setVisibility(View.VISIBLE);
                    tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.colorFB4226));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null number shows the fallback string; an empty one is still passed through the format
        // string.
        tvAccount.setText(friendBean.getSyNumber()!=null?String.format(getResources().getString(R.string.friend_info_act_no2),friendBean.getSyNumber()):getString(R.string.friend_info_act_no3));
        // When the number is empty and the shown user is the logged-in NIM account, the number
        // stored in UserData for the current user is copied in and the text is redrawn.
        if (TextUtils.isEmpty(friendBean.getSyNumber())&&friendBean.getUserAccid().equals(NimUIKit.getAccount())){
            friendBean.setSyNumber(UserData.getInstance().getSyNumber());
            tvAccount.setText(friendBean.getSyNumber()!=null?String.format(getResources().getString(R.string.friend_info_act_no2),friendBean.getSyNumber()):getString(R.string.friend_info_act_no3));
        }
        // Sex 0 picks the man icon; any other value, e.g. 1 or 2, picks the girl icon.
        GlideUtil.loadImage(getActivity(),friendBean.getSex()==0? R.drawable.stran_icon_tab_man:R.drawable.stran_icon_tab_girl, ivSex);
    }
    /**
     * Holds the last reply from either user-data request.
     */
    private SelectFriendListBean friendDataBean;
    /**
     * Reads the userIdCode, needLoad and friendBean fields that initData fills from the bundle.
     */
    @Override
    public void initViewAndUtil() {
        xpRongIMUtil = new XPRongIMUtil(getActivity());
        if (userIdCode!=null){
            // The view is drawn only inside this callback, after friendBean has been replaced by
            // the reply's bean.
            xpRongIMUtil.httpUserDataByCode(userIdCode, new RequestCallBack() {
                @Override
                public void success(Object requestData) {
                    friendDataBean = (SelectFriendListBean)requestData;
                    friendBean = friendDataBean.getFriendBean();
                    initViewData();
                }
            });
        }else{
            // friendBean must be non-null here, since its account id is read before the request is
            // sent.
            if(needLoad)xpRongIMUtil.httpUserData(getSessionId(),friendBean.getUserAccid(), new RequestCallBack() {
                @Override
                public void success(Object requestData) {
                    friendDataBean = (SelectFriendListBean)requestData;
                    // The callback rewrites only the account text and the friendBean field; it
                    // does not call initViewData, so the other views keep what the immediate draw
                    // below produced.
                    tvAccount.setText(friendDataBean.getSyNumber()!=null?String.format(getResources().getString(R.string.friend_info_act_no2),friendDataBean.getSyNumber()):getString(R.string.friend_info_act_no3));
                    friendBean = friendDataBean.getFriendBean();
                    if (TextUtils.isEmpty(friendDataBean.getSyNumber())&& friendDataBean.getUserAccid().equals(NimUIKit.getAccount())){
                        friendDataBean.setSyNumber(UserData.getInstance().getSyNumber());
                        tvAccount.setText(friendDataBean.getSyNumber()!=null?String.format(getResources().getString(R.string.friend_info_act_no2),friendDataBean.getSyNumber()):getString(R.string.friend_info_act_no3));
                        friendBean = friendDataBean.getFriendBean();
                    }
                }
            });
            // Runs right after the request is sent, without waiting for it, so the screen first
            // shows the bean passed in.
            initViewData();
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "详细资料");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The keys read here must match those written by the actionStart overloads; a missing key
        // gives null or false.
        friendBean = savedInstanceState.getParcelable("friendBean");
        userIdCode = savedInstanceState.getString("userIdCode");
        needLoad = savedInstanceState.getBoolean("needLoad");
    }

    /**
     * Shows the given bean only, with no network request.
     */
    public static void actionStart(Context context,FriendBean friendBean){
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean",friendBean);
        IntentUtil.intentToActivity(context,UserInfoAct.class,bundle);
    }

    /**
     * With needLoad true, the account number is also refreshed from the server by the bean's
     * account id.
     */
    public static void actionStart(Context context,FriendBean friendBean,boolean needLoad){
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean",friendBean);
        bundle.putBoolean("needLoad",needLoad);
        IntentUtil.intentToActivity(context,UserInfoAct.class,bundle);
    }
    /**
     * Loads the profile by userIdCode; the friendBean passed here is stored but not drawn on this
     * path.
     */
    public static void actionStart(Context context,String userIdCode,FriendBean friendBean){
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean",friendBean);
        bundle.putString("userIdCode",userIdCode);
        IntentUtil.intentToActivity(context,UserInfoAct.class,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    /**
     * The photo entry opens MyPhotoAct with no user argument; the chat button never opens a chat
     * and only shows a toast.
     */
    @OnClick({R.id.btn_chat, R.id.tv_user_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_photo:
                MyPhotoAct.actionStart(getActivity());
                break;
            case R.id.btn_chat:
                showToast("不能和自己聊天");
                break;
            default:
                break;
        }
    }
}
