/*
 * AsyncTask behind ShareHelper.share(). The dialog shows first, the background step only sleeps,
 * and capture, saving and sending all run in onPostExecute on the UI thread.
 */
package com.lorvatia.ifont.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.IFontApplication;

class ShareTask extends AsyncTask<Void, Void, Bitmap>{
	final ShareHelper owner;
	public ShareTask(ShareHelper shareHelper) {
		owner = shareHelper;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		owner.progressDialog.show();
	}
	
	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			// The 500 ms pause keeps the dialog visible before the UI-thread work, and the result
			// is always null.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		Bitmap bitmap = owner.source.getShareBitmap();
		if(bitmap == null){
			bitmap = ShareHelper.captureScreen(owner.activity);
		}
		
		String desc = owner.source.getShareText();
		
    	String path = owner.saveScreenshot(owner.activity, bitmap);
    	owner.shareViaIntent(desc + SettingsStore.getInstance(IFontApplication.getInstance()).getUpdateUrl(), path);
    	
    	// Any exception from dismissing the dialog is ignored.
    	try {
			owner.progressDialog.dismiss();
		} catch (Exception e) {
		}
	}
}
