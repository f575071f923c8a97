/*
 * Checks for root access with RootShell, asking a second time if the first answer is no, then
 * passes a new ApplyFontFinishJob carrying that result and this job's applyType to
 * AsyncJob.doOnMainThread.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.util.RootShell;

class ApplyFontStartJob implements com.arasthel.asyncjob.AsyncJob.OnBackgroundJob {
    final FontApplyController owner;
    final int applyType;

    ApplyFontStartJob(FontApplyController owner, int applyType) {
        this.owner = owner;
        this.applyType = applyType;
    }

    @Override
    public void doOnBackground() {
        boolean rooted = RootShell.hasRootAccess();
        if (!rooted) {
            rooted = RootShell.hasRootAccess();
        }
        com.arasthel.asyncjob.AsyncJob.doOnMainThread(new ApplyFontFinishJob(this, rooted));
    }
}
