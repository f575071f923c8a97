/*
 * Reads and writes download progress through the content resolver, using the down_info and
 * down_thread URIs that the provider serves. Callers first get the singleton with a Context, which
 * is kept in a static field and used by every later call. The save methods upsert: they query for
 * a matching row, then update it if one exists or insert a new row otherwise. The query methods
 * turn cursor rows into DownloadInfo or DownloadThread objects by column position. Every method
 * logs and absorbs exceptions, returning empty or default results instead of throwing.
 */
package com.lorvatia.download.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lorvatia.download.beans.DownloadInfo;
import com.lorvatia.download.beans.DownloadThread;

import java.util.ArrayList;
import java.util.List;

public class DownInfoManager {
	

	private static final String TAG = "a";
	
    private volatile static Context context;
	
	private volatile static DownInfoManager instance;
	
	/**
	 * Creates the instance on the first call and replaces the stored context on every call, so the
	 * most recent caller's context serves all later operations.
	 */
	public static DownInfoManager getInstance(Context context){
		if(instance == null){
			instance = new DownInfoManager();
		}
		
		DownInfoManager.context = context;
		
		return instance;
	}
	
	/**
	 * The existence check and the update use the same where clause, so the update touches exactly
	 * the rows the query found; with no match, the values are inserted as a new row. A null
	 * resolver, or an exception, stops the method without retrying.
	 */
	private void upsertDownloadInfo(DownloadInfo downloadInfo, String whereClause, String[] whereArgs){
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			if(resolver == null){
				return;
			}
			cursor = resolver.query(DownInfoContract.DownInfoColumns.CONTENT_URI, 
									new String[]{DownInfoContract.DownInfoColumns._ID}, 
									whereClause,
									whereArgs, 
									null);
			ContentValues values = new ContentValues();
			values.put(DownInfoContract.DownInfoColumns.COMPELETE, downloadInfo.getCompleteSize());
			values.put(DownInfoContract.DownInfoColumns.FILE_SIZE, downloadInfo.getFileSize());
			values.put(DownInfoContract.DownInfoColumns.URL, downloadInfo.getUrl());
			
			if(cursor != null && cursor.moveToFirst()){
				
				resolver.update(DownInfoContract.DownInfoColumns.CONTENT_URI, values, whereClause, whereArgs);
			}else{
				
				resolver.insert(DownInfoContract.DownInfoColumns.CONTENT_URI, values);
			}
		} catch(Exception e) {
			
			Log.e(TAG, "Save downinfo entry fail : " + e.toString());
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
	}
	
	/**
	 * Works like upsertDownloadInfo but on down_thread; an update here also fires the provider's
	 * trigger, which recomputes the down_info complete total for that URL.
	 */
	private void upsertThread(DownloadThread downloadThread, String whereClause, String[] whereArgs){
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			if(resolver == null){
				return;
			}
			cursor = resolver.query(DownInfoContract.DownThreadColumns.CONTENT_URI, 
									new String[]{DownInfoContract.DownThreadColumns._ID}, 
									whereClause, 
									whereArgs, 
									null);
			ContentValues values = new ContentValues();
			values.put(DownInfoContract.DownThreadColumns.THREAD_ID, downloadThread.getThreadId());
			values.put(DownInfoContract.DownThreadColumns.START_POS, downloadThread.getStartPos());
			values.put(DownInfoContract.DownThreadColumns.END_POS, downloadThread.getEndPos());
			values.put(DownInfoContract.DownThreadColumns.COMPELETE, downloadThread.getComplete());
			values.put(DownInfoContract.DownThreadColumns.URL, downloadThread.getUrl());
			
			if(cursor != null && cursor.moveToFirst()){
				
				resolver.update(DownInfoContract.DownThreadColumns.CONTENT_URI, values, whereClause, whereArgs);
			}else{
				
				resolver.insert(DownInfoContract.DownThreadColumns.CONTENT_URI, values);
			}
		} catch(Exception e) {
			
			Log.e(TAG, "Save downinfo entry fail : " + e.toString());
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
	}
	
	/**
	 * Returns the number of rows changed, or 0 when the resolver is null or the update throws.
	 */
	private int updateThreadRows(ContentValues values, String whereClause, String[] whereArgs){
		int effect = 0;
		try {
			ContentResolver resolver = context.getContentResolver();
			if(resolver == null){
				return 0;
			}
			
			effect = resolver.update(DownInfoContract.DownThreadColumns.CONTENT_URI, values, whereClause, whereArgs);
		} catch(Exception e) {
			
			Log.e(TAG, "Save downinfo entry fail : " + e.toString());
		}
		
		return effect;
	}
	
	/**
	 * Returns an empty list, never null, when nothing matches or the query fails.
	 */
	public ArrayList<DownloadThread> queryThreads(String whereClause, String[] whereArgs, String orderBy){
		ArrayList<DownloadThread> result = new ArrayList<>();
		
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					DownInfoContract.DownThreadColumns.CONTENT_URI,
					DownInfoContract.DownThreadColumns.PROJECTION, 
					whereClause,
					whereArgs, 
					orderBy);

