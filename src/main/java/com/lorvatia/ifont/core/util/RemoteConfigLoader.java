/*
 * Downloads a text payload with OkHttp, unpacking it first when the URL names a zip, and parses it
 * into FontInfoSet or UpdateInfo. Both load methods pass the URL through
 * SourceforgeMirrors.toMirrorUrl and call fetchContent. They parse only a non-empty result, and
 * loadUpdateInfo also stores a parsed result in SettingsStore and through UpdateInfo.saveToLocal.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorvatia.download.service.HttpClientHolder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.preference.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class RemoteConfigLoader {
    private static final String TAG = "g";
    private Context context;

    public RemoteConfigLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when fetchContent gives an empty string, which is how every fetch failure
     * reaches the caller.
     */
    public FontInfoSet loadFontInfo(String sourceUrl, Map<String, String> params) {
        sourceUrl = MirrorUrls.resolveMirror(sourceUrl);
        String json = fetchContent(sourceUrl, params);
        FontInfoSet fontInfoSet = null;
        if (!TextUtils.isEmpty(json)) {
            fontInfoSet = FontInfoSet.loadInfoFromJson(json);
        }
        return fontInfoSet;
    }

    public UpdateInfo loadUpdateInfo(String sourceUrl, Map<String, String> params) {
        sourceUrl = MirrorUrls.resolveMirror(sourceUrl);
        String json = fetchContent(sourceUrl, params);
        UpdateInfo updateInfo = null;
        if (!TextUtils.isEmpty(json)) {
            updateInfo = UpdateInfo.loadInfoFromJson(json);
            if (updateInfo != null) {
                SettingsStore.getInstance(IFontApplication.getInstance()).saveUpdateInfo(updateInfo);
                UpdateInfo.saveToLocal(updateInfo);
            }
        }
        return updateInfo;
    }

    /**
     * Never throws: any exception leaves readBuf as it was, normally empty, so callers see an
     * empty string. A URL whose file name ends in .zip is saved as zip-<name>, read through
     * readZipText and then deleted. Any other URL returns its response body as text.
     */
    public String fetchContent(String sourceUrl, Map<String, String> params) {
        StringBuilder readBuf = new StringBuilder();
        String zipFilePrefix = "zip-";
        String fileName = ThemeUtils.getFileNameFromUrl(sourceUrl, true);
        try {
            if (fileName.endsWith(".zip")) {
                // getFileStreamPath points into the app's private files directory; the parent
                // check creates that directory when it is missing.
                File zipFile = context.getFileStreamPath(zipFilePrefix + fileName);
                if (!zipFile.getParentFile().exists()) {
                    zipFile.getParentFile().mkdirs();
                }

                Request request = new Request.Builder().url(sourceUrl).build();
                OkHttpClient ohc = HttpClientHolder.getClient();

                Response response = ohc.newCall(request).execute();
                BufferedSink sink = Okio.buffer(Okio.sink(zipFile));
                // The whole body is read into memory and written out before the file is closed, so
                // readZipText sees the complete archive.
                boolean written = false;
                try {
                    sink.write(response.body().bytes());
                    written = true;
                } finally {
                    sink.close();
                    if (!written) {
                        zipFile.delete();
                    }
                }

                readBuf.append(readZipText(zipFile));
                zipFile.delete();
            } else {
                Request request = new Request.Builder().url(sourceUrl).build();
                OkHttpClient ohc = HttpClientHolder.getClient();
                Response response = ohc.newCall(request).execute();
                readBuf.append(response.body().string());
            }
        } catch (Exception e) {
        }
        return readBuf.toString();
    }

    /**
     * Reads every entry in 1024-byte chunks and keeps the UTF-8 text of the last non-empty entry.
     * For entries a.json (20 bytes) and an empty b.txt, the result is a.json's text. An archive
     * with no non-empty entry, or an IOException, gives an empty string.
     */
    public String readZipText(File zipFile) {
        String text = "";
        InputStream is = null;
        ZipInputStream zis = null;
        try {
            is = new FileInputStream(zipFile);
            zis = new ZipInputStream(is);
            while ((zis.getNextEntry()) != null) {
                ByteArrayOutputStream os = null;
                try {
                    os = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                        os.flush();
                    }
                } finally {
                    if (os != null) {
                        os.close();
                    }
                }
                if (os.size() > 0) {
                    text = new String(os.toByteArray(), "UTF-8");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zis != null) {
                    zis.close();
                } else if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

}
