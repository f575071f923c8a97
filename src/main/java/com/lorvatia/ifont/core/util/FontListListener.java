/*
 * Receives each sorted, capped font list that FontInfoFilter publishes.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.beans.FontInfo;

import java.util.List;

public interface FontListListener {
    void onFontsChanged(List<FontInfo> list);
}
