/* Stand-in for the carrier's own-number gateway (stubs/): the check of this phone's own number
 * through the carrier's SDK and gateway, which are not part of this program. No token can be had
 * here, so every request fails. */
package com.peltero.verify;

import android.content.Context;

public class MtVerify {
    public void getToken(Context context, VerifyPhoneListener listener) {
        listener.onFail("-1", "本机号码认证不可用");
    }
}
