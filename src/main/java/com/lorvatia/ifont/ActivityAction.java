/*
 * Callback contract with one run method, implemented by the activity-bound actions here.
 */
package com.lorvatia.ifont;

public interface ActivityAction {
	void run();
}
