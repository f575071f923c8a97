/*
 * Fetches the font's size off the main thread through ThemeUtils.getFontSize, then writes the
 * file-size text for the font's path into the fragment's sizeView.
 */
package com.lorvatia.ifont.ui;

import android.os.AsyncTask;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.util.ThemeUtils;

import java.io.File;

class FontPathTask extends AsyncTask<Void, Void, Long> {
    final FontPreviewFragment2 fragment;

    FontPathTask(FontPreviewFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Long doInBackground(Void... params) {
		return ThemeUtils.getFontSize(fragment.getActivity(), fragment.typefaceFont);
	}

	@Override
	protected void onPostExecute(Long result) {
		super.onPostExecute(result);
		// A null or zero size, or a fragment no longer attached, leaves sizeView unchanged.
		if (result == null || result == 0 || fragment.getActivity() == null) {
			return;
		}
		String path = fragment.typefaceFont.getFontPath();
		// For type 2 the font path is treated as a folder, so the display typeface's file name is
		// appended, e.g. path + "/" + fileName.
		if (fragment.typefaceFont.getType() == 2) {
			path = fragment.typefaceFont.getFontPath() + File.separator
					+ fragment.typefaceFont.getDisPlayTypeface().getFileName();
		}
		String fileSize = ThemeUtils.getFileSizeText(fragment.getActivity(), path);
		String sizeText = fileSize + " / " + DownloadUtils.formatFileSize(fragment.getActivity(), result);
		fragment.sizeView.setText(sizeText);
	}
}
