/*
 * Singleton that owns three preference files: main_pref, font_typeface and force_fonts. On API 24
 * and later, it opens them as ProtectedPreferences in device-protected storage, registers each as
 * a PrefsFileListener, and a FileObserver on the shared_prefs directory forwards write and
 * attribute events to them. Below API 24, the files are world-readable SharedPreferences and no
 * observer runs. getInstance must first be called with a non-null Context. fixFilePermissions
 * opens up the data, cache and files directories on a background thread.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.FileObserver;
import android.support.annotation.RequiresApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrefsManager {

    /**
     * The path given to both callbacks is the FileObserver event path, which is relative to the
     * watched shared_prefs directory.
     */
    public interface PrefsFileListener {
        void onFileWritten(String filePath);
        void onFileAttribChanged(String filePath);
    }

    /**
     * Filled only on API 24 and later; on older devices it stays empty and nothing is notified.
     */
    private List<PrefsFileListener> listeners;
    private SharedPreferences mainPrefs;
    private SharedPreferences fontTypefacePrefs;
    private SharedPreferences forceFontsPrefs;

    /**
     * Static and set by the constructor, then read by fixFilePermissions and startWatchingPrefs.
     */
    private static Context appContext;
    private static PrefsManager instance;
    /**
     * Held in a field so the observer stays reachable for as long as it watches.
     */
    private FileObserver prefsObserver;

    private PrefsManager(Context context) {
        listeners = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Device-protected storage can be read before the user unlocks the device, so all
            // three preference files live there.
            if (context.isDeviceProtectedStorage()) {
                appContext = context;
            } else {
                appContext = context.createDeviceProtectedStorageContext();
            }
            mainPrefs = new ProtectedPreferences(appContext, "main_pref");
            // The cast requires ProtectedPreferences to implement PrefsFileListener; if it did
            // not, construction would fail with ClassCastException.
            listeners.add((PrefsFileListener) mainPrefs);
            fontTypefacePrefs = new ProtectedPreferences(appContext, "font_typeface");
            listeners.add((PrefsFileListener) fontTypefacePrefs);
            forceFontsPrefs = new ProtectedPreferences(appContext, "force_fonts");
            listeners.add((PrefsFileListener) forceFontsPrefs);
            // Watching starts only after all three listeners are registered, so the first event
            // reaches every file.
            startWatchingPrefs();
        } else {
            appContext = context;
            // MODE_WORLD_READABLE is used only on this pre-N branch, because apps targeting N or
            // later get a SecurityException for it.
            mainPrefs = appContext.getSharedPreferences("main_pref", Context.MODE_WORLD_READABLE);
            fontTypefacePrefs = appContext.getSharedPreferences("font_typeface", Context.MODE_WORLD_READABLE);
            forceFontsPrefs = appContext.getSharedPreferences("force_fonts", Context.MODE_WORLD_READABLE);
        }
    }

    public static synchronized PrefsManager getInstance(Context context) {
        // A null context is accepted only once an instance exists; after that the argument is
        // ignored.
        if (context == null && instance == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (instance == null) {
            // The application context is preferred so the singleton does not keep an Activity
            // alive.
            instance = new PrefsManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public SharedPreferences getMainPrefs() {
        return mainPrefs;
    }

    public SharedPreferences getFontTypefacePrefs() {
        return fontTypefacePrefs;
    }

    public SharedPreferences getForceFontsPrefs() {
        return forceFontsPrefs;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void fixFilePermissions() {
        // Runs on AsyncTask's executor, so this returns before any permission has changed.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                File dirPrefs = appContext.getDataDir();
                if (dirPrefs.exists()) {
                    // Passing ownerOnly=false grants the bit to all users, letting other processes
                    // traverse and read the directory.
                    dirPrefs.setExecutable(true, false);
                    dirPrefs.setReadable(true, false);
                }
                dirPrefs = appContext.getCacheDir();
                if (dirPrefs.exists()) {
                    dirPrefs.setExecutable(true, false);
                    dirPrefs.setReadable(true, false);
                }
                dirPrefs = appContext.getFilesDir();
                if (dirPrefs.exists()) {
                    dirPrefs.setExecutable(true, false);
                    dirPrefs.setReadable(true, false);
                    // Only direct entries are changed, because the loop does not recurse into
                    // subdirectories.
                    for (File f : dirPrefs.listFiles()) {
                        f.setExecutable(true, false);
                        f.setReadable(true, false);
                    }
                }
                // The app_picker subdirectory's contents are handled here, since the loop above
                // does not descend into it.
                dirPrefs = new File(appContext.getFilesDir() + "/app_picker");
                if (dirPrefs.exists()) {
                    dirPrefs.setExecutable(true, false);
                    dirPrefs.setReadable(true, false);
                    for (File f : dirPrefs.listFiles()) {
                        f.setExecutable(true, false);
                        f.setReadable(true, false);
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void startWatchingPrefs() {
        // Watches the data directory's shared_prefs folder, where the preference files are stored,
        // for closed writes and attribute changes.
        prefsObserver = new FileObserver(appContext.getDataDir() + "/shared_prefs",
                FileObserver.CLOSE_WRITE | FileObserver.ATTRIB) {

            @Override
            public void onEvent(int event, String path) {
                for (PrefsFileListener listener : listeners) {
                    // One event can carry both bits; for each listener, the attribute callback
                    // runs before the write callback.
                    if ((event & FileObserver.ATTRIB) != 0) {
                        listener.onFileAttribChanged(path);
                    }
                    if ((event & FileObserver.CLOSE_WRITE) != 0) {
                        listener.onFileWritten(path);
                    }
                }
            }
        };
        prefsObserver.startWatching();
    }

}
