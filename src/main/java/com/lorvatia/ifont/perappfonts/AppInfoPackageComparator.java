/*
 * Orders ApplicationInfo so that apps AppUtils.isUserApp accepts come before all others, and
 * compares package names with the default Collator inside each group.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.pm.ApplicationInfo;

import java.text.Collator;
import java.util.Comparator;

final class AppInfoPackageComparator implements Comparator<ApplicationInfo> {
    private final Collator collator = Collator.getInstance();

    public final int compare(ApplicationInfo a, ApplicationInfo b) {
        boolean aUserApp = AppUtils.isUserApp(a);
        boolean bUserApp = AppUtils.isUserApp(b);

        String aPackage = a.packageName;
        String bPackage = b.packageName;

        // For example, a user app "z.app" sorts before a non-user app "a.app", while two non-user
        // apps compare by name.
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
