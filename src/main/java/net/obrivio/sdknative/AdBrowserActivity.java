/*
 * Runs an activity whose behavior comes from an IActivity supplied by JarManager. Each lifecycle
 * callback, the instance-state callbacks and key presses call a before hook, then the superclass,
 * then an after hook. The delegate is fetched again at the start of every callback rather than
 * kept from onCreate, so a delegate that appears or changes later is picked up. When the lookup
 * returns null, only the plain Activity behavior runs. onDestroy also removes the activity from
 * JarManager after the superclass call.
 */
package net.obrivio.sdknative;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

@SuppressLint("NewApi") public final class AdBrowserActivity extends Activity {
     private IActivity jarActivity = null;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onCreateBefore(savedInstanceState);
		// The before hook runs ahead of super.onCreate and the after hook after it; every callback
		// below keeps this order.
		super.onCreate(savedInstanceState);
		if (jarActivity != null)
			jarActivity.onCreateAfter(savedInstanceState);
	}

	@Override
    protected void onDestroy() {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onDestroyBefore();
		super.onDestroy();
		// Removal happens after super.onDestroy and before the after hook, which still runs
		// through the reference fetched at the start.
		JarManager.removeActivity(this);
		if (jarActivity != null)
			jarActivity.onDestroyAfter();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// start and end default to true, so with no delegate the superclass result alone decides.
		// The key counts as handled only if all three calls return true; for example, a superclass
		// true with a before hook false gives false.
		boolean start = true;
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			start = jarActivity.onKeyDownBefore(keyCode, event);
		// The superclass runs even when the before hook returned false; that value only changes
		// the returned result.
		boolean handled = super.onKeyDown(keyCode, event);
		boolean end = true;
		if (jarActivity != null)
			end = jarActivity.onKeyDownAfter(keyCode, event);
		return start && handled && end;
	}

	@Override
    protected void onPause() {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onPauseBefore();
		super.onPause();
		if (jarActivity != null)
			jarActivity.onPauseAfter();
	}

	@Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onRestoreInstanceStateBefore(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
		if (jarActivity != null)
			jarActivity.onRestoreInstanceStateAfter(savedInstanceState);
	}

    @Override
	protected void onResume() {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onResumeBefore();
		super.onResume();
		if (jarActivity != null)
			jarActivity.onResumeAfter();
	}

    @Override
	protected void onSaveInstanceState(Bundle outState) {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onSaveInstanceStateBefore(outState);
		super.onSaveInstanceState(outState);
		if (jarActivity != null)
			jarActivity.onSaveInstanceStateAfter(outState);
	}

    @Override
	protected void onStart() {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onStartBefore();
		super.onStart();
		if (jarActivity != null)
			jarActivity.onStartAfter();
	}

    @Override
	protected void onStop() {
		jarActivity = JarManager.checkActivity(this);
		if (jarActivity != null)
			jarActivity.onStopBefore();
		super.onStop();
		if (jarActivity != null)
			jarActivity.onStopAfter();
	}

}
