/*
 * Stand-in for the Xposed framework's read-only view of another app's preferences file (a host
 * program; not rebuilt here). It reads <data dir>/shared_prefs/<name>.xml of the package as the
 * device reports its data folders, or the device-protected copy when that is the one that exists.
 */
package de.robv.android.xposed;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.android.internal.util.XmlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class XSharedPreferences implements SharedPreferences {
    private final File file;
    private Map<String, Object> map = new HashMap<>();

    public XSharedPreferences(String packageName, String prefFileName) {
        String path = "shared_prefs/" + prefFileName + ".xml";
        File credential = new File(Environment.getDataDirectory(), "data/" + packageName + "/" + path);
        File deviceProtected = new File(Environment.getDataDirectory(), "user_de/0/" + packageName + "/" + path);
        try {
            Context context = ActivityThread.currentApplication().createPackageContext(packageName, 0);
            credential = new File(context.getDataDir(), path);
            deviceProtected = new File(context.createDeviceProtectedStorageContext().getDataDir(), path);
        } catch (Exception e) {
            // not installed here: the device's usual folders
        }
        file = !credential.exists() && deviceProtected.exists() ? deviceProtected : credential;
        reload();
    }

    @SuppressWarnings("unchecked")
    public synchronized void reload() {
        Map<String, Object> loaded = new HashMap<>();
        if (file.canRead()) {
            try (InputStream in = new FileInputStream(file)) {
                loaded = (Map<String, Object>) (Map<String, ?>) XmlUtils.readMapXml(in);
            } catch (Exception e) {
                XposedBridge.log(e);
            }
        }
        map = loaded;
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(map);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        Object v = map.get(key);
        return v != null ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = map.get(key);
        return v != null ? (Set<String>) v : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Object v = map.get(key);
        return v != null ? (Integer) v : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Object v = map.get(key);
        return v != null ? (Long) v : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Object v = map.get(key);
        return v != null ? (Float) v : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = map.get(key);
        return v != null ? (Boolean) v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return map.containsKey(key);
    }

    @Override
    public Editor edit() {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("read-only");
    }
}
