/*
 * Callback that receives an integer flag together with its boolean state.
 */
package com.lorvatia.ifont;

public interface IndexedFlagCallback {
	void onIndexedFlag(int flag, boolean flagState);
}
