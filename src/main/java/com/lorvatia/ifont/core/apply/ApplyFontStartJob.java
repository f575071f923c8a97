/*
 * Checks for root access with RootShell, asking a second time if the first answer is no, then
 * passes a new ApplyFontFinishJob carrying that result and this job's applyType to
 * com.arasthel.asyncjob.a_2.a.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.util.RootShell;

class ApplyFontStartJob implements com.arasthel.asyncjob.i {
    final FontApplyController owner;
    final int applyType;

    ApplyFontStartJob(FontApplyController owner, int applyType) {
        this.owner = owner;
        this.applyType = applyType;
    }

    @Override
    public void a() {
        boolean rooted = RootShell.hasRootAccess();
        if (!rooted) {
            rooted = RootShell.hasRootAccess();
        }
        com.arasthel.asyncjob.a_2.a(new ApplyFontFinishJob(this, rooted));
    }
}
