/*
 * Holds a group's settings and status as a plain data object. It covers identity and notice,
 * member count, red envelope settings, mute and shielding modes, sign-in data, live and screenshot
 * permissions, and whether the group is ordinary or a club. It has no Parcelable or other logic,
 * only getters and setters. Many yes/no options are int codes rather than booleans, and each
 * field's comment gives its code meanings.
 */
package com.sy.shenyou.bean;

public class StrangeGroupBean {


    /**
     * 贴ID
     */
    private int id;
    /**
     * 贴名字
     */
    private String name;

    /**
     * 贴公告
     */
    private String notice;
    /**
     * 贴人数
     */
    private int num;
    /**
     * 图片
     */
    private String image;
    /**
     * 红包
     */
    private String redCoinId;
    /**
     * Exposed with getRedCoinCode and setRedCoinCode, alongside redCoinId.
     */
    private String redCoinCode;
    /**
     * A separate int from redNum. Each has its own getter and setter.
     */
    private int redCount;
    /**
     * 红包个数
     */
    private int redNum;
    /**
     * Accessed through isIsIn and setIsIn, so code looking for a method named isIn will not find
     * it.
     */
    private boolean isIn;
    /**
     * 0未禁言，1禁言，4，群主禁言
     */
    private int gagType;
    /**
     * createTime and updateTime are kept as strings. Nothing here parses them.
     */
    private String createTime;
    /**
     * RedTimeType(1:当前时间，2：2小时，3：4小时，4：8小时，5：24小时) /俱乐部
     * 1.开启 2.关闭 /倒计时群
     */
    private int timeType;
    private String updateTime;
    /**
     * 群主ID
     */
    private int userId;
    /**
     * 1.开启 2.关闭 敏感词屏蔽
     */
    private int isShield;
    /**
     * An int, like userId.
     */
    private int byUserId;
    /**
     * 签到奖励
     */
    private int signAward;
    /**
     * 是否签到
     */
    private int isSign;
    /**
     * 是否允许直播
     */
    private int isCanLive;
    /**
     * 是否允许截屏
     */
    private int isScreenshots;
    /**
     * 超管操作历史记录0.无，1.开启，2，关闭
     */
    private int isOpenTimes;

    /**
     * 是否开启--开通/续费
     * 1：是（开通/续费状态），2：否（关闭/未开通状态）
     */
    private int state;
    /**
     * 升级状态-升级按钮的显示与隐藏
     * 1开启，2关闭
     */
    private int sort;
    /**
     * 类型
     * 1:普通群  0：俱乐部，
     */
    private int type;
    /**
     * A boolean with no getter or setter among the members shown here.
     */
    private boolean isMaster;

    /**
     * 等级
     */
    private int label;


    public int getSignAward() {
        return signAward;
    }

    public void setSignAward(int signAward) {
        this.signAward = signAward;
    }

    public int getIsScreenshots() {
        return isScreenshots;
    }

    public void setIsScreenshots(int isScreenshots) {
        this.isScreenshots = isScreenshots;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGagType() {
        return gagType;
    }

    public void setGagType(int gagType) {
        this.gagType = gagType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getByUserId() {
        return byUserId;
    }

    public void setByUserId(int byUserId) {
        this.byUserId = byUserId;
    }

    public int getIsCanLive() {
        return isCanLive;
    }

    public void setIsCanLive(int isCanLive) {
        this.isCanLive = isCanLive;
    }

    public String getRedCoinCode() {
        return redCoinCode;
    }

    public void setRedCoinCode(String redCoinCode) {
        this.redCoinCode = redCoinCode;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIsOpenTimes() {
        return isOpenTimes;
    }

    public void setIsOpenTimes(int isOpenTimes) {
        this.isOpenTimes = isOpenTimes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An unset type stays 0, which the field's comment maps to a club rather than an ordinary
     * group.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Unset ints stay 0. For state, sort and isShield that is neither 1 nor 2, so a check against
     * either code fails on a bean that was never filled.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the isIn boolean. The matching setter is setIsIn.
     */
    public boolean isIsIn() {
        return isIn;
    }

    public void setIsIn(boolean isIn) {
        this.isIn = isIn;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * isOpen is declared at the end of the class. It is still an ordinary instance field, because
     * Java methods may use fields declared later in the body.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getRedCoinId() {
        return redCoinId;
    }

    public void setRedCoinId(String redCoinId) {
        this.redCoinId = redCoinId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * userId is an int here, while other beans such as SendCommentBean use long for user ids.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * 是否允许邀请
     */

    private int isOpen;
}
