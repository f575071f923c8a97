/*
 * Turns a TypefaceFont plus one of its font file names into an Android Typeface, memoising results
 * in a static LRU cache shared by every instance. createTypeface picks the source from the font's
 * type: a folder (type 2), a single file (type 3), the assets of an installed package, or
 * otherwise a copy extracted into a cache path. The lookup helpers resolve a name to a
 * TypefaceFile through the TypefaceFont, and all of them funnel into loadTypefaceCached. The
 * fallback methods try DroidSans-family names in a locale-dependent order and use the first one
 * that loads.
 */
package com.lorvatia.ifont.core.storage;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontCompare;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.util.AppLog;

import java.io.File;
import java.util.List;

/**
 * load font from file or assets
 */
public class TypefaceLoader {
    private static final String TAG = TypefaceLoader.class.getSimpleName();

    public Context context;
    public static TypefaceLoader instance;

    public TypefaceLoader(Context context) {
        this.context = context;
    }


    /**
     * Returns null when no typeface can be built; any exception is only logged. For type 2 the
     * file name is appended to the folder path, while for type 3 the font path already names the
     * file and fontFileName is ignored.
     */
    public static Typeface createTypeface(Context context, TypefaceFont typefaceFont, String fontFileName) {
        try {
            if (typefaceFont.getType() == 2) {
                return Typeface.createFromFile(typefaceFont.getFontPath() + File.separator + fontFileName);
            } else if (typefaceFont.getType() == 3) {
                return Typeface.createFromFile(typefaceFont.getFontPath());
            } else if (typefaceFont.isInstalled()) {
                // Installed packages are read through FontLoader.loadAssets, and the file is
                // looked up under the "fonts/" folder of those assets.
                return Typeface.createFromAsset(FontLoader.loadAssets(context, typefaceFont), "fonts/" + fontFileName);
            } else {
                // Neither type 2 nor type 3 and not installed: the file is expected at a cache
                // path built from the font path and the file name.
                String fontTypePath = ThemeUtils.buildCachePath(typefaceFont.getFontPath(), fontFileName);
                File file = new File(fontTypePath);
                if (!file.exists()) {
                    ThemeUtils.copyFontFromAssets(typefaceFont.getFontPath(), fontFileName);
                }
                // Checked again because the copy may not produce the file; if it is still missing,
                // the method falls through to null.
                if (file.exists()) {
                    return Typeface.createFromFile(fontTypePath);
                }
            }
        } catch (Exception ex) {
            Log.v(TAG, "font package not found, just use default font, " + ex);

        }
        return null;
    }

    /**
     * Holds at most 12 typefaces and evicts the least recently used; because it is static, all
     * instances share it.
     */
    private static final LruCache<String, Typeface> typefaceCache = new LruCache<>(12);

    /**
     * Lazily builds the shared instance around the application context on the first call.
     */
    public static TypefaceLoader getInstance() {
        if (instance == null) {
            instance = new TypefaceLoader(IFontApplication.getInstance());
        }
        return instance;
    }

    public Typeface loadTypeface(TypefaceFont typefaceFont, String fileName) {
        return loadTypefaceCached(typefaceFont, fileName, false);
    }

    /**
     * Returns null when the name is not a file of this font. The key joins the font path and the
     * resolved file name, e.g. "/fonts/Foo" and "A.ttf" give "/fonts/Foo_A.ttf", so the same file
     * name in two fonts never collides. With reload true the typeface is rebuilt even when cached,
     * and a failed rebuild leaves the old entry in place.
     */
    public Typeface loadTypefaceCached(TypefaceFont typefaceFont, String fileName, boolean reload) {
        Typeface currentTypeface = null;
        TypefaceFile file = typefaceFont.getTypefaceFileByFontName(fileName);
        if (file != null) {
            String key = typefaceFont.getFontPath() + "_" + file.getFileName();
            if (typefaceCache.get(key) == null || reload) {
                AppLog.logDebug(TAG, "build typeface:" + typefaceFont.getName());
                currentTypeface = createTypeface(context, typefaceFont, file.getFileName());
                if (currentTypeface != null) {
                    typefaceCache.put(key, currentTypeface);
                }
            } else {
                AppLog.logDebug(TAG, "use cache typeface:" + typefaceFont.getName());
            }

            // The result is read back from the cache rather than taken from currentTypeface, so
            // the cached value is returned both on a hit and after a failed reload.
            currentTypeface = typefaceCache.get(key);
        }

        return currentTypeface;
    }

    public Typeface loadDisplayTypeface(TypefaceFont typefaceFont, boolean reload) {
        // Uses the droid name of the font's display typeface; getDisPlayTypeface must not return
        // null.
        String displayFontFileName = typefaceFont.getDisPlayTypeface().getDroidName();
        return loadTypefaceCached(typefaceFont, displayFontFileName, reload);
    }

