/* Stand-in for the NetEase IM SDK's NosService (stubs/) */
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

public interface NosService {
    AbortableFuture<Void> download(String url, Object thumbParam, String path);
}
