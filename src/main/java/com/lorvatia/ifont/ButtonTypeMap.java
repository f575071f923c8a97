/*
 * Lookup table indexed by operator code minus one: the Hong Kong slot holds 1, the Taiwan slot
 * holds 2, and every other slot stays 0; if either constant is absent at runtime, the
 * NoSuchFieldError is swallowed and that slot also stays 0.
 */
package com.lorvatia.ifont;

import com.lorvatia.ifont.download.OperatorCode;

final class ButtonTypeMap {

	static final int[] typeIndex = new int[OperatorCode.values().length];

	static {
		try {
			typeIndex[OperatorCode.HONG_KONG - 1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			typeIndex[OperatorCode.TAIWAN - 1] = 2;
		} catch (NoSuchFieldError ee) {}
	}

}
