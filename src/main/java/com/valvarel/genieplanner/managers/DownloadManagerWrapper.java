package com.valvarel.genieplanner.managers;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands a file download to the system DownloadManager, which saves it to the public Downloads
 * folder and shows its progress as a notification.
 */
@Singleton
public class DownloadManagerWrapper {

    @Inject
    Context context;

    public void downloadFile(String url, String fileName) {
        downloadFile(Uri.parse(url), fileName);
    }

    public void downloadFile(Uri uri, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
