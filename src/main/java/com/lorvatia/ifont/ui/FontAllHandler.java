/*
 * Runs UI work for FontAllActivity on the handler's looper.
 */
package com.lorvatia.ifont.ui;

import android.os.Handler;
import android.os.Message;

class FontAllHandler extends Handler {
	final FontAllActivity activity;

	FontAllHandler(FontAllActivity fontSystemActivity) {
		activity = fontSystemActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Message code 0 selects the locale tab; any other code is ignored.
		case 0:
            activity.selectLocaleTab();
			break;
		}
	}
}
