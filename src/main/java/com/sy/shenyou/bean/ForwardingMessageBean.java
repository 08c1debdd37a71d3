/*
 * Stores a message record together with two extra display pairs, a sender name and head and a
 * target name and head, and passes it between Android components as a Parcelable. The outer class
 * keeps message metadata as strings, ints and longs, and nests a Content object that holds the
 * payload text, duration, thumbnail, size and md5. writeToParcel and the Parcel constructor must
 * visit the fields in exactly the same order and with the same primitive types. Content is written
 * as a nested Parcelable and rebuilt through its own CREATOR. The accessors do no checking, so any
 * field may be null or zero.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ForwardingMessageBean implements Parcelable {

    private String sendName;//转发者名字
    private String sendHead;//转发者头像
    private String targetName;//目标名字
    private String targetHead;//目标头像
    private String extra;
    private String sentStatus;
    private String messageId;
    /**
     * sentTime is kept as a String, while readTime and receivedTime are longs, so callers must
     * parse it themselves before comparing times.
     */
    private String sentTime;
    private int conversationType;
    private String messageDirection;
    private String targetId;
    private int msgType;
    private String senderUserId;
    private long readTime;
    private String UId;
    private long receivedTime;
    /**
     * May be null: writeParcelable writes a null marker for it, and readParcelable then gives back
     * null.
     */
    private Content content;

    public String getSendHead() {
        return sendHead;
    }

    public void setSendHead(String sendHead) {
        this.sendHead = sendHead;
    }

    public String getTargetHead() {
        return targetHead;
    }

    public void setTargetHead(String targetHead) {
        this.targetHead = targetHead;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(String messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Payload part of the record. It is a static nested class with its own CREATOR, so it can be
     * parcelled on its own or nested inside the outer bean.
     */
    public static class Content implements Parcelable {

        private String content;
        /**
         * A long, parcelled with writeLong; it defaults to 0 when never set.
         */
        private long duration;
        private String thumb;  //转发视频的缩略图
        /**
         * width and height default to 0 when the payload has no size set.
         */
        private int width;
        private int height;


        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Declared after the accessors but parcelled last, after height, which matches the read
         * order in the Parcel constructor.
         */
        private String md5;

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        /**
         * Leaves strings null and numbers zero; the setters fill the fields in afterwards.
         */
        public Content() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeLong(this.duration);
            dest.writeString(this.thumb);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.md5);
        }

        /**
         * Reads in exactly the order writeToParcel wrote. For example, swapping the width and
         * height reads would silently exchange the two values.
         */
        protected Content(Parcel in) {
            this.content = in.readString();
            this.duration = in.readLong();
            this.thumb = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.md5 = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by reflection when it rebuilds a Content,
         * including from the outer bean's readParcelable.
         */
        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
    }

    /**
     * Creates an empty record in which every reference is null, content included.
     */
    public ForwardingMessageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extra);
        dest.writeString(this.sentStatus);
        dest.writeString(this.messageId);
        dest.writeString(this.sentTime);
        dest.writeInt(this.conversationType);
        dest.writeString(this.messageDirection);
        dest.writeString(this.targetId);
        dest.writeInt(this.msgType);
        dest.writeString(this.senderUserId);
        dest.writeLong(this.readTime);
        dest.writeString(this.UId);
        dest.writeLong(this.receivedTime);
        // writeParcelable records Content's class name before its data, so the reader needs a
        // class loader that can load Content.
        dest.writeParcelable(this.content, flags);
        dest.writeString(this.sendName);
        dest.writeString(this.sendHead);
        dest.writeString(this.targetName);
        dest.writeString(this.targetHead);
    }

    /**
     * Each read must match the type and position of the matching write. Reading readTime as an
     * int, for instance, would shift every later field.
     */
    protected ForwardingMessageBean(Parcel in) {
        this.extra = in.readString();
        this.sentStatus = in.readString();
        this.messageId = in.readString();
        this.sentTime = in.readString();
        this.conversationType = in.readInt();
        this.messageDirection = in.readString();
        this.targetId = in.readString();
        this.msgType = in.readInt();
        this.senderUserId = in.readString();
        this.readTime = in.readLong();
        this.UId = in.readString();
        this.receivedTime = in.readLong();
        // Passing Content's own class loader lets the Parcel find the Content class named in the
        // stream.
        this.content = in.readParcelable(Content.class.getClassLoader());
        // The four display fields sit after content in the stream, as they do in writeToParcel.
        this.sendName = in.readString();
        this.sendHead = in.readString();
        this.targetName = in.readString();
        this.targetHead = in.readString();
    }

    /**
     * Required by Parcelable; the framework calls createFromParcel, which delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ForwardingMessageBean> CREATOR = new Parcelable.Creator<ForwardingMessageBean>() {
        @Override
        public ForwardingMessageBean createFromParcel(Parcel source) {
            return new ForwardingMessageBean(source);
        }

        @Override
        public ForwardingMessageBean[] newArray(int size) {
            return new ForwardingMessageBean[size];
        }
    };
}
