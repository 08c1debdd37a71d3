/*
 * Shows one commodity for checkout and lets the user pick a shipping address. It then creates the
 * order, if needed, and pays for it by card, by the ll_ali route or by a password-confirmed wallet
 * payment. initData fills commodityBean and orderNum from the launch bundle, and initViewAndUtil
 * draws the item and loads the addresses. The tv_pay click makes sure an order number exists and
 * opens payDialog. Each payment path ends by opening PayResultAct. EventBus messages from other
 * screens update the selected address, report payment results, start the card payment or close
 * this screen.
 */
package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddressBean;
import com.sy.shenyou.bean.CommodityBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.m_enum.BankChannelEnum;
import com.sy.shenyou.m_enum.PayMethodEnum;
import com.sy.shenyou.ui.message.act.PayResultAct;
import com.sy.shenyou.ui.mine.act.AddAddressAct;
import com.sy.shenyou.ui.mine.act.AddressManagementAct;
import com.sy.shenyou.ui.mine.act.MyCardListAct;
import com.sy.shenyou.ui.shop.util.AddressUtil;
import com.sy.shenyou.ui.shop.util.OrderUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.PayUtil;
import com.sy.shenyou.widget.dialog.InputCodeDialog;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:确认下单
 */
public class ConfirmOrderAct extends MyTitleBarActivity {

    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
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
    @BindView(R.id.ll_pay_hint)
    LinearLayout llPayHint;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private long confirmId;
    private CommodityBean commodityBean;
    private List<AddressBean> addressBeans;
    /**
     * Stays null until the address list loads or an address is picked, and tv_pay refuses to
     * proceed while it is null.
     */
    private AddressBean nowAddress = null;
    private AddressUtil addressUtil;
    private OrderUtil orderUtil;
    private MyCustomDialog payDialog;
    /**
     * Empty means no order exists yet. It is filled from the launch bundle or from the
     * createCartOrder response, and every pay call sends it as the order to charge.
     */
    private String orderNum = "";

    private PayWindow transferPayWindow;
    private InputCodeDialog inputCodeDialog;
    private String orderId = "";
    private PayUtil payUtil;


