/* Stand-in for the NetEase IM SDK's client and cloud: one in-memory model behind every service of
 * NIMClient.getService. The app's server side feeds it accounts, users, friends, blacklists, teams
 * and members through the public put/remove/deliver methods; the services read and change it and
 * fire the registered observers (stubs/) */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Unlike the SDK, whose services talk to a server and keep each device's history in a local
 * database, this single object plays every service and the server together. All accounts' users,
 * teams, friends and messages sit in memory in one process and are gone when that process ends.
 */
public final class NimStore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        SystemMessageObserver, TeamService, TeamServiceObserver, UserService, UserServiceObserve, FriendService,
        FriendServiceObserve, NosService, MixPushService {
    private static final NimStore I = new NimStore();

    private String me, chatting;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Tm> teams = new LinkedHashMap<>();
    private final Map<String, Map<String, Member>> members = new HashMap<>();
    private final Map<String, Map<String, Fr>> friends = new HashMap<>();
    private final Map<String, Set<String>> blacks = new HashMap<>(), silenced = new HashMap<>();
    private final Map<String, List<Msg>> msgs = new HashMap<>();
    private final Map<String, Map<String, Recent>> recents = new HashMap<>();
    private final Map<String, Map<String, StickTopSessionInfo>> tops = new HashMap<>();
    private final Map<String, List<Observer>> observers = new HashMap<>();
    private MsgAttachmentParser parser;
    private boolean push = true;
    private long lastTime;
    /**
     * Only stored: this store never posts a status bar notification for incoming messages, unlike
     * the SDK, which does so when its notifications are on; notifyOn is likewise just a flag that
     * nothing here acts on.
     */
    StatusBarNotificationConfig notifyConfig;
    boolean notifyOn = true;

    private NimStore() {
    }

    public static NimStore get() {
        return I;
    }

    public synchronized String getAccount() {
        return me;
    }

    // ---- feed from the app's server side ----

    /** Registers an IM account and the token the server gave out for it. */
    public synchronized void putAccount(String account, String token) {
        tokens.put(account, token);
    }

    public synchronized NimUserInfo putUser(String account, String name, String avatar, int gender, String extension) {
        User u = users.get(account);
        if (u == null) users.put(account, u = new User(account));
        u.name = name;
        u.avatar = avatar;
        u.gender = GenderEnum.genderOfValue(gender);
        u.extension = extension;
        fire("user", list(u));
        return u;
    }

    public synchronized void putFriend(String owner, String account, String alias, boolean friend) {
        Map<String, Fr> m = map(friends, owner);
        if (friend) m.put(account, new Fr(account, alias));
        else if (m.remove(account) == null) return;
        if (owner.equals(me)) fire("friend", friend
                ? new FriendChangedNotify(Collections.<Friend>singletonList(m.get(account)), new ArrayList<String>())
                : new FriendChangedNotify(new ArrayList<Friend>(), list(account)));
    }

    public synchronized void putBlack(String owner, String account, boolean black) {
        Set<String> s = set(blacks, owner);
        if (black ? !s.add(account) : !s.remove(account)) return;
        if (owner.equals(me)) fire("black", black ? new BlackListChangedNotify(list(account), new ArrayList<String>())
                : new BlackListChangedNotify(new ArrayList<String>(), list(account)));
    }

    public synchronized Team putTeam(String tid, String name, String icon, String creator, String announcement,
                                     String extServer, int verifyType) {
        Tm t = teams.get(tid);
        if (t == null) teams.put(tid, t = new Tm(tid));
        t.name = name;
        t.icon = icon;
        t.creator = creator;
        t.announcement = announcement;
        t.extServer = extServer;
        t.verifyType = VerifyTypeEnum.typeOfValue(verifyType);
        if (t.isMyTeam()) fire("teamUpd", list((Team) t));
        return t;
    }

    public synchronized TeamMember putMember(String tid, String account, int type, String teamNick, boolean mute,
                                             Map<String, Object> extension) {
        Map<String, Member> m = map(members, tid);
        Member b = m.get(account);
        if (b == null) m.put(account, b = new Member(tid, account));
        b.type = TeamMemberType.typeOfValue(type);
        b.nick = teamNick;
        b.mute = mute;
        b.extension = extension;
        memberChanged(tid, b);
        return b;
    }

    public synchronized void removeMember(String tid, String account) {
        Member b = map(members, tid).remove(account);
        if (b == null) return;
        b.inTeam = false;
        if (account.equals(me) && teams.containsKey(tid)) fire("teamRm", teams.get(tid));
        else if (teams.containsKey(tid) && teams.get(tid).isMyTeam()) fire("memRm", list((TeamMember) b));
    }

    public synchronized void removeTeam(String tid) {
        Tm t = teams.remove(tid);
        boolean mine = t != null && t.mine();
        members.remove(tid);
        if (mine) fire("teamRm", t);
    }

    /** A message that another account sends: a text, or a custom message when attachJson is given. */
    public synchronized IMMessage deliver(String from, String sessionId, SessionTypeEnum type, String text, String attachJson) {
        Msg m = new Msg(sessionId, type, attachJson == null ? MsgTypeEnum.text : MsgTypeEnum.custom, text,
                attachJson == null || parser == null ? null : parser.parse(attachJson));
        m.from = from;
        return send(m) == ResponseCode.RES_SUCCESS ? m : null;
    }

    public synchronized void postSystemMessage(String to, String from, String content, String attach) {
        if (to.equals(me)) fire("sys", new SystemMessage(from, to, content, attach, System.currentTimeMillis()));
    }

    /** Forgets everything (a fresh cloud and client). */
    public synchronized void reset() {
        resetCloud();
        resetClient();
    }

    /** A fresh cloud: no accounts, users, teams, friends or messages. */
    public synchronized void resetCloud() {
        for (Map<?, ?> m : new Map<?, ?>[]{tokens, users, teams, members, friends, blacks, silenced, msgs, recents, tops})
            m.clear();
    }

    /** A fresh client (a new app process): nobody signed in, no observers or parser. */
    public synchronized void resetClient() {
        me = chatting = null;
        observers.clear();
        parser = null;
        push = notifyOn = true;
        notifyConfig = null;
    }

    public static IMMessage newMessage(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        Msg m = new Msg(sessionId, type, msgType, content, attachment);
        synchronized (I) {
            m.from = I.me;
            m.time = I.now();
        }
        return m;
    }

    public static void setTime(IMMessage m, long time) {
        ((Msg) m).time = time;
    }

    // ---- auth ----

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Unlike the SDK's network login, this completes at once against the tokens fed through
        // putAccount, with no round trip; the returned future has already finished, so its
        // callback runs as soon as it is set.
        String t = info == null ? null : tokens.get(info.getAccount());
        if (t == null || !t.equals(info.getToken())) return Fut.of(ResponseCode.RES_EUIDPASS, null);
        me = info.getAccount();
        fire("online", StatusCode.LOGINED);
        return Fut.of(ResponseCode.RES_SUCCESS, info);
    }

    @Override
    public synchronized void logout() {
        me = chatting = null;
        fire("online", StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> o, boolean r) { observe("online", o, r); }

    // ---- users and friends ----

    @Override
    public synchronized NimUserInfo getUserInfo(String account) { return users.get(account); }

    @Override
    public synchronized List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> l = new ArrayList<>();
        for (String a : accounts) if (users.containsKey(a)) l.add(users.get(a));
        return l;
    }

    @Override
    public synchronized List<NimUserInfo> getAllUserInfo() { return new ArrayList<NimUserInfo>(users.values()); }

    /**
     * Unlike the SDK, nothing is fetched from a server: the result is only the users already
     * stored, and accounts never fed through putUser are left out rather than looked up.
     */
    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return Fut.of(ResponseCode.RES_SUCCESS, getUserInfoList(accounts));
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> o, boolean r) { observe("user", o, r); }

    @Override
    public synchronized boolean isMyFriend(String account) { return map(friends, me).containsKey(account); }

    @Override
    public synchronized List<String> getFriendAccounts() { return new ArrayList<>(map(friends, me).keySet()); }

    @Override
    public synchronized Friend getFriendByAccount(String account) { return map(friends, me).get(account); }

    @Override
    public synchronized InvocationFuture<Void> deleteFriend(String account) {
        if (!isMyFriend(account)) return Fut.of(ResponseCode.RES_ENONEXIST, null);
        map(friends, account).remove(me);
        putFriend(me, account, null, false);
        return Fut.of(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String account) {
        putBlack(me, account, true);
        return Fut.of(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String account) {
        putBlack(me, account, false);
        return Fut.of(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public synchronized boolean isInBlackList(String account) { return set(blacks, me).contains(account); }

    @Override
    public synchronized List<String> getBlackList() { return new ArrayList<>(set(blacks, me)); }

    @Override
    public synchronized boolean isNeedMessageNotify(String account) { return !set(silenced, me).contains(account); }

    @Override
    public synchronized InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) set(silenced, me).remove(account);
        else set(silenced, me).add(account);
        return Fut.of(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public void observeFriendChangedNotify(Observer<FriendChangedNotify> o, boolean r) { observe("friend", o, r); }

    @Override
    public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> o, boolean r) { observe("black", o, r); }

    // ---- teams ----

    @Override
    public InvocationFuture<List<Team>> queryTeamList() { return Fut.of(ResponseCode.RES_SUCCESS, queryTeamListBlock()); }

    @Override
    public synchronized List<Team> queryTeamListBlock() {
        List<Team> l = new ArrayList<>();
        for (Tm t : teams.values()) if (t.mine()) l.add(t);
        return l;
    }

    @Override
    public synchronized InvocationFuture<Team> queryTeam(String tid) {
        Team t = teams.get(tid);
        return Fut.of(t == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_SUCCESS, t);
    }

    @Override
    public synchronized Team queryTeamBlock(String tid) { return teams.get(tid); }

    @Override
    public synchronized InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        if (!teams.containsKey(tid)) return Fut.of(ResponseCode.RES_ENONEXIST, null);
        return Fut.of(ResponseCode.RES_SUCCESS, new ArrayList<TeamMember>(map(members, tid).values()));
    }

    @Override
    public synchronized InvocationFuture<TeamMember> queryTeamMember(String tid, String account) {
        TeamMember b = queryTeamMemberBlock(tid, account);
        return Fut.of(b == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_SUCCESS, b);
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String tid, String account) { return map(members, tid).get(account); }

    @Override
    public synchronized List<TeamMember> queryMutedTeamMembers(String tid) {
        List<TeamMember> l = new ArrayList<>();
        for (Member b : map(members, tid).values()) if (b.mute) l.add(b);
        return l;
    }

    /** The code for an action of the current account in a team: 200, or why it may not. */
    private int teamCheck(String tid, boolean owner) {
        if (!teams.containsKey(tid)) return ResponseCode.RES_ENONEXIST;
        Member b = map(members, tid).get(me);
        if (b == null) return ResponseCode.RES_TEAM_ENACCESS;
        return owner != (b.type == TeamMemberType.Owner) ? ResponseCode.RES_FORBIDDEN : ResponseCode.RES_SUCCESS;
    }

    @Override
    public synchronized InvocationFuture<Void> quitTeam(String tid) {
        int code = teamCheck(tid, false);
        if (code == ResponseCode.RES_SUCCESS) removeMember(tid, me);
        return Fut.of(code, null);
    }

    @Override
    public synchronized InvocationFuture<Void> dismissTeam(String tid) {
        int code = teamCheck(tid, true);
        if (code == ResponseCode.RES_SUCCESS) removeTeam(tid);
        return Fut.of(code, null);
    }

    @Override
    public synchronized InvocationFuture<List<TeamMember>> transferTeam(String tid, String account, boolean quit) {
        int code = teamCheck(tid, true);
        Member to = map(members, tid).get(account);
        if (code == ResponseCode.RES_SUCCESS && (to == null || account.equals(me))) code = ResponseCode.RES_EPARAM;
        if (code != ResponseCode.RES_SUCCESS) return Fut.of(code, null);
        Member from = map(members, tid).get(me);
        to.type = TeamMemberType.Owner;
        from.type = TeamMemberType.Normal;
        teams.get(tid).creator = account;
        memberChanged(tid, to);
        if (quit) removeMember(tid, me);
        else memberChanged(tid, from);
        return Fut.of(code, list((TeamMember) to, from));
    }

    @Override
    public synchronized InvocationFuture<Void> muteTeam(String tid, TeamMessageNotifyTypeEnum type) {
        int code = teamCheck(tid, false);
        if (code == ResponseCode.RES_FORBIDDEN) code = ResponseCode.RES_SUCCESS;
        if (code == ResponseCode.RES_SUCCESS) {
            teams.get(tid).notify.put(me, type);
            fire("teamUpd", list((Team) teams.get(tid)));
        }
        return Fut.of(code, null);
    }

    @Override
    public synchronized InvocationFuture<Void> muteTeamMember(String tid, String account, boolean mute) {
        Member b = map(members, tid).get(me), t = map(members, tid).get(account);
        if (b == null || t == null) return Fut.of(ResponseCode.RES_ENONEXIST, null);
        if (b.type != TeamMemberType.Owner && (b.type != TeamMemberType.Manager || t.type != TeamMemberType.Normal))
            return Fut.of(ResponseCode.RES_FORBIDDEN, null);
        t.mute = mute;
        memberChanged(tid, t);
        return Fut.of(ResponseCode.RES_SUCCESS, null);
    }

    private void memberChanged(String tid, Member b) {
        Tm t = teams.get(tid);
        if (t == null || !t.mine()) return;
        fire("memUpd", list((TeamMember) b));
        fire("teamUpd", list((Team) t));
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> o, boolean r) { observe("teamUpd", o, r); }

    @Override
    public void observeTeamRemove(Observer<Team> o, boolean r) { observe("teamRm", o, r); }

    @Override
    public void observeMemberUpdate(Observer<List<TeamMember>> o, boolean r) { observe("memUpd", o, r); }

    @Override
    public void observeMemberRemove(Observer<List<TeamMember>> o, boolean r) { observe("memRm", o, r); }

    // ---- messages ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // Delivery is synchronous. By the time this returns, every recipient already holds its own
        // copy and the sender's status is final. The resend argument is ignored here, whereas the
        // SDK uses it to mark a message being sent again.
        return Fut.of(send((Msg) message), null);
    }

    private synchronized int send(Msg m) {
        if (m.from == null) m.from = me;
        m.status = MsgStatusEnum.fail;
        if (m.from == null) return ResponseCode.RES_FORBIDDEN;
        int code = ResponseCode.RES_SUCCESS;
        List<String> to = new ArrayList<>();
        if (m.sessionType == SessionTypeEnum.Team) {
            Member b = map(members, m.sessionId).get(m.from);
            if (!teams.containsKey(m.sessionId)) code = ResponseCode.RES_ENONEXIST;
            else if (b == null) code = ResponseCode.RES_TEAM_ENACCESS;
            else if (b.mute) code = ResponseCode.RES_TEAM_SEND_MUTED;
            else to.addAll(map(members, m.sessionId).keySet());
        } else if (set(blacks, m.sessionId).contains(m.from)) code = ResponseCode.RES_IN_BLACK_LIST;
        else to.add(m.sessionId);
        m.time = now();
        m.status = code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail;
        if (!msgList(m.from).contains(m)) store(m.from, m);
        else updateRecent(m.from, m, false);
        if (m.from.equals(me)) fire("status", m);
        if (code != ResponseCode.RES_SUCCESS) return code;
        to.remove(m.from);
        for (String a : to) {
            Msg c = m.copy(m.sessionType == SessionTypeEnum.Team ? m.sessionId : m.from);
            if (m.attachment != null && m.msgType == MsgTypeEnum.custom && parser != null)
                c.attachment = parser.parse(m.attachment.toJson(true));
            store(a, c);
            if (a.equals(me)) fire("recv", list((IMMessage) c));
        }
        return code;
    }

    private List<Msg> msgList(String owner) {
        List<Msg> l = msgs.get(owner);
        if (l == null) msgs.put(owner, l = new ArrayList<>());
        return l;
    }

    private void store(String owner, Msg m) {
        msgList(owner).add(m);
        updateRecent(owner, m, m.direct == MsgDirectionEnum.In && !m.isChatting(owner));
    }

    private void updateRecent(String owner, Msg m, boolean unread) {
        if (m.msgType == MsgTypeEnum.undef) return;
        Map<String, Recent> rm = map(recents, owner);
        Recent r = rm.get(key(m.sessionId, m.sessionType));
        if (r == null) rm.put(key(m.sessionId, m.sessionType), r = new Recent(m.sessionId, m.sessionType, m.time));
        r.last = m;
        r.time = m.time;
        if (unread) r.unread++;
        if (owner.equals(me)) fire("recent", list((RecentContact) r));
    }

    @Override
    public synchronized InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        Msg m = (Msg) message;
        if (m.from == null) m.from = me;
        if (m.time == 0) m.time = now();
        if (m.status == MsgStatusEnum.sending) m.status = MsgStatusEnum.success;
        if (me == null) return Fut.of(ResponseCode.RES_FORBIDDEN, null);
        if (!msgList(me).contains(m)) store(me, m);
        if (notify) fire("recv", list(message));
        return Fut.of(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        List<Msg> l = msgList(me);
        int i = l.indexOf(message);
        if (i >= 0) l.set(i, (Msg) message);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) { msgList(me).remove(message); }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum type) { clearChattingHistory(account, type, false); }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore) {
        for (Iterator<Msg> it = msgList(me).iterator(); it.hasNext(); ) if (it.next().in(account, type)) it.remove();
    }

    @Override
    public synchronized void clearMsgDatabase(boolean clearRecent) {
        msgList(me).clear();
        if (clearRecent) map(recents, me).clear();
    }

    private List<IMMessage> session(String id, SessionTypeEnum type) {
        List<IMMessage> l = new ArrayList<>();
        for (Msg m : msgList(me)) if (m.in(id, type)) l.add(m);
        return l;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> all = session(anchor.getSessionId(), anchor.getSessionType()), l = new ArrayList<>();
        int at = all.indexOf(anchor);
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        for (int i = 0; i < all.size(); i++) {
            IMMessage m = all.get(i);
            boolean take = at >= 0 ? (old ? i < at : i > at)
                    : anchor.getTime() == 0 ? old : (old ? m.getTime() < anchor.getTime() : m.getTime() > anchor.getTime());
            if (take) l.add(m);
        }
        l = old ? l.subList(Math.max(0, l.size() - limit), l.size()) : l.subList(0, Math.min(limit, l.size()));
        l = new ArrayList<>(l);
        if (!asc) Collections.reverse(l);
        return Fut.of(ResponseCode.RES_SUCCESS, l);
    }

    private List<IMMessage> search(List<IMMessage> from, String keyword, List<String> accounts, long before, int limit) {
        String k = keyword == null ? "" : keyword.toLowerCase();
        List<IMMessage> l = new ArrayList<>();
        for (int i = from.size() - 1; i >= 0 && l.size() < limit; i--) {
            IMMessage m = from.get(i);
            if (before > 0 && m.getTime() >= before) continue;
            if (!k.isEmpty() && m.getContent() != null && m.getContent().toLowerCase().contains(k)
                    || accounts != null && accounts.contains(m.getFromAccount())) l.add(m);
        }
        return l;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit) {
        return Fut.of(ResponseCode.RES_SUCCESS, search(session(anchor.getSessionId(), anchor.getSessionType()), keyword, fromAccounts, anchor.getTime(), limit));
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> searchAllMessageHistory(String keyword, List<String> fromAccounts, long time, int limit) {
        return Fut.of(ResponseCode.RES_SUCCESS, search(new ArrayList<IMMessage>(msgList(me)), keyword, fromAccounts, time, limit));
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() { return Fut.of(ResponseCode.RES_SUCCESS, queryRecentContactsBlock()); }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> l = new ArrayList<RecentContact>(map(recents, me).values());
        Collections.sort(l, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return l;
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum type) { return map(recents, me).get(key(contactId, type)); }

    @Override
    public synchronized RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum type, long tag, long time, boolean saveToDB) {
        Recent r = new Recent(contactId, type, time);
        r.tag = tag;
        if (saveToDB) map(recents, me).put(key(contactId, type), r);
        return r;
    }

    @Override
    public synchronized void updateRecent(RecentContact recent) { map(recents, me).put(key(recent.getContactId(), recent.getSessionType()), (Recent) recent); }

    @Override
    public synchronized void updateRecentAndNotify(RecentContact recent) {
        updateRecent(recent);
        fire("recent", list(recent));
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) { deleteRecentContact2(recent.getContactId(), recent.getSessionType()); }

    @Override
    public synchronized void deleteRecentContact2(String contactId, SessionTypeEnum type) {
        Recent r = map(recents, me).remove(key(contactId, type));
        if (r != null) fire("recentDel", r);
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum type) {
        Recent r = map(recents, me).get(key(account, type));
        if (r == null || r.unread == 0) return;
        r.unread = 0;
        fire("recent", list((RecentContact) r));
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (Recent r : map(recents, me).values()) n += r.unread;
        return n;
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum type) {
        chatting = account == null ? null : MSG_CHATTING_ACCOUNT_ALL.equals(account) ? account : key(account, type);
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) clearUnreadCount(account, type);
    }

    @Override
    public synchronized boolean isStickTopSession(String sessionId, SessionTypeEnum type) { return map(tops, me).containsKey(key(sessionId, type)); }

    @Override
    public synchronized InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        if (me == null) return Fut.of(ResponseCode.RES_FORBIDDEN, null);
        StickTopSessionInfo s = new StickTopSessionInfo(sessionId, type, ext, System.currentTimeMillis());
        map(tops, me).put(key(sessionId, type), s);
        return Fut.of(ResponseCode.RES_SUCCESS, s);
    }

    @Override
    public synchronized InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        return Fut.of(map(tops, me).remove(key(sessionId, type)) == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public synchronized List<StickTopSessionInfo> queryStickTopSessionBlock() { return new ArrayList<>(map(tops, me).values()); }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) { this.parser = parser; }

    /** A custom message's attachment as the registered parser makes it from its JSON (null with no parser). */
    public synchronized MsgAttachment parseAttachment(String json) { return parser == null ? null : parser.parse(json); }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean r) { observe("recv", o, r); }

    @Override
    public void observeMsgStatus(Observer<IMMessage> o, boolean r) { observe("status", o, r); }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> o, boolean r) { observe("recent", o, r); }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> o, boolean r) { observe("recentDel", o, r); }

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> o, boolean r) { observe("sys", o, r); }

    // ---- files and push ----

    @Override
    public AbortableFuture<Void> download(final String url, Object thumbParam, final String path) {
        // Unlike the SDK's NOS download, thumbParam is ignored and the url is fetched as-is on a
        // new thread. Abort only stops the callback from running; the thread still finishes
        // writing the file.
        final Fut<Void> f = new Fut<>();
        new Thread(() -> {
            int code = ResponseCode.RES_SUCCESS;
            Throwable err = null;
            try {
                URLConnection c = new URL(url).openConnection();
                if (c instanceof HttpURLConnection) code = ((HttpURLConnection) c).getResponseCode();
                if (code == ResponseCode.RES_SUCCESS) {
                    try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                        byte[] b = new byte[8192];
                        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                    }
                }
            } catch (Exception e) {
                err = e;
            }
            final int c = code;
            final Throwable e = err;
            onMain(() -> f.finish(c, null, e));
        }).start();
        return f;
    }

    /**
     * Only a flag: turning this on or off reaches no third-party push service here, unlike the
     * SDK's MixPushService.
     */
    @Override
    public synchronized InvocationFuture<Void> enable(boolean enable) {
        push = enable;
        return Fut.of(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public synchronized boolean isEnable() { return push; }

    // ---- plumbing ----

    /** Message times strictly increase, so a message's time orders it and can anchor a query. */
    private long now() {
        return lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
    }

    private static String key(String id, SessionTypeEnum type) { return type.getValue() + "|" + id; }

    private static <V> Map<String, V> map(Map<String, Map<String, V>> m, String k) {
        Map<String, V> v = m.get(k);
        if (v == null) m.put(k, v = new LinkedHashMap<>());
        return v;
    }

    private static Set<String> set(Map<String, Set<String>> m, String k) {
        Set<String> v = m.get(k);
        if (v == null) m.put(k, v = new LinkedHashSet<>());
        return v;
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        List<T> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }

    private synchronized void observe(String kind, Observer o, boolean register) {
        List<Observer> l = observers.get(kind);
        if (l == null) observers.put(kind, l = new ArrayList<>());
        l.remove(o);
        if (register) l.add(o);
    }

    @SuppressWarnings("unchecked")
    private void fire(String kind, final Object event) {
        List<Observer> l = observers.get(kind);
        if (l == null) return;
        for (final Observer o : new ArrayList<>(l)) onMain(() -> o.onEvent(event));
    }

    private static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null || main == Looper.myLooper()) r.run();
        else new Handler(main).post(r);
    }

    static final class Fut<T> implements AbortableFuture<T> {
        private RequestCallback<T> cb;
        private boolean done, aborted;
        private int code;
        private T value;
        private Throwable ex;

        /**
         * The future is finished before it is returned, so a callback set on it runs at once on
         * the caller's thread, inside setCallback. The SDK's network calls instead report back
         * later.
         */
        static <T> Fut<T> of(int code, T value) {
            Fut<T> f = new Fut<>();
            f.finish(code, value, null);
            return f;
        }

        synchronized void finish(int code, T value, Throwable ex) {
            if (done) return;
            done = true;
            this.code = code;
            this.value = value;
            this.ex = ex;
            deliver();
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            cb = callback;
            deliver();
        }

        @Override
        public synchronized boolean abort() {
            if (done) return false;
            return done = aborted = true;
        }

        private void deliver() {
            if (!done || aborted || cb == null) return;
            RequestCallback<T> c = cb;
            cb = null;
            if (ex != null) c.onException(ex);
            else if (code == ResponseCode.RES_SUCCESS) c.onSuccess(value);
            else c.onFailed(code);
        }
    }

    static final class Msg implements IMMessage {
        final String uuid = UUID.randomUUID().toString();
        String sessionId, from, content;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        MsgAttachment attachment;
        long time;
        MsgStatusEnum status = MsgStatusEnum.sending;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        Map<String, Object> remoteExt, localExt;
        MemberPushOption pushOption;
        boolean ack;

        Msg(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = type;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
        }

        Msg copy(String session) {
            Msg c = new Msg(session, sessionType, msgType, content, attachment);
            c.from = from;
            c.time = time;
            c.status = MsgStatusEnum.success;
            c.direct = MsgDirectionEnum.In;
            c.remoteExt = remoteExt == null ? null : new HashMap<>(remoteExt);
            c.ack = ack;
            return c;
        }

        boolean in(String id, SessionTypeEnum type) { return sessionType == type && sessionId.equals(id); }

        boolean isChatting(String owner) {
            return owner.equals(I.me) && I.chatting != null
                    && (I.chatting.equals(MSG_CHATTING_ACCOUNT_ALL) || I.chatting.equals(key(sessionId, sessionType)));
        }

        @Override
        public String getUuid() { return uuid; }

        @Override
        public String getSessionId() { return sessionId; }

        @Override
        public SessionTypeEnum getSessionType() { return sessionType; }

        @Override
        public String getFromAccount() { return from; }

        @Override
        public String getFromNick() {
            NimUserInfo u = I.getUserInfo(from);
            return u == null ? from : u.getName();
        }

        @Override
        public MsgTypeEnum getMsgType() { return msgType; }

        @Override
        public String getContent() { return content; }

        @Override
        public void setContent(String content) { this.content = content; }

        @Override
        public MsgAttachment getAttachment() { return attachment; }

        @Override
        public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }

        @Override
        public long getTime() { return time; }

        @Override
        public MsgStatusEnum getStatus() { return status; }

        @Override
        public void setStatus(MsgStatusEnum status) { this.status = status; }

        @Override
        public MsgDirectionEnum getDirect() { return direct; }

        @Override
        public Map<String, Object> getRemoteExtension() { return remoteExt; }

        @Override
        public void setRemoteExtension(Map<String, Object> ext) { remoteExt = ext; }

        @Override
        public Map<String, Object> getLocalExtension() { return localExt; }

        @Override
        public void setLocalExtension(Map<String, Object> ext) { localExt = ext; }

        @Override
        public MemberPushOption getMemberPushOption() { return pushOption; }

        @Override
        public void setMemberPushOption(MemberPushOption option) { pushOption = option; }

        @Override
        public void setMsgAck() { ack = true; }

        @Override
        public boolean needMsgAck() { return ack; }

        @Override
        public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.getUuid()); }
    }

    static final class Recent implements RecentContact {
        final String id;
        final SessionTypeEnum type;
        Msg last;
        long time, tag;
        int unread;

        Recent(String id, SessionTypeEnum type, long time) {
            this.id = id;
            this.type = type;
            this.time = time;
        }

        @Override
        public String getContactId() { return id; }

        @Override
        public SessionTypeEnum getSessionType() { return type; }

        @Override
        public String getFromAccount() { return last == null ? null : last.from; }

        @Override
        public String getFromNick() { return last == null ? null : last.getFromNick(); }

        @Override
        public String getRecentMessageId() { return last == null ? null : last.uuid; }

        @Override
        public MsgTypeEnum getMsgType() { return last == null ? MsgTypeEnum.undef : last.msgType; }

        @Override
        public MsgStatusEnum getMsgStatus() { return last == null ? MsgStatusEnum.success : last.status; }

        @Override
        public String getContent() { return last == null ? "" : last.content; }

        @Override
        public MsgAttachment getAttachment() { return last == null ? null : last.attachment; }

        @Override
        public long getTime() { return time; }

        @Override
        public int getUnreadCount() { return unread; }

        @Override
        public long getTag() { return tag; }

        @Override
        public void setTag(long tag) { this.tag = tag; }
    }

    static final class User implements NimUserInfo {
        final String account;
        String name, avatar, extension;
        GenderEnum gender = GenderEnum.UNKNOWN;

        User(String account) { this.account = account; }

        @Override
        public String getAccount() { return account; }

        @Override
        public String getName() { return name; }

        @Override
        public String getAvatar() { return avatar; }

        @Override
        public GenderEnum getGenderEnum() { return gender; }

        @Override
        public String getExtension() { return extension; }
    }

    static final class Fr implements Friend {
        final String account, alias;

        Fr(String account, String alias) {
            this.account = account;
            this.alias = alias;
        }

        @Override
        public String getAccount() { return account; }

        @Override
        public String getAlias() { return alias; }
    }

    static final class Tm implements Team {
        final String id;
        String name, icon, creator, announcement, extServer;
        VerifyTypeEnum verifyType = VerifyTypeEnum.Free;
        final Map<String, TeamMessageNotifyTypeEnum> notify = new HashMap<>();

        Tm(String id) { this.id = id; }

        boolean mine() { return I.me != null && map(I.members, id).containsKey(I.me); }

        @Override
        public String getId() { return id; }

        @Override
        public String getName() { return name; }

        @Override
        public String getIcon() { return icon; }

        @Override
        public String getCreator() { return creator; }

        @Override
        public String getAnnouncement() { return announcement; }

        @Override
        public String getExtServer() { return extServer; }

        @Override
        public int getMemberCount() { synchronized (I) { return map(I.members, id).size(); } }

        @Override
        public VerifyTypeEnum getVerifyType() { return verifyType; }

        @Override
        public TeamMessageNotifyTypeEnum getMessageNotifyType() {
            synchronized (I) {
                TeamMessageNotifyTypeEnum t = notify.get(I.me);
                return t == null ? TeamMessageNotifyTypeEnum.All : t;
            }
        }

        @Override
        public boolean isMyTeam() { synchronized (I) { return mine(); } }
    }

    static final class Member implements TeamMember {
        final String tid, account;
        TeamMemberType type = TeamMemberType.Normal;
        String nick;
        boolean mute, inTeam = true;
        Map<String, Object> extension;

        Member(String tid, String account) {
            this.tid = tid;
            this.account = account;
        }

        @Override
        public String getTid() { return tid; }

        @Override
        public String getAccount() { return account; }

        @Override
        public TeamMemberType getType() { return type; }

        @Override
        public String getTeamNick() { return nick; }

        @Override
        public boolean isInTeam() { return inTeam; }

        @Override
        public boolean isMute() { return mute; }

        @Override
        public Map<String, Object> getExtension() { return extension; }
    }
}
