/*
 * Wraps one installed app's ApplicationInfo for the list, loading and caching its label and icon
 * on demand through the owning AppListLoader's packageManager. Both loaders first check that the
 * app's source file still exists. If it does not, they clear the cached value and the shared
 * loaded flag, so a later call tries again.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.io.File;

public class AppEntry {

    private final AppListLoader owner;
    private final ApplicationInfo appInfo;
    private final File sourceFile;
    private Drawable icon;
    private String label;
    private boolean loaded;

    public AppEntry(AppListLoader paramAppListLoader, ApplicationInfo paramApplicationInfo) {
        owner = paramAppListLoader;
        appInfo = paramApplicationInfo;
        sourceFile = new File(paramApplicationInfo.sourceDir);
    }

    public ApplicationInfo getAppInfo() {
        return this.appInfo;
    }

    public void loadLabel(Context c) {
        // loaded is shared with loadIcon, so after one successful load the other reloads only
        // while its own value is null.
        if ((label == null) || (!loaded)) {
            if (!sourceFile.exists()) {
                loaded = false;
                label = null;
                return;
            }
            loaded = true;
            CharSequence cs = appInfo.loadLabel(owner.packageManager);
            label = (cs != null) ? cs.toString() : null;
        }
    }

    public String getLabel() {
        return label;
    }

    public void loadIcon(Context c) {
        if ((icon == null) || (!loaded)) {
            if (!sourceFile.exists()) {
                loaded = false;
                icon = null;
            } else {
                loaded = true;
                icon = appInfo.loadIcon(owner.packageManager);
                if (icon == null) {
                    // Falls back to the platform default app icon, so getIcon never returns null
                    // after a successful load.
                    icon = c.getResources().getDrawable(
                            android.R.drawable.sym_def_app_icon);
                }
            }
        }
    }

    public String getPackageName() {
        return appInfo.packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Null until loadLabel has succeeded.
     */
    public String toString() {
        return this.label;
    }
}
