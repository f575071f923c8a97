/*
 * Backs up the system fonts through FontInstaller2, and with force deletes the existing backup
 * directory first. enqueueBackup queues a job that does this on the job queue. runBackup does it
 * at once on the calling thread and only prints an IOException. Inside the job, an IOException is
 * rethrown unchecked, so the queue sees the failure and shouldReRunOnThrowable asks for a retry.
 */
package com.lorvatia.ifont.fetch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FetchBackupJob extends Job {

  private static final AtomicInteger sInstanceCounter =  new AtomicInteger(0);

  private final int serial;
  private Context context;
  private boolean force;

  private static List<String> sInProgress = new ArrayList<>();

  public FetchBackupJob(Context context, boolean force) {
    super(new Params(RetryDelays.retryCount).groupBy("fetch-backup-fc"));
    serial = sInstanceCounter.incrementAndGet();
    this.context = context;
    this.force = force;
  }

  public static void enqueueBackup(Context context, boolean force) {
    JobManager jobManager = IFontApplication.getInstance().getJobManager();
    jobManager.addJobInBackground(new FetchBackupJob(context, force));
  }

  /**
   * Jobs created before the newest one return at the serial check without backing up, so several
   * quick calls end in a single backup.
   */
  @Override
  public void onRun() {
    // 只有最新创建的任务才执行
    if (serial != sInstanceCounter.get()) {
      return;
    }
    try {
      doBackup(force);
    } catch (IOException e) {
      // Wrapping the IOException as a RuntimeException lets the failure reach the job queue, which
      // then calls shouldReRunOnThrowable.
      throw new RuntimeException(e);
    }

  }

  public static void runBackup(Context context, boolean force) {
    try {
      doBackup(force);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private static void doBackup(boolean force) throws IOException {
    FontInstaller2 installer = new FontInstaller2();
    if (force){
      // With force, the old backup directory is removed before backupSystemFonts runs.
      DownloadFiles.deleteFile(AppPaths.backupDir);
    }
    installer.backupSystemFonts();
  }

  @Override
  public void onAdded() {
  }

  @Override
  protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
  }

  /**
   * Any throwable asks the queue to run the backup again, up to the job's retry limit.
   */
  @Override
  protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    return RetryConstraint.RETRY;
  }
}
