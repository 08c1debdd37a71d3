/*
 * Runs a social feed screen: a paged list of posts (TopicBean) in a pull-to-refresh RecyclerView,
 * under a header that shows the current user's name, avatar and cover image. ZXDRefreshLoadUtil
 * drives paging by calling httpListRecord, which goes through requestTopicPage to
 * CircleOfFriendsUtil. The JSON that comes back is parsed into the shared list that the adapter
 * binds. Row actions (like, delete, shield, report) call the server or open other screens. Results
 * sent as MessageEvents are applied in onEventCallBack, which edits items in that same list and
 * then notifies the adapter. initViewAndUtil must build the utilities and the header before
 * fillView fills the header.
 */
package com.sy.shenyou.ui.circle.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.PermissionTools;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.FileUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.image.BitmapUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.MyAdapter;
import com.sy.core.common.widget.adapter.viewholder.NewViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.textview.SpannableFoldTextView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.TopicBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.ui.circle.util.TopicUtil;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.message.act.PrivateReportAct;
import com.sy.shenyou.ui.mine.act.MsgAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;
import com.sy.shenyou.ui.mine.act.SetBgAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.utils.matisse.MyMatisseUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.ZXDRefreshLoadUtil;
import com.sy.shenyou.widget.dialog.ChangeAlbumCoverDialog;
import com.sy.shenyou.widget.dialog.ReleaseDynamicsDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 朋友圈
 */
public class CircleOfFriendsAct extends MyTitleBarActivity {

    /**
     * Feed list. initRecyclerView gives it a linear layout manager and an adapter that carries the
     * inflated header view.
     */
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;

    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Keeps the paging state. It asks for pages through httpListRecord(page, pageSize) and parses
     * each response into the shared list.
     */
    private ZXDRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    /**
     * HTTP helper used for the unread count, the post pages, likes, deletes and the cover image
     * URL.
     */
    private CircleOfFriendsUtil circleOfFriendsUtil;

    /**
     * Not bound by ButterKnife. getHeaderView sets it from the header layout, so it is null until
     * initRecyclerView has run.
     */
    CircleImageView ivHead;

    /**
     * Unread badge. refreshReadNum shows or hides it, and tapping the message icon hides it.
     */
    @BindView(R.id.tv_unread_msg_num)
    TextView tvUnreadMsgNum;
    private PermissionTools permissionTools;
    /**
     * Request code passed to the media picker. onActivityResult handles this code itself and hands
     * every other code to photoUtil.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;
    /**
     * Created on first use in showReleaseDynamicsDialog and reused after that.
     */
    private ReleaseDynamicsDialog releaseDynamicsDialog;
    MyMatisseUtil myMatisseUtil;
    private PhotoUtil photoUtil;
    private MyAdapter<TopicBean> newAdapter;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    /**
     * Header cover image, set from the wall image request or from an ALTER_BG event.
     */
    ImageView ivBg;
    /**
     * Current cover URL. showChangeCoverDialog passes it to SetBgAct.
     */
    private String imgUrl;
    private ChangeAlbumCoverDialog singleLineDialog;
    /**
     * Adapter position of the row whose delete button was tapped last. The confirm button of the
     * shared delete dialog reads it. It stays -1 until the first tap.
     */
    private int delPosition = -1;

    /**
     * The order matters. initRecyclerView inflates the header and assigns tvName, ivHead and ivBg,
     * and fillView then uses them, so calling fillView first would call setText on a null tvName.
     */
    @Override
    public void initViewAndUtil() {
        setTitleBarBackgroundColor(R.color.white);
        setStatusBarColor(R.color.white);
        permissionTools = new PermissionTools(getActivity());
        photoUtil=new PhotoUtil(getActivity());
        circleOfFriendsUtil=new CircleOfFriendsUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(this);
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initRecyclerView();
        fillView();
        refreshReadNum();
    }

