/*
 * Red packet modes coded 0 to 2 in declaration order, read through getValue.
 */
package com.sy.shenyou.m_enum;

public enum RedModeEnum
{
    NORMAL(0),
    LUCKY(1),
    DIRECTIONAL(2)  ;

    private int _value;

    private RedModeEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }

}
