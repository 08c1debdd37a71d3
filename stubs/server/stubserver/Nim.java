/* Part of the backend stand-in (stubs/server): hands the accounts, users, friends and teams that this
 * server makes to the IM SDK stand-in (com.netease.nimlib.sdk.NimStore), which runs in the same
 * process, so that the IM reports what the server holds. */
package stubserver;

import com.netease.nimlib.sdk.NimStore;

public class Nim {

    static void register(StubServer s) {
        NimStore.get().resetCloud();
    }

    /** The user's IM account, token and profile. */
    public static void user(Db.User u) {
        NimStore.get().putAccount(u.userAccid, u.imToken);
        NimStore.get().putUser(u.userAccid, u.nick, u.avatar, u.sex == 0 ? 1 : 2, null);
    }
}
