/*
 * Runs a download service's lifecycle steps from messages, keyed by msg.what: 1 starts or resumes,
 * 0 submits the worker, 2 reports progress, 4 handles a pause, 5 a finish and 6 an error; 7 shows
 * a toast and 8 checks for shutdown. Each message carries a DownInfo whose url is the key into the
 * service's tasks map, except 7, which carries a String, and 8, which carries nothing. The pause,
 * finish and error cases drop the task from tasks and pathToUrl, broadcast a finished intent,
 * notify the registered callbacks and then stop the service if no callbacks and no tasks remain.
 * The notification id for a download is url.hashCode(), so the progress notification shown in case
 * 2 is the one cancelled in cases 4 and 6.
 */
package com.lorvatia.download.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lorvatia.download.R;
import com.lorvatia.download.beans.DownInfo;
import com.lorvatia.download.util.Notifier;

import java.io.File;

final class DownLoadHandler extends Handler {
	/**
	 * The owning service, whose maps, lock, callback list, notifier, executor and handler every
	 * case reads or changes.
	 */
	final DownLoadService service;
	DownLoadHandler(DownLoadService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		int i;
		int N;
		switch (msg.what) {
		case 4: {
			DownInfo downInfo = (DownInfo) msg.obj;
			String url = downInfo.url;
			if(downInfo != null && downInfo.isCompleted) {
				service.notifier.cancel(url.hashCode());
			}
			
			// tasks and pathToUrl are cleared together under the service lock, so a reader holding
			// the lock never sees a path that maps to a URL whose task is already gone.
			synchronized (service.lock) {
				service.tasks.remove(url);
				service.pathToUrl.remove(downInfo.localPath);
			}
			// This intent is sent whether the download was paused, finished or failed, so
			// receivers learn the URL is no longer active but not why.
			Intent hotIntent = new Intent("com.lorvatia.download.DOWNLOAD_FINISHED");
        	hotIntent.putExtra("url", url);
			service.sendBroadcast(hotIntent);
			
			N = 0;
			try {
				// beginBroadcast is always matched by finishBroadcast in the finally block, even
				// when a callback throws, because a new broadcast cannot begin while one is still
				// open.
				N = service.callbacks.beginBroadcast();
				for (i = 0; i < N; i++) {				
					service.callbacks.getBroadcastItem(i).onPaused(downInfo);
				}
			} catch (RemoteException e) {

			} catch(Exception e) {
				
			} finally {
				service.callbacks.finishBroadcast();
			}
			
			N = 0;
	        try {
	        	// The second begin/finish pair only counts the registered callbacks; if counting
	        	// throws, N stays 0 and the service may still stop.
	        	N = service.callbacks.beginBroadcast();  
	        	service.callbacks.finishBroadcast();
	        }catch(Exception e) {
	        	
	        } 
	        // The service stops itself only when no client is listening and no download task
	        // remains, so a pause while another URL is downloading keeps it alive.
	        if(service.callbacks == null || N==0) {
	        	if(service.tasks == null || service.tasks.size() == 0) {
	        		service.stopSelf();
	        	}
	        }
		}
			break;
		case 5: {
			DownInfo downInfo = (DownInfo ) msg.obj;
			String url = downInfo.url;
			
			if(downInfo != null && downInfo.isCompleted) {
				if(downInfo.isPaused) {
					Intent downStatus = new Intent("android.intent.action.VIEW");
					String fileName = downInfo.getFileName();
					String localPath = downInfo.localPath;
					// A file URI with the APK MIME type makes the finished notification open the
					// downloaded package in an installer.
					downStatus.setDataAndType(Uri.parse("file://" + localPath), "application/vnd.android.package-archive");
					downStatus.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					service.notifier.notifyFinished(url, fileName, downStatus);
				}else {
					String title = downInfo.getFileName();
			    	String action = "";
			    	// action is empty at this point, so the default finish action is always set.
			    	if (TextUtils.isEmpty(action)) {
			        	action = "com.lorvatia.download.FINISH";
			        }
					Intent downStatus = new Intent();
					downStatus.setAction(action);
					downStatus.addCategory(Intent.CATEGORY_DEFAULT);
					downStatus.putExtra("url", url);
			
					service.notifier.notifyFinished(url, title, downStatus);
				}
			}
			
			synchronized (service.lock) {
				service.tasks.remove(downInfo.url);
				service.pathToUrl.remove(downInfo.localPath);
			}			
			Intent hotIntent = new Intent("com.lorvatia.download.DOWNLOAD_FINISHED");
        	hotIntent.putExtra("url", url);
			service.sendBroadcast(hotIntent);
			
            
			N = 0;
			try {
				N = service.callbacks.beginBroadcast();
				for (i = 0; i < N; i++) {
					service.callbacks.getBroadcastItem(i).onFinished(downInfo);
				}
			} catch (RemoteException e) {

			} catch(Exception e) {
				
			} finally {
				service.callbacks.finishBroadcast();
			}
			
			N = 0;
	        try {
	        	N = service.callbacks.beginBroadcast();  
	        	service.callbacks.finishBroadcast();
	        }catch(Exception e) {
	        	
	        } 
	        if(service.callbacks == null || N==0) {
	        	if(service.tasks == null || service.tasks.size() == 0) {
	        		service.stopSelf();
	        	}
	        }
		}
			break;
		case 1: {
			DownInfo downInfo = (DownInfo) msg.obj;
			if(downInfo != null) {
				String url = downInfo.url;
				DownloadTask2 task = service.tasks.get(url);
				// With no task for the URL nothing is started, but listeners still receive
				// onStarted.
				if(task != null) {
					task.status = 1;
					String taskUrl = task.url;
					// no stored record: start from scratch, otherwise resume from the stored progress
					if(!task.dbHelper.hasRecord(taskUrl)) {
						task.startNew();
					} else {
						// Progress and per-thread state are loaded from the database only the
						// first time, then cached on the task.
						if(task.downloadInfo == null) {
							task.downloadInfo = task.dbHelper.getDownloadInfo("url = ? ", new String[]{task.url});
							task.threads = task.dbHelper.getThreads(task.url);
						}
						Log.v("TAG", "not isFirst size=" + task.threads.size());
						// A resume needs the temp file on disk and no more bytes recorded than the
						// file size: completeSize 400 of 1000 resumes, while a missing temp file
						// or 1200 of 1000 clears the records and starts over.
						if(new File(task.tempFilePath).exists() && task.downloadInfo.completeSize <= task.downloadInfo.fileSize) {
							Message message = Message.obtain();
							message.what = 0;
							// Resuming skips startNew and sends what 0 to the task's own handler.
							message.obj = task.downInfo;
							task.handler.sendMessage(message);
						} else {
							task.deleteRecords(task.url);
							task.startNew();
						}
					}
				}
				
				N = 0;
				try {
					N = service.callbacks.beginBroadcast();
					for (i = 0; i < N; i++) {
						service.callbacks.getBroadcastItem(i).onStarted(downInfo);
					}
				} catch (RemoteException e) {

				} catch(Exception e) {
					
				} finally {
					service.callbacks.finishBroadcast();
				}
			}
		}
			break;
		case 2: {
			DownInfo downInfo = (DownInfo) msg.obj;
			String url = downInfo.url;
			// Progress and total are carried in the threadCount and state fields of DownInfo.
			int progress = downInfo.threadCount;
			int total = downInfo.state;
			if(downInfo != null && downInfo.isCompleted) {							
				Notifier notifier = service.notifier;
				String title = downInfo.getFileName();
				String action = "";
			    if (TextUtils.isEmpty(action)) {
			    	action = "com.lorvatia.download.PROGRESS";
			    }
			    Intent intent = new Intent();
			    intent.setAction(action);
			    intent.addCategory(Intent.CATEGORY_DEFAULT);
			    intent.putExtra("url", url);
			    intent.putExtra("progress", progress);
			    intent.putExtra("total", total);
			    String name = TextUtils.isEmpty(title) ? Notifier.nameFromUrl(url) : title;
			    
			    // No notification is built while either value is 0, which also avoids dividing by
			    // total below.
			    if (progress != 0 && total != 0) {
			    	String tickerText = notifier.context.getString(R.string.notify_progress_title, name);
			    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    	Context context = notifier.context;
			    	RemoteViews views = new RemoteViews(context.getPackageName(),
			    			R.layout.status_bar_ongoing_event_progress_bar);
			    	views.setTextViewText(R.id.status_description, tickerText);
			    	// A total of -1 draws an indeterminate bar; total > 0 is false then, so the
			    	// percent text stays empty.
			    	views.setProgressBar(R.id.status_progress_bar, total, progress, total == -1);
			    	// For example, progress 30 and total 120 give 30 * 100 / 120 = 25, shown
			    	// through the percentage string.
			    	String percent = total > 0 ? context.getString(R.string.percentage, String.valueOf(progress * 100 / total)) : "";
			    	views.setTextViewText(R.id.status_progress_text, percent);
			    	views.setImageViewResource(R.id.status_icon, android.R.drawable.stat_sys_download);
			    	Notification notification = new Notification();
			    	notification.icon = android.R.drawable.stat_sys_download;
			    	notification.tickerText = tickerText;
			    	notification.contentView = views;
			    	// The ongoing flag keeps the notification from being swiped away while the
			    	// download runs.
			    	notification.flags |= Notification.FLAG_ONGOING_EVENT;
			    	// The request code url.hashCode() with FLAG_UPDATE_CURRENT gives one pending
			    	// intent per URL whose progress extras are replaced on each update.
			    	notification.contentIntent = PendingIntent.getActivity(context, url.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			    	notifier.showNotification(url.hashCode(), notification);
			    }
			}
			    
			N = 0;
			try {
				N = service.callbacks.beginBroadcast();
				for (i = 0; i < N; i++) {
					service.callbacks.getBroadcastItem(i).onProgress(downInfo);
				}
			} catch (RemoteException e) {

			} catch(Exception e) {
				
			} finally {
				service.callbacks.finishBroadcast();
			}
		}
			break;
		case 6: {
			DownInfo downInfo = (DownInfo) msg.obj;
			String url = downInfo.url;
			if(downInfo != null && downInfo.isCompleted) {
				service.notifier.cancel(url.hashCode());
				Toast.makeText(service.getApplicationContext(), service.getString(R.string.msg_down_fail),
						Toast.LENGTH_LONG).show();		
			}
			
			synchronized (service.lock) {
				service.tasks.remove(url);
				service.pathToUrl.remove(downInfo.localPath);
			}
			Intent hotIntent = new Intent("com.lorvatia.download.DOWNLOAD_FINISHED");
        	hotIntent.putExtra("url", url);
			service.sendBroadcast(hotIntent);
            
			N = 0;
			try {
				N = service.callbacks.beginBroadcast();
				for (i = 0; i < N; i++) {
					service.callbacks.getBroadcastItem(i).onError(downInfo);
				}
			} catch (RemoteException e) {

			} catch(Exception e) {
				
			} finally {
				service.callbacks.finishBroadcast();
			}
			
			N = 0;
	        try {
	        	N = service.callbacks.beginBroadcast();  
	        	service.callbacks.finishBroadcast();
	        }catch(Exception e) {
	        	
	        } 
	        if(service.callbacks == null || N==0) {
	        	if(service.tasks == null || service.tasks.size() == 0) {
	        		service.stopSelf();
	        	}
	        }
		}
			break;
		case 0: {
				DownInfo downInfo = (DownInfo) msg.obj;
				String url = downInfo.url;
				DownloadTask2 task = service.tasks.get(url);
				// A submit request for a URL that has no task is turned into an error message
				// (what 6), which removes it and tells listeners.
				if(task == null) {
					Message message = Message.obtain();
					message.what = 6;
					message.obj = downInfo;
					service.handler.sendMessage(message);
					return ;
				}
								
			  
				// Submitting to the executor runs the download off this handler's thread; the
				// returned future is kept on the task.
				task.future = service.executor.submit(new DownloadTask(service, task));
				  
		}
			break;
		case 7: {
				String message = (String) msg.obj;
				Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
		}
			break;
		case 8: {
        
			// Case 8 only runs the shutdown check that the pause, finish and error cases also run.
			N = 0;
	        try {
	        	N = service.callbacks.beginBroadcast();  
	        	service.callbacks.finishBroadcast();
	        }catch(Exception e) {
	        	
	        } 
	        if(service.callbacks == null || N==0) {
	        	if(service.tasks == null || service.tasks.size() == 0) {
	        		service.stopSelf();
	        	}
	        }
		}
        	break;
		default:
			// Unknown codes fall through to the base Handler.
			super.handleMessage(msg);
			break;
		}
	}
}
