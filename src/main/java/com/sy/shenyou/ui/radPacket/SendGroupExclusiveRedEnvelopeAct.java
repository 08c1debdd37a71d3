/*
 * Lets a user send a group red envelope to chosen members. The screen shows the wallet balance,
 * takes a per-person amount and a greeting, and shows the selected members' avatars in a
 * horizontal list. The member list arrives through MY_SELECT_GTOUP_RED_ENVELOPE events, and
 * initNetLink posts one for a preselected user; each event recomputes the total as member count
 * times amount. On submit the input is checked and the member ids are joined with commas. With
 * isNewWallet, RedUtil returns an order that is handed to the WalletPay SDK; otherwise a PayWindow
 * collects the password before RedUtil.sendToGroup. dataList and mEditNum are shared by the total
 * display and both send paths, which send the directional mode, and the activity finishes once
 * sending succeeds.
 */
package com.sy.shenyou.ui.radPacket;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BalanceInfoBean;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.SelectUserListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.UserIsSetPswUtil;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 群定向红包
 */
public class SendGroupExclusiveRedEnvelopeAct extends MyTitleBarActivity {

    /**
     * Passed to EditUtil.setMoneyEditType in setPoint, which limits the amount field to two digits
     * after the point.
     */
    private static final int DECIMAL_DIGITS = 2;//小数位
    @BindView(R.id.edit_money)
    EditText mEditMoney;//红包单个金额
    @BindView(R.id.edit_content)
    EditText mEditContent;//定向红包祝福语
    @BindView(R.id.tv_amount)
    TextView mTvMoney;//总金额
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_add)
    RelativeLayout llAdd;
    @BindView(R.id.recyclerView_user)
    RecyclerView recyclerViewUser;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_red_envelope_root)
    LinearLayout llRedEnvelopeRoot;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Read by showPayMoney and both send calls, where it is sent as 1 when true and 0 when false;
     * only changeRedEnvelopeType flips it. When true the total shown is the entered amount itself,
     * and when false it is the amount times the member count.
     */
    private boolean type = false;// true 定向零钱 false  定向红包
    private BaseRecyclerAdapter<SelectUserListBean> adapter;
    /**
     * This is the same list instance given to the adapter, so it is changed in place with
     * clear/addAll and followed by notifyDataSetChanged rather than reassigned.
     */
    private List<SelectUserListBean> dataList;
    private String targetId; //群id
    private List<GroupUsersBean> groupUsersBeanList;//群成员
    private LinearLayoutManager layoutManager;
    private RedUtil redUtil;
    private int groupNum = 0;//群成员数量
    /**
     * Member passed in the extras; initNetLink posts it as a one-element selection so it lands in
     * dataList the same way a chosen list would.
     */
    private SelectUserListBean userBean;//选择的人
    private boolean isNewWallet;//是否新钱包项目

    /**
     * Helpers are built before requestBalance and the click paths use them. dataList must exist
     * before initRecyclerView hands it to the adapter.
     */
    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color282B32);
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back));
        setTitleBarBackgroundColor(R.color.color282B32);

        redUtil = new RedUtil(getActivity());
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());
        walletDetailUtil = new WalletDetailUtil(getActivity());
        walletPay = WalletPay.Companion.getInstance();
        // Registers this activity with the SDK instance; sendRedpacket later sets its callback and
        // calls evoke on the same instance.
        walletPay.init(this);
        requestBalance();
        dataList = new ArrayList<>();
        initRecyclerView();
        // Without a group id the screen shows an error toast and stops here, so the amount and
        // greeting listeners and the default total are never set up.
        if (TextUtils.isEmpty(targetId)) {
            showDataErrorToast();
            return;
        }

        setPoint(mEditMoney);//小数控制
        // Disables submit while mEditMoney is empty and enables it once it holds text; the
        // greeting field plays no part in this.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, mEditMoney);//监听editText，判断是否能进行下一步操作
        //默认普通显示
        showOrdinary();
    }

    /**
     * Picks the balance endpoint by isNewWallet; both callbacks cast the result to BalanceInfoBean
     * and show its formatted balance.
     */
    private void requestBalance() {
        if (isNewWallet) {
            walletDetailUtil.httpNewWallet(new RequestCallBack() {
                @Override
                public void success(Object result) {
                    BalanceInfoBean balanceInfoBean = (BalanceInfoBean) result;
                    tvBalance.setText(DoubleUtil.toFormatString(balanceInfoBean.getBalance()));
                }
            });
        } else {
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object result) {
                    BalanceInfoBean balanceInfoBean = (BalanceInfoBean) result;
                    tvBalance.setText(DoubleUtil.toFormatString(balanceInfoBean.getBalance()));
                }
            });
        }
    }

    private void showOrdinary() {
        showPayMoney();
    }

    /**
     * Lays avatars out horizontally; each row loads the member's head image into iv_head through
     * GlideUtil.
     */
    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool
                .Builder(this, recyclerViewUser)
                .orientation(LinearLayout.HORIZONTAL)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<SelectUserListBean>(SendGroupExclusiveRedEnvelopeAct.this, R.layout.item_red_envelope_head, dataList) {
            @Override
            public void convert(final ViewHolder holder, SelectUserListBean dataBean, final int position) {
                ImageView imageView = holder.getView(R.id.iv_head);
                GlideUtil.loadImageAppUrl(getActivity(), String.valueOf(dataBean.getHead()), imageView);
            }
        };
        recyclerViewUser.setAdapter(adapter);
    }

    /**
     * Posts the preselected member as message[0] an empty title and message[1] a one-item list,
     * which is the shape onEventBusListener reads back.
     */
    @Override
    public void initNetLink() {
        if (userBean != null) {
            List<SelectUserListBean> userList = new ArrayList<>();
            userList.add(userBean);
            postEvent(MessageEvent.MY_SELECT_GTOUP_RED_ENVELOPE, "", userList);
        }
    }

    @Override
    protected void initTitle() {
        // groupNum is 0 when the screen was started through an overload that does not pass it.
        setTitle(true, "定向红包", "群成员：" + groupNum + "人");
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorF1706B));
        getRightTextView().setTextColor(Color.WHITE);
    }

    /**
     * The bundle keys must match the ones initData reads. This overload passes no preselected
     * member.
     */
    public static void actionStart(Context context, String targetId, int groupNum, List<GroupUsersBean> groupUsersBeanList, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("groupNum", groupNum);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) groupUsersBeanList);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, SendGroupExclusiveRedEnvelopeAct.class, bundle);
    }

    public static void actionStart(Context context, String targetId, int groupNum, List<GroupUsersBean> groupUsersBeanList, SelectUserListBean bean, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("groupNum", groupNum);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) groupUsersBeanList);
        bundle.putParcelable("userBean", bean);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, SendGroupExclusiveRedEnvelopeAct.class, bundle);
    }

    /**
     * Passes no groupNum or member list, so the title shows 0 members and the selection screen
     * gets a null member list.
     */
    public static void actionStart(Context context, String targetId, SelectUserListBean bean, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putParcelable("userBean", bean);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, SendGroupExclusiveRedEnvelopeAct.class, bundle);
    }

    public static void actionStart(Context context, String targetId, String userId, String head, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", head);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, SendGroupExclusiveRedEnvelopeAct.class, bundle);
    }

    /**
     * Runs the send checks in order: an amount must be present, at least one member must be
     * chosen, and the amount must be at least 0.01, with a different toast for each type. The
     * amount is then tidied, and an empty greeting falls back to the field's hint text. After that
     * it branches on isNewWallet: the SDK order path, or the password-window path.
     */
    private void httpSendRedEnvelope() {
        if (TextUtils.isEmpty(String.valueOf(dataList.size()))) {
            showToast(R.string.red_package_input_count);
            return;
        }
        String strMoney = mEditMoney.getText().toString().trim();
        if (TextUtils.isEmpty(strMoney)) {
            showToast(R.string.red_package_input_money);
            return;
        }

        if (dataList != null && dataList.size() > 0) {
            if (type) {
                if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < (0.01)) {
                    showToast(R.string.red_package_money_min);
                    return;
                }
            } else {
                if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < (0.01)) {
                    showToast(R.string.red_package_private_money_min);
                    return;
                }
            }

            // A trailing point is dropped before formatting, e.g. "12." becomes "12".
            if (strMoney.endsWith(".")) {
                strMoney = strMoney.replace(".", "");
            }
            // If formatting fails, the cleaned raw text is sent as it is.
            try {
                strMoney = DoubleUtil.toFormatString(strMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String strContent = mEditContent.getText().toString().trim();
            final String finalStrName = TextUtils.isEmpty(strContent) ? mEditContent.getHint().toString().trim() : strContent;

            final String finalStrMoney = strMoney;
            if (isNewWallet) {
                // Builds the ids without a trailing comma: members A, B and C give "A,B,C", and a
                // single member gives "A".
                String userIds = "";
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == dataList.size() - 1) {
                        userIds += dataList.get(i).getUserId();
                    } else {
                        userIds += dataList.get(i).getUserId() + ",";
                    }
                }
                // Marks the SDK flow as started; it is reset on a request error or when the SDK
                // callback fires.
                isEnterSdk = true;
                showLoading();
                // mEditNum is the member count stored by the last selection event.
                redUtil.newWalletSendToGroup(targetId, finalStrMoney, com.sy.shenyou.m_enum.RedModeEnum.DIRECTIONAL.getValue(), mEditNum, finalStrName, 1, userIds, new RequestCallBack() {//新钱包
                    @Override
                    public void success(Object data) {
                        hiddenLoading();
                        JSONObject jsonObject = (JSONObject) data;
                        // The response's "data" string is the order input passed to the SDK's
                        // evoke.
                        String result = jsonObject.optString("data");
                        sendRedpacket(result);
                    }

                    @Override
                    public void error(Object errorInfo) {
                        showToast((String) errorInfo);
                        hiddenLoading();
                        isEnterSdk = false;
                    }
                });
            } else {
                // The password window opens only after userIsSetPsw reports success; any exception
                // while building it is only logged.
                isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        try {
                            showPayWindow(finalStrMoney, finalStrName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            showToast(R.string.red_package_select_user);
        }
    }


    /**
     * The callback is set before evoke so that the SDK's result reaches it. SUCCESS finishes the
     * screen and FAIL shows the message; any other status only clears isEnterSdk.
     */
    private void sendRedpacket(String input) {
        walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
            @Override
            public void callback(@Nullable String orderId, @Nullable String status, @Nullable String message) {
                isEnterSdk = false;
                if (Status.SUCCESS.name().equals(status)) {
                    Log.e("WalletPay", "返回状态：成功");
                    finish();
                } else if (Status.FAIL.name().equals(status)) {
                    showToast(message);
                }

            }
        };

        // Opens SDK payment with the stored wallet id and the server's order string, using the
        // APP_PAY auth type.
        walletPay.evoke("YOUR_MERCHANT_ID", Preferences.getWalletId(), input, AuthType.APP_PAY.name());

    }

    /**
     * 折叠键盘，显示支付密码
     *
     * @param finalStrMoney
     * @param finalStrName
     */
    private void showPayWindow(final String finalStrMoney, final String finalStrName) {
        // Hides the keyboard first so it does not cover the window, which is shown at the bottom
        // and raised by the navigation bar height.
        hideSoftKeyboard();
        payWindow = new PayWindow(SendGroupExclusiveRedEnvelopeAct.this);
        payWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                // The window closes before the request; the ids are rebuilt from dataList at this
                // moment, so they reflect the selection when the password is entered.
                payWindow.dismiss();

                //继续执行请求操作
                String userIds = "";
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == dataList.size() - 1) {
                        userIds += dataList.get(i).getUserId();
                    } else {
                        userIds += dataList.get(i).getUserId() + ",";
                    }
                }
                // Only success is handled here, and it finishes the activity.
                redUtil.sendToGroup(targetId, finalStrMoney, com.sy.shenyou.m_enum.RedModeEnum.DIRECTIONAL.getValue(), mEditNum, password, finalStrName, 1, userIds, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        finish();
                    }
                });
            }
        });
        String typeTitle = isNewWallet ? "定向" + "零钱" : "定向";
        payWindow.setType(typeTitle + getString(R.string.checkprivateredenvelope_act_title)).setMoney(finalStrMoney).showAtLocation(llRedEnvelopeRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(getActivity()));
    }

    @OnClick({R.id.btn_submit, R.id.ll_add, R.id.tv_assign_friend, R.id.ll_user, R.id.ll_red_envelope_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip2:
                changeRedEnvelopeType();
                break;
            case R.id.btn_submit:
                // Submitting without a group id only shows the error toast.
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                    return;
                }
                // Any exception thrown while sending, such as Double.parseDouble failing on the
                // input ".", is logged and the user is asked to enter the amount again.
                try {
                    httpSendRedEnvelope();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.red_package_input_money);
                }
                break;
            // All three member-area views open the same selection screen, passing the current
            // selection and the group members.
            case R.id.ll_add:
            case R.id.tv_assign_friend:
            case R.id.ll_user:
                SelectUsersAct.actionStart(getActivity(), SelectUsersAct.SEND_GROUP_EXCLUSIVE_REDPACK, targetId, dataList, groupUsersBeanList);
                break;
            // Tapping the background dismisses the keyboard.
            case R.id.ll_red_envelope_root:
                hideSoftKeyboard();
                break;
        }
    }

    /**
     * 红包类型切换
     * true  定向零钱   false  定向红包
     */
    private void changeRedEnvelopeType() {
        // Flipping the type recomputes the total, because each type uses a different formula.
        this.type = !type;
        showPayMoney();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handlers through the generated _ViewBinding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_send_group_exclusive_red_envelope;
    }

    /**
     * Missing keys leave their defaults: false, null or 0. Any exception, for example from a null
     * bundle, is logged, and every field after the failing line keeps its default.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            isNewWallet = savedInstanceState.getBoolean("isNewWallet");
            targetId = savedInstanceState.getString("targetId");
            groupNum = savedInstanceState.getInt("groupNum");
            groupUsersBeanList = savedInstanceState.getParcelableArrayList("groupUsersBeanList");
            userBean = savedInstanceState.getParcelable("userBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the list from message[1], replaces the selection with it, and shows either the avatar
     * row or the add button. Example: 3 members at 2.5 set mEditNum to 3 and show 7.5 formatted
     * with "#.00".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_SELECT_GTOUP_RED_ENVELOPE) {//同步用户列表替换本地用户列表
            String title = (String) event.getMessage()[0];
            List<SelectUserListBean> moveTopList = (List<SelectUserListBean>) event.getMessage()[1];
            // Clearing and refilling keeps the same instance the adapter holds, so
            // notifyDataSetChanged shows the new items.
            dataList.clear();
            dataList.addAll(moveTopList);
            adapter.notifyDataSetChanged();
            if (dataList != null && dataList.size() > 0) {
                llUser.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);
            } else {
                llUser.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
            }
            // When the new list is empty, mEditNum and the total keep their previous values.
            if (dataList != null && dataList.size() > 0) {
                mEditNum = dataList.size();
                double strMoney = Double.parseDouble(mEditMoney.getText().toString().trim());
                mTvMoney.setText(DoubleUtil.toFormatString(mEditNum * strMoney, "#.00"));
            }
        }
    }

    private PayWindow payWindow;
    private UserIsSetPswUtil isSetPswUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private WalletDetailUtil walletDetailUtil;
    private WalletPay walletPay;
    /**
     * Set true before the new-wallet request and reset on its error or in the SDK callback.
     */
    private boolean isEnterSdk = false;//是否进入sdk界面

    /**
     * 小数位设置
     *
     * @param editText
     */
    public void setPoint(final EditText editText) {

        EditUtil.setMoneyEditType(editText, DECIMAL_DIGITS, new EditUtil.OnEditTextChangedCallBack() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showPayMoney();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });//已设置为 只能输入到小数点后两位

        /*祝福语控制*/
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strContent = s.toString();
                // Typing a 26th character cuts the text to its first 25, moves the cursor to the
                // end and shows a toast. The setText call triggers this method again with 25
                // characters, which does not pass the check, so it does not loop.
                if (strContent.length() > 25) {
                    mEditContent.setText(strContent.substring(0, 25));
                    mEditContent.setSelection(25);
                    showToast("祝福语不能超过25字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Set from the selected member count and sent as the envelope count by both send paths; it is
     * 0 until a selection event arrives.
     */
    int mEditNum;// 红包个数
    /**
     * Computes the total. When type is true the total is the amount itself. When it is false it is
     * member count times amount, e.g. 2 members at 1.5 give 3.0, formatted with "#.00". If the
     * amount does not parse, for instance when it is empty, text_money_temp is shown instead.
     */
    private String showPayMoney() {
        String strMoney = "0.00";
        try {
            if (type) {
                strMoney = DoubleUtil.toFormatString(mEditMoney.getText().toString().trim(), "#.00");
                mTvMoney.setText(strMoney);
            } else {
                int size = dataList.size();
                strMoney = mEditMoney.getText().toString().trim();
                double strMoneyFormat = Double.parseDouble(strMoney);
                mTvMoney.setText(DoubleUtil.toFormatString(size * strMoneyFormat, "#.00"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvMoney.setText(R.string.text_money_temp);
        }
        return strMoney;
    }

    private void getGroupUsers(String groupID) {
    }
}
