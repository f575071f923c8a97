/*
 * Fetches text for the app through HttpHelper and turns it into FontInfoSet or UpdateInfo. Each
 * URL is first rewritten by MirrorUrls, then fetchContent collects the body in a StringBuilder
 * that the response handler fills. Responses whose cache name ends in ".zip" go through
 * FileTextHandler with a file in app-private storage; all others go through TextResponseHandler.
 * readZipText reads text out of such an archive.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.HttpHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipInputStream;

public class FontDownloader {
	private final static String TAG = FontDownloader.class.getSimpleName();
	private Context context;

	public FontDownloader(Context context) {
		this.context = context;
	}

	public FontInfoSet fetchFontInfoSet(String url,
			Map<String, String> requestParams) {
		url = MirrorUrls.resolveMirror(url);

		String str = fetchContent(url, requestParams);
		// Returns null for an empty response, without trying to parse it.
		return !TextUtils.isEmpty(str) ? FontInfoSet.loadInfoFromJson(str)
				: null;
	}

	/**
	 * Reads every entry in full, but each non-empty entry replaces the result, so the UTF-8 text
	 * of the last non-empty entry wins. An empty entry after a full one leaves the earlier text.
	 * Returns "" when the file cannot be opened, or the last completed text when reading fails
	 * partway.
	 */
	public String readZipText(File file) {
		String str = "";
		ZipInputStream zipStream=null;
		try {
			FileInputStream fileStream=new FileInputStream(file);
			zipStream = new ZipInputStream(fileStream);
		} catch (IOException e) {
			e.printStackTrace();
			return str;
		}
		
		try {
			while ((zipStream.getNextEntry()) != null) {
				ByteArrayOutputStream outstream = null;
				try {
					outstream = new ByteArrayOutputStream();
					byte[] _byte = new byte[1024];
					int length;
					while ((length = zipStream.read(_byte)) != -1) {
						outstream.write(_byte, 0, length);
						outstream.flush();
					}
				} finally {
					if (outstream != null) {
						outstream.close();
					}
				}
				if (outstream != null && outstream.size() > 0) {
					str = new String(outstream.toByteArray(), "UTF-8");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return str;
		} finally {
			try {
				zipStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return str;
	}

	public UpdateInfo fetchUpdateInfo(String url,
			Map<String, String> requestParams) {

		url = MirrorUrls.resolveMirror(url);

		String str = fetchContent(url, requestParams);
		UpdateInfo info = null;
		if (!TextUtils.isEmpty(str)) {
			info = UpdateInfo.loadInfoFromJson(str);
			// Only a parsed, non-null result is saved to the application's SettingsStore; empty or
			// unparsable responses save nothing and return null.
			if (info != null) {
				SettingsStore.getInstance(IFontApplication.getInstance())
						.saveUpdateInfo(info);
			}
		}
		return info;
	}

	public String fetchContent(String url, Map<String, String> requestParams) {
		// The result is never null: any exception is swallowed, so a failed request returns "" or
		// whatever the handler appended before failing.
		StringBuilder responseBuilder = new StringBuilder();
		String fileKey = ThemeUtils.getCacheFileName(url);
		try {
			if (fileKey.endsWith(".zip")) {
				// Zip responses are written to a file named "zip-" plus the cache key in the app's
				// files directory. The 1 passed to HttpHelper.request is its first argument,
				// passed as is.
				String filename = "zip-" + fileKey;
				File file = context.getFileStreamPath(filename);
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}

				HttpHelper.request(1, url, requestParams,
						new FileTextHandler(this, file, responseBuilder));
			} else {
				HttpHelper.request(1, url, requestParams,
						new TextResponseHandler(this, responseBuilder));

			}
		} catch (Exception e) {

		}
		return responseBuilder.toString();
	}
}
