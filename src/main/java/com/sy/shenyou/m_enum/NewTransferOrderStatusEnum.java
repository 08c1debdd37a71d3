/*
 * Transfer order states coded 1, 3 and 4, skipping 2; the same names in TransferOrderStatusEnum
 * carry other numbers.
 */
package com.sy.shenyou.m_enum;

/**
* @Description: 转账新增的支付订单
*/
public enum NewTransferOrderStatusEnum
{
    WAIT_RECEIVE(1), RECEIVE_FINISH(3), OVERTIME_REFUND(4);

    private int _value;

    private NewTransferOrderStatusEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }

}
