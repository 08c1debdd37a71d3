package com.sy.shenyou.config;

public class MessageEvent {

    /**
     * Ids are numbered in declaration order starting at 0, so this one is 0 and the next 1; they
     * are constants so that switch statements can name them.
     */
    public static final int REGISTER_SUCCESS = 0;//注册成功
    public static final int FIND_PSW_SUCCESS = 1;//找回密码成功
    public static final int MY_EDIT_GROUP_NICK = 2;//我的在群内的昵称

    public static final int DOWNLOAD_FAILED = 3;//下载失败
    public static final int BIND_MOBILE_SUCCESS = 4;//绑定手机号成功
    public static final int PAY_SUCCESS = 5;//支付成功消息
    public static final int PAY_SUCCESS2 = 6;//支付成功消息2
    public static final int PAY_FAIL = 7;//支付失败消息
    public static final int MY_BACK_WALLET = 8;//购物完成返回钱包主页
    public static final int SELECT_BANK_NAME = 9;//选择银行

    /**
     * Blank lines between groups do not reserve numbers; numbering simply continues from the
     * previous group.
     */
    public static final int NETWORK_STATE = 10;//网络状态

    public static final int MY_DEL_CONVERSATIONLIST_ITEM = 11;//删除聊天item
    public static final int MY_CREATE_GROUP = 12;//创建群成功
    public static final int MY_DISSOLVE_GROUP = 13;//解散群
    public static final int MY_EDIT_GROUP_NAME = 14;//修改群聊名称
    public static final int MY_EDIT_GROUP_ANNOUNCEMENT = 15;//修改群公告
    public static final int UPDATE_REMARK  = 16;//修改备注
    public static final int MY_SET_STRANGER_REMARKS = 17;//设置陌生人备注
    public static final int MY_COMMIT_REPORT_SUCCEED = 18;//提交动态举报成功
    public static final int MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED = 19;//动态详情提交屏蔽成功
    public static final int MY_SELECT_GTOUP_RED_ENVELOPE = 20;//群聊选择发送红包
    public static final int MY_SELECT_GROUP_SEND_USERS = 21;//群聊选择发送人
    public static final int MY_SELECT_GROUP_SEND_GROUP = 22;//群聊选择发送群
    public static final int MY_SELECT_GROUP_POKE = 23;//群成员列表
    public static final int MY_SEND_GROUP_ANNOUNCEMENT = 24;//发送群公告成功

    public static final int DEL_FRIEND = 25;//删除好友
    public static final int MY_FRIEND_IS_LOOK = 26;//对他(她)是否查看动态
    public static final int ALTER_IS_BLACK = 27;//修改黑名单状态
    public static final int MY_ADD_BLACK = 28;//拉黑好友
    public static final int MY_JOIN_GROUP = 29;//塞友加群
    public static final int MY_ADD_GROUP_USERS = 30;//群聊添加新成员
    public static final int MY_REMOVE_GROUP_USERS = 31;//群聊删除成员
    public static final int UPDATAE_GROUP_USERS_NUM = 32;//更新群成员数量
    public static final int MY_SEARCH_ISNOTDATA = 33;//搜索没有结果

    public static final int ALTER_NICK = 34;//修改昵称
    public static final int ALTER_SEARCH = 35;//修改是否可以搜索
    public static final int ALTER_AVATAR = 36;//修改头像
    public static final int MY_BIRTHDAY = 37;//修改生日
    public static final int MY_ADDRESS = 38;//修改住址
    public static final int UPDATE_USERINFO = 39;//修改用户信息
    public static final int ALTER_BG = 40;//修改相册背景

    public static final int REFRESH_TOPIC_LIST = 41;//刷新动态列表
    public static final int DELETE_TOPIC = 42;//删除动态
    public static final int CLICK_ZAN = 43;//点赞

    public static final int REFRESH_FRIEND_LIST = 44;//刷新好友列表
    public static final int SHOW_TIPS_FRIEND = 45;//显示新朋友数量


    /**
     * Has its own id, distinct from REFRESH_FRIEND_LIST, even though both carry the same
     * description. Handlers must check the exact constant.
     */
    public static final int NEW_REFRESH_FRIEND_LIST = 46;//刷新好友列表
    public static final int REFRESH_COMMENT_NUM = 47;//刷新评论数量

    public static final int UNREAD_VISIBLE = 48;//显示未读消息
    public static final int UNREAD_GONE = 49;//隐藏未读消息

    public static final int TITLEBAR_WHITE = 50;//titlebar字体变白色
    public static final int TITLEBAR_BLACK = 51;//titlebar字体变黑色

    public static final int REFRESH__UNREAD = 52;//刷新未读消息数量

    public static final int MY_CAMERA_PLUGIN = 53;//拍照

    public static final int MY_POKE_A_STAMP = 54;//戳一戳

    public static final int MY_NEW_POKE_DIALOG = 55;//戳一戳对话框

    public static final int MY_POKE = 56;//戳一戳

