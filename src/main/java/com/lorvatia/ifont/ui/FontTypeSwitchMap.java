/*
 * Maps each Region ordinal to a small case number: HONGKONG to 1, TAIWAN to 2, and every other
 * region keeps the array default of 0.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.common.Region;

class FontTypeSwitchMap {
	static final int[] $SwitchMap$com$kapp$ifont$common$Region = new int[Region.values().length];

	static {
		// Each entry is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0
		// instead of failing class initialization.
		try {
			FontTypeSwitchMap.$SwitchMap$com$kapp$ifont$common$Region[Region.HONGKONG.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			FontTypeSwitchMap.$SwitchMap$com$kapp$ifont$common$Region[Region.TAIWAN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
