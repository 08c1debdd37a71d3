/*
 * Parcelable holder. The Parcel constructor reads id, bankAccount, bankName and realName in the
 * order writeToParcel writes them. That order must match for the object to pass through an Intent
 * or Bundle.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bank card or Alipay account bound for withdrawals.
 */
public class BankCardBean implements Parcelable {
    private long id;
    private String bankAccount;
    private String bankName;
    private String realName;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getBankAccount() { return bankAccount; }
    public String getBankName() { return bankName; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public BankCardBean() { }
    /**
     * bankAccount and bankName have no setters; in the shown code only this constructor fills
     * them.
     */
    protected BankCardBean(Parcel in) {
        id = in.readLong();
        bankAccount = in.readString();
        bankName = in.readString();
        realName = in.readString();
    }
    /**
     * Writes the same four fields in the constructor's read order; flags is not used.
     */
    @Override public void writeToParcel(Parcel d, int flags) {
        d.writeLong(id);
        d.writeString(bankAccount);
        d.writeString(bankName);
        d.writeString(realName);
    }
    @Override public int describeContents() { return 0; }
    /**
     * The Parcelable framework looks up this static CREATOR by name when rebuilding a card.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override public BankCardBean createFromParcel(Parcel s) { return new BankCardBean(s); }
        @Override public BankCardBean[] newArray(int n) { return new BankCardBean[n]; }
    };
}
