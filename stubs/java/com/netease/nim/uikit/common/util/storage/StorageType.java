/* Stand-in for the NetEase IM UIKit's StorageType: the folder of each kind of stored file (stubs/) */
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_FILE("file/"), TYPE_VIDEO("video/");

    final String path;

    StorageType(String path) {
        this.path = path;
    }
}
