/* Stand-in for the NetEase IM SDK's AbortableFuture (stubs/) */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
