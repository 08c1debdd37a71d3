/*
 * Pairs each payment notice type with a code from 1 to 12 and a label; codes 5 to 9 are defined
 * here though absent from the description's list.
 */
package com.sy.shenyou.m_enum;

/**
* @Description: 支付通知类型
 *
 * 1、充值到账通知 2、提现申请通知 3、提现到账通知 4、提现失败通知 10 充值失败 11 退款成功通知 12提现审批通过

 *
*/
public enum PayItemTypeEnum
{
    DEPOSIT_ACCOUNT(1, "充值到账通知"), WITH_DRAW_APPLY_NOTICE(2, "提现申请通知"), WITH_DRAW_SUCCESS(3, "提现到账通知") , WITH_DRAW_FAIL(4, "提现失败通知") ,
    QRCODE_PAY_ACCOUNT_NOTICE(5, "收到二维码转账通知"),QRCODE_PAY_APPLY_NOTICE(6, "扫二维码转账通知"),
    RED_PACKAGE_OVER_DUE(7, "红包过期退款"),TRANSFER_OVER_DUE(8, "转账过期退款"),BIND_CARD_REWARD(9, "系统红包"),
    DEPOSIT_ACCOUNT_FAIL(10, "充值失败通知"),REFUND_SUCCESS(11, "退款成功通知"),WITH_DRAW_APPLY_SUCCESS(12, "提现审批通过通知");

    int value;
    String msg;

    private PayItemTypeEnum(int value, String msg)
    {
        this.value = value;
        this.msg = msg;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns the label, e.g. "提现失败通知" for code 4, not the constant's name.
     */
    public String getName()
    {
        return msg;
    }
}
