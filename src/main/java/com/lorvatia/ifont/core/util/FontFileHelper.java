/*
 * Loads typefaces off the main thread and applies them to TextViews, keeping each result behind a
 * soft reference keyed by a font path or a "fontFile|apk" string. applyFont answers from
 * typefaceCache, and views still waiting sit in pendingViews. scheduleLoad posts MSG_REQUEST_LOAD
 * to the main handler, which starts the TypefaceLoaderThread once and asks it for a batch. The
 * loader marks INITIAL entries of pending views IN_PROGRESS, loads and caches them, then posts
 * MSG_DISPLAY_PICTURE. applyPendingFonts then retries the views and reschedules while any remain,
 * and pause and resume gate both halves of this cycle.
 */
package com.lorvatia.ifont.core.util;

import filesize.FileSizeUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.lorvatia.ifont.zip.ZipUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FontFileHelper implements Handler.Callback {

    /**
     * Set by the first getInstance call and reused afterwards, so it keeps the Context passed on
     * that first call.
     */
    public static FontFileHelper instance;

    private final Context context;

    /**
     * Written by the loader thread and read on the main thread, hence the concurrent map. Each
     * entry moves from INITIAL to IN_PROGRESS in collectPending, then to FROM_CACHE once
     * cacheTypeface replaces it.
     */
    private final ConcurrentHashMap<String, CacheEntry> typefaceCache = new ConcurrentHashMap<String, CacheEntry>();

    // views waiting for their typeface
    private final ConcurrentHashMap<TextView, String> pendingViews = new ConcurrentHashMap<TextView, String>();

    /**
     * new Handler(this) binds to the looper of the thread that built the helper, so handleMessage
     * and applyPendingFonts always run on that thread.
     */
    private final Handler handler;
    private TypefaceLoaderThread loaderThread;

    /**
     * Read on both threads: while true, handleMessage ignores both message kinds and cacheTypeface
     * drops freshly loaded results.
     */
    private boolean paused;

    /**
     * Whether we have already scheduled a loading of typefaces
     */
    private boolean loadScheduled;

    /**
     * MSG_REQUEST_LOAD is queued by scheduleLoad; MSG_DISPLAY_PICTURE is sent by the loader thread
     * after every batch.
     */
    private static final int MSG_REQUEST_LOAD = 1;

    private static final int MSG_DISPLAY_PICTURE = 2;


    private FontFileHelper(Context context) {
        this.context = context;
        handler = new Handler(this);
    }

    public static FontFileHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FontFileHelper(context);
        }
        return instance;
    }

    /**
     * Returns true only for a FROM_CACHE entry: the view gets the cached typeface, or null (the
     * default font) when loading produced none. A missing key gets a new INITIAL entry. Any other
     * state, including IN_PROGRESS, is set back to INITIAL. In those cases the view is reset to
     * the default font and false keeps it pending.
     */
    public boolean applyFont(TextView tv, String item) {
        CacheEntry entry = typefaceCache.get(item);
        if (entry == null) {
            entry = new CacheEntry();
            typefaceCache.put(item, entry);
        } else if (entry.state == CacheEntry.FROM_CACHE) {
            // A null reference means the load gave no typeface, so the default font is the final
            // answer and counts as applied.
            if(entry.typefaceRef == null){
                tv.setTypeface(null);
                return true;
            }
            Typeface typeface = entry.typefaceRef.get();
            if (typeface != null) { // from cache
               tv.setTypeface(typeface);
            } else {
                // The collector cleared the soft reference; returning to INITIAL lets the next
                // collectPending pick the item up for a reload.
                entry.typefaceRef = null;
                tv.setTypeface(null);
                entry.state = CacheEntry.INITIAL;
                return false;
            }
            return true;
        }
        tv.setTypeface(null);
        entry.state = CacheEntry.INITIAL;
        pendingViews.put(tv, item);
        scheduleLoad();
        return false;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Stops loading typefaces
     */
    public void pause() {
        paused = true;
    }

    /**
     * Resumes loading typefaces
     */
    public void resume() {
        paused = false;
        // Only reschedules when views are waiting; with an empty queue the loader stays idle.
        if (!pendingViews.isEmpty()) {
            scheduleLoad();
        }
    }

    /**
     * loadScheduled coalesces requests, so at most one MSG_REQUEST_LOAD is queued at a time until
     * handleMessage consumes it.
     */
    private void scheduleLoad() {
        if (!loadScheduled) {
            loadScheduled = true;
            handler.sendEmptyMessage(MSG_REQUEST_LOAD);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REQUEST_LOAD: {
                // Cleared before the paused check, so a request dropped while paused can be issued
                // again by resume.
                loadScheduled = false;
                if(!paused) {
                    // The loader thread is created and started lazily on the first unpaused
                    // request, then reused for every later batch.
                    if (loaderThread == null) {
                        loaderThread = new TypefaceLoaderThread(context.getContentResolver());
                        loaderThread.start();
                    }
                    loaderThread.requestLoad();
                }
                return true;
            }
            case MSG_DISPLAY_PICTURE: {
                if (!paused) {
                    applyPendingFonts();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the main handler's thread after each loader batch. iterator.remove on the concurrent
     * map's key set also removes the mapping, so only views whose applyFont returned true leave
     * pendingViews. The rest trigger another load round.
     */
    private void applyPendingFonts() {
        Set<TextView> keys = pendingViews.keySet();
        Iterator<TextView> iterator = keys.iterator();
        while(iterator.hasNext()){
            TextView view = iterator.next();
            boolean result = applyFont(view, pendingViews.get(view));
            if (result) {
                iterator.remove();
            }
        }

        // Schedule another load if some views are still waiting
        if (!pendingViews.isEmpty()) {
            scheduleLoad();
        }
    }


    /**
     * The loader thread asynchronously loads typeface from files.
     */
    private class TypefaceLoaderThread extends HandlerThread implements Handler.Callback {

        /**
         * Built on the first requestLoad, which runs only after start(). HandlerThread.getLooper
         * waits until the started thread has prepared its looper.
         */
        private Handler handler;
        /**
         * Reused buffer that collectPending refills for every batch; touched only on the loader
         * thread.
         */
        private final ArrayList<String> pendingNames = new ArrayList<String>();
        private final StringBuilder nameBuilder = new StringBuilder();
        private final ContentResolver resolver;

        public TypefaceLoaderThread(ContentResolver resolver) {
            super("FontPViewLoader");
            this.resolver = resolver;
        }

        /**
         * Sends a message to this thread to process requests.
         */
        public void requestLoad() {
            if (handler == null) {
                handler = new Handler(getLooper(), this);
            }
            handler.sendEmptyMessage(0);
        }

        /**
         * Receives the above message, loads typefaces, then sends a message to the main thread to process them.
         */
        @Override
        public boolean handleMessage(Message msg) {
            // Loads the whole batch before notifying, and always posts MSG_DISPLAY_PICTURE, even
            // when nothing was collected.
            loadPending();

            FontFileHelper.this.handler.sendEmptyMessage(MSG_DISPLAY_PICTURE);
            return true;
        }

        /**
         * Loads the typefaces of the items in the request queue.
         */
        private void loadPending() {
            // collectPending clears the list first, so names from the previous batch never carry
            // over.
            collectPending(pendingNames);
            if(pendingNames.size() == 0){
                return;
            }
            Typeface typeface;
            for (String item : pendingNames) {
                typeface = loadTypeface(context, item);
                cacheTypeface(item, typeface);
            }
        }
    }

    /**
     * Runs on the loader thread and replaces the entry with a new FROM_CACHE one. A null typeface
     * leaves typefaceRef null, which applyFont reads as "use the default font" rather than as a
     * cleared reference. While paused the result is dropped and the old IN_PROGRESS entry stays.
     */
    private void cacheTypeface(String item, Typeface typeface) {
        if(paused){
            return;
        }

        CacheEntry entry = new CacheEntry();
        entry.state = CacheEntry.FROM_CACHE;
        if (typeface != null) {
            try {
                entry.typefaceRef = new SoftReference<Typeface>(typeface);
            } catch (OutOfMemoryError e) {
            }
        }
        typefaceCache.put(item, entry);
    }

    /**
     * Collects the items still waiting to be loaded and marks them as in progress.
     */
    private void collectPending(ArrayList<String> itemList) {
        // Takes only INITIAL entries. A key shared by several views is added once, because its
        // first hit switches it to IN_PROGRESS.
        itemList.clear();
        CacheEntry entry;
        Collection<String> values = pendingViews.values();
        for (String item : values) {
            entry = typefaceCache.get(item);
            if (entry != null && entry.state == CacheEntry.INITIAL) {
                entry.state = CacheEntry.IN_PROGRESS;
                itemList.add(item);
            }
        }
    }

    /**
     * Takes either a plain font file path or a string ending in .apk of the form
     * fontFileName|apkPath. For example, "a.ttf|/x/b.apk" reads fonts/a.ttf from b.apk's assets.
     * Any exception, such as an unknown package or a string without '|', is logged and yields
     * null.
     */
    private static Typeface loadTypeface(Context context, String pathOrPkg) {
        try {
            Typeface typeface = null;
            if (pathOrPkg.endsWith(".apk")) {
                String[] pair = pathOrPkg.split("\\|");
                String apkPath = pair[1];
                String fontFileName = pair[0];

                // An entry whose reported size is above 8192000 returns null before any package
                // context is created.
                long size = ZipUtils.getEntrySize(apkPath, "assets/fonts/" + fontFileName);
                if (size > 8192000L) {
                    return null;
                }
                PackageInfo pi = FontUtils.getArchivePackageInfo(context, apkPath);
                if (pi != null) {
                    // The package context for the archive's package name supplies the
                    // AssetManager. createFromAsset then reads fonts/<name>, the same entry whose
                    // size was checked under assets/.
                    Context packageContext = context.createPackageContext(pi.packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    typeface = Typeface.createFromAsset(packageContext.getAssets(), "fonts/" + fontFileName);
                }
            } else {
                File fontFile = new File(pathOrPkg);
                // Needs an existing, readable file with a positive FileSizeUtil size; otherwise
                // typeface stays null and null is returned.
                if (fontFile.exists() && fontFile.canRead() && FileSizeUtil.getFileSize(fontFile) > 0) {
                    FileSizeUtil.getFileSize(fontFile);
                    typeface = Typeface.createFromFile(pathOrPkg);
                }
            }
            return typeface;
        } catch (Exception e) {
            Log.v("FontListAdapter", "font package not found, just use default font, " + e);
            return null;
        }
    }

    /**
     * A soft cache for typeface.
     */
    private static class CacheEntry {
        /**
         * The cache states.
         */
        public static final int INITIAL = 0;
        public static final int IN_PROGRESS = 1;
        public static final int FROM_CACHE = 2;


        /**
         * One of INITIAL, IN_PROGRESS or FROM_CACHE; a new entry starts at 0, which is INITIAL.
         */
        public int state;

        /**
         * Typeface.
         */
        public SoftReference<Typeface> typefaceRef;
    }

}
