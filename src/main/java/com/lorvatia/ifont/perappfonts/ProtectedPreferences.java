/*
 * One preferences file in device-protected storage (Android 7 and later). PrefsManager hands it
 * the writes and attribute changes it sees in shared_prefs; when they concern this file, the file
 * is made world-readable again, so that the module can read it from inside other apps.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class ProtectedPreferences implements SharedPreferences, PrefsManager.PrefsFileListener {
    private final SharedPreferences prefs;
    private final File file;

    public ProtectedPreferences(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        file = new File(context.getDataDir(), "shared_prefs/" + name + ".xml");
    }

    @Override
    public void onFileWritten(String filePath) {
        onFileAttribChanged(filePath);
    }

    @Override
    public void onFileAttribChanged(String filePath) {
        if (file.getName().equals(filePath) && file.exists()) {
            file.setReadable(true, false);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Editor edit() {
        return prefs.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
