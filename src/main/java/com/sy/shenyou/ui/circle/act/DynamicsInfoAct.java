/*
 * Shows one circle post (topic) in detail and lets the current user like it, comment on it or
 * reply to a comment, delete their own post, or report or shield another user's post. initNetLink
 * loads the topic through DynamicsInfoUtil, and fillView draws the header, media, counters and
 * comment list; refreshCommentList reloads after a comment is sent but redraws only the comments.
 * A like changes no view directly: topicZan posts a CLICK_ZAN event, and onEventCallBack updates
 * the like icon and count when the event's topic id matches. One input box serves both top-level
 * comments and replies, switched by submitChildMsgId, which clickParentComment sets and resets.
 */
package com.sy.shenyou.ui.circle.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.ColorUtil;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.tools.utils.TextSetColorAndClickUtil;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.core.common.widget.textview.SpannableFoldTextView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CommentBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.SendCommentBean;
import com.sy.shenyou.bean.TopicInfoBean;
import com.sy.shenyou.bean.ZanBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.ui.circle.util.DynamicsInfoUtil;
import com.sy.shenyou.ui.circle.util.TopicUtil;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.message.act.PrivateReportAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.DynamicsReportDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * initViewAndUtil must run before initNetLink. The request utilities and the comment adapter it
 * creates are used by every loading and sending path.
 */
