/*
 * Shows one month of wallet transactions as a paged list, with income and expense totals, and
 * sends requests to one of two endpoints depending on the isNewWallet flag. initData(Bundle) reads
 * type and isNewWallet, and initTitle picks the title from type. initViewAndUtil then builds the
 * month picker, the list with its refresh helper, and the bill-type dialog. Every load goes
 * through refreshLoadUtil, whose httpListRecord callback reads the shared fields logType and month
 * when each request is made. So the picker and the dialog only change those fields and ask for a
 * reload. Tapping a row opens AccountDetailsAct with that row's trade data.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.sy.shenyou.bean.WalletDetailBean;
import com.sy.shenyou.m_enum.AccountWalletLogTypeQueryEnum;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;
import com.sy.shenyou.widget.dialog.SelectBillDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * @Description: 钱包明细
 */
public class WalletDetailsAct extends MyTitleBarActivity {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.ll_all)
    FrameLayout llAll;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.view_recharge)
    View viewRecharge;
    @BindView(R.id.ll_recharge)
    FrameLayout llRecharge;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.view_red_packet)
    View viewRedPacket;
    @BindView(R.id.ll_red_packet)
    FrameLayout llRedPacket;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.view_refund)
    View viewRefund;
    @BindView(R.id.ll_refund)
    FrameLayout llRefund;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    private int incomeType = -1;
    /**
     * Request month in zero-padded "yyyy-MM" form, matching what getRequestTime produces; for
     * example, a DateUtil month of 3 gives "-03" and 11 gives "-11". It starts at the current
     * month and is replaced on each picker confirm.
     */
    private String month = DateUtil.getYear() + "-" + (DateUtil.getMonth() < 10 ? ("0" + DateUtil.getMonth()) : DateUtil.getMonth());
    private TimePickerView pvTime;
    /**
     * type drives the title and the highlighted tab, while logType is the filter sent with each
     * request. logType starts equal to type and is later overwritten by the bill dialog's choice.
     */
    private int type = 0;
    private int logType = type;

    private BaseRecyclerAdapter<WalletDetailBean> adapter;
    private ArrayList<WalletDetailBean> dataList;
    private LinearLayoutManager layoutManager;
    /**
     * Owns paging over dataList, the same list the adapter renders, so both must stay tied to the
     * same instance.
     */
    private XPRefreshLoadUtil<WalletDetailBean> refreshLoadUtil;
    private WalletDetailUtil walletDetailUtil;

    private SelectBillDialog selectBillDialog;
    /**
     * Chooses between httpNewWalletDetails and httpWalletDetails, and is forwarded to
     * AccountDetailsAct on row taps.
     */
    private boolean isNewWallet;//标记是哪个钱包


    @Override
    protected int layoutResID() {
        return R.layout.activity_wallet_details;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 for a missing key, so the actionStart overload without a type
        // opens with type 0, the "all" tab.
        type = bundle.getInt("type");
        isNewWallet = bundle.getBoolean("isNewWallet");
        // Keeps the request filter in step with the tab type until the dialog changes it.
        logType = type;
    }


    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(this);
        // walletDetailUtil must exist before the list callback can fire, and initData() must
        // create refreshLoadUtil before the dialog's confirm handler or setShowTab can reload
        // through it.
        initData();
        // Passing false means this call only styles the tabs and requests no reload.
        setShowTab(type, false);
        initDialog();
    }

    private void initDialog() {
        selectBillDialog = new SelectBillDialog(getActivity(), new SelectBillDialog.OnSelectBillListener() {

            @Override
            public void onConfirm(int logType) {
                // The outer field has to be qualified because the parameter shadows it. The reload
                // then restarts paging with the new filter.
                WalletDetailsAct.this.logType = logType;
                refreshLoadUtil.reloadListData();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void initTitle() {
        if (type == AccountWalletLogTypeQueryEnum.RED_PACKET.getValue()) {
            setTitle(true, getString(R.string.walletdetails_act_title2));
        } else if (type == AccountWalletLogTypeQueryEnum.RECHARGE.getValue()) {
            setTitle(true, getString(R.string.walletdetails_act_title3));
        } else {
            // Only this branch passes the right-hand text, yet initRightListener still attaches
            // the dialog-opening click for every branch.
            setTitle(true, getString(R.string.walletdetails_act_title), getString(R.string.text_transaction_type));
        }
        initRightListener();
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on selectBillDialog having been created in initViewAndUtil before the
                // user can tap.
                selectBillDialog.getDialog().show();
            }
        });
    }

    private void initData() {
        dataList = new ArrayList<>();
        //时间选择器的可选范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = DateUtil.getYear();
        // This local shadows the month field. The code treats DateUtil.getMonth() as 1-based and
        // subtracts 1 for Calendar's 0-based months, then adds 1 back for display. For example, 9
        // becomes 8 for endDate and "09" for the label.
        int month = DateUtil.getMonth() - 1;
        int date = DateUtil.getCurrentMonthDay();
        startDate.set(2019, 1, 1);
        // The upper bound of the picker range is today, so future months cannot be chosen.
        endDate.set(year, month, date);
        String yearStr = String.valueOf(year);
        month++;
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        // The initial label shows the current year and month, the same month the field month
        // starts with, so the label and the first request agree.
        tvSelectDate.setText(String.format(getResources().getString(R.string.tv_date_year_month), yearStr, monthStr));
        initPickerView(startDate, endDate);
        initRecyclerView();
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Builds the display pattern by putting the localized year and month words after the
        // digits, as in the label set by initData().
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + getString(R.string.date_year) + "MM" + getString(R.string.date_month));
        return format.format(date);
    }

    private String getRequestTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Produces the same "yyyy-MM" shape that the month field is initialised with, because this
        // value is sent to the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<WalletDetailBean>(this, R.layout.item_wallte_detail, dataList) {
            @Override
            public void convert(ViewHolder holder, WalletDetailBean dataBean, int position) {
                TextView tvMoney = holder.getView(R.id.tv_money);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvType = holder.getView(R.id.tv_type);
                tvType.setText(dataBean.getMsg() == null ? "" : dataBean.getMsg());
                // An operType of 0 shows the amount with no prefix in one color. Any other value
                // adds a "+" prefix and uses the other color.
                if (dataBean.getOperType() == 0) {
                    tvMoney.setText("" + StringUtil.doubleToString(dataBean.getAmount()));
                    tvMoney.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorFF1403));
                } else {
                    tvMoney.setText("+" + StringUtil.doubleToString(dataBean.getAmount()));
                    tvMoney.setTextColor(ContextCompat.getColor(getActivity(), R.color.color47D042));
                }
                tvTime.setText(DateUtil.getYyyyMMddHHmmssStr(dataBean.getCreateTime()));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the row's trade number, message, operType, amount, outer trade
                        // number and the wallet flag to the detail screen.
                        AccountDetailsAct.actionStart(getActivity(), dataBean.getTradeNo(), dataBean.getMsg(), dataBean.getOperType(), dataBean.getAmount(), dataBean.getOutTradeNo(), isNewWallet);
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNum, int pageSize) {
                // A new callback is created for each page request, so every response writes into
                // the same shared views and helper.
                RequestCallBack requestCallBack = new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        JSONObject jsonObject = (JSONObject) result;
                        JSONObject data = null;
                        // Totals and the page update only when "data" is present. stopRefreshLoad
                        // still runs on both paths, so the refresh indicator ends even if the
                        // response has no data.
                        if (jsonObject.optJSONObject("data") != null) {
                            data = jsonObject.optJSONObject("data");
                            // optDouble returns NaN for a missing key, so a missing "income" or
                            // "expend" shows as "NaN".
                            tvIncome.setText(data.optDouble("income") + "");
                            tvExpend.setText(data.optDouble("expend") + "");
                            // Passes the nested "page" object and the bean class so the helper can
                            // parse rows into dataList.
                            refreshLoadUtil.refreshListData(data.optJSONObject("page"), WalletDetailBean.class);
                        }
                        refreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object msg) {
                        super.error(msg);
                        // Error responses must stop the refresh as well, or the indicator would
                        // keep spinning.
                        refreshLoadUtil.stopRefreshLoad();
                    }
                };
                // Both endpoints take the same arguments. logType and month are read now, not when
                // the callback was built, so a picker or dialog change applies to the next
                // request.
                if (isNewWallet) {
                    walletDetailUtil.httpNewWalletDetails(logType, month, pageNum, pageSize, requestCallBack);
                } else {
                    walletDetailUtil.httpWalletDetails(logType, month, pageNum, pageSize, requestCallBack);
                }

            }
        });
    }

    private void initPickerView(Calendar startDate, Calendar endDate) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Updates the label, then the request month, then reloads, so the reload already
                // sees the new month.
                tvSelectDate.setText(getTime(date));
                month = getRequestTime(date);
                refreshLoadUtil.reloadListData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.tv_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.tv_finish))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(Color.parseColor("#29A314"))
                .setCancelColor(Color.parseColor("#999999"))
                .setTextColorCenter(Color.parseColor("#232323"))
                .setOutSideColor(0x00000000)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.date_year), getString(R.string.date_month),
                        getString(R.string.date_day), getString(R.string.date_hour), getString(R.string.date_minute), getString(R.string.date_second))
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .setDate(endDate)
                .build();
        // The dialog is reshaped as a full-width panel anchored to the bottom, with a slide
        // animation and no background dimming. The window changes are skipped when getDialog or
        // getWindow returns null.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.0F);//背景不变暗
            }
        }
    }

    /**
     * No type is put into the bundle, so initData(Bundle) falls back to type 0.
     */
    public static void actionStart(Context context, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, WalletDetailsAct.class, bundle);
    }

    public static void actionStart(Context context, int type, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, WalletDetailsAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_all, R.id.ll_recharge, R.id.ll_red_packet, R.id.ll_refund, R.id.tv_select_date})
    public void onViewClicked(View view) {
        // Only the date label does anything here, by opening the picker. Clicks on the four tab
        // containers reach default and do nothing.
        switch (view.getId()) {
            case R.id.tv_select_date:
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * All four tabs are first reset to black with their indicators hidden, then index 0 to 3
     * highlights exactly one. Any other index leaves every tab unhighlighted. When refresh is
     * true, the list reload is requested first.
     */
    private void setShowTab(int index, boolean refresh) {
        if (refresh) {
            refreshLoadUtil.reloadListData();
        }
        tvAll.setTextColor(Color.parseColor("#FF000000"));
        tvRecharge.setTextColor(Color.parseColor("#FF000000"));
        tvRedPacket.setTextColor(Color.parseColor("#FF000000"));
        tvRefund.setTextColor(Color.parseColor("#FF000000"));
        viewAll.setVisibility(View.GONE);
        viewRecharge.setVisibility(View.GONE);
        viewRedPacket.setVisibility(View.GONE);
        viewRefund.setVisibility(View.GONE);
        switch (index) {
            case 0:
                tvAll.setTextColor(Color.parseColor("#FFFE5455"));
                viewAll.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRecharge.setTextColor(Color.parseColor("#FFFE5455"));
                viewRecharge.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRedPacket.setTextColor(Color.parseColor("#FFFE5455"));
                viewRedPacket.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvRefund.setTextColor(Color.parseColor("#FFFE5455"));
                viewRefund.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

}
