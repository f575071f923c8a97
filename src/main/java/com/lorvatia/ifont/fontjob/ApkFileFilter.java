/*
 * Accepts only names ending in lowercase ".apk", so "x.APK" is rejected; listApkFiles uses this
 * filter.
 */
package com.lorvatia.ifont.fontjob;

import java.io.File;
import java.io.FilenameFilter;

final class ApkFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".apk");
    }
}
