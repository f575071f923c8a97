/*
 * Orders ApplicationInfo in three tiers: packages that have a saved preference entry first, then
 * user apps, then everything else. Within a tier, package names are compared with the default
 * Collator. Both preference stores are opened once in the constructor, and isPreferred picks which
 * one to check for each package.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.text.Collator;
import java.util.Comparator;

public class AppInfoPriorityComparator implements Comparator<ApplicationInfo> {
    private final Collator collator = Collator.getInstance();
    private SharedPreferences mainPrefs;
    private SharedPreferences fontPrefs;

    public AppInfoPriorityComparator(Context ctx) {
        mainPrefs = ctx.getSharedPreferences("main_pref", Context.MODE_WORLD_READABLE);
        fontPrefs = ctx.getSharedPreferences("font_typeface", Context.MODE_WORLD_READABLE);
    }

    public final int compare(ApplicationInfo a, ApplicationInfo b) {
        String aPackage = a.packageName;
        String bPackage = b.packageName;

        // Example: a preferred system package sorts before an unpreferred user app, and an
        // unpreferred user app sorts before an unpreferred system app.
        boolean aPref = isPreferred(a.packageName);
        boolean bPref = isPreferred(b.packageName);

        if (aPref && bPref) {
            return this.collator.compare(aPackage, bPackage);
        } else {
            if (aPref) {
                return -1;
            } else if (bPref) {
                return 1;
            } else {
                boolean aUserApp = AppUtils.isUserApp(a);
                boolean bUserApp = AppUtils.isUserApp(b);

                if (aUserApp && bUserApp) {
                    return this.collator.compare(aPackage, bPackage);
                } else {
                    if (aUserApp) {
                        return -1;
                    } else if (bUserApp) {
                        return 1;
                    } else {
                        return this.collator.compare(aPackage, bPackage);
                    }
                }
            }
        }
    }

    // settings for the framework and the system UI are kept in the main preferences
    private boolean isPreferred(String pgName) {
        if ("android".equals(pgName) || "com.android.systemui".equals(pgName)) {
            // Only the presence of the package-name key counts; the stored value is ignored.
            return mainPrefs.contains(pgName);
        } else {
            // Every other package counts as preferred when the font_typeface store has a key equal
            // to its package name.
            return fontPrefs.contains(pgName);
        }
    }

}
