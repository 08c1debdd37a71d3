/*
 * Shows a pull-to-refresh feed of topic posts: the hot feed when the "type" argument equals
 * TYPE_HOT, the friends' feed otherwise. Each row has actions to follow, like, comment on, delete,
 * or open a profile. XPRefreshLoadUtil pages data into the one list that the adapter renders, and
 * calls back to request a page from one of two CircleOfFriendsUtil endpoints. Likes and follows
 * are applied through MessageEvents: row actions post them, and onEvent finds matching topics by
 * id or account, updates them in place and notifies the adapter. Follow state travels as 0 not
 * followed, 1 followed and 2 mutual, and changeState maps it to a label and background.
 */
package com.sy.shenyou.ui.circle.act;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.textview.SpannableFoldTextView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarFragment;
import com.sy.shenyou.bean.CommentBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.TopicBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.ui.circle.util.TopicUtil;
import com.sy.shenyou.ui.common.act.DynamicMasterInfoAct;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;
import com.sy.shenyou.widget.dialog.HintToastSucceedDialog;
import com.sy.shenyou.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public  class CircleOfFriendsFgm extends MyTitleBarFragment{
    /**
     * Only equality with TYPE_HOT is ever tested, so any other value, TYPE_FIREND included, gives
     * the friends'-feed behaviour.
     */
    public static final int TYPE_FIREND=0X41;
    public static final int TYPE_HOT=0X21f;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initViewAndUtil before initRecyclerView, because row actions and the page-request
     * callback all call through it.
     */
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private BaseRecyclerAdapter<TopicBean> adapter;
    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    /**
     * The single backing list: the adapter renders it, the refresh helper is handed it, and row
     * actions and onEvent change it in place before notifying the adapter.
     */
    private List<TopicBean> list = new ArrayList<>();
    private int type;
    Unbinder unbinder;
    private MySpecificDialog delDialog;
    private int delPosition = -1;//点击的删除位置

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The arguments' int "type"; if the key is missing, getInt returns 0, which
        // matches neither constant and gives the friends'-feed behaviour.
        type = bundle.getInt("type");
    }

    @Override
    public void initViewAndUtil(View view) {
        // Must exist before initRecyclerView runs, since the refresh callback set up there
        // requests pages through it.
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initRecyclerView();
        initDialog();
    }

    private PublicHintSelectDialog publicHintSelectDialog;
    private HintToastSucceedDialog hintToastSucceedDialog;
    /**
     * selectPosition and selectText are set by a row's follow click just before the unfollow
     * dialog opens, and read when its confirm button is pressed, so only one pending unfollow is
     * tracked at a time.
     */
    private int selectPosition;
    private TextView selectText;
    private void initDialog(){

        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View btn) {

            }

            @Override
            public void onRight(View btn) {
                // The account comes from the row remembered in selectPosition; on success both
                // flags are cleared, the remembered label is redrawn as not followed, and state 0
                // is broadcast so other rows by the same account match.
                circleOfFriendsUtil.httpDelFollow(list.get(selectPosition).getUserAccid(), new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        list.get(selectPosition).setFocus(false);
                        list.get(selectPosition).setIsmutual(false);
                        changeState(selectText,list.get(selectPosition).isIsmutual(),list.get(selectPosition).isFocus());
                        postEvent(MessageEvent.MY_REFRESH_FOLLOW,list.get(selectPosition).getUserAccid(),0);
                    }
                });
            }
        });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");

        // Shown only after a follow request reports isFocus true.
        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent("已关注");
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    private void initRecyclerView() {
        // The helper drives pull-to-refresh and load-more on smartRefreshLayout and asks for pages
        // through the callback given to startRefresh below.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerViewContent)
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TopicBean>(getActivity(), R.layout.item_circle_of_friend, list) {
            @Override
            public void convert(ViewHolder holder, final TopicBean bean, final int position) {
                SpannableFoldTextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_follow = holder.getView(R.id.tv_follow);
                // The fold state lives on the bean and the listener writes it back, so a recycled
                // row restores whether this post was expanded.
                tv_content.setExpand(bean.isOpen(), bean.getContent());
                tv_content.setListener(new SpannableFoldTextView.TextViewClickListener() {
                    @Override
                    public void onClick(Boolean aBoolean) {
                        bean.setOpen(aBoolean);
                    }
                });
                if (bean.getContent()!=null) {
                    tv_content.setText(bean.getContent());
                    tv_content.setVisibility(View.VISIBLE);
                }else {
                    tv_content.setVisibility(View.GONE);
                }

                // The follow button appears only in the hot feed and only on other users' posts;
                // the user's own post in the hot feed, for example, gets no button.
                if(type==TYPE_HOT&&!bean.getUserAccid().equals(NimUIKit.getAccount())){
                    changeState(tv_follow,bean.isIsmutual(),bean.isFocus());

                    holder.getView(R.id.tv_follow).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tv_follow).setVisibility(View.GONE);
                }


                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(), iv_avatar);
                holder.setText(R.id.tv_name,bean.getNick());
                // Keeps the first 16 characters of the creation time string.
                holder.setText(R.id.tv_time,bean.getCreateTime().substring(0,16));

                // Empty as well as null content hides the text view here, overriding the
                // visibility set above.
                if(TextUtils.isEmpty(bean.getContent())){
                    holder.getView(R.id.tv_content).setVisibility(View.GONE);

                }else {
                    holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_content, bean.getContent());
                }


                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_zan), getContext().getResources().getString(R.string.text_like), bean.getLikeNum());

                // The count shown is the size of the bean's comment list, which onEvent grows by
                // one on REFRESH_COMMENT_NUM.
                StringUtil.setTextNum((TextView) holder.getView(R.id.tv_comment), getContext().getResources().getString(R.string.tv_comment), bean.getComment().size());

                holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user's own avatar opens MyPhotoAct; anyone else gets a FriendBean
                        // built from the post, with the nick also used as the remark.
                        if(bean.getUserAccid().equals(NimUIKit.getAccount())){
                            MyPhotoAct.actionStart(getActivity());
                        }else {
                            FriendBean friendBean= new FriendBean();
                            friendBean.setNick(bean.getNick());
                            friendBean.setAvatar(bean.getAvatar().toString());
                            friendBean.setUserAccid(bean.getUserAccid());
                            friendBean.setRemark(bean.getNick());
                            friendBean.setIsmutual(bean.isIsmutual());
                            friendBean.setFocus(bean.isFocus());
                            // In this branch the account is never the user's own, so the choice
                            // rests on type alone: the hot feed opens DynamicMasterInfoAct and the
                            // friends' feed opens FriendInfoAct.
                            if(type ==TYPE_HOT&&!bean.getUserAccid().equals(NimUIKit.getAccount())){
                                DynamicMasterInfoAct.actionStart(getActivity(),friendBean);
                            }else {
                                FriendInfoAct.actionStart(getActivity(),friendBean,true);
                            }
                        }

                    }
                });
                // The delete control is shown only on the user's own posts.
                if(bean.getUserAccid().equals(NimUIKit.getAccount())){
                    holder.getView(R.id.ll_del).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.ll_del).setVisibility(View.GONE);
                }

                // Tapping the row opens the post detail; the comment control opens the same screen
                // with the extra true flag.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getActivity(), bean.getId());
                    }
                });
                holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getActivity(), bean.getId(), true);
                    }
                });

                holder.setOnClickListener(R.id.ll_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is stored for the shared delete dialog, which reads it when
                        // the user confirms.
                        delPosition = position;
                        showDelDialog();
                    }
                });


                holder.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like is not applied here: topicZan posts CLICK_ZAN, and onEvent
                        // updates the flag and count.
                        topicZan(bean);
                    }
                });
                holder.setOnClickListener(R.id.ll_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows already followed need confirmation through the unfollow dialog; the
                        // others are followed at once.
                        if(bean.isFocus()){
                            selectPosition = position;
                            selectText =tv_follow;
                            publicHintSelectDialog.getDialog().show();
                        }else {
                            circleOfFriendsUtil.httpAddFollow(bean.getUserAccid(), new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    // The reply's data object gives the new ismutual and isFocus;
                                    // label and bean are updated and 2 is broadcast for mutual,
                                    // else 1, so ismutual true shows "相互关注" and sends state 2.
                                    JSONObject data = ((JSONObject) o).optJSONObject("data");
                                    boolean ismutual = data.optBoolean("ismutual");
                                    boolean isFocus = data.optBoolean("isFocus");
                                    changeState(tv_follow,ismutual,isFocus);
                                    if(isFocus){
                                        hintToastSucceedDialog.getDialog().show();
                                    }
                                    bean.setIsmutual(ismutual);
                                    bean.setFocus(isFocus);
                                    postEvent(MessageEvent.MY_REFRESH_FOLLOW,bean.getUserAccid(),ismutual?2:1);
                                }
                            });
                        }
                    }
                });

                ImageView videoplayer = holder.getView(R.id.iv_one_image);
                RecyclerView rvChild = (RecyclerView) holder.getView(R.id.recyclerView);
                FrameLayout fl_video = holder.getView(R.id.fl_video);
                ImageView videoplayer2 = holder.getView(R.id.videoplayer);
                // The image list goes into the child list along with the single-image view; the
                // video and its image go to the video views.
                TopicUtil.initChildRecycler(getActivity(), rvChild, bean.getImagesList(),videoplayer);
                TopicUtil.initChildVideo(getActivity(), videoplayer2,fl_video, bean.getVideo(),bean.getImage());
            }
        };
        recyclerViewContent.setAdapter(adapter);
        // The helper is handed the same list and adapter; for each page it calls httpListRecord,
        // which posts REFRESH__UNREAD and then picks the endpoint by type.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                postEvent(MessageEvent.REFRESH__UNREAD);
                if(type==TYPE_HOT) {
                    requestHotTopicList(currentPage, pageSize);
                }else {
                    requestTopicPage(currentPage, pageSize);
                }
            }
        });

    }

    /**
     * Mutual outranks followed: isM true gives 2 whatever isF is; isM false with isF true gives 1,
     * "已关注" on grey; both false give 0, "+关注".
     */
    private void changeState(TextView tv_follow,  boolean isM,  boolean isF) {
        int follow_state = 0;//0，未关注 1，已关注 2互相关注

        if (isM) {
            follow_state = 2;
        } else if (isF) {
            follow_state = 1;
        } else {
            follow_state = 0;
        }
        if (follow_state == 0) {
            tv_follow.setText("+关注");
            tv_follow.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        } else if (follow_state == 1) {
            tv_follow.setText("已关注");
            tv_follow.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
        } else if(follow_state==2){

            tv_follow.setText("相互关注");
            tv_follow.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        }
    }

    private void topicZan(TopicBean topicBean) {
        // A null topic sends no request.
        if (topicBean == null) {
            return;
        }
        circleOfFriendsUtil.requestTopicZan(topicBean.getId(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                JSONObject jo = (JSONObject) o;
                boolean isLiked = jo.optJSONObject("data").optBoolean("isLike");
                // Broadcasting rather than editing the bean lets onEvent adjust the like flag and
                // count for this topic id in the list.
                postEvent(MessageEvent.CLICK_ZAN, isLiked, topicBean.getId());
            }
        });
    }
    private void showDelDialog() {
        // The dialog is built once and reused; its confirm handler reads delPosition when pressed,
        // so the most recently tapped row is the one deleted.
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
                            // The topic at delPosition is taken once here, and the reply removes
                            // that topic, wherever it sits in the list by then.
                            final TopicBean delBean = list.get(delPosition);
                            circleOfFriendsUtil.requestTopicDelete(delBean.getId(), new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    list.remove(delBean);
                                    if(adapter!=null){
                                        adapter.notifyDataSetChanged();
                                    }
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

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getId() == MessageEvent.REFRESH_TOPIC_LIST) {
            // Asks the helper to load the list again, which comes back through httpListRecord.
            xpRefreshLoadUtil.reloadListData();
        }

        if (messageEvent.getId() == MessageEvent.DELETE_TOPIC) {
            // Slot 0 must hold a Long topic id; the loop returns right after the removal, so the
            // for-each iterator never advances over the changed list.
            long topicId = (long) messageEvent.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    list.remove(topicBean);
                    // 刷新数据
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }

        if (messageEvent.getId() == MessageEvent.CLICK_ZAN) {
            // Slot 0 is the like flag and slot 1 the topic id, as posted by topicZan; for example
            // likeNum 5 with isLiked true becomes 6, and with false becomes 4.
            boolean isLiked = (boolean) messageEvent.getMessage()[0];
            long selectedTopicId = (long) messageEvent.getMessage()[1];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == selectedTopicId) {
                    if (isLiked) {
                        topicBean.setZan(true);
                        // 赞的数量+1 刷新对应适配器对应行的点赞数量
                        int likeNum = topicBean.getLikeNum();
                        topicBean.setLikeNum(likeNum + 1);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        topicBean.setZan(false);
                        // 赞的数量-1 刷新对应适配器对应行的点赞数量
                        int likeNum = topicBean.getLikeNum();
                        topicBean.setLikeNum(likeNum - 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (messageEvent.getId() == MessageEvent.REFRESH_COMMENT_NUM) {
            long topicId = (long) messageEvent.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    // An empty CommentBean is appended only to raise the list size that the row
                    // shows as its comment count.
                    topicBean.getComment().add(new CommentBean());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }

        if (messageEvent.getId() == MessageEvent.MY_REFRESH_FOLLOW) {
            // Slot 0 is the account and slot 1 the state 0, 1 or 2; there is no early exit, so
            // every row by that account is updated and redrawn one by one.
            String account = (String) messageEvent.getMessage()[0];
            int focusState = (int) messageEvent.getMessage()[1];
            for (int i = 0;i<list.size();i++) {
                if (list.get(i).getUserAccid().equals(account)) {
                    //0，未关注 1，已关注 2互相关注
                    if(focusState ==0){
                        list.get(i).setIsmutual(false);
                        list.get(i).setFocus(false);
                    }
                    if(focusState ==1){
                        list.get(i).setIsmutual(false);
                        list.get(i).setFocus(true);
                    }
                    if(focusState==2){
                        list.get(i).setIsmutual(true);
                        list.get(i).setFocus(true);
                    }

                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
    /**
     * 获取朋友圈列表
     */
    private void requestTopicPage(int currentPage, int pageSize) {
        // The friends' feed passes the whole response to refreshListData, while the hot feed
        // unwraps "data" first.
        circleOfFriendsUtil.requestTopicList(currentPage, pageSize, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // The indicator is stopped on both success and error so refreshing ends either
                // way.
                xpRefreshLoadUtil.stopRefreshLoad();
                JSONObject data = (JSONObject) o;
                xpRefreshLoadUtil.refreshListData(data, TopicBean.class);
            }

            @Override
            public void error(Object o) {
                super.error(o);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestHotTopicList(int currentPage, int pageSize) {
        circleOfFriendsUtil.requestHotTopicList(currentPage, pageSize, new RequestCallBack() {
            @Override
            public void success(Object o) {
                xpRefreshLoadUtil.stopRefreshLoad();
                JSONObject data = ((JSONObject) o).optJSONObject("data");
                xpRefreshLoadUtil.refreshListData(data, TopicBean.class);
            }

            @Override
            public void error(Object o) {
                super.error(o);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view from the base class; the Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_circle_of_friends_fgm;
    }
}
