/*
 * Status-bar notifications of the download service, one per download keyed by the URL's hash:
 * ongoing progress, a finished APK that opens the package installer, and a finished file that
 * sends the FINISH action. An empty action falls back to com.lorvatia.download.PROGRESS or FINISH.
 */
package com.lorvatia.download.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorvatia.download.R;

public class DownloadDatabase {
    private final Context context;

    public DownloadDatabase(Context context) {
        this.context = context;
    }

    public void saveProgress(String url, String title, int progress, int total, String action) {
        if (TextUtils.isEmpty(action)) {
            action = "com.lorvatia.download.PROGRESS";
        }
        Intent intent = new Intent(action);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("url", url);
        intent.putExtra("progress", progress);
        intent.putExtra("total", total);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String name = TextUtils.isEmpty(title) ? DownloadUtils.getFileNameFromUrl(url) : title;
        if (progress != 0 && total != 0) {
            String tickerText = context.getString(R.string.notify_progress_title, name);
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.status_bar_ongoing_event_progress_bar);
            views.setTextViewText(R.id.status_description, tickerText);
            views.setProgressBar(R.id.status_progress_bar, total, progress, total == -1);
            String percent = total > 0 ? context.getString(R.string.percentage, String.valueOf(progress * 100L / total)) : "";
            views.setTextViewText(R.id.status_progress_text, percent);
            views.setImageViewResource(R.id.status_icon, android.R.drawable.stat_sys_download);
            Notification notification = new Notification();
            notification.icon = android.R.drawable.stat_sys_download;
            notification.tickerText = tickerText;
            notification.contentView = views;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.contentIntent = PendingIntent.getActivity(context, url.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            getManager().notify(url.hashCode(), notification);
        }
    }

    public void removeNotification(int id) {
        getManager().cancel(id);
    }

    public void saveCompleted(String url, String title, String localPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + localPath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyFinished(url, title, intent);
    }

    public void saveInterrupted(String url, String title, String action) {
        if (TextUtils.isEmpty(action)) {
            action = "com.lorvatia.download.FINISH";
        }
        Intent intent = new Intent(action);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("url", url);
        notifyFinished(url, title, intent);
    }

    private void notifyFinished(String url, String title, Intent intent) {
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(TextUtils.isEmpty(title) ? DownloadUtils.getFileNameFromUrl(url) : title)
                .setContentIntent(PendingIntent.getActivity(context, url.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .getNotification();
        getManager().notify(url.hashCode(), notification);
    }

    private NotificationManager getManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
