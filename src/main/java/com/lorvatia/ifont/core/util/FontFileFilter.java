/*
 * Directory-listing filter that accepts only names ThemeUtils.isFontFile recognises as font files.
 */
package com.lorvatia.ifont.core.util;

import java.io.File;
import java.io.FilenameFilter;

final class FontFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return ThemeUtils.isFontFile(filename);
    }
}
