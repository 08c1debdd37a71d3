/*
 * Drives two wallet flows against the stub server. The old wallet (MyWalletAct) uses the app's own
 * pay pop-up and SMS code dialogs, while the new wallet (MyNewWalletAct) pays, checks passwords
 * and lists cards through the wallet SDK's dialogs. Setup runs partly as direct server calls via
 * FriendSupport.call, to open an account, bind a card or apply for a withdrawal, and partly
 * through the UI via bindCard and oldWallet. Tests then check the user's balance, pay password or
 * real name in the stub database, or toasts and list counts. SMS codes are read back from the stub
 * database keyed by mobile, and dialogs, pop-ups and server replies are awaited with waitFor.
 */
package com.sy.shenyou.ui.mine;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.user;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.mine.MineTestSupport.clickText;
import static com.sy.shenyou.ui.mine.MineTestSupport.mineTab;
import static com.sy.shenyou.ui.mine.MineTestSupport.open;
import static com.sy.shenyou.ui.mine.MineTestSupport.text;
import static com.sy.shenyou.ui.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.shenyou.R;
import com.sy.shenyou.ui.mine.act.AccountDetailsAct;
import com.sy.shenyou.ui.mine.act.AddAlipayAct;
import com.sy.shenyou.ui.contact.FriendSupport;
import com.sy.shenyou.ui.mine.act.AddBankCardNumAct;
import com.sy.shenyou.ui.mine.act.BankListAct;
import com.sy.shenyou.ui.mine.act.ChargeMoneyAct;
import com.sy.shenyou.ui.mine.act.CreateOldWalletAccountAct;
import com.sy.shenyou.ui.mine.act.InputBankCardInfoAct;
import com.sy.shenyou.ui.mine.act.MyCardListAct;
import com.sy.shenyou.ui.mine.act.NewWalletWithdrawalsRecordAct;
import com.sy.shenyou.ui.mine.act.PayManagementAct;
import com.sy.shenyou.ui.mine.act.SetPayMethodAct;
import com.sy.shenyou.ui.mine.act.WithdrawalsRecordAct;
import com.sy.shenyou.ui.mine.act.ChargeNewMoneyAct;
import com.sy.shenyou.ui.mine.act.CreateWalletAct;
import com.sy.shenyou.ui.mine.act.MyNewWalletAct;
import com.sy.shenyou.ui.mine.act.MyWalletAct;
import com.sy.shenyou.ui.mine.act.SetPayPswAllAct;
import com.sy.shenyou.ui.mine.act.VerifiedAct;
import com.sy.shenyou.ui.mine.act.VerifyAct;
import com.sy.shenyou.ui.mine.act.WalletDetailsAct;
import com.sy.shenyou.ui.mine.act.WithdrawAct;
import com.sy.shenyou.ui.mine.act.WithdrawNewMoneyAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubserver.Db;
import stubserver.WalletSdk;

