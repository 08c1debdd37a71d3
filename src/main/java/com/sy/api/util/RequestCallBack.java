package com.sy.api.util;

/**
 * Result of a request: success with the parsed reply, error with what failed (default: nothing).
 */
public abstract class RequestCallBack<T> {

    public abstract void success(T data);

    public void error(Object data) {
    }
}
