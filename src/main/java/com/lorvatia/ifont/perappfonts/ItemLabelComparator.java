/*
 * Orders AppEntry objects alphabetically by label using the default locale's Collator, and
 * compares by package name instead wherever a label is null.
 */
package com.lorvatia.ifont.perappfonts;

import java.text.Collator;
import java.util.Comparator;

final class ItemLabelComparator implements Comparator<AppEntry> {
    private final Collator collator = Collator.getInstance();

    public final int compare(AppEntry a, AppEntry b) {
        String alabel = a.getLabel();
        String blabel = b.getLabel();
        if (alabel == null)
            alabel = a.getPackageName();
        if (blabel == null)
            blabel = b.getPackageName();
        return this.collator.compare(alabel, blabel);
    }
}
