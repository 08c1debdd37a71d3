/*
 * Shows a paged, pull-to-refresh list of invited users, with two reward buttons in each row that
 * open a reward dialog. initViewAndUtil creates the helpers and then the list. The refresh helper
 * asks for each page through requestTopicPage, which fetches it with XPSettingUtil and passes the
 * JSON "data" object back to the helper. The helper was given the same list and adapter in
 * startRefresh. Each button checks the row bean's flags first, and when the dialog succeeds it
 * updates the bean and shows the disabled image.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.MyAdapter;
import com.sy.core.common.widget.adapter.viewholder.NewViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.InviteRedPacketBean;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.ZXDRefreshLoadUtil;
import com.sy.shenyou.widget.dialog.InviteRewardRedPacketDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InviteReceiveRewardAct extends MyTitleBarActivity {
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;

    /**
     * One list instance is shared by the adapter and the refresh helper, so it must be modified in
     * place and never replaced.
     */
    private List<InviteRedPacketBean> list = new ArrayList<>();
    private ZXDRefreshLoadUtil<InviteRedPacketBean> xpRefreshLoadUtil;
    private MyAdapter<InviteRedPacketBean> newAdapter;
    private XPSettingUtil xpSettingUtil;
    private CircleOfFriendsUtil circleOfFriendsUtil;

    @Override
    protected void initTitle() {
        setTitle(true, "领取红包");
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initViewAndUtil() {
        // Created before initRecyclerView so that xpSettingUtil is already set whenever the
        // refresh helper asks for a page.
        xpSettingUtil = new XPSettingUtil(this);
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initRecyclerView();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new ZXDRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent);
        builder.canScroll(true).build().linearLayoutMgr();
        // convert rebuilds each row from its bean and sets fresh listeners on every bind, so the
        // buttons of a recycled row act on the bean it now shows.
        newAdapter = new MyAdapter<InviteRedPacketBean>(getActivity(), R.layout.item_invite_receive_reward, list) {
            @Override
            public void convert(NewViewHolder holder, InviteRedPacketBean bean, int position) {
                CircleImageView ivIcon = (CircleImageView) holder.getView(R.id.iv_icon);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                final ImageView imgRewardBut = (ImageView) holder.getView(R.id.img_reward_but);
                imgRewardBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the red packet was already received (flag 1), the tap does nothing;
                        // any other value opens the dialog.
                        if (bean.getIsReceiveRed() == 1) {
                            return;
                        }
                        InviteRewardRedPacketDialog inviteRewardRedPacketDialog = new InviteRewardRedPacketDialog(InviteReceiveRewardAct.this);
                        inviteRewardRedPacketDialog.setInviteCallBack(new InviteRewardRedPacketDialog.InviteDialogCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // Sets the flag on the bean, not only on the image, so convert
                                // draws the row disabled again after it scrolls out and back.
                                bean.setIsReceiveRed(1);
                                imgRewardBut.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.invite_reward_disable));
                            }
                        });
                        // Both buttons use the same dialog class; this one passes 1 and the other
                        // button passes 2, with the row's registerId.
                        inviteRewardRedPacketDialog.showDialog(bean.getRegisterId(),1);
                    }
                });
                final ImageView imgRewardBinBut = (ImageView) holder.getView(R.id.img_reward_bind_but);
                imgRewardBinBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second reward needs identityAuthentication to equal 3. Any other
                        // value shows a toast and returns before the already-received check.
                        if (bean.getIdentityAuthentication()!=3){
                            showToast("对方未实名验证，无法领取！");
                            return;
                        }
                        if (bean.getIsReceiveCard() == 1) {
                            return;
                        }
                        InviteRewardRedPacketDialog inviteRewardRedPacketDialog = new InviteRewardRedPacketDialog(InviteReceiveRewardAct.this);
                        inviteRewardRedPacketDialog.setInviteCallBack(new InviteRewardRedPacketDialog.InviteDialogCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                bean.setIsReceiveCard(1);
                                imgRewardBinBut.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.invite_reward_disable));
                            }
                        });
                        inviteRewardRedPacketDialog.showDialog(bean.getRegisterId(),2);
                    }
                });
                // Any exception while filling the row is printed and leaves the rest of the row
                // unset.
                try {
                    GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(), ivIcon);
                    String nick = bean.getNick() == null ? "" : bean.getNick();
                    // Nicknames longer than six characters are cut to six characters plus "...",
                    // so a nine-character nick shows its first six followed by "..."; a null nick
                    // becomes empty.
                    tvName.setText(nick.length()>6?nick.substring(0,6)+"...":nick);
                    tvTime.setText(bean.getCreate_time());
                    // Both branches set an image, so a recycled row never keeps the disabled image
                    // left over from an earlier bean.
                    if (bean.getIsReceiveRed() == 1){
                        imgRewardBut.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.invite_reward_disable));
                    } else {
                        imgRewardBut.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.invite_reward_but));
                    }
                    if (bean.getIsReceiveCard() == 1){
                        imgRewardBinBut.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.invite_reward_disable));
                    } else {
                        imgRewardBinBut.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.invite_reward_but));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerViewContent.setAdapter(newAdapter);
        // The helper calls back with page and pageSize whenever it needs a page, and these are
        // forwarded unchanged.
        xpRefreshLoadUtil.startRefresh(list, newAdapter, new ZXDRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                requestTopicPage(page, pageSize);
            }
        });

    }

    private void requestTopicPage(int page, int pageSize) {
        xpSettingUtil.httpBindCardInviteList(getSessionId(), page, pageSize, new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The spinner is stopped before parsing, so it ends even if the cast below throws.
                xpRefreshLoadUtil.stopRefreshLoad();
                JSONObject jsonObject = (JSONObject) data;
                // optJSONObject gives null when "data" is missing or not an object, and that value
                // is passed on as it is.
                JSONObject data1 = jsonObject.optJSONObject("data");

                xpRefreshLoadUtil.refreshListData(data1, InviteRedPacketBean.class);
            }

            @Override
            public void error(Object data) {
                super.error(data);
                // On failure only the spinner stops; the list keeps the rows it already had.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @Override
    public void initNetLink() {

    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_invite_receive_reward;
    }

    /**
     * Opens this screen from any context through IntentUtil.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, InviteReceiveRewardAct.class);
    }
}
