/*
 * Review screen for an invitation into a group. It shows who invited how many people and why, and
 * lets an admin mark each invitee as agreed or refused before confirming. The comma-joined invitee
 * ids become the list all, every id starts in agreed, and tapping an invitee's label moves it in
 * or out of agreed. Confirming sends the agreed ids through XPGroupModuleUtil.httpCheckJoinGroup.
 * On success the picking list is replaced by read-only agreed and refused lists with their counts.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 入群审核: an admin lets some of the people a member invited into the group and refuses the rest. */
public class JoinGroupCheckAct extends MyTitleBarActivity {
    CircleImageView ivHead;
    TextView tvName;
    TextView tvHint;
    TextView tvContent;
    RecyclerView recyclerViewAll;
    TextView tvAgree;
    RecyclerView recyclerViewAgree;
    TextView tvRefuse;
    RecyclerView recyclerViewRefuse;
    LinearLayout llConfirmed;
    Button btnConfirm;

    private String tid, inviter, reason;
    /**
     * A fixed-size list from Arrays.asList, or an empty ArrayList; it is not changed after
     * initData.
     */
    private List<String> all;
    /**
     * The ids currently marked agreed; it starts as a copy of all and is changed by each tap.
     */
    private final List<String> agreed = new ArrayList<>();

    public static void actionStart(Context context, String tid, String inviter, String receiverAccids, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("inviter", inviter);
        bundle.putString("receiverAccids", receiverAccids);
        bundle.putString("reason", reason);
        IntentUtil.intentToActivity(context, JoinGroupCheckAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        tid = bundle.getString("tid");
        inviter = bundle.getString("inviter");
        reason = bundle.getString("reason");
        String ids = bundle.getString("receiverAccids");
        // Example: "a,b,c" gives [a, b, c]. An empty or missing string gives an empty list, and
        // the hint then reads 邀请0位朋友加入群聊.
        all = TextUtils.isEmpty(ids) ? new ArrayList<String>() : Arrays.asList(ids.split(","));
        agreed.addAll(all);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_join_group_check;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "入群审核");
    }

    @Override
    public void initViewAndUtil() {
        UserInfo u = NimUIKit.getUserInfoProvider().getUserInfo(inviter);
        // Uses an empty URL when the provider has no user, or no avatar, for the inviter.
        GlideUtil.loadImageAppUrl(this, u != null && u.getAvatar() != null ? u.getAvatar() : "", ivHead);
        tvName.setText(MyRongIMUtil.getInstance(this).getUserShowName(inviter));
        tvHint.setText("邀请" + all.size() + "位朋友加入群聊");
        tvContent.setText(reason);
        list(recyclerViewAll, all, true);
    }

    @Override
    public void initNetLink() {
    }

    /**
     * Fills rv with one row per id; pick decides whether each row's agree/refuse label is shown.
     */
    private void list(RecyclerView rv, List<String> ids, final boolean pick) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new BaseRecyclerAdapter<String>(this, R.layout.item_new_friend, ids) {
            @Override
            public void convert(ViewHolder holder, final String id, int position) {
                UserInfo u = NimUIKit.getUserInfoProvider().getUserInfo(id);
                GlideUtil.loadImageAppUrl(getActivity(), u != null && u.getAvatar() != null ? u.getAvatar() : "", holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, MyRongIMUtil.getInstance(getActivity()).getUserShowName(id));
                TextView tv = holder.getView(R.id.tv_agree);
                tv.setVisibility(pick ? View.VISIBLE : View.GONE);
                // The label shows the id's current decision, read from agreed each time the row is
                // bound.
                tv.setText(agreed.contains(id) ? "同意" : "拒绝");
                tv.setOnClickListener(v -> {
                    // remove returns false when the id was not agreed, so one tap flips it either
                    // way. notifyDataSetChanged then rebinds the rows to update the labels.
                    // Example: with agreed [a,b,c], tapping b gives [a,c], and tapping b again
                    // gives [a,c,b].
                    if (!agreed.remove(id)) agreed.add(id);
                    notifyDataSetChanged();
                });
            }
        });
    }

    public void onViewClicked() {
        // refused is all minus agreed, worked out before the request so the counts shown on
        // success match what was sent. Example: with all [a,b,c] and agreed [a,c], refused is [b]
        // and "a,c" is sent.
        final List<String> refused = new ArrayList<>(all);
        refused.removeAll(agreed);
        // The reason is passed only when no invitee is agreed; otherwise null is sent in its
        // place.
        new XPGroupModuleUtil(this).httpCheckJoinGroup(tid, agreed.isEmpty() ? reason : null, inviter, TextUtils.join(",", agreed), new RequestCallBack() {
            @Override
            public void success(Object data) {
                recyclerViewAll.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                llConfirmed.setVisibility(View.VISIBLE);
                tvAgree.setText("已同意(" + agreed.size() + ")");
                tvRefuse.setText("已拒绝(" + refused.size() + ")");
                // A copy of agreed is shown, holding the ids as they were when the request
                // succeeded.
                list(recyclerViewAgree, new ArrayList<>(agreed), false);
                list(recyclerViewRefuse, refused, false);
            }
        });
    }
}
