/*
 * Transfer order states coded 1 to 3; RECEIVE_FINISH and OVERTIME_REFUND are one lower than in
 * NewTransferOrderStatusEnum.
 */
package com.sy.shenyou.m_enum;

/**
* @Description: 转账支付订单
*/
public enum TransferOrderStatusEnum
{
    WAIT_RECEIVE(1), RECEIVE_FINISH(2), OVERTIME_REFUND(3);

    private int _value;

    private TransferOrderStatusEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }

}
