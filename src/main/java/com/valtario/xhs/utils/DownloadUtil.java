/*
 * Queues a download of mDownloadUrl with the system DownloadManager, saving it as mFileName in the
 * app's external downloads folder and showing progress in the notification bar and the downloads
 * list. The manager is looked up on first use and reused, and the queued request's id is kept in
 * mDownloadId.
 */
package com.valtario.xhs.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class DownloadUtil {
    private Context mContext;
    private DownloadManager mDownloadManager;
    private long mDownloadId;
    private String mFileName;
    private String mDownloadUrl;

    public DownloadUtil(Context context, String downloadUrl, String fileName) {
        this.mContext = context;
        this.mFileName = fileName;
        this.mDownloadUrl = downloadUrl;
    }

    public void downloadApk() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownloadUrl));
        //设置漫游状态下是否可以下载
        request.setAllowedOverRoaming(true);
        //通知栏中显示,可选 VISIBILITY_HIDDEN 和 VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置下载的标题
        request.setTitle("嘻红试");
        //设置下载的描述
        request.setDescription("正在下载中...");
        request.setVisibleInDownloadsUi(true);
        // getExternalFilesDir gives an app-specific folder, so the saved file is deleted along
        // with the app when it is uninstalled.
        request.setDestinationUri(Uri.fromFile(new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName)));
        if (mDownloadManager == null) {
            mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (mDownloadManager != null) {
            mDownloadId = mDownloadManager.enqueue(request);
        }
    }
}
