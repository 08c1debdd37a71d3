/*
 * Holds a system notice with five string fields: title, subtitle, time, image and id. parseData
 * and packData use the same keys, so a parsed instance packs back to those keys, with the type
 * added by the parser.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

public class NewSystemAttachment extends CustomAttachment {

    private  static  final String KEY_TITLE="title";
    private  static  final String KEY_SUBTITLE="subtitle";
    private  static  final String KEY_TIME="time";
    private  static  final String KEY_IMAGE="image";
    private  static  final String KEY_ID="id";


    private  String title;
    private String subtitle;
    private String time;
    private String image;
    private String id;

    public NewSystemAttachment() {
        super(CustomAttachmentType.NewSYSTEM);
    }
    @Override
    protected void parseData(JSONObject data) {
        // Every field is a string, time included: a numeric time in the JSON is read as its string
        // form, and a missing key becomes "".
        this.subtitle = data.optString(KEY_SUBTITLE);
        this.title = data.optString(KEY_TITLE);
        this.time = data.optString(KEY_TIME);
        this.image = data.optString(KEY_IMAGE);
        this.id = data.optString(KEY_ID);
    }

    @Override
    protected JSONObject packData() {
        // Values go out as strings, so a time that arrived as a number is written back quoted;
        // null fields are dropped by put.
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_SUBTITLE,subtitle);
            data.put(KEY_TITLE,title);
            data.put(KEY_TIME,time);
            data.put(KEY_IMAGE,image);
            data.put(KEY_ID,id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
