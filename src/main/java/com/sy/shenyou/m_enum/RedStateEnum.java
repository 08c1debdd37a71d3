/*
 * Red packet states coded 0 to 5 in declaration order; UN_KNOW and MY_SELF_RED match
 * RealRedStateEnum, OUT_24HOUR does not.
 */
package com.sy.shenyou.m_enum;

public enum RedStateEnum
{
    UN_KNOW(0),
    MY_SELF_RED(1),
    HAD_RECEIVE(2),
    RECEIVE_END(3),
    OUT_24HOUR(4)  ,
    CAN_RECEIVE(5),
    ;

    private int _value;

    private RedStateEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }

}
