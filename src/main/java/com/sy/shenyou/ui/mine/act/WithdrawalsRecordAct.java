/*
 * Shows the user's withdrawal history as a paged, pull-to-refresh list. Views are bound with
 * ButterKnife. initViewAndUtil builds one list of TransferDetailBean that the adapter and the
 * XPRefreshLoadUtil share, then registers a callback through which the refresh util asks for each
 * page. setRefreshLoad sends the page request through WalletDetailUtil and hands the JSON reply
 * back to the refresh util, which fills the shared list. The adapter's convert renders each row.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.TransferDetailBean;
import com.sy.shenyou.m_enum.PayMethodEnum;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 提现记录界面
 */

public class WithdrawalsRecordAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;//数据集RecyclerView
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The same list instance is handed to the adapter and to refreshLoadUtil, so rows the util
     * loads show up through the adapter; replacing it with a new list after setup would break that
     * link.
     */
    private List<TransferDetailBean> dataList;//数据集
    private WalletDetailUtil walletDetailUtil;

    private BaseRecyclerAdapter<TransferDetailBean> adapter;
    private LinearLayoutManager layoutManager;
    private XPRefreshLoadUtil<TransferDetailBean> refreshLoadUtil;//刷新加载工具类

    @Override
    protected int layoutResID() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        // Order matters: the list and WalletDetailUtil must exist before the RecyclerView setup
        // gives the list to the adapter, and before the refresh callback uses walletDetailUtil.
        initDataList();
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    private void initDataList() {
        dataList = new ArrayList<>();
        walletDetailUtil = new WalletDetailUtil(this);
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TransferDetailBean>(this
                , R.layout.item_withdrawals_record, dataList) {
            @Override
            public void convert(ViewHolder holder, TransferDetailBean modle, int position) {
                TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
                TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                TextView tvState = (TextView) holder.getView(R.id.tv_state);
                TextView tvWithdrawMethod = (TextView) holder.getView(R.id.tv_withdraw_method);
                // Only the Alipay channel value gets the Alipay account label; every other channel
                // value, including unknown ones, is labeled as a bank card account.
                if(modle.getPayChannel()==PayMethodEnum.PAY_ALIPAY.getValue()){
                    tvWithdrawMethod.setText("支付宝账号：");
                }else{
                    tvWithdrawMethod.setText("银行卡账号：");
                }
                // A null account shows an empty field; otherwise the account string is masked by
                // StringUtil.hideNum with the arguments 0, 4 and the account's length.
                if (modle.getReceiverAccount() != null) {
                    tvNumber.setText(StringUtil.hideNum(modle.getReceiverAccount(),0,4,modle.getReceiverAccount().length()));
                } else {
                    tvNumber.setText("");
                }
                tvMoney.setText(StringUtil.doubleToString(modle.getAmount()));
                tvDate.setText(DateUtil.getYyyyMMddHHmmssStr(modle.getCreateTime()));
                // Status codes map to labels: 1 and 3 both show application succeeded, 2 shows
                // application failed, 4 shows withdrawal failed, and any other value, such as 0 or
                // 5, shows pending.
                tvState.setText(modle.getOrderStatus() == 1 ? "申请成功" :
                        modle.getOrderStatus() == 2 ? "申请失败" :
                                modle.getOrderStatus() == 3 ? "申请成功" :
                                        modle.getOrderStatus() == 4 ? "提现失败" : "待完成");
            }
        };
        recyclerViewContent.setAdapter(adapter);
        // Runs after the adapter exists, because the refresh util is given both the shared list
        // and this adapter.
        initRefreshUtil();
    }

    private void initRefreshUtil() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageStart, int pageSize) {
                setRefreshLoad(pageStart, pageSize);
            }
        });
    }

    private void setRefreshLoad(int pageStart, int pageSize) {
        walletDetailUtil.httpWithdrawalsRecord(pageStart, pageSize, new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject json = (JSONObject) object;
                // refreshListData parses the reply into TransferDetailBean items for the shared
                // list, and only then is the refresh stopped.
                refreshLoadUtil.refreshListData(json, TransferDetailBean.class);
                refreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object object) {
                super.error(object);
                // The error path also stops the refresh, so the pull or load-more indicator does
                // not stay active after a failed request.
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.withdrawalsrecord_act_title));
    }


    public static void actionStart(Context context) {
        // Opens this screen with an empty Bundle, since it reads no arguments.
        IntentUtil.intentToActivity(context, WithdrawalsRecordAct.class, new Bundle());
    }
}
