/*
 * Resolves the individual font files of a TypefaceFont to Typefaces, cached in a static LRU map of
 * 12 entries keyed by font path and file name. Callers name a file by its droid name, which
 * loadTypeface maps through getTypefaceFileByFontName before the synchronized loadTypefaceFile
 * picks a source by font type. The fallback helpers choose among DroidSansFallback.ttf,
 * DroidSans.ttf and DroidSans-Bold.ttf by locale code. They prefer DroidSansFallback.ttf for cn,
 * tw, jp and kr, and DroidSans.ttf for any other code.
 */
package com.lorvatia.ifont.core.cache;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.beans.FontCompare;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.util.FontAssets;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.core.util.LocaleUtils;
import com.lorvatia.ifont.util.AppLog;

import java.io.File;
import java.util.List;

public class TypefaceLoader {

    private static final String TAG = "b";
    private static final LruCache<String, Typeface> cache = new LruCache<String, Typeface>(12);
    public static TypefaceLoader instance;
    public Context context;

    public TypefaceLoader(Context context) {
        this.context = context;
    }

    public static TypefaceLoader getInstance() {
        if (instance == null) {
            instance = new TypefaceLoader(App.getInstance());
        }
        return instance;
    }

    public Typeface getTypeface(TypefaceFont font, String droidName) {
        return loadTypeface(font, droidName, false);
    }

    public Typeface loadTypeface(TypefaceFont font, String droidName, boolean reload) {
        String key;
        // A font without a file for this droid name yields null before the cache is touched.
        TypefaceFile typefaceFile = font.getTypefaceFileByFontName(droidName);

        if (typefaceFile == null) {
            return null;
        }

        // Example: font path /f/Foo and file Foo.ttf give the key /f/Foo_Foo.ttf, so droid names
        // that map to the same file share one entry.
        key = font.getFontPath() + "_" + typefaceFile.getFileName();

        // reload forces a rebuild; a failed build keeps any earlier entry, so the returned value
        // may be stale or null.
        if (cache.get(key) == null || reload) {
            AppLog.logDebug(TAG, "build typeface:" + font.getName());
            Typeface typeface = loadTypefaceFile(context, font, typefaceFile.getFileName());
            if (typeface != null) {
                cache.put(key, typeface);
            }
        } else {
            AppLog.logDebug(TAG, "use cache typeface:" + font.getName());
        }

        return cache.get(key);
    }

    /**
     * Warms the shared cache with each file of the font; with more than 12 entries in play, the
     * least recently used, including ones loaded earlier in this loop, are evicted.
     */
    public void preloadTypefaces(TypefaceFont font) {
        List<TypefaceFile> files = font.getTypefaceFiles();
        if (files != null) {
            for (TypefaceFile file : files) {
                getTypeface(font, file.getDroidName());
            }
        }
    }

    /**
     * Only this display lookup can force a reload; getDefaultDisplayTypeface always goes through
     * the cache.
     */
    public Typeface getDisplayTypeface(TypefaceFont font, boolean reload) {
        return loadTypeface(font, font.getDisPlayTypeface().getDroidName(), reload);
    }

    public Typeface getDefaultDisplayTypeface(TypefaceFont font) {
        return getTypefaceByDroidName(font, font.getDisPlayTypeface().getDroidName());
    }

    public Typeface getTypefaceByDroidName(TypefaceFont font, String droidName) {
        return getTypeface(font, droidName);
    }

    /**
     * Example: local jp tries DroidSansFallback.ttf, then DroidSans.ttf, then DroidSans-Bold.ttf,
     * while local en tries DroidSans.ttf, DroidSans-Bold.ttf, then DroidSansFallback.ttf. local
     * must be non-null.
     */
    public Typeface getFallbackTypeface(TypefaceFont font, String local) {
        Typeface typeface = null;

        if (local.equals("cn") ||
            local.equals("tw") ||
            local.equals("jp") ||
            local.equals("kr")) {

            typeface = getTypefaceByDroidName(font, "DroidSansFallback.ttf");
            if (typeface == null) {
                typeface = getTypefaceByDroidName(font, "DroidSans.ttf");
            }
            if (typeface == null) {
                typeface = getTypefaceByDroidName(font, "DroidSans-Bold.ttf");
            }
        } else {

            typeface = getTypefaceByDroidName(font, "DroidSans.ttf");
            if (typeface == null) {
                typeface = getTypefaceByDroidName(font, "DroidSans-Bold.ttf");
            }
            if (typeface == null) {
                typeface = getTypefaceByDroidName(font, "DroidSansFallback.ttf");
            }
        }
        return typeface;
    }

