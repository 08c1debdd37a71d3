package com.sy.shenyou.config;

public class MessageEvent {

    /**
     * Must stay declared above the constants: static fields initialize in textual order, so every
     * id below reads the running count from here.
     */
    private static int messageIndex = 0;
    /**
     * Ids are handed out in declaration order starting at 0, so this one is 0 and the next 1.
     * Inserting, removing or reordering a line shifts every id after it.
     */
    public static final int REGISTER_SUCCESS = messageIndex ++;//注册成功
    public static final int FIND_PSW_SUCCESS = messageIndex ++;//找回密码成功
    public static final int MY_EDIT_GROUP_NICK = messageIndex ++;//我的在群内的昵称

    public static final int DOWNLOAD_FAILED = messageIndex ++;//下载失败
    public static final int BIND_MOBILE_SUCCESS = messageIndex ++;//绑定手机号成功
    public static final int PAY_SUCCESS = messageIndex ++;//支付成功消息
    public static final int PAY_SUCCESS2 = messageIndex ++;//支付成功消息2
    public static final int PAY_FAIL = messageIndex ++;//支付失败消息
    public static final int MY_BACK_WALLET = messageIndex ++;//购物完成返回钱包主页
    public static final int SELECT_BANK_NAME = messageIndex ++;//选择银行

    /**
     * Blank lines between groups do not reserve numbers; numbering simply continues from the
     * previous group.
     */
    public static final int NETWORK_STATE = messageIndex ++;//网络状态

    public static final int MY_DEL_CONVERSATIONLIST_ITEM = messageIndex ++;//删除聊天item
    public static final int MY_CREATE_GROUP = messageIndex ++;//创建群成功
    public static final int MY_DISSOLVE_GROUP = messageIndex ++;//解散群
    public static final int MY_EDIT_GROUP_NAME = messageIndex ++;//修改群聊名称
    public static final int MY_EDIT_GROUP_ANNOUNCEMENT = messageIndex ++;//修改群公告
    public static final int UPDATE_REMARK  = messageIndex ++;//修改备注
    public static final int MY_SET_STRANGER_REMARKS = messageIndex ++;//设置陌生人备注
    public static final int MY_COMMIT_REPORT_SUCCEED = messageIndex ++;//提交动态举报成功
    public static final int MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED = messageIndex ++;//动态详情提交屏蔽成功
    public static final int MY_SELECT_GTOUP_RED_ENVELOPE = messageIndex ++;//群聊选择发送红包
    public static final int MY_SELECT_GROUP_SEND_USERS = messageIndex ++;//群聊选择发送人
    public static final int MY_SELECT_GROUP_SEND_GROUP = messageIndex ++;//群聊选择发送群
    public static final int MY_SELECT_GROUP_POKE = messageIndex ++;//群成员列表
    public static final int MY_SEND_GROUP_ANNOUNCEMENT = messageIndex ++;//发送群公告成功

    public static final int DEL_FRIEND = messageIndex ++;//删除好友
    public static final int MY_FRIEND_IS_LOOK = messageIndex ++;//对他(她)是否查看动态
    public static final int ALTER_IS_BLACK = messageIndex ++;//修改黑名单状态
    public static final int MY_ADD_BLACK = messageIndex ++;//拉黑好友
    public static final int MY_JOIN_GROUP = messageIndex ++;//塞友加群
    public static final int MY_ADD_GROUP_USERS = messageIndex ++;//群聊添加新成员
    public static final int MY_REMOVE_GROUP_USERS = messageIndex ++;//群聊删除成员
    public static final int UPDATAE_GROUP_USERS_NUM = messageIndex ++;//更新群成员数量
    public static final int MY_SEARCH_ISNOTDATA = messageIndex ++;//搜索没有结果

    public static final int ALTER_NICK = messageIndex ++;//修改昵称
    public static final int ALTER_SEARCH = messageIndex ++;//修改是否可以搜索
    public static final int ALTER_AVATAR = messageIndex ++;//修改头像
    public static final int MY_BIRTHDAY = messageIndex ++;//修改生日
    public static final int MY_ADDRESS = messageIndex ++;//修改住址
    public static final int UPDATE_USERINFO = messageIndex ++;//修改用户信息
    public static final int ALTER_BG = messageIndex ++;//修改相册背景

