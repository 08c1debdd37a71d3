/* Part of the backend stand-in (stubs/server): chats. Favourites (collections of chat messages),
 * the user's emoji pack, the chat history the app saves, whether a
 * user's card may be sent, and the customer service's reply to a question (its place in the queue). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.Fail;

/**
 * Keeps favourites, saved emoji and saved chat history in a State that every handler here locks
 * while it runs; assistantAutoReply answers a question only by handing NimStore a P2P text from
 * the customer-service account to the asker, giving how many users are ahead of them in the
 * waiting list.
 */
class Chats {
    static class State {
        final List<JsonObject> collects = new ArrayList<>();
        final List<JsonObject> emojis = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        final List<String> waiting = new ArrayList<>();
    }

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        on(s, st, "auth/user/collect/saveCollect", r -> {
            Db.User me = r.me();
            JsonArray items = new JsonParser().parse(r.need("collectDataJson", "请选择收藏内容")).getAsJsonArray();
            if (items.size() == 0) throw new Fail("请选择收藏内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", Long.parseLong(db.nextId()));
            c.addProperty("collectorId", me.userAccid);
            c.addProperty("title", r.p("title"));
            c.addProperty("number", items.size());
            c.addProperty("createTime", now());
            c.add("collectItems", items);
            st.collects.add(0, c);
            return c;
        });
        on(s, st, "auth/user/collect/getUserCollectListByPage", r -> {
            // A keyword keeps the favourites whose title or items contain it.
            String k = r.p("keyword");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : mine(st.collects, r.me())) {
                boolean hit = k == null || c.get("title").toString().contains(k);
                for (JsonElement i : c.getAsJsonArray("collectItems")) hit |= k != null && String.valueOf(i.getAsJsonObject().get("content")).contains(k);
                if (hit) l.add(c);
            }
            return page(l, r);
        });
        on(s, st, "auth/user/collect/removeCollect", r -> {
            String me = r.me().userAccid;
            List<String> ids = Arrays.asList(r.need("collectIds", "请选择收藏").split(","));
            if (!st.collects.removeIf(c -> own(c, me) && ids.contains(c.get("id").getAsString()))) throw new Fail("收藏不存在");
            return null;
        });
        on(s, st, "auth/user/collect/saveBrow", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("id", Long.parseLong(db.nextId()));
            e.addProperty("collectorId", r.me().userAccid);
            e.addProperty("image", r.need("image", "请选择表情"));
            st.emojis.add(0, e);
            return e;
        });
        on(s, st, "auth/user/collect/getUserBrowListByPage", r -> page(mine(st.emojis, r.me()), r));
        on(s, st, "auth/user/collect/removeBrow", r -> {
            String me = r.me().userAccid;
            List<String> ids = Arrays.asList(r.need("browIds", "请选择表情").split(","));
            st.emojis.removeIf(e -> own(e, me) && ids.contains(e.get("id").getAsString()));
            return null;
        });
        service(s, st);
        on(s, st, "api/fans/saveHistory", r -> {
            JsonObject h = new JsonObject();
            h.addProperty("sender", r.me().userAccid);
            h.addProperty("type", r.p("type"));
            h.addProperty("receiverId", r.need("receiverId", "会话不存在"));
            h.addProperty("message", r.p("message"));
            st.history.add(h);
            return null;
        });
    }

    private static void service(StubServer s, State st) {
        on(s, st, "auth/user/fans/isEnableCardSearch", r -> {
            r.me();
            Db.User u = s.db.byAccid(r.need("userAccid", "用户不存在"));
            if (u == null) throw new Fail("用户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("userAccid", u.userAccid);
            o.addProperty("isEnableCardSearch", u.isEnableCardSearch);
            o.addProperty("syNumber", u.syNumber);
            return o;
        });
        on(s, st, "auth/user/app/assistantAutoReply", r -> {
            Db.User me = r.me();
            r.need("keyword", "请输入问题");
            if (!st.waiting.contains(me.userAccid)) st.waiting.add(me.userAccid);
            int ahead = st.waiting.indexOf(me.userAccid);
            NimStore.get().deliver(s.customerService().userAccid, me.userAccid, SessionTypeEnum.P2P, "已收到您的问题，前面还有" + ahead + "人排队", null);
            return null;
        });
    }

    private static boolean own(JsonObject o, String accid) {
        return accid.equals(o.get("collectorId").getAsString());
    }

    private static List<JsonObject> mine(List<JsonObject> all, Db.User me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all) if (own(o, me.userAccid)) l.add(o);
        return l;
    }

    private static List<JsonObject> page(List<JsonObject> l, StubServer.Req r) {
        int no = Math.max(1, parse(r.p("pageNo"), 1)), size = Math.max(1, parse(r.p("pageSize"), 20));
        int from = Math.min(l.size(), (no - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private static void on(StubServer s, State st, String path, StubServer.Handler h) {
        s.on(path, r -> {
            synchronized (st) {
                return h.handle(r);
            }
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
