/* Part of the backend stand-in (stubs/server): friends. Friend requests with their state, accepting
 * and refusing them, the friend list, remarks, deleting, the blacklist, moments permissions per
 * friend, follows, search by number or mobile, and an uploaded phone book matched against the
 * registered mobiles. Friendships, blacklists and requests also reach the IM SDK stand-in (NimStore). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;

class Friends {
    /** My side of a friendship: who sees whose moments, the chat's burn-after-reading settings. */
    static class Rel {
        boolean isFansViewSelfDynamic = true;
        boolean isViewFansDynamic = true;
        int timeType;
        int isDestruction;
        String expirationTime;
    }

    static class Apply {
        long id;
        String from;
        String to;
        String content;
        String createTime;
        int state; // 0 waiting, 1 accepted
        boolean read;
    }

    static class State {
        final Map<String, Map<String, Rel>> friends = new HashMap<>();
        final Map<String, Map<String, String>> remarks = new HashMap<>();
        final Map<String, Map<String, Boolean>> blacks = new HashMap<>();
        final Map<String, Map<String, String>> follows = new HashMap<>(); // follower -> followed -> since
        final List<Apply> applies = new ArrayList<>();

        <V> Map<String, V> of(Map<String, Map<String, V>> m, String user) {
            return m.computeIfAbsent(user, k -> new LinkedHashMap<>());
        }

        Rel rel(Db.User me, String other) {
            return of(friends, me.userAccid).get(other);
        }
    }

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        on(s, st, "auth/user/fans/getFansList", r -> {
            Db.User me = r.me();
            String k = r.p("keyword");
            List<Object> l = new ArrayList<>();
            for (String a : st.of(st.friends, me.userAccid).keySet()) {
                Db.User u = db.byAccid(a);
                if (k == null || (u.nick + u.syNumber + st.of(st.remarks, me.userAccid).get(a)).contains(k)) {
                    l.add(row(st, me, u));
                }
            }
            return l;
        });
        on(s, st, "auth/user/fans/searchUser", r -> {
            Db.User me = r.me();
            String no = r.need("mobileOrSyNumber", "请输入手机号或账号");
            Db.User u = db.byMobileOrNumber(no);
            if (u == null || (no.equals(u.mobile) ? !u.isEnableMobileSearch : !u.isEnableSyNumberSearch)) {
                throw new Fail("该用户不存在");
            }
            return row(st, me, u);
        });
        on(s, st, "auth/user/fans/getFansUserInfoByAccid", r -> row(st, r.me(), user(db, r.p("userAccid"))));
        on(s, st, "auth/user/fans/isFormerFans", r -> {
            r.me();
            return user(db, r.p("userAccid")).syNumber;
        });
        on(s, st, "auth/user/fans/addFansByMobileOrSyNumber", r -> {
            Db.User me = r.me();
            Db.User u = db.byMobileOrNumber(r.p("mobileOrSyNumber"));
            if (u == null) {
                throw new Fail("该用户不存在");
            }
            if (u == me) {
                throw new Fail("不能添加自己为好友");
            }
            if (st.rel(me, u.userAccid) != null) {
                throw new Fail("对方已经是你的好友");
            }
            if (st.of(st.blacks, u.userAccid).containsKey(me.userAccid)) {
                throw new Fail("对方拒绝添加你为好友");
            }
            if (r.p("remark") != null) {
                st.of(st.remarks, me.userAccid).put(u.userAccid, r.p("remark"));
            }
            Apply a = null;
            for (Apply x : st.applies) {
                if (x.state == 0 && x.from.equals(me.userAccid) && x.to.equals(u.userAccid)) {
                    a = x;
                }
            }
            if (a == null) {
                st.applies.add(a = new Apply());
                a.id = Long.parseLong(db.nextId());
                a.from = me.userAccid;
                a.to = u.userAccid;
            }
            a.content = r.p("content");
            a.createTime = now();
            a.read = false;
            Nim.user(me);
            NimStore.get().postSystemMessage(u.userAccid, me.userAccid, a.content, null);
            return null;
        });
        on(s, st, "auth/user/fans/findNewFansApplyByPage", r -> {
            Db.User me = r.me();
            List<Object> mine = new ArrayList<>();
            for (int i = st.applies.size() - 1; i >= 0; i--) {
                Apply a = st.applies.get(i);
                if (!a.to.equals(me.userAccid)) {
                    continue;
                }
                Db.User u = db.byAccid(a.from);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("userAccid", u.userAccid);
                m.put("byUserId", a.to);
                m.put("nick", u.nick);
                m.put("head", u.avatar);
                m.put("syNumber", u.syNumber);
                m.put("content", a.content);
                m.put("context", a.content);
                m.put("state", a.state);
                m.put("isRead", a.read ? 1 : 0);
                m.put("createTime", a.createTime);
                mine.add(m);
                a.read = true;
            }
            return page(mine, r);
        });
        on(s, st, "auth/user/fans/getNewFansNum", r -> {
            Db.User me = r.me();
            int n = 0;
            for (Apply a : st.applies) {
                if (a.to.equals(me.userAccid) && a.state == 0 && !a.read) {
                    n++;
                }
            }
            return n;
        });
        on(s, st, "auth/user/fans/successPassAddFansApply", r -> {
            Db.User me = r.me();
            Apply a = apply(st, me, r.p("applyId"));
            Db.User u = db.byAccid(a.from);
            for (Apply x : st.applies) {
                if (x.state == 0 && x.from.equals(me.userAccid) && x.to.equals(u.userAccid)) {
                    x.state = 1;
                }
            }
            a.state = 1;
            Nim.user(me);
            Nim.user(u);
            befriend(st, me, u);
            befriend(st, u, me);
            NimStore.get().postSystemMessage(u.userAccid, me.userAccid, "我通过了你的好友验证请求，现在我们可以开始聊天了", null);
            return null;
        });
        on(s, st, "auth/user/fans/deleteAddFansApply", r -> {
            st.applies.remove(apply(st, r.me(), r.p("applyId")));
            return null;
        });
        on(s, st, "auth/user/fans/deleteFans", r -> {
            Db.User me = r.me();
            Db.User u = user(db, r.p("userAccid"));
            if (st.of(st.friends, me.userAccid).remove(u.userAccid) == null) {
                throw new Fail("对方不是你的好友");
            }
            st.of(st.friends, u.userAccid).remove(me.userAccid);
            NimStore.get().putFriend(me.userAccid, u.userAccid, null, false);
            NimStore.get().putFriend(u.userAccid, me.userAccid, null, false);
            return null;
        });
        on(s, st, "auth/user/fans/setBlackOrRecovery", r -> {
            Db.User me = r.me();
            Db.User u = user(db, r.p("userAccid"));
            boolean black = "1".equals(r.p("isBlack"));
            if (black) {
                st.of(st.blacks, me.userAccid).put(u.userAccid, true);
            } else {
                st.of(st.blacks, me.userAccid).remove(u.userAccid);
            }
            NimStore.get().putBlack(me.userAccid, u.userAccid, black);
            return null;
        });
        on(s, st, "auth/user/fans/updateRemarks", r -> {
            Db.User me = r.me();
            Db.User u = user(db, r.p("userAccid"));
            Rel rel = st.rel(me, u.userAccid);
            if (r.p("timeType") != null || r.p("isDestruction") != null) {
                if (rel == null) {
                    throw new Fail("对方不是你的好友");
                }
                if (r.p("timeType") != null) {
                    rel.timeType = Integer.parseInt(r.p("timeType"));
                }
                if (r.p("isDestruction") != null) {
                    rel.isDestruction = Integer.parseInt(r.p("isDestruction"));
                }
                if (r.p("expirationTime") != null) {
                    rel.expirationTime = r.p("expirationTime");
                }
            }
            if (r.params.containsKey("remark")) {
                st.of(st.remarks, me.userAccid).put(u.userAccid, r.params.get("remark"));
                if (rel != null) {
                    NimStore.get().putFriend(me.userAccid, u.userAccid, r.params.get("remark"), true);
                }
            }
            return null;
        });
        on(s, st, "auth/user/fans/getSocialFansRemarkList", r -> {
            Db.User me = r.me();
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, String> e : st.of(st.remarks, me.userAccid).entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userAccid", e.getKey());
                m.put("syNumber", user(db, e.getKey()).syNumber);
                m.put("remark", e.getValue());
                l.add(m);
            }
            return l;
        });
        on(s, st, "auth/user/fans/settingFansDynamicPermissions", r -> {
            Db.User me = r.me();
            Rel rel = st.rel(me, r.p("userAccid"));
            if (rel == null) {
                throw new Fail("对方不是你的好友");
            }
            if (r.p("isFansViewSelfDynamic") != null) {
                rel.isFansViewSelfDynamic = Boolean.parseBoolean(r.p("isFansViewSelfDynamic"));
            }
            if (r.p("isViewFansDynamic") != null) {
                rel.isViewFansDynamic = Boolean.parseBoolean(r.p("isViewFansDynamic"));
            }
            return null;
        });
        on(s, st, "auth/user/fans/getUserPhoneBook", r -> {
            Db.User me = r.me();
            List<Object> l = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(r.need("phoneBookJsonData", "通讯录为空")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String mobile = c.has("mobile") ? c.get("mobile").getAsString() : "";
                Db.User u = mobile.isEmpty() ? null : db.byMobileOrNumber(mobile);
                u = u != null && mobile.equals(u.mobile) ? u : null;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", c.has("name") ? c.get("name").getAsString() : "");
                m.put("mobile", mobile);
                m.put("avatar", u == null ? null : u.avatar);
                m.put("isRegister", u != null);
                m.put("isFriend", u != null && st.rel(me, u.userAccid) != null);
                l.add(m);
            }
            return l;
        });
        on(s, st, "api/focus/addOne", r -> {
            Db.User me = r.me();
            Db.User u = user(db, r.p("byUserId"));
            if (u == me) {
                throw new Fail("不能关注自己");
            }
            st.of(st.follows, me.userAccid).putIfAbsent(u.userAccid, now());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isFocus", true);
            m.put("ismutual", st.follows.getOrDefault(u.userAccid, new HashMap<>()).containsKey(me.userAccid));
            return m;
        });
        on(s, st, "api/focus/delFocus", r -> {
            st.of(st.follows, r.me().userAccid).remove(r.p("byUserId"));
            return null;
        });
        on(s, st, "api/focus/listMyFocus", r -> follows(db, st, r.me(), true));
        on(s, st, "api/focus/listFocusMe", r -> follows(db, st, r.me(), false));
    }

    private static void on(StubServer s, State st, String path, StubServer.Handler h) {
        s.on(path, r -> {
            synchronized (st) {
                return h.handle(r);
            }
        });
    }

    private static Db.User user(Db db, String accid) {
        Db.User u = db.byAccid(String.valueOf(accid));
        if (u == null) {
            throw new Fail("该用户不存在");
        }
        return u;
    }

    private static Apply apply(State st, Db.User me, String id) {
        for (Apply a : st.applies) {
            if (String.valueOf(a.id).equals(id) && a.to.equals(me.userAccid)) {
                if (a.state != 0) {
                    throw new Fail("该申请已处理");
                }
                return a;
            }
        }
        throw new Fail("该申请不存在");
    }

    private static void befriend(State st, Db.User me, Db.User u) {
        st.of(st.friends, me.userAccid).putIfAbsent(u.userAccid, new Rel());
        NimStore.get().putFriend(me.userAccid, u.userAccid, st.of(st.remarks, me.userAccid).get(u.userAccid), true);
    }

    /** A user as the app's beans read them (SelectFriendListBean, FriendBean, AddFriendInfoBean). */
    private static JsonObject row(State st, Db.User me, Db.User u) {
        Rel rel = st.rel(me, u.userAccid);
        JsonObject m = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        if (rel != null) {
            for (Map.Entry<String, JsonElement> e : StubServer.GSON.toJsonTree(rel).getAsJsonObject().entrySet()) {
                m.add(e.getKey(), e.getValue());
            }
            // The chat settings also come as the "fansList" object (FriendFansListBean).
            m.add("fansList", StubServer.GSON.toJsonTree(rel));
        }
        m.addProperty("remark", st.of(st.remarks, me.userAccid).get(u.userAccid));
        m.addProperty("isFans", rel != null);
        m.addProperty("fans", rel == null);
        m.addProperty("isBlack", st.of(st.blacks, me.userAccid).containsKey(u.userAccid) ? 1 : 0);
        return m;
    }

    private static Map<String, Object> follows(Db db, State st, Db.User me, boolean mine) {
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : st.follows.entrySet()) {
            for (Map.Entry<String, String> f : e.getValue().entrySet()) {
                String other = mine ? f.getKey() : e.getKey();
                if (!(mine ? e.getKey() : f.getKey()).equals(me.userAccid)) {
                    continue;
                }
                Db.User u = db.byAccid(other);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accountId", other);
                m.put("nick", u.nick);
                m.put("avatar", u.avatar);
                m.put("createTime", f.getValue());
                m.put("ismutual", st.follows.getOrDefault(mine ? other : me.userAccid, new HashMap<>()).containsKey(mine ? me.userAccid : other));
                l.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", l);
        return m;
    }

    private static Map<String, Object> page(List<Object> all, StubServer.Req r) {
        int no = Math.max(1, Integer.parseInt(r.p("pageNo") == null ? "1" : r.p("pageNo")));
        int size = Math.max(1, Integer.parseInt(r.p("pageSize") == null ? "10" : r.p("pageSize")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        m.put("totalPage", (all.size() + size - 1) / size);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
