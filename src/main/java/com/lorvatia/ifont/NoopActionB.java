/*
 * Action implementation whose run method is empty.
 */
package com.lorvatia.ifont;

final class NoopActionB implements Action {

	@Override
	public final void run() {
	}

}
