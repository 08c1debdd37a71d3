/*
 * Holds one red envelope's full detail: sender, amount, count and remaining count, state, the
 * current user's own receipt, and the list of users who received a share. It can be passed between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor are a
 * matched pair. Each field is written and read back in one fixed order with the same primitive
 * type. The nested receiver list is flattened through RedUserBean's own Parcelable code. CREATOR
 * is the entry point Android uses to rebuild single instances and arrays from a Parcel.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description ：其他页面获取的详情
 */

public class RedDetailBean implements Parcelable {
    /**
     * Kept as text, while createTime and the timestamp fields are longs. It is the last value in
     * the parcel.
     */
    private String refundTime;
    /**
     * A double, parcelled with writeDouble and read with readDouble. The full binary value
     * survives the round trip unchanged.
     */
    private double amount;
    //剩余
    private long surplus;
    //数量
    private long num;
    private String avatar;
    //红包类型
    private long type;
    private String sendAccid;
    /**
     * Receivers of this envelope, each a RedUserBean. A list that was never set stays null through
     * the parcel round trip, because writeTypedList encodes null as length -1 and
     * createTypedArrayList turns that back into null.
     */
    private List<RedUserBean> list;
    private int mode;
    private String nick;
    private long createTime;
    private String remark;
    /**
     * A separate long from id. Both go into the parcel, ids first, so swapping them in either
     * method silently exchanges their values.
     */
    private long ids;
    private long id;
    //状态
    private int state;
    private String redOrderNo;
    private String coinCode;
    private int _version;
    private String desc;
    /**
     * A boolean, with no direct Parcel call used for it. See writeToParcel for how it is encoded
     * as a byte.
     */
    private boolean isReceive;
    private double receiveAmount;
    private long receiveTimestamp;
    //过期时间戳
    private long surplusTimestamp;

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getSurplus() {
        return surplus;
    }

    public void setSurplus(long surplus) {
        this.surplus = surplus;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getSendAccid() {
        return sendAccid;
    }

    public void setSendAccid(String sendAccid) {
        this.sendAccid = sendAccid;
    }

    public List<RedUserBean> getList() {
        return list;
    }

    public void setList(List<RedUserBean> list) {
        this.list = list;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRedOrderNo() {
        return redOrderNo;
    }

    public void setRedOrderNo(String redOrderNo) {
        this.redOrderNo = redOrderNo;
    }

    public String getCoinCode() {
        return coinCode;
    }

    public void setCoinCode(String coinCode) {
        this.coinCode = coinCode;
    }

    public int get_version() {
        return _version;
    }

    public void set_version(int _version) {
        this._version = _version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public void setReceiveTimestamp(long receiveTimestamp) {
        this.receiveTimestamp = receiveTimestamp;
    }

    public long getReceiveTimestamp() {
        return receiveTimestamp;
    }

    public void setSurplusTimestamp(long surplusTimestamp) {
        this.surplusTimestamp = surplusTimestamp;
    }

    public long getSurplusTimestamp() {
        return surplusTimestamp;
    }

    /**
     * Leaves every field at its Java default (null for strings and the list, 0 for numbers, false
     * for isReceive) so the bean can be filled through its setters.
     */
    public RedDetailBean() {
    }

    public boolean getReceive() {
        return this.isReceive;
    }

    public void setReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried in the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The constructor below reads the same
        // sequence, so any field added, removed or moved must change in both places. Otherwise
        // every later value is read from the wrong position, for example a long read where a
        // string was written.
        dest.writeDouble(this.amount);
        dest.writeLong(this.surplus);
        dest.writeLong(this.num);
        dest.writeString(this.avatar);
        dest.writeLong(this.type);
        dest.writeString(this.sendAccid);
        // Writes the element count, then each RedUserBean through its own writeToParcel. A null
        // list writes only -1.
        dest.writeTypedList(this.list);
        dest.writeInt(this.mode);
        dest.writeString(this.nick);
        dest.writeLong(this.createTime);
        dest.writeString(this.remark);
        dest.writeLong(this.ids);
        dest.writeLong(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.coinCode);
        dest.writeInt(this._version);
        dest.writeString(this.desc);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte(this.isReceive ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.receiveAmount);
        dest.writeString(this.redOrderNo);
        dest.writeLong(this.receiveTimestamp);
        dest.writeLong(this.surplusTimestamp);
        // refundTime closes the sequence, so a field added after it must also be read after
        // refundTime in the constructor.
        dest.writeString(this.refundTime);
    }

    /**
     * Reads in the same sequence as writeToParcel: amount through refundTime, with
     * redOrderNo fourth to last.
     */
    protected RedDetailBean(Parcel in) {
        this.amount = in.readDouble();
        this.surplus = in.readLong();
        this.num = in.readLong();
        this.avatar = in.readString();
        this.type = in.readLong();
        this.sendAccid = in.readString();
        // Must pair with writeTypedList above. Elements are rebuilt with RedUserBean.CREATOR
        // because the typed-list format stores no class names, only a count and the elements back
        // to back.
        this.list = in.createTypedArrayList(RedUserBean.CREATOR);
        this.mode = in.readInt();
        this.nick = in.readString();
        this.createTime = in.readLong();
        this.remark = in.readString();
        this.ids = in.readLong();
        this.id = in.readLong();
        this.state = in.readInt();
        this.coinCode = in.readString();
        this._version = in.readInt();
        this.desc = in.readString();
        // Any non-zero byte reads back as true, so the 1 written above restores true and 0
        // restores false.
        this.isReceive = in.readByte() != 0;
        this.receiveAmount = in.readDouble();
        this.redOrderNo = in.readString();
        this.receiveTimestamp = in.readLong();
        this.surplusTimestamp = in.readLong();
        this.refundTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and final.
     */
    public static final Creator<RedDetailBean> CREATOR = new Creator<RedDetailBean>() {
        @Override
        public RedDetailBean createFromParcel(Parcel source) {
            return new RedDetailBean(source);
        }

        @Override
        public RedDetailBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new RedDetailBean[size];
        }
    };
}
