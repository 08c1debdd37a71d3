/* Part of the backend stand-in (stubs/server): moments. Posts with text, image keys or a video and
 * its cover, in the friends' feed and albums of their author and of friends whose moments permissions
 * (Friends.Rel) allow it; the hot list shows every post, which any user opens, likes and comments;
 * likes, comments and replies, the notices these leave for the author, per-user wall
 * image, and short-lived credentials for the OSS client, whose endpoint is this server by host name
 * (the SDK wants a Host setting for an IP) and whose objects go to the file store (PUT /oss/<key>). */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import stubserver.StubServer.Fail;

/**
 * Keeps posts, comments and notices in one State area of the Db and serves them through handlers
 * that on() wraps in a lock on that State, so each request reads and changes the lists and the
 * shared id counter, which numbers posts and comments alike, one at a time; the OSS token handlers
 * are registered with s.on directly and take no such lock. New posts and notices go to the head of
 * their lists, so feeds and notice pages come newest first, and page() filters the posts before
 * rows() cuts one page of them. row() turns a post into the map the app reads, nesting each reply
 * under its top-level comment, and commentToComment points a reply to a reply at that same
 * top-level comment, so threads stay two levels deep.
 */
class Moments {
    static class Post {
        long id;
        String user, content, cover, video, time;
        List<String> images = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
    }

    static class Comment {
        long id, topicId, parentId;
        String user, byUser, content, time;
    }

    static class Notice {
        String from, message, time;
        int type; // 0 like, 1 comment, 2 reply
        long topicId;
        boolean read;
    }

