package com.sy.api.util;

/**
 * Result of a face verification that passed: the two values the server wants back with the
 * request the verification was for. A failed verification never reaches it.
 */
public interface FaceAuthCallBack {

    void success(String authCode, String authToken);
}
