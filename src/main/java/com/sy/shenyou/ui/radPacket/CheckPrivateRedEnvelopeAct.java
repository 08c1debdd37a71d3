/*
 * Shows the detail of a one-to-one red packet. A launcher puts an order number and two flags in a
 * bundle, and initData reads them back. initNetLink then asks RedUtil for the detail through one
 * of four request methods. fillView lays out the sender, the message, the claim status and the
 * single claimant row. The current account from NimUIKit.getAccount is compared with the sender
 * and the claimant to decide whether the receiver panel or the claim row is shown. The title bar's
 * right button opens the red-packet wallet log for the same kind of wallet.
 */
package com.sy.shenyou.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.RedDetailBean;
import com.sy.shenyou.bean.RedUserBean;
import com.sy.shenyou.m_enum.AccountWalletLogTypeQueryEnum;
import com.sy.shenyou.m_enum.RealRedStateEnum;
import com.sy.shenyou.ui.mine.act.MyWalletAct;
import com.sy.shenyou.ui.mine.act.WalletDetailsAct;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import java.text.ParseException;

public class CheckPrivateRedEnvelopeAct extends MyTitleBarActivity {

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
    @BindView(R.id.tv_num_right)
    TextView tvNumRight;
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
     * Created in initViewAndUtil and used for every detail request in requestRedDetail.
     */
    private RedUtil redUtil;

    private String redId;
    /**
     * Read from the "redOrderNo" bundle key and passed unchanged to whichever request runs.
     */
    private String redOrderNo;
    /**
     * 是否需要重新get 还是用以前有的redOrderNo
     */
    private boolean isNotCache = false;
    /**
     * Chooses the new-wallet request family and is also forwarded to WalletDetailsAct from the
     * title bar button.
     */
    private boolean isNewWallet = false;
    private boolean isOld = false;

