/*
 * Chooses which font screen to start and hands it the load task's font info. The full view
 * activity opens when a typeface is held and the package info is either absent or at least the
 * font info's version; it also gets the typeface. In every other case the preview activity opens
 * with only the font info.
 */
package com.lorvatia.ifont.core.util;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.arasthel.asyncjob.AsyncJob;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.ui.FontPViewTabActivity;
import com.lorvatia.ifont.ui.FontViewTabActivity;

class FontLaunchJob implements AsyncJob.OnMainThreadJob {
        /**
         * May be null; a null value counts as current, so the version check is skipped.
         */
        final PackageInfo packageInfo;
        final FontLoadTask fontLoadTask;
        final TypefaceFont typefaceFont;

        FontLaunchJob(FontLoadTask fontLoadTask, TypefaceFont typefaceFont, PackageInfo packageInfo) {
            this.fontLoadTask = fontLoadTask;
            this.typefaceFont = typefaceFont;
            this.packageInfo = packageInfo;
        }

        // Opens the full view when the typeface is loaded and the installed package is current, else the preview.
        @Override
        public void doInUIThread() {
            if (this.typefaceFont != null) {
                // Example: versionCode 5 against font version 5 opens the full view, while against
                // version 6 it falls through to the preview.
                if (this.packageInfo == null || this.packageInfo.versionCode >= this.fontLoadTask.fontInfo.getVersion()) {
                    Intent intent = new Intent(this.fontLoadTask.context, FontViewTabActivity.class);
                    intent.putExtra("fontInfo", this.fontLoadTask.fontInfo);
                    intent.putExtra("typefaceFont", this.typefaceFont);
                    this.fontLoadTask.context.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(this.fontLoadTask.context, FontPViewTabActivity.class);
                intent.putExtra("fontInfo", this.fontLoadTask.fontInfo);
                this.fontLoadTask.context.startActivity(intent);
                return;
            }
            // Without a typeface the preview opens whatever the package version.
            Intent intent = new Intent(this.fontLoadTask.context, FontPViewTabActivity.class);
            intent.putExtra("fontInfo", this.fontLoadTask.fontInfo);
            this.fontLoadTask.context.startActivity(intent);
        }
    }
