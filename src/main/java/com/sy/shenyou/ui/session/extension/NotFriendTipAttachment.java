/*
 * Stores the other side's id and display name under "userId" and "name". The two-argument
 * constructor fills them in code; the no-argument one is filled by parseData, where missing keys
 * become empty strings.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

/** Tip that the other side is not a friend (any more): their id and name. */
public class NotFriendTipAttachment extends CustomAttachment {

    private String userId;
    private String name;

    public NotFriendTipAttachment() {
        super(CustomAttachmentType.NotFriendTip);
    }

    public NotFriendTipAttachment(String userId, String name) {
        this();
        this.userId = userId;
        this.name = name;
    }

    @Override
    protected void parseData(JSONObject data) {
        userId = data.optString("userId");
        name = data.optString("name");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // put with a null value removes the key instead of writing it, so fields left unset
            // are left out of the JSON and read back as empty strings.
            data.put("userId", userId);
            data.put("name", name);
        } catch (Exception e) {
        }
        return data;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
