/*
 * Lists the filters for querying wallet change records, each with a code 0 to 6 from getValue and
 * a display label from getMsg; ALL uses 0.
 */
package com.sy.shenyou.m_enum;

/**
* @Description: 钱包查询条件，用于查询钱包变动记录的
*/
public enum AccountWalletLogTypeQueryEnum
{
    ALL(0, "全部"), INCOME(1, "收入"), PAY(2, "支出"), RECHARGE(3, "充值"), RED_PACKET(4, "红包") ,REFUND(5, "退款"), WITHDRAWAL(6, "提现");

    private int _value;
    private String msg;

    private AccountWalletLogTypeQueryEnum(int value, String msg)
    {
        _value = value;
        this.msg = msg;
    }

    public int getValue()
    {
        return _value;
    }

    public String getMsg()
    {
        return msg;
    }


}
