/*
 * Finishes the RecommendActivity it was created with whenever the view it is attached to is
 * clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener{

	final RecommendActivity activity;
	
	ActivityFinishClickListener(RecommendActivity _a){
		activity = _a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
