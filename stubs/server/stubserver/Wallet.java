/*
 * Part of the backend stand-in (stubs/server): the wallet. Balances (Db.User.balance), bills,
 * recharge by bank card with an SMS code, withdrawal, bank cards, Alipay binding, pay password,
 * real-name verification; the u5pay wallet's screens share the same balance and bills.
 * Other areas pay and credit through pay() and credit().
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/**
 * Keeps each user's money as a BigDecimal balance on Db.User and records every change as a Bill in
 * the shared State, newest first. pay() checks the pay password and then debit(), which refuses
 * non-positive amounts and overdrafts; credit() adds the amount with no such check. Both go
 * through bill(), which records the balance after the change. Card binding and card recharge take
 * two steps: one route calls sendCode and stores a pending Card or Order, and a later route checks
 * that code through Accounts.checkCode before it confirms the card or credits the money.
 */
public class Wallet {
    /**
     * A bill (fields of WalletDetailBean and AccountDetailsBean); logType is the app's AccountTypeEnum
     * value (1 recharge, 2 withdrawal, 3 red packet sent, 4 red packet refund, 5 transfer, 6 transfer
     * refund, 7 red packet received, 8 shop payment, 10 transfer received, 13 transfer to a code);
     * channelType and extractType are PayMethodEnum values (3 bank card, 2 Alipay).
     */
    static class Bill {
        String tradeNo, outTradeNo, msg, remark, bankNo, redOrderNo, toUserNick, fromUserNick;
        transient String accid;
        int logType, operType, extractType = 3, channelType, redType;
        double amount, changeBalance, realAmount, fee;
        long createTime, applyTime, arrivalTime;
    }

    static class Card {
        long id;
        String bankAccount, bankName, realName, mobile;
        transient String accid;
        transient boolean confirmed;
    }

    /** A withdrawal record (TransferDetailBean) or a pending card recharge. */
    static class Order {
        String orderNo, receiverAccount;
        double amount;
        int orderStatus = 1, payChannel;
        long createTime, arrivalTime;
        transient String accid, mobile;
    }

    public static class State {
        final List<Bill> bills = new CopyOnWriteArrayList<>();
        final List<Card> cards = new CopyOnWriteArrayList<>();
        final List<Order> withdrawals = new CopyOnWriteArrayList<>();
        final Map<String, Order> recharges = new ConcurrentHashMap<>();
        final Map<String, String> alipay = new ConcurrentHashMap<>();
        final Map<String, Boolean> opened = new ConcurrentHashMap<>();
    }

    private static final Random RANDOM = new Random();

    /** Pays amount from u's balance after checking the pay password; refuses with the reason. */
    public static synchronized Bill pay(Db db, Db.User u, BigDecimal amount, String payPassword, int logType, String msg) {
        checkPassword(u, payPassword);
        return debit(db, u, amount, logType, msg);
    }

    static void checkPassword(Db.User u, String payPassword) {
        if (u.payPassword == null) throw new Fail("请先设置支付密码");
        if (!u.payPassword.equals(payPassword)) throw new Fail("支付密码错误");
    }

    static synchronized Bill debit(Db db, Db.User u, BigDecimal amount, int logType, String msg) {
        if (amount == null || amount.signum() <= 0) throw new Fail("请输入正确的金额");
        if (u.balance.compareTo(amount) < 0) throw new Fail("余额不足");
        u.balance = u.balance.subtract(amount);
        return bill(db, u, amount.negate(), logType, msg);
    }

    /** Adds amount to u's balance (a red packet or transfer received, a refund, a recharge). */
    public static synchronized Bill credit(Db db, Db.User u, BigDecimal amount, int logType, String msg) {
        u.balance = u.balance.add(amount);
        return bill(db, u, amount, logType, msg);
    }

    private static Bill bill(Db db, Db.User u, BigDecimal signed, int logType, String msg) {
        Bill b = new Bill();
        b.tradeNo = db.nextId();
        b.outTradeNo = b.tradeNo;
        b.accid = u.userAccid;
        b.logType = logType;
        b.operType = signed.signum() < 0 ? 0 : 1;
        b.amount = signed.doubleValue();
        b.realAmount = signed.abs().doubleValue();
        b.changeBalance = u.balance.doubleValue();
        b.msg = msg;
        b.createTime = b.applyTime = b.arrivalTime = System.currentTimeMillis();
        db.area(State.class).bills.add(0, b);
        return b;
    }

