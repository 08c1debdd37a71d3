/* Part of the backend stand-in (stubs/server): groups. An owner, admins and members; creating from
 * friends, inviting and joins by QR code (checked by an admin when the group asks for it), removing,
 * quitting, dissolving, transferring, muting for a time or all at once, red packet bans, announcements,
 * name, avatar and nick edits, inactive and departed members. Every change reaches the IM
 * stand-in (NimStore), so a group here is the team the IM reports. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

public class Groups {
    static class Mem {
        String accid, nick, joinChannel;
        int role; // 1 owner, 2 admin, 0 member
        long muteUntil, lastActive = System.currentTimeMillis();
        boolean gagRed, showNick = true;
    }

    static class Group {
        String tid, name, icon, createTime = now();
        JsonArray notices = new JsonArray();
        boolean joinCheck, allMute, screenshotNotice;
        int timeType;
        final Map<String, Mem> members = new LinkedHashMap<>();
        final List<JsonObject> left = new ArrayList<>();
        final Map<String, List<String>> pending = new HashMap<>(); // inviter -> invitees waiting
    }

    static class State {
        final Map<String, Group> groups = new LinkedHashMap<>();
    }

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        on(s, st, "auth/user/group/createGroup", r -> {
            Db.User me = r.me();
            List<String> ids = ids(r.need("userAccids", "请选择群成员"));
            ids.remove(me.userAccid);
            if (ids.size() < 2) throw new Fail("至少选择两位好友才能建群");
            Map<String, Friends.Rel> fr = db.area(Friends.State.class).of(db.area(Friends.State.class).friends, me.userAccid);
            for (String a : ids) if (!fr.containsKey(a)) throw new Fail("只能邀请好友入群");
            Group g = new Group();
            g.tid = db.nextId();
            StringBuilder n = new StringBuilder(me.nick);
            for (int i = 0; i < ids.size() && i < 3; i++) n.append("、").append(user(db, ids.get(i)).nick);
            g.name = r.p("name") != null ? r.p("name") : n.toString();
            g.icon = upload(r, g);
            st.groups.put(g.tid, g);
            join(db, g, me.userAccid, 1, "创建群聊");
            for (String a : ids) join(db, g, a, 0, me.nick + "邀请入群");
            return g.tid;
        });
        on(s, st, "auth/user/group/joinGroup", r -> {
            Group g = g(st, r);
            Mem me = mem(g, r.me());
            List<String> ids = ids(r.need("userAccids", "请选择好友"));
            ids.removeAll(g.members.keySet());
            if (ids.isEmpty()) throw new Fail("所选好友已在群中");
            if (g.joinCheck && me.role == 0) return hold(g, me.accid, ids, r.p("remark"));
            for (String a : ids) join(db, g, user(db, a).userAccid, 0, r.me().nick + "邀请入群");
            return null;
        });
        on(s, st, "auth/user/group/examineJoinGroup", r -> {
            Group g = g(st, r);
            admin(g, r.me());
            // Settles only the people this review lets in; the inviter's other held asks wait for their own review.
            List<String> wait = g.pending.getOrDefault(r.need("byUserAccid", "缺少邀请人"), new ArrayList<>()), yes = ids(r.p("userAccids"));
            for (String a : yes) if (!wait.contains(a)) throw new Fail(g.members.containsKey(a) ? "该邀请已处理" : "该用户不在邀请中");
            if (wait.isEmpty()) throw new Fail("该邀请已处理");
            wait.removeAll(yes);
            for (String a : yes) if (!g.members.containsKey(a)) join(db, g, a, 0, "邀请入群");
            return null;
        });
        on(s, st, "api/group/joinByCommand", r -> {
            Db.User me = r.me();
            Group g = group(st, r.p("groupId"));
            if (g.members.containsKey(me.userAccid)) throw new Fail("你已在群中");
            if (g.joinCheck) return hold(g, r.p("byUserId") != null ? r.p("byUserId") : owner(g).accid, List.of(me.userAccid), r.p("remark"));
            join(db, g, me.userAccid, 0, "扫码入群");
            return g.tid;
        });
        on(s, st, "api/group/list", r -> mine(st, r.me(), r.p("keyword")));
        on(s, st, "api/group/myGroups", r -> mine(st, r.me(), r.p("keyword")));
        on(s, st, "api/group/users", r -> {
            Group g = g(st, r);
            mem(g, r.me());
            List<JsonObject> l = users(db, g, r.p("keyword"));
            int size = Math.max(1, num(r.p("pageSize"), 100)), from = (Math.max(1, num(r.p("pageNumber"), 1)) - 1) * size;
            JsonObject o = new JsonObject();
            o.add("list", StubServer.GSON.toJsonTree(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()))));
            o.addProperty("total", l.size());
            return o;
        });
        on(s, st, "api/group/search", r -> users(db, mine(g(st, r), r.me()), r.p("keyword")));
        on(s, st, "auth/user/group/addGroupMemberGag", r -> {
            Group g = g(st, r);
            Mem t = over(g, r.me(), r.need("groupMemberAccid", "请选择成员"));
            long min = num(r.p("timeMinute"), 0);
            t.muteUntil = min <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + min * 60000L;
            nim(g, t);
            return null;
        });
        on(s, st, "auth/user/group/removeGroupMemberGag", r -> {
            Group g = g(st, r);
            Mem t = over(g, r.me(), r.need("groupMemberAccid", "请选择成员"));
            t.muteUntil = 0;
            nim(g, t);
            return null;
        });
        on(s, st, "api/group/listGagUser", r -> {
            Group g = g(st, r);
            mem(g, r.me());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : users(db, g, null)) if (muted(g.members.get(u.get("userId").getAsString()))) l.add(u);
            return l;
        });
        on(s, st, "auth/user/group/toggleGroupGag", r -> {
            Group g = g(st, r);
            admin(g, r.me());
            g.allMute = "true".equals(r.p("isEnableGag"));
            for (Mem m : g.members.values()) nim(g, m);
            return null;
        });
        on(s, st, "api/group/listAdmin", r -> {
            Group g = g(st, r);
            mem(g, r.me());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : users(db, g, null)) if (u.get("isAdmin").getAsInt() == 1) l.add(u);
            return l;
        });
        on(s, st, "auth/user/group/grantGroupAdminRole", r -> {
            Group g = g(st, r);
            owner(g, r.me());
            for (Mem m : g.members.values()) {
                if (m.role == 2) m.role = 0;
            }
            for (String a : ids(r.p("groupMemberAccids"))) {
                Mem m = member(g, a);
                if (m.role == 0) m.role = 2;
            }
            for (Mem m : g.members.values()) nim(g, m);
            return null;
        });
        on(s, st, "api/group/removeAdmin", r -> {
            Group g = g(st, r);
            owner(g, r.me());
            for (String a : ids(r.p("users"))) {
                Mem m = member(g, a);
                if (m.role == 2) m.role = 0;
                nim(g, m);
            }
            return null;
        });
        on(s, st, "auth/user/group/getGroupMemberGagRedAllAccid", r -> {
            Group g = g(st, r);
            mem(g, r.me());
            List<String> l = new ArrayList<>();
            for (Mem m : g.members.values()) if (m.gagRed) l.add(m.accid);
            return l;
        });
        on(s, st, "auth/user/group/batchSettingGroupMemberIsGagRed", r -> {
            Group g = g(st, r);
            admin(g, r.me());
            List<String> ids = ids(r.p("groupMemberAccids"));
            for (Mem m : g.members.values()) {
                m.gagRed = ids.contains(m.accid) && m.role != 1;
                nim(g, m);
            }
            return null;
        });
        on(s, st, "auth/user/group/singleSetGroupMemberIsGagRed", r -> {
            Group g = g(st, r);
            Mem t = over(g, r.me(), r.need("groupMemberAccid", "请选择成员"));
            t.gagRed = "true".equals(r.p("isGagRed"));
            nim(g, t);
            return null;
        });
        on(s, st, "auth/user/group/removeGroupMember", r -> {
            Group g = g(st, r);
            Db.User me = r.me();
            for (String a : ids(r.need("userAccids", "请选择成员"))) {
                over(g, me, a);
                leave(db, g, a, mem(g, me).role == 1 ? 1 : 2, me.userAccid);
            }
            return null;
        });
        on(s, st, "auth/user/group/exitGroup", r -> {
            Group g = g(st, r);
            if (mem(g, r.me()).role == 1) throw new Fail("群主不能退出群聊，请先转让群主或解散群聊");
            leave(db, g, r.me().userAccid, 0, null);
            return null;
        });
        on(s, st, "auth/user/group/dismissGroup", r -> {
            Group g = g(st, r);
            owner(g, r.me());
            st.groups.remove(g.tid);
            NimStore.get().removeTeam(g.tid);
            return null;
        });
        on(s, st, "auth/user/group/changeGroupMaster", r -> {
            Group g = g(st, r);
            Mem from = owner(g, r.me());
            Mem to = member(g, r.need("newGroupMasterAccid", "请选择新群主"));
            if (to == from) throw new Fail("不能转让给自己");
            from.role = 0;
            to.role = 1;
            nim(g, null);
            nim(g, from);
            nim(g, to);
            return null;
        });
        on(s, st, "auth/user/group/updateGroupInfo", r -> {
            Group g = g(st, r);
            Db.User me = r.me();
            admin(g, me);
            if (r.p("name") != null) g.name = r.p("name");
            if (r.p("announcement") != null) {
                JsonObject n = new JsonObject();
                n.addProperty("creator", me.userAccid);
                n.addProperty("time", System.currentTimeMillis());
                n.addProperty("content", r.p("announcement"));
                g.notices.add(n);
            }
            String icon = upload(r, g);
            if (icon != null) g.icon = icon;
            if (r.p("timeType") != null) g.timeType = num(r.p("timeType"), 0);
            nim(g, null);
            return null;
        });
        on(s, st, "auth/user/group/settingGroupNick", r -> {
            Group g = g(st, r);
            Mem m = mem(g, r.me());
            if (r.params.containsKey("nick")) m.nick = r.p("nick");
            if (r.p("isShowNick") != null) m.showNick = "true".equals(r.p("isShowNick"));
            nim(g, m);
            return null;
        });
        on(s, st, "auth/user/group/toggleJoinGroupModel", r -> {
            Group g = g(st, r);
            admin(g, r.me());
            g.joinCheck = "1".equals(r.p("joinModel"));
            nim(g, null);
            return null;
        });
        on(s, st, "auth/user/group/updateGroupManager", r -> {
            Group g = g(st, r);
            admin(g, r.me());
            if (r.p("isEnableScreenshotsNotice") != null) g.screenshotNotice = "true".equals(r.p("isEnableScreenshotsNotice"));
            return null;
        });
        on(s, st, "auth/user/group/updateGroupMemberActive", r -> {
            mem(g(st, r), r.me()).lastActive = System.currentTimeMillis();
            return null;
        });
        on(s, st, "api/group/getDetail", r -> {
            Group g = g(st, r);
            Mem m = mem(g, r.me());
            JsonObject o = info(g, m.accid);
            o.addProperty("isAdmin", m.role == 2);
            o.addProperty("groupNick", m.nick);
            o.addProperty("showNick", m.showNick ? 1 : 0);
            o.addProperty("isScreenshots", g.screenshotNotice ? 2 : 1);
            o.addProperty("gagType", g.allMute ? 1 : 0);
            o.addProperty("state", 1);
            return o;
        });
        on(s, st, "api/group/getInfo", r -> info(g(st, r), r.me().userAccid));
        on(s, st, "api/group/getGroupNotice", r -> {
            Group g = g(st, r);
            mem(g, r.me());
            return g.notices;
        });
        on(s, st, "auth/user/group/getGroupMember", r -> {
            Group g = g(st, r);
            mem(g, r.me());
            Mem m = member(g, r.need("groupMemberAccid", "请选择成员"));
            JsonObject o = new JsonObject();
            o.addProperty("isAdmin", m.role);
            o.addProperty("isGagRed", m.gagRed);
            o.addProperty("joinChannel", m.joinChannel);
            o.addProperty("syNumber", user(db, m.accid).syNumber);
            return o;
        });
        on(s, st, "auth/user/group/initGroupMemberCustomGroupSettings", r -> {
            Group g = g(st, r);
            mem(g, r.me());
            return member(g, r.need("groupMemberAccid", "请选择成员")).joinChannel;
        });
        on(s, st, "auth/user/group/getInactiveGroupMemberListByPage", r -> {
            Group g = g(st, r);
            admin(g, r.me());
            long before = System.currentTimeMillis() - num(r.p("days"), 3) * 86400000L;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : users(db, g, null)) {
                Mem m = g.members.get(u.get("userId").getAsString());
                u.addProperty("userAccid", m.accid);
                if (m.lastActive < before) l.add(u);
            }
            return page(l, r);
        });
        on(s, st, "auth/user/group/getGroupMemberExitByPage", r -> {
            Group g = g(st, r);
            admin(g, r.me());
            int type = num(r.p("type"), -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : g.left) if (type == -1 || o.get("type").getAsInt() == type) l.add(o);
            return page(l, r);
        });
        on(s, st, "auth/user/group/getInfoByCode", r -> info(byCode(st, r), r.me().userAccid));
        on(s, st, "auth/user/group/joinGroupByCode", r -> {
            Db.User me = r.me();
            Group g = byCode(st, r);
            if (g.members.containsKey(me.userAccid)) throw new Fail("你已存在该群中");
            if (g.joinCheck) return hold(g, owner(g).accid, List.of(me.userAccid), r.p("remark"));
            join(db, g, me.userAccid, 0, "扫码入群");
            return g.tid;
        });
    }

    private static void on(StubServer s, State st, String path, StubServer.Handler h) {
        s.on(path, r -> {
            synchronized (st) {
                return h.handle(r);
            }
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int num(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        if (s != null) for (String a : s.split(",")) if (!a.trim().isEmpty() && !l.contains(a.trim())) l.add(a.trim());
        return l;
    }

    private static Db.User user(Db db, String accid) {
        Db.User u = db.byAccid(accid);
        if (u == null) throw new Fail("该用户不存在");
        return u;
    }

    private static Group group(State st, String tid) {
        Group g = tid == null ? null : st.groups.get(tid);
        if (g == null) throw new Fail("该群不存在或已解散");
        return g;
    }

    /** A group QR code: "A" and the group id. */
    private static Group byCode(State st, Req r) {
        String c = r.need("code", "二维码已失效");
        if (!c.startsWith("A")) throw new Fail("二维码已失效");
        return group(st, c.substring(1));
    }

    /** Sets when a member was last active (the server's record of activity). */
    public static void lastActive(Db db, String tid, String accid, long time) {
        db.area(State.class).groups.get(tid).members.get(accid).lastActive = time;
    }

    private static Group g(State st, Req r) {
        return group(st, r.p("tid") != null ? r.p("tid") : r.p("groupId"));
    }

    private static Mem member(Group g, String accid) {
        Mem m = accid == null ? null : g.members.get(accid);
        if (m == null) throw new Fail("该用户不在群中");
        return m;
    }

    private static Mem mem(Group g, Db.User me) {
        Mem m = g.members.get(me.userAccid);
        if (m == null) throw new Fail("你不在该群中");
        return m;
    }

    private static Group mine(Group g, Db.User me) {
        mem(g, me);
        return g;
    }

    private static Mem admin(Group g, Db.User me) {
        Mem m = mem(g, me);
        if (m.role == 0) throw new Fail("只有群主或管理员可以操作");
        return m;
    }

    private static Mem owner(Group g, Db.User me) {
        Mem m = mem(g, me);
        if (m.role != 1) throw new Fail("只有群主可以操作");
        return m;
    }

    private static Mem owner(Group g) {
        for (Mem m : g.members.values()) if (m.role == 1) return m;
        return null;
    }

    /** The target member, if my role is above theirs (the owner over all, admins over members). */
    private static Mem over(Group g, Db.User me, String accid) {
        Mem m = admin(g, me), t = member(g, accid);
        if (t == m || (t.role != 0 && m.role != 1)) throw new Fail("没有权限操作该成员");
        return t;
    }

    private static boolean muted(Mem m) {
        return m.muteUntil > System.currentTimeMillis();
    }

    private static String upload(Req r, Group g) {
        byte[] f = r.files.get("image");
        if (f == null) return null;
        String path = "/group/" + g.tid + "/" + System.nanoTime() + ".jpg";
        r.server.files.put(path, f);
        return r.server.url() + path.substring(1);
    }

    private static void join(Db db, Group g, String accid, int role, String channel) {
        Mem m = new Mem();
        m.accid = user(db, accid).userAccid;
        m.role = role;
        m.joinChannel = channel;
        g.members.put(accid, m);
        Nim.user(user(db, accid));
        nim(g, null);
        nim(g, m);
    }

    /** Holds the joins by one inviter for an admin, with the invite tip (JoinGroupTipAttachment) that leads the admins to the review. */
    private static String hold(Group g, String by, List<String> ids, String reason) {
        g.pending.computeIfAbsent(by, k -> new ArrayList<>()).addAll(ids);
        JsonObject tip = new JsonObject();
        tip.addProperty("type", 12);
        tip.addProperty("tid", g.tid);
        tip.addProperty("accid", by);
        tip.addProperty("number", ids.size());
        tip.addProperty("reason", reason);
        tip.addProperty("receiverAccids", String.join(",", ids));
        NimStore.get().deliver(by, g.tid, SessionTypeEnum.Team, "[入群邀请]", tip.toString());
        return "已提交群主审核";
    }

    private static void leave(Db db, Group g, String accid, int type, String by) {
        Db.User u = user(db, accid);
        g.members.remove(accid);
        JsonObject o = new JsonObject();
        o.addProperty("nick", u.nick);
        o.addProperty("userAccid", accid);
        o.addProperty("avatar", u.avatar);
        o.addProperty("createTime", now());
        o.addProperty("adminAccid", by);
        o.addProperty("type", type);
        g.left.add(0, o);
        NimStore.get().removeMember(g.tid, accid);
    }

    /** The team (m null) or one member, as the IM reports them. */
    private static void nim(Group g, Mem m) {
        Mem o = owner(g);
        if (m == null) {
            NimStore.get().putTeam(g.tid, g.name, g.icon, o == null ? null : o.accid, g.notices.size() == 0 ? null : g.notices.toString(),
                    "{\"timeType\":" + g.timeType + "}", g.joinCheck ? 1 : 0);
        } else {
            Map<String, Object> ext = new HashMap<>();
            ext.put("isGagRed", m.gagRed ? 1 : 0);
            ext.put("showNick", m.showNick ? 1 : 0);
            NimStore.get().putMember(g.tid, m.accid, m.role, m.nick, muted(m) || (g.allMute && m.role == 0), ext);
        }
    }

    private static List<JsonObject> mine(State st, Db.User me, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (Group g : st.groups.values()) {
            if (g.members.containsKey(me.userAccid) && (k == null || g.name.contains(k))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.tid);
                o.addProperty("name", g.name);
                o.addProperty("image", g.icon);
                l.add(o);
            }
        }
        return l;
    }

    private static List<JsonObject> users(Db db, Group g, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (Mem m : g.members.values()) {
            Db.User u = user(db, m.accid);
            if (k != null && !(u.nick + m.nick + u.syNumber).contains(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", m.accid);
            o.addProperty("nick", u.nick);
            o.addProperty("avatar", u.avatar);
            o.addProperty("groupNick", m.nick);
            o.addProperty("isAdmin", m.role == 2 ? 1 : 0);
            o.addProperty("tmType", m.role);
            o.addProperty("isGagRed", m.gagRed ? 1 : 0);
            l.add(o);
        }
        return l;
    }

    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        int size = Math.max(1, num(r.p("pageSize"), 20)), from = (Math.max(1, num(r.p("pageNo"), 1)) - 1) * size;
        return l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()));
    }

    private static JsonObject info(Group g, String me) {
        Mem m = g.members.get(me);
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(g.tid));
        o.addProperty("tid", g.tid);
        o.addProperty("name", g.name);
        o.addProperty("image", g.icon);
        o.addProperty("num", g.members.size());
        o.addProperty("notice", g.notices.size() == 0 ? null : g.notices.get(g.notices.size() - 1).getAsJsonObject().get("content").getAsString());
        o.addProperty("isIn", m != null);
        o.addProperty("isMaster", m != null && m.role == 1);
        o.addProperty("isOpen", g.joinCheck ? 1 : 0);
        o.addProperty("joinMode", g.joinCheck ? 1 : 0);
        o.addProperty("createTime", g.createTime);
        return o;
    }
}
