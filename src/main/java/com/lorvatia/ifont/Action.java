/*
 * Declares a single callback whose run takes no arguments and returns nothing.
 */
package com.lorvatia.ifont;

public interface Action {
	void run();
}
