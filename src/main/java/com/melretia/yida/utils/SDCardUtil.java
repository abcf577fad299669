/*
 * Checks whether external storage is mounted and builds a fixed temp directory under its root.
 */
package com.melretia.yida.utils;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储。
 */
public class SDCardUtil {

    /** 外部存储是否已挂载可写 */
    public static boolean sdCardIsExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 临时文件目录（头像等），不存在时建立 */
    public static String getTempPath() {
        // A relative path under the external storage root. mkdirs creates any missing parent
        // directories too.
        File dir = new File(Environment.getExternalStorageDirectory(), "wenwen4expert/TempPath");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Returns the same path whether or not the directory exists afterwards.
        return dir.getAbsolutePath();
    }
}
