package com.peltero.saas.consts;

/**
 * Face capture modes: blur, high-definition and liveness recognition.
 */
public enum  FaceBehaveType {
    TYPE_BLUR,//模糊识别
    TYPE_CLEAR,//高清识别
    TYPE_LIVE;//活体识别

}
