/*
 * Supplies the bitmap and text that ShareTask shares.
 */
package com.lorvatia.ifont.util;

import android.graphics.Bitmap;

public interface ShareSource {
	/**
	 * 返回null时自动截屏
	 */
	Bitmap getShareBitmap();
	/**
	 * The update URL is appended to this text with no separator.
	 */
	String getShareText();
}
