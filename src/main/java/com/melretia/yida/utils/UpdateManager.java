/*
 * Shows a confirm dialog for a new version and, when accepted, hands the package URL to whatever
 * app handles it through ACTION_VIEW.
 */
package com.melretia.yida.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * 版本更新提示。
 */
public class UpdateManager {
    private static final String FILE_HOST = "http://img.example";

    /**
     * 提示有新版本 version；“立即更新”把安装包地址 path（相对路径拼在文件主机后）交给系统打开下载，
     * “以后再说”关闭。
     */
    public static void dialog_update(final Activity activity, String version, final String path) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("检测到新版本 " + version + "，是否立即更新？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any path starting with "http" (https included) is used as is. Other
                        // paths are joined with no separator, so "/app.apk" becomes FILE_HOST +
                        // "/app.apk".
                        String url = path.startsWith("http") ? path : FILE_HOST + path;
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }
}
