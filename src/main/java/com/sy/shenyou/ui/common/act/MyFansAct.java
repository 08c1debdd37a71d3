/*
 * Lists the user's fans with a follow button on each row. initViewAndUtil builds the dialogs,
 * requests the whole fans list and only then creates the adapter over dataList. A tap on a row's
 * button either follows at once, using the server reply to set the label, or, for a mutual follow,
 * remembers the row in selectPosition and selectBtn and opens a confirm dialog whose right button
 * unfollows that row. After either change the bean is updated and REFRESH_TOPIC_LIST is posted.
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

import org.json.JSONObject;

/**
 * 作用：我的粉丝  状态说明：
 * 0 未关注
 * 1 已关注
 * 2 相互关注
 */
public class MyFansAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    private LinearLayoutManager layoutManager;

    private PublicHintSelectDialog publicHintSelectDialog; //取消关注提示
    private BaseRecyclerAdapter<MyFansAndMyFollowBean> adapter;

    private CircleOfFriendsUtil circleOfFriendsUtil;
    /**
     * This same list instance is given to the adapter, so changes made to its beans show on the
     * next bind.
     */
    private List<MyFansAndMyFollowBean> dataList;
    /**
     * Written by every changeState call; isMutual only ever yields 0 or 2 here.
     */
    private int concernState = 0; //0 未关注 1 关注 2 相互关注
    private HintToastSucceedDialog hintToastSucceedDialog;//关注成功 dialog
    /**
     * Set by the button tap just before the confirm dialog opens and read by its right button, so
     * both refer to the last row that opened it.
     */
    private int selectPosition;
    private Button selectBtn; //选中的关注按钮

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        dataList = new ArrayList<>();
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initDialog();
        //请求粉丝
        circleOfFriendsUtil.httpMyFans("", 1, 9999, new RequestCallBack() {
            @Override
            public void success(Object obj) {

                List<MyFansAndMyFollowBean> temp_list = (List<MyFansAndMyFollowBean>) obj;
                dataList.addAll(temp_list);
                initRecyclerView();
            }
        });
    }
    //初始化取消关注dialog
    private void initDialog() {
        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {

            }

            @Override
            public void onRight(View view) {
                // Uses selectPosition from the tap that opened the dialog.
                final Button btn = selectBtn;
                final MyFansAndMyFollowBean bean = dataList.get(selectPosition);
                circleOfFriendsUtil.httpDelFollow(bean.getAccountId(), new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                        // Clears the mutual flag in the bean and redraws the stored button as
                        // "+关注" while it still shows that bean.
                        bean.setIsmutual(false);
                        if (btn.getTag() == bean) changeState(btn, false);
                    }
                });

            }
        });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");

        //初始化关注成功提示Dialog
        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent("已关注");
    }

    private void initRecyclerView() {

        layoutManager = new LayoutManagerTool.Builder(MyFansAct.this, recyclerViewContent).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<MyFansAndMyFollowBean>(MyFansAct.this, R.layout.item_msg, dataList) {
            @Override
            public void convert(ViewHolder holder, MyFansAndMyFollowBean dataBean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_head);
                TextView nameView = (TextView) holder.getView(R.id.tv_name);
                TextView contentView = (TextView) holder.getView(R.id.tv_content);
                TextView timeView = (TextView) holder.getView(R.id.tv_time);
                Button btnFollow = (Button) holder.getView(R.id.btn_follow);
                GlideUtil.loadImageAppUrl(MyFansAct.this, dataBean.getAvatar(), imageView);
                nameView.setText(dataBean.getNick() == null ? "" : dataBean.getNick());
                timeView.setText(dataBean.getCreateTime() == null ? "" : dataBean.getCreateTime());
                contentView.setText("关注了你");
                // Every bind redraws the button from the bean, so a recycled row shows the state
                // of its current item.
                btnFollow.setTag(dataBean);
                changeState(btnFollow, dataBean.isIsmutual());


                //关注
                holder.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A mutual follow asks for confirmation before unfollowing; otherwise the
                        // follow request goes out immediately.
                        if (dataBean.isIsmutual()) {
                            selectPosition = position;
                            selectBtn = btnFollow;
                            publicHintSelectDialog.getDialog().show();
                        } else {
                            circleOfFriendsUtil.httpAddFollow(dataBean.getAccountId(), new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    // Reads the flags from the reply's data object: e.g. ismutual
                                    // true and isFocus true draw "相互关注" and show the "已关注" dialog.
                                    JSONObject data = ((JSONObject) obj).optJSONObject("data");
                                    boolean isMutual = data.optBoolean("ismutual");
                                    boolean isFocus = data.optBoolean("isFocus");

                                    if (btnFollow.getTag() == dataBean) changeState(btnFollow, isMutual);

                                    if (isFocus) {
                                        hintToastSucceedDialog.getDialog().show();
                                    }

                                    // Stored in the bean so the next bind of this row draws the
                                    // same state.
                                    dataBean.setIsmutual(isMutual);
                                    postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                                }
                            });
                        }

                    }
                });
            }
        };

        recyclerViewContent.setAdapter(adapter);

    }

    /***
     * 管理关注状态
     *
     * @param isMutual
     */
    private void changeState(Button btnFollow, boolean isMutual) {
        // Maps true to 2 and false to 0, so this call draws either "相互关注" or "+关注", both on the
        // red background.
        if (isMutual) {
            concernState = 2;
        } else {
            concernState = 0;
        }

        if (concernState == 0) {
            btnFollow.setText("+关注");
            btnFollow.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        } else if (concernState == 1) {
            btnFollow.setText("已关注");
            btnFollow.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
        } else if (concernState == 2) {
            btnFollow.setText("相互关注");
            btnFollow.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的粉丝");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void actionStart(Context mContext) {
        // Starts the screen with an empty bundle; it reads no extras.
        IntentUtil.intentToActivity(mContext, MyFansAct.class, new Bundle());
    }
}
