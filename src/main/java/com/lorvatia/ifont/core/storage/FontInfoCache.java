/*
 * Keeps an in-memory, process-wide registry of font info sets keyed by tag, plus a flat index from
 * file name to FontInfo built from every set that passes through putInfoSet. Sets missing from
 * memory are read lazily from JSON cache files named "font_" plus a tag or type name, and
 * saveInfoSet writes them back under the same naming scheme. Downloads are tracked only as file
 * names, so getDownloadingInfos and getDownloadingSet can report only fonts whose info was already
 * indexed through putInfoSet.
 */
package com.lorvatia.ifont.core.storage;

import android.text.TextUtils;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.preference.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FontInfoCache {

    /**
     * Info sets keyed by tag, filled by putInfoSet, including sets that getInfoSet loads lazily
     * from disk.
     */
    private HashMap<String, FontInfoSet> infoSets;

    /**
     * Flat index across all stored sets; when the same file name appears in two sets, whichever
     * FontInfo was put last wins.
     */
    private HashMap<String, FontInfo> infoByFileName;

    /**
     * Holds file names only; a name with no entry in infoByFileName is silently skipped when
     * downloads are listed.
     */
    private Set<String> downloadingFileNames;

    private FontInfoCache() {
        infoSets = new HashMap<>();
        infoByFileName = new HashMap<>();
        downloadingFileNames = new HashSet<>();
    }

    private static FontInfoCache instance;

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static FontInfoCache getInstance() {
        if (instance == null) {
            instance = new FontInfoCache();
        }
        return instance;
    }

    public void addDownloading(FontInfo fontInfo) {
        if (fontInfo != null) {
            downloadingFileNames.add(fontInfo.getFileName());
        }

    }

    /**
     * The name goes through findInfoByFileName, which first maps it with
     * ThemeUtils.getCacheFileName; if no info exists under the mapped name, removeDownloading gets
     * null and nothing is removed.
     */
    public void removeDownloadingByFileName(String fileName) {
        removeDownloading(getInstance().findInfoByFileName(fileName));
    }

    /**
     * infoSet must be non-null; every FontInfo in it is indexed by its file name, overwriting any
     * earlier entry with that name.
     */
    public void putInfoSet(String tag, FontInfoSet infoSet) {
        infoSets.put(tag, infoSet);
        List<FontInfo> infos = infoSet.getInfos();
        for (FontInfo info : infos) {
            String fileName = info.getFileName();
            infoByFileName.put(fileName, info);
        }
    }

    public FontInfoSet getInfoSet(String fontType) {
        FontInfoSet fontInfoSet;
        // "downloading" is a reserved tag whose set is rebuilt from downloadingFileNames on every
        // call and never stored in infoSets; fontType must not be null.
        if (fontType.equals("downloading")) {
            fontInfoSet = getDownloadingSet();
        } else {
            fontInfoSet = infoSets.get(fontType);

            // A miss falls back to the JSON cache on disk; a successful load is stored so later
            // calls skip the disk, while a failed load returns null and is retried on the next
            // call.
            if (fontInfoSet == null) {
                fontInfoSet = loadLocalInfoSet(fontType);
                if (fontInfoSet != null) {
                    putInfoSet(fontType, fontInfoSet);
                }
            }
        }
        return fontInfoSet;
    }

    public List<FontInfo> getDownloadingInfos() {
        List<FontInfo> infos = new ArrayList<>();

        for (String fileName : downloadingFileNames) {
            FontInfo info = infoByFileName.get(fileName);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    public void removeDownloading(FontInfo fontInfo) {
        if (fontInfo != null) {
            downloadingFileNames.remove(fontInfo.getFileName());
        }
    }

    /**
     * The lookup key is the name after ThemeUtils.getCacheFileName, so it only finds entries whose
     * FontInfo file name equals that mapped form.
     */
    public FontInfo findInfoByFileName(String fileName) {
        String cacheFileName = ThemeUtils.getCacheFileName(fileName);
        return infoByFileName.get(cacheFileName);
    }

    /**
     * Reads the cache file "font_" + FontPaths.getTypeName(type); any Exception or
     * OutOfMemoryError leaves json empty, so the method returns null instead of throwing, and a
     * parsed set is stamped with the numeric type.
     */
    public static FontInfoSet loadInfoSetByType(int type) {
        String json = "";
        try {
            json = IFontApplication.getInstance()
                    .getStorage()
                    .readCache(
                    IFontApplication.getInstance().getCachePath(),
                    "font_" + FontPaths.getTypeName(type)
                    );
        } catch (Exception e) {
        } catch (OutOfMemoryError o) {
        }

        FontInfoSet cacheInfoSet = null;
        if (!TextUtils.isEmpty(json)) {
            cacheInfoSet = FontInfoSet.loadInfoFromJson(json);
            if (cacheInfoSet != null) {
                cacheInfoSet.setType(type);
            }
        }
        return cacheInfoSet;
    }

    /**
     * Nothing is written when serialization yields an empty string or the set has no infos, so an
     * empty set never replaces an existing cache file; write failures are only printed, and
     * infoSet must not be null.
     */
    public static void saveInfoSet(String tag, FontInfoSet infoSet) {
        String json = FontInfoSet.toJson(infoSet);
        if (!TextUtils.isEmpty(json) && infoSet.getInfos().size() > 0) {
            try {
                IFontApplication.getInstance()
                        .getStorage()
                        .writeCache(
                        IFontApplication.getInstance().getCachePath(),
                        "font_" + tag, json
                        );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    public FontInfoSet getDownloadingSet() {
        FontInfoSet infoSet = new FontInfoSet();
        infoSet.setLocal("downloading");
        infoSet.setInfos(getDownloadingInfos());
        return infoSet;
    }

    /**
     * Same read path as loadInfoSetByType, but keyed by a string tag, and the parsed set records
     * that tag through setLocal instead of a type.
     */
    public static FontInfoSet loadLocalInfoSet(String tag) {
        String json = "";
        try {
            json = IFontApplication.getInstance()
                    .getStorage()
                    .readCache(
                    IFontApplication.getInstance().getCachePath(),
                    "font_" + tag
                    );
        } catch (Exception e) {
        } catch (OutOfMemoryError o) {
        }

        FontInfoSet cacheInfoSet = null;
        if (!TextUtils.isEmpty(json)) {
            cacheInfoSet = FontInfoSet.loadInfoFromJson(json);
            if (cacheInfoSet != null) {
                cacheInfoSet.setLocal(tag);
            }
        }
        return cacheInfoSet;
    }

    /**
     * Loads one set per type in the order FontPaths.getFontTypes gives; each type without a
     * readable cache resets SettingsStore and is left out of the returned list.
     */
    public static List<FontInfoSet> loadAllInfoSets() {
        List<FontInfoSet> infoSets = new ArrayList<>();
        for (int type : FontPaths.getFontTypes()) {
            FontInfoSet infoSet = loadInfoSetByType(type);
            if (infoSet != null) {
                infoSets.add(infoSet);
            } else {
                SettingsStore.getInstance(IFontApplication.getInstance()).reset();
            }
        }
        return infoSets;
    }


}