    static BigDecimal money(Req r, String name) {
        try {
            BigDecimal m = new BigDecimal(r.need(name, "请输入金额"));
            if (m.signum() <= 0) throw new Fail("请输入正确的金额");
            return m;
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
    }

    static void sendCode(Db db, String mobile) {
        // No SMS is sent in this stub, unlike a real backend, which delivers the code to the
        // phone. The six-digit code is only stored in db.smsCodes under the mobile, replacing any
        // earlier code, and printed to standard output.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        db.smsCodes.put(mobile, code);
        System.out.println("[stub server] SMS code for " + mobile + ": " + code);
    }

    static Card card(State st, Db.User u, String id) {
        for (Card c : st.cards) {
            if (c.confirmed && c.accid.equals(u.userAccid) && String.valueOf(c.id).equals(id)) return c;
        }
        throw new Fail("请选择银行卡");
    }

    static List<Card> cards(State st, Db.User u) {
        List<Card> l = new ArrayList<>();
        for (Card c : st.cards) if (c.confirmed && c.accid.equals(u.userAccid)) l.add(c);
        return l;
    }

    private static Map<String, Object> balance(Db.User u, boolean opened) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", u.balance.doubleValue());
        m.put("isNeedOpenAccount", !opened);
        m.put("openAccount", opened ? 1 : 0);
        m.put("realName", u.realName);
        m.put("idcard", u.idcard);
        return m;
    }

    private static Object logs(Db db, Req r) {
        Db.User u = r.me();
        int status = Integer.parseInt(r.p("status") == null ? "0" : r.p("status"));
        String month = r.p("type");
        int pageNo = Integer.parseInt(r.need("pageNo", "参数错误")), size = Integer.parseInt(r.need("pageSize", "参数错误"));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
        List<Bill> all = new ArrayList<>();
        double income = 0, expend = 0;
        for (Bill b : db.area(State.class).bills) {
            if (!b.accid.equals(u.userAccid) || month != null && !month.equals(fmt.format(new Date(b.createTime)))) continue;
            if (b.operType == 1) income += b.amount; else expend -= b.amount;
            boolean in = status == 0 || status == 1 && b.operType == 1 || status == 2 && b.operType == 0
                    || status == 3 && b.logType == 1 || status == 4 && (b.logType == 3 || b.logType == 4 || b.logType == 7)
                    || status == 5 && List.of(4, 6, 11, 15, 17).contains(b.logType) || status == 6 && b.logType == 2;
            if (in) all.add(b);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(Math.min(all.size(), (pageNo - 1) * size), Math.min(all.size(), pageNo * size)));
        page.put("totalPage", (all.size() + size - 1) / size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("income", income);
        m.put("expend", expend);
        m.put("page", page);
        return m;
    }

    private static Object billDetail(Db db, Req r) {
        Db.User u = r.me();
        String id = r.need("id", "参数错误");
        for (Bill b : db.area(State.class).bills) {
            if (b.accid.equals(u.userAccid) && b.tradeNo.equals(id)) return b;
        }
        throw new Fail("记录不存在");
    }

    private static Object withdrawals(Db db, Req r) {
        String me = r.me().userAccid;
        List<Order> l = new ArrayList<>();
        for (Order o : db.area(State.class).withdrawals) if (o.accid.equals(me)) l.add(o);
        int pageNo = Integer.parseInt(r.need("pageNo", "参数错误")), size = Integer.parseInt(r.need("pageSize", "参数错误"));
        return l.subList(Math.min(l.size(), (pageNo - 1) * size), Math.min(l.size(), pageNo * size));
    }

    static Map<String, Object> noFace() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isNeed", false);
        m.put("isRealAuth", false);
        return m;
    }

    /** The face-check rule: a single recharge or withdrawal above FACE_LIMIT, or binding a card when FACE_CARDS are bound already. */
    static final BigDecimal FACE_LIMIT = new BigDecimal("5000");
    static final int FACE_CARDS = 3;

