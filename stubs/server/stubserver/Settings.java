/* Part of the backend stand-in (stubs/server): profile and settings (profile fields, privacy and
 * sound switches, uploads, phone binding, account number, login devices, QR short codes, pages,
 * version, suggestions and reports). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

class Settings {
    /** This area's state. */
    static class State {
        final Map<String, Map<String, Map<String, Object>>> devices = new ConcurrentHashMap<>();
        final Map<String, String> tokenDevice = new ConcurrentHashMap<>();
        final Map<String, String> walletMobile = new ConcurrentHashMap<>();
        final List<Map<String, String>> suggestions = new CopyOnWriteArrayList<>();
        final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
        final Map<String, String> regions = new HashMap<>();
        final Map<String, List<Map<String, Object>>> invites = new ConcurrentHashMap<>();
    }

    static final double[] INVITE_REWARDS = {0, 1, 5};

    /** A user registered from the inviter's share link (inviteCode: the inviter's accid). */
    static void invited(Db db, String inviteCode, Db.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("registerId", Integer.parseInt(db.nextId()));
        m.put("userAccid", u.userAccid);
        m.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("isReceiveRed", 0);
        m.put("isReceiveCard", 0);
        db.area(State.class).invites.computeIfAbsent(inviteCode, k -> new CopyOnWriteArrayList<>()).add(m);
    }

    static final String NEWEST_VERSION = "1.0.0";
    static final String[][] PAGES = {
            {"2", "关于我们", "<p>一款即时通讯与社交应用。</p>"},
            {"5", "充值说明", "<p>充值金额实时到账。</p>"},
            {"6", "钱包说明", "<p>钱包明细记录每一笔收支。</p>"},
            {"8", "用户协议", "<p>使用本应用即表示同意本协议。</p>"},
            {"gywm", "关于我们", "<p>一款即时通讯与社交应用。</p>"},
            {"zcxy", "注册协议", "<p>注册即表示同意本协议。</p>"},
            {"hyy", "好友云协议", "<p>好友云服务协议。</p>"}};

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        loadRegions(st.regions);
        String[] notice = {"1", "系统公告", "<p>欢迎使用。</p>"};

        s.on("auth/user/updateUserInfo", r -> {
            Db.User u = r.me();
            String nick = r.p("nick");
            if (nick != null) {
                if (nick.trim().isEmpty() || nick.length() > 15) throw new Fail("昵称长度为1-15个字符");
                u.nick = nick;
            }
            if (r.p("sex") != null) u.sex = "1".equals(r.p("sex")) ? 1 : 0;
            if (r.p("birth") != null) {
                if (!r.p("birth").matches("\\d{4}-\\d{2}-\\d{2}") || r.p("birth").compareTo(today()) > 0) throw new Fail("生日格式错误");
                u.birth = r.p("birth");
            }
            if (r.p("avatarUrl") != null) u.avatar = r.p("avatarUrl");
            if (r.p("provinceId") != null) {
                String p = st.regions.get(r.p("provinceId")), c = st.regions.get(r.p("cityId")), a = st.regions.get(r.p("areaId"));
                if (p == null || c == null || a == null) throw new Fail("地区不存在");
                u.provinceName = p;
                u.cityName = c;
                u.areaName = a;
            }
            if (r.p("realName") != null) u.realName = r.p("realName");
            if (r.p("idcard") != null) u.idcard = r.p("idcard");
            if (r.p("isIdentify") != null) {
                Accounts.checkCode(db, u.mobile, r.p("code"));
                u.isIdentify = Boolean.parseBoolean(r.p("isIdentify"));
            }
            if (r.p("isEnableSyNumberSearch") != null) u.isEnableSyNumberSearch = flag(r, "isEnableSyNumberSearch");
            if (r.p("isEnableMobileSearch") != null) u.isEnableMobileSearch = flag(r, "isEnableMobileSearch");
            if (r.p("isEnableCardSearch") != null) u.isEnableCardSearch = flag(r, "isEnableCardSearch");
            if (r.p("isEnableQrcodeSearch") != null) u.isEnableQrcodeSearch = flag(r, "isEnableQrcodeSearch");
            if (r.p("isEnableEncryption") != null) u.isEnableEncryption = flag(r, "isEnableEncryption");
            if (r.p("isEnableSound") != null) u.isEnableSound = flag(r, "isEnableSound");
            if (r.p("isEnableShock") != null) u.isEnableShock = flag(r, "isEnableShock");
            if (r.p("isEnableRedSound") != null) u.isEnableRedSound = flag(r, "isEnableRedSound");
            if (r.p("isEnableAllowWithdrawalPopWindow") != null)
                u.isEnableAllowWithdrawalPopWindow = flag(r, "isEnableAllowWithdrawalPopWindow");
            return null;
        });
        // Uploads: the files go to the store under oss/, the reply names them relative to ossUrl.
        s.on("auth/plugin/oss/uploadSingleImage", r -> store(s, r, "file"));
        s.on("auth/plugin/oss/uploadImage", r -> {
            List<String> names = new ArrayList<>();
            for (int i = 1; r.files.containsKey("files_" + i); i++) names.add(store(s, r, "files_" + i));
            if (names.isEmpty()) throw new Fail("请选择图片");
            return names;
        });
        s.on("auth/u5pay/wallet/updateWallet", r -> {
            Db.User u = r.me();
            st.walletMobile.put(u.userAccid, mobile(r.need("mobile", "请输入手机号")));
            return null;
        });
        s.on("api/account/updateMobile", r -> {
            Db.User u = r.me();
            String m = mobile(r.need("mobile", "请输入手机号"));
            Db.User other = db.byMobileOrNumber(m);
            if (other != null && other != u) throw new Fail("该手机号已被绑定");
            Accounts.checkCode(db, m, r.p("code"));
            u.mobile = m;
            return null;
        });
        s.on("auth/user/setUserSyNumber", r -> {
            Db.User u = r.me();
            String no = r.need("syNumber", "请输入账号");
            if (!no.matches("[A-Za-z][A-Za-z0-9_]{5,19}")) throw new Fail("账号格式错误，请重新设置");
            Db.User other = db.byMobileOrNumber(no);
            if (other != null && other != u) throw new Fail("该账号已被使用");
            u.syNumber = no;
            return null;
        });
        s.on("auth/user/topic/updateTopicWallImage", r -> {
            r.me().topicWall = r.need("imageUrl", "请选择图片");
            return r.p("imageUrl");
        });

        // Login devices: each login records its device; deleting one ends that device's sessions.
        StubServer.Handler login = s.routes.get("noauth/user/login/login");
        if (login != null) {
            s.on("noauth/user/login/login", r -> {
                Object reply = login.handle(r);
                Db.User u = db.byMobileOrNumber(r.p("mobileOrSyNumber"));
                String id = r.p("phoneUuid") != null ? r.p("phoneUuid") : r.p("deviceModel") + "/" + r.p("platformString");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("phoneUuid", id);
                d.put("platformString", r.p("platformString"));
                d.put("deviceModel", r.p("deviceModel"));
                d.put("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                st.devices.computeIfAbsent(u.userAccid, k -> new ConcurrentHashMap<>()).put(id, d);
                st.tokenDevice.put(String.valueOf(((Map<?, ?>) reply).get("myToken")), u.userAccid + "|" + id);
                return reply;
            });
        }
        s.on("auth/user/getLoginEquipmentListByPage", r ->
                new ArrayList<>(st.devices.getOrDefault(r.me().userAccid, new HashMap<>()).values()));
        s.on("auth/user/deleteLoginEquipment", r -> {
            Db.User u = r.me();
            String id = r.need("loginEquipmentId", "请选择设备");
            if ((u.userAccid + "|" + id).equals(st.tokenDevice.get(r.token))) throw new Fail("不能删除当前登录设备");
            Map<String, Map<String, Object>> mine = st.devices.get(u.userAccid);
            if (mine == null || mine.remove(id) == null) throw new Fail("设备不存在");
            st.tokenDevice.entrySet().removeIf(e -> {
                boolean hit = e.getValue().equals(u.userAccid + "|" + id);
                if (hit) db.byToken.remove(e.getKey());
                return hit;
            });
            return null;
        });

        // QR short codes: the type's letter followed by the business id; the share link carries it as SD=.
        s.on("auth/user/shortCode/generateCode", r -> {
            r.me();
            String[] letters = {"", "A", "B", "C", "D", "F"};
            int type = Integer.parseInt(r.need("type", "类型错误"));
            if (type < 1 || type >= letters.length) throw new Fail("类型错误");
            return letters[type] + r.need("businessId", "参数错误");
        });
        s.on("noauth/user/common/getShareH5Url", r -> s.url() + "share/index.html?SD=" + r.need("SD", "参数错误"));

        // Pages and notices.
        s.on("api/configure/get", r -> page(r.need("name", "参数错误")));
        s.on("noauth/user/common/getAppInfo", r -> page(r.need("id", "参数错误")));
        s.on("auth/user/notice/getContent", r -> {
            if (!notice[0].equals(r.p("noticeId"))) throw new Fail("公告不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", notice[0]);
            m.put("title", notice[1]);
            m.put("content", notice[2]);
            return m;
        });
        s.files.put("/service/index.html", "<html><body>在线客服</body></html>".getBytes(StandardCharsets.UTF_8));
        s.on("auth/user/getCustomerServiceUrl", r -> {
            r.me();
            return s.url() + "service/index.html";
        });
        s.on("auth/user/app/getNewestVersion", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("version", NEWEST_VERSION);
            m.put("url", s.url() + "app/latest.apk");
            m.put("force", false);
            return m;
        });

        // Invite rewards: one red packet per invited user, one more once that user is verified (identityAuthentication 3).
        s.on("api/reward/bindCard/inviteInfo", r -> {
            Db.User u = r.me();
            double sum = 0;
            List<Map<String, Object>> l = st.invites.getOrDefault(u.userAccid, new ArrayList<>());
            for (Map<String, Object> m : l) sum += (int) m.get("isReceiveRed") * INVITE_REWARDS[1] + (int) m.get("isReceiveCard") * INVITE_REWARDS[2];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("inviteCode", u.userAccid);
            m.put("sumMoney", String.valueOf(sum));
            m.put("inviteNum", String.valueOf(l.size()));
            return m;
        });
        s.on("api/reward/bindCard/queryInviteList", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : st.invites.getOrDefault(r.me().userAccid, new ArrayList<>())) {
                Db.User f = db.byAccid((String) m.get("userAccid"));
                Map<String, Object> row = new LinkedHashMap<>(m);
                row.put("nick", f.nick);
                row.put("avatar", f.avatar);
                row.put("identityAuthentication", f.identityAuthentication);
                l.add(row);
            }
            int size = Math.max(1, Integer.parseInt(r.p("pageSize") == null ? "10" : r.p("pageSize"))), no = Math.max(1, Integer.parseInt(r.p("pageNumber") == null ? "1" : r.p("pageNumber")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", l.subList(Math.min(l.size(), (no - 1) * size), Math.min(l.size(), no * size)));
            m.put("totalPage", (l.size() + size - 1) / size);
            return m;
        });
        s.on("api/reward/bindCard/receiveReward", r -> {
            Db.User u = r.me();
            int type = Integer.parseInt(r.need("type", "类型错误"));
            if (type != 1 && type != 2) throw new Fail("类型错误");
            String key = type == 1 ? "isReceiveRed" : "isReceiveCard";
            for (Map<String, Object> m : st.invites.getOrDefault(u.userAccid, new ArrayList<>())) {
                if (!String.valueOf(m.get("registerId")).equals(r.p("registerId"))) continue;
                synchronized (m) {
                    if ((int) m.get(key) == 1) throw new Fail("奖励已领取");
                    if (type == 2 && db.byAccid((String) m.get("userAccid")).identityAuthentication != 3) throw new Fail("对方未实名验证，无法领取！");
                    m.put(key, 1);
                }
                java.math.BigDecimal v = java.math.BigDecimal.valueOf(INVITE_REWARDS[type]);
                Wallet.Bill b = Wallet.credit(db, u, v, 7, "邀请奖励");
                b.redOrderNo = b.tradeNo;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("value", v.toPlainString());
                return out;
            }
            throw new Fail("邀请记录不存在");
        });
        // The scanned user code ("D" and the user's accid, as generateCode gives it) opens that user's card.
        s.on("auth/user/fans/getFansUserInfoByCode", r -> {
            String c = r.need("code", "二维码已失效");
            if (!c.startsWith("D") || db.byAccid(c.substring(1)) == null) throw new Fail("二维码已失效");
            r.params.put("userAccid", c.substring(1));
            return s.routes.get("auth/user/fans/getFansUserInfoByAccid").handle(r);
        });

        // Suggestions and reports are kept for the operators.
        s.on("auth/user/app/submitSuggest", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("userAccid", r.me().userAccid);
            String content = r.need("content", "请输入反馈内容");
            if (content.length() > 1000) throw new Fail("反馈内容不能超过1000字");
            m.put("content", content);
            m.put("contact", r.p("contact"));
            m.put("images", r.p("images"));
            st.suggestions.add(m);
            return null;
        });
        s.on("auth/user/submitReport", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("userAccid", r.me().userAccid);
            m.put("businessNimId", r.need("businessNimId", "请选择举报对象"));
            m.put("reason", r.need("reason", "请选择举报原因"));
            m.put("type", r.p("type"));
            m.put("content", r.p("content"));
            m.put("contact", r.p("contact"));
            m.put("images", r.p("images"));
            st.reports.add(m);
            return null;
        });
    }

    static boolean flag(Req r, String name) {
        return Boolean.parseBoolean(r.p(name));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return m;
    }

    static String store(StubServer s, Req r, String part) {
        byte[] data = r.files.get(part);
        if (data == null || data.length == 0) throw new Fail("请选择图片");
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        s.files.put("/oss/" + name, data);
        return name;
    }

    static Map<String, Object> page(String key) {
        for (String[] p : PAGES) {
            if (p[0].equals(key)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p[0]);
                m.put("name", p[1]);
                m.put("content", p[2]);
                return m;
            }
        }
        throw new Fail("内容不存在");
    }

    /** Region ids and names, from the app's own region file (src/main/assets/address.json). */
    static void loadRegions(Map<String, String> out) {
        try {
            byte[] b = Files.readAllBytes(Paths.get(System.getProperty("shenyou.region.file", "src/main/assets/address.json")));
            walk(new JsonParser().parse(new String(b, StandardCharsets.UTF_8)).getAsJsonArray(), out);
        } catch (Exception e) {
            System.out.println("[stub server] no region file: " + e);
        }
    }

    static void walk(JsonArray a, Map<String, String> out) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            out.put(o.get("id").getAsString(), o.get("name").getAsString());
            if (o.has("data")) walk(o.getAsJsonArray("data"), out);
        }
    }
}