    public static final int REFRESH_TOPIC_LIST = messageIndex ++;//刷新动态列表
    public static final int DELETE_TOPIC = messageIndex ++;//删除动态
    public static final int CLICK_ZAN = messageIndex ++;//点赞

    public static final int REFRESH_FRIEND_LIST = messageIndex ++;//刷新好友列表
    public static final int SHOW_TIPS_FRIEND = messageIndex ++;//显示新朋友数量


    /**
     * Has its own id, distinct from REFRESH_FRIEND_LIST, even though both carry the same
     * description. Handlers must check the exact constant.
     */
    public static final int NEW_REFRESH_FRIEND_LIST = messageIndex ++;//刷新好友列表
    public static final int REFRESH_COMMENT_NUM = messageIndex ++;//刷新评论数量

    public static final int UNREAD_VISIBLE = messageIndex ++;//显示未读消息
    public static final int UNREAD_GONE = messageIndex ++;//隐藏未读消息

    public static final int TITLEBAR_WHITE = messageIndex ++;//titlebar字体变白色
    public static final int TITLEBAR_BLACK = messageIndex ++;//titlebar字体变黑色

    public static final int REFRESH__UNREAD = messageIndex ++;//刷新未读消息数量

    public static final int MY_CAMERA_PLUGIN = messageIndex ++;//拍照

    public static final int MY_POKE_A_STAMP = messageIndex ++;//戳一戳

    public static final int MY_NEW_POKE_DIALOG = messageIndex ++;//戳一戳对话框

    public static final int MY_POKE = messageIndex ++;//戳一戳

    public static final int MY_REFRESH_BALANCE = messageIndex ++;//刷新钱包余额
    public static final int MY_REFRESH_FOLLOW = messageIndex ++;//刷新动态关注
    public static final int MY_SET_NO = messageIndex ++;//设置神游号
    public static final int MY_SET_SEX = messageIndex ++;//设置性别
    public static final int MY_ADD_ADDRESS = messageIndex ++;//设置新地址
    public static final int MY_ADD_ADDRESS_NULL = messageIndex ++;//设置新地址（空数据）
    public static final int MY_DEL_ADDRESS = messageIndex ++;//删除地址
    public static final int MY_EDIT_ADDRESS = messageIndex ++;//修改地址
    public static final int MY_CHANGE_DEFAULT_ADDRESS = messageIndex ++;//设置默认地址
    public static final int MY_SELECT_ADDRESS = messageIndex ++;//选择地址
    public static final int MY_SELECT_BANK_CARD = messageIndex ++;//选择银行卡
    public static final int BANK_PAY_SUCCESS = messageIndex ++;//银行卡支付成功
    public static final int MY_ADD_BANK_CARD = messageIndex ++;//添加银行卡
    public static final int MY_ADD_ALI_CARD = messageIndex ++;//绑定支付宝帐号
    public static final int MY_SQUEEZE_OUT = messageIndex ++;//挤多咯
    public static final int MY_UNREAD_COUNT = messageIndex ++;//未读消息数量
    public static final int MY_UNREAD_NEW_FRIEND_COUNT = messageIndex ++;//未读新朋友数量
    public static final int MY_CLEAR_UNREAD_NEW_FRIEND_COUNT = messageIndex ++;//清除未读新朋友数量
    public static final int MY_SEND_EMOJI_MESSAGE = messageIndex ++;//发送聊天页面的表情消息

