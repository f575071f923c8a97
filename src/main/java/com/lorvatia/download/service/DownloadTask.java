/*
 * Downloads one file described by a DownInfo over HTTP into a .tmp file beside the target, storing
 * a DownloadInfo record and range rows through DownInfoDao so a later run can resume with a Range
 * request, and renames the .tmp file to savePath at 100 percent. start() must run first: it plans
 * a fresh download or checks stored progress, then posts what=0 when ready. startThreads() then
 * downloads each stored range on the calling thread, posting what=2 for progress, 5 on completion,
 * and 4 or 6 when stopped or failed. pause() sets state, which the loop checks after every buffer.
 */
package com.lorvatia.download.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.lorvatia.download.beans.DownInfo;
import com.lorvatia.download.beans.DownloadInfo;
import com.lorvatia.download.beans.DownloadThread;
import com.lorvatia.download.provider.DownInfoDao;
import com.lorvatia.download.util.DownloadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    /**
     * Snapshot handed to the handler and listener; its completeSize and fileSize are overwritten
     * as bytes arrive.
     */
    private DownInfo downInfo;
    /** 线程数*/
    private int threadCount = 1;
    /** 线程列表*/
    private List<DownloadThread> threads = new ArrayList<DownloadThread>();

    private Future future;
    private boolean resumable;

    private DownInfoDao downloadDb;
    /**
     * Stored record of total and completed size; null until start() loads or creates it, and
     * downloadRange reads it on every chunk.
     */
    private DownloadInfo downloadInfo;
    private Handler handler;
    private String url;
    /**
     * Stays 0 until downloadRange learns a length from a response, so the record createThreads
     * saves for a fresh task starts at size 0 and is filled in later.
     */
    private int fileSize;
    private String savePath;
    private String fileName;
    private String tempPath;
    private Context context;
    private IDownloadCallback listener;
    private long lastUpdateTime;
    private Call call;
    /** 下载状态：1 准备，2 下载中，3、4、5 中止正在进行的下载*/
    private int state = 0;
    private int percent = 0;
    private int pendingCount = 0;

    /** 用于取消请求的执行器*/
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    public DownloadTask(DownInfo downInfo, Context context, Handler handler, boolean resumable) {
        this.downInfo = downInfo;
        this.url = downInfo.getUrl();
        this.savePath = downInfo.getSavePath();
        this.fileName = downInfo.getFileName();
        int dot = savePath.lastIndexOf(".");
        // Example: /sdcard/a/app.apk gives /sdcard/a/app.tmp; a path without any dot just gains
        // .tmp.
        tempPath = (dot >= 0 ? savePath.substring(0, dot) : savePath) + ".tmp";
        this.resumable = resumable;
        this.handler = handler;
        this.context = context;
        downloadDb = DownInfoDao.getInstance(context);
        File f = new File(savePath).getParentFile();
        if(!f.exists()) f.mkdirs();
    }

    public DownInfo getDownInfo(){
        return downInfo;
    }

    /**
     * 设置监听
     * @param listener 监听器
     */
    public void setCallback(IDownloadCallback listener) {
        this.listener = listener;
    }

    public void notifyFinished(){
        if(listener != null){
            try {
                listener.onDownloadCompleted(downInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if(downInfo.isAutoOpen()){
            DownloadUtils.openFile(context, downInfo.getSavePath());
        }
    }

    public void notifyError(){
        if(listener != null){
            try {
                listener.onDownloadInterrupted(downInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    /**
     * 开始下载
     */
    public void start() {
        state = 1;
        // 是否需要重新下载
        boolean isFirst = isNewTask(url);
        if(isFirst){
            prepareDownload();
        }else {
            resumeOrPrepare();
        }
    }

    private void prepareDownload(){
        try {
            createThreads();
            Message msg = Message.obtain();
            // 准备就绪
            msg.what = 0;
            msg.obj = downInfo;
            handler.sendMessage(msg);
        } catch (IOException e) {
            // A failed plan removes the partial file and record, tells the listener, and posts 6
            // instead of 0.
            cleanup();
            notifyError();
            Message msg = Message.obtain();
            msg.what = 6;
            msg.obj = downInfo;
            handler.sendMessage(msg);
        }

    }

    private void resumeOrPrepare(){
        // Stored state is loaded only once; a second start() on the same task reuses the in-memory
        // record and ranges.
        if(downloadInfo == null){
            // 获取下载信息
            downloadInfo = downloadDb.queryDownloadInfoByUrl(url);
            threads = downloadDb.queryThreadsByUrl(url);
        }
        Log.v("TAG", "not isFirst size="+threads.size());
        File temp = new File(tempPath);
        if(temp.exists()){
            // Resumes only when the temporary file survives and the stored count has not passed
            // the total: 600 of 1000 posts 0, while 1200 of 1000 deletes the record and plans
            // again.
            if(downloadInfo.getCompleteSize() > downloadInfo.getFileSize()){
                // 重新下载
                deleteRecord(url);
                prepareDownload();
            }else{
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = downInfo;
                handler.sendMessage(msg);
            }
        }else{
            // 重新下载
            deleteRecord(url);
            prepareDownload();
        }
    }

    private void createThreads() throws IOException {
        downloadInfo = new DownloadInfo(0, fileSize, url);
        // 更新数据库中的下载信息
        downloadDb.saveDownloadInfo(downloadInfo);
        // 计算每条线程下载的数据长度
        int range = fileSize / threadCount;
        threads = new ArrayList<DownloadThread>();
        // Splits the file into threadCount ranges: with fileSize 1003 and 4 ranges, range is 250
        // and the ranges are 0-249, 250-499, 500-749 and 750-1002, the last absorbing the
        // remainder. With the default count of 1 this loop is skipped and the single range is 0 to
        // fileSize-1.
        for (int i = 0; i < threadCount - 1; i++) {
            DownloadThread thread = new DownloadThread(i, i * range, (i + 1) * range - 1, 0, url);
            threads.add(thread);
        }
        // 最后一个线程下载剩余的全部数据
        DownloadThread thread = new DownloadThread(threadCount-1, (threadCount-1) * range  , fileSize-1, 0, url);
        threads.add(thread);
        downloadDb.saveDownloadThreads(threads);
    }

    private boolean isNewTask(String url){
        // 查询数据库
        if(!downloadDb.hasDownloadInfo(url)){
            return true;
        }
        return false;
    }

    /**
     * 开始下载
     */
    public void startThreads() {
        if (threads != null) {
            // 已在下载中则不重复启动
            if(state == 2) return;
            state = 2;
            lastUpdateTime = 0;
            // Reloads the ranges so each resumes from its persisted complete size rather than the
            // in-memory list.
            threads = downloadDb.queryThreadsByUrl(url);
            for (DownloadThread thread : threads) {
                // Ranges run one after another on this thread, each returning only after its
                // stream ends, fails or is stopped.
                downloadRange(thread);
            }
        }
    }

    public void downloadRange(DownloadThread thread){
        RandomAccessFile file = null;
        InputStream inputStream = null;
        int threadId = thread.getThreadId();
        int start = thread.getStartPos();
        thread.getEndPos();
        int downloaded = thread.getCompleteSize();
        String url = thread.getUrl();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            // downloaded is the part of this range already on disk; with start 0 and 4096 saved,
            // the request asks for bytes=4096-.
            if(downloaded > 0){
                // 续传：只请求已保存字节之后的部分
                builder.header("Range", "bytes=" + (start + downloaded) + "-");
            }
            call = HttpClientHolder.getClient().newCall(builder.build());
            Response response = call.execute();
            // Any non-2xx status ends the range with code 6, which also deletes the temporary file
            // and record.
            if(!response.isSuccessful()){
                response.close();
                sendStatus(6);
                return;
            }
            // A ranged request answered with anything but 206 is taken as the whole body, so
            // writing restarts at the range start to keep file offsets aligned.
            if(downloaded > 0 && response.code() != 206){
                // 服务器返回了整个文件，从头写入
                downloaded = 0;
            }
            inputStream = response.body().byteStream();
            String contentLength = response.header("content-length");
            int len = contentLength == null ? 0 : Integer.parseInt(contentLength);
            if(len == 0){
                len = downInfo.getFileSize();
            }
            // Only an unknown stored size is replaced, so the shorter length of a ranged reply
            // does not overwrite a known total.
            if (downloadInfo.getFileSize() == 0) {
                fileSize = len;
                downloadInfo.setFileSize(fileSize);
                downInfo.setFileSize(fileSize);
                downloadDb.saveDownloadInfo(downloadInfo);
            }

            file = new RandomAccessFile(tempPath, "rwd");
            file.seek(start + downloaded);
            byte[] buffer = new byte[1024 * 4];
            int length = -1;
            while ((length = inputStream.read(buffer)) != -1) {
                file.write(buffer, 0, length);
                downloaded += length;
                downloadInfo.setCompleteSize(downloaded);
                downInfo.setCompleteSize(downloaded);
                if(downloadInfo == null){
                    sendStatus(6);
                    break;
                }
                if(downloadInfo.getCompleteSize() > downloadInfo.getFileSize()){

                    sendStatus(6);
                    break;
                }
                downInfo.setCompleteSize(downloadInfo.getCompleteSize());
                downInfo.setFileSize(downloadInfo.getFileSize());
                int percent = calcPercent(downloadInfo.getCompleteSize(), downloadInfo.getFileSize());
                //更新下载百分比
                setPercent(percent);
                // Progress posts are limited to the first chunk, 100 percent, or more than 3000 ms
                // since the last post.
                if(lastUpdateTime == 0 || percent == 100
                        || (System.currentTimeMillis() - lastUpdateTime) > 3000){

                    Message msg = Message.obtain();
                    // 下载进度
                    msg.what = 2;
                    msg.obj = downInfo;
                    msg.arg1 = downloadInfo.getCompleteSize();
                    msg.arg2 = downloadInfo.getFileSize();
                    handler.sendMessage(msg);
                    lastUpdateTime = System.currentTimeMillis();
                }
                // state is checked after each buffer read, so a stop request takes effect at the
                // next chunk, or sooner when pause() cancels the read.
                if(state == 3) {
                    Log.v("TAG", "download pause compelete="+downloadInfo.getCompleteSize()+" percent:"+getPercent());
                    sendStatus(6);

                    break;
                }else if(state == 4) {
                    // 由 pause() 设置
                    sendStatus(4);

                    // Because state is 4, sendStatus skipped cleanup, so the temporary file and
                    // record remain for a later resume.
                    break;
                }else if(state == 5) {

                    if(!isRecordable()) {
                        downloadDb.updateThreadComplete(threadId, downloaded, url);
                    }
                    sendStatus(6);

                    break;
                }

            }
            // percent holds the last value computed in the loop; only a range that reached 100
            // renames the temporary file into place.
            if(getPercent() == 100){
                if(!new File(tempPath).renameTo(new File(savePath))){
                    sendStatus(6);
                    return;
                }
                deleteRecord(url);
                reset();
                notifyFinished();
                Message msg = Message.obtain();
                // 下载完成
                msg.what = 5;
                msg.obj = downInfo;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Failures, including the read error raised when pause() cancels the call, end here
            // with code 6.
            e.printStackTrace();
            sendStatus(6);
        } finally{
            try {
                if(inputStream != null)inputStream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                if(file != null)file.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    public void sendStatus(int code){
        // Cleanup deletes the temporary file and record for every code except while paused;
        // isRecordable returns true, so state 4 alone keeps them.
        if(isRecordable() && state != 4) cleanup();
        notifyError();
        Message msg = Message.obtain();
        msg.what = code;
        msg.obj = downInfo;
        handler.sendMessage(msg);
    }

    private void cleanup(){
        new File(tempPath).delete();
        deleteRecord(url);
        reset();
    }

    public void deleteRecord(String url){
        downloadDb.deleteDownloadInfo(url);
    }

    public void pause(){
        // Set before cancelling so that sendStatus, reached from the loop or from the failed read,
        // keeps the partial file.
        state = 4;
        if(call != null){
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // call is read when this runs, so the request current at that moment is the
                    // one cancelled.
                    call.cancel();
                }
            });
        }
    }

    public void reset(){
        state = 1;
    }

    public static int calcPercent(int len, int total){
        if(total == 0) return 0;
        // Multiplying as long avoids int overflow: 30,000,000 of 40,000,000 gives 3,000,000,000 /
        // 40,000,000 = 75 instead of a wrapped value; a total of 0 returns 0 above.
        return (int) ((long) len * 100 / total);
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public boolean isRecordable(){
        return true;
    }
}
