/*
 * ActionCallback that starts HelpActivity from its stored activity with an explicit Intent,
 * ignoring the button value.
 */
package com.lorvatia.ifont;

import android.app.Activity;
import android.content.Intent;

import com.lorvatia.ifont.ui.HelpActivity;

final class OpenHelpCallback implements ActionCallback {

    final Activity activity;
    OpenHelpCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which_val) {

        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

}
