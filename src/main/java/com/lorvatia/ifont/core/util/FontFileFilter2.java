/*
 * Accepts names that isFontFile treats as fonts, for getFileSizeText's directory listing.
 */
package com.lorvatia.ifont.core.util;

import java.io.File;
import java.io.FilenameFilter;

final class FontFileFilter2 implements FilenameFilter {

	@Override
	public boolean accept(File dir, String filename) {
		return ThemeUtils.isFontFile(filename);
	}
	
}
