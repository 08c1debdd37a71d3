/*
 * Each constant holds the integer listed in the description, 0 to 3, returned by getValue; no
 * int-to-constant lookup is provided.
 */
package com.sy.shenyou.m_enum;

/**
* @Description: 账户状态
 *
 * 0：微审核
 *
 * 1：通过
 *
 * 2：不通过
 *
 * 3：宜提
*/
public enum AccountStateEnum
{
    WEI_SHEN_HE(0), TONG_GUO(1), BU_TONG_GUO(2), YI_TI(3);

    private int _value;

    private AccountStateEnum(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }

}
