/*
 * Red packet states coded 0 to 2; OUT_24HOUR is 2 here but 4 in RedStateEnum.
 */
package com.sy.shenyou.m_enum;

public enum RealRedStateEnum
{
    UN_KNOW(0),
    MY_SELF_RED(1),
    OUT_24HOUR(2)  ;

    private int _value;

    private RealRedStateEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }

}