/** Wallet, bank card, pay password and real-name jobs, and the wallet SDK's, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Id of the SDK's password field; it is used both to recognise the SDK pay dialog and to type
     * into it.
     */
    private static final int PSW = com.fenretix.sdk.wepay.R.id.wepay_password;

    /**
     * A user starting with balance 100 and pay password 123456, the base that balance checks count
     * from: 100 plus a 50 recharge gives 150, and a 20 withdrawal then leaves 130.
     */
    private static Db.User payer(String nick) {
        Db.User u = FriendSupport.user(nick);
        u.balance = new BigDecimal("100");
        u.payPassword = "123456";
        return u;
    }

    /**
     * Compares numerically rather than with BigDecimal.equals, so 100 and 100.00 count as the same
     * balance even though their scales differ.
     */
    private static boolean balance(Db.User u, String v) {
        return new BigDecimal(v).compareTo(u.balance) == 0;
    }

    /**
     * Waits until the stub server has stored a code for u's mobile, then returns it.
     */
    private static String code(Db.User u) {
        waitFor(() -> server().db.smsCodes.containsKey(u.mobile));
        return server().db.smsCodes.get(u.mobile);
    }

    /**
     * Waits for a showing dialog that contains id, so the right one is found when several dialogs
     * open one after another, and returns it.
     */
    private static Dialog dialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the pay password into the wallet SDK's pay dialog. */
    private static void sdkPay(String psw) {
        ((TextView) dialog(PSW).findViewById(PSW)).setText(psw);
    }

    /** Binds a card of u on the server, with the SMS code it sent; returns the card's id. */
    private static String card(Db.User u) throws Exception {
        // bindBank answers with an orderNo that confirmBind needs together with the SMS code; the
        // same orderNo is returned and later passed as bankId.
        String card = FriendSupport.call(u, "auth/account/bank/card/bindBank", "bankAccount", "6222020000001234").get("orderNo").getAsString();
        FriendSupport.call(u, "auth/account/bank/card/confirmBind", "orderNo", card, "code", code(u));
        return card;
    }

    /** Binds a card of the logged-in user u on AddBankCardNumAct, with the SMS code. */
    private static void bindCard(Db.User u, AddBankCardNumAct a) {
        // Fills in holder name and card number; the next button then sends an SMS code and shows
        // the code dialog.
        type(a, R.id.edit_user_name, "张三");
        type(a, R.id.edit_content, "6222020000001234");
        click(a, R.id.btn_next);
        // The code is fetched before the dialog is awaited, so the dialog is filled with a code
        // the server has already issued.
        String code = code(u);
        confirmCode(dialog(R.id.edit_msg), code);
        // The bind screen closes only once the code is accepted.
        waitFor(a::isFinishing);
    }

    /** Types code into the SMS code dialog d and confirms it. */
    private static void confirmCode(Dialog d, String code) {
        ((TextView) d.findViewById(R.id.edit_msg)).setText(code);
        // Confirms after setting the text, so the dialog submits the code just typed.
        d.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Builds and binds a new view holder for position instead of reading a laid-out child, so a
     * row can be inspected and clicked even when the list has not laid it out; the bind step
     * attaches whatever click listeners the adapter sets.
     */
    private static android.view.View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(h, position);
        return h.itemView;
    }

    private static void count(RecyclerView list, int n) {
        // The adapter is checked for null because it may be attached only after the screen starts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Types the pay password into the app's own pay window. */
    private static void windowPay(String psw) {
        // Waits for the pay pop-up and types into its password field; no submit click follows, so
        // the tests rely on the typed text alone to send the payment.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_window_psw)).setText(psw);
    }

    /** The old wallet of a new payer: account opened, a card bound on the card list; returns the wallet screen. */
    private static MyWalletAct oldWallet(Db.User u) throws Exception {
        // Opens the payment account on the server first; without it, the recharge button leads to
        // account creation instead, as oldWalletAccountCreation shows.
        FriendSupport.call(u, "auth/account/bank/card/hnaCreateUser", "realName", "张三", "idCard", "11010519491231002X");
        MyWalletAct w = open(mineTab(u), R.id.rl_wallet, MyWalletAct.class);
        // Waits for the balance of 100 to appear, showing that the screen has loaded the account.
        waitFor(() -> text(w.getWindow().getDecorView(), R.id.tv_smallChange).contains("100"));
        MyCardListAct l = open(w, R.id.ll_my_back, MyCardListAct.class);
        // The card list's right title button opens AddBankCardNumAct, where the card is bound
        // through the UI.
        click(l, R.id.tb_right_layout);
        bindCard(u, next(AddBankCardNumAct.class));
        count(l.findViewById(R.id.recyclerView), 1);
        return w;
    }

    @Test
    public void billListOpensAWithdrawalsDetail() throws Exception {
        Db.User u = payer("Ava");
        // Withdraws 30 of 100 on the server with the bound card's id, so the wallet must show 70
        // and the bill list must hold one entry.
        FriendSupport.call(u, "auth/account/withdraw/applyExtra", "money", "30", "bankId", card(u), "payPwd", "123456");
        MyWalletAct w = open(mineTab(u), R.id.rl_wallet, MyWalletAct.class);
        waitFor(() -> text(w.getWindow().getDecorView(), R.id.tv_smallChange).contains("70"));
        RecyclerView list = open(w, R.id.tv_wallet_details, WalletDetailsAct.class).findViewById(R.id.recyclerView_content);
        count(list, 1);
        android.view.View row = row(list, 0);
        assertEquals("提现", text(row, R.id.tv_type));
        // Clicking the bound row opens the bill detail screen.
        row.performClick();
        android.view.View a = next(AccountDetailsAct.class).getWindow().getDecorView();
        // Waits for the detail to load, since it is filled after the screen starts.
        waitFor(() -> text(a, R.id.tv_remark_1).equals("银行卡"));
        assertEquals("提现", text(a, R.id.tv_type_title));
        // Joins four fields into one string: the account ends in 1234, the last four digits of the
        // bound card, and the paid amount is shown as 30.00.
        assertEquals("到账账号 1234 实际到账 30.00元", text(a, R.id.tv_remark_tile_6) + " " + text(a, R.id.tv_remark_6)
                + " " + text(a, R.id.tv_remark_tile_7) + " " + text(a, R.id.tv_remark_7));
    }

    @Test
    public void aCancelledBillTypeIsNotAppliedByTheNextConfirm() throws Exception {
        Db.User u = payer("Eve");
        FriendSupport.call(u, "auth/account/withdraw/applyExtra", "money", "30", "bankId", card(u), "payPwd", "123456");
        WalletDetailsAct d = open(open(mineTab(u), R.id.rl_wallet, MyWalletAct.class), R.id.tv_wallet_details, WalletDetailsAct.class);
        RecyclerView list = d.findViewById(R.id.recyclerView_content);
        count(list, 1);
        // Opens the filter dialog, picks the income type and cancels instead of confirming.
        click(d, R.id.tb_right_text);
        dialog(R.id.btn_income).findViewById(R.id.btn_income).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        click(d, R.id.tb_right_text);
        // On reopening, btn_all is still disabled, which the test takes to mean the unfiltered
        // choice is still in effect; confirming keeps the one withdrawal listed.
        assertFalse(dialog(R.id.btn_all).findViewById(R.id.btn_all).isEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        count(list, 1);
    }

    @Test
    public void setPayPasswordWithSmsCode() {
        Db.User u = user("secret1", "Bob");
        SetPayPswAllAct a = open(open(mineTab(u), R.id.rl_wallet, MyWalletAct.class), R.id.tv_my_psw, SetPayPswAllAct.class);
        // Requesting the code triggers the sent toast before the code is read back.
        click(a, R.id.tv_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(a, R.id.edit_code, code(u));
        type(a, R.id.edit_psw, "123456");
        type(a, R.id.edit_psw2, "654321");
        click(a, R.id.btn_finish);
        // Differing passwords are rejected on the screen, and u.payPassword stays unset.
        assertEquals(a.getString(R.string.toast_psw_inconformity), toast());
        type(a, R.id.edit_psw2, "123456");
        click(a, R.id.btn_finish);
        // With matching entries, the server stores the new pay password.
        waitFor(() -> "123456".equals(u.payPassword));
    }

    @Test
    public void alipayBindingEndsWhenSignInFails() {
        Db.User u = user("secret1", "Eve");
        // Sets identityAuthentication to 3, the value realNameVerificationWithSmsCode reaches
        // after verification, so the Alipay flow goes straight to the code screen.
        u.identityAuthentication = 3;
        MyWalletAct w = open(mineTab(u), R.id.rl_wallet, MyWalletAct.class);
        AddAlipayAct a = open(w, R.id.ll_my_alipay, AddAlipayAct.class);
        VerifyAct v = open(a, R.id.tv_confirm, VerifyAct.class);
        type(v, R.id.edit_code, code(u));
        click(v, R.id.tb_right_text);
        waitFor(v::isFinishing);
        // The stub server refuses the sign-in; the code screen closes and shows the failure toast.
        assertEquals("授权失败", toast());
    }

    @Test
    public void newWalletRechargeAndWithdrawThroughSdk() throws Exception {
        Db.User u = payer("Fay");
        // Binds a card on the server first, so the SDK payments have a card to use.
        card(u);
        MyNewWalletAct w = open(mineTab(u), R.id.rl_new_wallet, MyNewWalletAct.class);
        waitFor(() -> text(w.getWindow().getDecorView(), R.id.tv_smallChange).contains("100"));
        ChargeNewMoneyAct c = open(w, R.id.btn_recharge, ChargeNewMoneyAct.class);
        click(c, R.id.btn_confirm_recharge);
        // An empty amount is refused before any SDK dialog opens.
        waitFor(() -> "请输入金额".equals(toast()));
        type(c, R.id.edit_money, "50");
        click(c, R.id.btn_confirm_recharge);
        sdkPay("123456");
        waitFor(c::isFinishing);
        // The 50 recharge paid through the SDK raises 100 to 150.
        assertTrue(balance(u, "150"));
        WithdrawNewMoneyAct d = open(w, R.id.btn_withdraw, WithdrawNewMoneyAct.class);
        type(d, R.id.edit_money, "999");
        click(d, R.id.btn_confirm_recharge);
        // 999 is more than the 150 balance, so the withdrawal stops at the insufficient-balance
        // toast.
        waitFor(() -> "余额不足".equals(toast()));
        type(d, R.id.edit_money, "20");
        click(d, R.id.btn_confirm_recharge);
        sdkPay("123456");
        waitFor(d::isFinishing);
        // Withdrawing 20 leaves 130.
        assertTrue(balance(u, "130"));
    }

    @Test
    public void passwordCheckWrongPasswordOffersRetry() {
        Db.User u = payer("Gus");
        MyNewWalletAct w = open(mineTab(u), R.id.rl_new_wallet, MyNewWalletAct.class);
        click(w, R.id.tv_my_psw);
        // A wrong password makes the SDK show an alert instead of closing the pay dialog.
        sdkPay("000000");
        Dialog alert = dialog(com.fenretix.sdk.wepay.R.id.wepay_alert_msg);
        assertEquals("支付密码错误", text(alert.getWindow().getDecorView(), com.fenretix.sdk.wepay.R.id.wepay_alert_msg));
        // Cancelling the alert brings the password dialog back, and the right password then closes
        // it.
        alert.findViewById(com.fenretix.sdk.wepay.R.id.wepay_alert_cancel).performClick();
        Dialog pay = dialog(PSW);
        ((TextView) pay.findViewById(PSW)).setText("123456");
        waitFor(() -> !pay.isShowing());
    }

    @Test
    public void cardListThroughSdk() throws Exception {
        Db.User u = payer("Hal");
        card(u);
        MyNewWalletAct w = open(mineTab(u), R.id.rl_new_wallet, MyNewWalletAct.class);
        // On the new wallet, the card list opens as an SDK dialog rather than an activity, so its
        // list is found by searching the dialog's views.
        click(w, R.id.ll_my_back);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findList(ShadowDialog.getLatestDialog()) != null && findList(ShadowDialog.getLatestDialog()).getAdapter().getItemCount() == 1);
    }

    /**
     * Searches the dialog's view tree breadth-first and returns the first RecyclerView it meets,
     * or null when there is none.
     */
    private static RecyclerView findList(Dialog d) {
        android.view.View v = d.getWindow().getDecorView();
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>(java.util.List.of(v));
        while (!q.isEmpty()) {
            android.view.View x = q.poll();
            if (x instanceof RecyclerView) return (RecyclerView) x;
            if (x instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) x).getChildCount(); i++) q.add(((android.view.ViewGroup) x).getChildAt(i));
        }
        return null;
    }

    @Test
    public void walletCreationThroughSdk() {
        Db.User u = user("secret1", "Ivy");
        // Clearing walletId makes the new-wallet row open wallet creation instead of the wallet.
        u.walletId = null;
        CreateWalletAct a = open(mineTab(u), R.id.rl_new_wallet, CreateWalletAct.class);
        type(a, R.id.edit_name, "王五");
        type(a, R.id.edit_id_card, "11010519491231002X");
        type(a, R.id.edit_mobile, u.mobile);
        click(a, R.id.btn_finish);
        // WalletSdk.created checks the stub database for the created wallet; the real name typed
        // in must be stored on u.
        waitFor(() -> WalletSdk.created(server().db, u));
        assertEquals("王五", u.realName);
    }

    @Test
    public void oldWalletWithdrawToBoundCardWithPayPasswordAndRecords() throws Exception {
        Db.User u = payer("Jon");
        WithdrawAct d = open(oldWallet(u), R.id.btn_withdraw, WithdrawAct.class);
        // Waits for the withdraw screen to show the bound card by its last four digits.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_bank_name).equals("(1234)"));
        type(d, R.id.edit_money, "30");
        click(d, R.id.btn_confirm_withdraw);
        // A wrong password through the pay pop-up ends in the error toast, and the screen stays
        // open for a second try.
        windowPay("000000");
        waitFor(() -> "支付密码错误".equals(toast()));
        click(d, R.id.btn_confirm_withdraw);
        windowPay("123456");
        waitFor(d::isFinishing);
        // With the right password, 30 is taken from 100, and one record appears in the withdrawal
        // records.
        assertTrue(balance(u, "70"));
        count(open(d, R.id.tb_right_text, WithdrawalsRecordAct.class).findViewById(R.id.recyclerView_content), 1);
    }

    @Test
    public void largeWithdrawalEndsInTheRefusedFaceCheck() throws Exception {
        Db.User u = payer("Uma");
        MyWalletAct w = oldWallet(u);
        // Raises the balance after setup so that a 6000 withdrawal passes the balance check and
        // reaches the stub server's face check.
        u.balance = new BigDecimal("8000");
        WithdrawAct d = open(w, R.id.btn_withdraw, WithdrawAct.class);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_bank_name).equals("(1234)"));
        type(d, R.id.edit_money, "6000");
        click(d, R.id.btn_confirm_withdraw);
        windowPay("123456");
        // The refused check leaves the balance at 8000 and the screen open.
        waitFor(() -> "设备认证未通过".equals(toast()));
        assertTrue(balance(u, "8000"));
        assertFalse(d.isFinishing());
    }

    @Test
    public void withdrawToAlipayChosenOnPayMethodNeedsBinding() throws Exception {
        Db.User u = payer("Kim");
        WithdrawAct d = open(oldWallet(u), R.id.btn_withdraw, WithdrawAct.class);
        SetPayMethodAct m = open(d, R.id.ll_select_bank, SetPayMethodAct.class);
        // The ll_woman option, saved through the title button, switches the payout target to
        // Alipay, as the pay method label shows.
        click(m, R.id.ll_woman);
        click(m, R.id.tb_right_text);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_pay_method).equals("到账支付宝"));
        type(d, R.id.edit_money, "30");
        click(d, R.id.btn_confirm_withdraw);
        windowPay("123456");
        // With no Alipay account bound, the stub server refuses and the balance stays at 100.
        waitFor(() -> "请先绑定支付宝".equals(toast()));
        assertTrue(balance(u, "100"));
    }

    @Test
    public void cardListUnbindAndSupportedBanks() throws Exception {
        Db.User u = payer("Lea");
        MyCardListAct l = open(oldWallet(u), R.id.ll_my_back, MyCardListAct.class);
        RecyclerView list = l.findViewById(R.id.recyclerView);
        count(list, 1);
        // Deleting the only card asks for confirmation, after which the list is empty.
        row(list, 0).findViewById(R.id.iv_del).performClick();
        clickText("确定");
        count(list, 0);
        click(l, R.id.tb_right_layout);
        // The supported-banks screen lists the stub server's five banks.
        count(open(next(AddBankCardNumAct.class), R.id.tv_support_bank_card, BankListAct.class).findViewById(R.id.recyclerView), 5);
    }

    @Test
    public void chargeByCardAsksTheCardsSmsCode() throws Exception {
        Db.User u = payer("Max");
        MyWalletAct w = oldWallet(u);
        ChargeMoneyAct c = open(w, R.id.btn_recharge, ChargeMoneyAct.class);
        // The recharge screen starts with the generic card label.
        waitFor(() -> text(c.getWindow().getDecorView(), R.id.tv_bank_name).equals("银行卡"));
        click(c, R.id.btn_confirm_recharge);
        // An empty amount is refused on the screen.
        assertEquals("请输入充值金额", toast());
        type(c, R.id.edit_money, "50");
        // With an amount filled in, confirming leads to the card info screen instead of charging
        // at once.
        InputBankCardInfoAct i = open(c, R.id.btn_confirm_recharge, InputBankCardInfoAct.class);
        // edit_code holds the phone number here; a three-digit value fails the phone check.
        type(i, R.id.edit_code, "123");
        type(i, R.id.edit_number, "11010519491231002X");
        click(i, R.id.btn_commit);
        assertEquals("请检查输入的手机号", toast());
        type(i, R.id.edit_code, u.mobile);
        click(i, R.id.btn_commit);
        // Waits until a code was sent for u's mobile before the code dialog is filled.
        code(u);
        // A wrong code shows an alert with the server's message, and after it is dismissed the
        // balance is still 100.
        confirmCode(dialog(R.id.edit_msg), "12345");
        assertEquals("验证码错误", text(dialog(R.id.sy_api_message).getWindow().getDecorView(), R.id.sy_api_message));
        clickText("确定");
        assertTrue(balance(u, "100"));
        // A fresh submit sends a new code, and entering it completes the 50 recharge.
        click(i, R.id.btn_commit);
        confirmCode(dialog(R.id.edit_msg), code(u));
        waitFor(i::isFinishing);
        assertTrue(balance(u, "150"));
        RecyclerView list = open(w, R.id.tv_wallet_details, WalletDetailsAct.class).findViewById(R.id.recyclerView_content);
        count(list, 1);
        // The recharge appears as the only bill, with the charge type.
        assertEquals("充值", text(row(list, 0), R.id.tv_type));
    }

    @Test
    public void oldWalletAccountCreation() {
        Db.User u = user("secret1", "Ned");
        MyWalletAct w = open(mineTab(u), R.id.rl_wallet, MyWalletAct.class);
        // Waits for any balance text so the account state has loaded before recharge is tapped;
        // with no account opened, recharge leads to account creation.
        waitFor(() -> !text(w.getWindow().getDecorView(), R.id.tv_smallChange).isEmpty());
        CreateOldWalletAccountAct a = open(w, R.id.btn_recharge, CreateOldWalletAccountAct.class);
        type(a, R.id.edit_name, "赵六");
        type(a, R.id.edit_id_card, "110105");
        // A short ID number is refused before anything is sent.
        click(a, R.id.btn_finish);
        assertEquals("请输入正确的身份证号", toast());
        type(a, R.id.edit_id_card, "11010519491231002X");
        type(a, R.id.edit_mobile, u.mobile);
        click(a, R.id.btn_finish);
        waitFor(a::isFinishing);
        assertEquals("赵六", u.realName);
    }

    @Test
    public void realNameVerificationWithSmsCode() {
        Db.User u = user("secret1", "Ola");
        AddAlipayAct a = open(open(mineTab(u), R.id.rl_wallet, MyWalletAct.class), R.id.ll_my_alipay, AddAlipayAct.class);
        click(a, R.id.tv_confirm);
        // The Alipay confirm button first asks about real-name verification, and answering yes
        // opens VerifiedAct.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText("是");
        VerifiedAct v = next(VerifiedAct.class);
        // Requesting a code with no name entered is refused.
        click(v, R.id.tv_code);
        assertEquals("请输入真实姓名", toast());
        type(v, R.id.edit_realName, "钱七");
        type(v, R.id.edit_number, "11010519491231002X");
        click(v, R.id.tv_code);
        type(v, R.id.edit_code, code(u));
        click(v, R.id.btn_certification);
        waitFor(v::isFinishing);
        // Verification stores 3 as the user's identityAuthentication value.
        assertEquals(3, u.identityAuthentication);
    }

    @Test
    public void payManagementOffersSetOrChange() {
        Db.User u = user("secret1", "Pam");
        mineTab(u);
        PayManagementAct p = Robolectric.buildActivity(PayManagementAct.class).setup().get();
        // With no pay password set, only the create row becomes visible.
        waitFor(() -> p.findViewById(R.id.tv_create_pay_psw).getVisibility() == android.view.View.VISIBLE);
        open(p, R.id.tv_create_pay_psw, SetPayPswAllAct.class);
        // Sets the password straight in the stub database; a newly built screen must then offer
        // the change row.
        u.payPassword = "123456";
        PayManagementAct q = Robolectric.buildActivity(PayManagementAct.class).setup().get();
        waitFor(() -> q.findViewById(R.id.tv_change_pay_psw).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void newWalletWithdrawConfirmedFromRecords() throws Exception {
        Db.User u = payer("Quy");
        card(u);
        MyNewWalletAct w = open(mineTab(u), R.id.rl_new_wallet, MyNewWalletAct.class);
        WithdrawNewMoneyAct d = open(w, R.id.btn_withdraw, WithdrawNewMoneyAct.class);
        type(d, R.id.edit_money, "20");
        click(d, R.id.btn_confirm_recharge);
        // Closing the SDK dialog without paying leaves the withdrawal pending, so it appears in
        // the records.
        dialog(PSW).findViewById(com.fenretix.sdk.wepay.R.id.wepay_close).performClick();
        RecyclerView list = open(d, R.id.tb_right_text, NewWalletWithdrawalsRecordAct.class).findViewById(R.id.recyclerView_content);
        count(list, 1);
        // Confirming the pending record reopens the SDK payment, and paying it takes 20 from 100.
        row(list, 0).findViewById(R.id.btn_confirm).performClick();
        sdkPay("123456");
        waitFor(() -> "提现已受理".equals(toast()));
        assertTrue(balance(u, "80"));
    }

    @Test
    public void sdkFindPasswordSetsANewOne() {
        Db.User u = payer("Ros");
        click(open(mineTab(u), R.id.rl_new_wallet, MyNewWalletAct.class), R.id.tv_my_psw);
        sdkPay("000000");
        // After a wrong password, the alert's confirm button starts the SDK's password recovery,
        // where the new password is entered.
        dialog(com.fenretix.sdk.wepay.R.id.wepay_alert_confirm).findViewById(com.fenretix.sdk.wepay.R.id.wepay_alert_confirm).performClick();
        sdkPay("654321");
        waitFor(() -> "支付密码已重置".equals(toast()));
        // The reset reaches the server's copy of the pay password.
        assertEquals("654321", u.payPassword);
        // The SDK then asks for the password again, and the new one closes its dialog.
        Dialog pay = dialog(PSW);
        ((TextView) pay.findViewById(PSW)).setText("654321");
        waitFor(() -> !pay.isShowing());
    }

    @Test
    public void sdkRechargeWithoutCardAsksForBinding() {
        Db.User u = payer("Sam");
        ChargeNewMoneyAct c = open(open(mineTab(u), R.id.rl_new_wallet, MyNewWalletAct.class), R.id.btn_recharge, ChargeNewMoneyAct.class);
        type(c, R.id.edit_money, "50");
        click(c, R.id.btn_confirm_recharge);
        sdkPay("123456");
        // Without a bound card, the SDK payment ends in the bind-card toast and the balance stays
        // at 100.
        waitFor(() -> "请先绑定银行卡".equals(toast()));
        assertTrue(balance(u, "100"));
    }
}
