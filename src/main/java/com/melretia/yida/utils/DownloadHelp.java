/*
 * Downloads attachments with one shared OkHttpClient into the app's external Downloads directory,
 * using the last path segment as the file name, so getFilePath, checkFile and downFile all point
 * at the same file. The response body is streamed into a ".tmp" file beside the target and renamed
 * once complete. Every result goes through deliver, which calls the listener on the main thread,
 * so setOnDownloadListener has to be called before downFile.
 */
package com.melretia.yida.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 附件下载：附件地址为服务器给出的路径（相对路径拼在图片主机后），
 * 存到应用的外部 Download 目录，文件名取路径的最后一段。结果在主线程回调。
 */
public class DownloadHelp {
    /**
     * Placed in front of any attachment path that does not start with "http".
     */
    private static final String FILE_HOST = "http://img.example";
    /**
     * Static, so all instances share one client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Context mContext;
    private OnDownloadListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(String downloadPath);

        void onDownloadFail();
    }

    public DownloadHelp(Context context) {
        mContext = context;
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        mListener = listener;
    }

    /** 附件在本机的保存路径 */
    public String getFilePath(String attatch) {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // "/upload/a/report.pdf" is saved as "report.pdf", so two attachments with the same last
        // segment share one local file.
        return new File(dir, attatch.substring(attatch.lastIndexOf('/') + 1)).getAbsolutePath();
    }

    /** 附件是否已下载 */
    public boolean checkFile(String attatch) {
        return new File(getFilePath(attatch)).exists();
    }

    /** 后台下载，先写临时文件，完整后改名，失败不留残文件 */
    public void downFile(String attatch) {
        // The "http" prefix check also matches https addresses.
        String url = attatch.startsWith("http") ? attatch : FILE_HOST + attatch;
        final File target = new File(getFilePath(attatch));
        // Partial data never appears under the final name, so checkFile turns true only after a
        // download has finished.
        final File temp = new File(target.getPath() + ".tmp");
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("附件下载失败：" + e.getMessage());
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so it goes through the same
                    // cleanup and failure path.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    target.getParentFile().mkdirs();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(temp);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        // The stream is closed before the rename so all data is written.
                        out.close();
                    }
                    // If the rename fails, the catch below deletes the temp file and reports
                    // failure.
                    if (!temp.renameTo(target)) {
                        throw new IOException("rename failed");
                    }
                    deliver(target.getAbsolutePath());
                } catch (IOException e) {
                    LogUtils.e("附件下载失败：" + e.getMessage());
                    temp.delete();
                    deliver(null);
                } finally {
                    // The response is closed on every path, which releases the connection.
                    response.close();
                }
            }
        });
    }

    private void deliver(final String path) {
        // OkHttp runs callbacks on a background thread; posting to the main looper lets the
        // listener update views.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null path means the download failed.
                if (path != null) {
                    mListener.onDownloadSuccess(path);
                } else {
                    mListener.onDownloadFail();
                }
            }
        });
    }
}
