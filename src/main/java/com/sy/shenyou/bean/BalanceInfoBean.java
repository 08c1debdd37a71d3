/*
 * Holds a user's wallet state for the balance screens and passes it between components as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order: balance, openAccount,
 * idcard, realName, u5payBalance, isNeedOpenAccount. isNeedOpenAccount comes last in the parcel
 * even though it is declared first. Changing either side alone would shift every later field.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BalanceInfoBean implements Parcelable {
    /**
     * This is kept apart from openAccount, and neither setter updates the other, so a caller may
     * see both flags disagree.
     */
    private boolean isNeedOpenAccount; //是否需要开通账户
    public boolean isNeedOpenAccount() {
        return isNeedOpenAccount;
    }

    public void setNeedOpenAccount(boolean needOpenAccount) {
        isNeedOpenAccount = needOpenAccount;
    }
    private double balance;//余额
    /**
     * 0 and 1 are the only documented values, and an unset bean reads as 0, meaning not opened.
     */
    private int openAccount; //0:未开通，1:已开通
    private String idcard;
    private String realName;
    /**
     * Kept as a String, unlike the double balance, so the value goes through parceling as text
     * without any numeric parsing.
     */
    private String u5payBalance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getOpenAccount() {
        return openAccount;
    }

    public void setOpenAccount(int openAccount) {
        this.openAccount = openAccount;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getU5payBalance() {
        return u5payBalance;
    }

    public void setU5payBalance(String u5payBalance) {
        this.u5payBalance = u5payBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.balance);
        dest.writeInt(this.openAccount);
        dest.writeString(this.idcard);
        dest.writeString(this.realName);
        dest.writeString(this.u5payBalance);
        // The boolean goes in as a single byte, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte(this.isNeedOpenAccount ? (byte) 1 : (byte) 0);
    }

    public BalanceInfoBean() {
    }

    protected BalanceInfoBean(Parcel in) {
        this.balance = in.readDouble();
        this.openAccount = in.readInt();
        this.idcard = in.readString();
        this.realName = in.readString();
        this.u5payBalance = in.readString();
        this.isNeedOpenAccount = in.readByte() != 0;
    }

    public static final Creator<BalanceInfoBean> CREATOR = new Creator<BalanceInfoBean>() {
        @Override
        public BalanceInfoBean createFromParcel(Parcel source) {
            return new BalanceInfoBean(source);
        }

        @Override
        public BalanceInfoBean[] newArray(int size) {
            return new BalanceInfoBean[size];
        }
    };
}
