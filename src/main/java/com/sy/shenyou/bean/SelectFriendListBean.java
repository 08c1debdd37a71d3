/*
 * Represents one friend row in a selectable, letter-indexed list, carrying profile data, privacy
 * flags and a selection flag. As a BaseIndexPinyinBean it supplies getTarget, the text the index
 * library turns into its sort key. getTarget prefers the remark held by MyRongIMUtil, then the
 * nick, then "#". The three conversion methods copy chosen subsets of fields into a FriendBean, an
 * AddFriendInfoBean or a new SelectFriendListBean, so other screens work on a separate object.
 */
package com.sy.shenyou.bean;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

/**
 * 描述 发送好友实体bean
 */
public class SelectFriendListBean extends BaseIndexPinyinBean {


    /**
     * 头像
     */
    private String avatar = "";
    /**
     * 用户名字
     */
    private String nick = "";

    /**
     * 是否是粉丝
     */
    private boolean isFans = true;

    /**
     * 是否选中
     */
    private boolean select;

    /**
     * 神游号
     */
    private String syNumber;

    /**
     * 手机号
     */
    private String mobile;
    /***
     * 云信账号id
     */
    private String userAccid;

    /**
     * 备注名字
     */
    private String remark;

    /**
     * 性别
     */
    private int sex;

    /**
     * 是否是管理员
     */
    private int isAdmin;

    /**
     * 关注列表
     */
    private FriendFansListBean fansList;

    /**
     * 是否允许发送非好友消息
     */
    private boolean isSendNotFriendMsg;

    /**
     * 是否查看粉丝动态
     */
    private boolean isViewFansDynamic;

    /**
     * 是否允许粉丝查看自己动态
     */
    private boolean isFansViewSelfDynamic;

    /**
     * 过期时间
     */
    private String expirationTime;

    /**
     * TimeType（1：当前时间，2：2 小时，3：4 小时，4：8 小时，5：24 小时）
     */
    private int timeType;

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean getIsFansViewSelfDynamic() {
        return isFansViewSelfDynamic;
    }

    public void setIsFansViewSelfDynamic(boolean fansViewSelfDynamic) {
        isFansViewSelfDynamic = fansViewSelfDynamic;
    }

    public boolean getIsViewFansDynamic() {
        return isViewFansDynamic;
    }

    public void setIsViewFansDynamic(boolean viewFansDynamic) {
        isViewFansDynamic = viewFansDynamic;
    }

    public boolean isSendNotFriendMsg() {
        return isSendNotFriendMsg;
    }

    public void setSendNotFriendMsg(boolean sendNotFriendMsg) {
        isSendNotFriendMsg = sendNotFriendMsg;
    }

    public FriendFansListBean getFansList() {
        return fansList;
    }

    public void setFansList(FriendFansListBean fansList) {
        this.fansList = fansList;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int admin) {
        isAdmin = admin;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSyNumber() {
        return syNumber;
    }

    public void setSyNumber(String syNumber) {
        this.syNumber = syNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * isFans starts as true, so a bean built with the no-arg constructor counts as a fan until
     * setFans(false) is called.
     */
    public boolean isFans() {
        return isFans;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    /**
     * select starts as false and is never sent to the server by any code here. It only marks the
     * row as picked.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * avatar and nick start as empty strings rather than null, so they stay non-null unless a
     * setter passes null.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    /**
     * Looks up the remark through MyRongIMUtil by userAccid on every call, so this bean's own
     * remark field plays no part in the sort text.
     */
    @Override
    public String getTarget() {
        //排序依据：备注名--》本地昵称并判空
        String color = MyRongIMUtil.getInstance(DemoCache.getContext()).getRemarks(userAccid);
        if (TextUtils.isEmpty(color)) {
            color = nick;
        }
        // TextUtils.isEmpty treats null and "" alike. For example, an empty remark and nick "Tom"
        // give "Tom", while an empty remark and a null nick give "#", so every row gets a
        // non-empty target.
        return TextUtils.isEmpty(color) ? "#" : color;
    }

    /**
     * Copies ten fields. select, isAdmin, fansList, isSendNotFriendMsg, expirationTime and
     * timeType are not carried over.
     */
    public FriendBean getFriendBean() {
        FriendBean friendBean = new FriendBean();
        friendBean.setUserAccid(userAccid);
        friendBean.setAvatar(avatar);
        friendBean.setSyNumber(syNumber);
        friendBean.setMobile(mobile);
        friendBean.setNick(nick);
        friendBean.setSex(sex);
        friendBean.setRemark(remark);
        friendBean.setFans(isFans);
        friendBean.setIsFansViewSelfDynamic(isFansViewSelfDynamic);
        friendBean.setIsViewFansDynamic(isViewFansDynamic);
        return friendBean;
    }

    public AddFriendInfoBean getAddFriendInfoBean() {
        AddFriendInfoBean addFriendInfoBean = new AddFriendInfoBean();
        addFriendInfoBean.setNick(nick);
        addFriendInfoBean.setUserAccid(userAccid);
        // Always marks the copy as not a fan, whatever isFans holds here.
        addFriendInfoBean.setFans(false);
        addFriendInfoBean.setAvatar(avatar);
        addFriendInfoBean.setSex(sex);
        addFriendInfoBean.setSyNumber(syNumber);
        return addFriendInfoBean;
    }

    /**
     * 截取对象重新初始化
     */
    public SelectFriendListBean getNewSelectFriendListBean() {
        // The fresh bean starts with avatar "", nick "", isFans true and select false. Only the
        // fields set below override those defaults.
        SelectFriendListBean selectFriendListBean = new SelectFriendListBean();
        // A null avatar is skipped, so the copy keeps its empty-string default. nick and remark
        // are copied even when null.
        if (avatar != null)
            selectFriendListBean.setAvatar(avatar);
        // userAccid and nick are copied, so the copy produces the same getTarget text and sorts in
        // the same place.
        selectFriendListBean.setUserAccid(userAccid);
        selectFriendListBean.setNick(nick);
        selectFriendListBean.setRemark(remark);
        selectFriendListBean.setSelect(false);
        return selectFriendListBean;
    }
}
