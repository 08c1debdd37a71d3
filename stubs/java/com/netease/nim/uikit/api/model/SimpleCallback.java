/* Stand-in for the NetEase IM UIKit's SimpleCallback (stubs/) */
package com.netease.nim.uikit.api.model;

import com.netease.nimlib.sdk.RequestCallbackWrapper;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);

    /** Adapts an IM SDK request to this callback. */
    static <T> RequestCallbackWrapper<T> of(final SimpleCallback<T> cb) {
        return new RequestCallbackWrapper<T>() {
            @Override
            public void onResult(int code, T result, Throwable e) {
                if (cb != null) cb.onResult(code == 200, result, code);
            }
        };
    }
}
