/*
 * Collects the cached fonts of every supported locale into one list and skips locales that have no
 * cached set. It then gives the list to the adapter and reapplies the fragment's filter mode.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.core.storage.FontInfoCache;
import com.lorvatia.ifont.core.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

class FontListLoader implements Runnable {

    final FontListFragment2 fragment;

    FontListLoader(FontListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<FontInfo> fonts = new ArrayList<FontInfo>();
        for (String locale : LocaleUtil.getSupportedLocales()) {
            FontInfoSet infoSet = FontInfoCache.getInstance().getInfoSet(locale);
            if (infoSet != null && infoSet.getInfos() != null) {
                // The list is not deduplicated, so a font present in several locale sets is added
                // once per set.
                fonts.addAll(infoSet.getInfos());
            }
        }
        // setFonts runs before applyInitialMode, so the filter works on the new list.
        fragment.adapter.setFonts(fonts);
        fragment.applyInitialMode();
    }
}
