/*
 * Numbers the team tip extension types 1 to 4, so no constant has value 0 and getValue never
 * equals ordinal().
 */
package com.sy.shenyou.m_enum;

/**
 * @Description: Ext 扩展类型
 */
public enum TipExtTypeEnum
{
    TipExtTypeKickOutTeam(1), TipExtTypeJoinTeam(2),TipExtTypeQrCodeJoinTeam(3),TipExtTypePasswordJoinTeam(4);

    private int _value;

    private TipExtTypeEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }
}
