/*
 * Pairs each account change type with a numeric code, 1 to 17 in declaration order, and a display
 * label.
 */
package com.sy.shenyou.m_enum;

/**
* @Description: 账户变动详情类型
*/
public enum AccountTypeEnum
{
    DEPOSIT_ACCOUNT_RECEIVE(1, "充值"), WITH_DRAW_SUCCESS_SEND(2, "提现"), RED_PACKAGE_SEND(3, "发送红包"),RED_PACKAGE_DRAW_BACK_RECEIVE(4, "红包退款"),
    TRANSFER_FRIEND_SEND(5,"好友转账"),TRANSFER_OVER_DUE_RECEIVE(6, "转账过期退还"),RED_PACKAGE_RECEIVE(7, "领取红包"),
    SHOPPING_SEND(8,"购买商品"),QRCODE_PAY_RECEIVE(9, "二维码收到转账"),TRANSFER_FRIEND_RECEIVE(10, "转账收款"),
    WITH_DRAW_FAIL_RECEIVE(11, "提现失败-退回零钱"),CHANGE_FREEZE_SEND(12,"零钱冻结"),QRCODE_PAY_SEND(13, "二维码扫描转账"),
    CHANGE_UNFREEZE_RECEIVE(14, "零钱解冻"),BUY_GOODS_BACK(15,"购买商品退款"),BUY_NICE_NUMBERS(16,"购买靓号订单"), DEPOSIT_ACCOUNT_FAIL_RECEIVE(17, "充值退款");

    /**
     * Package-private, so code in the same package can read value and msg directly as well as
     * through the getters.
     */
    int value;
    String msg;

    private AccountTypeEnum(int value, String msg)
    {
        this.value = value;
        this.msg = msg;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns the label, such as "充值" for DEPOSIT_ACCOUNT_RECEIVE, not the constant's name as
     * Enum.name() would.
     */
    public String getName()
    {
        return msg;
    }

}
