/*
 * Background job that loads a TypefaceFont for a FontInfo and then hands the result to a
 * FontLaunchJob on the main thread. The package info is read from the font's file path only when a
 * typeface was found. When loading fails, FontLaunchJob receives null for both values.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.arasthel.asyncjob.AsyncJob;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;

final class FontLoadTask implements AsyncJob.OnBackgroundJob {
    final Context context;
    final FontInfo fontInfo;

    FontLoadTask(Context context1, FontInfo fontInfo1) {
        this.context = context1;
        this.fontInfo = fontInfo1;
    }

    @Override
    public void doOnBackground() {
        TypefaceFont typefaceFont = TypefaceFont.getTypefaceFont(context, fontInfo);
        PackageInfo packageInfo = (typefaceFont == null) ? null : ThemeUtils.getApkArchiveInfo(context,
                fontInfo.getFilePath());

        AsyncJob.doOnMainThread(new FontLaunchJob(this,
                typefaceFont,
                packageInfo));
    }
}
