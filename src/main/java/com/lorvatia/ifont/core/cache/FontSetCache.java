/*
 * Keeps font info sets in memory by name, along with an index from file name to info across all
 * loaded sets and a set of file names marked as downloading. getInfoSet serves a set from memory,
 * or loads it from the cache file font_<name> through the application's storage and indexes it
 * with putInfoSet. The name downloading gets a fresh set built from the marked file names,
 * resolved only through the index, so a download appears only if its info came from a set already
 * put. The static methods read and write those cache files as JSON.
 */
package com.lorvatia.ifont.core.cache;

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

public class FontSetCache {

    private HashMap<String, FontInfoSet> infoSets = new HashMap<>();
    private HashMap<String, FontInfo> infosByFileName = new HashMap<>();
    /**
     * Holds file names, not infos, so marking the same font twice leaves one entry.
     */
    private Set<String> downloadingFileNames = new HashSet<>();
    private static FontSetCache instance;

    private FontSetCache() {}

    public static FontSetCache getInstance() {
        if (instance == null) {
            instance = new FontSetCache();
        }
        return instance;
    }

    public void markDownloading(FontInfo info) {
        if (info != null) {
            downloadingFileNames.add(info.getFileName());
        }
    }

    public void unmarkDownloading(FontInfo info) {
        if (info != null) {
            downloadingFileNames.remove(info.getFileName());
        }
    }

    public void cancelDownload(String name) {
        // The name is reduced to a file name with ThemeUtils.getFileNameFromUrl; if no indexed
        // info matches, nothing is removed.
        unmarkDownloading(FontSetCache.getInstance().findInfoByName(name));
    }

    public List<FontInfo> getDownloadingInfos() {
        List<FontInfo> result = new ArrayList<>();
        // File names with no indexed info are skipped, and the result order follows HashSet
        // iteration, which is not defined.
        for (String fileName : downloadingFileNames) {
            FontInfo info = infosByFileName.get(fileName);
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    public FontInfoSet getDownloadingSet() {
        FontInfoSet downloading = new FontInfoSet();
        // Labelled with the same name getInfoSet intercepts.
        downloading.setLocal("downloading");
        downloading.setInfos(getDownloadingInfos());
        return downloading;
    }

    public void putInfoSet(String name, FontInfoSet infos) {
        infoSets.put(name, infos);

        // A later set overwrites index entries with the same file name. Replacing a set under a
        // name keeps any index entries of the old set that the new one lacks.
        for (FontInfo info : infos.getInfos()) {
            String fileName = info.getFileName();
            infosByFileName.put(fileName, info);
        }
    }

    public FontInfoSet getInfoSet(String name) {
        // Checked before the map, so the downloading set is rebuilt on every call and never
        // stored; a null name throws here.
        if (name.equals("downloading")) {
            return getDownloadingSet();
        }

        FontInfoSet set = infoSets.get(name);
        // A missing or unparsable file is not remembered, so each call for that name reads storage
        // again.
        if (set == null) {
            set = loadInfoSetByName(name);
            if (set != null) {
                putInfoSet(name, set);
            }
        }
        return set;
    }

    public FontInfo findInfoByName(String name) {
        String fileName = ThemeUtils.getFileNameFromUrl(name, true);
        return infosByFileName.get(fileName);
    }

    public static List<FontInfoSet> loadAllInfoSets() {
        List<FontInfoSet> sets = new ArrayList<FontInfoSet>();
        int[] locales = FontPaths.getFontTypes();

        for (int i : locales) {
            FontInfoSet infoSet = loadInfoSetByType(i);
            if (infoSet != null) {
                sets.add(infoSet);
            } else {
                // Every type whose cache file yields no set calls resetUpdateTime, once per such
                // type.
                SettingsStore.getInstance(IFontApplication.getInstance()).resetUpdateTime();
            }
        }

        return sets;
    }

    public static FontInfoSet loadInfoSetByType(int type) {
        String language = "";

        // Read failures, out-of-memory included, leave the text empty, and the method then returns
        // null.
        try {
            language = IFontApplication.getInstance().getStorage().readTextFile(IFontApplication.getInstance().getCachePath(), "font_" + FontPaths.getTypeName(type));
        } catch (OutOfMemoryError oom) {
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(language)) {
            FontInfoSet infos = FontInfoSet.loadInfoFromJson(language);
            if (infos != null) {
                infos.setType(type);
            }
            return infos;
        }        

        return null;
    }

    public static FontInfoSet loadInfoSetByName(String local) {
        String json = "";
        try {
            json = IFontApplication.getInstance().getStorage().readTextFile(IFontApplication.getInstance().getCachePath(), "font_" + local);
        } catch (OutOfMemoryError oom) {
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(json)) {
            FontInfoSet infos = FontInfoSet.loadInfoFromJson(json);
            if (infos != null) {
                infos.setLocal(local);
            }
            return infos;
        }

        return null;
    }

    public static void saveInfoSet(String local, FontInfoSet infos) {
        String json = FontInfoSet.toJson(infos);
        // Nothing is written for an empty JSON string or a set with no infos, so the previous file
        // stays.
        if (!TextUtils.isEmpty(json) && infos.getInfos().size() > 0) {
            try {
                IFontApplication.getInstance().getStorage().createFile(IFontApplication.getInstance().getCachePath(), "font_" + local, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
