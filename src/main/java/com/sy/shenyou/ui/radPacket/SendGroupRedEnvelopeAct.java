/*
 * Lets a user send a red packet into a group chat in one of three modes: lucky, normal with a
 * fixed amount per packet, or exclusive to selected members. Launch extras supply the group id,
 * member count, member list, an optional preselected member and which wallet pays. Edits on the
 * form feed showPayMoney, which keeps the shown total in step with mode, count and amount.
 * Submitting runs httpSendRedEnvelope, which validates and then either has the server create the
 * packet and hands its data to the WalletPay SDK, or checks that a payment password is set and
 * collects it in a PayWindow before calling sendToGroup. Selected members arrive through an
 * event-bus event and are kept in dataList, which the avatar row, the exclusive count and the user
 * id string all read.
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
import android.view.KeyEvent;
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
import com.sy.core.common.tools.base.StringUtil;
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
import com.sy.shenyou.m_enum.RedModeEnum;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.util.WalletDetailUtil;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.UserIsSetPswUtil;
import com.sy.shenyou.widget.dialog.SelectRedPacketDialog;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class SendGroupRedEnvelopeAct extends MyTitleBarActivity {

    /**
     * 精确到小数点后几位
     */
    private static final int DECIMAL_DIGITS  = 2;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Group id from the launch extras; when it is empty the page shows a data error and refuses to
     * submit.
     */
    private String                   targetId;
    private RedUtil                  redUtil;
    private UserIsSetPswUtil         isSetPswUtil;
    private PayWindow                payWindow;
    private WalletPay                walletPay;
    private XPGroupModuleUtil        xpGroupModuleUtil;
    private List<GroupUsersBean>     groupUsersBeanList;
    private WalletDetailUtil         walletDetailUtil;
    /**
     * Current packet mode; starts as LUCKY and is changed only through changeRedEnvelopeType,
     * which also swaps the visible rows.
     */
    private RedModeEnum              type         = RedModeEnum.LUCKY;
    /**
     * Member passed in at launch; when present the page opens in DIRECTIONAL mode with this member
     * already selected.
     */
    private SelectUserListBean       userBean;
    /**
     * Set just before the server request of the wallet SDK flow and cleared when that request
     * fails or when the SDK callback returns.
     */
    private boolean                  isEnterSdk   = false;
    /**
     * Holds the same dataList instance, so the event handler refills that list in place rather
     * than replacing it, then notifies the adapter.
     */
    private BaseRecyclerAdapter<SelectUserListBean> adapter;

    /**
     * Members chosen for an exclusive packet; its size is the packet count in DIRECTIONAL mode and
     * its ids are joined into the userIds sent with every request.
     */
    private List<SelectUserListBean> dataList;

    /**
     * Member count of the group, shown in the title and used as the upper bound for the packet
     * count in LUCKY and NORMAL modes.
     */
    private int      groupNum      = 0;
    /**
     * Chooses the payment path: true goes through the server plus WalletPay SDK, false through the
     * password window and sendToGroup; it also changes the balance endpoint and the mode labels.
     */
    private boolean  isNewWallet;

    @BindView(R.id.ll_red_envelope_root)
    LinearLayout llRedEnvelopeRoot;
    @BindView(R.id.edit_content)
    EditText     mEditContent;
    @BindView(R.id.tv_money)
    TextView     mTvMoney;
    @BindView(R.id.edit_num)
    EditText     mEditNum;

    /**
     * Last exclusive selection size used to recompute the total in the event handler.
     */
    int mNum;
    @BindView(R.id.ll_money)
    LinearLayout  llMoney;
    @BindView(R.id.tv_tip1)
    TextView      mTvTip1;
    @BindView(R.id.edit_money)
    EditText      mEditMoney;
    @BindView(R.id.btn_submit)
    Button        btnSubmit;
    @BindView(R.id.recyclerView_user)
    RecyclerView   recyclerViewUser;
    @BindView(R.id.ll_user)
    LinearLayout   llUser;
    @BindView(R.id.tv_tip2)
    TextView       mTvTip2;
    @BindView(R.id.ll_num)
    LinearLayout   llNum;
    @BindView(R.id.tv_red_type)
    TextView       tvRedType;
    @BindView(R.id.ll_add)
    RelativeLayout llAdd;
    private LinearLayoutManager  layoutManager;
    @BindView(R.id.tv_red_envelope_money)
    ImageView tvRedEnvelopeMoney;

    @Override
    public void initViewAndUtil() {
        // Status bar and title bar share the same dark colour so the header reads as one band.
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color282B32);
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back));//设置返回箭头
        setTitleBarBackgroundColor(R.color.color282B32);//设置背景颜色

        redUtil = new RedUtil(this.getActivity());
        isSetPswUtil = new UserIsSetPswUtil(this.getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(this.getActivity());
        walletDetailUtil = new WalletDetailUtil(this.getActivity());
        // WalletPay is a shared instance, initialised with this activity before any evoke call in
        // sendRedpacket.
        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this);
        dataList = new ArrayList<>();

        // Runs before the preselected member is handled because onEventBusListener, which receives
        // that member list, calls adapter.notifyDataSetChanged and needs the adapter to exist.
        initRecyclerView();
        if (userBean != null) {
            List<SelectUserListBean> beanList = new ArrayList<>();
            beanList.add(userBean);
            // The preselected member is posted as the same event the member picker sends back, so
            // it goes through the same handling as a later selection.
            postEvent(MessageEvent.MY_SELECT_GTOUP_RED_ENVELOPE, "", beanList);
            changeRedEnvelopeType(RedModeEnum.DIRECTIONAL);
        } else {
            changeRedEnvelopeType(RedModeEnum.LUCKY);
        }
        // Balance is requested even when targetId is missing, because the check below comes after
        // it.
        requestBalance();

        // Without a group id the input listeners are never installed, so the submit button is
        // never toggled by the money field.
        if (TextUtils.isEmpty(targetId)) {
            showDataErrorToast();
            return;
        }
        setPoint(mEditMoney);
        setLimitEnterKeyListener();
        // Submit is enabled only while the money field has text; the count and the blessing are
        // checked later in httpSendRedEnvelope.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, mEditMoney);
    }


    /**
     * Both endpoints answer with a BalanceInfoBean; only the request differs between the new and
     * the old wallet, and the balance text is set only in the success callback.
     */
    private void requestBalance(){
        if (isNewWallet) {
            walletDetailUtil.httpNewWallet(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    BalanceInfoBean bean = (BalanceInfoBean) obj;
                    tvBalance.setText(DoubleUtil.toFormatString(bean.getBalance()));
                }
            });
        }else{
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    BalanceInfoBean bean = (BalanceInfoBean) obj;
                    tvBalance.setText(DoubleUtil.toFormatString(bean.getBalance()));
                }
            });
        }
    }

    /**
     * Returning true for an Enter key event marks it handled so the blessing field's editor action
     * does not run; every other action falls through with false.
     */
    private void setLimitEnterKeyListener(){
        mEditContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 显示头像列表
     */
    private void initRecyclerView() {
        // Horizontal list of the selected members' avatars, bound to dataList.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewUser)
                .orientation(LinearLayoutManager.HORIZONTAL)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<SelectUserListBean>(this, R.layout.item_red_envelope_head, dataList) {
            @Override
            public void convert(ViewHolder holder, SelectUserListBean userBean, int position) {
                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                // The head value is turned into a string with String.valueOf before being handed
                // to GlideUtil, so a null head becomes the text null rather than a null argument.
                GlideUtil.loadImageAppUrl(SendGroupRedEnvelopeAct.this.getActivity(), String.valueOf(userBean.getHead()), iv_head);
            }
        };
        recyclerViewUser.setAdapter(adapter);
    }


    @Override
    protected void initTitle() {
        // Right-side title text shows the group member count from groupNum.
        setTitle(true, "发红包", "群成员：" + groupNum + "人");
        this.getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.colorF1706B));
        getRightTextView().setTextColor(Color.parseColor("#ffffff"));

    }

    /**
     * Validates the form in a fixed order (count, then selection, then amount), stopping at the
     * first failure with a toast, then builds the amounts and starts the payment path chosen by
     * isNewWallet.
     */
    private void httpSendRedEnvelope() {

        /**
         * 输入完整信息判断
         */
        String numStr = mEditNum.getText().toString().trim();
        if (type == RedModeEnum.DIRECTIONAL) {
            // In DIRECTIONAL mode the count field is hidden, so the selection size replaces it;
            // with no selection the count is 0 and fails the check below.
            numStr = String.valueOf(dataList.size());
        }
        if (TextUtils.isEmpty(numStr)) {
            showToast(R.string.red_package_input_count);
            return;
        }
        // Integer.parseInt throws on non-numeric text; the check only rejects zero and negative
        // counts.
        if (Integer.parseInt(numStr) <= 0) {
            showToast(R.string.red_package_input_count);
            return;
        }
        if (type != RedModeEnum.DIRECTIONAL) {
            // Count limits for LUCKY and NORMAL: first the group size, then 100; with groupNum 80
            // a count of 90 hits the first toast, and with groupNum 150 a count of 120 hits the
            // second.
            if (Integer.parseInt(mEditNum.getText().toString().trim()) > groupNum) {
                showToast(R.string.red_package_count_exceed);
                return;
            } else if (Integer.parseInt(mEditNum.getText().toString().trim()) > 100) {
                showToast(R.string.red_package_count_max);
                return;
            }
        } else {
            // Also covers a DIRECTIONAL send with an empty selection.
            if (dataList == null || dataList.size() <= 0) {
                showToast(R.string.red_package_select_user);
                return;
            }
        }
        String moneyStr = mEditMoney.getText().toString().trim();
        if (TextUtils.isEmpty(moneyStr)) {
            showToast(R.string.red_package_input_money);
            return;
        }
        // Both branches use the same 0.01 floor and differ only in the toast text shown.
        if (type == RedModeEnum.LUCKY) {
            if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < 0.01) {
                showToast(R.string.red_package_money_min);//手气红包最小金额
                return;
            }
        } else {
            if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < 0.01) {
                showToast(R.string.red_package_private_money_min);//专属红包、普通红包 最小金额
                return;
            }
        }
        String strMoney;
        // A trailing decimal point is dropped before parsing, for example 12. becomes 12; strMoney
        // is the per-packet amount in NORMAL and DIRECTIONAL and the total in LUCKY, and it is the
        // amount sent to the server.
        if (moneyStr.endsWith(".")) {
            strMoney = moneyStr.replace(".", "");
        } else {
            strMoney = moneyStr;
        }

        /**
         * 输入完整信息后 拼接发包信息
         */
        double sendMoney = Double.parseDouble(strMoney);
        // moneyStr becomes the total the payer is charged: count times per-packet amount, for
        // example 5 packets at 2.5 give 12.5, formatted with the pattern #.00; in LUCKY the
        // entered amount already is the total.
        if (type == RedModeEnum.NORMAL) {
            moneyStr = DoubleUtil.toFormatString(Integer.parseInt(mEditNum.getText().toString().trim()) * sendMoney, "#.00");
        } else if (type == RedModeEnum.DIRECTIONAL) {
            moneyStr = DoubleUtil.toFormatString(dataList.size() * sendMoney, "#.00");
        } else {
            moneyStr = strMoney;
        }
        try {
            // A second formatting pass over the total; if it throws, the earlier string is kept.
            moneyStr = DoubleUtil.toFormatString(moneyStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strName = mEditContent.getText().toString().trim();
        // An empty blessing falls back to the field's hint text, so the request always carries a
        // name.
        strName = TextUtils.isEmpty(strName) ? mEditContent.getHint().toString().trim() : strName;
        String finalStrName = strName;
        if (isNewWallet) {
            isEnterSdk = true;
            showLoading();
            // User ids are joined with commas and no trailing comma, for example ids 7 and 9 give
            // 7,9; dataList is read in every mode, and an empty list gives an empty string.
            String userIds = "";
            for (int i = 0; i < dataList.size(); i++) {
                if (i == (dataList.size() - 1)) {
                    userIds += dataList.get(i).getUserId();
                } else {
                    userIds += dataList.get(i).getUserId() + ",";
                }
            }

            // Count comes from the selection in DIRECTIONAL mode and from the count field
            // otherwise, matching the validation above.
            int count = type == RedModeEnum.DIRECTIONAL ? dataList.size() : Integer.parseInt(EditUtil.getEditString(mEditNum));
            // The server creates the packet and answers with a data string; that string is what
            // sendRedpacket passes to the WalletPay SDK to complete payment.
            redUtil.newWalletSendToGroup(targetId, strMoney, type.getValue(), count, strName, -1, userIds, new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    hiddenLoading();
                    String data = ((JSONObject) obj).optString("data");
                    sendRedpacket(data);
                }

                @Override
                public void error(Object obj) {
                    showToast((String) obj);
                    hiddenLoading();
                    isEnterSdk = false;
                }
            });

        } else {
            String finalStrMoney = moneyStr;
            // Old wallet path: the password window opens only from the success callback of
            // userIsSetPsw; the shown total goes to the window and strMoney goes to the request.
            isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    showPayWindow(finalStrMoney, strMoney, finalStrName);
                }
            });
        }
    }

    /**
     * Shows the bottom password window; after a password is entered the window closes and the
     * packet is sent with that password, and the activity finishes only on success.
     */
    private void showPayWindow(String moneyStr, String strMoney, String finalStrName) {

        // The keyboard is hidden first so the window anchored at the bottom of the root is not
        // covered by it.
        hideSoftKeyboard();

        payWindow = new PayWindow(this);
        payWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                payWindow.dismiss();

                String userIds = "";
                // Same comma joining as the new wallet path, rebuilt from dataList at the moment
                // the password is entered.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == (dataList.size() - 1)) {
                        userIds += dataList.get(i).getUserId();
                    } else {
                        userIds += dataList.get(i).getUserId() + ",";
                    }
                }
                int count = type == RedModeEnum.DIRECTIONAL ? dataList.size() : Integer.parseInt(EditUtil.getEditString(mEditNum));
                redUtil.sendToGroup(targetId, strMoney, type.getValue(), count, password, finalStrName, -1, userIds, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        finish();
                    }
                });
            }
        });
        // The window title combines a mode word, a wallet word when isNewWallet is true, and a
        // shared resource suffix.
        String title;
        String title2 = "";
        if (type == RedModeEnum.NORMAL) {
            title = "普通";
        } else if (type == RedModeEnum.DIRECTIONAL) {
            title = "专属";
        } else {
            title = "手气";
        }
        if (isNewWallet) {
            title2 = "零钱";
        }
        String red_title = getString(R.string.checkprivateredenvelope_act_title);
        // Offset by the navigation bar height so the window sits above the system navigation bar.
        payWindow.setType(title + title2 + red_title)
                .setMoney(moneyStr)
                .showAtLocation(llRedEnvelopeRoot, Gravity.BOTTOM, 0,
                        KeyboardUtil.getNavigationBarHeight(this));
    }

    /**
     * Installs the result callback before evoke so the SDK result comes back here; success closes
     * the page, while a failure shows the SDK message and leaves the form open for another try.
     */
    private void sendRedpacket(String data) {
        walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
            @Override
            public void callback(@Nullable String requestNo, @Nullable String status, @Nullable String message) {
                isEnterSdk = false;
                // status is declared nullable, so it is compared from the constant side. Only the SUCCESS and
                // FAIL names are handled; any other status only clears isEnterSdk.
                if (Status.SUCCESS.name().equals(status)) {
                    Log.e("RedEnvelope","返回状态：成功");
                    finish();
                } else if (Status.FAIL.name().equals(status)) {
                    showToast(message);
                }
            }
        };

        // The SDK is started for app payment with the wallet id from Preferences and the server's
        // data string.
        walletPay.evoke("YOUR_MERCHANT_ID", Preferences.getWalletId(), data, AuthType.APP_PAY.name());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the keys written by actionStart; a launch without userBean leaves it null and the
        // page starts in LUCKY mode.
        targetId = savedInstanceState.getString("targetId");
        groupNum = savedInstanceState.getInt("groupNum");
        groupUsersBeanList = savedInstanceState.getParcelableArrayList("groupUsersBeanList");
        userBean = savedInstanceState.getParcelable("userBean");
        isNewWallet = savedInstanceState.getBoolean("isNewWallet");
    }

    /**
     * @param targetId 群Id
     * @param userBean     选人界面回传
     */
    public static void actionStart(Context mContext, String targetId, int groupNum, List<GroupUsersBean> groupUsersBeanList, SelectUserListBean userBean,boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("groupNum", groupNum);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) groupUsersBeanList);
        bundle.putParcelable("userBean", userBean);
        bundle.putBoolean("isNewWallet",isNewWallet);
        IntentUtil.intentToActivity(mContext, SendGroupRedEnvelopeAct.class, bundle);
    }

    /**
     * @param targetId 群Id
     */
    public static void actionStart(Context mContext, String targetId, int groupNum, List<GroupUsersBean> groupUsersBeanList,boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("groupNum", groupNum);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) groupUsersBeanList);
        bundle.putBoolean("isNewWallet",isNewWallet);
        IntentUtil.intentToActivity(mContext, SendGroupRedEnvelopeAct.class, bundle);
    }

    /**
     * Installs three listeners: the money field limited to DECIMAL_DIGITS decimals recomputes the
     * total on every change, the count field recomputes it only in NORMAL mode, and the blessing
     * field is cut back to 25 characters.
     */
    public void setPoint(EditText editText) {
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
        });

        // The count only matters for the total in NORMAL mode, since LUCKY shows the entered
        // amount and DIRECTIONAL uses the selection size.
        mEditNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * 普通红包改变人数算包总额
                 */
                if (type == RedModeEnum.NORMAL) {

                    showPayMoney();
                }
            }
        });

        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String changeStr = s.toString();
                String finalStr = null;
                // Setting the cut text triggers this watcher again, but the new text is exactly 25
                // characters long, so it stops there; the cursor is moved to the end because
                // setText would otherwise reset it.
                if(changeStr.length()>25){
                    finalStr = changeStr.substring(0, 25);
                    mEditContent.setText(finalStr);
                    //光标移到最后
                    mEditContent.setSelection(finalStr.length());
                    showToast("祝福语不能超过25字");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Computes the total for the current mode and writes it to mTvMoney; any parse failure, such
     * as an empty amount or count, shows the placeholder text instead.
     */
    private String showPayMoney() {
        String totalMoney = "0.00";
        try {
            if (type == RedModeEnum.LUCKY) {
                // In LUCKY the entered amount is the total, so it is only formatted; an empty
                // format result also falls back to the placeholder.
                totalMoney = DoubleUtil.toFormatString(mEditMoney.getText().toString().trim(), "#.00");
                if (StringUtil.isEmpty(totalMoney)) {
                    mTvMoney.setText(R.string.text_money_temp);
                } else {
                    mTvMoney.setText(totalMoney);
                }
            } else if(type == RedModeEnum.DIRECTIONAL) {
                // DIRECTIONAL total is amount times selected members, for example 3 members at 1.5
                // give 4.5 shown with two decimals.
                int  count = dataList.size();
                totalMoney = mEditMoney.getText().toString().trim();
                double sendMoney = Double.parseDouble(totalMoney);
                mTvMoney.setText(DoubleUtil.toFormatString(count * sendMoney, "#.00"));
            } else {
                // NORMAL total is amount times the count field; an empty count makes parseInt
                // throw, which lands in the catch.
                int  count = Integer.parseInt(mEditNum.getText().toString().trim());
                totalMoney = mEditMoney.getText().toString().trim();
                double sendMoney = Double.parseDouble(totalMoney);
                mTvMoney.setText(DoubleUtil.toFormatString(count * sendMoney, "#.00"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvMoney.setText(R.string.text_money_temp);
        }
        // Returns the formatted amount in LUCKY mode and the raw trimmed amount text in the other
        // two modes, or 0.00 if nothing was read before an exception.
        return totalMoney;
    }


    @OnClick({R.id.btn_submit, R.id.tv_assign_friend, R.id.ll_red_envelope_root, R.id.ll_add, R.id.ll_user, R.id.ll_red_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://发红包
                // Same group id guard as at start-up, since the button can be enabled by the money
                // field alone.
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                    return;
                }

                httpSendRedEnvelope();
                break;
            case R.id.tv_assign_friend://选人
                // SelectUsersAct opens in its exclusive red packet mode. The selected members come
                // back through the MY_SELECT_GTOUP_RED_ENVELOPE event handled below.
                SelectUsersAct.actionStart(getActivity(), SelectUsersAct.SEND_GROUP_EXCLUSIVE_REDPACK, targetId, dataList, groupUsersBeanList);
                break;
            case R.id.ll_red_envelope_root://键盘隐藏
                // Tapping outside the inputs hides the keyboard.
                hideSoftKeyboard();
                break;

            case R.id.ll_red_type://选择红包种类
                // The dialog only reports the chosen mode; each choice goes through
                // changeRedEnvelopeType so the rows and the total follow.
                SelectRedPacketDialog selectPhotoWindow = new SelectRedPacketDialog(getActivity(), new SelectRedPacketDialog.OnSelectPhotoClickListener() {
                    @Override
                    public void onNormal(View view) {
                        changeRedEnvelopeType(RedModeEnum.NORMAL);
                    }

                    @Override
                    public void onDirectional(View view) {
                        changeRedEnvelopeType(RedModeEnum.DIRECTIONAL);
                    }

                    @Override
                    public void onLucky(View view) {
                        changeRedEnvelopeType(RedModeEnum.LUCKY);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                // Passes the wallet flag to the dialog as well.
                selectPhotoWindow.setIsNewWallet(isNewWallet);
                selectPhotoWindow.show();
                break;
            case R.id.ll_user:
            case R.id.ll_add://跳转选人
                // The current dataList is passed so the picker can show the existing selection;
                // results return through onEventBusListener.
                SelectUsersAct.actionStart(getActivity(), SelectUsersAct.SEND_GROUP_EXCLUSIVE_REDPACK, targetId, dataList, groupUsersBeanList);
                break;
            default:
                break;
        }
    }

    /**
     * Switches the mode and its rows: LUCKY and NORMAL show the count row and hide the member
     * rows, DIRECTIONAL hides the count row and shows either the avatars or the add button
     * depending on whether anyone is selected; the total is recomputed at the end.
     */
    private void changeRedEnvelopeType(RedModeEnum redModeEnum) {

            this.type = redModeEnum;
            if (this.type == RedModeEnum.LUCKY) {
                if(isNewWallet){
                    tvRedType.setText("手气零钱红包");
                }else{
                    tvRedType.setText("手气红包");
                }
                llAdd.setVisibility(View.GONE);
                llUser.setVisibility(View.GONE);
                llNum.setVisibility(View.VISIBLE);
            } else if (this.type == RedModeEnum.NORMAL) {
                if(isNewWallet){
                    tvRedType.setText("普通零钱红包");
                }else{
                    tvRedType.setText("普通红包");
                }
                llAdd.setVisibility(View.GONE);
                llUser.setVisibility(View.GONE);
                llNum.setVisibility(View.VISIBLE);
            } else {
                if(isNewWallet){
                    tvRedType.setText("专属零钱红包");
                }else{
                    tvRedType.setText("专属红包");
                }
                if (dataList.size() > 0) {
                    llAdd.setVisibility(View.GONE);
                    llUser.setVisibility(View.VISIBLE);
                } else {
                    llAdd.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                }
                llNum.setVisibility(View.GONE);
            }
            showPayMoney();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Handles the member picker result on the main thread, since it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_SELECT_GTOUP_RED_ENVELOPE) {
            String targetId = (String) event.getMessage()[0];
            List<SelectUserListBean> list = (List<SelectUserListBean>) event.getMessage()[1];
            // The list is replaced in place because the adapter holds this same instance.
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
            // Avatars show when at least one member is selected, the add button when none are.
            if (dataList != null && dataList.size() > 0) {
                llUser.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);
            } else {
                llUser.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
            }

            // The total is recomputed here as the amount times the selection size, the same as the
            // DIRECTIONAL branch of showPayMoney, when the current mode is DIRECTIONAL.
            if (type == RedModeEnum.DIRECTIONAL && dataList != null && dataList.size() > 0) {
                mNum = dataList.size();
                try {
                    double money = Double.parseDouble(mEditMoney.getText().toString().trim());
                    mTvMoney.setText(DoubleUtil.toFormatString(mNum * money, "#.00"));
                } catch (NumberFormatException e) {
                    // 金额尚未输入
                    mTvMoney.setText(R.string.text_money_temp);
                }
            }
        }
    }

    /**
     * Takes a group id and has an empty body.
     */
    private void getGroupUsers(String targetId) {

    }


    @Override
    protected int layoutResID() {
        // Layout inflated for this page; every @BindView id above refers to a view in it.
        return R.layout.activity_send_group_red_envelope;
    }

    @Override
    public void initNetLink() {

    }


}
