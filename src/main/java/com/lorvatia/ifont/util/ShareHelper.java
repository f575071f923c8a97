/*
 * Shares an image plus text through an ACTION_SEND intent. share() starts a ShareTask, which shows
 * the non-cancelable dialog built here. The task then asks the ShareSource for a bitmap, falling
 * back to captureScreen, saves it with saveScreenshot and passes text and path to shareViaIntent.
 */
package com.lorvatia.ifont.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;

import java.io.File;

public class ShareHelper {
	ProgressDialog progressDialog;
	Activity activity;
	ShareSource source;
	public ShareHelper(Activity activity, ShareSource source){
		this.activity = activity;
		this.source = source;
		
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setMessage(
				this.activity.getString(R.string.confirm_loading_message));
		progressDialog.setCancelable(false);
		
	}
	
	
	
	/**
	 * Crops off the status bar: with a height of 1920 and a visible-frame top of 72, the bitmap
	 * covers rows 72 to 1919, 1848 tall. Any exception yields null.
	 */
	public static Bitmap captureScreen(Activity activity){
		Bitmap bmp = null;
		try {
			View cv = activity.getWindow().getDecorView();
			cv.setDrawingCacheEnabled(true);
			cv.buildDrawingCache();
			
			Rect rect = new Rect();
			//获取状态栏高度
			activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);        
			int statusBarHeight = rect.top;  
			
			Log.i("TAG", "statusBarHeight = "+statusBarHeight);
			  
			int width = activity.getWindowManager().getDefaultDisplay().getWidth();        
			int height = activity.getWindowManager().getDefaultDisplay().getHeight();        
			//获取去掉状态栏后的界面图片数据    
			bmp  =   Bitmap.createBitmap(cv.getDrawingCache(), 0, statusBarHeight ,           
					width, height - statusBarHeight);   
			cv.destroyDrawingCache();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bmp;
	}
	
	/**
	 * Returns an empty string for a null bitmap. Otherwise the file goes to FontPaths.ROOT_DIR
	 * when storage reports MEDIA_MOUNTED, else to the app files dir, and .share.jpg is overwritten
	 * each time.
	 */
	String saveScreenshot(Activity activity, Bitmap bmp){
		String path = "";
		if(bmp == null)
			return path;
		
		File extDir = activity.getFilesDir();
		path = extDir.getAbsolutePath();
		if(DownloadUtils.getStorageState().equals(Environment.MEDIA_MOUNTED)){
			path = FontPaths.ROOT_DIR;
		}
		
		path += File.separator + ".share.jpg";
		
		ThemeUtils.saveBitmap(bmp, path);
		return path;
	}
	
	void shareViaIntent(String text, String path){
		Intent intent = new Intent(Intent.ACTION_SEND);   
	    intent.setType("text/plain");//先初始化为文本类型
	    if(path != null && path.length() > 0){
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			intent.setType("image/*"); 
	    }
		intent.putExtra(Intent.EXTRA_SUBJECT, "");
	    intent.putExtra("sms_body", text);
        intent.putExtra("Kdescription", text);
	    
	    intent.putExtra(Intent.EXTRA_TEXT, text);
	    
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    
	    // If starting the intent directly throws, a chooser is tried next, and a toast shows only
	    // when that fails too.
	    try {
	    	activity.startActivity(intent);
		} catch (Exception e) {
			try {
				activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
			} catch (Exception e2) {
				Toast.makeText(activity, R.string.send_share_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	public void share(){
		new ShareTask(this).execute();
	}
}
