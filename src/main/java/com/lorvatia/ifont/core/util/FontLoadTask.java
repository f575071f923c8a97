package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;

final class FontLoadTask implements com.arasthel.asyncjob.i {
    final Context context;
    final FontInfo fontInfo;

    FontLoadTask(Context context1, FontInfo fontInfo1) {
        this.context = context1;
        this.fontInfo = fontInfo1;
    }

    @Override
    public void a() {
        TypefaceFont typefaceFont = TypefaceFont.getTypefaceFont(context, fontInfo);
        PackageInfo packageInfo = (typefaceFont == null) ? null : ThemeUtils.getApkArchiveInfo(context,
                fontInfo.getFilePath());

        com.arasthel.asyncjob.a_2.a(new FontLaunchJob(this,
                typefaceFont,
                packageInfo));
    }
}
