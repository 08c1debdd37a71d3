/* Stand-in for the Baidu face SDK's liveness actions (stubs/). */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeftOrRight, HeadUpOrDown, HeadLeft, HeadRight, HeadUp, HeadDown
}
