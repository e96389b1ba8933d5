/*
 * Downloads a file through the system DownloadManager into external storage and, once the download
 * completes, opens it with an ACTION_VIEW intent carrying the APK MIME type. Calling setDown_url
 * stores the URL, takes the file name from its last path segment and starts the download. A
 * broadcast receiver registered at that point hears completion and hands the file's Uri to
 * startInstall. The downloadManager, downloadReceiver and downloadId fields are shared between the
 * outer class and the inner receiver, so the receiver can match its own download and unregister
 * itself.
 */
package com.SelbeRia;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class UpdateServer
{
    private Context mContext;
    private String fileName;
    private String downloadUrl;
    DownloadManager downloadManager;
    DownloadCompleteReceiver downloadReceiver;
    /**
     * -1 means nothing has been enqueued yet; it is also the value onReceive falls back to when
     * the broadcast carries no download id.
     */
    private long downloadId = -1;

    public UpdateServer(Context mContext)
    {
        this.mContext = mContext;

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void startDownload()
    {

        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Drops a receiver left over from an earlier download on this instance before registering
        // a new one, so this instance keeps one registered receiver at a time.
        if (downloadReceiver != null)
        {
            mContext.unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadCompleteReceiver();
        mContext.registerReceiver(downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Request request = new Request(Uri.parse(downloadUrl));
        System.out.println("download_url:" + downloadUrl);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // A file of the same name is deleted first, so an older copy does not remain at the
        // destination.
        File f = new File(Environment.getExternalStorageDirectory(), fileName);
        if (f.exists())
        {
            f.delete();
        }
        request.setDestinationUri(Uri.fromFile(f));
        // The id that enqueue returns is what the receiver compares against to recognise its own
        // download.
        downloadId = downloadManager.enqueue(request);

    }

    class DownloadCompleteReceiver extends BroadcastReceiver
    {

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            {

                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Unregisters only when the finished download is this instance's and this receiver
                // is still the current one; the install step below runs for any completed id.
                if (downId == downloadId && downloadReceiver == this)
                {
                    mContext.unregisterReceiver(this);
                    downloadReceiver = null;
                }

                Uri downIdUri = downloadManager.getUriForDownloadedFile(downId);
                // 下载失败时没有可安装的文件
                if (downIdUri == null)
                {
                    return;
                }
                System.out.println("uri:" + downIdUri.getPath());
                startInstall(downIdUri);

            }
        }

        private void startInstall(Uri downIdUri)
        {
            try
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(downIdUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            catch (Exception e)
            {
                System.out.println("eeeeee" + e);
            }
        }
    }

    public void setDown_url(String down_url)
    {
        this.downloadUrl = down_url;
        // Example: a URL ending in "/files/app.apk" gives fileName "app.apk"; a string with no
        // slash is kept whole, since lastIndexOf returns -1 and substring starts at 0.
        fileName = down_url.substring(down_url.lastIndexOf("/") + 1);
        startDownload();
    }
}
