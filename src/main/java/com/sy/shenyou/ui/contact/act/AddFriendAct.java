/*
 * Lets the user look up another user by number and offers other ways to add friends. Text in
 * editSearch drives two paths. afterTextChanged runs on every edit and resets which panels are
 * shown. The callback registered through EditUtil.searchDelayed asks AddFriendUtil.requestUserByNo
 * for a user, then shows either the user row or the not-found panel. A found user is kept in
 * addFriendInfoBean so a click on the row can open AddFriendInfoAct with it, while the other
 * clicks open the own-code, contacts and scan screens, or chain two XPGroupModuleUtil requests to
 * build a link shared through ShareUtil.
 */
package com.sy.shenyou.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.util.ShareUtil;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.m_enum.QrcodeTypeEnum;
import com.sy.shenyou.ui.contact.util.AddFriendUtil;
import com.sy.shenyou.ui.message.act.AddressBookAct;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.act.MyQRcodeAct;
import com.sy.shenyou.ui.mine.act.ScanQRcodeAct;
import com.sy.shenyou.utils.GlideUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AddFriendAct extends MyTitleBarActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_not_result)
    TextView tvNotResult;
    @BindView(R.id.ll_not_result)
    RelativeLayout llNotResult;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_not_result_end)
    TextView tvNotResultEnd;
    @BindView(R.id.tv_qrcode_addfriend)
    TextView tvQrcodeAddfriend;
    @BindView(R.id.tv_phone_addfriend)
    TextView tvPhoneAddfriend;
    @BindView(R.id.tv_wx_addfriend)
    TextView tvWxAddfriend;
    @BindView(R.id.ll_my_qrcode)
    LinearLayout llMyQrcode;

    private AddFriendUtil addFriendUtil;

    /**
     * Last user returned by a successful search. Only the success path assigns it, so it keeps its
     * value after a later failed or empty search.
     */
    private AddFriendInfoBean addFriendInfoBean;
    /**
     * Query most recently handed to the search callback. Responses for any other query are ignored.
     */
    private String currentQuery;
    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * qrCode and shareLink hold the latest results of the two requests chained in the
     * tv_wx_addfriend click.
     */
    private String qrCode;
    private ShareUtil shareUtil;
    private String shareLink = "";

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        shareUtil = new ShareUtil(getActivity());

        addFriendUtil = new AddFriendUtil(getActivity());

        // The user row starts hidden, and only showUserInfoView makes it visible, after a
        // successful lookup.
        llUserInfo.setVisibility(View.GONE);

        xpGroupModuleUtil = new XPGroupModuleUtil(this);

        // initEdit runs last because its search callback calls addFriendUtil, which must already
        // exist.
        initEdit();
    }

    private void initEdit() {
        EditUtil.searchDelayed(editSearch, new EditUtil.SearchDelayedCallBack() {
            @Override
            public void searchDelayed(String s) {
                currentQuery = s;
                // An empty query sends no request and restores the default content area with no
                // user row, for example after the user deletes all the text.
                if (TextUtils.isEmpty(s)) {
                    llNotResult.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);

                    llUserInfo.setVisibility(View.GONE);
                    return;
                }
                // The query text is sent as it is. On success the response is cast to
                // AddFriendInfoBean, so any other type delivered here throws ClassCastException.
                addFriendUtil.requestUserByNo(s, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        if (!s.equals(currentQuery)) {
                            return;
                        }
                        addFriendInfoBean = (AddFriendInfoBean) obj;
                        showUserInfoView(addFriendInfoBean);

                    }

                    @Override
                    public void error(Object obj) {
                        super.error(obj);
                        if (!s.equals(currentQuery)) {
                            return;
                        }
                        // The not-found panel shows the searched text s and replaces the content
                        // area. The user row is hidden so that an earlier hit does not stay on
                        // screen.
                        tvNotResult.setText(s);

                        llNotResult.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);

                        llUserInfo.setVisibility(View.GONE);

                    }
                });
            }
        });
    }

    @OnTextChanged(value = R.id.edit_search,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // The text counts as empty when either TextUtils or StringUtil.isEmpty reports it so. In
        // that case the contact shortcuts come back and the user row hides.
        if (TextUtils.isEmpty(editSearch.getText()) ||
                StringUtil.isEmpty(String.valueOf(editSearch.getText()))) {
            llContact.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
        } else { //判定为编辑时所执行的代码
            llContact.setVisibility(View.GONE);
        }

        // Every edit clears the not-found panel and shows the content area, so an old no-result
        // view goes away as soon as the query changes. The search callback may then bring it back.
        llNotResult.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);

    }

    private void showUserInfoView(AddFriendInfoBean addFriendInfoBean) {
        // A null bean leaves the current panels as they are.
        if (addFriendInfoBean == null) {
            return;
        }
        llContent.setVisibility(View.VISIBLE);
        llUserInfo.setVisibility(View.VISIBLE);
        llNotResult.setVisibility(View.GONE);

        GlideUtil.loadImageAppUrl(getActivity(), addFriendInfoBean.getAvatar(), ivHead);
        tvName.setText(addFriendInfoBean.getNick());

        // The icon and name colour are reset to the plain style first because the same views serve
        // every search. Without this, a nice-number result would leave its icon and red name on
        // the next ordinary user.
        ivLiang.setVisibility(View.GONE);
        tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.color_333333));

        if (addFriendInfoBean.isNiceNumbers()) {
            ivLiang.setVisibility(View.VISIBLE);
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
        }

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "添加好友");
    }

    /**
     * Starts this screen with an empty Bundle. This class reads no extras from it.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AddFriendAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the layout is already attached.
        // ButterKnife.bind(this) builds AddFriendAct_ViewBinding on the window's decor view, which
        // fills the @BindView fields and registers the click and text handlers.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_user_info, R.id.tv_phone_addfriend, R.id.tv_qrcode_addfriend, R.id.tv_wx_addfriend, R.id.ll_my_qrcode})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_my_qrcode:
                MyQRcodeAct.actionStart(getActivity(), MyQRcodeAct.QR_CODE_TYPE_CARD);
                break;
            case R.id.tv_wx_addfriend:
                // The current account from NimUIKit is sent together with
                // QrcodeTypeEnum.USER_CODE's value as the code type.
                String account = NimUIKit.getAccount();

                // Two requests run in order. The first returns a QR code string, and the second
                // turns that string into a link, which is stored and shared to SHARE_MEDIA.WEIXIN
                // with a fixed title, logo and description. Only success is overridden in both
                // callbacks, so a failure at either step goes to RequestCallBack's own error
                // handling and nothing is shared.
                xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(), account, QrcodeTypeEnum.USER_CODE.getValue(), new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        qrCode = (String) obj;

                        xpGroupModuleUtil.httpGetHttpUrl(getSessionId(), qrCode, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                String shareLink = (String) obj;

                                // The local shareLink hides the field of the same name, so the
                                // qualified AddFriendAct.this is needed to store it.
                                AddFriendAct.this.shareLink = shareLink;

                                shareUtil.shareUrl(SHARE_MEDIA.WEIXIN, shareLink, "邀请您加入深友", R.drawable.share_logo, "针对社群电商、私域流量运营社群打造的社交软件");

                            }
                        });

                    }
                });
                break;
            case R.id.tv_phone_addfriend:
                AddressBookAct.actionStart(this);
                break;
            case R.id.tv_qrcode_addfriend:
                ScanQRcodeAct.actionStart(getActivity(), 0);
                break;
            case R.id.ll_user_info:
                // The row is only visible after a successful search. The check still stops a null
                // bean from being passed on.
                if (addFriendInfoBean != null) {
                    AddFriendInfoAct.actionStart(getActivity(), addFriendInfoBean);
                }
                break;
        }
    }
}
