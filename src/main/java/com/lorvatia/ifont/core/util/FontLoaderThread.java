/*
 * Background HandlerThread for FontTypefaceCache. Each message it receives loads every path the
 * cache has queued and stores the results back into the cache. It then posts message 2 to the
 * cache's handler so waiting views are retried.
 */
package com.lorvatia.ifont.core.util;

import android.content.ContentResolver;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

class FontLoaderThread extends HandlerThread implements Handler.Callback {

    final FontTypefaceCache owner;
    private final ContentResolver resolver;
    private final StringBuilder builder = new StringBuilder();
    /**
     * Reused buffer, touched only on this thread, that fillPendingPaths clears and refills each
     * round.
     */
    private final ArrayList<String> pendingPaths = new ArrayList<>();
    private Handler handler;

    public FontLoaderThread(FontTypefaceCache owner, ContentResolver resolver) {
        super("FontPViewLoader");
        this.owner = owner;
        this.resolver = resolver;
    }

    private void loadPendingFonts() {
        owner.fillPendingPaths(pendingPaths);
        if (pendingPaths.size() == 0) {
            return;
        }

        for (String fontPath : pendingPaths) {
            Typeface typeface = FontTypefaceCache.loadTypeface(owner.context, fontPath);
            owner.putTypeface(fontPath, typeface);
        }
    }

    public void requestLoad() {
        if (handler == null) {
            handler = new Handler(getLooper(), this);
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        loadPendingFonts();
        // Sent even when nothing was queued, so pending views are re-checked every round.
        owner.handler.sendEmptyMessage(2);
        return true;
    }
}