    /**
     * Asks the server for the unread count and shows the badge only when it is non-zero. For
     * example {"data":{"num":3}} shows it, and a missing "num" reads as 0 through optInt and hides
     * it. A null response or a missing "data" object leaves the badge as it is.
     */
    private void refreshReadNum() {
        if (circleOfFriendsUtil == null) {
            return;
        }
        circleOfFriendsUtil.httpTopicReadNum(new RequestCallBack() {
            @Override
            public void success(Object o) {
                // Assumes the callback delivers a JSONObject. Any other type would fail the cast.
                JSONObject object = (JSONObject) o;
                if (object == null) {
                    return;
                }
                JSONObject data = object.optJSONObject("data");
                if (data == null) {
                    return;
                }
                int num = data.optInt("num");
                if (tvUnreadMsgNum != null) {
                    if (num != 0) {
                        tvUnreadMsgNum.setVisibility(View.VISIBLE);
                    } else {
                        tvUnreadMsgNum.setVisibility(View.GONE);
                    }
                }
                // Cleared only after a successful response, so onResume does not query again until
                // the first request has succeeded.
                isFirstRefresh = false;
            }
        });

    }

    /**
     * Gate read by onResume so the count is not fetched twice while the screen opens.
     */
    private boolean isFirstRefresh=true;

    /**
     * Backing list shared by the adapter, by xpRefreshLoadUtil (it receives the list in
     * startRefresh) and by the event handlers that change items. Each change here is followed by a
     * notify call on the adapter.
     */
    private List<TopicBean> list = new ArrayList<>();