			while (cursor != null && cursor.moveToNext()) {

				// The indices follow DownThreadColumns.PROJECTION: thread_id, start_pos, end_pos,
				// complete, url.
				int threadId = cursor.getInt(0);	
				int startIndex = cursor.getInt(1);	
				int endIndex = cursor.getInt(2);	
				int compelete = cursor.getInt(3);	
				String url = cursor.getString(4);
				
				DownloadThread downloadThread = new DownloadThread(threadId, startIndex, endIndex, compelete, url);

				result.add(downloadThread);
			}
		} catch (Exception ex) {
		
		      Log.e(TAG, "getEntryByDatabase", ex);
		}finally{
			if (cursor != null) {
	            cursor.close();
	        }
		}
		
		return result;
	}
	
	public DownloadInfo queryDownloadInfo(String whereClause, String[] whereArgs, String orderBy){
		DownloadInfo result = null;
		
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					DownInfoContract.DownInfoColumns.CONTENT_URI,
					DownInfoContract.DownInfoColumns.PROJECTION, 
					whereClause,
					whereArgs, 
					orderBy);

			// Only the first row is used, so when several rows match, the sort order decides which
			// one is returned; null means there was no row or the query failed.
			while (cursor != null && cursor.moveToNext()) {
				
				// The indices follow DownInfoColumns.PROJECTION: complete, file_size, url.
				int completeSize = cursor.getInt(0);	
				int fileSize = cursor.getInt(1);	
				String url = cursor.getString(2);
				
				DownloadInfo downloadInfo = new DownloadInfo(completeSize, fileSize, url);

				result = downloadInfo;
				
				break;
			}
		} catch (Exception ex) {
			
		      Log.e(TAG, "getDownloadInfoFromDb", ex);
		}finally{
			if (cursor != null) {
	            cursor.close();
	        }
		}
		
		return result;
	}
	
	public void updateThreadComplete(int threadId, int complete, String url){
		// The thread id is turned into a string because selection arguments are passed as text.
		String id = threadId + "";
		
		ContentValues values = new ContentValues();
		values.put(DownInfoContract.DownThreadColumns.COMPELETE, complete);
		
		// Matching on both the thread id and the URL limits the update to one download's thread;
		// the provider's trigger then refreshes that URL's total in down_info.
		updateThreadRows(values, DownInfoContract.DownThreadColumns.THREAD_ID + " = ? and " + DownInfoContract.DownThreadColumns.URL + " = ?", new String[]{id, url});
	}
	
	public void saveDownloadInfo(DownloadInfo downloadInfo){
		// Keyed on URL, so saving the same URL again overwrites its row instead of adding a new
		// one.
		upsertDownloadInfo(downloadInfo, DownInfoContract.DownInfoColumns.URL + " = ? ", new String[]{downloadInfo.getUrl()});
	}
	
	public void saveThread(DownloadThread downloadThread){
		// The lookup matches on both the thread id and the URL.
		upsertThread(downloadThread, DownInfoContract.DownThreadColumns.THREAD_ID + " = ? and " + DownInfoContract.DownThreadColumns.URL + " = ? ", new String[]{downloadThread.getThreadId() + "", downloadThread.getUrl()});
	}
	
	public void saveThreads(List<DownloadThread> threads){
		for(DownloadThread downloadThread : threads){
			saveThread(downloadThread);			
		}
	}
	
	public boolean hasDownloadInfo(String url){
		boolean result = false;
		
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					DownInfoContract.DownInfoColumns.CONTENT_URI,
					DownInfoContract.DownInfoColumns.PROJECTION, 
					DownInfoContract.DownInfoColumns.URL + " = ? ".toString(), 
					new String[]{url}, 
					null);

			int rows = 0;
			while(cursor != null && cursor.moveToNext()){
				// The loop runs at most once; any row means the URL is stored.
				rows = cursor.getCount();
				break;
			}
			
			result = rows > 0;
		} catch (Exception ex) {
		
		      Log.e(TAG, "isHasDownInfo", ex);
		}finally{
			if (cursor != null) {
	            cursor.close();
	        }
		}
		
		return result;
	}
	
	public DownloadInfo getDownloadInfo(String url){
		return queryDownloadInfo(DownInfoContract.DownInfoColumns.URL + " = ? ", new String[]{url}, null);
	}
	
	public List<DownloadThread> getThreads(String url){
		// Rows come back ordered by thread_id.
		return queryThreads(DownInfoContract.DownThreadColumns.URL + " = ? ", new String[]{url}, DownInfoContract.DownThreadColumns.THREAD_ID);
	}
	
	public void deleteDownloadInfo(String url){
		try {
			ContentResolver resolver = context.getContentResolver();
			
			int effect = resolver.delete(DownInfoContract.DownInfoColumns.CONTENT_URI, DownInfoContract.DownInfoColumns.URL + " = ?", new String[]{url});
		
			// Thread rows are removed here only when a down_info row was deleted; deleteThreads
			// can be called directly to clear them in any case.
			if(effect > 0){
				deleteThreads(url);
			}
		} catch(Exception e) {
			
			Log.e(TAG, "Delete down fail : " + e.toString());
		}
	}
	
	public void deleteThreads(String url){
		try {
			ContentResolver resolver = context.getContentResolver();
			resolver.delete(DownInfoContract.DownThreadColumns.CONTENT_URI, DownInfoContract.DownThreadColumns.URL + " = ?", new String[]{url});
		} catch(Exception e) {

			Log.e(TAG, "Delete downinfo fail : " + e.toString());
		}
	}
	
}
