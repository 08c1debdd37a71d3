/*
 * Shows the detail screen of a group red packet: a header with the sender, the message and a
 * summary of how many shares were taken, above a paged list of receivers and their amounts. The
 * first page comes either from a detail JSON string handed in through the launch bundle or from
 * one of four RedUtil requests, chosen by isNotCache and isNewWallet. Every first-page result sets
 * redDetailBean and fills the header through fillView before the list is refreshed. mTime holds
 * the time value passed to those requests and is replaced by the detail's surplus timestamp after
 * a requested first page. The launchers put the keys that initData reads, and ButterKnife binding
 * in onCreate fills the view fields.
 */
package com.sy.shenyou.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.RedDetailBean;
import com.sy.shenyou.bean.RedUserBean;
import com.sy.shenyou.m_enum.AccountWalletLogTypeQueryEnum;
import com.sy.shenyou.m_enum.RealRedStateEnum;
import com.sy.shenyou.m_enum.RedModeEnum;
import com.sy.shenyou.ui.mine.act.MyNewWalletAct;
import com.sy.shenyou.ui.mine.act.MyWalletAct;
import com.sy.shenyou.ui.mine.act.WalletDetailsAct;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckGroupRedEnvelopeAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.tv_receiver_go_wallet)
    TextView tvReceiverGoWallet;
    @BindView(R.id.tv_name2)
    TextView tvName2;

    @BindView(R.id.ll_money_parent)
    LinearLayout llMoneyParent;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    private boolean isOld;
    private String redId;
    private RedDetailBean redDetailBean;

    private BaseRecyclerAdapter<RedUserBean> recyclerAdapter;
    /**
     * This list is handed to both recyclerAdapter and refreshLoadUtil.startRefresh, so the adapter
     * and the paging helper work on the same list.
     */
    private List<RedUserBean> arrayList = new ArrayList<>();
    private XPRefreshLoadUtil<RedUserBean> refreshLoadUtil;

    private RedUtil redUtil;
    private String redOrderNo;
    /**
     * Set from bean.getReceive() in fillView. It tells whether the current user took a share,
     * which decides whether the amount row stays visible.
     */
    boolean isGet;

    //是否不包含缓存数据
    private boolean isNotCache;

    @Override
    public void initViewAndUtil() {
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back));
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        setTitleBarBackgroundColor(R.color.colorE54748);
        getRightTextView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        hideStatusBar(true);
        // Must exist before initRecyclerView runs, because the load callback registered there
        // issues all of its requests through it.
        redUtil = new RedUtil(getActivity());
        initRecyclerView();
        // Keeping the list unfocusable and giving focus to llBack keeps the initial focus off the
        // RecyclerView.
        recyclerView.setFocusable(false);
        llBack.requestFocus();
    }

    private boolean isNewWallet;

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true).build().linearLayoutMgr();

        // Each row loads the receiver's avatar and display name asynchronously by accid, and shows
        // the time from the row's surplus timestamp and the formatted amount. convert reads
        // redDetailBean, so rows can only bind once it is set; every first-page path assigns it
        // before refreshListData.
        recyclerAdapter = new BaseRecyclerAdapter<RedUserBean>(getActivity(), R.layout.item_check_red_envelope, arrayList) {
            @Override
            public void convert(ViewHolder holder, RedUserBean redUserBean, int RealPosition) {
                ImageView imgHead = (ImageView) holder.getView(R.id.iv_head);
                MyRongIMUtil.getInstance(CheckGroupRedEnvelopeAct.this.getActivity()).setUserIcon(CheckGroupRedEnvelopeAct.this.getActivity(), redUserBean.getAccid(), imgHead);
                MyRongIMUtil.getInstance(CheckGroupRedEnvelopeAct.this.getActivity()).getUserShowNameAsync(redUserBean.getAccid(), (TextView) holder.getView(R.id.tv_name));
                holder.setText(R.id.tv_time, DateUtil.getMMddHHmmssStr(redUserBean.getSurplusTimestamp()));

                holder.setText(R.id.tv_num, DoubleUtil.toFormatString(redUserBean.getMoney()));
                holder.getView(R.id.tv_num_right).setVisibility(View.VISIBLE);
                // mark the largest share, only for lucky (mode 1) packets
                holder.getView(R.id.iv_max).setVisibility(redUserBean.getMaxRed() == 1 && redDetailBean.getMode() == 1 ? View.VISIBLE : View.GONE);

            }

        };
        recyclerView.setAdapter(recyclerAdapter);
        // The user cannot pull down to reload. Later pages arrive only through load-more calls to
        // httpListRecord.
        smartRefreshLayout.setEnableRefresh(false);
        refreshLoadUtil = new XPRefreshLoadUtil<>(CheckGroupRedEnvelopeAct.this, smartRefreshLayout);
        String mRedDetailJsonStr2 = mRedDetailJsonStr;
        refreshLoadUtil.startRefresh(arrayList, recyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // When a detail JSON was handed in, page 1 skips the network. The string is parsed
                // in a post to a Handler on the calling thread's Looper 3 ms later, and the method
                // returns. Later pages are still requested from the server with the mTime given at
                // launch.
                if (currentPage == 1) {
                    if (mRedDetailJsonStr != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(mRedDetailJsonStr);
                                    // redDetailBean is assigned and fillView runs before
                                    // refreshListData, because the adapter's convert reads
                                    // redDetailBean.getMode() for every row it binds.
                                    redDetailBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), RedDetailBean.class);
                                    fillView(redDetailBean);
                                    JSONObject object = jsonObject.optJSONObject("data");
                                    refreshLoadUtil.refreshListData(object, RedUserBean.class);
                                    refreshLoadUtil.stopRefreshLoad();
                                    // An empty "list" array turns load-more off. A non-empty page
                                    // leaves it on, even when that page is the last.
                                    if (object.optJSONArray("list").length() == 0) {
                                        smartRefreshLayout.setEnableLoadmore(false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, 3);

                        return;
                    } else {
                        // With no JSON, a launch time of 0 (what getLong returns when the key is
                        // absent) is passed to the first request as null instead.
                        if (mTime == 0) {
                            mTime = null;
                        }
                    }
                }

                // isNotCache picks the NotCache request variants. Both callbacks handle a result
                // the same way.
                if (isNotCache) {
                    RequestCallBack callBack = new RequestCallBack() {
                        @Override
                        public void success(Object result) {
                            JSONObject jsonObject = (JSONObject) result;
                            if (currentPage == 1) {
                                redDetailBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), RedDetailBean.class);
                                // The detail's surplus timestamp replaces mTime, so pages 2 and on
                                // are requested with it. Example: a launch with mTime 0 asks for
                                // page 1 with null, then for page 2 with the timestamp that page 1
                                // returned.
                                mTime = redDetailBean.getSurplusTimestamp();
                                fillView(redDetailBean);
                            }
                            JSONObject object = jsonObject.optJSONObject("data");
                            refreshLoadUtil.refreshListData(object, RedUserBean.class);
                            if (object.optJSONArray("list").length() == 0) {
                                smartRefreshLayout.setEnableLoadmore(false);
                            }
                            refreshLoadUtil.stopRefreshLoad();
                        }

                        @Override
                        public void error(Object result) {
                            // On failure only the loading indicator is stopped. The header and the
                            // list keep whatever they already showed.
                            super.error(result);
                            refreshLoadUtil.stopRefreshLoad();
                        }
                    };

                    // isNewWallet selects the new-wallet endpoint. The same flag picks the wallet
                    // screens opened from the title bar and from the go-wallet link.
                    if (isNewWallet) {
                        redUtil.requestNewWalletRedDetailJsonNotCache(redOrderNo, mTime, currentPage, pageSize, callBack);
                    } else {
                        redUtil.requestRedDetailJsonNotCache(redOrderNo, mTime, currentPage, pageSize, callBack);
                    }
                } else {
                    // Same handling as the NotCache callback above; only the request methods
                    // differ.
                    RequestCallBack callBack = new RequestCallBack() {
                        @Override
                        public void success(Object result) {
                            JSONObject jsonObject = (JSONObject) result;
                            if (currentPage == 1) {
                                redDetailBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), RedDetailBean.class);
                                mTime = redDetailBean.getSurplusTimestamp();
                                fillView(redDetailBean);
                            }

                            JSONObject object = jsonObject.optJSONObject("data");
                            refreshLoadUtil.refreshListData(object, RedUserBean.class);
                            if (object.optJSONArray("list").length() == 0) {
                                smartRefreshLayout.setEnableLoadmore(false);
                            }
                            refreshLoadUtil.stopRefreshLoad();
                        }

                        @Override
                        public void error(Object result) {
                            super.error(result);
                            refreshLoadUtil.stopRefreshLoad();
                        }
                    };

                    if (isNewWallet) {
                        redUtil.requestNewWalletRedDetailJson(redOrderNo, mTime, currentPage, pageSize, callBack);
                    } else {
                        redUtil.requestRedDetailJson(redOrderNo, mTime, currentPage, pageSize, callBack);
                    }
                }


            }

        });
    }

    @Override
    public void initNetLink() {
    }

    private void requestRedDetail() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_group_red_envelope;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.checkgroupredenvelope_act_title), getString(R.string.checkgroupredenvelope_act_title_right));
        // The right title text opens the wallet log filtered to the red packet type, for the same
        // wallet type this screen was started with.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletDetailsAct.actionStart(
                        getActivity(),
                        AccountWalletLogTypeQueryEnum.RED_PACKET.getValue(),
                        isNewWallet);
            }
        });
    }

    /**
     * Fills the header from a detail bean. Lucky mode writes the sender name with a suffix into
     * tvName2, normal mode writes it with the suffix into tvName, and any other mode writes the
     * bare name into tvName. The name view that is not used is hidden. The summary text and the
     * visibility of the received amount then depend on expiry, on the remaining shares and on
     * whether the current user took a share.
     */
    private void fillView(RedDetailBean bean) {
        MyRongIMUtil.getInstance(this).setCircleImageViewUserIcon(getActivity(), bean.getSendAccid(), imgHead);
        if (bean.getMode() == RedModeEnum.LUCKY.getValue()) {
            MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(bean.getSendAccid(), tvName2, getResources().getString(R.string.red_package_name_suffix));
            tvName2.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        } else {
            if (bean.getMode() == RedModeEnum.NORMAL.getValue()) {
                MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(bean.getSendAccid(), tvName, getResources().getString(R.string.red_package_name_suffix));
                tvName.setVisibility(View.VISIBLE);
                tvName2.setVisibility(View.GONE);
            } else {
                MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(bean.getSendAccid(), tvName);
                tvName.setVisibility(View.VISIBLE);
                tvName2.setVisibility(View.GONE);
            }

        }
        if (!TextUtils.isEmpty(bean.getRemark())) {
            tvContent.setText(bean.getRemark());
        } else {
            tvContent.setText(getString(R.string.text_red_packet_default_message));
        }
        // An expired packet with shares left uses the expired wording. A fully taken packet shows
        // the count-and-time summary whether or not it has expired.
        if (bean.getState() == RealRedStateEnum.OUT_24HOUR.getValue()) {//已过期
            if (bean.getSurplus() == 0) {//被领完：显示手气详情
                showCountTotalTime(bean);
            } else {//未被领完
                showNotFinish(bean, R.string.red_package_group_opent_expired);
            }
        } else {//没有过期
            // For packets that have not expired, the summary is built the same way for the sender
            // and for others. Only the sender's own view hides the amount row and the wallet link
            // when no share was taken, using INVISIBLE so the layout keeps its space.
            if (!bean.getSendAccid().equals(NimUIKit.getAccount())) {//是否是自己的红包

                if (bean.getSurplus() == 0) {//被领完：显示手气详情
                    showCountTotalTime(bean);
                } else {//未被领完
                    showNotFinish(bean, R.string.red_package_group_my_check);
                }


            } else {

                if (bean.getSurplus() == 0) {//被领完：显示手气详情
                    showCountTotalTime(bean);
                } else {//未被领完
                    showNotFinish(bean, R.string.red_package_group_my_check);
                }

                isGet = bean.getReceive();
                if (!isGet) {//没有领取
                    llMoneyParent.setVisibility(View.INVISIBLE);
                    tvReceiverGoWallet.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Read again so it covers every branch. When all shares are gone and the user took none,
        // showEndView replaces the amount row with tvEnd using GONE, which overrides the INVISIBLE
        // set above.
        isGet = bean.getReceive();
        if (bean.getSurplus() == 0 && !isGet) {//红包已被领完：并且该用户没有领取该红包
            showEndView(bean);
        }
        // tvMoney is set in every case, even when its row is hidden.
        tvMoney.setText(StringUtil.doubleToString(bean.getReceiveAmount()));
    }

    /**
     * Formats the given string resource with the taken count (num minus surplus), the total count,
     * a prefix text and the formatted total amount. For example, num 10 and surplus 3 give 7 and
     * 10. _id selects the expired or the still-open wording.
     */
    private void showNotFinish(RedDetailBean bean, int _id) {
        tvMsg.setText(String.format(getResources().getString(_id), (bean.getNum() - bean.getSurplus()),
                bean.getNum(), getString(R.string.red_package_not_get_finish_prefix),
                DoubleUtil.toFormatString((bean.getAmount())))
        );
    }

    /**
     * Swaps the amount row and the wallet link for the end notice, then writes the same
     * count-and-time summary.
     */
    private void showEndView(RedDetailBean bean) {
        tvEnd.setVisibility(View.VISIBLE);
        llMoneyParent.setVisibility(View.GONE);
        tvReceiverGoWallet.setVisibility(View.GONE);
        showCountTotalTime(bean);
    }

    /**
     * Writes the taken count, the total count, the total amount and the time span from the
     * packet's creation to the first list entry's surplus timestamp. For example, num 5 and
     * surplus 0 give 5 and 5. When the list is empty or a date fails to parse, the span is an
     * empty string.
     */
    private void showCountTotalTime(RedDetailBean bean) {
        String betweenTime = "";
        try {
            if (bean.getList() != null && bean.getList().size() > 0 &&
                    bean.getList().get(0) != null
            ) {
                betweenTime = DateUtil.requestTimeBetween(bean.getCreateTime(), bean.getList().get(0).getSurplusTimestamp());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_other_check2),
                (bean.getNum() - bean.getSurplus()),
                bean.getNum(), DoubleUtil.toFormatString(bean.getAmount()), betweenTime));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Absent keys fall back to false, null or 0, so each launcher below sets only the keys its
        // flow needs.
        isOld = bundle.getBoolean("isOld");
        redOrderNo = bundle.getString("redOrderNo");
        isNotCache = bundle.getBoolean("isNotCache");
        mRedDetailJsonStr = bundle.getString("mRedDetailJsonStr");
        // getLong yields 0 when the key is absent. When no detail JSON was given, httpListRecord
        // turns that 0 into null before the first request.
        mTime = bundle.getLong("mTime");
        isNewWallet = bundle.getBoolean("isNewWallet");

    }

    /**
     * @param isNewWallet 是否是新钱包
     */
    public static void actionStart(
            Context context,
            String redOrderNo,
            boolean isNewWallet) {
        // Without isNotCache or a detail JSON, the first page is fetched with the cached request
        // and a null time.
        Bundle bundle = new Bundle();
        bundle.putString("redOrderNo", redOrderNo);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, CheckGroupRedEnvelopeAct.class, bundle);
    }

    /**
     * @param isNewWallet 是否是新钱包
     */
    public static void actionStartRedNO(
            Context context,
            String redOrderNo,
            boolean isNotCache,
            boolean isNewWallet) {
        // Same as the launcher above, but lets the caller force the NotCache request variants.
        Bundle bundle = new Bundle();
        bundle.putString("redOrderNo", redOrderNo);
        bundle.putBoolean("isNotCache", isNotCache);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, CheckGroupRedEnvelopeAct.class, bundle);
    }

    /**
     * @param isNewWallet 是否是新钱包
     */
    public static void actionStart(
            Context context,
            String redOrderNo,
            String redDetailJsonStr,
            long mTime,
            boolean isNewWallet) {
        // Passes an already loaded detail JSON, so page 1 is shown without a request. The given
        // mTime is not replaced on this path and is used for every later page.
        Bundle bundle = new Bundle();
        bundle.putString("redOrderNo", redOrderNo);
        bundle.putString("mRedDetailJsonStr", redDetailJsonStr);
        bundle.putLong("mTime", mTime);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, CheckGroupRedEnvelopeAct.class, bundle);
    }

    private String mRedDetailJsonStr;
    private Long mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the tv_receiver_go_wallet click to onViewClicked.
        // Those fields stay null until this runs.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_receiver_go_wallet)
    public void onViewClicked() {
        // Opens the wallet screen that matches the wallet type this screen was started with.
        if (isNewWallet) {
            MyNewWalletAct.actionStart(getActivity());
        } else {
            MyWalletAct.actionStart(getActivity());
        }
    }
}