    /**
     * Follows the same order as getFallbackTypeface while remembering which droid name matched. It
     * returns null when nothing loads or the locale has no display name.
     */
    public FontCompare createFallbackCompare(TypefaceFont font, String local) {
        Typeface typeface = null;
        String droidName = "";

        if (local.equals("cn") ||
            local.equals("tw") ||
            local.equals("jp") ||
            local.equals("kr")) {

            droidName = "DroidSansFallback.ttf";
            typeface = getTypefaceByDroidName(font, droidName);

            if (typeface == null) {
                droidName = "DroidSans.ttf";
                typeface = getTypefaceByDroidName(font, droidName);
            }
            if (typeface == null) {
                droidName = "DroidSans-Bold.ttf";
                typeface = getTypefaceByDroidName(font, droidName);
            }
        } else {
            droidName = "DroidSans.ttf";
            typeface = getTypefaceByDroidName(font, droidName);
            if (typeface == null) {
                droidName = "DroidSans-Bold.ttf";
                typeface = getTypefaceByDroidName(font, droidName);
            }
            if (typeface == null) {
                droidName = "DroidSansFallback.ttf";
                typeface = getTypefaceByDroidName(font, droidName);
            }
        }

        if (typeface != null) {
            String localFullName = LocaleUtils.getLocaleFullName(context, local);
            String displayLocalName = LocaleUtils.getFontDisplayName(context, local);
            if (!TextUtils.isEmpty(displayLocalName)) {
                FontCompare compare = new FontCompare(local, localFullName, displayLocalName, typeface, droidName);
                return compare;
            }
        }

        return null;
    }

    /**
     * Checks only the first choice for the locale, so it can answer false where
     * getFallbackTypeface still succeeds: a font with only DroidSans-Bold.ttf and local en gives
     * false here but a typeface there.
     */
    public boolean hasFallbackTypeface(TypefaceFont font, String local) {
        if (local.equals("cn") || local.equals("tw") || local.equals("jp") || local.equals("kr")) {
            if (getTypefaceByDroidName(font, "DroidSansFallback.ttf") == null) {
                return false;
            }
        } else {
            if (getTypefaceByDroidName(font, "DroidSans.ttf") == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Static and synchronized, so loads from any thread run one at a time under the class lock.
     */
    public static synchronized Typeface loadTypefaceFile(Context mContext, TypefaceFont font, String fileName) {
        Typeface typeface = null;
        try {
            // Type 2 treats the font path as a folder holding fileName; type 3 treats it as the
            // font file itself and ignores fileName.
            if (font.getType() == 2) {
                return Typeface.createFromFile(font.getFontPath() + File.separator + fileName);
            } else if (font.getType() == 3) {
                return Typeface.createFromFile(font.getFontPath());
            }

            if (font.isInstalled()) {
                // Installed fonts are read from fonts/<fileName> in the asset manager FontAssets
                // supplies for that font.
                return Typeface.createFromAsset(FontAssets.getAssetManager(mContext, font), "fonts/" + fileName);

            } else {
                String fontSavePath = FontUtils.getFontFilePath(font.getFontPath(), fileName);
                File fontFile = new File(fontSavePath);
                // Extraction runs only when the file is missing, and existence is checked again
                // afterwards, so a failed extraction ends in null.
                if (!fontFile.exists()) {
                    FontUtils.extractFontFile(font.getFontPath(), fileName);
                }
                if (fontFile.exists()) {
                    return Typeface.createFromFile(fontSavePath);
                }
            }
        } catch (Exception e) {
            // Any exception ends in null, which loadTypeface does not cache.
            Log.v(TAG, "font package not found, just use default font, " + e);
        }

        return typeface;
    }
}
