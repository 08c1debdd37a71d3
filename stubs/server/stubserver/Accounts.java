/* Part of the backend stand-in (stubs/server): accounts, SMS codes, login and the user's profile. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/**
 * Sends no text message: each SMS code, six random digits padded with zeros, is only printed to
 * standard output for the mobile it was asked for.
 */
class Accounts {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        Db db = s.db;
        s.on("noauth/user/login/getSmsCode", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db.smsCodes.put(mobile, code);
            System.out.println("[stub server] SMS code for " + mobile + ": " + code);
            return null;
        });
        s.on("noauth/user/login/phoneRegister", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            checkCode(db, mobile, r.p("code"));
            if (db.byMobileOrNumber(mobile) != null) {
                throw new Fail("该手机号已注册");
            }
            String inviter = r.p("inviteCode");
            if (inviter != null && db.byAccid(inviter) == null) throw new Fail("邀请码无效");
            Db.User u = db.newUser(mobile, r.need("password", "请输入密码"), r.p("nick"));
            if (inviter != null) Settings.invited(db, inviter, u);
            return null;
        });
        s.on("noauth/user/login/login", r -> {
            Db.User u = db.byMobileOrNumber(r.need("mobileOrSyNumber", "请输入账号"));
            if (u == null || !u.password.equals(r.p("password"))) {
                throw new Fail("账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            db.byToken.put(token, u);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accid", u.userAccid);
            m.put("token", u.imToken);
            m.put("myToken", token);
            m.put("customerServiceId", s.customerService().userAccid);
            m.put("walletId", u.walletId);
            m.put("ossUrl", s.url() + "oss/");
            return m;
        });
        s.on("noauth/user/login/forgotPassword", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            checkCode(db, mobile, r.p("code"));
            Db.User u = db.byMobileOrNumber(mobile);
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            u.password = r.need("password", "请输入密码");
            return null;
        });
        s.on("api/account/updatePwd", r -> {
            Db.User u = r.me();
            if (!u.password.equals(r.p("oldPwd"))) {
                throw new Fail("原密码错误");
            }
            u.password = r.need("newPwd", "请输入新密码");
            return null;
        });
        s.on("auth/user/logout", r -> {
            r.me();
            db.byToken.remove(r.token);
            return null;
        });
        s.on("auth/user/getUserInfo", r -> {
            Map<String, Object> m = StubServer.GSON.fromJson(StubServer.GSON.toJson(r.me()), Map.class);
            m.put("ossUrl", s.url() + "oss/");
            m.put("customerServiceId", s.customerService().userAccid);
            return m;
        });
    }

    /** The SMS code last sent to the mobile must be given; it is used up once it matches. */
    static void checkCode(Db db, String mobile, String code) {
        if (code == null || !code.equals(db.smsCodes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        db.smsCodes.remove(mobile);
    }
}
