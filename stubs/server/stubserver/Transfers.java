/*
 * Part of the backend stand-in (stubs/server): transfers to a friend or to a collection code, paid
 * with the pay password (old wallet) or through a TRANSFER token of the wallet SDK (u5pay). Each
 * puts a transfer message in the payee's chat; only the payee receives it, once; after a day
 * unreceived it goes back to the payer. Status numbers: old 1 wait, 2 received, 3 refunded;
 * u5pay 1, 3, 4.
 */
package stubserver;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

public class Transfers {
    static final long DAY = 24 * 3600 * 1000L;

    /** A transfer, with the fields of the app's TransferDetailBean. */
    public static class T {
        public String orderNo, receiverAccount;
        double amount;
        public int orderStatus = 1;
        public long createTime;
        long arrivalTime;
        transient String from, to;
        transient boolean u5;
        transient Wallet.Bill bill;
    }

    public static class State {
        public final Map<String, T> all = new ConcurrentHashMap<>();
    }

    static Db.User payee(Db db, String accid) {
        Db.User u = db.byAccid(String.valueOf(accid));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The payee of a collection code: "F" and the user's accid. */
    static Db.User byCode(Db db, String code) {
        if (code == null || !code.startsWith("F") || db.byAccid(code.substring(1)) == null) throw new Fail("二维码已失效");
        return db.byAccid(code.substring(1));
    }

    /** The payer's bill (null when a card paid) goes with the transfer: its receipt time fills in once received. */
    static synchronized T create(Db db, Db.User from, Db.User to, BigDecimal amount, String remark, boolean u5, Wallet.Bill bill) {
        T t = new T();
        t.orderNo = db.nextId();
        t.from = from.userAccid;
        t.to = t.receiverAccount = to.userAccid;
        t.amount = amount.doubleValue();
        t.u5 = u5;
        t.createTime = System.currentTimeMillis();
        if (bill != null) t.bill = bill(db, bill, t);
        db.area(State.class).all.put(t.orderNo, t);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("type", 9);
        a.put("toAccid", t.to);
        a.put("fromAccid", t.from);
        a.put("orderNo", t.orderNo);
        a.put("money", t.amount);
        a.put("remark", remark == null ? "" : remark);
        a.put("status", 1);
        a.put("isU5pay", u5);
        NimStore.get().deliver(t.from, t.to, SessionTypeEnum.P2P, "[转账]", StubServer.GSON.toJson(a));
        return t;
    }

    /** The transfer of the order number that u sent or got, refunded first if a day has passed. */
    static synchronized T find(Db db, Req r, Db.User u, boolean u5) {
        T t = db.area(State.class).all.get(String.valueOf(r.p("orderNo")));
        if (t == null || t.u5 != u5 || !u.userAccid.equals(t.from) && !u.userAccid.equals(t.to)) throw new Fail("转账不存在");
        if (t.orderStatus == 1 && System.currentTimeMillis() - t.createTime > DAY) {
            t.orderStatus = u5 ? 4 : 3;
            t.arrivalTime = System.currentTimeMillis();
            bill(db, Wallet.credit(db, db.byAccid(t.from), BigDecimal.valueOf(t.amount), 6, "转账退款"), t);
        }
        return t;
    }

    static Object receive(Db db, Req r, boolean u5) {
        Db.User u = r.me();
        synchronized (Transfers.class) {
            T t = find(db, r, u, u5);
            if (!u.userAccid.equals(t.to)) throw new Fail("只有收款人可以收款");
            if (t.orderStatus != 1) throw new Fail(t.orderStatus == (u5 ? 4 : 3) ? "转账已过期" : "转账已被领取");
            t.orderStatus = u5 ? 3 : 2;
            t.arrivalTime = System.currentTimeMillis();
            bill(db, Wallet.credit(db, u, BigDecimal.valueOf(t.amount), 10, "收到转账"), t);
            if (t.bill != null) t.bill.arrivalTime = t.arrivalTime;
            return null;
        }
    }

    /** Fills bill b of transfer t: its order number, both nicks, the transfer's time and its receipt or refund time (0 while waiting). */
    static Wallet.Bill bill(Db db, Wallet.Bill b, T t) {
        b.outTradeNo = t.orderNo;
        b.toUserNick = db.byAccid(t.to).nick;
        b.fromUserNick = db.byAccid(t.from).nick;
        b.createTime = t.createTime;
        b.arrivalTime = t.arrivalTime;
        return b;
    }

    /** The wallet SDK's token; its bill is a transfer to a friend (5) or to a collection code (13). */
    static Map<String, String> token(Db db, Db.User from, Db.User to, BigDecimal amount, String remark, int logType) {
        return Map.of("token", WalletSdk.order(db, from, "TRANSFER", amount, b -> {
            if (b != null) b.logType = logType;
            create(db, from, to, amount, remark, true, b);
        }));
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("auth/account/transfer/transferToFans", r -> {
            Db.User me = r.me(), to = payee(db, r.p("toAccid"));
            BigDecimal amount = Wallet.money(r, "money");
            create(db, me, to, amount, r.p("remarks"), false, Wallet.pay(db, me, amount, r.p("payPwd"), 5, "转账"));
            return null;
        });
        s.on("auth/account/transfer/transferToQrCode", r -> {
            Db.User me = r.me(), to = byCode(db, r.p("code"));
            BigDecimal amount = Wallet.money(r, "money");
            create(db, me, to, amount, r.p("remarks"), false, Wallet.pay(db, me, amount, r.p("payPwd"), 13, "转账"));
            return null;
        });
        s.on("auth/u5pay/transfer/transferToFans", r -> token(db, r.me(), payee(db, r.p("toAccid")), Wallet.money(r, "money"), r.p("remarks"), 5));
        s.on("auth/u5pay/transfer/transferToQrCode", r -> token(db, r.me(), byCode(db, r.p("code")), Wallet.money(r, "money"), r.p("remarks"), 13));
        s.on("auth/account/transfer/receiptFansTransfer", r -> receive(db, r, false));
        s.on("auth/u5pay/transfer/receiptFansTransfer", r -> receive(db, r, true));
        s.on("auth/account/transfer/transferDetail", r -> find(db, r, r.me(), false));
        s.on("auth/u5pay/transfer/transferDetail", r -> find(db, r, r.me(), true));
        s.on("auth/user/shortCode/decodeCollectionQrCode", r -> {
            r.me();
            Db.User u = byCode(db, r.p("code"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userAccid", u.userAccid);
            m.put("nick", u.nick);
            m.put("avatar", u.avatar);
            return m;
        });
    }
}
