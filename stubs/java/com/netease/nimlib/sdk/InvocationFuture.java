/* Stand-in for the NetEase IM SDK's InvocationFuture (stubs/) */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