    /** A face-check answer: when needed, real-named users check against their name, the others that they are the same person. */
    static Map<String, Object> face(Db db, Db.User u, boolean need) {
        Map<String, Object> m = noFace();
        if (need) {
            m.put("isNeed", true);
            m.put("isRealAuth", u.identityAuthentication == 3);
            m.put("reqNo", db.nextId());
            m.put("realName", u.realName);
            m.put("idCard", u.idcard);
        }
        return m;
    }

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        s.on("auth/account/wallet/getBalance", r -> balance(r.me(), st.opened.containsKey(r.me().userAccid)));
        s.on("auth/u5pay/wallet/getWalletInfo", r -> balance(r.me(), WalletSdk.created(db, r.me())));
        s.on("auth/account/wallet/log/list", r -> logs(db, r));
        s.on("auth/u5pay/wallet/log/list", r -> logs(db, r));
        s.on("auth/account/wallet/log/queryDetails", r -> billDetail(db, r));
        s.on("auth/u5pay/wallet/log/queryDetails", r -> billDetail(db, r));
        s.on("auth/user/isSettingPayPassword", r -> r.me().payPassword != null);
        s.on("auth/user/updatePayPassword", r -> {
            Db.User u = r.me();
            String psw = r.need("payPassword", "请输入支付密码");
            if (!psw.matches("\\d{6}")) throw new Fail("支付密码为6位数字");
            Accounts.checkCode(db, u.mobile, r.p("code"));
            u.payPassword = psw;
            return null;
        });
        s.on("noauth/account/common/canAliWithdraw", r -> true);
        s.on("auth/account/recharge/rechargeHasFaceAuth", r -> face(db, r.me(), money(r, "money").compareTo(FACE_LIMIT) > 0));
        s.on("auth/account/withdraw/withdrawHasFaceAuth", r -> face(db, r.me(), money(r, "money").compareTo(FACE_LIMIT) > 0));
        s.on("auth/account/bank/card/hasFaceAuth", r -> face(db, r.me(), cards(st, r.me()).size() >= FACE_CARDS));
        s.on("auth/account/bank/card/hasFaceRealNameAuth", r -> {
            Db.User u = r.me();
            Map<String, Object> m = noFace();
            m.put("isNeed", u.identityAuthentication != 3);
            m.put("reqNo", db.nextId());
            m.put("realName", u.realName);
            m.put("idCard", u.idcard);
            return m;
        });
        // Recharge by bank card: an SMS code to the card's phone, then confirmPay with it.
        s.on("auth/account/recharge/createOrder", r -> {
            Db.User u = r.me();
            Card c = card(st, u, r.need("bankId", "请选择银行卡"));
            Order o = new Order();
            o.amount = money(r, "money").doubleValue();
            o.orderNo = db.nextId();
            o.accid = u.userAccid;
            o.mobile = c.mobile;
            sendCode(db, c.mobile);
            o.receiverAccount = c.bankAccount;
            st.recharges.put(o.orderNo, o);
            return o.orderNo;
        });
        s.on("auth/account/recharge/confirmPay", r -> {
            Db.User u = r.me();
            Order o = st.recharges.get(r.need("orderNo", "订单不存在"));
            if (o == null || !o.accid.equals(u.userAccid)) throw new Fail("订单不存在");
            Accounts.checkCode(db, o.mobile, r.p("code"));
            st.recharges.remove(o.orderNo);
            credit(db, u, BigDecimal.valueOf(o.amount), 1, "充值").channelType = 3;
            return null;
        });
        s.on("auth/account/withdraw/applyExtra", r -> {
            Db.User u = r.me();
            BigDecimal amount = money(r, "money");
            boolean ali = "2".equals(r.p("payType"));
            String account = ali ? st.alipay.get(u.userAccid) : card(st, u, r.p("bankId")).bankAccount;
            if (account == null) throw new Fail("请先绑定支付宝");
            checkPassword(u, r.p("payPwd"));
            Bill b = debit(db, u, amount, 2, "提现");
            b.extractType = ali ? 2 : 3;
            b.bankNo = account.substring(Math.max(0, account.length() - 4));
            Order o = new Order();
            o.orderNo = b.tradeNo;
            o.accid = u.userAccid;
            o.amount = amount.doubleValue();
            o.payChannel = ali ? 2 : 3;
            o.receiverAccount = account;
            o.createTime = o.arrivalTime = b.createTime;
            st.withdrawals.add(0, o);
            return null;
        });
        s.on("auth/account/withdraw/pageExtraLog", r -> withdrawals(db, r));
        s.on("auth/u5pay/withdraw/pageExtraLog", r -> withdrawals(db, r));
        s.on("auth/account/bank/card/queryBankCardPage", r -> cards(st, r.me()));
        s.on("auth/account/bank/card/queryBankList", r -> {
            List<Map<String, String>> l = new ArrayList<>();
            String[][] banks = {{"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"}, {"CCB", "中国建设银行"}, {"CMB", "招商银行"}};
            for (String[] b : banks) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("code", b[0]);
                m.put("name", b[1]);
                m.put("icon", "");
                l.add(m);
            }
            return l;
        });
        // Binding a card: the card waits for the SMS code sent to the user's phone (confirmBind).
        s.on("auth/account/bank/card/bindBank", r -> {
            Db.User u = r.me();
            String no = r.need("bankAccount", "请输入银行卡号");
            if (!no.matches("\\d{12,19}")) throw new Fail("请输入正确的银行卡号");
            for (Card c : cards(st, u)) if (c.bankAccount.equals(no)) throw new Fail("该银行卡已绑定");
            Card c = new Card();
            c.id = Long.parseLong(db.nextId());
            c.accid = u.userAccid;
            c.bankAccount = no;
            c.bankName = "银行卡";
            c.realName = r.p("realName") != null ? r.p("realName") : u.realName;
            c.mobile = r.p("mobile") != null ? r.p("mobile") : u.mobile;
            sendCode(db, c.mobile);
            st.cards.add(c);
            return Map.of("orderNo", String.valueOf(c.id));
        });
        s.on("auth/account/bank/card/confirmBind", r -> {
            Db.User u = r.me();
            for (Card c : st.cards) {
                if (c.accid.equals(u.userAccid) && String.valueOf(c.id).equals(r.p("orderNo"))) {
                    Accounts.checkCode(db, c.mobile, r.p("code"));
                    c.confirmed = true;
                    return null;
                }
            }
            throw new Fail("订单不存在");
        });
        s.on("auth/account/bank/card/unBindBank", r -> {
            Db.User u = r.me();
            st.cards.remove(card(st, u, r.need("id", "请选择银行卡")));
            return null;
        });
        s.on("auth/account/bank/card/hnaCreateUser", r -> {
            Db.User u = r.me();
            u.realName = r.need("realName", "请输入姓名");
            u.idcard = r.need("idCard", "请输入身份证号");
            st.opened.put(u.userAccid, true);
            return null;
        });
        s.on("auth/account/ali/sendSmsCode", r -> {
            sendCode(db, r.me().mobile);
            return null;
        });
        s.on("auth/account/bank/card/realNameAuth", r -> {
            Db.User u = r.me();
            String name = r.need("realName", "请输入真实姓名"), idCard = r.need("idCard", "请输入身份证号");
            Accounts.checkCode(db, u.mobile, r.p("code"));
            u.realName = name;
            u.idcard = idCard;
            u.identityAuthentication = 3;
            return null;
        });
        s.on("auth/account/ali/getAliAccount", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickName", st.alipay.get(r.me().userAccid));
            return m;
        });
        // The sign-in order handed to the Alipay SDK's AuthTask, after the SMS code.
        s.on("auth/account/ali/genAliAuthOrder", r -> {
            Db.User u = r.me();
            Accounts.checkCode(db, u.mobile, r.p("code"));
            return "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + db.nextId();
        });
        s.on("auth/account/ali/editAliAccount", r -> {
            Db.User u = r.me();
            st.alipay.put(u.userAccid, "支付宝用户" + r.need("authCode", "授权失败"));
            return Map.of("nickName", st.alipay.get(u.userAccid));
        });
        s.on("auth/account/ali/deleteAliAccount", r -> {
            Db.User u = r.me();
            Accounts.checkCode(db, u.mobile, r.p("code"));
            if (st.alipay.remove(u.userAccid) == null) throw new Fail("未绑定支付宝");
            return null;
        });
    }
}
