/*
 * Orders AppEntry objects in the same three tiers as AppInfoPriorityComparator: entries with a
 * saved preference first, then user apps, then the rest. Within a tier, entries are compared by
 * label with the default Collator. Preference lookup and user-app detection use the package name
 * and ApplicationInfo, while display order within a tier uses the label.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.Collator;
import java.util.Comparator;

public class ItemPriorityComparator implements Comparator<AppEntry> {
    private final Collator collator = Collator.getInstance();
    private SharedPreferences mainPrefs;
    private SharedPreferences fontPrefs;

    public ItemPriorityComparator(Context ctx) {
        mainPrefs = ctx.getSharedPreferences("main_pref", Context.MODE_WORLD_READABLE);
        fontPrefs = ctx.getSharedPreferences("font_typeface", Context.MODE_WORLD_READABLE);
    }

    public final int compare(AppEntry a, AppEntry b) {
        String alabel = a.getLabel();
        String blabel = b.getLabel();
        // A null label falls back to the package name, so two unlabeled entries compare by package
        // name.
        if (alabel == null)
            alabel = a.getPackageName();
        if (blabel == null)
            blabel = b.getPackageName();

        // Preference is looked up by package name, never by label.
        boolean aPref = isPreferred(a.getPackageName());
        boolean bPref = isPreferred(b.getPackageName());

        if (aPref && bPref) {
            return collator.compare(alabel, blabel);
        } else {
            if (aPref) {
                return -1;
            } else if (bPref) {
                return 1;
            } else {
                // User-app detection uses the entry's ApplicationInfo, so it matches the tiering
                // of AppInfoPriorityComparator.
                boolean aUserApp = AppUtils.isUserApp(a.getAppInfo());
                boolean bUserApp = AppUtils.isUserApp(b.getAppInfo());

                if (aUserApp && bUserApp) {
                    return this.collator.compare(alabel, blabel);
                } else {
                    if (aUserApp) {
                        return -1;
                    } else if (bUserApp) {
                        return 1;
                    } else {
                        return this.collator.compare(alabel, blabel);
                    }
                }
            }
        }
    }

    // settings for the framework and the system UI are kept in the main preferences
    private boolean isPreferred(String pgName) {
        if ("android".equals(pgName) || "com.android.systemui".equals(pgName)) {
            return mainPrefs.contains(pgName);
        } else {
            return fontPrefs.contains(pgName);
        }
    }
}
