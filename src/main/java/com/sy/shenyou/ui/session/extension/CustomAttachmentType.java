/*
 * Numeric codes written under the "type" key of custom attachment JSON and switched on by the
 * parser; 0 is left to the fallback attachment.
 */
package com.sy.shenyou.ui.session.extension;

public interface CustomAttachmentType {

    int Guess = 1;

    int SnapChat = 2;

    int Sticker = 3;

    int RTS = 4;

    int RedPacket = 5;

    int RedPacketTip = 6;

    int CardMsg = 7;

    int PokeMsg = 8;

    int Transfer = 9;

    int PAY = 10;

    int SYSTEM = 11;

    int JoinGroupTip = 12;

    int NotFriendTip = 13;
    /**
     * 新系统消息
     */
    int NewSYSTEM = 14;
    /**
     * 合并转发
     */
    int MultiRetweet = 15;
}