    private void initRecyclerView() {
        xpRefreshLoadUtil = new ZXDRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerViewContent).canScroll(true).build().linearLayoutMgr();
        // Each post row uses item_circle_of_friend. convert binds one TopicBean to its recycled
        // holder.
        newAdapter = new MyAdapter<TopicBean>(getActivity(), R.layout.item_circle_of_friend, list) {


            @Override
            public void convert(NewViewHolder holder, TopicBean topicBean, int position) {
                SpannableFoldTextView tv = (SpannableFoldTextView) holder.getView(R.id.tv_content);
                TextView tvFollow = (TextView) holder.getView(R.id.tv_follow);
                LinearLayout llZan = (LinearLayout) holder.getView(R.id.ll_zan);
                LinearLayout llComment = (LinearLayout) holder.getView(R.id.ll_comment);
                LinearLayout llReport = (LinearLayout) holder.getView(R.id.ll_report);
                LinearLayout llShield = (LinearLayout) holder.getView(R.id.ll_shield);
                TextView tvItemName = (TextView) holder.getView(R.id.tv_name);
                ImageView iv_liang = (ImageView) holder.getView(R.id.iv_liang);
                // The folded or expanded state is kept on the bean, and the listener writes each
                // toggle back. A recycled view therefore redraws a post with the state the user
                // left it in.
                tv.setExpand(topicBean.isOpen(), topicBean.getContent());
                tv.setListener(new SpannableFoldTextView.TextViewClickListener() {
                    @Override
                    public void onClick(Boolean states) {
                        topicBean.setOpen(states);
                    }
                });
                if (topicBean.getContent() != null) {
                    tv.setText(topicBean.getContent());
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
                holder.getView(R.id.tv_follow).setVisibility(View.GONE);
                ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
                GlideUtil.loadImageAppUrl(getActivity(), topicBean.getAvatar(),ivAvatar);
                // A non-empty remark stored for the author's account replaces the nickname in the
                // name field.
                String remarks = MyRongIMUtil.getInstance(CircleOfFriendsAct.this).getRemarks(topicBean.getUserAccid());
                if (TextUtils.isEmpty(remarks)) {
                    holder.setText(R.id.tv_name, topicBean.getNick());
                } else {
                    holder.setText(R.id.tv_name, remarks);
                }
                iv_liang.setVisibility(View.GONE);
                tvItemName.setTextColor(tvItemName.getContext().getResources().getColor(R.color.color_black_333333));
                try {
                    // Reads the author's extension JSON from the IM user service. When
                    // "isNiceNumbers" is true it shows the badge and turns the name red. Any
                    // exception, such as one from extension text that is not JSON, is caught and
                    // leaves the defaults set just above.
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(topicBean.getUserAccid());
                    Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());
                    if (!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject object = new JSONObject(userInfo.getExtension());
                        boolean isLiang = object.optBoolean("isNiceNumbers");
                        object.optInt("niceNumbersLevel");
                        if (isLiang) {
                            iv_liang.setVisibility(View.VISIBLE);
                            tvItemName.setTextColor(tvItemName.getContext().getResources().getColor(R.color.colorFB4226));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.tv_time, topicBean.getCreateTime());
                // An empty string hides the content view here, whereas the null check above keeps
                // "" visible. This later check decides the final state.
                if (TextUtils.isEmpty(topicBean.getContent())) {
                    holder.getView(R.id.tv_content).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_content, topicBean.getContent());
                }
                // Like and comment counts are written by StringUtil.setTextNum with an empty
                // prefix.
                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_zan), "", topicBean.getLikeNum());
                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_comment), "", topicBean.getCommentNum());


                holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intoUserInfoPage(topicBean);
                    }
                });
                holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intoUserInfoPage(topicBean);
                    }
                });
                // Posts by the logged-in account get a delete button, and all other posts get the
                // "more" menu. getUserAccid must not be null, because equals is called on it.
                if (topicBean.getUserAccid().equals(NimUIKit.getAccount())) {
                    holder.getView(R.id.ll_del).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_more).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_del).setVisibility(View.GONE);
                    holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                }

                // Tapping the row opens the post details. The comment button opens the same screen
                // with an extra true argument.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getActivity(), topicBean.getId());
                    }


                });

                holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getActivity(), topicBean.getId(), true);
                    }
                });
                // Saves this row's position before showing the shared dialog, which reads
                // delPosition when the user confirms.
                holder.setOnClickListener(R.id.ll_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delPosition = position;
                        showDelDialog();
                    }
                });
                // Swaps the like/comment pair for the report/shield pair in the same place, and
                // swaps it back on the next tap.
                holder.setOnClickListener(R.id.ll_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (llZan.getVisibility() == View.VISIBLE) {
                            llZan.setVisibility(View.GONE);
                            llComment.setVisibility(View.GONE);
                            llReport.setVisibility(View.VISIBLE);
                            llShield.setVisibility(View.VISIBLE);
                        } else {
                            llZan.setVisibility(View.VISIBLE);
                            llComment.setVisibility(View.VISIBLE);
                            llReport.setVisibility(View.GONE);
                            llShield.setVisibility(View.GONE);
                        }
                    }
                });
                // Restores the like/comment pair first so the row is back to normal, then opens
                // the report screen for the post's author.
                holder.setOnClickListener(R.id.ll_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llZan.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.VISIBLE);
                        llReport.setVisibility(View.GONE);
                        llShield.setVisibility(View.GONE);
                        PrivateReportAct.actionStart(getActivity(), topicBean.getUserAccid());
                    }
                });
                holder.setOnClickListener(R.id.ll_shield, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llZan.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.VISIBLE);
                        llReport.setVisibility(View.GONE);
                        llShield.setVisibility(View.GONE);
                        // Calls httpSetOpenMe with false for the author. On success it reloads the
                        // whole list and posts MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED with the
                        // int taken from "data".
                        HttpCenter.getInstance(getActivity()).getTopicHttpTool().httpSetOpenMe(getSessionId(), topicBean.getUserAccid(), false, new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int cmd, JSONObject obj, Object[] args) {
                                int type = obj.optInt("data");
                                xpRefreshLoadUtil.reloadListData();
                                postEvent(MessageEvent.MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED, type);
                            }
                        });
                    }
                });

                // The row's like count is not changed here. It changes only in the CLICK_ZAN
                // branch of onEventCallBack.
                holder.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicZan(topicBean);
                    }
                });

                ImageView iv = (ImageView) holder.getView(R.id.iv_one_image);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
                // TopicUtil chooses between the single image and the image grid from the post's
                // image list, and sets up the video cover from the video and image fields.
                TopicUtil.initChildRecycler(getActivity(), recyclerView,topicBean.getImagesList(),iv);
                FrameLayout fl_video = (FrameLayout) holder.getView(R.id.fl_video);
                ImageView videoplayer = (ImageView) holder.getView(R.id.videoplayer);
                TopicUtil.initChildVideo(getActivity(), videoplayer, fl_video, topicBean.getVideo(), topicBean.getImage());

            }

        };
        // Inflating the header here also assigns ivBg, tvName and ivHead, which fillView uses
        // next.
        View view = getHeaderView();
        Log.e("zxd", "viewview=" + view);
        newAdapter.setmHeaderView(view);
        recyclerViewContent.setAdapter(newAdapter);
        // Hands the list and adapter to the refresh helper. Each page request first posts
        // REFRESH__UNREAD and then fetches the page.
        xpRefreshLoadUtil.startRefresh(list, newAdapter, new ZXDRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                postEvent(MessageEvent.REFRESH__UNREAD);
                requestTopicPage(page, pageSize);
            }
        });


    }

    /**
     * Inflates the header with no parent. A tap on the cover opens the change-cover dialog, and a
     * tap on the avatar opens MyPhotoAct.
     */
    private View getHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_circle, null);
        ivBg = view.findViewById(R.id.iv_bg);
        tvName = view.findViewById(R.id.tv_name);
        ivHead = view.findViewById(R.id.iv_head);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeCoverDialog();
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPhotoAct.actionStart(CircleOfFriendsAct.this);
            }
        });
        return view;
    }

    /**
     * Header name view, assigned in getHeaderView.
     */
    TextView tvName;

    /**
     * Builds a FriendBean from the post, using the nickname as the remark too. It opens
     * UserInfoAct for the user's own posts and FriendInfoAct for others. getAvatar must not be
     * null, because toString is called on it.
     */
    private void intoUserInfoPage(TopicBean topicBean) {
        if (topicBean.getUserAccid().equals(NimUIKit.getAccount())) {
            FriendBean friendBean = new FriendBean();
            friendBean.setNick(topicBean.getNick());
            friendBean.setAvatar(topicBean.getAvatar().toString());
            friendBean.setUserAccid(topicBean.getUserAccid());
            friendBean.setRemark(topicBean.getNick());
            friendBean.setIsmutual(topicBean.isIsmutual());
            friendBean.setFocus(topicBean.isFocus());
            UserInfoAct.actionStart(getActivity(), friendBean, true);
        } else {
            FriendBean friendBean = new FriendBean();
            friendBean.setNick(topicBean.getNick());
            friendBean.setAvatar(topicBean.getAvatar().toString());
            friendBean.setUserAccid(topicBean.getUserAccid());
            friendBean.setRemark(topicBean.getNick());
            friendBean.setIsmutual(topicBean.isIsmutual());
            friendBean.setFocus(topicBean.isFocus());
            FriendInfoAct.actionStart(getActivity(), friendBean, true);
        }
    }

    /**
     * Stops the refresh or load spinner on both success and error so it never keeps spinning. On
     * success the raw JSON goes to refreshListData, which parses TopicBean items into the list.
     */
    private void requestTopicPage(int page, int pageSize) {
        circleOfFriendsUtil.requestTopicList(page, pageSize, new RequestCallBack() {
            @Override
            public void success(Object data) {
                xpRefreshLoadUtil.stopRefreshLoad();
                xpRefreshLoadUtil.refreshListData((JSONObject) data, TopicBean.class);//刷新数据
            }
            @Override
            public void error(Object data) {
                super.error(data);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    /**
     * 点赞
     *
     * @param bean
     */

    private void topicZan(TopicBean bean) {
        if (bean == null) {
            return;
        }
        circleOfFriendsUtil.requestTopicZan(bean.getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                JSONObject object = (JSONObject) data;
                JSONObject data1 = object.optJSONObject("data");
                boolean isLike = data1.optBoolean("isLike");
                postEvent(MessageEvent.CLICK_ZAN, isLike, bean.getId());


            }
        });
    }

    /**
     * Built once and reused. Its confirm callback reads delPosition when pressed, so it acts on
     * the most recently tapped row.
     */
    private MySpecificDialog delDialog;

    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new MySpecificDialog.Builder(getActivity()).strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.myphoto_act_dialog_del_content))
                    .strLeft(getString(R.string.text_affirm))
                    .strRight(getString(R.string.tv_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            // The bean is taken before the request and later removed by object,
                            // not by index, so the right post is removed even if the list shifts
                            // while the request runs.
                            final TopicBean delBean = list.get(delPosition);
                            circleOfFriendsUtil.requestTopicDelete(delBean.getId(), new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    list.remove(delBean);
                                    if (newAdapter != null) {
                                        newAdapter.notifyDataSetChanged();
                                    }

                                }
                            });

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

    /**
     * Fills the header with the name and avatar from UserData. The name is white by default and
     * red when the user's own extension has "isNiceNumbers" true. It then requests the cover
     * image.
     */
    private void fillView() {
        tvName.setText(UserData.getInstance().getNick());
        GlideUtil.loadImageAppUrl(getActivity(),UserData.getInstance().getAvatar(), ivHead);
        tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.white));
        try {
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(NimUIKit.getAccount());
            Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());
            if (!TextUtils.isEmpty(userInfo.getExtension())) {
                JSONObject object = new JSONObject(userInfo.getExtension());
                boolean isLiang = object.optBoolean("isNiceNumbers");
                object.optInt("niceNumbersLevel");
                if (isLiang) {

                    tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The callback delivers the cover URL as a String. It is stored in imgUrl so the
            // change-cover screen can use it.
            circleOfFriendsUtil.requestWallImg(new RequestCallBack() {
                @Override
                public void success(Object data) {
                    imgUrl = (String) data;
                    GlideUtil.loadImageAppUrlBG(getActivity(),imgUrl, ivBg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initSetting() {
        super.initSetting();
        setFloatTitle(false);
    }

    /**
     * Sets the title and icon, and makes the right side of the title bar open the release dialog.
     */
    @Override
    protected void initTitle() {
        setTitleBarBackgroundColor(R.color.white);
        setStatusBarColor(R.color.white);
        setTitle(true, getResources().getString(R.string.text_circle_of_friends), R.drawable.pyq_nav_ic);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReleaseDynamicsDialog();
            }
        });
    }

    /**
     * Offers three choices. Text opens the preview screen with mode 0. Camera first needs the
     * RECORD_AUDIO and CAMERA permissions and then opens RecordingAct. Gallery opens the media
     * picker with the arguments 9 and 1, all MIME types, and REQUEST_CODE_CHOOSE_IMAGE.
     */
    private void showReleaseDynamicsDialog() {
        if (releaseDynamicsDialog == null) {
            releaseDynamicsDialog = new ReleaseDynamicsDialog(getActivity());
            releaseDynamicsDialog.setReleaseDynamicsListener(new ReleaseDynamicsDialog.ReleaseDynamicsListener() {
                @Override
                public void text() {
                    ReleasePreviewAct.actionStart(getActivity(),0);
                }

                @Override
                public void takePhoto() {

                    // 动态申请权限
                    permissionTools.requestPermissionDefault(new PermissionTools.PermissionCallBack() {
                        @Override
                        public void onSuccess() {
                            RecordingAct.actionStart(getActivity(),0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, Manifest.permission.RECORD_AUDIO
                            ,Manifest.permission.CAMERA);

                }

                @Override
                public void choosePhoto() {
                    myMatisseUtil.openMatisse(9, 1, MimeType.ofAll(), true, REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        releaseDynamicsDialog.show();
    }

    /**
     * Fetches the unread count again on return, but only after the first fetch has succeeded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstRefresh) {
            refreshReadNum();
        }
    }
    /**
     * Opens this screen with an empty Bundle.
     */
    public static void actionStart(Context context){
        IntentUtil.intentToActivity(context,CircleOfFriendsAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_circle_of_friends;
    }

    /**
     * Opens the message screen, hides the badge here and posts UNREAD_GONE.
     */
    @OnClick({R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                MsgAct.actionStart(getActivity());
                tvUnreadMsgNum.setVisibility(View.GONE);
                postEvent(MessageEvent.UNREAD_GONE);
                break;
        }
    }

    /**
     * Created once. "Change" opens SetBgAct with the current URL, and the new URL comes back
     * through an ALTER_BG event.
     */
    private void showChangeCoverDialog() {
        if (singleLineDialog == null) {
            singleLineDialog = new ChangeAlbumCoverDialog(getActivity(), new ChangeAlbumCoverDialog.OnChangeAlbumCoverListener() {
                @Override
                public void onChange() {
                    //更换背景
                    SetBgAct.actionStart(getActivity(), imgUrl);
                }

                @Override
                public void onCancel() {
                    //取消
                }
            });
        }
        singleLineDialog.getDialog().show();
    }

    /**
     * For the picker code, each returned Uri is turned into a file path. If the first Uri's text
     * contains "video", the preview opens in mode 2 with only the first file. Otherwise it opens
     * in mode 1 with every path, so two images give mode 1 with a list of two. A null intent, as
     * on cancel, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data != null) {
                List<Uri> uriList = Matisse.obtainResult(data);
                if (uriList != null && uriList.size() > 0) {
                    ArrayList<String> file = new ArrayList<>();
                    for (Uri u : uriList) {
                        file.add(FileUtil.getRealFilePathFromUri(this, u));
                    }
                    if (uriList.get(0).toString().indexOf("video") != -1) {
                        ReleasePreviewAct.actionStart(getActivity(), 2, new File(file.get(0)));
                    } else {
                        ReleasePreviewAct.actionStart(getActivity(), 1, file);
                    }
                }
            }
        }else{
            // Other request codes go to photoUtil. On success the bitmap is rescaled by
            // matrixBitmap with 1500 and saved as a cache JPEG named from the current time in
            // milliseconds. The preview then opens in mode 1 with that file.
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    Bitmap saveBitmap= BitmapUtil.matrixBitmap(bitmap,1500);
                    File saveFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(saveBitmap, saveFile);
                    ReleasePreviewAct.actionStart(getActivity(),1,saveFile);
                }
            });
        }


    }


    /**
     * Handles events by id, and most branches change items in the shared list and notify the
     * adapter. The casts assume each event carries the payload types read here.
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.ALTER_BG) {
            imgUrl = (String) event.getMessage()[0];
            GlideUtil.loadImageAppUrlBG(getActivity(),imgUrl, ivBg);
        }
        if (event.getId() == MessageEvent.REFRESH_TOPIC_LIST) {
            xpRefreshLoadUtil.reloadListData();

        }
        if (event.getId() == MessageEvent.MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED) {
            xpRefreshLoadUtil.reloadListData();

        }
        // Removes the first post with the given id and returns at once. This also ends the
        // for-each loop before it would touch the list it just changed.
        if (event.getId() == MessageEvent.DELETE_TOPIC) {
            long id = (long) event.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == id) {
                    list.remove(topicBean);
                    newAdapter.notifyDataSetChanged();
                    return;
                }
            }

        }
        // Changes the count by one in the direction of isLike. For example a likeNum of 5 with
        // isLike true becomes 6, and with false becomes 4.
        if (event.getId() == MessageEvent.CLICK_ZAN) {
            boolean isLike = (boolean) event.getMessage()[0];
            long id = (long) event.getMessage()[1];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == id) {
                    if (isLike) {
                        topicBean.setZan(true);
                        topicBean.setLikeNum(topicBean.getLikeNum() + 1);
                        newAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        topicBean.setZan(false);
                        topicBean.setLikeNum(topicBean.getLikeNum() - 1);
                        newAdapter.notifyDataSetChanged();
                    }

                }

            }
        }
        // Adds one to the comment count of the first post whose id matches.
        if (event.getId() == MessageEvent.REFRESH_COMMENT_NUM) {
            long id = (long) event.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == id) {

                    topicBean.setCommentNum(topicBean.getCommentNum() + 1);
                    newAdapter.notifyDataSetChanged();
                    return;
                }

            }
        }
        // Updates the follow flags on every post by the target account. Type 0 is not followed, 1
        // is followed but not mutual, and 2 is mutual. Any other type leaves the flags unchanged
        // but still refreshes the row.
        if (event.getId() == MessageEvent.MY_REFRESH_FOLLOW) {
            String targetaccid = (String) event.getMessage()[0];
            int type = (int) event.getMessage()[1];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserAccid().equals(targetaccid)) {
                    if (type == 0) {
                        list.get(i).setIsmutual(false);
                        list.get(i).setFocus(false);
                    } else if (type == 1) {
                        list.get(i).setIsmutual(false);
                        list.get(i).setFocus(true);

                    } else if (type == 2) {
                        list.get(i).setIsmutual(true);
                        list.get(i).setFocus(true);
                    }
                    newAdapter.notifyItemChanged(i);
                }

            }
        }

    }

    /**
     * Nothing is loaded here, because list loading starts from startRefresh in initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }


}
