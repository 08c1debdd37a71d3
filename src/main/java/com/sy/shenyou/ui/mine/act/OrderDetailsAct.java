/*
 * Shows one shop order, fetched by id, and lets the user cancel it or pay for it by one of three
 * routes chosen in a bottom pay dialog. The order id arrives in the start bundle. initViewAndUtil
 * fetches the details through OrderUtil, and initWidget fills the views; the pay button does
 * nothing until that fetch has stored orderDetailsBean. Alipay and wallet-password payments call
 * OrderUtil.pay directly. Card payment takes two steps: a pay call when a MY_SELECT_BANK_CARD
 * event arrives, then a code dialog that sends the code for the same order number. EventBus
 * messages both report results outward and trigger a refresh or close here.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.OrderDetailsBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.m_enum.BankChannelEnum;
import com.sy.shenyou.ui.message.act.PayResultAct;
import com.sy.shenyou.ui.shop.util.OrderUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.PayUtil;
import com.sy.shenyou.widget.dialog.InputCodeDialog;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderDetailsAct extends MyTitleBarActivity {
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.cv_image)
    CardView cvImage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_unitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_btn_parent)
    LinearLayout llBtnParent;

    /**
     * Read from the start bundle in initData and used for the first detail fetch, each refresh and
     * cancellation.
     */
    private long orderId;
    /**
     * Null until the first detail fetch succeeds; every pay path reads the order number and amount
     * from it.
     */
    private OrderDetailsBean orderDetailsBean;
    private OrderUtil orderUtil;
    /**
     * Replaced by a new window on each showPayWindow call.
     */
    private PayWindow transferPayWindow;
    private MyCustomDialog payDialog;
    private InputCodeDialog inputCodeDialog;
    /**
     * Passed with the code entered in the code dialog: the order whose card payment sent the code.
     */
    private String bankOrderId = "";
    private PayUtil payUtil;

    public static void actionStart(final Context context, final long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        // The id goes under the key "orderId", the same key initData reads back, so the two must
        // change together.
        IntentUtil.intentToActivity(context, OrderDetailsAct.class, bundle);
    }


    @Override
    public void initViewAndUtil() {
        orderUtil = new OrderUtil(getActivity());
        payUtil = new PayUtil(getActivity());
        // The fetch is asynchronous, so initDialog below builds the dialogs before any order data
        // exists; their handlers read orderDetailsBean only when clicked.
        orderUtil.httpOrderDetail(orderId, new RequestCallBack() {
            @Override
            public void success(Object data) {
                orderDetailsBean = (OrderDetailsBean) data;
                initWidget();
            }
        });

        initDialog();


    }

    private void initInputCodeDialog() {
        inputCodeDialog = new InputCodeDialog(getActivity(), new InputCodeDialog.OnInputCodeListener() {
            @Override
            public void onConfirm(String code) {
                // Sends the entered code with bankOrderId and the HEE_PAY channel value. On
                // success it opens the success screen with the order amount and posts
                // BANK_PAY_SUCCESS, which this activity's own subscriber turns into a refresh and
                // a toast.
                HttpCenter.getInstance(getActivity()).getWalletHttpTool().pushHuiJuCode(getSessionId(), code, bankOrderId, String.valueOf(BankChannelEnum.HEE_PAY.getValue()), new LoadingCodeResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject object, Object[] other) {
                        PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS, DoubleUtil.toFormatString(orderDetailsBean.getMoney()));
                        postEvent(MessageEvent.PAY_SUCCESS2, DoubleUtil.toFormatString(orderDetailsBean.getMoney()));
                        postEvent(MessageEvent.BANK_PAY_SUCCESS);
                    }

                    @Override
                    public void error(int code, JSONObject object, Object[] other) {
                        object.optString("desc");
                        // Any failure opens the failure screen with no amount.
                        PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initDialog() {
        // Each of the three rows dismisses the dialog first. ll_weChat opens the card list with
        // argument 1, ll_ali pays with type 2 and hands the server's result to Alipay, and
        // ll_change opens the wallet password window.
        payDialog = new MyCustomDialog.Builder(this)
                .view(R.layout.dialog_pay_select)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0.4f)
                .isClickOutSide(true)
                .viewOnclick(R.id.ll_weChat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                        // The payment continues later, in the MY_SELECT_BANK_CARD branch of
                        // onEventBusListener.
                        MyCardListAct.actionStart(getActivity(), 1);
                    }
                })
                .viewOnclick(R.id.ll_ali, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                        orderUtil.pay(orderDetailsBean.getOrderNo(), 2, null, null, new RequestCallBack() {

                            @Override
                            public void error(Object data) {
                                super.error(data);
                                PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);
                            }

                            @Override
                            public void success(Object data) {
                                // The response's "data" string goes unchanged to PayUtil, which
                                // starts Alipay with the formatted amount. Only
                                // MY_ALTER_ORDER_STATE is posted here, so this path opens no
                                // result screen itself.
                                String s = ((JSONObject) data).optString("data");
                                payUtil.startAlipayPay(s, DoubleUtil.toFormatString(orderDetailsBean.getMoney()));

                                postEvent(MessageEvent.MY_ALTER_ORDER_STATE);

                            }
                        });


                    }
                })
                .viewOnclick(R.id.ll_change, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                        showPayWindow(DoubleUtil.toFormatString(orderDetailsBean.getMoney()));
                    }
                })
                .build();


        // Built here as well, so the code dialog already exists when a card payment's success
        // callback shows it.
        initInputCodeDialog();


    }


    private void showPayWindow(final String
                                       money) {
        // Each call builds a fresh PayWindow for this order; the entered password is sent with pay
        // type 4 and no card id.
        hideSoftKeyboard();
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                // The window is dismissed before the request is sent, whatever the outcome.
                transferPayWindow.dismiss();
                orderUtil.pay(orderDetailsBean.getOrderNo(), 4, password, null, new RequestCallBack() {

                    @Override
                    public void error(Object data) {
                        super.error(data);
                        PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);
                    }

                    @Override
                    public void success(Object data) {
                        PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS, DoubleUtil.toFormatString(orderDetailsBean.getMoney()));
                        postEvent(MessageEvent.MY_ALTER_ORDER_STATE);
                    }
                });
            }
        });
        // Anchored at the bottom of llParent and raised by the navigation bar height, so with a 48
        // px bar the window sits 48 px above the screen bottom.
        transferPayWindow
                .setTip("零钱支付")
                .setMoney(money)
                .setName("元")
                .showAtLocation(llParent, Gravity.BOTTOM, 0,
                        KeyboardUtil.getNavigationBarHeight(getActivity()));
    }

    private void initWidget() {
        // Null text fields are replaced by empty strings before setText.
        tvName.setText(orderDetailsBean.getAddressName() != null ? orderDetailsBean.getAddressName() : "");
        tvPhone.setText(orderDetailsBean.getAddressPhone() != null ? orderDetailsBean.getAddressPhone() : "");
        tvAddress.setText(orderDetailsBean.getAddress() != null ? orderDetailsBean.getAddress() : "");

        // Only the first goods entry is shown, and its count is fixed at 1, so total equals unit
        // price: a price of 25.0 puts the same formatted value in both. With no goods, the goods
        // views are left as they were.
        if (orderDetailsBean.getGoodsList() != null && orderDetailsBean.getGoodsList().size() > 0) {

            OrderDetailsBean.GoodsListBean bean = orderDetailsBean.getGoodsList().get(0);
            GlideUtil.loadImageAppUrlBG(getActivity(), bean.getSkuImg(), ivImage);
            tvUnitPrice.setText(DoubleUtil.toFormatString(bean.getPrice()));
            tvCount.setText(String.valueOf(1));
            tvTotal.setText(DoubleUtil.toFormatString(bean.getPrice()));
            tvContent.setText(bean.getGoodsName() != null ? bean.getGoodsName() : "");
        }
        tvOrderNumber.setText(orderDetailsBean.getOrderNo() != null ? orderDetailsBean.getOrderNo() : "");
        tvTime.setText(orderDetailsBean.getCreateTime() != null ? orderDetailsBean.getCreateTime() : "");

        // States 2, 7 and 8 (awaiting shipment, awaiting receipt, completed) hide the cancel/pay
        // row, while state 0 (awaiting payment) leaves it visible. Any other state changes neither
        // the label nor the row. Nothing here makes the row visible again, so once a refresh hides
        // it, it stays hidden.
        switch (orderDetailsBean.getState()) {
            case 0:
                tvState.setText("待付款");
                break;
            case 2:
                tvState.setText("待发货");
                llBtnParent.setVisibility(View.INVISIBLE);
                break;
            case 7:
                tvState.setText("待收货");
                llBtnParent.setVisibility(View.INVISIBLE);
                break;
            case 8:
                tvState.setText("已完成");
                llBtnParent.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    public void initNetLink() {


    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.orderdetails_act_title));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the id that actionStart stored under the same key.
        orderId = savedInstanceState.getLong("orderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tv_cancel/tv_pay click handling to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                orderCancel();
                break;
            case R.id.tv_pay:
                // Paying needs the loaded order, because every pay path reads its number and
                // amount, so taps before the fetch completes do nothing. Cancel uses only orderId
                // and has no such check.
                if (orderDetailsBean == null) {
                    break;
                }
                payDialog.show();
                break;
        }
    }

    private void orderCancel() {
        // On success it posts MY_ALTER_ORDER_STATE and then closes this screen.
        orderUtil.cancelOrder(orderId, new RequestCallBack() {
            @Override
            public void success(Object data) {
                postEvent(MessageEvent.MY_ALTER_ORDER_STATE);
                finish();
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // Posted by this class after a confirmed code. The order is fetched again so the state
        // label and button row reflect the payment, and a purchase-success toast is shown.
        if (event.getId() == MessageEvent.BANK_PAY_SUCCESS) {
            orderUtil.httpOrderDetail(orderId, new RequestCallBack() {
                @Override
                public void success(Object data) {
                    orderDetailsBean = (OrderDetailsBean) data;
                    initWidget();
                }
            });

            showToast("购买成功");
        }


        if (event.getId() == MessageEvent.MY_SELECT_BANK_CARD) {
            // The message array is read in order as bank name, bank, full card number and the Long
            // card id. Only the id is sent with the pay call, type 3. For a card number of
            // "1234567812345678", the last four come out as "5678".
            String bankName = (String) event.getMessage()[0];
            String bank = (String) event.getMessage()[1];
            String cardNo = (String) event.getMessage()[2];
            String last4CardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
            Long bankId = (Long) event.getMessage()[3];
            orderUtil.pay(orderDetailsBean.getOrderNo(), 3, null, bankId, new RequestCallBack() {
                @Override
                public void error(Object data) {
                    super.error(data);
                    PayResultAct.actionStart(getActivity(), PayResultAct.FAIL);
                }

                @Override
                public void success(Object data) {
                    String desc = ((JSONObject) data).optString("desc");
                    // Success means the server sent a code for this order. The order number is
                    // kept as bankOrderId for the code submission, and then the code dialog opens.
                    bankOrderId = orderDetailsBean.getOrderNo();
                    inputCodeDialog.getDialog().show();


                }
            });
        }


        if (event.getId() == MessageEvent.MY_CONTINUTE_SHOP) {
            finish();
        }


    }


}
