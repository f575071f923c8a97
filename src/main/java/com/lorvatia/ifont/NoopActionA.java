/*
 * ActivityAction whose run does nothing, usable wherever an action is required.
 */
package com.lorvatia.ifont;

final class NoopActionA implements ActivityAction {

	@Override
	public final void run() {
	}

}
