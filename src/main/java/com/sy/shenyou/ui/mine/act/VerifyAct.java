/*
 * Shows an SMS-code verification screen for three flows, chosen by verifyType: binding or
 * unbinding an Alipay account, a second login step, and confirming a shop payment. One of three
 * static starters packs the extras, initData unpacks them into fields, and initViewAndUtil shows a
 * masked phone number and, for the Alipay and login flows, requests a code at once. The title-bar
 * right button stays disabled until the code field has text, and its click dispatches on
 * verifyType. Alipay binding runs AuthTask on a worker thread and hands the result back through
 * mHandler, which then completes the binding with the server.
 */
package com.sy.shenyou.ui.mine.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AuthResult;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.m_enum.BankChannelEnum;
import com.sy.shenyou.ui.login.util.XPLoginUtil;
import com.sy.shenyou.ui.message.act.PayResultAct;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.ui.mine.util.SetPayPasswordUtil;
import com.sy.shenyou.ui.setting.util.XPAlterPswUtil;

import java.util.Map;

import org.json.JSONObject;

public class VerifyAct extends MyTitleBarActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Holds ALIPLAY_VERIFY, LOGIN_VERIFY or one of the three SHOP_PAY_* values; any other value
     * gets no automatic code request and no submit action.
     */
    private int verifyType;  // 验证类型:支付宝,登录,商城支付
    private String title;
    private boolean isGetCode = false;
    private BankUtil bankUtil;
    private SetPayPasswordUtil setPayPasswordUtil;
    private XPAlterPswUtil xpAlterPswUtil;
    private XPLoginUtil xpLoginUtil;

    /**
     * The what value of messages posted to mHandler, and the only case handleMessage acts on.
     */
    public static final int SDK_AUTH_FLAG = 0; // 支付宝授权结果消息
    public static final int ALIPLAY_VERIFY = 1; // 支付宝
    public static final int LOGIN_VERIFY = 2; // 登录
    public static final int SHOP_PAY_MAKE_ORDER = 3; // 商城支付-提交订单
    public static final int SHOP_PAY_ORDER_LIST  = 4;  //商城支付-订单列表
    public static final int SHOP_PAY_ORDER_ORDERDETAIL  = 5;  //商城支付-订单详情

    private int type;

    /**
     * Set only by aliPayActionStart; when true, submit sends an unbind request instead of starting
     * Alipay authorization.
     */
    private boolean isRemoveBind;
    private boolean isBindAlipay; //是否绑定进入
    /**
     * nameStr and contentStr are sent back in the MY_ADD_ALI_CARD event; unbind blanks both, and a
     * successful bind replaces nameStr with the account nickname.
     */
    private String nameStr;
    private String contentStr;

    /**
     * strPsw and strPhone come only from loginActionStart and are used only by the login flow.
     */
    private String strPsw;
    private String strPhone;
    private String applicationId;

    /**
     * Comes only from orderActionStart and is sent with the code when a shop payment is confirmed.
     */
    private String orderNo;

    /**
     * Each key matches one put by a starter. Keys a starter did not put read back as 0, false or
     * null, so orderNo is null in the Alipay and login flows.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        verifyType = bundle.getInt("verifyType");
        title = bundle.getString("title");
        type = bundle.getInt("type");
        isRemoveBind = bundle.getBoolean("isRemoveBind");
        isBindAlipay = bundle.getBoolean("isBindAlipay");
        nameStr = bundle.getString("nameStr");
        contentStr = bundle.getString("contentStr");

        strPhone = bundle.getString("strPhone");
        strPsw = bundle.getString("strPsw");

        orderNo = bundle.getString("orderNo");

        applicationId = bundle.getString("applicationId");
    }

    @Override
    public void initViewAndUtil() {

        initRightListener();
        initEdtListener();

        bankUtil = new BankUtil(this);
        xpLoginUtil = new XPLoginUtil(this);

        setPayPasswordUtil = new SetPayPasswordUtil(this);
        xpAlterPswUtil = new XPAlterPswUtil(this);

        // For Alipay, when no mobile is stored, the label is shown with no number after it.
        if (verifyType == ALIPLAY_VERIFY){
            if (UserData.getInstance().getMobile() != null){
                tvNumber.setText("手机号码:" + StringUtil.hideMobile(UserData.getInstance().getMobile()));
            }else {
                tvNumber.setText("手机号码:");
            }
        }

        else if (verifyType == LOGIN_VERIFY){
            // Shows the first (length-4)/2 characters, four stars, then the rest after those
            // hidden characters; for an 11-character number headLength is 3, so 3 characters lead
            // and the last 4 follow. strPhone must be non-null with at least 4 characters.
            int headLength = (strPhone.length() - 4) / 2;
            String headStr = strPhone.substring(0,headLength);
            String footStr = strPhone.substring(headLength + 4);
            tvNumber.setText("手机号码:" + headStr + "****" + footStr);
        }

        else {
            if (UserData.getInstance().getMobile() != null){
                tvNumber.setText("手机号码:" + StringUtil.hideMobile(UserData.getInstance().getMobile()));
            }
        }

        // Requests the first code immediately; for the shop-pay types getHttpCode sends nothing.
        getHttpCode();

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_verify;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, title, "完成");
    }

    /**
     * Starts the right button disabled; initEdtListener enables it once the code field has text.
     * The click still rechecks for empty input before branching on verifyType.
     */
    private void initRightListener() {
        getRightTextView().setEnabled(false);
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(editCode.getText())){
                    showToast(R.string.toast_input_code);
                    return;
                }

                if (verifyType == ALIPLAY_VERIFY){
                    //是否是解绑支付宝
                    String code = editCode.getText().toString();
                    // The unbind branch blanks nameStr and contentStr first, so both the request
                    // and the success event carry empty strings.
                    if (isRemoveBind){
                        nameStr = "";
                        contentStr = "";
                        bankUtil.httpRemoveAliAccount(contentStr, nameStr, code, new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                showToast("解绑成功");

                                postEvent(MessageEvent.MY_ADD_ALI_CARD, nameStr,contentStr);
                                finish();
                            }

                            @Override
                            public void error(Object result) {
                                // The server's desc text is shown; a result that is not a
                                // JSONObject only logs the cast error.
                                super.error(result);
                                try {
                                    JSONObject jsonObject = ((JSONObject) result);
                                    showToast(jsonObject.optString("desc"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else{
                        // The server checks the code and returns the authorization string in data,
                        // which is handed to Alipay's AuthTask.
                        bankUtil.httpAuthInfo(code, new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                JSONObject jsonObject = ((JSONObject) result);

                                String authInfo = jsonObject.optString("data");

                                // 在子线程中调用授权接口
                                Runnable authRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 构造AuthTask 对象
                                        AuthTask authTask = new AuthTask(VerifyAct.this);
                                        // 调用授权接口，获取授权结果
                                        Map<String, String> result = authTask.authV2(authInfo, true);
                                        // The result map is posted to mHandler so that
                                        // handleMessage, not the worker thread, does the toast,
                                        // request and finish.
                                        Message msg = new Message();
                                        msg.what = SDK_AUTH_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread authThread = new Thread(authRunnable);
                                authThread.start();
                            }
                        });
                    }
                }
                //登录
                else if (verifyType == LOGIN_VERIFY){
                    String code = editCode.getText().toString();
                    // Login is completed by XPLoginUtil; this screen neither shows a result nor
                    // finishes here.
                    xpLoginUtil.httpLogin(strPhone, strPsw, applicationId, code, false);
                }
                //商城支付
                else if (verifyType == SHOP_PAY_MAKE_ORDER || verifyType == SHOP_PAY_ORDER_LIST  || verifyType == SHOP_PAY_ORDER_ORDERDETAIL){
                    String code = editCode.getText().toString();
                    // All three shop-pay entry points submit the same way: the code, orderNo and
                    // the HEE_PAY channel value as a string.
                    HttpCenter.getInstance(getActivity()).getWalletHttpTool().pushHuiJuCode(getSessionId(), code,
                            orderNo,
                            String.valueOf(BankChannelEnum.HEE_PAY.getValue()),
                            new LoadingCodeResultListener(getActivity()){
                                @Override
                                public void normal(int code, JSONObject result, Object[] data) {
                                    // Success notifies listeners through BANK_PAY_SUCCESS and
                                    // closes this screen.
                                    postEvent(MessageEvent.BANK_PAY_SUCCESS);
                                    finish();
                                    return;
                                }

                                @Override
                                public void error(int code, JSONObject result, Object[] data) {
                                    String error = result.optString("desc");
                                    // On failure the result page opens with FAIL, and this screen
                                    // is not finished.
                                    PayResultAct.actionStart(getActivity(),PayResultAct.FAIL);
                                }
                            });
                }
                ;

            }
        });
    }

    private void initEdtListener() {
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks whether the code field is empty, so the right button can be pressed only
                // while there is text to submit.
                if (TextUtils.isEmpty(editCode.getText())){
                    getRightTextView().setEnabled(false);
                }else {
                    getRightTextView().setEnabled(true);
                }
            }
        });
    }

    /**
     * Entry point for the Alipay flow; it passes no phone, password or order, so the masked number
     * comes from UserData.
     */
    public static void aliPayActionStart(Context context, int verifyType, String title,
                                         int type,boolean isRemoveBind,boolean isBindAlipay,
                                         String nameStr,String contentStr) {
        Bundle bundle = new Bundle();
        bundle.putInt("verifyType",verifyType);
        bundle.putString("title",title);
        bundle.putInt("type",type);
        bundle.putBoolean("isRemoveBind",isRemoveBind);
        bundle.putBoolean("isBindAlipay",isBindAlipay);
        bundle.putString("nameStr",nameStr);
        bundle.putString("contentStr",contentStr);
        IntentUtil.intentToActivity(context, VerifyAct.class, bundle);
    }

    /**
     * Entry point for the login flow; strPhone must be set, because initViewAndUtil masks it and
     * getLoginCode sends the code to it.
     */
    public static void loginActionStart(Context context, int verifyType, String title
            , String strPhone, String strPsw, String appId) {
        Bundle bundle = new Bundle();
        bundle.putInt("verifyType",verifyType);
        bundle.putString("title",title);
        bundle.putString("strPhone",strPhone);
        bundle.putString("strPsw",strPsw);
        bundle.putString("applicationId",appId);
        IntentUtil.intentToActivity(context, VerifyAct.class, bundle);
    }

    /**
     * Created during field initialization with the no-argument constructor, so it uses the Looper
     * of the thread that builds the activity. This is the main thread in normal use, which lets
     * the auth worker thread hand results to UI code.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // resultStatus 为“9000”且 result_code 为“200”表示授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

                        // Sends Alipay's auth code to the server to bind the account; on success
                        // the nickname in data becomes nameStr for the event.
                        bankUtil.httpEditAliAccount(authResult.getAuthCode(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                JSONObject jsonObject = ((JSONObject) result);
                                JSONObject object = jsonObject.optJSONObject("data");
                                showToast("绑定成功");
                                nameStr = object.optString("nickName");
                                postEvent(MessageEvent.MY_ADD_ALI_CARD, nameStr,contentStr);
                                finish();
                                return;
                            }
                            @Override
                            public void error(Object result) {
                                super.error(result);
                                try {
                                    JSONObject jsonObject = ((JSONObject) result);
                                    showToast(jsonObject.optString("desc"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        // 其他状态值则为授权失败
                        Log.e("zxd", "authResult=" + authResult);
                        // An authorization failure or cancel closes the screen without contacting
                        // the server.
                        showToast("授权失败");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Shared by all three SHOP_PAY_* types; verifyType tells them apart, and the masked number
     * comes from UserData.
     */
    public static void orderActionStart(Context context, int verifyType, String title, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("verifyType",verifyType);
        bundle.putString("title",title);
        bundle.putString("orderNo",orderNo);
        IntentUtil.intentToActivity(context, VerifyAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the get-code click handler after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_get_code)
    public void onViewClicked() {
        isGetCode = true;
        // Resends through the same dispatch as the first request, so the shop-pay types send
        // nothing here.
        getHttpCode();
    }

    private void getHttpCode() {
        if (verifyType == ALIPLAY_VERIFY){
            getAliCode();
        } else if (verifyType == LOGIN_VERIFY){
            getLoginCode(strPhone);
        }
    }

    /**
     * Asks for a code without passing a number, unlike getLoginCode. On success,
     * xpAlterPswUtil.getCode takes tvGetCode, the same view as the resend button.
     */
    private void getAliCode() {
        bankUtil.httpGetCode(new RequestCallBack() {
            @Override
            public void success(Object result) {
                //获取验证码成功, 计时器
                xpAlterPswUtil.getCode(tvGetCode);
                showToast("获取验证码成功");
            }
        });
    }

    /**
     * Sends the login code to the number entered before this screen, not to the stored UserData
     * mobile.
     */
    private void getLoginCode(String strPhone) {
        bankUtil.httpLoginGetCode(strPhone, new RequestCallBack() {
            @Override
            public void success(Object result) {
                xpAlterPswUtil.getCode(tvGetCode);
                showToast("获取验证码成功");
            }
        });
    }
}
