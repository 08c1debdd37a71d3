/*
 * Part of the backend stand-in (stubs/server): red packets. One to a friend, or to a team (lucky split,
 * even shares, or shares for chosen members), paid from the balance with the pay password or
 * through the wallet SDK (a token); each member grabs once; after 24 hours the rest goes back to
 * the sender. The IM message of a packet is delivered once it is paid. Also the system's rewards, with
 * the pay helper's notice.
 */
package stubserver;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

public class RedPackets {
    static final long DAY = 24 * 3600 * 1000L;

    public static class Red {
        public long createTime = System.currentTimeMillis();
        String no, from, to, remark;
        boolean team, u5pay, refunded;
        int mode, num;
        BigDecimal amount;
        List<String> accids = new ArrayList<>();
        List<BigDecimal> shares = new ArrayList<>();
        List<Map<String, Object>> grabs = new ArrayList<>();
    }

    public static class State {
        public final Map<String, Red> reds = new ConcurrentHashMap<>();
        final Map<String, Map<String, Object>> rewards = new ConcurrentHashMap<>();
    }

    /** A system reward (e.g. for binding a card) credited to u; returns its rewardNo. */
    public static String reward(Db db, Db.User u, BigDecimal value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rewardNo", db.nextId());
        m.put("userId", u.userAccid);
        m.put("value", value);
        m.put("type", 1);
        m.put("state", 2);
        db.area(State.class).rewards.put((String) m.get("rewardNo"), m);
        Wallet.credit(db, u, value, 7, "系统红包").redOrderNo = (String) m.get("rewardNo");
        // The pay helper's notice of it (PayAttachment, notifyType 9 BIND_CARD_REWARD), from the app's pay helper account.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("type", 10);
        a.put("notifyType", 9);
        a.put("amount", value);
        a.put("fee", 0);
        a.put("realAmount", value);
        a.put("times", String.valueOf(System.currentTimeMillis()));
        a.put("remark", "绑卡奖励");
        a.put("orderNo", m.get("rewardNo"));
        NimStore.get().deliver("pay_helper", u.userAccid, SessionTypeEnum.P2P, "[系统红包]", StubServer.GSON.toJson(a));
        return (String) m.get("rewardNo");
    }

    private static Red create(Db db, Req r, Db.User u, boolean team, boolean u5pay) {
        Red red = new Red();
        red.no = db.nextId();
        red.from = u.userAccid;
        red.team = team;
        red.u5pay = u5pay;
        red.remark = r.p("remark") == null ? "" : r.p("remark");
        BigDecimal money = Wallet.money(r, "money");
        if (!team) {
            red.to = r.need("toAccid", "请选择红包领取人");
            if (db.byAccid(red.to) == null) throw new Fail("用户不存在");
            red.num = 1;
        } else {
            red.to = r.need("toTid", "群不存在");
            if (NimStore.get().queryTeamMemberBlock(red.to, u.userAccid) == null) throw new Fail("你不是该群成员");
            red.mode = Integer.parseInt(r.need("mode", "请选择红包类型"));
            if (red.mode == 2) {
                red.accids = new ArrayList<>(Arrays.asList(r.need("accids", "请选择红包领取人").split(",")));
                red.num = red.accids.size();
            } else {
                red.num = Integer.parseInt(r.need("num", "请输入红包个数"));
                if (red.num <= 0) throw new Fail("请输入红包个数");
            }
        }
        long cents = money.movePointRight(2).longValue();
        if (red.mode == 1) {
            if (cents < red.num) throw new Fail("单个红包金额不能低于0.01元");
            for (int left = red.num; left > 1; left--) {
                long c = ThreadLocalRandom.current().nextLong(1, Math.max(1, Math.min(cents - left + 1, cents / left * 2)) + 1);
                red.shares.add(BigDecimal.valueOf(c, 2));
                cents -= c;
            }
            red.shares.add(BigDecimal.valueOf(cents, 2));
        } else {
            for (int i = 0; i < red.num; i++) red.shares.add(BigDecimal.valueOf(cents, 2));
        }
        red.amount = red.shares.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        return red;
    }

    private static void publish(Db db, Red red) {
        db.area(State.class).reds.put(red.no, red);
        String json = "{\"type\":5,\"name\":" + StubServer.GSON.toJson(red.remark) + ",\"redOrderNo\":\"" + red.no + "\",\"mode\":" + red.mode
                + ",\"accids\":\"" + String.join(",", red.accids) + "\",\"adminAccids\":\"\",\"isU5pay\":" + red.u5pay + "}";
        NimStore.get().deliver(red.from, red.to, red.team ? SessionTypeEnum.Team : SessionTypeEnum.P2P, "[红包]", json);
    }

    private static Object send(Db db, Req r, boolean team, boolean u5pay) {
        Db.User u = r.me();
        Red red = create(db, r, u, team, u5pay);
        if (u5pay) return WalletSdk.order(db, u, "APP_PAY", red.amount, b -> {
            publish(db, red);
            bill(b, red);
        });
        bill(Wallet.pay(db, u, red.amount, r.p("payPwd"), 3, "发红包"), red);
        publish(db, red);
        return red.no;
    }

    /** Ties bill b (null when a card paid) to red: its number and kind (redType 10001 a private one), by which the bill's detail opens it. */
    private static void bill(Wallet.Bill b, Red red) {
        if (b == null) return;
        b.outTradeNo = b.redOrderNo = red.no;
        if (!red.team) b.redType = 10001;
    }

