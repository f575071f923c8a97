/*
 * Makes the fragment's loading layout visible; showLoading queues it to run on the UI thread.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class ShowLoadingRunnable2 implements Runnable {
	final CompareFragment fragment;

	ShowLoadingRunnable2(CompareFragment compareFragment) {
		fragment = compareFragment;
	}

	@Override
	public void run() {
		fragment.loadingLayout.setVisibility(View.VISIBLE);
	}
}
