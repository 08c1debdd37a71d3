package com.peltero.verify;

import android.content.Context;

/**
 * Own-number check through the carrier's gateway. The carrier's SDK and gateway are not part of
 * this program, so no token can be had here: every request fails.
 */
public class MtVerify {
    public void getToken(Context context, VerifyPhoneListener listener) {
        listener.onFail("-1", "本机号码认证不可用");
    }
}
