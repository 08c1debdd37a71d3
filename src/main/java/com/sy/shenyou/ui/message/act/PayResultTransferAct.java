/*
 * Shows the outcome of a transfer payment on a full-screen page that has its own title and back
 * row in place of the shared title bar. actionStart stores the type, the payee name, the amount
 * and, in one overload, title and moneyName in a Bundle, and initData copies them into fields.
 * initTitle applies the title, and initViewAndUtil fills the success or failure views. Both the
 * confirm button and the back row only close the screen.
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
import com.sy.core.common.tools.bar.compat.StatusBarCompat;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;

public class PayResultTransferAct extends MyTitleBarActivity{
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
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts as FAIL until initData reads the type extra.
     */
    private int type = 1;
    /**
     * Each of these is null if the actionStart overload used did not put its key.
     */
    private String name, money,title,moneyName;
    @Override
    public void initViewAndUtil() {
        // The page supplies its own header, so the shared title bar is hidden and the status bar
        // made translucent before the result views are filled.
        hideTitleBar();
        StatusBarCompat.translucentStatusBar(getActivity(), true);
        showPayResultView();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_resul_transfer;
    }

    @Override
    protected void initTitle() {
        // While title is null, the layout's own title text stays.
        hideStatusBar(true);
        hideTitleBar();
        if (title != null)
            tvTitle.setText(title);
    }
    @Override
    public void initNetLink() {

    }

    /**
     * Only the type is set, so a SUCCESS screen passes a null name to the wait string and a null
     * amount to the formatter.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, PayResultTransferAct.class, bundle);
    }
    public static void actionStart(Context context, int type, String name , String money) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name",name);
        bundle.putString("money",money);
        IntentUtil.intentToActivity(context, PayResultTransferAct.class, bundle);
    }
    public static void actionStart(Context context,String title, int type, String name , String money,String moneyName) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name",name);
        bundle.putString("money",money);
        bundle.putString("title",title);
        bundle.putString("moneyName",moneyName);
        IntentUtil.intentToActivity(context, PayResultTransferAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type");
        name = bundle.getString("name");
        money = bundle.getString("money");
        title = bundle.getString("title");
        moneyName = bundle.getString("moneyName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showPayResultView() {
        // Values other than SUCCESS and FAIL leave the inflated layout untouched.
        switch (type) {
            case PayResultTransferAct.SUCCESS:
                ivPayResult.setImageResource(R.drawable.pay_success2);
                tvPayResult.setText(getString(R.string.text_pay_succeed));
                tvWait.setVisibility(View.VISIBLE);
                // The payee name is inserted as a format argument through getString(int,
                // Object...).
                tvWait.setText(getString(R.string.transfer_wait_xx_confirm_transfer, name));
                // A failed format is only logged; tvMoney keeps its current text and is still
                // shown.
                try {
                    tvMoney.setText(DoubleUtil.toFormatString(money));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvMoney.setVisibility(View.VISIBLE);
                btnConfirm.setText(getString(R.string.tv_finish));
                break;
            case PayResultTransferAct.FAIL:
                ivPayResult.setImageResource(R.drawable.pay_fail);
                tvPayResult.setText(getString(R.string.text_pay_failure));
                tvWait.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                // Only the button's text changes here; a click on it still just finishes the
                // screen.
                btnConfirm.setText(getString(R.string.text_again_transfer));
                break;
        }
    }

    @OnClick({R.id.btn_confirm, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