    public static final int MY_REFRESH_BALANCE = 57;//刷新钱包余额
    public static final int MY_REFRESH_FOLLOW = 58;//刷新动态关注
    public static final int MY_SET_NO = 59;//设置神游号
    public static final int MY_SET_SEX = 60;//设置性别
    public static final int MY_ADD_ADDRESS = 61;//设置新地址
    public static final int MY_ADD_ADDRESS_NULL = 62;//设置新地址（空数据）
    public static final int MY_DEL_ADDRESS = 63;//删除地址
    public static final int MY_EDIT_ADDRESS = 64;//修改地址
    public static final int MY_CHANGE_DEFAULT_ADDRESS = 65;//设置默认地址
    public static final int MY_SELECT_ADDRESS = 66;//选择地址
    public static final int MY_SELECT_BANK_CARD = 67;//选择银行卡
    public static final int BANK_PAY_SUCCESS = 68;//银行卡支付成功
    public static final int MY_ADD_BANK_CARD = 69;//添加银行卡
    public static final int MY_ADD_ALI_CARD = 70;//绑定支付宝帐号
    public static final int MY_SQUEEZE_OUT = 71;//挤多咯
    public static final int MY_UNREAD_COUNT = 72;//未读消息数量
    public static final int MY_UNREAD_NEW_FRIEND_COUNT = 73;//未读新朋友数量
    public static final int MY_CLEAR_UNREAD_NEW_FRIEND_COUNT = 74;//清除未读新朋友数量
    public static final int MY_SEND_EMOJI_MESSAGE = 75;//发送聊天页面的表情消息

    public static final int MY_RELEASE_VIDEO = 76;//发布视频
    public static final int MY_DEL_VIDEO = 77;//删除视频
    public static final int MY_REQUEST_2_HEAD = 78;//请求两个好友列表动态数量
    public static final int MY_INFORMATION_HEAD = 79;//个人信息头像
    public static final int MY_INFORMATION_NICK = 80;//个人信息昵称
    public static final int MY_INFORMATION_BIRTHDAY = 81;//个人信息生日
    public static final int MY_INFORMATION_SEX = 82;//个人信息性别
    public static final int MY_INFORMATION_PAY_METHOD = 83;//个人信息支付方式
    public static final int MY_INFORMATION_STATE = 84;//个人信息状态/青少年保护
    public static final int MY_INFORMATION_CERTIFICATION = 85;//个人信息认证
    public static final int MY_CARD_PLUGIN = 86;//发送名片
    public static final int MY_STAR_PLUGIN = 87;//戳一戳
    public static final int MY_SEND_TORWARDING_MESSAGE = 88;//发送转发消息
    public static final int MY_SEND_CARD_MESSAGE = 89;//发送名片消息
    public static final int MY_CLOSE_PAYMENT_RESULT = 90;//关闭支付结果
    public static final int MY_CONTINUTE_SHOP = 91;//继续购物
    public static final int MY_REFRESH_AFTER_SALE_LIST = 92;//刷新售后列表
    public static final int MY_ALTER_ORDER_STATE = 93;//修改订单状态
    public static final int MY_CHANGE_ISOPEN = 94;//修改群聊是否保存通讯录
    public static final int MY_CHANGE_SCREEN_NOTICE = 95;//修改群聊屏幕秀
    public static final int MY_CHANGE_BANNED = 96;//修改群聊禁言
    public static final int MY_CHANGE_SHOW_NICK = 97;//修改群聊显示昵称
    public static final int MY_CHANGE_IS_DONOTADD = 98;//修改私聊是否免打扰

    public static final int MY_GROUP_LOAD_REMOVE = 99;//群成员上下线
    public static final int MY_GROUP_MANAGEMENT = 100;//群成员

    public static final int MY_NO_RED_PACK = 101;//发送红包失败IM_PayHongbao_Fail_Sendback

    public static final int MY_REFRESH_EMOJI = 102;//刷新表情包
    public static final int MY_REFRESH_EMOJI_MANAGEMENT = 103;//刷新表情包管理
    public static final int MY_LOAD_EMOJI_SUCCESS = 104;//下载表情动画成功
    public static final int MY_LOAD_EMOJI_FAILURE = 105;//下载表情动画失败

    public static final int MY_SET_PRIVATE_CLEAN_CHAT_RECORD = 106;//私聊会话列表左滑 清除聊天记录
    public static final int MY_SET_GROUP_CLEAN_CHAT_RECORD = 107;//群聊会话列表左滑 清除聊天记录
    public static final int MY_GROUP_FREEZE = 108;//群聊冻结
    public static final int MY_CLEAR_FRIEND_CHART_HISTORY = 109;//清空聊天记录
    public static final int MY_START_CONVERSATION_SEARCH = 110;//开始聊天记录搜索
    /**
     * New ids belong at the end so existing ones keep their numbers.
     */
    public static final int  MY_REFRESH_GROUP_USER_COUNT = 111;//刷新超级群人数




    /**
     * Holds one of the ids above. The constructor and setter accept any int without checking it.
     */
    private int id;
    private Object[] message;

    /**
     * Calling with no extra arguments gives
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
