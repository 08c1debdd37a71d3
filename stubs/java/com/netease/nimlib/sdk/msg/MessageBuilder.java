/* Stand-in for the NetEase IM SDK's MessageBuilder: makes outgoing messages of the current account (stubs/) */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return NimStore.newMessage(sessionId, type, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return NimStore.newMessage(sessionId, type, MsgTypeEnum.image, "[图片]", new ImageAttachment(file, displayName));
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        return NimStore.newMessage(sessionId, type, MsgTypeEnum.audio, "[语音]", new AudioAttachment(file, duration));
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration, int width, int height, String displayName) {
        return NimStore.newMessage(sessionId, type, MsgTypeEnum.video, "[视频]", new VideoAttachment(file, duration, width, height, displayName));
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return NimStore.newMessage(sessionId, type, MsgTypeEnum.file, "[文件]", new FileAttachment(file, displayName));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return createCustomMessage(sessionId, type, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        return NimStore.newMessage(sessionId, type, MsgTypeEnum.custom, content, attachment);
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        return NimStore.newMessage(sessionId, type, message.getMsgType(), message.getContent(), message.getAttachment());
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return NimStore.newMessage(sessionId, type, MsgTypeEnum.tip, null, null);
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessage m = NimStore.newMessage(sessionId, type, MsgTypeEnum.undef, null, null);
        NimStore.setTime(m, time);
        return m;
    }
}