    public static final int MY_RELEASE_VIDEO = messageIndex ++;//发布视频
    public static final int MY_DEL_VIDEO = messageIndex ++;//删除视频
    public static final int MY_REQUEST_2_HEAD = messageIndex ++;//请求两个好友列表动态数量
    public static final int MY_INFORMATION_HEAD = messageIndex ++;//个人信息头像
    public static final int MY_INFORMATION_NICK = messageIndex ++;//个人信息昵称
    public static final int MY_INFORMATION_BIRTHDAY = messageIndex ++;//个人信息生日
    public static final int MY_INFORMATION_SEX = messageIndex ++;//个人信息性别
    public static final int MY_INFORMATION_PAY_METHOD = messageIndex ++;//个人信息支付方式
    public static final int MY_INFORMATION_STATE = messageIndex ++;//个人信息状态/青少年保护
    public static final int MY_INFORMATION_CERTIFICATION = messageIndex ++;//个人信息认证
    public static final int MY_CARD_PLUGIN = messageIndex ++;//发送名片
    public static final int MY_STAR_PLUGIN = messageIndex ++;//戳一戳
    public static final int MY_SEND_TORWARDING_MESSAGE = messageIndex ++;//发送转发消息
    public static final int MY_SEND_CARD_MESSAGE = messageIndex ++;//发送名片消息
    public static final int MY_CLOSE_PAYMENT_RESULT = messageIndex ++;//关闭支付结果
    public static final int MY_CONTINUTE_SHOP = messageIndex ++;//继续购物
    public static final int MY_REFRESH_AFTER_SALE_LIST = messageIndex ++;//刷新售后列表
    public static final int MY_ALTER_ORDER_STATE = messageIndex ++;//修改订单状态
    public static final int MY_CHANGE_ISOPEN = messageIndex ++;//修改群聊是否保存通讯录
    public static final int MY_CHANGE_SCREEN_NOTICE = messageIndex ++;//修改群聊屏幕秀
    public static final int MY_CHANGE_BANNED = messageIndex ++;//修改群聊禁言
    public static final int MY_CHANGE_SHOW_NICK = messageIndex ++;//修改群聊显示昵称
    public static final int MY_CHANGE_IS_DONOTADD = messageIndex ++;//修改私聊是否免打扰

    public static final int MY_GROUP_LOAD_REMOVE = messageIndex ++;//群成员上下线
    public static final int MY_GROUP_MANAGEMENT = messageIndex ++;//群成员

    public static final int MY_NO_RED_PACK = messageIndex ++;//发送红包失败IM_PayHongbao_Fail_Sendback

    public static final int MY_REFRESH_EMOJI = messageIndex ++;//刷新表情包
    public static final int MY_REFRESH_EMOJI_MANAGEMENT = messageIndex ++;//刷新表情包管理
    public static final int MY_LOAD_EMOJI_SUCCESS = messageIndex ++;//下载表情动画成功
    public static final int MY_LOAD_EMOJI_FAILURE = messageIndex ++;//下载表情动画失败

    public static final int MY_SET_PRIVATE_CLEAN_CHAT_RECORD = messageIndex ++;//私聊会话列表左滑 清除聊天记录
    public static final int MY_SET_GROUP_CLEAN_CHAT_RECORD = messageIndex ++;//群聊会话列表左滑 清除聊天记录
    public static final int MY_GROUP_FREEZE = messageIndex ++;//群聊冻结
    public static final int MY_CLEAR_FRIEND_CHART_HISTORY = messageIndex ++;//清空聊天记录
    public static final int MY_START_CONVERSATION_SEARCH = messageIndex ++;//开始聊天记录搜索
    /**
     * After this line messageIndex equals the number of ids handed out, which is the next free
     * value. New ids belong at the end so existing ones keep their numbers.
     */
    public static final int  MY_REFRESH_GROUP_USER_COUNT = messageIndex ++;//刷新超级群人数




    /**
     * Holds one of the ids above. The constructor and setter accept any int without checking it.
     */
    private int id;
    private Object[] message;

    /**
     * Because the id constants are not compile-time constants, they cannot be used as switch case
     * labels; receivers compare them with if/else instead. Calling with no extra arguments gives
     * an empty array, not null. Passing a single Object[] uses that array itself as the payload
     * rather than wrapping it.
     */
    public MessageEvent(int id, Object... message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so changes made by one receiver are seen by every other
     * holder of this event. Element types and order depend on the id and are not checked here.
     */
    public Object[] getMessage() {
        return message;
    }

    /**
     * Unlike the constructor, this can store null, so readers of getMessage must handle a null
     * array.
     */
    public void setMessage(Object[] message) {
        this.message = message;
    }
}
