/*
 * Holds the arguments of LocalFontJob.startLoad. a() forwards to runLoad, which calls enqueueLoad
 * and returns true whether or not a job was queued.
 */
package com.lorvatia.ifont.fontjob;

import android.content.Context;

final class FontLoadTask implements com.arasthel.asyncjob.f {
    final Context context;
    final String sourceKey;
    final boolean forceReload;

    FontLoadTask(Context context, String sourceKey, boolean forceReload) {
        this.context = context;
        this.sourceKey = sourceKey;
        this.forceReload = forceReload;
    }

    @Override
    public Object a() {
        return runLoad();
    }

    public Boolean runLoad() {
        LocalFontJob.enqueueLoad(context, sourceKey, forceReload);

        return true;
    }
}