    @Override
    public void initViewAndUtil() {
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back));
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        setTitleBarBackgroundColor(R.color.colorE54748);
        getRightTextView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        hideStatusBar(true);
        redUtil = new RedUtil(getActivity());
        // INVISIBLE rather than GONE, so the link keeps its space in the layout while hidden.
        tvReceiverGoWallet.setVisibility(View.INVISIBLE);
    }

    /**
     * The two flags pick one of four RedUtil calls. For example, isNewWallet true and isNotCache
     * false gives requestNewWalletRedDetail. Every callback casts its result to RedDetailBean and
     * hands it to fillView.
     */
    private void requestRedDetail() {
        if (isNewWallet) {
            if (isNotCache) {
                redUtil.requestNewWalletRedDetailNotCache(redOrderNo, null, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        RedDetailBean redDetailBean = (RedDetailBean) obj;
                        fillView(redDetailBean);
                    }
                });
            } else {
                redUtil.requestNewWalletRedDetail(redOrderNo, null, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        RedDetailBean redDetailBean = (RedDetailBean) obj;
                        fillView(redDetailBean);
                    }
                });
            }


        } else {
            if (isNotCache) {
                redUtil.requestRedDetailNotCache(redOrderNo, null, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        RedDetailBean redDetailBean = (RedDetailBean) obj;
                        fillView(redDetailBean);
                    }
                });
            } else {
                redUtil.requestRedDetail(redOrderNo, null, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        RedDetailBean redDetailBean = (RedDetailBean) obj;
                        fillView(redDetailBean);
                    }
                });
            }
        }

    }


    /**
     * Fills the header from the sender, then the status text from the claimant list, then the
     * claimant row. The sender check runs last so it can override what the claimant branch showed.
     */
    private void fillView(RedDetailBean redDetailBean) {
        ivMax.setVisibility(View.GONE);
        MyRongIMUtil.getInstance(this).setCircleImageViewUserIcon(getActivity(),
                redDetailBean.getSendAccid(), imgHead);
        MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(redDetailBean.getSendAccid(),
                tvUserName);
        // An empty or null remark falls back to the default greeting string.
        if (!TextUtils.isEmpty(redDetailBean.getRemark()))
            tvContent.setText(redDetailBean.getRemark());
        else
            tvContent.setText(getString(R.string.text_red_packet_default_message));

        //用户是否领取
        if (redDetailBean.getList().size() == 0) {
            // With no claimant, the OUT_24HOUR state selects the expired text and any other state
            // selects the unclaimed text. Both texts are formatted with the amount.
            if (redDetailBean.getState() == RealRedStateEnum.OUT_24HOUR.getValue()) {
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_opent_expired), DoubleUtil.toFormatString(redDetailBean.getAmount())));
            } else
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_unclaimed), DoubleUtil.toFormatString(redDetailBean.getAmount())));
        } else {
            // Stays "" if the first list entry is null or parsing fails, so the finished text is
            // then formatted with an empty duration.
            String time = "";
            try {
                // The duration runs from the packet's creation time to the first claimant's
                // timestamp.
                if (redDetailBean.getList() != null && redDetailBean.getList().size() > 0 && redDetailBean.getList().get(0) != null)
                    time = DateUtil.requestTimeBetween(redDetailBean.getCreateTime(), redDetailBean.getList().get(0).getSurplusTimestamp());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_finish), DoubleUtil.toFormatString(redDetailBean.getAmount()), time));
        }
        // Hidden by default and shown again only once a claimant row has been filled.
        tvNumRight.setVisibility(View.GONE);
        //由于个人红包只有一个 当前头像显示领取者信息
        if (redDetailBean.getList().size() > 0) {
            // A private packet has at most one claimant, so only entry 0 is read.
            RedUserBean item = redDetailBean.getList().get(0);
            MyRongIMUtil.getInstance(this).setCircleImageViewUserIcon(getActivity(),
                    item.getAccid(), ivHead);
            MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(item.getAccid(),
                    tvName);
            tvTime.setText(DateUtil.getMMddHHmmssStr(item.getSurplusTimestamp()));
            tvNum.setText(DoubleUtil.toFormatString(item.getMoney()));
            tvNumRight.setVisibility(View.VISIBLE);
            // When the viewer is the claimant, the status text and claimant row are replaced by
            // the receiver panel.
            if (item.getAccid().equals(NimUIKit.getAccount())) {
                //如果自己已领取
                showReceiverView(item);
            }


        } else {
            // No claimant: the divider is hidden, and the sender viewing their own unclaimed
            // packet loses the row as well.
            viewDivider.setVisibility(View.GONE);
            if (redDetailBean.getSendAccid().equals(NimUIKit.getAccount())) {
                llItemCheckRedEnvelope.setVisibility(View.GONE);
            }
        }

        //是否是自己的红包
        if (redDetailBean.getSendAccid().equals(NimUIKit.getAccount())) {
            // A sender never sees the receiver panel, even if showReceiverView ran above for the
            // same account.
            llReceiverParent.setVisibility(View.GONE);

        }

    }

    /**
     * Swaps the status text and claimant row for the receiver panel showing the claimed amount.
     */
    private void showReceiverView(RedUserBean item) {
        //隐藏领取详情信息
        tvMsg.setVisibility(View.GONE);
        llItemCheckRedEnvelope.setVisibility(View.GONE);

        llReceiverParent.setVisibility(View.VISIBLE);
        tvReceiverMoney.setText(DoubleUtil.toFormatString(item.getMoney()));

    }

    @Override
    public void initNetLink() {
        requestRedDetail();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.checkprivateredenvelope_act_title));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the wallet log filtered to the RED_PACKET type value for the same wallet
                // kind as this packet.
                WalletDetailsAct.actionStart(getActivity(), AccountWalletLogTypeQueryEnum.RED_PACKET.getValue(), isNewWallet);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        redOrderNo = bundle.getString("redOrderNo");
        // Launches through actionStart do not put this key, so getBoolean returns false and the
        // cached request path is used.
        isNotCache = bundle.getBoolean("isNotCache");
        isNewWallet = bundle.getBoolean("isNewWallet");
    }

    /**
     * Launches with caching on, because isNotCache is left at its false default.
     */
    public static void actionStart(Context context, String redOrderNo, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("redOrderNo", redOrderNo);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, CheckPrivateRedEnvelopeAct.class, bundle);
    }

    /**
     * Lets the caller choose between a fresh request and the cached one.
     */
    public static void actionStartRedNO(Context context, String redOrderNo, boolean isNotCache, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("redOrderNo", redOrderNo);
        bundle.putBoolean("isNotCache", isNotCache);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, CheckPrivateRedEnvelopeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_private_red_envelope;
    }


    @OnClick(R.id.tv_receiver_go_wallet)
    public void onViewClicked() {
        MyWalletAct.actionStart(getActivity());
    }
}
