/*
 * Shows the signed-in user's orders as a paged list that can be filtered by order state, and lets
 * the user cancel, pay, confirm receipt of or delete an order from its row. The tab clicks set the
 * shared field type, and every page request made through refreshLoadUtil and
 * OrderUtil.requestOrderPage sends that value. Row buttons record selectPosition and the bound
 * bean, then confirm with a dialog before calling the server. Paying starts in confirmPay, which
 * stores selBean and opens a chooser with three routes: pay channel 2 through payUtil, pay channel
 * 4 with a password from PayWindow, or a card list whose choice comes back as a
 * MY_SELECT_BANK_CARD event. That event requests a pay channel 3 code, and the code is then
 * submitted from inputCodeDialog. Every payment callback reads selBean, so confirmPay must run
 * before any of them.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.OrderGoodBean;
import com.sy.shenyou.bean.OrderListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.m_enum.BankChannelEnum;
import com.sy.shenyou.ui.message.act.PayResultAct;
import com.sy.shenyou.ui.shop.util.OrderUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.PayUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;
import com.sy.shenyou.widget.dialog.InputCodeDialog;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyOrderAct extends MyTitleBarActivity {

    @BindView(R.id.fl_all)
    FrameLayout flAll;
    @BindView(R.id.fl_pending_payment)
    FrameLayout flPendingPayment;
    @BindView(R.id.fl_pending_receipt)
    FrameLayout flPendingReceipt;
    @BindView(R.id.fl_to_be_delivered)
    FrameLayout flToBeDelivered;
    @BindView(R.id.fl_completed)
    FrameLayout flCompleted;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_pending_payment)
    TextView tvPendingPayment;
    @BindView(R.id.tv_pending_receipt)
    TextView tvPendingReceipt;
    @BindView(R.id.tv_to_be_delivered)
    TextView tvToBeDelivered;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_completed)
    View viewCompleted;
    @BindView(R.id.view_pending_payment)
    View viewPendingPayment;
    @BindView(R.id.view_pending_receipt)
    View viewPendingReceipt;
    @BindView(R.id.view_to_be_delivered)
    View viewToBeDelivered;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Built fresh by each showPayWindow call and kept in a field so the password listener can
     * dismiss the same window it was attached to.
     */
    private PayWindow transferPayWindow;

    private BaseRecyclerAdapter<OrderListBean> adapter;
    /**
     * This list instance is given to both the row adapter and refreshLoadUtil, so each removal
     * here has to be followed by the matching adapter notify calls.
     */
    private List<OrderListBean> dataList;
    private LinearLayoutManager layoutManager;

    private XPRefreshLoadUtil<OrderListBean> refreshLoadUtil;

    private OrderUtil orderUtil;
    private PayUtil payUtil;

    /**
     * Order state code sent with every page request: -1 requests all orders, and the tabs use 0,
     * 2, 7 and 8. It starts at -1, so the first load covers all orders.
     */
    private int type = -1;
    /**
     * Built once in initDialog and reused; confirmPay only shows it.
     */
    private MyCustomDialog payDialog;
    /**
     * The order being paid. The Alipay, change, bank card and verification code callbacks all read
     * its order number and money from here, and it is not cleared after a payment finishes.
     */
    private OrderListBean selBean;
    private InputCodeDialog inputCodeDialog;

    /**
     * Opens with an empty bundle, so no initial tab is passed in and type keeps its default of -1.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyOrderAct.class, new Bundle());
    }

    /**
     * Left empty because list loading is driven by the refreshLoadUtil callback set up in
     * initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.myorder_act_title));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this call, so code that touches the
        // views must run after it.
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.white);
        setTitleBarBackgroundColor(R.color.white);

        // Both helpers are created before the list and dialogs because the page request and the
        // payment callbacks call them.
        orderUtil = new OrderUtil(getActivity());
        payUtil = new PayUtil(getActivity());
        initDataList();
        initDialog();
    }

    // Tab values are order state codes; -1 shows all orders
    @OnClick({R.id.fl_all, R.id.fl_pending_payment, R.id.fl_pending_receipt, R.id.fl_to_be_delivered, R.id.fl_completed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_all:
                setShowTab(-1, true);
                break;
            case R.id.fl_pending_payment:
                setShowTab(0, true);
                break;
            case R.id.fl_pending_receipt:
                setShowTab(7, true);
                break;
            case R.id.fl_to_be_delivered:
                setShowTab(2, true);
                break;
            case R.id.fl_completed:
                setShowTab(8, true);
                break;
        }
    }

    /**
     * Stores the new filter before reloading so the page request picks it up. It then resets all
     * five labels to black and hides all five underline views, and highlights only the tab that
     * matches type. For example, the fl_pending_receipt click passes 7, which colours
     * tvPendingReceipt and shows viewPendingReceipt. A type not listed in the switch leaves every
     * tab unselected.
     */
    private void setShowTab(int type, boolean refresh) {
        this.type = type;
        if (refresh) {
            refreshLoadUtil.reloadListData();
        }
        tvCompleted.setTextColor(Color.parseColor("#FF000000"));
        tvPendingPayment.setTextColor(Color.parseColor("#FF000000"));
        tvPendingReceipt.setTextColor(Color.parseColor("#FF000000"));
        tvToBeDelivered.setTextColor(Color.parseColor("#FF000000"));
        tvAll.setTextColor(Color.parseColor("#FF000000"));
        viewCompleted.setVisibility(View.GONE);
        viewPendingPayment.setVisibility(View.GONE);
        viewPendingReceipt.setVisibility(View.GONE);
        viewToBeDelivered.setVisibility(View.GONE);
        viewAll.setVisibility(View.GONE);
        switch (type) {
            case -1:
                tvAll.setTextColor(Color.parseColor("#4B91F4"));
                viewAll.setVisibility(View.VISIBLE);
                break;
            case 0:
                tvPendingPayment.setTextColor(Color.parseColor("#4B91F4"));
                viewPendingPayment.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvToBeDelivered.setTextColor(Color.parseColor("#4B91F4"));
                viewToBeDelivered.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvPendingReceipt.setTextColor(Color.parseColor("#4B91F4"));
                viewPendingReceipt.setVisibility(View.VISIBLE);
                break;
            case 8:
                tvCompleted.setTextColor(Color.parseColor("#4B91F4"));
                viewCompleted.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initDataList() {
        dataList = new ArrayList<>();
        initRecyclerView();
    }

    /**
     * Adapter position of the row whose cancel or confirm button was tapped last. It is set on
     * click and read later by the orderCancel and setDelOrder success callbacks to decide which
     * row to remove.
     */
    private int selectPosition = -1;

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<OrderListBean>(this, R.layout.item_order, dataList) {
            @Override
            public void convert(ViewHolder holder, OrderListBean bean, int position) {
                TextView tvOrderNumber = holder.getView(R.id.tv_order_number);
                TextView tvState = holder.getView(R.id.tv_state);
                TextView tvTotal = holder.getView(R.id.tv_total);
                Button btnCancel = holder.getView(R.id.btn_cancel);
                Button btnConfirm = holder.getView(R.id.btn_confirm);
                LinearLayout llPendingPayment = holder.getView(R.id.ll_pending_payment);
                LinearLayout llTime = holder.getView(R.id.ll_time);
                TextView tvTime = holder.getView(R.id.tv_time);
                View viewPendingPaymentLine = holder.getView(R.id.view_pending_payment_line);

                tvOrderNumber.setText(bean.getOrderNo() != null ? bean.getOrderNo() : "");
                // The row total is the sum of the unit prices of the goods, with each good counted
                // once, as the nested list shows a count of 1. For example, goods priced 12.5 and
                // 7.5 give 20. A null or empty goods list gives 0. Payment itself uses
                // bean.getMoney rather than this sum.
                double total = 0;
                if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
                    for (OrderGoodBean good : bean.getGoodsList()) {
                        total += good.getPrice();
                    }
                }
                tvTotal.setText(DoubleUtil.toFormatString(total));
                // The state decides the actions. State 0 shows cancel and pay. State 2 hides the
                // button bar and shows the creation time. State 7 shows only confirm receipt, and
                // state 8 shows only delete. Any other state changes none of these views.
                switch (bean.getState()) {
                    case 0:
                        llPendingPayment.setVisibility(View.VISIBLE);
                        viewPendingPaymentLine.setVisibility(View.VISIBLE);
                        tvState.setText(R.string.text_order_state_0);
                        llPendingPayment.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnCancel.setText(R.string.text_cancel_order);
                        btnConfirm.setText(R.string.text_confirm_order);
                        break;
                    case 2:
                        llPendingPayment.setVisibility(View.VISIBLE);
                        viewPendingPaymentLine.setVisibility(View.VISIBLE);
                        tvState.setText(R.string.text_order_state_1);
                        llPendingPayment.setVisibility(View.GONE);
                        llTime.setVisibility(View.VISIBLE);
                        tvTime.setText(bean.getCreateTime());
                        break;
                    case 7:
                        llPendingPayment.setVisibility(View.VISIBLE);
                        viewPendingPaymentLine.setVisibility(View.VISIBLE);
                        tvState.setText(R.string.text_order_state_2);
                        llPendingPayment.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnConfirm.setText(R.string.text_confirm_receipt);
                        break;
                    case 8:
                        llPendingPayment.setVisibility(View.VISIBLE);
                        viewPendingPaymentLine.setVisibility(View.VISIBLE);
                        tvState.setText(R.string.text_order_state_3);
                        llPendingPayment.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnConfirm.setText(R.string.text_delete_order);
                        break;
                }
                // A new listener is set on every bind, so it captures the bean and position of the
                // row currently shown. Only state 0 does anything here; it asks for confirmation,
                // and the left button runs orderCancel.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saved before the dialog and the network call because the asynchronous
                        // success callback needs to know which row to remove.
                        selectPosition = position;
                        switch (bean.getState()) {
                            case 0:
                                new MySpecificDialog.Builder(getActivity())
                                        .strTitle("消息通知").strMessage("是否取消订单？")
                                        .strLeft("确定")
                                        .strRight("取消")
                                        .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                                            @Override
                                            public void onLeftBtnFun(Dialog dialog) {
                                                orderCancel(bean);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onRightBtnFun(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }).buildDialog().show();
                                break;
                            case 2:
                                break;
                            case 7:
                                break;
                        }
                    }
                });
                // The same button does different work by state: state 0 opens the payment chooser,
                // state 7 asks to confirm receipt, and state 8 asks to delete. State 2 does
                // nothing, and its button bar is hidden anyway.
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPosition = position;
                        switch (bean.getState()) {
                            case 0:
                                confirmPay(bean);
                                break;
                            case 2:
                                break;
                            case 7:
                                new MySpecificDialog.Builder(getActivity())
                                        .strTitle("消息通知").strMessage("是否确认收货？")
                                        .strLeft("确定")
                                        .strRight("取消")
                                        .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                                            @Override
                                            public void onLeftBtnFun(Dialog dialog) {
                                                comfirmReceipt(bean);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onRightBtnFun(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }).buildDialog().show();
                                break;
                            case 8:
                                new MySpecificDialog.Builder(getActivity())
                                        .strTitle("消息通知").strMessage("是否删除订单？")
                                        .strLeft("确定")
                                        .strRight("取消")
                                        .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                                            @Override
                                            public void onLeftBtnFun(Dialog dialog) {
                                                setDelOrder(bean);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onRightBtnFun(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }).buildDialog().show();
                                break;
                        }
                    }
                });
                // Tapping anywhere else on the row opens the order detail screen for this order's
                // id.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDetailsAct.actionStart(getActivity(), bean.getId());
                    }
                });
                // Each bound row gets a new nested adapter over its own goods list.
                RecyclerView rvGoods = holder.getView(R.id.recyclerView_content);
                initItemRecyclerView(bean, rvGoods);

            }
        };
        recyclerViewContent.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<OrderListBean>(getActivity(), smartRefreshLayout);
        // The helper supplies pageIndex and pageSize, and the request adds the current type. On
        // success the "data" object is parsed into OrderListBean pages by refreshLoadUtil. A
        // response without that object leaves the list unchanged. Both success and error stop the
        // refresh or load indicator so it does not keep spinning.
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageIndex, int pageSize) {
                orderUtil.requestOrderPage(type, pageIndex, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        JSONObject data = (JSONObject) object;
                        if (data.optJSONObject("data") != null) {
                            refreshLoadUtil.refreshListData(data.optJSONObject("data"), OrderListBean.class);
                        }
                        refreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object object) {
                        super.error(object);
                        refreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    /**
     * After the server confirms, the row at selectPosition is removed. notifyItemRemoved animates
     * the removal, and notifyItemRangeChanged rebinds the rows that follow so their listeners
     * capture their shifted positions. For example, deleting index 1 of 4 leaves 3 items and
     * rebinds from index 1 with a count of 3.
     */
    private void setDelOrder(OrderListBean bean) {
        orderUtil.orderDelOrder(bean.getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                dataList.remove(selectPosition);
                adapter.notifyItemRemoved(selectPosition);
                adapter.notifyItemRangeChanged(selectPosition, dataList.size());
            }
        });
    }

    /**
     * Reloads the whole list instead of editing the row, because the order's state changes and
     * under a filtered tab the row may no longer belong in the list.
     */
    private void comfirmReceipt(OrderListBean bean) {
        orderUtil.comfirmReceipt(bean.getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                refreshLoadUtil.reloadListData();
            }
        });
    }

    /**
     * The bean must be stored before the chooser opens, because every payment route reads selBean
     * in its later callbacks.
     */
    private void confirmPay(OrderListBean selBean) {
        this.selBean = selBean;
        payDialog.show();
    }

    private void initDialog() {
        // The chooser dismisses itself before each action. The ll_weChat row opens the card list
        // with argument 1, and the bank card payment continues in onEventBusListener when a
        // MY_SELECT_BANK_CARD event arrives.
        payDialog = new MyCustomDialog.Builder(this).view(R.layout.dialog_pay_select)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0.4f)
                .isClickOutSide(true)
                .viewOnclick(R.id.ll_weChat, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payDialog.dismiss();
                        MyCardListAct.actionStart(getActivity(), 1);
                    }
                })
                .viewOnclick(R.id.ll_ali, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payDialog.dismiss();
                        //支付宝支付
                        orderUtil.pay(selBean.getOrderNo(), 2, null, null, new RequestCallBack() {
                            @Override
                            public void success(Object object) {
                                JSONObject data = (JSONObject) object;
                                String alipayParameter = data.optString("data");
                                payUtil.startAlipayPay(alipayParameter, DoubleUtil.toFormatString(selBean.getMoney()));

                                postEvent(MessageEvent.MY_ALTER_ORDER_STATE);
                            }

                            @Override
                            public void error(Object object) {
                                super.error(object);
                                PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);
                            }
                        });
                    }
                })
                .viewOnclick(R.id.ll_change, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payDialog.dismiss();
                        //零钱支付
                        showPayWindow(DoubleUtil.toFormatString(selBean.getMoney()));
                    }
                })
                .build();

        initInputCodeDialog();
    }

    /**
     * The parameter is the formatted order amount shown in the window. The keyboard is hidden
     * first and a new PayWindow is created on each call. The window is placed at the bottom,
     * offset by the navigation bar height.
     */
    private void showPayWindow(String coupon) {
        hideSoftKeyboard();
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                // The window is dismissed before the request, and the entered password is sent
                // with pay channel 4. Success opens the result screen with the amount and posts
                // MY_ALTER_ORDER_STATE to refresh the list.
                transferPayWindow.dismiss();

                orderUtil.pay(selBean.getOrderNo(), 4, password, null, new RequestCallBack() {
                    @Override
                    public void success(Object s) {
                        PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS, DoubleUtil.toFormatString(selBean.getMoney()));
                        postEvent(MessageEvent.MY_ALTER_ORDER_STATE);
                    }

                    @Override
                    public void error(Object o) {
                        super.error(o);
                        PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);
                    }
                });
            }
        });
        transferPayWindow.setTip("零钱支付").setMoney(coupon).setName("元")
                .showAtLocation(llParent, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(getActivity()));
    }

    /**
     * Same removal pattern as setDelOrder: the cancelled row is dropped at selectPosition, and the
     * rows after it are rebound so their captured positions stay in step.
     */
    private void orderCancel(OrderListBean bean) {
        orderUtil.cancelOrder(bean.getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                dataList.remove(selectPosition);
                adapter.notifyItemRemoved(selectPosition);
                adapter.notifyItemRangeChanged(selectPosition, dataList.size());
            }
        });
    }

    private void initItemRecyclerView(OrderListBean bean, RecyclerView recyclerView) {
        new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();
        // The goods list of the order is used directly as the nested adapter's data.
        recyclerView.setAdapter(new BaseRecyclerAdapter<OrderGoodBean>(getActivity(), R.layout.item_order_item, bean.getGoodsList()) {
            @Override
            public void convert(ViewHolder holder, OrderGoodBean itemBean, int position) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvCount = holder.getView(R.id.tv_count);
                TextView tvUnitPrice = holder.getView(R.id.tv_unitPrice);
                GlideUtil.loadImageAppUrlBG(getActivity(), itemBean.getSkuImg(), ivImage);
                tvContent.setText(itemBean.getGoodsName() != null ? itemBean.getGoodsName() : "");
                // The count is fixed at 1, matching the row total, which adds each price once.
                tvCount.setText(String.valueOf(1));
                tvUnitPrice.setText(DoubleUtil.toFormatString(itemBean.getPrice()));

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a good opens the same order detail screen, using the good's own
                        // orderId.
                        OrderDetailsAct.actionStart(getActivity(), itemBean.getOrderId());
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread so it can reload the list and open dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_ALTER_ORDER_STATE) {
            refreshLoadUtil.reloadListData();
        }
        // BANK_PAY_SUCCESS is posted by the verification code flow below, so a successful card
        // payment ends here with a reload and a toast.
        if (event.getId() == MessageEvent.BANK_PAY_SUCCESS) {
            refreshLoadUtil.reloadListData();
            //返回购买成功
            showToast("购买成功");
        }
        if (event.getId() == MessageEvent.MY_SELECT_BANK_CARD) {
            // The message array is expected to hold bank name, holder name and card number as
            // Strings at indexes 0 to 2, and the card id as a Long at index 3. The card number
            // needs at least four characters for the substring call.
            String bankname = (String) event.getMessage()[0];
            String userName = (String) event.getMessage()[1];
            String bankCard = (String) event.getMessage()[2];
            String card = bankCard.substring(bankCard.length() - 4, bankCard.length());
            Long cardId = (Long) event.getMessage()[3];
            //请求支付验证码
            orderUtil.pay(selBean.getOrderNo(), 3, null, cardId, new RequestCallBack() {
                @Override
                public void success(Object s) {
                    JSONObject data = (JSONObject) s;
                    String codeTip = data.optString("desc");
                    inputCodeDialog.getDialog().show();
                }

                @Override
                public void error(Object o) {
                    super.error(o);
                    PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);

                }
            });
        }


        // MY_CONTINUTE_SHOP closes this screen.
        if (event.getId() == MessageEvent.MY_CONTINUTE_SHOP) {
            finish();
        }
    }

    /**
     * Submits the entered code with the session id, selBean's order number and the HEE_PAY channel
     * value. Success opens the result screen with the amount and posts BANK_PAY_SUCCESS, which
     * onEventBusListener handles with a reload and a toast. An error opens the failure screen.
     * Cancelling does nothing, so selBean stays set for a later attempt.
     */
    private void initInputCodeDialog() {
        inputCodeDialog = new InputCodeDialog(getActivity(), new InputCodeDialog.OnInputCodeListener() {
            @Override
            public void onConfirm(String code) {
                HttpCenter.getInstance(getActivity()).getWalletHttpTool().pushHuiJuCode(getSessionId(),
                        code, selBean.getOrderNo(), String.valueOf(BankChannelEnum.HEE_PAY.getValue()), new LoadingCodeResultListener(getActivity()) {
                            @Override
                            public void normal(int code, JSONObject json, Object[] params) {
                                PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS, DoubleUtil.toFormatString(selBean.getMoney()));
                                postEvent(MessageEvent.BANK_PAY_SUCCESS);
                            }

                            @Override
                            public void error(int code, JSONObject json, Object[] params) {
                                String desc = json.optString("desc");

                                PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
