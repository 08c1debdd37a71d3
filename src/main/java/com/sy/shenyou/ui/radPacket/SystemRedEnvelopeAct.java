/*
 * Shows the amount of one reward packet looked up by its number. initData takes the number from
 * the launch bundle. It prefers "rewardNo" and falls back to "redOrderNo", which are the keys the
 * two static starters write. initNetLink then asks RedUtil for the reward details, and the success
 * callback switches the layout to its receiver panel and prints the value. The wallet button on
 * that panel opens MyWalletAct, and redUtil must exist before initNetLink runs because
 * requestRedDetail uses it without a check.
 */
package com.sy.shenyou.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.RedBindCardDetailBean;
import com.sy.shenyou.ui.mine.act.MyWalletAct;
import com.sy.shenyou.ui.radPacket.util.RedUtil;

public class SystemRedEnvelopeAct extends MyTitleBarActivity {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_max)
    ImageView ivMax;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ll_item_check_red_envelope)
    LinearLayout llItemCheckRedEnvelope;
    @BindView(R.id.tv_receiver_money)
    TextView tvReceiverMoney;
    @BindView(R.id.tv_receiver_go_wallet)
    TextView tvReceiverGoWallet;
    @BindView(R.id.ll_receiver_parent)
    LinearLayout llReceiverParent;
    @BindView(R.id.ll_user_info_parent)
    LinearLayout llUserInfoParent;

    /**
     * Number sent to the reward-details request; it stays null when the bundle carries neither
     * key, and then null is what gets sent.
     */
    private String rewardNo;
    /**
     * Read from the launch bundle in initData and used as rewardNo when the screen is opened
     * through actionStartRedNO.
     */
    private String redOrderNo;
    private RedUtil redUtil;

    @Override
    public void initViewAndUtil() {
        // Built with this activity as context; RedUtil's constructor also builds its recharge
        // dialog here.
        redUtil = new RedUtil(getActivity());
    }

    private void requestRedDetail() {
        redUtil.requestRedRewardDetails(rewardNo, new RequestCallBack() {
            @Override
            public void success(Object resultObj) {
                // The cast holds because requestRedRewardDetails parses the reply's "data" object
                // into RedBindCardDetailBean and calls success only with a non-null bean.
                RedBindCardDetailBean redBindCardDetailBean = (RedBindCardDetailBean) resultObj;
                fillView(redBindCardDetailBean);
            }
        });
    }

    private void fillView(RedBindCardDetailBean redBindCardDetailBean) {
        showReceiverView(redBindCardDetailBean);
    }

    private void showReceiverView(RedBindCardDetailBean redBindCardDetailBean) {
        // Hides the message line and the packet item row and shows the receiver panel in their
        // place.
        tvMsg.setVisibility(View.GONE);
        llItemCheckRedEnvelope.setVisibility(View.GONE);
        llReceiverParent.setVisibility(View.VISIBLE);
        // The value is rendered through DoubleUtil.toFormatString rather than set as a raw number.
        tvReceiverMoney.setText(DoubleUtil.toFormatString(redBindCardDetailBean.getValue()));
    }

    @Override
    public void initNetLink() {
        requestRedDetail();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.checkprivateredenvelope_act_title));
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back));
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        setTitleBarBackgroundColor(R.color.colorE4604B);
        hideStatusBar(true); //隐藏状态栏
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getString yields null for an absent key. For example, actionStartRedNO(ctx, "R1") stores
        // only "redOrderNo", so rewardNo reads null and the branch below sets it to "R1".
        // actionStart stores only "rewardNo", so that value is kept.
        rewardNo = bundle.getString("rewardNo");
        redOrderNo = bundle.getString("redOrderNo");
        if (rewardNo == null) {
            rewardNo = redOrderNo;
        }
    }

    /**
     * Stores the number under "rewardNo", the key initData reads first.
     */
    public static void actionStart(Context context, String rewardNo) {
        Bundle bundle = new Bundle();
        bundle.putString("rewardNo", rewardNo);
        IntentUtil.intentToActivity(context, SystemRedEnvelopeAct.class, bundle);
    }

    /**
     * Writes under "redOrderNo", which initData reads when no "rewardNo" is given.
     */
    public static void actionStartRedNO(Context context, String redOrderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("redOrderNo", redOrderNo);
        IntentUtil.intentToActivity(context, SystemRedEnvelopeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the wallet click against the window's views; any bound id
        // missing from the inflated layout makes binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_private_red_envelope;
    }

    @OnClick(R.id.tv_receiver_go_wallet)
    public void onViewClicked() {
        // Reached through the debouncing click listener that SystemRedEnvelopeAct_ViewBinding
        // installs on tv_receiver_go_wallet.
        MyWalletAct.actionStart(getActivity());

    }

}
