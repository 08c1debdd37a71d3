/*
 * Holds face SDK settings as static fields and resolves the license ID, preferring a value already
 * set on FaceManagerUtil and otherwise reading it from an asset file.
 */
package com.baidu.idl.face.platform.impl;

import android.content.Context;
import android.text.TextUtils;

import com.peltero.face.help.FaceManagerUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 配置文件
*/

public class Config {


    public static String licenseFileName = "idl-license.face-android";

    private static String licenseID = "YOUR_LICENSE_ID";

    // 人脸SDK的授权ID
    public static String getLicenseID(final Context context) {
        // A non-empty ID set at runtime wins, so the asset is read only when none was set.
        if (!TextUtils.isEmpty(FaceManagerUtil.s_licenseID)) {
            return FaceManagerUtil.s_licenseID;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open("baiduLiencesId.txt");
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // Converts with the platform default charset and keeps the file content exactly as
            // stored, including any trailing newline.
            String liencesID = bos.toString();
            is.close();
            bos.close();
            return liencesID;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing asset, yields an empty string rather than an
            // exception.
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //用户的apikey
    public static String apiKey = "替换为你的apiKey(ak)";

    //用户的secret
    public static String secretKey = "替换为你的secretKey(sk)";

    //底库对应组的groupId
    public static String groupID = "替换为你的人脸组groupID";
}
