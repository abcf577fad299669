/*
 * Scales a bitmap to a given size, then JPEG-encodes it, lowering quality by 10 from 100 until the
 * bytes fit in MAX_BYTES or quality reaches 10.
 */
package com.melretia.yida.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩。
 */
public class PictureUtil {
    /** 压缩目标：300K */
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * 缩放到 newWidth x newHeight，再以 JPEG 逐步降低质量，直到不超过 300K（质量最低 10）。
     */
    public static byte[] zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is not kept: a 1000x500 bitmap
        // asked for 500x500 gets factors 0.5 and 1.0.
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // There are at most ten encodes (100, 90, … 10). If quality 10 is still over the limit,
        // that output is returned anyway.
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
