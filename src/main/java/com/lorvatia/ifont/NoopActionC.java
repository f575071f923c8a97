/*
 * Action implementation whose run does nothing when called.
 */
package com.lorvatia.ifont;

final class NoopActionC implements Action {

	@Override
	public final void run() {
	}

}
