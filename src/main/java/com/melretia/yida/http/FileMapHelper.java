package com.melretia.yida.http;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 为 Retrofit 的 @PartMap 上传填充表单：文字字段和图片文件各为一个 part。
 * 文件的键写成 `name"; filename="文件名`，OkHttp 据此生成带文件名的 part，
 * 同一字段的多张图片就是多个同名 part。值为 null 的文字字段不发送。
 */
public class FileMapHelper {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/*");

    private final Map<String, RequestBody> mMap;

    public FileMapHelper(Map<String, RequestBody> map) {
        mMap = map;
    }

    public void putText(String key, String value) {
        if (value != null) {
            mMap.put(key, RequestBody.create(TEXT, value));
        }
    }

    /** 本地图片 path 作为字段 key 的文件；已在服务器上的图片（http 地址）不再上传，页面另以文字字段带上（如 oldposter、oldpics） */
    public void putPic(String key, String path) {
        if (path.startsWith("http")) {
            return;
        }
        File file = new File(path);
        mMap.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(IMAGE, file));
    }

    /** 多张本地图片都放在字段 key 下 */
    public void putPics(String key, List<String> paths) {
        for (String path : paths) {
            putPic(key, path);
        }
    }
}