    @Override
    protected int layoutResID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.confirm_order_title));
    }

    /**
     * initWidget reads commodityBean, so initData must have run first. Both dialogs are built
     * before the address request, so they exist before any click or event can show them.
     */
    @Override
    public void initViewAndUtil() {
        addressUtil = new AddressUtil(getActivity());
        orderUtil = new OrderUtil(getActivity());
        payUtil = new PayUtil(getActivity());
        addressBeans = new ArrayList<>();
        initDialog();
        initWidget();
        addressUtil.requestAddressList(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // A null result means the user has no address, so the "add address" row is shown
                // instead of the address block. Otherwise the first address becomes the default.
                if (obj == null) {
                    rlAdd.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                } else {
                    addressBeans = (List<AddressBean>) obj;
                    nowAddress = addressBeans.get(0);
                    showAddress();
                }
            }
        });
    }

    /**
     * Swaps the add row for the address block and fills it from nowAddress. The address line joins
     * province, city, district and detail with no separator, for example "A"+"B"+"C"+"12 Road" →
     * "ABC12 Road". It is left empty when the detail part is null.
     */
    private void showAddress() {
        rlAdd.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        tvName.setText(nowAddress.getName() == null ? "" : nowAddress.getName());
        tvMobile.setText(nowAddress.getMobile() == null ? "" : nowAddress.getMobile());
        tvAddress.setText(nowAddress.getAddress() == null ? "" :
                (nowAddress.getSheng() + nowAddress.getShi() + nowAddress.getQu() + nowAddress.getAddress()));
    }

    /**
     * The quantity is fixed at 1, so the unit price, line total and amount to pay all show the
     * same formatted commodity price.
     */
    private void initWidget() {
        GlideUtil.loadImageAppUrlBG(getActivity(), commodityBean.getImage6(), ivImage);
        tvUnitPrice.setText(DoubleUtil.toFormatString(commodityBean.getPrice()));
        tvCount.setText(String.valueOf(1));
        tvTotal.setText(DoubleUtil.toFormatString(commodityBean.getPrice()));
        tvContent.setText(commodityBean.getName() == null ? "" : commodityBean.getName());
        tvPayCount.setText(DoubleUtil.toFormatString(commodityBean.getPrice()));
    }

    /**
     * The bundle keys must match the ones initData reads back. An empty or null orderNum makes
     * tv_pay create a new order, while a non-empty one pays that existing order.
     */
    public static void actionStart(Context context, long id, CommodityBean commodityBean, String orderNum) {
        Bundle bundle = new Bundle();
        bundle.putLong("confirmId", id);
        bundle.putParcelable("commodityBean", commodityBean);
        bundle.putString("orderNo", orderNum);
        IntentUtil.intentToActivity(context, ConfirmOrderAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        confirmId = bundle.getLong("confirmId");
        commodityBean = bundle.getParcelable("commodityBean");
        orderNum = bundle.getString("orderNo");
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click targets are wired through ConfirmOrderAct_ViewBinding. ll_pay_hint is bound but
     * deliberately does nothing.
     */
    @OnClick({R.id.rl_add, R.id.ll_pay_hint, R.id.tv_pay, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                AddAddressAct.actionStart(getActivity(), null, 2);
                break;
            case R.id.ll_pay_hint:
                break;
            case R.id.tv_pay:
                // Checks run in order: commodity data, then address, then order number. Each
                // failing check toasts and stops before any request.
                if (commodityBean == null) {
                    showToast("数据错误，请返回上一页。");
                    return;
                }
                if (nowAddress == null) {
                    showToast("请选择地址");
                    return;
                }
                // The order is created only once. After the first success orderNum is set, so a
                // second tap goes straight to the payment dialog.
                if (StringUtil.isEmpty(orderNum)) {
                    //如果订单编号为空，则提交订单
                    orderUtil.createCartOrder(commodityBean.getId(), nowAddress.getId(), "",
                            Integer.valueOf(StringUtil.getText(tvCount)), new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    JSONObject object = (JSONObject) obj;
                                    // Storing the new order number here lets the dialog's payment
                                    // requests and later taps reuse it.
                                    orderNum = object.optString("orderNo");
                                    payDialog.show();
                                }
                            });
                } else {
                    //如果订单编号不为空，则开始支付
                    payDialog.show();
                }
                break;
            case R.id.ll_address:
                AddressManagementAct.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so views can be touched directly. Every id is tested with a
     * separate if rather than else-if, so each message reaches only its own branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        // Reloads the address list, for example after one was added. Unlike the initial load, an
        // empty list leaves the current display untouched.
        if (messageEvent.getId() == MessageEvent.MY_ADD_ADDRESS_NULL) {
            addressUtil.requestAddressList(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    if (obj == null) {
                        rlAdd.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.GONE);
                    } else {
                        addressBeans = (List<AddressBean>) obj;
                        if (addressBeans != null && addressBeans.size() > 0) {
                            nowAddress = addressBeans.get(0);
                            showAddress();
                        }
                    }
                }
            });
        }

        if (messageEvent.getId() == MessageEvent.MY_CLOSE_PAYMENT_RESULT) {
            finish();
        }

        // message[0] must be the chosen AddressBean. It replaces the default without reloading the
        // list.
        if (messageEvent.getId() == MessageEvent.MY_SELECT_ADDRESS) {
            nowAddress = (AddressBean) messageEvent.getMessage()[0];
            showAddress();
        }

        if (messageEvent.getId() == MessageEvent.PAY_SUCCESS) {
            PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS,
                    DoubleUtil.toFormatString(commodityBean.getPrice()), true);
        }
        if (messageEvent.getId() == MessageEvent.PAY_FAIL) {
            PayResultAct.actionStart(getActivity(), PayResultAct.FAIL, true);
        }
        // Shows the success page and re-posts the formatted price as PAY_SUCCESS2 for other
        // subscribers.
        if (messageEvent.getId() == MessageEvent.BANK_PAY_SUCCESS) {
            PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS,
                    DoubleUtil.toFormatString(commodityBean.getPrice()), true);
            postEvent(MessageEvent.PAY_SUCCESS2, DoubleUtil.toFormatString(commodityBean.getPrice()));
        }
        // The message must carry, in order, the bank name, bank id, full card number (String) and
        // card id (Long). Wrong types fail at the casts.
        if (messageEvent.getId() == MessageEvent.MY_SELECT_BANK_CARD) {
            String bankName = (String) messageEvent.getMessage()[0];
            String bankId = (String) messageEvent.getMessage()[1];
            String bankNum = (String) messageEvent.getMessage()[2];
            // Keeps the last four digits in brackets, for example "123456789" → "(6789)". The
            // number needs at least four characters.
            String bank = "(" + bankNum.substring(bankNum.length() - 4, bankNum.length()) + ")";
            Long cardId = (Long) messageEvent.getMessage()[3];
            // Starts payment method 3 for the current order with the selected card id. Success
            // opens the SMS-code dialog to finish the payment, and failure goes straight to the
            // failure page.
            orderUtil.pay(orderNum, 3, null, cardId, new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    JSONObject object = (JSONObject) obj;
                    String desc = object.optString("desc");
                    //弹出验证码界面
                    inputCodeDialog.getDialog().show();
                }

                @Override
                public void error(Object obj) {
                    super.error(obj);
                    PayResultAct.actionStart(getActivity(), PayResultAct.FAIL, true);
                }
            });
        }
    }

    /**
     * Completes a card payment. The entered code is sent with orderNum and the HEE_PAY channel
     * value, and the response opens PayResultAct with success plus amount, or with failure.
     */
    private void initInputCodeDialog() {
        inputCodeDialog = new InputCodeDialog(getActivity(), new InputCodeDialog.OnInputCodeListener() {
            @Override
            public void onConfirm(String msgCode) {
                HttpCenter.getInstance(getActivity()).getWalletHttpTool().pushHuiJuCode(getSessionId(), msgCode,
                        orderNum, String.valueOf(BankChannelEnum.HEE_PAY.getValue()),
                        new LoadingCodeResultListener(getActivity()) {
                            @Override
                            public void normal(int code, JSONObject jsonObject, Object obj[]) {
                                //成功
                                PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS,
                                        DoubleUtil.toFormatString(commodityBean.getPrice()), true);
                            }

                            @Override
                            public void error(int code, JSONObject jsonObject, Object obj[]) {
                                String desc = jsonObject.optString("desc");
                                //错误
                                PayResultAct.actionStart(getActivity(), PayResultAct.FAIL, true);
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds the bottom payment chooser once, with a dimmed backdrop and tap-outside dismissal.
     * Each option closes the dialog before acting, so it never stays open behind the next screen.
     */
    private void initDialog() {
        payDialog = new MyCustomDialog.Builder(this)
                .view(R.layout.dialog_pay_select)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0.4f)
                .isClickOutSide(true)
                .viewOnclick(R.id.ll_weChat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                        MyCardListAct.actionStart(getActivity(), 1);
                    }
                })
                .viewOnclick(R.id.ll_ali, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                        // Method 2 returns a payment string in "data", which is handed to payUtil
                        // together with the price shown on the result.
                        orderUtil.pay(orderNum, 2, null, null, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                JSONObject object = (JSONObject) obj;
                                String ali = object.optString("data");
                                payUtil.startAlipayPay(ali, DoubleUtil.toFormatString(commodityBean.getPrice()));
                            }

                            @Override
                            public void error(Object obj) {
                                super.error(obj);
                                PayResultAct.actionStart(getActivity(), PayResultAct.FAIL, true);
                            }
                        });
                    }
                })
                .viewOnclick(R.id.ll_change, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                        // Opens the wallet password window for the commodity price.
                        showPayWindow(DoubleUtil.toFormatString(commodityBean.getPrice()));
                    }
                })
                .viewOnclick(R.id.ll_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                    }
                })
                .build();
        // Created here so inputCodeDialog exists before any MY_SELECT_BANK_CARD event can try to
        // show it.
        initInputCodeDialog();
    }

    /**
     * A new PayWindow is created on each call. When the password is complete, the window closes
     * first, then the order is paid with the wallet method and that password.
     */
    private void showPayWindow(String money) {
        hideSoftKeyboard();
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                transferPayWindow.dismiss();
                orderUtil.pay(orderNum, PayMethodEnum.PAY_Wallet.getValue(), password, null, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        PayResultAct.actionStart(getActivity(), PayResultAct.SUCCESS,
                                DoubleUtil.toFormatString(commodityBean.getPrice()), true);
                    }

                    @Override
                    public void error(Object obj) {
                        super.error(obj);
                        PayResultAct.actionStart(getActivity(), PayResultAct.FAIL, true);
                    }
                });
            }
        });
        // The bottom offset of one navigation-bar height keeps the window above the system
        // navigation bar.
        transferPayWindow.setTip("零钱支付").setMoney(money)
                .setName("元")
                .showAtLocation(llParent, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(getActivity()));
    }
}
