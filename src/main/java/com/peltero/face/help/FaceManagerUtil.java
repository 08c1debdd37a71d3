/*
 * The FaceApiManager implementation class name is a static string with a default, so
 * setFaceManager must run before getFaceManager is read; s_licenseID is shared process-wide
 * likewise.
 */
package com.peltero.face.help;

public final class FaceManagerUtil {
    private static String manangerClassName = "com.baidu.idl.face.platform.impl.FaceApiManagerImpl";

    public static String s_licenseID;

    // 扫脸实现类
    public static void setFaceManager(String className) {
        manangerClassName = className;
    }

    public static  String getFaceManager(){
        return manangerClassName;
    }
}
