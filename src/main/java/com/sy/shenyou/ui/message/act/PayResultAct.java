/*
 * Shows the outcome of a payment. Callers start it through one of the actionStart overloads, which
 * pack a result type and, depending on the overload, a payee name, an amount, error JSON and an
 * origin flag into a Bundle. initData copies those extras into fields, and initViewAndUtil calls
 * showPayResultView, which switches the bound views to the success or failure layout. The click
 * handlers send the user to the order list, to the shop home or simply back, depending on
 * fromConfirmOrder, and onDestroy posts a closing event after a successful payment.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.act.MyOrderAct;
import com.sy.shenyou.ui.shop.act.ShopHomeAct;

import org.json.JSONObject;

public class PayResultAct extends MyTitleBarActivity{
    /**
     * These are the values of the type extra; any other value matches neither case in
     * showPayResultView, so the layout stays as inflated.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    @BindView(R.id.tv_carry_on)
    TextView tvCarryOn;
    @BindView(R.id.ll_succeed_btn)
    LinearLayout llSucceedBtn;
    @BindView(R.id.ll_failure_btn)
    LinearLayout llFailureBtn;
    @BindView(R.id.ll_money_parent)
    LinearLayout llMoneyParent;

    /**
     * Starts as FAIL; initData overwrites it, and Bundle.getInt yields 0 (SUCCESS) for a missing
     * key, though every actionStart overload stores it.
     */
    private int type = 1;
    private String name, money;
    /**
     * Stays false unless the caller used an overload that sets it, since getBoolean defaults to
     * false; it decides where the check-order and carry-on rows lead.
     */
    private boolean fromConfirmOrder;
    /**
     * Raw JSON text of a failed payment result, read only in the FAIL branch.
     */
    private String jsonObjStr;
    @Override
    public void initViewAndUtil() {
        showPayResultView();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "支付结果");
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Each overload sets only some keys and the rest read back as null or false, e.g. this one
     * leaves name, money and objStr null, so a SUCCESS screen keeps the layout's wait text and
     * hands a null amount to the formatter.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }
    public static void actionStart(Context context, int type,boolean fromConfirmOrder) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("fromConfirmOrder",fromConfirmOrder);
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }

    public static void actionStart(Context context,String objStr, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("objStr",objStr);
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }

    public static void actionStart(Context context, int type,String money) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("money",money);
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }
    public static void actionStart(Context context, int type,String money,boolean fromConfirmOrder) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("money",money);
        bundle.putBoolean("fromConfirmOrder",fromConfirmOrder);
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }
    public static void actionStart(Context context, int type, String name , String money) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name",name);
        bundle.putString("money",money);
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type");
        name = bundle.getString("name");
        money = bundle.getString("money");
        fromConfirmOrder = bundle.getBoolean("fromConfirmOrder");
        jsonObjStr = bundle.getString("objStr");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick methods through PayResultAct_ViewBinding
        // after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        finish();
    }

    /**
     * Depends on the fields filled by initData. The SUCCESS branch leaves the button rows as the
     * layout sets them, while FAIL hides the wait text, the amount and the success buttons and
     * shows the failure buttons.
     */
    private void showPayResultView() {
        switch (type) {
            case PayResultAct.SUCCESS:
                ivPayResult.setImageResource(R.drawable.pay_success);
                tvPayResult.setText("支付成功");
                // Without a payee name the wait text stays as the layout defines it.
                if (name != null)
                    tvWait.setText("待" + name + "收钱");
                // If the formatter rejects money, the exception is only logged and tvMoney keeps
                // its previous text, which is still made visible below.
                try {
                    tvMoney.setText(DoubleUtil.toFormatString(money));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvMoney.setVisibility(View.VISIBLE);
                btnConfirm.setText("完成");
                break;
            case PayResultAct.FAIL:
                ivPayResult.setImageResource(R.drawable.buy_fail_pic);
                tvPayResult.setText("支付不成功");
                // With no JSON extra, the default failure text set just above stays.
                if (jsonObjStr != null){
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObjStr);
                        // optString gives the default failure text when "desc" is missing, so
                        // valid JSON without "desc" keeps "支付不成功".
                        String string = jsonObject.optString("desc", "支付不成功");
                        tvPayResult.setText(string);
                    } catch (Exception e) {
                        // malformed result: keep the default failure text
                    }
                }
                tvPayResult.setVisibility(View.VISIBLE);
                tvWait.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                llSucceedBtn.setVisibility(View.GONE);
                llFailureBtn.setVisibility(View.VISIBLE);
                llMoneyParent.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.rl_check_order, R.id.rl_carry_on, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_order:
                // When opened from order confirmation, the order list is started before this
                // screen closes; otherwise the screen only finishes.
                if (fromConfirmOrder) {
                    MyOrderAct.actionStart(getActivity());
                    finish();
                }else {
                  finish();
                }
                break;
            case R.id.rl_carry_on:
                // From order confirmation, finishing is enough. Otherwise the continue-shopping
                // event is posted first, then finish() runs, and the shop home is still started,
                // because finish() does not end this method.
                if (fromConfirmOrder) {
                    finish();
                }else {
                    postEvent(MessageEvent.MY_CONTINUTE_SHOP);
                    finish();
                    ShopHomeAct.actionStart(getActivity());
                }
                break;
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (type == PayResultAct.SUCCESS) {
            postEvent(MessageEvent.MY_CLOSE_PAYMENT_RESULT);
        }
    }
}
