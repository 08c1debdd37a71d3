/*
 * Plain holder that pairs a user's account id and number with the remark for that user. It has
 * only getters and setters, with no Parcel or validation logic, so any field may be null.
 */
package com.sy.shenyou.bean;

public class MyRemarksBean {

    /**
     * userAccid :
     * syNumber :
     * remark :
     */

    private String userAccid;
    private String syNumber;
    private String remark;

    public String getUserAccid() {
        return userAccid;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    public String getSyNumber() {
        return syNumber;
    }

    public void setSyNumber(String syNumber) {
        this.syNumber = syNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