    /**
     * Warms the cache for every file of the font; with only 12 slots, a font with more files
     * evicts its own earlier entries.
     */
    public void preloadTypefaces(TypefaceFont typefaceFont) {
        List<TypefaceFile> files = typefaceFont.getTypefaceFiles();
        if (files != null) {
            for (TypefaceFile typefaceFile : files) {
                loadTypeface(typefaceFont, typefaceFile.getDroidName());
            }
        }
    }

    public Typeface getDisplayTypeface(TypefaceFont typefaceFont) {
        String name = typefaceFont.getDisPlayTypeface().getDroidName();
        return getTypefaceByName(typefaceFont, name);
    }

    public Typeface getTypefaceByName(TypefaceFont typefaceFont, String name) {
        return loadTypeface(typefaceFont, name);
    }

    /**
     * For "cn", "tw", "jp" and "kr", DroidSansFallback.ttf is tried first, then DroidSans.ttf and
     * DroidSans-Bold.ttf; other locales try DroidSans.ttf, DroidSans-Bold.ttf and then
     * DroidSansFallback.ttf. Returns null when none loads, and currentLocale must be non-null.
     */
    public Typeface getFallbackTypeface(TypefaceFont typefaceFont, String currentLocale) {
        Typeface fallbackTf;
        if (currentLocale.equals("cn")
                || currentLocale.equals("tw")
                || currentLocale.equals("jp")
                || currentLocale.equals("kr")) {
            fallbackTf = getTypefaceByName(typefaceFont, "DroidSansFallback.ttf");
            if (fallbackTf == null) {
                fallbackTf = getTypefaceByName(typefaceFont, "DroidSans.ttf");
            }
            if (fallbackTf == null) {
                fallbackTf = getTypefaceByName(typefaceFont, "DroidSans-Bold.ttf");
            }
        } else {
            fallbackTf = getTypefaceByName(typefaceFont, "DroidSans.ttf");
            if (fallbackTf == null) {
                fallbackTf = getTypefaceByName(typefaceFont, "DroidSans-Bold.ttf");
            }
            if (fallbackTf == null) {
                fallbackTf = getTypefaceByName(typefaceFont, "DroidSansFallback.ttf");
            }
        }


        return fallbackTf;
    }

    /**
     * Walks the same order as getFallbackTypeface and records the matching file name in font; for
     * example, with "jp" and only DroidSans.ttf present, font ends as "DroidSans.ttf". A
     * FontCompare is returned only when a typeface loaded and LocaleUtil gives a non-empty display
     * name; otherwise the result is null.
     */
    public FontCompare getFontCompare(TypefaceFont typefaceFont, String currentLocale) {
        FontCompare fontCompare = null;
        String font = "";
        Typeface fallbackTf;
        if (currentLocale.equals("cn")
                || currentLocale.equals("tw")
                || currentLocale.equals("jp")
                || currentLocale.equals("kr")) {
            font = "DroidSansFallback.ttf";
            fallbackTf = getTypefaceByName(typefaceFont, font);
            if (fallbackTf == null) {
                font = "DroidSans.ttf";
                fallbackTf = getTypefaceByName(typefaceFont, font);
            }
            if (fallbackTf == null) {
                font = "DroidSans-Bold.ttf";
                fallbackTf = getTypefaceByName(typefaceFont, font);
            }
        } else {
            font = "DroidSans.ttf";
            fallbackTf = getTypefaceByName(typefaceFont, "DroidSans.ttf");
            if (fallbackTf == null) {
                font = "DroidSans-Bold.ttf";
                fallbackTf = getTypefaceByName(typefaceFont, font);
            }
            if (fallbackTf == null) {
                font = "DroidSansFallback.ttf";
                fallbackTf = getTypefaceByName(typefaceFont, font);
            }
        }


        if (fallbackTf != null) {
            String fullLocale = LocaleUtil.getLocaleFullName(context, currentLocale);
            String displayName = LocaleUtil.getFontDisplayName(context, currentLocale);
            if (!TextUtils.isEmpty(displayName)) {
                fontCompare = new FontCompare(currentLocale,
                        fullLocale,
                        displayName,
                        fallbackTf,
                        font);
            }
        }


        return fontCompare;
    }

    /**
     * Tests only the locale's first choice, not the later fallbacks, and as a side effect loads
     * and caches that typeface.
     */
    public boolean hasFallbackFont(TypefaceFont typefaceFont, String currentLocale) {
        boolean has;
        if (currentLocale.equals("cn")
                || currentLocale.equals("tw")
                || currentLocale.equals("jp")
                || currentLocale.equals("kr")) {
            has = getTypefaceByName(typefaceFont, "DroidSansFallback.ttf") != null;
        } else {
            has = getTypefaceByName(typefaceFont, "DroidSans.ttf") != null;
        }
        return has;

    }
}
