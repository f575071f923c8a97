/*
 * Turns a string key into a Typeface and caches it in an LRU map of 30 entries shared by every
 * instance. A key ending in .apk is split at '|' into a package name and a package path and
 * resolved through TypefaceLoader's default display typeface. Any other key is read as a font file
 * path. getInstance lazily creates one instance bound to the application context.
 */
package com.lorvatia.ifont.core.cache;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.widget.TextView;

import filesize.FileSizeUtil;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.util.AppLog;

import java.io.File;

public class FileTypefaceLoader {

    private static final String TAG = "c";
    private static final LruCache<String, Typeface> cache = new LruCache<String, Typeface>(30);
    public static FileTypefaceLoader instance;
    public Context context;

    public FileTypefaceLoader(Context context) {
        this.context = context;
    }

    public static FileTypefaceLoader getInstance() {
        if (instance == null) {
            instance = new FileTypefaceLoader(App.getInstance());
        }
        return instance;
    }


    public Typeface getTypeface(String key, boolean reload) {
        
        // reload forces a rebuild, but a failed build leaves any earlier entry in place, so the
        // result may be the old typeface or null.
        if (cache.get(key) == null || reload) {
            AppLog.logDebug(TAG, "build typeface");
            Typeface typeface = loadTypeface(context, key);
            if (typeface != null) {
                cache.put(key, typeface);
            }
        } else {
            AppLog.logDebug(TAG, "use cache typeface " + key);
        }
        return cache.get(key);
    }

    public void applyTo(TextView tv, String key) {
        tv.setTypeface(getTypeface(key, false));
    }

    private static Typeface loadTypeface(Context mContext, String fontPath) {
        Typeface typeface = null;
        String apkPath = "";
        String packageName = "";

        try {
            if (fontPath.endsWith(".apk")) {
                // Example: "pkg|/x/f.apk" gives package pkg and path /x/f.apk; a key without '|'
                // makes parts[1] throw, which the catch below turns into null.
                String[] parts = fontPath.split("\\|");
                apkPath = parts[1];
                packageName = parts[0];

                TypefaceFont flipFont2 = TypefaceFont.getTypefaceFont(mContext, apkPath);
                typeface = TypefaceLoader.getInstance().getDefaultDisplayTypeface(flipFont2);
            } else {
                File file = new File(fontPath);

                // Only existing, readable, non-empty files are passed to Typeface.createFromFile;
                // anything else returns null.
                if (file.exists() && file.canRead() && FileSizeUtil.getFileSize(file) > 0) {
                    FileSizeUtil.getFileSize(file);
                    typeface = Typeface.createFromFile(fontPath);
                }
            }

        } catch (Exception e) {
            // Any exception yields null, which getTypeface does not cache.
            AppLog.logVerbose(TAG, "font package not found, just use default font, " + e);
        }
        return typeface;
    }
}
