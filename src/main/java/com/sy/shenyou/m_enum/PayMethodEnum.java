package com.sy.shenyou.m_enum;

/**
 * @Description: 支付方式  1：微信  2：支付宝  3：银行卡  4：钱包
 */
public enum PayMethodEnum {
    /**
     * Values start at 1, following the description above.
     */
    PAY_WX(1), PAY_ALIPAY(2), PAY_BANK(3) ,PAY_Wallet(4);

    private int _value;

    private PayMethodEnum(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

}
