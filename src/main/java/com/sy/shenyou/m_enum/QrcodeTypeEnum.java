/*
 * Gives each QR code type a number 1 to 5 and a one-letter tag from getMsg; the tags run A to D
 * and then F.
 */
package com.sy.shenyou.m_enum;

/**
* @Description: 二维码类型
*/
public enum QrcodeTypeEnum
{
    GROUP_CODE(1, "A"), GROUP_COMMAND(2, "B"), USER_COMMAND(3, "C"), USER_CODE(4, "D"),  TRANSFER_CODE(5, "F");

    private int _value;
    String msg;

    private QrcodeTypeEnum(int value, String msg)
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
