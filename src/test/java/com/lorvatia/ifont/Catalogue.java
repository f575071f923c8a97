package com.lorvatia.ifont;

import android.app.Dialog;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.perappfonts.PrefsManager;
import com.lorvatia.ifont.preference.SettingsStore;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import catalogue.CatalogueServer;

/** Starts the stand-in catalogue server and points the app at it; waits for background work. */
public final class Catalogue {

    public static CatalogueServer start() throws Exception {
        return start(new File("target/catalogue"));
    }

    public static CatalogueServer start(File folder) throws Exception {
        fresh();
        CatalogueServer server = new CatalogueServer(folder, 0);
        server.start();
        point(server.getUrl());
        return server;
    }

    /**
     * Drops what an earlier test left in static instances: the cached font lists, the settings
     * store and the per-app prefs, which keep the application it was first asked with, and the event
     * bus, whose main-thread poster is bound to that test's main looper, and the app's folder on
     * the storage, whose path is fixed when FontPaths loads. The phone's storage is mounted.
     */
    public static void fresh() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadUtils.deletePath(FontPaths.SDCARD_IFONT_DIR);
        for (Field field : new Field[]{FontSetCache.class.getDeclaredField("instance"),
                SettingsStore.class.getDeclaredField("instance"),
                PrefsManager.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    public static void point(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("catalogue_server", url).commit();
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds, for at
     * most thirty seconds.
     */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The last screen the analytics stand-in was told of: "resume" or "pause" and its class. */
    public static String lastScreenReport() {
        String last = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (!item.msg.startsWith("event ")) {
                last = item.msg;
            }
        }
        return last;
    }

    /** The newest MaterialDialog still showing, once the main looper has run. */
    public static MaterialDialog dialog() throws Exception {
        waitFor(() -> true);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) {
                return (MaterialDialog) shown.get(i);
            }
        }
        return null;
    }
}
