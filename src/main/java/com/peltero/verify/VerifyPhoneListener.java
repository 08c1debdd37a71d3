package com.peltero.verify;

/**
 * Result of the carrier's check of this phone's own number: a token for the server, or a failure.
 */
public interface VerifyPhoneListener {
    void onSuccess(String token);

    void onFail(String code, String msg);
}
