/*
 * Handles finished and interrupted downloads according to the file extension. For a finished zip,
 * the first listed entry is extracted beside the archive as a .dat file named from the download
 * URL, and the zip is removed once that succeeds. A finished apk is installed as a typeface only
 * when FontTypeChecker reports type 13. An interrupted apk lowers the stored download count by one
 * and records its URL as the last failure; other extensions cause no work.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.download.beans.DownInfo;
import com.lorvatia.download.service.DownloadListenerStub;
import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontTypeChecker;
import com.lorvatia.ifont.core.install.FontBroadcaster;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.zip.ZipUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class FontDownloadListener extends DownloadListenerStub {

    final FontPViewTabActivity activity;

    FontDownloadListener(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadCompleted(DownInfo info) {
        String fontUrl = info.getUrl();
        String filePath = info.getLocalPath();
        if (DownloadUtils.getFileExtension(filePath).equals("zip")) {
            ZipUtils zipUtil = new ZipUtils();
            File targetFile = new File(filePath);
            try {
                List<File> files = zipUtil.listEntries(filePath, true, true);
                // Only the first entry that listEntries returns is used; a null or empty listing
                // leaves the zip untouched.
                if (files != null && files.size() > 0) {
                    // only get the first file entry
                    String entryName = files.get(0).getName();
                    ZipFile zipFile = new ZipFile(filePath);
                    InputStream is = null;
                    try {
                        ZipEntry entry = zipFile.getEntry(entryName);
                        is = zipFile.getInputStream(entry);
                        // The .dat file goes in the zip's own directory, named by
                        // getFileNameFromUrl(fontUrl, false) plus .dat.
                        String resFilePath = targetFile.getParent() + File.separator
                                + ThemeUtils.getFileNameFromUrl(fontUrl, false) + ".dat";
                        boolean suc = DownloadUtils.copyStreamToFile(is, resFilePath);
                        // The archive is deleted only after saveStream reports success; otherwise
                        // the zip stays on disk.
                        if (suc) {
                            targetFile.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            zipFile.close();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (DownloadUtils.getFileExtension(filePath).equals("jpg")) {
        }

        else if (DownloadUtils.getFileExtension(filePath).equals("apk")) {
            int fontType = FontTypeChecker.currentFontType();
            // For any other font type the apk is left as is, with no install; load and install
            // errors are swallowed.
            if (fontType == 13) {
                try {
                    List<TypefaceFont> fonts = FontLoader.loadFontsFromPath(IFontApplication.getInstance(), filePath);
                    if (fonts != null && fonts.size() > 0) {
                        // Only the first typeface loaded from the apk is installed.
                        TypefaceFont font = fonts.get(0);
                        FontBroadcaster.addFont(IFontApplication.getInstance(), font);
                    }
                } catch (Exception e) {
                    // NOOP
                }
            }
        }

    }

    @Override
    public void onDownloadInterrupted(DownInfo info) {
        String fontUrl = info.getUrl();
        String filePath = info.getLocalPath();
        // Interrupted downloads of other types change no settings.
        if (DownloadUtils.getFileExtension(filePath).equals("apk")) {
            SettingsStore.getInstance(IFontApplication.getInstance()).addDownCount(-1);
            SettingsStore.getInstance(IFontApplication.getInstance()).setLastFailUrl(fontUrl);
        }

    }
}
