/*
 * Turns the JSON string of a received custom message into the matching attachment object, choosing
 * the class by the integer under "type". Every branch except SnapChat builds an empty attachment
 * and fills it from the same top-level object, so the type and payload fields sit side by side.
 * packData is the reverse half: CustomAttachment.toJson uses it to stamp the type into a
 * subclass's payload.
 */
package com.sy.shenyou.ui.session.extension;

import android.util.Log;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.sy.shenyou.ui.ssession.extension.SnapChatAttachment;

import org.json.JSONObject;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        // Each string passed to parse is written in full to the error log before parsing.
        Log.e("zxd", "MsgAttachmentjson=" + json);
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            // A missing or non-numeric type reads as 0, which matches no case and falls to the
            // default branch.
            int type = object.optInt(KEY_TYPE);
            switch (type) {
                case CustomAttachmentType.Guess:
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                // Returns straight from the switch, so fromJson below is not run for this type.
                case CustomAttachmentType.SnapChat:
                    // parsed by its own constructor
                    return new SnapChatAttachment(object);
                case CustomAttachmentType.RTS:
                    attachment = new RTSAttachment();
                    break;
                case CustomAttachmentType.RedPacket:
                    attachment = new RedPacketAttachment();
                    break;
                case CustomAttachmentType.RedPacketTip:
                    attachment = new RedPacketTipAttachment();
                    break;
                case CustomAttachmentType.CardMsg:
                    attachment = new CardMsgAttachment();
                    break;
                case CustomAttachmentType.PokeMsg:
                    attachment = new PokeMsgAttachment();
                    break;
                case CustomAttachmentType.Transfer:
                    attachment = new TransferAttachment();
                    break;
                case CustomAttachmentType.PAY:
                    attachment = new PayAttachment();
                    break;
                case CustomAttachmentType.SYSTEM:
                    attachment = new SystemAttachment();
                    break;
                case CustomAttachmentType.JoinGroupTip:
                    attachment = new JoinGroupTipAttachment();
                    break;
                case CustomAttachmentType.NotFriendTip:
                    attachment = new NotFriendTipAttachment();
                    break;
                case CustomAttachmentType.NewSYSTEM:
                    attachment = new NewSystemAttachment();
                    break;
                case CustomAttachmentType.MultiRetweet:
                    attachment = new MultiRetweetAttachment();
                    break;
                // Unknown codes, such as 0 or 99, still yield an attachment that keeps the raw
                // JSON, not null.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            // The whole object, type key included, is handed over; the typed subclasses pick out
            // only their own keys.
            attachment.fromJson(object);
        } catch (Exception e) {
        }
        // Null when the string is not a JSON object or anything in the try throws, because the
        // exception is swallowed.
        return attachment;
    }

    /**
     * Writes type into the given object itself, replacing any existing type key, and returns its
     * string form; type 7 with {"cardUserId":"a"} gives {"cardUserId":"a","type":7}.
     */
    public static String packData(int type, JSONObject object) {
        try {
            object.put(KEY_TYPE, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("zxd", "object.toJSONString()=" + object.toString());
        return object.toString();
    }
}
