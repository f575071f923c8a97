/*
 * Another single-method callback whose run takes no arguments and returns nothing.
 */
package com.lorvatia.ifont;

public interface ActionAlt {
	void run();
}
