/*
 * Shows the accounts the user follows and lets them unfollow one. initViewAndUtil builds the
 * dialogs, then requests page 1 with size 9999 and, when the list arrives, appends it to dataList
 * and only then creates the adapter. Tapping a row's button stores that row's index in
 * selectPosition and opens the confirm dialog. Confirming sends the unfollow request for that
 * account, and on success posts a refresh event, removes the row and rebinds the rows after it.
 * selectPosition is the state shared between the click handler and the dialog callback, so it must
 * be set before the dialog is shown.
 */
package com.sy.shenyou.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MyFansAndMyFollowBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.widget.dialog.HintToastSucceedDialog;
import com.sy.shenyou.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 我的关注
 */
public class MyFollowAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<MyFansAndMyFollowBean> adapter;
    private List<MyFansAndMyFollowBean> dataList;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private PublicHintSelectDialog publicHintSelectDialog;
    private HintToastSucceedDialog hintToastSucceedDialog;
    /**
     * Overwritten by changeState on every row bind, which only ever sets 1 or 2 from the row's
     * mutual flag.
     */
    private int concernState = 0;   // 0 未关注   1 已关注   2 相互关注
    /**
     * Index into dataList, written by a row's click listener and read when the dialog's right
     * button is pressed.
     */
    private int selectPosition;  // 要删除的关注

    @Override
    protected void initTitle() {
        setTitle(true, "关注的人");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns recyclerViewContent through MyFollowAct_ViewBinding; the field is null before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        dataList = new ArrayList<>();
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        // The dialogs are built before the request, so publicHintSelectDialog exists before any
        // row can be tapped.
        initDialog();
        // 我的关注
        circleOfFriendsUtil.httpMyFollow("", 1, 9999, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // Unchecked cast: the callback must deliver a List of MyFansAndMyFollowBean, or a
                // ClassCastException is thrown.
                List<MyFansAndMyFollowBean> list = (List<MyFansAndMyFollowBean>) obj;
                dataList.addAll(list);
                // The adapter is created only after data arrives, so the list stays empty until
                // the request succeeds.
                initRecyclerView();
            }
        });
    }

    private void initDialog() {
        // 取消关注
        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
            }

            @Override
            public void onRight(View view) {
                // 取消关注
                circleOfFriendsUtil.httpDelFollow(dataList.get(selectPosition).getAccountId(), new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        // Other screens listening for REFRESH_TOPIC_LIST can reload after the
                        // unfollow.
                        postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                        dataList.remove(selectPosition);
                        // Example: with 5 rows and row 2 removed, 4 remain, so the range change
                        // covers rows 2 and 3 (count 4 - 2 = 2) and their listeners are rebound
                        // with their new indices.
                        adapter.notifyItemRemoved(selectPosition);
                        // 重新绑定后续条目，使点击回调中的位置与列表一致
                        adapter.notifyItemRangeChanged(selectPosition, dataList.size() - selectPosition);
                    }
                });
            }
        });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");
        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent("已关注");
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).build().linearLayoutMgr();
        // Rows use R.layout.item_msg and read dataList directly, so removals in the dialog
        // callback appear once notified.
        adapter = new BaseRecyclerAdapter<MyFansAndMyFollowBean>(this, R.layout.item_msg, dataList) {
            @Override
            public void convert(ViewHolder holder, final MyFansAndMyFollowBean model, final int position) {
                // 初始化布局View
                ImageView iv_head = holder.getView(R.id.iv_head);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_time = holder.getView(R.id.tv_time);
                Button btn_follow = holder.getView(R.id.btn_follow);

                GlideUtil.loadImageAppUrl(MyFollowAct.this, model.getAvatar(), iv_head);
                // A null nick or create time is shown as empty text, not "null".
                tv_name.setText(model.getNick() != null ? model.getNick() : "");
                tv_time.setText(model.getCreateTime() != null ? model.getCreateTime() : "");
                // Each row is labelled either followed or mutual, depending on the bean's ismutual
                // flag.
                changeState(btn_follow, model.isIsmutual());

                // position is fixed at bind time, which is why rows after a removal must be
                // rebound.
                holder.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消关注
                        selectPosition = position;
                        publicHintSelectDialog.getDialog().show();
                    }
                });
            }
        };

        recyclerViewContent.setAdapter(adapter);
    }

    // 改变关注状态
    private void changeState(final Button btn_follow, boolean isMutual){
        // Maps the mutual flag to a state: true gives 2 (相互关注) and false gives 1 (已关注), each with
        // its own background.
        if (isMutual){
            concernState = 2;
        }else{
            concernState = 1;
        }
        if (concernState == 0){
            // +关注
            btn_follow.setText("+关注");
            btn_follow.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        } else if (concernState == 1){
            // 已关注
            btn_follow.setText("已关注");
            btn_follow.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
        } else if (concernState == 2){
            // 相互关注
            btn_follow.setText("相互关注");
            btn_follow.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_follow;
    }

    /**
     * Nothing to do here; the list request is made in initViewAndUtil.
     */
    @Override
    public void initNetLink() {

    }

    /**
     * No extras are needed, so the bundle is empty.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyFollowAct.class, bundle);
    }
}
