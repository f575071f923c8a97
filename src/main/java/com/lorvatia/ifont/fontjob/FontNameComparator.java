/*
 * Uses a Collator for the default locale taken at construction, so ordering follows locale rules
 * rather than char codes. compare casts both arguments, so any other type throws
 * ClassCastException.
 */
package com.lorvatia.ifont.fontjob;

import com.lorvatia.ifont.beans.TypefaceFont;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders TypefaceFont objects by their sort name.
 */
final class FontNameComparator implements Comparator {
    private final Collator collator = Collator.getInstance();

    public int compareFonts(TypefaceFont font1, TypefaceFont font2) {
        String name1 = font1.getSortName();
        String name2 = font2.getSortName();
        return collator.compare(name1, name2);
    }

    @Override
    public int compare(Object object, Object object2) {
        return compareFonts((TypefaceFont) object, (TypefaceFont) object2);
    }
}
