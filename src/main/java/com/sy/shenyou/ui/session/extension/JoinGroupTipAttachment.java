/*
 * Describes a group-join invitation: group id, inviter, invitee count and ids, a state, a reason,
 * a head value and the member list, all read from and written to flat JSON keys. The id lists stay
 * as comma-separated strings and are not split here.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

public class JoinGroupTipAttachment extends CustomAttachment {
    /**
     * parseData and packData share these key names, so changing one changes both the read and
     * write format.
     */
    private final static String KEY_TID = "tid";
    private final static String KEY_ACCID = "accid";
    private final static String KEY_NUMBER = "number";

    private final static String KEY_STATE = "state";
    private final static String KEY_NO = "no";
    private final static String KEY_REASON = "reason";
    private final static String KEY_HEAD = "head";
    private final static String KEY_RECEIVER_ACCIDS = "receiverAccids";
    private final static String KEY_USERS = "users";

    private String tid; // 群编号

    private String accid; // 邀请人id

    private int number; // 被邀请人数

    /**
     * Reset by parseData: a missing state key reads back as 0.
     */
    private int state = 0; //0待确认

    private String no;

    /**
     * These "" defaults only matter for instances built in code; parseData overwrites them, and
     * optString also yields "" for a missing key.
     */
    private String reason = "";

    private String head = "";

    private String receiverAccids; // 被邀请人id集合，英文逗号分隔

    private String users; //群成员id集合，英文逗号分隔


    public JoinGroupTipAttachment() {
        super(CustomAttachmentType.JoinGroupTip);
    }


    /**
     * Missing string keys become "" and missing numbers become 0; optInt also accepts numeric
     * strings, so "3" under number reads as 3.
     */
    @Override
    protected void parseData(JSONObject data) {
        this.tid = data.optString(KEY_TID);
        this.accid = data.optString(KEY_ACCID);
        this.number = data.optInt(KEY_NUMBER);

        this.state = data.optInt(KEY_STATE);//0待确认，1已入群，2拒绝入群
        this.no = data.optString(KEY_NO);
        this.reason = data.optString(KEY_REASON);
        this.head = data.optString(KEY_HEAD);
        this.users = data.optString(KEY_USERS);
        this.receiverAccids = data.optString(KEY_RECEIVER_ACCIDS);

    }

    /**
     * Writes the same nine keys that parseData reads, so a parsed instance round-trips; string
     * fields still null on an unparsed, unset instance are dropped by put.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_TID, tid);
            data.put(KEY_ACCID, accid);
            data.put(KEY_NUMBER, number);
            data.put(KEY_STATE, state);
            data.put(KEY_NO, no);
            data.put(KEY_REASON, reason);
            data.put(KEY_HEAD, head);
            data.put(KEY_USERS, users);
            data.put(KEY_RECEIVER_ACCIDS, receiverAccids);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getReceiverAccids() {
        return receiverAccids;
    }

    public void setReceiverAccids(String receiverAccids) {
        this.receiverAccids = receiverAccids;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
