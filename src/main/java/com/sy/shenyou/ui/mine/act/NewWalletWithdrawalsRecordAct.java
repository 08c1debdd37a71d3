/*
 * Lists withdrawal records page by page and lets the user confirm approved withdrawals through the
 * WalletPay SDK. XPRefreshLoadUtil drives paging over dataList and adapter, calling setRefreshLoad
 * with a page number and size, which requests the records and hands the JSON back to it. Each row
 * shows amount, time and a status label, and approved rows not yet confirmed show a confirm
 * button. That button fetches a withdraw token for its order and evokes the SDK with it. A
 * successful or in-process result is stored per order number in the withdrawToken preferences,
 * which later binds read to hide the button and relabel the row.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.TransferDetailBean;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 闪游钱包提现记录
 */
public class NewWalletWithdrawalsRecordAct extends MyTitleBarActivity {

    /**
     * Shared SDK instance; its single walletPayCallback field is replaced on every confirm click
     * and cleared in onDestroy.
     */
    private WalletPay walletPay;
    private List<TransferDetailBean> dataList;
    private BaseRecyclerAdapter<TransferDetailBean> adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private XPRefreshLoadUtil<TransferDetailBean> refreshLoadUtil;

    private WalletDetailUtil walletDetailUtil;

    /***************************初始化****************************/
    @Override
    public void initViewAndUtil() {
        // The SDK is initialised before any row can be clicked, and the list and helper are
        // created before the adapter that uses them.
        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this);
        initDataList();
        initRecyclerView();
    }

    private void initDataList() {
        dataList = new ArrayList<>();
        walletDetailUtil = new WalletDetailUtil(this);
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent)
                .build().linearLayoutMgr();
        // Rows are bound from dataList, the same list instance later passed to startRefresh
        // together with this adapter.
        adapter = new BaseRecyclerAdapter<TransferDetailBean>(this, R.layout.item_newwallet_withdrawals_record, dataList) {
            @Override
            public void convert(final ViewHolder holder, final TransferDetailBean bean, int position) {
                final TextView tvMoney = holder.getView(R.id.tv_money);
                final TextView tvDate = holder.getView(R.id.tv_date);
                final TextView tvState = holder.getView(R.id.tv_state);
                final RelativeLayout rlConfirm = holder.getView(R.id.rl_confirm);
                Button btnConfirm = holder.getView(R.id.btn_confirm);
                tvMoney.setText(StringUtil.doubleToString(bean.getAmount()));
                tvDate.setText(DateUtil.getYyyyMMddHHmmssStr(bean.getCreateTime()));
                // Preferences scope named withdrawToken that maps an order number to whether its
                // withdrawal was confirmed.
                final SharedPreferencesTool preferencesTool = new SharedPreferencesTool(getActivity(), "withdrawToken");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        walletDetailUtil.httpNewWalletGetWithdrawToken(bean.getOrderNo(), new RequestCallBack() {
                            @Override
                            public void success(Object object) {
                                JSONObject jsonObject = (JSONObject) object;
                                // The token is read from data.token in the response for this row's
                                // order number.
                                String token = jsonObject.optJSONObject("data").optString("token");
                                // Set just before evoke so the result reaches this row; a later
                                // click on another row replaces it.
                                walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
                                    @Override
                                    public void callback(@Nullable String orderId, @Nullable String status, @Nullable String msg) {
                                        // PROCESS and SUCCESS both count as accepted; FAIL shows
                                        // the SDK message, and any other status changes nothing.
                                        if (status.equals(Status.PROCESS.name()) || status.equals(Status.SUCCESS.name())) {
                                            // Written before the visibility check, so the read
                                            // just below returns true and the confirm row is
                                            // hidden.
                                            preferencesTool.setParam(bean.getOrderNo(), true);
                                            Log.e("WalletLog", "返回状态：成功");
                                            MyToast.showToast(getApplicationContext(), "提现已受理");
                                            if ((Boolean) preferencesTool.getParam(bean.getOrderNo(), false)) {
                                                rlConfirm.setVisibility(View.GONE);
                                            } else {
                                                rlConfirm.setVisibility(View.VISIBLE);
                                            }
                                            // Rebinding all rows makes each bound row reread the
                                            // preference, covering the case where the captured
                                            // rlConfirm now belongs to a recycled row.
                                            adapter.notifyDataSetChanged();
                                        } else if (status.equals(Status.FAIL.name())) {
                                            showToast(msg);
                                        }
                                    }
                                };
                                // Evoked with the stored wallet id, the fetched token and
                                // WITHHOLDING as the auth type.
                                walletPay.evoke("YOUR_MERCHANT_ID", Preferences.getWalletId(), token, AuthType.WITHHOLDING.name());
                            }
                        });
                    }
                });

                // Status 1 maps to 审核通过, 2 to 申请失败, 3 to 申请成功, and any other value to 待完成.
                String state = bean.getOrderStatus() == 1 ? "审核通过" : bean.getOrderStatus() == 2 ? "申请失败" : bean.getOrderStatus() == 3 ? "申请成功" : "待完成";

                // Example: an order with status 1 and a stored true shows 申请成功 with no button,
                // while with no stored value it shows 审核通过 and the button.
                boolean confirmed = (Boolean) preferencesTool.getParam(bean.getOrderNo(), false);
                if (bean.getOrderStatus() == 1) {
                    if (!confirmed) {
                        rlConfirm.setVisibility(View.VISIBLE);
                    } else {
                        rlConfirm.setVisibility(View.GONE);
                        state = "申请成功";
                    }
                } else {
                    // The confirm row is reset for every other status because row views are reused
                    // between records.
                    rlConfirm.setVisibility(View.GONE);
                }
                tvState.setText(state);
            }
        };
        recyclerViewContent.setAdapter(adapter);
        // Started only after the adapter exists, since the util is handed both the adapter and
        // dataList.
        initRefreshUtil();

    }

    private void initRefreshUtil() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNo, int pageSize) {
                setRefreshLoad(pageNo, pageSize);
            }
        });
    }

    /**
     * Called by the util with the page to load; both success and error call stopRefreshLoad, so
     * the layout does not stay in its loading state.
     */
    private void setRefreshLoad(final int pageNo, final int pageSize) {
        walletDetailUtil.httpNewWalletWithdrawalsRecord(pageNo, pageSize, new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                refreshLoadUtil.refreshListData(jsonObject, TransferDetailBean.class);
                refreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object object) {
                super.error(object);
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @Override
    protected void initTitle() {//标题
        setTitle(true, getString(R.string.withdrawalsrecord_act_title));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, NewWalletWithdrawalsRecordAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (walletPay != null) {
            // Dropping the callback stops the shared SDK instance from keeping this activity and
            // its row views reachable after it closes.
            walletPay.walletPayCallback = null;
        }
        super.onDestroy();
    }

    /**
     * 重新给布局资源文件赋值
     */
    @Override
    protected int layoutResID() {
        return R.layout.activity_withdrawals_record;
    }

    /**
     * 网络连接
     */
    @Override
    public void initNetLink() {

    }

}
