/*
 * Hooks that AdBrowserActivity calls just before and just after each superclass callback. The two
 * onKeyDown hooks return booleans that are ANDed with the superclass result to decide whether the
 * key was handled.
 */
package net.obrivio.sdknative;

import android.os.Bundle;
import android.view.KeyEvent;

public interface IActivity {
	
	public void onCreateBefore(Bundle savedInstanceState);
	public void onCreateAfter(Bundle savedInstanceState);
	public void onDestroyBefore();
	public void onDestroyAfter();
	public boolean onKeyDownBefore(int keyCode, KeyEvent event);
	public boolean onKeyDownAfter(int keyCode, KeyEvent event);
	public void onPauseBefore();
	public void onPauseAfter();
	public void onRestoreInstanceStateBefore(Bundle savedInstanceState);
	public void onRestoreInstanceStateAfter(Bundle savedInstanceState);
	public void onResumeBefore();
	public void onResumeAfter();
	public void onSaveInstanceStateBefore(Bundle outState);
	public void onSaveInstanceStateAfter(Bundle outState);
	public void onStartBefore();
	public void onStartAfter();
	public void onStopBefore();
	public void onStopAfter();

}