public class DynamicsInfoAct extends MyTitleBarActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.iv_one_image)
    ImageView ivOneImage;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.videoplayer)
    ImageView videoplayer;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recyclerView_comment)
    NoScrollRecyclerView recyclerViewComment;
    @BindView(R.id.tv_loadding_more)
    TextView tvLoaddingMore;
    @BindView(R.id.edit_comment)
    EditText editComment;

    /**
     * Latest topic from the server. It is null until the first request succeeds and is replaced
     * whole by each refresh, so the click handlers read it when tapped rather than capturing it.
     */
    private TopicInfoBean topicInfoBean;
    private MySpecificDialog delDialog;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private BaseRecyclerAdapter<CommentBean> recyclerAdapterComment;
    /**
     * Read from the launch bundle. It is 0 when the key is missing, because Bundle.getLong
     * defaults to 0.
     */
    private long topicId;
    /**
     * Only the three-argument actionStart sets this, so it is false when the screen is opened with
     * the two-argument overload.
     */
    private boolean showComment;
    private DynamicsInfoUtil dynamicsInfoUtil;
    private DynamicsReportDialog releaseDynamicsDialog;
    /**
     * 提交评论回复的评论消息的id.
     */
    private long submitChildMsgId = -1;
    /**
     * Once true, it stays true for the life of the screen, so later refreshes keep showing every
     * top-level comment.
     */
    private boolean expand = false;
    /**
     * Backing list handed to the comment adapter. loadCommentData refills it in place with clear
     * and addAll and then notifies the adapter.
     */
    private List<CommentBean> arrayListComment = new ArrayList<>();

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.dynamicsinfo_act_title));
    }

    /**
     * With showComment true, the comment box takes focus and the keyboard opens 500 ms after
     * setup.
     */
    public static void actionStart(Context context, long topicId, boolean showComment) {
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", topicId);
        bundle.putBoolean("showComment", showComment);
        IntentUtil.intentToActivity(context, DynamicsInfoAct.class, bundle);
    }

    /**
     * Leaves showComment out of the bundle, so getBoolean reads false and no keyboard is opened.
     */
    public static void actionStart(Context context, long topicId) {
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", topicId);
        IntentUtil.intentToActivity(context, DynamicsInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        topicId = bundle.getLong("topicId");
        showComment = bundle.getBoolean("showComment");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_dynamics_info;
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color0092F1);
        setTitleBarBackgroundColor(R.color.color0092F1);
        setStatusBarColor(R.color.color0092F1);
        setLeftImageResource(R.drawable.back);
        getTitleView().setTextColor(getResources().getColor(R.color.white));
        // Both utilities must exist before requestTopicInfo runs. initRecyclerViewComment must run
        // before any loadCommentData call, which uses the adapter it builds.
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        dynamicsInfoUtil = new DynamicsInfoUtil(getActivity());
        initRecyclerViewComment();
        initEdit();
        if (showComment) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard();
                }
            }, 500);
        }
    }

    /**
     * api:展开键盘.
     */
    private void showSoftKeyboard() {
        // requestFocus only succeeds on a focusable view, so both flags are set first;
        // toggleSoftInput then flips the keyboard's shown state.
        editComment. setFocusable(true);
        editComment. setFocusableInTouchMode(true);
        editComment. requestFocus();
        InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * api:初始化edit.
     */
    private void initEdit() {
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Matches the IME Send action, or a hardware Enter key on ACTION_DOWN only, so one
                // press sends once. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event
                        .getAction()))) {
                    sendMsg();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * api:发送评论.
     */
    private void sendMsg() {
        // -1 means a top-level comment on the topic. Any other value is the id of the comment
        // being replied to, and the reply request also carries the topic id as a string.
        if (submitChildMsgId == -1) {
            dynamicsInfoUtil.requestTopicTalk(topicId, EditUtil.getEditString(editComment), new RequestCallBack() {
                @Override
                public void success(Object object) {
                    SendCommentBean sendCommentBean = (SendCommentBean) object;
                    // Both branches then post the new comment with the topic id, reload the
                    // comments and reset the box to top-level mode. The next send is therefore a
                    // fresh comment unless another reply target is picked.
                    postEvent(MessageEvent.REFRESH_COMMENT_NUM, topicId, sendCommentBean);
                    refreshCommentList();
                    EditUtil.setText(editComment, "");
                    clickParentComment();
                }
            });
        } else {
            dynamicsInfoUtil.requestTalkByComment(submitChildMsgId, EditUtil.getEditString(editComment), String.valueOf(topicId), new RequestCallBack() {
                @Override
                public void success(Object object) {
                    SendCommentBean sendCommentBean = (SendCommentBean) object;
                    postEvent(MessageEvent.REFRESH_COMMENT_NUM, topicId, sendCommentBean);
                    refreshCommentList();
                    EditUtil.setText(editComment, "");
                    clickParentComment();
                }
            });
        }

        // The input is cleared only when a send succeeds, so a failed send keeps the typed text.
    }

    @Override
    public void initNetLink() {
        requestTopicInfo();
    }

    /**
     * Full load: on success fillView redraws the whole screen from the new bean.
     */
    private void requestTopicInfo() {
        dynamicsInfoUtil.requestTopicInfo(topicId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                topicInfoBean = (TopicInfoBean) object;
                fillView();
            }
        });
    }

    /**
     * This fetches the whole topic again but only redraws the comment list and the comment
     * counter. The header, images and like counter are left as they were.
     */
    private void refreshCommentList() {
        dynamicsInfoUtil.requestTopicInfo(topicId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                topicInfoBean = (TopicInfoBean) object;
                StringUtil.setTextNum(tvComment, "评论", topicInfoBean.getComment().size());
                loadCommentData();
            }
        });

    }

    private void fillView() {
        // Nothing is drawn until a topic has loaded.
        if (null == topicInfoBean) return;
        // Only posts by another account get the more icon in the title bar and the report menu.
        // The delete entry set further down is shown only for the user's own posts.
        if (!topicInfoBean.getPublishTopicAccid().equals(NimUIKit.getAccount())) {
            setTitle(true, getString(R.string.dynamicsinfo_act_title), R.drawable.nav_more);
            setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDynamicsReportDialog();
                }
            });
        }
        GlideUtil.loadImageAppUrl(getActivity(), topicInfoBean.getPublishTopicAvatar(), ivAvatar);
        tvName.setText(topicInfoBean.getPublishTopicNick());
        ivLiang.setVisibility(View.GONE);
        tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.color_black_333333));
        // The nice-number badge and red name appear only when the publisher's NIM user extension
        // is JSON with isNiceNumbers true. Any exception from the lookup or the parsing is caught
        // and leaves the hidden badge and black name set just above.
        try {
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(topicInfoBean.getPublishTopicAccid());
            Log.e("RecentViewHolder","userInfo.getExtension()="+userInfo.getExtension());
            if (!TextUtils.isEmpty(userInfo.getExtension())) {
                JSONObject obj = new JSONObject(userInfo.getExtension());
                Boolean isNiceNumbers = obj.optBoolean("isNiceNumbers");
                int niceNumbersLevel = obj.optInt("niceNumbersLevel");
                if (isNiceNumbers) {
                    ivLiang.setVisibility(View.VISIBLE);
                    tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (topicInfoBean.getPublishTopicAccid().equals(NimUIKit.getAccount())) {
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }
        showLikeStatus();
        tvContent.setExpand(topicInfoBean.isOpen(), topicInfoBean.getContent());
        // The listener writes the fold state into whichever bean topicInfoBean holds at the moment
        // of the tap.
        tvContent.setListener(new SpannableFoldTextView.TextViewClickListener() {
            @Override
            public void onClick(Boolean isOpen) {
                topicInfoBean.setOpen(isOpen);
            }
        });
        tvTime.setText(topicInfoBean.getCreateTime());
        if (TextUtils.isEmpty(topicInfoBean.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(topicInfoBean.getContent());
        }
        // Both counters come from the sizes of the zans and comment lists in the bean.
        StringUtil.setTextNum(tvZan, "点赞", topicInfoBean.getZans().size());
        StringUtil.setTextNum(tvComment, "评论", topicInfoBean.getComment().size());
        TopicUtil.initChildRecycler(getActivity(), recyclerView, topicInfoBean.getImagesList(), ivOneImage);
        TopicUtil.initChildVideo(getActivity(), videoplayer, flVideo, topicInfoBean.getVideo(), topicInfoBean.getImage());
        loadCommentData();
    }

    private void showLikeStatus() {
        // The icon follows only the isZan flag; the like count is set separately by the callers.
        if (topicInfoBean.isZan()) {
            ivZan.setImageResource(R.drawable.dz_sel);
        } else {
            ivZan.setImageResource(R.drawable.pyq_dz);
        }
    }

    private void loadCommentData() {
        // The expanded branch shows every comment and hides the load-more text.
        if (expand) {
            arrayListComment.clear();
            arrayListComment.addAll(topicInfoBean.getComment());
            recyclerAdapterComment.notifyDataSetChanged();
            tvLoaddingMore.setVisibility(View.GONE);
        } else {
            arrayListComment.clear();
            // Copies at most the first three comments. For example, with 5 comments, items 0 to 2
            // are shown and the load-more text appears; with 3 or fewer, all are shown and it
            // stays hidden.
            for (int i = 0; i < topicInfoBean.getComment().size(); i++) {
                if (i < 3) {
                    arrayListComment.add(topicInfoBean.getComment().get(i));
                } else {
                    break;
                }
            }
            recyclerAdapterComment.notifyDataSetChanged();
            if (topicInfoBean.getComment().size() <= 3) {
                tvLoaddingMore.setVisibility(View.GONE);
            } else {
                tvLoaddingMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The like icon and the like text share one action. tv_comment puts the input back into
     * top-level comment mode rather than sending anything.
     */
    @OnClick({R.id.iv_zan, R.id.tv_zan, R.id.ll_del, R.id.tv_loadding_more, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zan:
            case R.id.tv_zan:
                topicZan();
                break;
            case R.id.ll_del:
                showDelDialog();
                break;
            case R.id.tv_comment:
                clickParentComment();
                break;
            case R.id.tv_loadding_more:
                // The flag is set first so loadCommentData takes the full-list branch and hides
                // this button.
                expand = true;
                loadCommentData();
                break;
        }

    }

    private void clickParentComment() {
        clickParentComment(true, -1, "");
    }

    /**
     * 点击父评论.
     *
     * @param isParent
     * @param submitChildMsgId 提交评论回复的评论消息的id
     * @param nick
     */
    private void clickParentComment(boolean isParent, long submitChildMsgId, String nick) {
        // When isParent is true, the other two arguments are ignored and -1 is stored. When it is
        // false, the given id is stored and the target's nick appears in the hint, so the next
        // send becomes a reply.
        if (isParent) {
            this.submitChildMsgId = -1;
            editComment.setHint("有何意见，展开说明");
        } else {
            this.submitChildMsgId = submitChildMsgId;
            editComment.setHint("回复 " + nick + " :");
        }
    }

    private void topicZan() {
        // Ignored until the topic has loaded.
        if (topicInfoBean == null) return;
        circleOfFriendsUtil.requestTopicZan(topicInfoBean.getTopicId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // The response says whether the topic is now liked. The view is not touched here
                // but in onEventCallBack, which handles CLICK_ZAN for this topic id.
                postEvent(MessageEvent.CLICK_ZAN, jsonObject.optJSONObject("data").optBoolean("isLike"), topicInfoBean.getTopicId());
            }
        });
    }

    private void showDelDialog() {
        // Built once on first use and then reused. The left button confirms the deletion and the
        // right one cancels.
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
                            if (topicInfoBean == null) return;
                            // On success, the deletion is announced with DELETE_TOPIC and the
                            // screen closes.
                            circleOfFriendsUtil.requestTopicDelete(topicInfoBean.getTopicId(), new RequestCallBack() {
                                @Override
                                public void success(Object object) {
                                    postEvent(MessageEvent.DELETE_TOPIC, topicInfoBean.getTopicId());
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();

                        }
                    }).buildDialog();
        }
        delDialog.show();
    }

    /*******************************************************评论start*********************************************************/
    private void initRecyclerViewComment() {
        // The comment list is laid out linearly with scrolling switched off.
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerViewComment);
        builder.canScroll(false).build().linearLayoutMgr();
        recyclerAdapterComment = new BaseRecyclerAdapter<CommentBean>(getActivity(), R.layout.item_dynamics_info_comment, arrayListComment) {
            @Override
            public void convert(ViewHolder holder, CommentBean bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                ImageView ivLiangItem = (ImageView) holder.getView(R.id.iv_liang);
                GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
                holder.setText(R.id.tv_name, bean.getNick());
                holder.setText(R.id.tv_time, bean.getCreateTime());
                holder.setText(R.id.tv_content, bean.getContent());

                // The badge and name colour are reset before the extension check because
                // RecyclerView reuses item views. Without the reset, a reused row could keep
                // another user's badge or red name.
                ivLiangItem.setVisibility(View.GONE);
                tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.color_black_333333));
                try {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(bean.getUserAccid());
                    Log.e("RecentViewHolder","userInfo.getExtension()="+userInfo.getExtension());
                    if (!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject obj = new JSONObject(userInfo.getExtension());
                        Boolean isNiceNumbers = obj.optBoolean("isNiceNumbers");
                        int niceNumbersLevel = obj.optInt("niceNumbersLevel");
                        if (isNiceNumbers) {
                            ivLiangItem.setVisibility(View.VISIBLE);
                            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadItemRecycler(holder, bean, position);
                // Tapping a row switches the input into reply mode for this comment.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickParentComment(false, bean.getId(), bean.getNick());
                    }
                });
                // The show-all-replies row appears only for an unexpanded comment with more than
                // three replies. For example, 5 replies show 3 rows plus this one; tapping it
                // marks the bean expanded and rebinds, so loadItemRecycler lists all 5.
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_all_comment);
                if (bean.isExpand()) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    if (bean.getSecondList().size() <= 3) {
                        linearLayout.setVisibility(View.GONE);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setExpand(true);
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Own comments open UserInfoAct with nick, avatar, accid and number. Other
                        // users' comments open FriendInfoAct, which also receives mobile and sex.
                        if (bean.getUserAccid().equals(NimUIKit.getAccount())) {
                            FriendBean friendBean = new FriendBean();
                            friendBean.setNick(bean.getNick());
                            friendBean.setAvatar(bean.getAvatar().toString());
                            friendBean.setUserAccid(bean.getUserAccid());
                            friendBean.setSyNumber(bean.getSyNumber());
                            UserInfoAct.actionStart(DynamicsInfoAct.this, friendBean);
                        } else {
                            FriendBean friendBean = new FriendBean();
                            friendBean.setNick(bean.getNick());
                            friendBean.setAvatar(bean.getAvatar().toString());
                            friendBean.setUserAccid(bean.getUserAccid());
                            friendBean.setMobile(bean.getMobile());
                            friendBean.setSex(bean.getSex());
                            friendBean.setSyNumber(bean.getSyNumber());
                            FriendInfoAct.actionStart(DynamicsInfoAct.this, friendBean, true);
                        }
                    }
                });

            }
        };
        recyclerViewComment.setAdapter(recyclerAdapterComment);
    }

    /**
     * 加载子评论.
     *
     * @param holder
     * @param bean
     * @param position
     */
    private void loadItemRecycler(ViewHolder holder, final CommentBean bean, int position) {
        // A new layout manager and adapter are built on every bind. The adapter works over a fresh
        // list holding at most three replies, or all of them once the parent bean is expanded.
        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerView);
        builder.canScroll(false).build().linearLayoutMgr();
        List<CommentBean> list = new ArrayList<>();
        if (bean.isExpand()) {
            list.addAll(bean.getSecondList());
        } else {
            for (int i = 0; i < bean.getSecondList().size(); i++) {
                if (i < 3) {
                    list.add(bean.getSecondList().get(i));
                } else {
                    break;
                }
            }
        }

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<CommentBean>(getActivity(), R.layout.item_comment, list) {
            @Override
            public void convert(ViewHolder holder, final CommentBean bean, int position) {
                TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
                // Text is nick + " 回复 " + target nick + "：" + content. The separator is 4
                // characters, so the second colour span starts at 4 + nick length. For example,
                // nick "Ann" and target "Bo" colour 0 to 3 and 7 to 9.
                TextSetColorAndClickUtil colorAndClickUtil = new TextSetColorAndClickUtil(tvComment, bean.getNick() + " 回复 " + bean.getByUserNick() + "：" + bean.getContent());
                colorAndClickUtil.setColorAndClick(0, bean.getNick().length(), ColorUtil.getColor(getActivity(), R.color.color136BC4), null);
                colorAndClickUtil.setColorAndClick(4 + bean.getNick().length(), 4 + bean.getNick().length() + bean.getByUserNick().length(), ColorUtil.getColor(getActivity(), R.color.color136BC4), null);
                // Tapping a reply targets the reply itself, using its own id and nick rather than
                // the parent comment's.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickParentComment(false, bean.getId(), bean.getNick());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }
    /*******************************************************评论end*********************************************************/

    /**
     * api:显示投诉dialog.
     */
    private void showDynamicsReportDialog() {
        // Built once and reused. Its listeners read topicInfoBean when tapped, so they use
        // whichever topic is loaded by then.
        if (releaseDynamicsDialog == null) {
            releaseDynamicsDialog = new DynamicsReportDialog(getActivity());
            releaseDynamicsDialog.setReleaseDynamicsListener(new DynamicsReportDialog.ReleaseDynamicsListener() {
                @Override
                public void report() {
                    PrivateReportAct.actionStart(getActivity(), topicInfoBean.getPublishTopicAccid());
                }

                @Override
                public void shield() {
                    // Shield sends false for the publisher's account. The int returned in data is
                    // stored through MyRongIMUtil and broadcast before the screen closes.
                    HttpCenter.getInstance(getActivity()).getTopicHttpTool().httpSetOpenMe(getSessionId(), topicInfoBean.getPublishTopicAccid(), false, new SimpleErrorResultListener(getActivity()) {
                        @Override
                        public void normal(int code, JSONObject obj, Object[] objects) {
                            int open = obj.optInt("data");
                            MyRongIMUtil.getInstance(DynamicsInfoAct.this).updateFriendOpen2(topicInfoBean.getPublishTopicAccid(), open);
                            postEvent(MessageEvent.MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED, open);
                            finish();
                        }
                    });
                }
            });
        }
        releaseDynamicsDialog.show();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.CLICK_ZAN) {
            // message[0] is the isLike flag and message[1] the topic id, in the order topicZan
            // posts them. A true flag builds a like entry for the current account.
            ZanBean zanBean = Boolean.TRUE.equals(event.getMessage()[0]) ? new ZanBean() : null;
            if (zanBean != null) zanBean.setAccid(NimUIKit.getAccount());
            long topicId = (Long) event.getMessage()[1];
            // Events for other topics, or arriving before the topic has loaded, are ignored.
            if (topicInfoBean == null || topicInfoBean.getTopicId() != topicId) return;

            // Unlike: removes the first entry with the current account. The break right after
            // remove ends the for-each before its iterator sees the changed list, which would
            // otherwise throw ConcurrentModificationException.
            if (zanBean == null) {
                topicInfoBean.setZan(false);
                for (ZanBean usageBean : topicInfoBean.getZans()) {
                    if (usageBean.getAccid().equals(NimUIKit.getAccount())) {
                        topicInfoBean.getZans().remove(usageBean);
                        break;
                    }
                }

            } else {
                // Like: appends an entry without looking for an existing one, so each liked event
                // adds one to the count.
                topicInfoBean.setZan(true);
                topicInfoBean.getZans().add(zanBean);
            }
            showLikeStatus();
            // For example, 4 likes followed by an unlike from the current user show 3.
            StringUtil.setTextNum(tvZan, "点赞", topicInfoBean.getZans().size());
        }
    }



}