    private static Red red(Db db, Req r) {
        Red red = db.area(State.class).reds.get(String.valueOf(r.p("redOrderNo")));
        if (red == null) throw new Fail("红包不存在");
        if (!red.from.equals(r.me().userAccid) && !(red.team ? NimStore.get().queryTeamMemberBlock(red.to, r.me().userAccid) != null : red.to.equals(r.me().userAccid)))
            throw new Fail("无权查看该红包");
        if (!red.refunded && System.currentTimeMillis() - red.createTime >= DAY) {
            red.refunded = true;
            BigDecimal rest = red.shares.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
            if (rest.signum() > 0) bill(Wallet.credit(db, db.byAccid(red.from), rest, 4, "红包退款"), red);
        }
        return red;
    }

    private static Map<String, Object> grab(Red red, String accid) {
        for (Map<String, Object> g : red.grabs) if (accid.equals(g.get("accid"))) return g;
        return null;
    }

    /** The state of red for u: RedStateEnum (preread) with its message. */
    private static Object[] state(Red red, String u) {
        if (grab(red, u) != null) return new Object[]{2, "你已领取过该红包"};
        if (!red.team && red.from.equals(u)) return new Object[]{1, "成功"};
        if (red.refunded) return new Object[]{4, "该红包已超过24小时，如已领取，可在“我的红包”中查看"};
        if (red.shares.isEmpty()) return new Object[]{3, "手慢了，红包派完了"};
        if (red.mode == 2 && !red.accids.contains(u)) return new Object[]{0, "该红包为定向红包，你无法领取"};
        return new Object[]{5, "成功"};
    }

    private static Map<String, Object> detail(Db db, Red red, Req r) {
        String u = r.me().userAccid;
        Db.User s = db.byAccid(red.from);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("redOrderNo", red.no);
        m.put("sendAccid", red.from);
        m.put("nick", s.nick);
        m.put("avatar", s.avatar);
        m.put("mode", red.mode);
        m.put("amount", red.amount);
        m.put("num", red.num);
        m.put("surplus", red.shares.size());
        m.put("remark", red.remark);
        m.put("createTime", red.createTime);
        m.put("surplusTimestamp", red.createTime + DAY);
        m.put("state", red.refunded ? 2 : red.from.equals(u) ? 1 : 0);
        Map<String, Object> mine = grab(red, u);
        m.put("isReceive", mine != null);
        m.put("receiveAmount", mine == null ? 0 : mine.get("money"));
        List<Map<String, Object>> l = new ArrayList<>(red.grabs);
        if (red.mode == 1 && red.shares.isEmpty()) {
            Map<String, Object> max = l.get(0);
            for (Map<String, Object> g : l) if (((BigDecimal) g.get("money")).compareTo((BigDecimal) max.get("money")) > 0) max = g;
            max.put("maxRed", 1);
        }
        int size = r.p("pageSize") == null ? Math.max(1, l.size()) : Integer.parseInt(r.p("pageSize")), page = r.p("pageNumber") == null ? 0 : Integer.parseInt(r.p("pageNumber"));
        m.put("list", l.subList(Math.min(l.size(), page * size), Math.min(l.size(), (page + 1) * size)));
        m.put("totalPage", (l.size() + size - 1) / size);
        return m;
    }

    private static Object receive(Db db, Req r, boolean team) {
        Red red = red(db, r);
        Db.User u = r.me();
        if (red.team != team) throw new Fail("红包不存在");
        int state = (int) state(red, u.userAccid)[0];
        if (state != 5) throw new Fail(state == 1 ? "不能领取自己发给好友的红包" : (String) state(red, u.userAccid)[1]);
        BigDecimal money = red.shares.remove(0);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("accid", u.userAccid);
        g.put("nick", u.nick);
        g.put("avatar", u.avatar);
        g.put("money", money);
        g.put("surplusTimestamp", System.currentTimeMillis());
        g.put("maxRed", 0);
        red.grabs.add(0, g);
        bill(Wallet.credit(db, u, money, 7, "领取红包"), red);
        return detail(db, red, r);
    }

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        for (String p : new String[]{"auth/account/red/", "auth/u5pay/red/"}) {
            boolean u5 = p.contains("u5pay");
            on(s, st, p + "sendToUser", r -> send(db, r, false, u5));
            on(s, st, p + "sendToGroup", r -> send(db, r, true, u5));
            on(s, st, p + "receiptPersonalRed", r -> receive(db, r, false));
            on(s, st, p + "receiptGroupRed", r -> receive(db, r, true));
            on(s, st, p + "detailByRedOrderNo", r -> detail(db, red(db, r), r));
            on(s, st, p + "redDetail", r -> detail(db, red(db, r), r));
            // The preview's envelope carries the state's message in "desc", which the dialog shows.
            s.onRaw("/shenyou/" + p + "canReceiveRed", r -> {
                Map<String, Object> m = new LinkedHashMap<>();
                synchronized (st) {
                    try {
                        Red red = red(db, r);
                        Object[] state = state(red, r.me().userAccid);
                        Map<String, Object> d = detail(db, red, r);
                        d.put("state", state[0]);
                        m.put("code", 1);
                        m.put("desc", state[1]);
                        m.put("data", d);
                    } catch (Fail f) {
                        m.put("code", f.code);
                        m.put("desc", f.getMessage());
                    }
                }
                return m;
            });
        }
        on(s, st, "api/reward/bindCard/rewardDetails", r -> {
            Map<String, Object> m = st.rewards.get(String.valueOf(r.p("rewardNo")));
            if (m == null || !m.get("userId").equals(r.me().userAccid)) throw new Fail("红包不存在");
            return m;
        });
    }

    private static void on(StubServer s, State st, String path, StubServer.Handler h) {
        s.on(path, r -> {
            synchronized (st) {
                return h.handle(r);
            }
        });
    }
}
