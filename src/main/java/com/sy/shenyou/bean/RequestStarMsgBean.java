/*
 * Body of one message being saved to favourites: time, sender account and nick, content, media
 * details (duration, size, md5, video cover), and the kind of message.
 */
package com.sy.shenyou.bean;

/**
 * Message sent to favourites: type 1 text, 2 image, 3 audio, 4 video.
 */
public class RequestStarMsgBean {
    private String time;
    private String byUserAccid;
    private String byUserNick;
    private String content;
    /**
     * duration is held as text, stored as given with no unit or format check.
     */
    private String duration;
    /**
     * width and height are ints here, while UserCollectListBean keeps them as doubles, so values
     * copied between the two must be converted.
     */
    private int width;
    private int height;
    private String md5;
    private String videoCover;
    /**
     * type is a String, so the 1 to 4 codes travel as text such as "2" and not as numbers.
     */
    private String type;
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getByUserAccid() { return byUserAccid; }
    public void setByUserAccid(String byUserAccid) { this.byUserAccid = byUserAccid; }
    public String getByUserNick() { return byUserNick; }
    public void setByUserNick(String byUserNick) { this.byUserNick = byUserNick; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getVideoCover() { return videoCover; }
    public void setVideoCover(String videoCover) { this.videoCover = videoCover; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
