/*
 * Runs the service's download state machine on the handler thread, dispatching on message codes.
 * Code 1 starts a task and tells listeners onStart. Code 0 submits a task to the pool, or becomes
 * code 6 when no task exists, and code 2 relays progress. Codes 4 (error), 5 (completed) and 6
 * (paused or failed) each remove the URL from both maps under downloadLock, send a
 * DOWNLOAD_FINISHED broadcast, notify listeners and then call stopIfIdle. Code 7 shows a toast,
 * and code 8 only checks for idleness.
 */
package com.lorvatia.download.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import com.lorvatia.download.R;
import com.lorvatia.download.beans.DownInfo;

class ServiceHandler extends Handler {
    final DownLoadService service;

    ServiceHandler(DownLoadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {// 提交下载
                DownInfo downInfo = (DownInfo) msg.obj;
                String url = downInfo.getUrl();
                DownloadTask task = service.tasks
                        .get(url);
                // The task may already have been removed by an error, completion or pause.
                // Re-posting as code 6 runs the pause cleanup and notifies listeners instead of
                // submitting.
                if (task == null) {
                    Message reMsg = Message.obtain();
                    reMsg.what = 6;
                    reMsg.obj = downInfo;
                    service.handler.sendMessage(reMsg);
                } else {
                    service.submitTask(task);
                }
                break;
            }
            case 1: {// 开始下载
                DownInfo downInfo = (DownInfo) msg.obj;
                if (downInfo != null) {
                    String url = downInfo.getUrl();
                    DownloadTask task = service.tasks
                            .get(url);
                    if (task != null) {
                        // start is called here on the handler thread. Listeners still hear onStart
                        // even when no task exists for the URL.
                        task.start();
                    }
                    try {
                        // finishBroadcast sits in finally so the list is released even if a
                        // listener throws. Any exception ends the loop early, and the remaining
                        // listeners are skipped.
                        int n = service.listeners.beginBroadcast();
                        for (int i = 0; i < n; i++) {
                            service.listeners.getBroadcastItem(i).onStart(downInfo);
                        }
                    } catch (RemoteException e) {
                    } catch (Exception e) {
                    } finally {
                        service.listeners.finishBroadcast();
                    }
                }
                break;
            }
            case 2: {// 更新进度
                DownInfo downInfo = (DownInfo) msg.obj;
                String url = downInfo.getUrl();
                int completeSize = downInfo.getCompleteSize();
                int totalSize = downInfo.getTotalSize();
                // Progress is saved to the database only for DownInfos whose paused flag is set,
                // such as those built by DownloadHelper.downloadFile.
                if (downInfo != null && downInfo.isPaused()) {
                    service.database.saveProgress(url, downInfo.getFileName(), completeSize, totalSize, "");
                }
                try {
                    int n = service.listeners.beginBroadcast();
                    for (int i = 0; i < n; i++) {
                        // The listeners take each progress tick through onFinish and the end of a
                        // download through onProgress (see PreviewDownloadListener).
                        service.listeners.getBroadcastItem(i).onFinish(downInfo);
                    }
                } catch (RemoteException e) {
                } catch (Exception e) {
                } finally {
                    service.listeners.finishBroadcast();
                }
                break;
            }
            case 4: {// error,
                DownInfo downInfo = (DownInfo) msg.obj;
                String url = downInfo.getUrl();
                if (downInfo != null && downInfo.isPaused()) {
                    // The notification id is the URL's hashCode, so the same URL always maps to
                    // the same id.
                    service.database.removeNotification(url.hashCode());
                }
                // Both entries are removed together under downloadLock, matching how addDownload
                // adds them.
                synchronized (DownLoadService.downloadLock) {
                    service.tasks.remove(url);// 重新下载，无进度。
                    service.urlToPath.remove(downInfo
                            .getLocalPath());
                }
                // This intent carries only the URL; the completed case also adds the path.
                Intent intent = new Intent("com.lorvatia.download.DOWNLOAD_FINISHED");
                intent.putExtra("url", url);
                service.sendBroadcast(intent);
                try {
                    int n = service.listeners.beginBroadcast();
                    for (int i = 0; i < n; i++) {
                        service.listeners.getBroadcastItem(i).onError(downInfo);
                    }
                } catch (RemoteException e) {
                } catch (Exception e) {
                } finally {
                    service.listeners.finishBroadcast();
                }
                // Called after removal, so an error on the last task with no listeners stops the
                // service.
                service.stopIfIdle();
                break;
            }
            case 5: {//completed
                DownInfo downInfo = (DownInfo) msg.obj;
                String url = downInfo.getUrl();
                if (downInfo != null && downInfo.isPaused()) {
                    // Resumable downloads record their finished local path; all others are
                    // recorded through saveInterrupted instead.
                    if (downInfo.isResumable()) {
                        service.database.saveCompleted(url, downInfo.getFileName(), downInfo.getLocalPath());
                    } else {
                        service.database.saveInterrupted(url, downInfo.getFileName(), "");
                    }
                }
                synchronized (DownLoadService.downloadLock) {
                    service.tasks.remove(downInfo.getUrl());
                    service.urlToPath.remove(downInfo.getLocalPath());
                }
                Intent intent = new Intent("com.lorvatia.download.DOWNLOAD_FINISHED");
                intent.putExtra("url", url);
                // Only the completed case adds the local path to the DOWNLOAD_FINISHED intent.
                intent.putExtra("path", downInfo.getLocalPath());
                service.sendBroadcast(intent);
                try {
                    int n = service.listeners.beginBroadcast();
                    for (int i = 0; i < n; i++) {
                        service.listeners.getBroadcastItem(i)
                                .onProgress(downInfo);
                    }
                } catch (RemoteException e) {
                } catch (Exception e) {
                } finally {
                    service.listeners.finishBroadcast();
                }
                service.stopIfIdle();
                break;
            }
            case 6: {// pauseDownloads
                DownInfo downInfo = (DownInfo) msg.obj;
                String url = downInfo.getUrl();
                if (downInfo != null && downInfo.isPaused()) {
                    // A failure toast appears only for DownInfos with the paused flag set, and it
                    // uses the application context.
                    service.database.removeNotification(url.hashCode());
                    Toast.makeText(service.getApplicationContext(), service.getString(R.string.msg_down_fail), Toast.LENGTH_LONG).show();
                }
                synchronized (DownLoadService.downloadLock) {
                    service.tasks.remove(url);// 重新下载，无进度。
                    service.urlToPath.remove(downInfo
                            .getLocalPath());
                }
                Intent intent = new Intent("com.lorvatia.download.DOWNLOAD_FINISHED");
                intent.putExtra("url", url);
                service.sendBroadcast(intent);
                try {
                    int n = service.listeners.beginBroadcast();
                    for (int i = 0; i < n; i++) {
                        // Listeners receive onPause here, including when code 0 found no task and
                        // re-posted as code 6.
                        service.listeners.getBroadcastItem(i).onPause(downInfo);
                    }
                } catch (RemoteException e) {
                } catch (Exception e) {
                } finally {
                    service.listeners.finishBroadcast();
                }
                service.stopIfIdle();
                break;
            }
            case 7: {// 状态
                String status = (String) msg.obj;
                // Code 7 carries a status String in obj rather than a DownInfo.
                Toast.makeText(service, status, Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            case 8: {// stopIfIdle
                // Code 8 runs the idle check on the handler thread and has no other effect.
                service.stopIfIdle();
                break;
            }

            default: {
                // Any other code, including 3, falls to Handler's default handleMessage, which
                // does nothing.
                super.handleMessage(msg);
                break;
            }
        }
    }
}
