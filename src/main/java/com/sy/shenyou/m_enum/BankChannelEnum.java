/*
 * Numbers the payment channels 0 to 3 in declaration order, with UNKNOWN last at 3.
 */
package com.sy.shenyou.m_enum;

/**
 * @desc 支付渠道
 */
public enum BankChannelEnum
{
    JOIN_PAY(0), HEE_PAY(1), ADA_PAY(2), UNKNOWN(3);

    private int _value;

    private BankChannelEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }
}
