/*
 * Shows the accounts saved on this device as a list whose rows can each be removed or used to
 * switch the login. initViewAndUtil loads the saved accounts into loginUserlist, and
 * initRecyclerView hands that same list object to the adapter, so a removal from the list followed
 * by a notify updates the screen. Switching ends the current session through XPSettingUtil and
 * then logs in with the row's stored number and password through XPLoginUtil. The current account
 * is found by comparing Preferences.getUserAccount() with each row's accid. A footer button opens
 * the login screen to add another account.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.FileUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.tools.utils.SystemUtil;
import com.sy.core.common.widget.adapter.listadapter.MyAdapter;
import com.sy.core.common.widget.adapter.viewholder.NewViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.LoginUserBean;
import com.sy.shenyou.bean.TopicBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.database.MyRongLoginUserInfoManager;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.login.act.LoginAct;
import com.sy.shenyou.ui.login.util.XPLoginUtil;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.ZXDRefreshLoadUtil;
import com.sy.shenyou.widget.SlideRecyclerView;
import com.sy.shenyou.widget.dialog.ChangeAlbumCoverDialog;
import com.sy.shenyou.widget.dialog.ReleaseDynamicsDialog;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class ChangeLoginUserAct extends MyTitleBarActivity {
    CircleImageView ivHead;
    TextView tvName;

    @BindView(R.id.recyclerView_content)
    SlideRecyclerView recyclerViewContent;
    ImageView ivBg;

    private ZXDRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;

    /**
     * Compared against requestCode in onActivityResult; only this code is checked there.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;//相册-选择照片(单选)
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;//相册-选择视频（单选）

    private ReleaseDynamicsDialog releaseDynamicsDialog;//发布动态弹窗


    private ChangeAlbumCoverDialog singleLineDialog;//单行输入提示框
    private String imgUrl;
    private MySpecificDialog delDialog;//提示：删除照片
    private XPLoginUtil xpLoginUtil;

    /**
     * Built once in initRecyclerView; its row listeners call notifyDataSetChanged on it after a
     * removal.
     */
    private MyAdapter<LoginUserBean> newAdapter;

    /**
     * Replaced in initViewAndUtil before the adapter is created. The adapter keeps this list
     * object, so the assignment must come first or the adapter would keep showing the initial
     * empty list.
     */
    private List<LoginUserBean> loginUserlist = new ArrayList<>();

    @Override
    public void initViewAndUtil() {

        setTitleBarBackgroundColor(R.color.white);
        setStatusBarColor(R.color.white);

        xpLoginUtil = new XPLoginUtil(this);


        // The list comes from the local saved-login store. Removing a row below removes the
        // account from the store as well.
        loginUserlist = MyRongLoginUserInfoManager.getInstance().getAllLoginUserBean();

        // Must run after loginUserlist is assigned, for the reason given on that field.
        initRecyclerView();
    }

    private void initRecyclerView() {
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent)
                .canScroll(true);
        builder.build().linearLayoutMgr();

        newAdapter = new MyAdapter<LoginUserBean>(getActivity(), R.layout.item_select_login_user, loginUserlist) {
            @Override
            public void convert(NewViewHolder holder, final LoginUserBean loginUserBean, int position) {
                //名字
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                String name = loginUserBean.getNick();
                // Names longer than 10 characters are cut to their first 9. A 12-character nick
                // shows 9 characters, while a nick of exactly 10 is kept whole.
                if (name.length() > 10) {
                    name = name.substring(0, 9);
                }
                // The row reads as the name followed by the number, passed through
                // StringUtil.hideMobile, in parentheses.
                tvName.setText(name + "(" + StringUtil.hideMobile(loginUserBean.getSyNumber()) + ")");
                //头像
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                GlideUtil.loadImageAppUrl(getActivity(), loginUserBean.getAvatar(), ivHead);
                //移除
                final TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MySpecificDialog.Builder(getActivity())
                                .strTitle(getString(R.string.dialog_title_warm_prompt))
                                .strMessage("确定删除该账号？")
                                .strLeft(getString(R.string.text_affirm))
                                .strRight(getString(R.string.tv_cancel))
                                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {

                                    @Override
                                    public void onLeftBtnFun(Dialog dialog) {
                                        // The account is deleted from the persistent store by
                                        // accid, then from the in-memory list by the position
                                        // captured when this row was bound.
                                        MyRongLoginUserInfoManager.getInstance().deleteLoginUserBean(loginUserBean.getAccid());
                                        loginUserlist.remove(position);

                                        // A full rebind refreshes every visible row, so each
                                        // delete listener captures its row's new position after
                                        // the shift.
                                        newAdapter.notifyDataSetChanged();

                                        recyclerViewContent.closeMenu();

                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRightBtnFun(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .buildDialog()
                                .show();
                    }
                });
                //切换
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

                // The row of the account now logged in gets the selected icon; every other row
                // gets the unselected one.
                if (Preferences.getUserAccount().equals(loginUserBean.getAccid())) {
                    GlideUtil.loadImage(getActivity(), R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(getActivity(), R.drawable.xx_unsel, ivSelect);
                }


                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the account that is already logged in does nothing and shows no
                        // dialog.
                        if (Preferences.getUserAccount().equals(loginUserBean.getAccid())) {
                            return;
                        }
                        new MySpecificDialog.Builder(getActivity())
                                .strTitle(getString(R.string.dialog_title_warm_prompt))
                                .strMessage("确定登录当前账号？")
                                .strLeft(getString(R.string.text_affirm))
                                .strRight(getString(R.string.tv_cancel))
                                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {

                                    @Override
                                    public void onLeftBtnFun(Dialog dialog) {
                                        //先退出当前账号
                                        XPSettingUtil xpSettingUtil = new XPSettingUtil(getActivity());
                                        // The current session is ended before the login request
                                        // starts, so the selected account is logged in only after
                                        // the old one is logged out.
                                        xpSettingUtil.exitLogin(false);

                                        //用所选账号登录
                                        xpLoginUtil.httpLogin(loginUserBean.getSyNumber(), loginUserBean.getPassword(), SystemUtil.getApplicationId(ChangeLoginUserAct.this), null, true);

                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRightBtnFun(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .buildDialog()
                                .show();
                    }
                });

            }
        };

        View viewheader = getHeaderView();
        Log.e("dev", "viewview=" + viewheader);
        // The header and footer are attached before setAdapter.
        newAdapter.setmHeaderView(viewheader);

        //设置FooterView
        View viewfooter = getFooterView();
        newAdapter.setmFooterView(viewfooter);

        recyclerViewContent.setAdapter(newAdapter);
    }

    //headerview
    private View getHeaderView() {
        // Inflated with a null parent, so layout parameters on the XML root are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_select_login_user, null);

        return view;
    }
    //footerview

    private View getFooterView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer_select_login_user, null);
        TextView tvChangeLogin = (TextView) view.findViewById(R.id.tv_change_login);
        tvChangeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen so that another account can be added.
                LoginAct.actionStart(getActivity(), true);
            }
        });
        return view;
    }


    /**
     * 跳转到用户信息页面
     */
    private void intoUserInfoPage(TopicBean data) {
        // The topic author's accid is compared with the account logged into NimUIKit. Both
        // branches build the same FriendBean, with the nick also used as the remark. Only the
        // target screen differs: UserInfoAct for the user's own profile and FriendInfoAct for
        // anyone else.
        if (data.getUserAccid().equals(NimUIKit.getAccount())) {//自己
            FriendBean bean = new FriendBean();
            bean.setNick(data.getNick());
            bean.setAvatar(data.getAvatar().toString());
            bean.setUserAccid(data.getUserAccid());
            bean.setRemark(data.getNick());
            bean.setIsmutual(data.isIsmutual());
            bean.setFocus(data.isFocus());
            UserInfoAct.actionStart(getActivity(), bean, true);
        } else {//好友
            FriendBean bean = new FriendBean();
            bean.setNick(data.getNick());
            bean.setAvatar(data.getAvatar().toString());
            bean.setUserAccid(data.getUserAccid());
            bean.setRemark(data.getNick());
            bean.setIsmutual(data.isIsmutual());
            bean.setFocus(data.isFocus());
            FriendInfoAct.actionStart(getActivity(), bean, true);
        }
    }

    private void topicZan(TopicBean topicBean) {
        if (topicBean == null) {
            return;
        }
    }

    private void showDelDialog() {
        // Built on the first call and reused afterwards. Both buttons only dismiss it.
        if (delDialog == null) {
            delDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.myphoto_act_dialog_del_content))
                    .strLeft(getString(R.string.text_affirm))
                    .strRight(getString(R.string.tv_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {

                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog();
        }
        delDialog.show();
    }


    @Override
    protected void initSetting() {
        super.initSetting();
        setFloatTitle(false);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_change_login_user;
    }

    @Override
    protected void initTitle() {
        setTitleBarBackgroundColor(R.color.white);
        setStatusBarColor(R.color.white);
        // Sets the page title. The right side of the title bar opens the release dialog.
        setTitle(true, getResources().getString(R.string.text_change_login_user_title));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReleaseDynamicsDialog();
            }
        });
    }

    /**
     * 发布弹窗
     */
    private void showReleaseDynamicsDialog() {
        // Created and given its listener on the first call only; later calls just show the same
        // instance.
        if (releaseDynamicsDialog == null) {
            releaseDynamicsDialog = new ReleaseDynamicsDialog(getActivity());
            releaseDynamicsDialog.setReleaseDynamicsListener(new ReleaseDynamicsDialog.ReleaseDynamicsListener() {

                @Override
                public void text() {

                }

                @Override
                public void choosePhoto() {

                }

                @Override
                public void takePhoto() {

                }
            });
        }
        releaseDynamicsDialog.show();
    }


    public static void actionStart(Context activity) {
        // Starts this activity with an empty Bundle, so it needs no extras.
        IntentUtil.intentToActivity(activity, ChangeLoginUserAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds recyclerViewContent to this activity after the base class onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void showChangeCoverDialog() {

        // Created once. Choosing change opens SetBgAct with the imgUrl current at that moment,
        // which stays null until an ALTER_BG event has arrived.
        if (singleLineDialog == null) {

            singleLineDialog = new ChangeAlbumCoverDialog(getActivity(), new ChangeAlbumCoverDialog.OnChangeAlbumCoverListener() {

                @Override
                public void onChange() {
                    SetBgAct.actionStart(getActivity(), imgUrl);
                }

                @Override
                public void onCancel() {

                }
            });

        }

        singleLineDialog.getDialog().show();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // An ALTER_BG event carries the new background URL as the first element of its message.
        // The URL is kept in imgUrl so the cover dialog can pass it on later.
        if (event.getId() == MessageEvent.ALTER_BG) {
            imgUrl = (String) event.getMessage()[0];
            GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
        } else if (event.getId() == MessageEvent.REFRESH_TOPIC_LIST) {
        } else if (event.getId() == MessageEvent.MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED) {///屏蔽
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 marks an album pick made with Matisse. A null Intent, for example a
        // cancelled pick, skips all handling.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {//相册-选择照片(单选)
            if (data != null) {
                List<Uri> mSelectedUri = Matisse.obtainResult(data);
                if (mSelectedUri != null && mSelectedUri.size() > 0) {
                    List<String> strPaths = new ArrayList<String>();
                    for (Uri uri : mSelectedUri) {
                        // Each selected Uri is converted to a file path with FileUtil, keeping the
                        // order of selection.
                        strPaths.add(FileUtil.getRealFilePathFromUri(this, uri));
                    }
                    Uri u = mSelectedUri.get(0);
                    // Only the first Uri is tested. indexOf returning more than 0 means "video"
                    // appears after the first character; a string that begins with "video" or
                    // lacks it entirely is treated as a photo.
                    boolean isVideo = u.toString().indexOf("video") > 0;
                    if (isVideo) {

                    } else {

                    }

                }

            }
        }
    }

    private void fillView() {

    }

    private void requestTopicPage(int lastId, int pageSize) {

    }


}
