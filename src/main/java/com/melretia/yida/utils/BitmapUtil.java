/*
 * Writes a bitmap to a file as PNG and decodes a byte array back into a bitmap.
 */
package com.melretia.yida.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图读写。
 */
public class BitmapUtil {

    /** 把 bitmap 以 PNG 写到 path，覆盖已有文件；成功返回 true */
    public static boolean saveImageToSD(String path, Bitmap bitmap) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Missing parent folders are created first; if that fails, opening the stream throws
            // and the method returns false.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result is whatever compress reports; the quality value is ignored for PNG, which
            // is lossless.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("保存图片失败：" + e.getMessage());
            return false;
        } finally {
            // The stream is closed on every path, and an error on close is ignored, so the return
            // value reflects only the write.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Bitmap byteToBitmap(byte[] bytes) {
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
