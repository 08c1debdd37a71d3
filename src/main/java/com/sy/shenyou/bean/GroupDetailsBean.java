/*
 * Plain data holder, not Parcelable, for one group's details plus the current user's standing in
 * it, with a getter and setter per field and no logic. Many flag-like values are ints rather than
 * booleans (isSign, isShield, isCanLive, isScreenshots and others). isAdmin, isMaster and
 * todayIsAlive are true booleans with is-style getters. The fields isBlack, isDestruction,
 * expirationTime and timeType mirror FriendFansListBean, with the same accessor names and types.
 */
package com.sy.shenyou.bean;

public class GroupDetailsBean {

    private int state;//1.为正常 2.提示为被禁用，3用户被封停
    /**
     * image, redCoinCode and redCoinId are typed Object, so whatever value is assigned is kept as
     * it is; callers must check the runtime type before casting.
     */
    private Object image;
    private Object redCoinCode;
    private Object redCoinId;
    /**
     * A single String, not a list, so any splitting into users is left to the caller.
     */
    private String gagUsers;
    /**
     * A long, while the other numeric codes here are ints.
     */
    private long label;//角标类型
    private int sort;
    private int type;
    private String userId;
    private int isSign;
    private int joinMode;
    private int redNum;
    private String createTime;
    private String name;
    private int isOpenTimes;
    /**
     * A double, unlike the int redNum.
     */
    private double redCount;
    /**
     * tid and userId are both strings and have no link to the nested Info.
     */
    private String tid;
    private int signAward;
    private int gagType;
    private int showNick;
    private int isCanLive;
    private int isBlack;//0.不是 1.拉黑
    private int isDestruction;//0.不在阅后即焚 1.在阅后即焚
    private String expirationTime;//阅后即焚到期时间
    private int timeType;//1.双方都未添加关注  2.对方在你的关注列表  3.双方互相关注  4.你在对方的关注列表  5.你已经关注对方

    private String groupNick;
    private Info info;
    private String updateTime;
    /**
     * The getter is isAdmin() and the setter is setAdmin(); isMaster follows the same pattern.
     */
    private boolean isAdmin;//是否是管理员
    private boolean isMaster;//是否是群主
    private int isShield;//群消息屏蔽，0不屏蔽，1屏蔽
    private int isScreenshots;//是否可以截图，1可以，2不可以
    private int userState;    //0.正常 1.睡眠 2.封停 3.自己屏蔽了群组
    /**
     * A plain int that defaults to 0 when never set.
     */
    private int num;
    /**
     * The getter is isTodayIsAlive() and the setter is setTodayIsAlive().
     */
    private boolean todayIsAlive;
    private String notice;//群公告
    /**
     * reason and userSealReson are separate string fields with separate accessors.
     */
    private String reason;
    private String userSealReson;


    public boolean isTodayIsAlive() {
        return todayIsAlive;
    }

    public void setTodayIsAlive(boolean todayIsAlive) {
        this.todayIsAlive = todayIsAlive;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int IsBlack) {
        this.isBlack = IsBlack;
    }

    public int getIsDestruction() {
        return isDestruction;
    }

    public void setIsDestruction(int isDestruction) {
        this.isDestruction = isDestruction;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getGroupNick() {
        return groupNick;
    }

    public void setGroupNick(String groupNick) {
        this.groupNick = groupNick;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsScreenshots() {
        return isScreenshots;
    }

    public void setIsScreenshots(int isScreenshots) {
        this.isScreenshots = isScreenshots;
    }

    public int getShowNick() {
        return showNick;
    }

    public void setShowNick(int showNick) {
        this.showNick = showNick;
    }

    public int getIsCanLive() {
        return isCanLive;
    }

    public void setIsCanLive(int isCanLive) {
        this.isCanLive = isCanLive;
    }

    /**
     * Returns the raw Object exactly as it was set, which may be null.
     */
    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public Object getRedCoinCode() {
        return redCoinCode;
    }

    public void setRedCoinCode(Object redCoinCode) {
        this.redCoinCode = redCoinCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGagUsers() {
        return gagUsers;
    }

    public void setGagUsers(String gagUsers) {
        this.gagUsers = gagUsers;
    }

    public long getLabel() {
        return label;
    }

    public void setLabel(long label) {
        this.label = label;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getJoinMode() {
        return joinMode;
    }

    public void setJoinMode(int joinMode) {
        this.joinMode = joinMode;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsOpenTimes() {
        return isOpenTimes;
    }

    public void setIsOpenTimes(int isOpenTimes) {
        this.isOpenTimes = isOpenTimes;
    }

    public double getRedCount() {
        return redCount;
    }

    public void setRedCount(double redCount) {
        this.redCount = redCount;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getSignAward() {
        return signAward;
    }

    public void setSignAward(int signAward) {
        this.signAward = signAward;
    }

    public int getGagType() {
        return gagType;
    }

    public void setGagType(int gagType) {
        this.gagType = gagType;
    }

    public Object getRedCoinId() {
        return redCoinId;
    }

    public void setRedCoinId(Object redCoinId) {
        this.redCoinId = redCoinId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUserSealReson() {
        return userSealReson;
    }

    public void setUserSealReson(String userSealReson) {
        this.userSealReson = userSealReson;
    }

    /**
     * Info is an inner (non-static) class, so each instance is tied to an enclosing
     * GroupDetailsBean and must be created from one, as outer.new Info().
     */
    public class Info {

        /**
         * Only an avatar and a nick are kept, both strings that may be null.
         */
        private String avatar;
        private String nick;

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
    }
}
