/* Part of the backend stand-in (stubs/server): its in-memory state. */
package stubserver;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class Db {
    public final List<User> users = new CopyOnWriteArrayList<>();
    public final Map<String, User> byToken = new ConcurrentHashMap<>();
    /** The SMS code last sent to each mobile. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The state object of one area (friends, groups, red packets...), made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        return (T) areas.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public User byMobileOrNumber(String key) {
        for (User u : users) {
            if (key != null && (key.equals(u.mobile) || key.equals(u.syNumber))) {
                return u;
            }
        }
        return null;
    }

    public User byAccid(String accid) {
        for (User u : users) {
            if (u.userAccid.equals(accid)) {
                return u;
            }
        }
        return null;
    }

    public User newUser(String mobile, String password, String nick) {
        User u = new User();
        u.userAccid = nextId();
        u.syNumber = "sy" + u.userAccid;
        u.mobile = mobile;
        u.password = password;
        u.nick = nick;
        u.imToken = UUID.randomUUID().toString();
        u.walletId = "w" + u.userAccid;
        users.add(u);
        Nim.user(u);
        return u;
    }

    /** A user, with the fields of the app's MineInfoBean that the server sends back. */
    public static class User {
        public String userAccid;
        public String syNumber;
        public String mobile;
        public transient String password;
        public transient String payPassword;
        public transient String imToken;
        /** The wallet SDK's wallet; null while the user has none (login sends none, createWallet opens one). */
        public transient String walletId;
        public transient BigDecimal balance = BigDecimal.ZERO;
        public String nick;
        /** Empty when none, as the app reads it (a string). */
        public String avatar = "";
        public int sex;
        public String birth;
        public String provinceName;
        public String cityName;
        public String areaName;
        public String realName;
        public String idcard;
        public int identityAuthentication;
        public int state;
        public boolean isEnableSyNumberSearch = true;
        public boolean isEnableMobileSearch = true;
        public boolean isEnableQrcodeSearch = true;
        public boolean isEnableCardSearch = true;
        public boolean isEnableSound = true;
        public boolean isEnableShock = true;
        public boolean isEnableRedSound = true;
        public boolean isEnableEncryption;
        public boolean isIdentify;
        public boolean isEnableAllowWithdrawalPopWindow = true;
        public String topicWall;
    }
}
