/*
 * Part of the backend stand-in (stubs/server): the wallet SDK's server (WepayApi), below /wepay/
 * (the SDK's base URL is url() + "wepay/"), with the SDK's flat replies {status, code, cause,
 * errorMessage, data, outcome field}. The app's server issues a token per business (order());
 * the SDK confirms it with the pay password. Shares balances, cards and pay password with Wallet.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

public class WalletSdk {
    /** A business waiting for the SDK: type is an AuthType name; onPaid runs once it is paid, with its bill (null when a card paid). */
    static class Order {
        String accid, type;
        BigDecimal amount;
        Consumer<Wallet.Bill> onPaid;
    }

    public static class State {
        final Map<String, Order> tokens = new ConcurrentHashMap<>();
        final Map<String, Boolean> created = new ConcurrentHashMap<>();
    }

    /** Issues the token of a business of user u (amount may be null); onPaid (may be null) runs when the SDK pays it. */
    public static String order(Db db, Db.User u, String type, BigDecimal amount, Consumer<Wallet.Bill> onPaid) {
        Order o = new Order();
        o.accid = u.userAccid;
        o.type = type;
        o.amount = amount;
        o.onPaid = onPaid;
        String token = UUID.randomUUID().toString();
        db.area(State.class).tokens.put(token, o);
        return token;
    }

    private static String withdrawToken(Db db, Db.User u, Wallet.Order w) {
        return order(db, u, "WITHHOLDING", BigDecimal.valueOf(w.amount), b -> {
            w.orderStatus = 3;
            w.arrivalTime = System.currentTimeMillis();
        });
    }

    public static boolean created(Db db, Db.User u) {
        return db.area(State.class).created.containsKey(u.userAccid);
    }

    /** A refusal in the SDK's shape. */
    static class SdkFail extends RuntimeException {
        final String code;

        SdkFail(String code, String cause) {
            super(cause);
            this.code = code;
        }
    }

    static Map<String, Object> ok(String field, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "SUCCESS");
        m.put("code", "0000");
        if (field != null) m.put(field, value);
        return m;
    }

    interface Sdk {
        Map<String, Object> handle(Db.User u, Order o, Req r);
    }

    private static void on(StubServer s, String path, String type, Sdk h) {
        Db db = s.db;
        s.onRaw("/wepay/" + path, r -> {
            try {
                Order o = db.area(State.class).tokens.get(String.valueOf(r.p("token")));
                Db.User u = null;
                for (Db.User x : db.users) if (x.walletId != null && x.walletId.equals(r.p("walletId"))) u = x;
                if (o == null || u == null || !u.userAccid.equals(o.accid) || type != null && !type.equals(o.type)) {
                    throw new SdkFail("EJ0000001", "令牌无效");
                }
                return h.handle(u, o, r);
            } catch (SdkFail | Fail f) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("status", "FAIL");
                m.put("code", f instanceof SdkFail ? ((SdkFail) f).code : "EJ0000100");
                m.put("cause", f.getMessage());
                m.put("errorMessage", "");
                return m;
            }
        });
    }

    static List<Map<String, String>> means(Db db, Db.User u, boolean balance) {
        List<Map<String, String>> l = new ArrayList<>();
        if (balance) l.add(Map.of("id", "BALANCE", "bankLogo", "", "cardName", "零钱(¥" + u.balance.setScale(2) + ")", "bankCardType", "BALANCE"));
        for (Wallet.Card c : Wallet.cards(db.area(Wallet.State.class), u)) {
            String no = c.bankAccount;
            l.add(Map.of("id", String.valueOf(c.id), "bankLogo", "", "cardName", c.bankName + "(" + no.substring(no.length() - 4) + ")", "bankCardType", "DEBIT"));
        }
        return l;
    }

    /** Checks the request's pay password (face mode cannot be recognised here). */
    static void password(Db.User u, Req r) {
        if ("FACE_SCAN".equals(r.p("payAuthType"))) throw new SdkFail("EJ0000312", "人脸识别未通过");
        if (u.payPassword == null) throw new SdkFail("EJ0000100", "请先设置支付密码");
        if (!u.payPassword.equals(r.p("payPassword"))) throw new SdkFail("EJ0000302", "支付密码错误");
    }

    /** Pays the order by the chosen means: the balance, or a bound card (which leaves the balance). */
    static void pay(Db db, Db.User u, Order o, Req r, int logType, String msg) {
        password(u, r);
        Wallet.Bill b = null;
        if ("BANK_CARD".equals(r.p("paymentModel"))) {
            card(db, u, r);
        } else {
            if (u.balance.compareTo(o.amount) < 0) throw new SdkFail("EJ0000120", "零钱余额不足");
            b = Wallet.debit(db, u, o.amount, logType, msg);
        }
        paid(db, o, r, b);
    }

    /** The chosen bound card; none bound asks the SDK for card binding (EJ0000121). */
    static Wallet.Card card(Db db, Db.User u, Req r) {
        if (Wallet.cards(db.area(Wallet.State.class), u).isEmpty()) throw new SdkFail("EJ0000121", "请先绑定银行卡");
        return Wallet.card(db.area(Wallet.State.class), u, r.p("bindCardId"));
    }

    static void paid(Db db, Order o, Req r, Wallet.Bill b) {
        db.area(State.class).tokens.remove(r.p("token"));
        if (o.onPaid != null) o.onPaid.accept(b);
    }

    static void register(StubServer s) {
        Db db = s.db;
        on(s, "wallet/bindcard/queryPaymentModelList", null, (u, o, r) -> ok("data", means(db, u, !"RECHARGE".equals(o.type) && !"WITHHOLDING".equals(o.type))));
        on(s, "wallet/bindcard/queryList", null, (u, o, r) -> ok("data", means(db, u, false)));
        on(s, "wallet/payPassword/validateForMerchant", "ACCESS_SAFETY", (u, o, r) -> {
            password(u, r);
            return ok("orderStatus", "SUCCESS");
        });
        // The app pays its red packets as APP_PAY (RedPackets issues those tokens).
        on(s, "wallet/apppay/confirm", "APP_PAY", (u, o, r) -> {
            pay(db, u, o, r, 3, "发红包");
            return ok("appPayStatus", "SUCCESS");
        });
        on(s, "wallet/onlinepay/confirm", "ONLINE_PAY", (u, o, r) -> {
            pay(db, u, o, r, 8, "支付");
            return ok("onlinePayStatus", "SUCCESS");
        });
        on(s, "wallet/redpacket/confirm", "RED_PACKET", (u, o, r) -> {
            pay(db, u, o, r, 3, "发红包");
            return ok("orderStatus", "SEND");
        });
        on(s, "wallet/transfer/confirmTransfer", "TRANSFER", (u, o, r) -> {
            pay(db, u, o, r, 5, "转账");
            return ok("transferStatus", "SEND");
        });
        on(s, "wallet/recharge/confirm", "RECHARGE", (u, o, r) -> {
            password(u, r);
            card(db, u, r);
            Wallet.Bill b = Wallet.credit(db, u, o.amount, 1, "充值");
            b.channelType = 3;
            paid(db, o, r, b);
            return ok("orderStatus", "SUCCESS");
        });
        on(s, "wallet/withholding/confirm", "WITHHOLDING", (u, o, r) -> {
            password(u, r);
            String no = card(db, u, r).bankAccount;
            if (u.balance.compareTo(o.amount) < 0) throw new SdkFail("EJ0000120", "零钱余额不足");
            Wallet.Bill b = Wallet.debit(db, u, o.amount, 2, "提现");
            b.bankNo = no.substring(no.length() - 4);
            paid(db, o, r, b);
            return ok("orderStatus", "SUCCESS");
        });
        on(s, "wallet/cert/generateCertBySecretKey", "AUTO_CHECK_CER", (u, o, r) -> {
            db.area(State.class).created.put(u.userAccid, true);
            paid(db, o, r, null);
            return ok(null, null);
        });
        on(s, "wallet/safe/setPayPassWordForForgetPassword", null, (u, o, r) -> {
            String p = String.valueOf(r.p("payPassword"));
            if (!p.matches("\\d{6}")) throw new SdkFail("EJ0000100", "支付密码为6位数字");
            u.payPassword = p;
            return ok(null, null);
        });

        // The app's own calls that issue the tokens above.
        s.on("auth/u5pay/wallet/generateWalletToken", r -> order(db, r.me(), r.need("requestCode", "参数错误"), null, null));
        s.on("auth/u5pay/recharge/createOrder", r -> {
            return order(db, r.me(), "RECHARGE", Wallet.money(r, "amount"), null);
        });
        s.on("auth/u5pay/withdraw/createOrder", r -> {
            Db.User u = r.me();
            BigDecimal amount = Wallet.money(r, "amount");
            if (u.balance.compareTo(amount) < 0) throw new Fail("余额不足");
            Wallet.Order w = new Wallet.Order();
            w.orderNo = db.nextId();
            w.accid = u.userAccid;
            w.amount = amount.doubleValue();
            w.createTime = System.currentTimeMillis();
            db.area(Wallet.State.class).withdrawals.add(0, w);
            return Map.of("state", 1, "token", withdrawToken(db, u, w));
        });
        s.on("auth/u5pay/withdraw/genWithdrawToken", r -> {
            Db.User u = r.me();
            for (Wallet.Order w : db.area(Wallet.State.class).withdrawals) {
                if (w.accid.equals(u.userAccid) && w.orderNo.equals(r.p("orderNo")) && w.orderStatus == 1) return Map.of("token", withdrawToken(db, u, w));
            }
            throw new Fail("订单不存在或已处理");
        });
        s.on("auth/u5pay/wallet/createWallet", r -> {
            Db.User u = r.me();
            u.realName = r.need("name", "请输入姓名");
            u.idcard = r.need("idCardNo", "请输入身份证号");
            if (u.walletId == null) u.walletId = "w" + u.userAccid;
            return Map.of("walletId", u.walletId, "secretKey", order(db, u, "AUTO_CHECK_CER", null, null));
        });
    }
}
