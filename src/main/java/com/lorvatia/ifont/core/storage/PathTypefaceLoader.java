/*
 * Builds typefaces from a path string and caches them in a static 30-entry LRU keyed by that exact
 * string. A plain path is loaded from disk; a string ending in ".apk" is split on "|", and its
 * second part names a font package whose display typeface is fetched through TypefaceLoader.
 * applyTypeface sets the result on a TextView, so a failed load passes null to setTypeface.
 */
package com.lorvatia.ifont.core.storage;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.widget.TextView;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.util.AppLog;

import java.io.File;

/**
 * load font from file or font package
 */
public class PathTypefaceLoader {
    private static final String TAG = PathTypefaceLoader.class.getSimpleName();

    public Context context;
    public static PathTypefaceLoader instance;

    public PathTypefaceLoader(Context context) {
        this.context = context;
    }


    private static final LruCache<String, Typeface> typefaceCache = new LruCache<>(30);

    /**
     * For the ".apk" form, element 1 of the "|" split is passed to TypefaceFont.getTypefaceFont as
     * the package; a string with no "|" throws on the index, is caught, and yields null.
     */
    private static Typeface createTypefaceFromPath(Context context, String fontPath) {
        try {
            if (fontPath.endsWith(".apk")) {
                String[] fontInfo = fontPath.split("\\|");
                String fontPkg = fontInfo[1];
                String fontFileName = fontInfo[0];
                TypefaceFont typefaceFont = TypefaceFont.getTypefaceFont(context, fontPkg);
                return TypefaceLoader.getInstance().getDisplayTypeface(typefaceFont);
            } else {
                File file = new File(fontPath);
                // A missing, unreadable or empty file returns null without throwing.
                if (file.exists() && file.canRead() && file.length() > 0) {
                    long length = file.length();
                    return Typeface.createFromFile(fontPath);
                }
            }

        } catch (Exception ex) {
            AppLog.logVerbose(TAG, "font package not found, just use default font, " + ex);

        }
        return null;
    }

    public static PathTypefaceLoader getInstance() {
        if (instance == null) {
            instance = new PathTypefaceLoader(IFontApplication.getInstance());
        }
        return instance;
    }

    /**
     * With reload true a rebuild is attempted, and if it fails, any previously cached typeface is
     * still returned because the result is read back from the cache.
     */
    public Typeface getTypeface(String fontPath, boolean reload) {
        Typeface currentTypeface = null;
        if (typefaceCache.get(fontPath) == null || reload) {
            AppLog.logDebug(TAG, "build typeface");
            currentTypeface = createTypefaceFromPath(context, fontPath);
            if (currentTypeface != null) {
                typefaceCache.put(fontPath, currentTypeface);
            }
        } else {
            AppLog.logDebug(TAG, "use cache typeface " + fontPath);
        }


        return typefaceCache.get(fontPath);
    }

    public void applyTypeface(TextView textView, String fontPath) {
        textView.setTypeface(getTypeface(fontPath, false));
    }


}
