/*
 * Positive-button handler for the first-use dialog; it opens HelpActivity from the controller's
 * activity and ignores the status it receives.
 */
package com.lorvatia.ifont.core.apply;

import android.content.Intent;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.ui.HelpActivity;

class FirstUseHelpListener implements ActionCallback {
    final FontApplyController owner;

    FirstUseHelpListener(FontApplyController owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int status) {
        owner.activity.startActivity(new Intent(owner.activity, HelpActivity.class));
    }
}
