/*
 * Loads typefaces on a background thread and applies them to TextViews, caching one CacheEntry per
 * font path. applyTypeface uses a cached typeface or marks the entry STATE_NOT_LOADED.
 * scheduleLoad sends message 1, whose handler starts a FontLoaderThread once and asks it to load.
 * The loader queues paths through fillPendingPaths, loads them with loadTypeface, stores them with
 * putTypeface and sends message 2. On message 2, applyPendingViews retries the waiting views and
 * schedules another round while any remain.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.lorvatia.ifont.util.zip.ZipUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @name FontTypefaceCache
 * @describe : a lazy font cache load class
 */
public class FontTypefaceCache implements Handler.Callback {

    public static FontTypefaceCache instance;

    final Handler handler;

    private final ConcurrentHashMap<String, CacheEntry> cacheEntries = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<TextView, String> pendingViews = new ConcurrentHashMap<>();

    private FontLoaderThread loader;

    /**
     * Collapses repeated scheduleLoad calls into a single message 1 until handleMessage clears it.
     */
    private boolean loadScheduled;

    private boolean paused;

    final Context context;

    private FontTypefaceCache(Context context) {
        this.context = context;
        // A Handler built without a Looper binds to the calling thread's Looper, so getInstance
        // must first run on a thread that has one, and messages 1 and 2 are handled there.
        handler = new Handler(this);
    }


    public static FontTypefaceCache getInstance(Context context) {
        if (instance == null) {
            instance = new FontTypefaceCache(context);
        }
        return instance;
    }

    /**
     * Runs on the loader thread and replaces the queued entry with a new loaded one. A null
     * typeface leaves typefaceRef null, which applyTypeface treats as done with the default font.
     * While paused, the result is dropped.
     */
    void putTypeface(String key, Typeface typeface) {
        if (!paused) {
            CacheEntry entry = new CacheEntry();
            entry.state = CacheEntry.STATE_LOADED;
            if (typeface != null) {
                try {
                    entry.typefaceRef = new SoftReference<>(typeface);
                } catch (OutOfMemoryError e) {
                    //just ignore it, possible not enough memory;
                }
            }
            cacheEntries.put(key, entry);
        }
    }


    void fillPendingPaths(ArrayList<String> paths) {
        paths.clear();
        for (String fontPath : pendingViews.values()) {
            CacheEntry entry = cacheEntries.get(fontPath);
            // The state flips on the first hit, so two views waiting for the same path add it only
            // once.
            if (entry != null && entry.state == CacheEntry.STATE_NOT_LOADED) {
                entry.state = CacheEntry.STATE_QUEUED_FOR_LOADING;
                paths.add(fontPath);
            }
        }
    }


    static Typeface loadTypeface(Context context, String fontPath) {
        Typeface typeface = null;
        try {
            if (fontPath.endsWith(".apk")) {
                // A key like "a.ttf|x.apk" checks zip entry assets/fonts/a.ttf and opens asset
                // fonts/a.ttf. A key without '|' throws here and, like every failure in this
                // method, yields null.
                String[] splits = fontPath.split("\\|");
                String apkPath = splits[1];
                String resPath = splits[0];
                long fileSize = ZipUtils.getEntrySize(apkPath, "assets/fonts/" + resPath);
                // Entries whose reported size exceeds 8192000 are not loaded, and the result stays
                // null.
                if (fileSize <= 8192000L) {
                    PackageInfo info = ThemeUtils.getApkArchiveInfo(context, apkPath);
                    if (info != null) {
                        AssetManager otherRes = context.createPackageContext(info.packageName,
                                Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY).getAssets();
                        typeface = Typeface.createFromAsset(otherRes, "fonts/" + resPath);
                    }
                }
            } else {
                File file = new File(fontPath);
                // Plain paths load only existing, readable, non-empty files.
                if (file.exists() && file.canRead() && file.length() > 0) {
                    long fileSize = file.length();
                    typeface = Typeface.createFromFile(fontPath);
                }
            }
        } catch (Exception e) {
            Log.v("FontListAdapter", "font package not found, just use default font, " + e);
        }

        return typeface;
    }

    private void scheduleLoad() {
        if (!loadScheduled) {
            loadScheduled = true;
            handler.sendEmptyMessage(1);
        }
    }

    private void applyPendingViews() {
        Iterator<TextView> it = pendingViews.keySet().iterator();
        String fontPath;
        TextView view;
        while (it.hasNext()) {
            view = it.next();
            fontPath = pendingViews.get(view);
            if (applyTypeface(view, fontPath))
                it.remove();
        }
        // Views that still fail keep the cycle going with another load round.
        if (!pendingViews.isEmpty()) {
            scheduleLoad();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * apply the typeface into font view. If not found in the cache, an entry is created
     * and marked to be loaded later in an asynchronous thread.
     *
     * @param view view
     * @return true if the cached typeface was applied
     */
    public boolean applyTypeface(TextView view, String fontPath) {
        CacheEntry entry = cacheEntries.get(fontPath);

        if (entry == null) {
            entry = new CacheEntry();
            cacheEntries.put(fontPath, entry);
        } else if (entry.state == CacheEntry.STATE_LOADED) {
            // Loaded without a reference means the load failed, so the default font is set and
            // true removes the view from retries.
            if (entry.typefaceRef == null) {
                view.setTypeface(null);
                return true;
            } else {
                Typeface typeface = entry.typefaceRef.get();
                if (typeface != null) {
                    view.setTypeface(typeface);
                    return true;
                } else {
                    // The collector cleared the typeface, so the entry falls through and is loaded
                    // again.
                    entry.typefaceRef = null;
                }
            }
        }
        // Every miss, a queued entry included, shows the default font for now and returns to
        // STATE_NOT_LOADED so fillPendingPaths picks it up.
        view.setTypeface(null);
        entry.state = CacheEntry.STATE_NOT_LOADED;
        pendingViews.put(view, fontPath);
        if (!paused) {
            scheduleLoad();
        }
        return false;
    }

    /**
     * pause the cache loading.
     */
    public void pause() {
        // Messages already sent still arrive, but handleMessage ignores them.
        paused = true;
    }

    /**
     * resume the paused cache loading process.
     */
    public void resume() {
        paused = false;
        if (!pendingViews.isEmpty()) {
            scheduleLoad();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Start the loader thread and request loading
            case 1: {
                loadScheduled = false;
                if (!paused) {
                    // The loader is created and started on the first message only. start must come
                    // before requestLoad, whose getLooper waits for the started thread.
                    if (loader == null) {
                        loader = new FontLoaderThread(this, context.getContentResolver());
                        loader.start();
                    }
                    loader.requestLoad();
                }
                break;
            }
            // Apply loaded typefaces to the pending views
            case 2: {
                if (!paused) {
                    applyPendingViews();
                }
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }
}
