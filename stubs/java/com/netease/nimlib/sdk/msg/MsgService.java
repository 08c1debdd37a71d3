/* Stand-in for the NetEase IM SDK's MsgService (stubs/) */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.util.List;

public interface MsgService {
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    void updateIMMessage(IMMessage message);

    void deleteChattingHistory(IMMessage message);

    void clearChattingHistory(String account, SessionTypeEnum type);

    void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore);

    void clearMsgDatabase(boolean clearRecent);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit);

    InvocationFuture<List<IMMessage>> searchAllMessageHistory(String keyword, List<String> fromAccounts, long time, int limit);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum type);

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum type, long tag, long time, boolean saveToDB);

    void updateRecent(RecentContact recent);

    void updateRecentAndNotify(RecentContact recent);

    void deleteRecentContact(RecentContact recent);

    void deleteRecentContact2(String contactId, SessionTypeEnum type);

    void clearUnreadCount(String account, SessionTypeEnum type);

    int getTotalUnreadCount();

    void setChattingAccount(String account, SessionTypeEnum type);

    boolean isStickTopSession(String sessionId, SessionTypeEnum type);

    InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum type, String ext);

    InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum type, String ext);

    List<StickTopSessionInfo> queryStickTopSessionBlock();

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