    static class State {
        final List<Post> posts = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final Map<String, List<Notice>> notices = new LinkedHashMap<>();
        long ids = 1;
    }

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        // The album's default cover, where the app asks for it (its ossUrl + "/upload/moren.png").
        s.files.put("/oss//upload/moren.png", Shop.solidPng(0xB0B0B0));
        Friends.State fr = db.area(Friends.State.class);
        on(s, st, "auth/user/topic/publishTopic", r -> {
            Post p = new Post();
            p.user = r.me().userAccid;
            p.content = r.p("content");
            p.cover = key(s, r.p("screenShotsUrl"));
            p.video = key(s, r.p("videoUrl"));
            if (r.p("imagesUrl") != null) {
                for (String k : r.p("imagesUrl").split(",")) p.images.add(key(s, k));
            }
            if (p.content == null && p.images.isEmpty() && p.video == null) throw new Fail("请输入所要发布的内容");
            if (p.images.size() > 9) throw new Fail("上传的图片不得超过9张");
            p.id = st.ids++;
            p.time = now();
            st.posts.add(0, p);
            return p.id;
        });
        on(s, st, "auth/user/topic/getTopicByPage", r -> {
            Db.User me = r.me();
            return page(r, "pageNo", st, db, fr, me, p -> visible(fr, me.userAccid, p.user));
        });
        on(s, st, "auth/user/topic/getMyTopicByPage", r -> {
            Db.User me = r.me();
            return page(r, "pageNo", st, db, fr, me, p -> p.user.equals(me.userAccid));
        });
        on(s, st, "auth/user/topic/getFansTopicByPage", r -> {
            Db.User me = r.me();
            String u = r.need("userAccid", "用户不存在");
            return page(r, "pageNo", st, db, fr, me, p -> p.user.equals(u) && visible(fr, me.userAccid, u));
        });
        on(s, st, "api/topic/hotList", r -> {
            Db.User me = r.me();
            List<Post> all = new ArrayList<>(st.posts);
            all.sort(Comparator.comparingInt((Post p) -> -p.likes.size()));
            int size = num(r.p("pageSize"), 10);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", rows(all, num(r.p("pageNumber"), 1), size, st, db, fr, me));
            m.put("totalPage", (all.size() + size - 1) / size);
            return m;
        });
        on(s, st, "auth/user/topic/detail", r -> {
            Db.User me = r.me();
            Post p = post(st, r);
            Map<String, Object> m = row(p, st, db, fr, me);
            m.put("topicId", p.id);
            Db.User u = db.byAccid(p.user);
            m.put("publishTopicAccid", u.userAccid);
            m.put("publishTopicNick", u.nick);
            m.put("publishTopicAvatar", u.avatar);
            return m;
        });
        on(s, st, "auth/user/topic/deleteTopic", r -> {
            Db.User me = r.me();
            Post p = post(st, r);
            if (!p.user.equals(me.userAccid)) throw new Fail("只能删除自己的动态");
            st.posts.remove(p);
            st.comments.removeIf(c -> c.topicId == p.id);
            return null;
        });
        on(s, st, "auth/user/topic/toggleTopicLikeStatus", r -> {
            Db.User me = r.me();
            Post p = post(st, r);
            boolean like = p.likes.add(me.userAccid);
            if (like) notice(st, p.user, me, 0, "", p.id);
            else p.likes.remove(me.userAccid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isLike", like);
            return m;
        });
        on(s, st, "auth/user/topic/commentToTopic", r -> {
            Db.User me = r.me();
            Post p = post(st, r);
            return comment(st, p, me, 0, p.user, r.need("content", "请输入评论内容"), 1);
        });
        on(s, st, "auth/user/topic/commentToComment", r -> {
            Db.User me = r.me();
            Post p = post(st, r);
            Comment to = find(st, r.need("commentId", "评论不存在"));
            if (to.topicId != p.id) throw new Fail("评论不存在");
            return comment(st, p, me, to.parentId == 0 ? to.id : to.parentId, to.user, r.need("content", "请输入评论内容"), 2);
        });
        on(s, st, "auth/user/topic/deleteComment", r -> {
            Db.User me = r.me();
            Comment c = find(st, r.need("commentId", "评论不存在"));
            Post p = st.posts.stream().filter(x -> x.id == c.topicId).findFirst().orElse(null);
            if (!c.user.equals(me.userAccid) && (p == null || !p.user.equals(me.userAccid))) throw new Fail("无权删除该评论");
            st.comments.removeIf(x -> x == c || x.parentId == c.id);
            return null;
        });
        on(s, st, "auth/user/topic/getUnreadNum", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("num", notices(st, r.me()).stream().filter(n -> !n.read).count());
            return m;
        });
        on(s, st, "auth/user/topic/getMyNoticeByPage", r -> {
            Db.User me = r.me();
            List<Notice> all = notices(st, me);
            int size = num(r.p("pageSize"), 10), from = (num(r.p("pageNo"), 1) - 1) * size;
            List<Object> l = new ArrayList<>();
            for (int i = Math.max(from, 0); i < Math.min(all.size(), from + size); i++) {
                Notice n = all.get(i);
                n.read = true;
                Db.User u = db.byAccid(n.from);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userAccid", u.userAccid);
                m.put("nick", u.nick);
                m.put("remark", fr.of(fr.remarks, me.userAccid).get(u.userAccid));
                m.put("avatar", u.avatar);
                m.put("sex", u.sex);
                m.put("type", n.type);
                m.put("message", n.message);
                m.put("createTime", n.time);
                m.put("topicId", n.topicId);
                focus(m, fr, me.userAccid, u.userAccid);
                l.add(m);
            }
            return l;
        });
        on(s, st, "auth/user/topic/clearMyNotice", r -> {
            notices(st, r.me()).clear();
            return null;
        });
        on(s, st, "auth/user/topic/getFansTopicWallImage", r -> {
            Db.User u = db.byAccid(r.need("userAccid", "用户不存在"));
            if (u == null) throw new Fail("用户不存在");
            return u.topicWall == null ? "" : u.topicWall;
        });
        for (String kind : new String[]{"Video", "Audio"}) {
            s.on("auth/plugin/oss/get" + kind + "OssToken", r -> {
                r.me();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accessKeyId", "STS." + UUID.randomUUID());
                m.put("accessKeySecret", UUID.randomUUID().toString());
                m.put("securityToken", UUID.randomUUID().toString());
                m.put("endpoint", host(s));
                m.put("bucket", "oss");
                m.put("objectName", "oss/" + kind.toLowerCase() + "/");
                return m;
            });
        }
    }

    private static void on(StubServer s, State st, String path, StubServer.Handler h) {
        s.on(path, r -> {
            synchronized (st) {
                return h.handle(r);
            }
        });
    }

    /** Author's own posts, or a friend's when he shows them to me and I have not hidden his. */
    static boolean visible(Friends.State fr, String me, String author) {
        if (me.equals(author)) return true;
        Friends.Rel mine = fr.of(fr.friends, me).get(author), his = fr.of(fr.friends, author).get(me);
        return mine != null && his != null && mine.isViewFansDynamic && his.isFansViewSelfDynamic;
    }

    private static String host(StubServer s) {
        String u = s.url();
        return "localhost" + u.substring(u.lastIndexOf(':'), u.length() - 1);
    }

    /** A file key relative to the app's ossUrl; the app names an OSS upload https://bucket.endpoint/key. */
    private static String key(StubServer s, String url) {
        if (url == null) return null;
        for (String pre : new String[]{"https://oss." + host(s) + "/oss/", s.url() + "oss/"}) {
            if (url.startsWith(pre)) return url.substring(pre.length());
        }
        return url;
    }

    /** A post by id: the hot list shows every post to every user, who opens it from there. */
    private static Post post(State st, StubServer.Req r) {
        long id = Long.parseLong(r.need("topicId", "动态不存在"));
        for (Post p : st.posts) {
            if (p.id == id) return p;
        }
        throw new Fail("该动态已删除");
    }

    private static Comment find(State st, String id) {
        for (Comment c : st.comments) {
            if (String.valueOf(c.id).equals(id)) return c;
        }
        throw new Fail("评论不存在");
    }

    private static Object comment(State st, Post p, Db.User me, long parent, String to, String text, int type) {
        Comment c = new Comment();
        c.id = st.ids++;
        c.topicId = p.id;
        c.parentId = parent;
        c.user = me.userAccid;
        c.byUser = to;
        c.content = text;
        c.time = now();
        st.comments.add(c);
        notice(st, to, me, type, text, p.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("topicId", p.id);
        m.put("parentId", parent);
        m.put("content", text);
        m.put("createTime", c.time);
        return m;
    }

    private static void notice(State st, String to, Db.User from, int type, String text, long topicId) {
        if (to.equals(from.userAccid)) return;
        Notice n = new Notice();
        n.from = from.userAccid;
        n.type = type;
        n.message = text;
        n.topicId = topicId;
        n.time = now();
        st.notices.computeIfAbsent(to, k -> new ArrayList<>()).add(0, n);
    }

    private static List<Notice> notices(State st, Db.User me) {
        return st.notices.computeIfAbsent(me.userAccid, k -> new ArrayList<>());
    }

    private static List<Object> page(StubServer.Req r, String pageKey, State st, Db db, Friends.State fr, Db.User me, Predicate<Post> which) {
        List<Post> l = new ArrayList<>();
        for (Post p : st.posts) {
            if (which.test(p)) l.add(p);
        }
        return rows(l, num(r.p(pageKey), 1), num(r.p("pageSize"), 10), st, db, fr, me);
    }

    private static List<Object> rows(List<Post> l, int page, int size, State st, Db db, Friends.State fr, Db.User me) {
        List<Object> out = new ArrayList<>();
        for (int i = Math.max(page - 1, 0) * size; i < Math.min(l.size(), page * size); i++) out.add(row(l.get(i), st, db, fr, me));
        return out;
    }

    private static Map<String, Object> row(Post p, State st, Db db, Friends.State fr, Db.User me) {
        Db.User u = db.byAccid(p.user);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("userAccid", u.userAccid);
        m.put("nick", u.nick);
        m.put("avatar", u.avatar == null ? "" : u.avatar);
        m.put("content", p.content);
        m.put("image", p.cover != null || p.images.isEmpty() ? p.cover : p.images.get(0));
        m.put("video", p.video);
        m.put("imagesList", p.images);
        m.put("createTime", p.time);
        List<Object> zans = new ArrayList<>();
        for (String a : p.likes) {
            Map<String, Object> z = new LinkedHashMap<>();
            z.put("accid", a);
            zans.add(z);
        }
        m.put("zans", zans);
        m.put("likeNum", zans.size());
        m.put("isZan", p.likes.contains(me.userAccid));
        List<Map<String, Object>> top = new ArrayList<>();
        Map<Long, List<Object>> replies = new LinkedHashMap<>();
        int n = 0;
        for (Comment c : st.comments) {
            if (c.topicId != p.id || !(visible(fr, me.userAccid, c.user) || p.user.equals(me.userAccid))) continue;
            n++;
            Db.User cu = db.byAccid(c.user), to = db.byAccid(c.byUser);
            Map<String, Object> cm = new LinkedHashMap<>();
            cm.put("id", c.id);
            cm.put("topicId", c.topicId);
            cm.put("parentId", c.parentId);
            cm.put("userAccid", cu.userAccid);
            cm.put("nick", cu.nick);
            cm.put("avatar", cu.avatar);
            cm.put("syNumber", cu.syNumber);
            cm.put("byUserId", to.userAccid);
            cm.put("byUserNick", to.nick);
            cm.put("content", c.content);
            cm.put("createTime", c.time);
            List<Object> sub = new ArrayList<>();
            cm.put("secondLevelCommentList", sub);
            if (c.parentId == 0) {
                top.add(cm);
                replies.put(c.id, sub);
            } else if (replies.containsKey(c.parentId)) {
                replies.get(c.parentId).add(cm);
            }
        }
        m.put("comment", top);
        m.put("commentNum", n);
        focus(m, fr, me.userAccid, u.userAccid);
        return m;
    }

    private static void focus(Map<String, Object> m, Friends.State fr, String me, String other) {
        boolean f = fr.of(fr.follows, me).containsKey(other);
        m.put("isFocus", f);
        m.put("ismutual", f && fr.of(fr.follows, other).containsKey(me));
    }

    private static int num(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
