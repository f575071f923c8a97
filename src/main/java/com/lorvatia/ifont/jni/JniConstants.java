/*
 * Constants that the app keeps in its native library: shell command templates, the FlipFont
 * paths and names, and the hash of the release signature. That library is not part of this build,
 * so those methods stay native and a job that reaches one stops there.
 *
 * The per-language lists of catalogue URLs name a server; they come from the catalogue_server
 * setting (default preferences, default from R.string.catalogue_server), one URL per language:
 * <server>/fonts/<language>.json.
 */
package com.lorvatia.ifont.jni;

import android.preference.PreferenceManager;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;

public class JniConstants {

    /** Command that force-stops a package. */
    public static native String a(String packageName);

    /** Command that writes text into a file. */
    public static native String a(String text, String file);

    /** Command that remounts a partition on a given device with options. */
    public static native String a(String path, String device, String options);

    /** Command that lists the mounts. */
    public static native String a();

    /** Second command that lists the mounts. */
    public static native String b();

    /** Command that remounts a partition with options. */
    public static native String b(String path, String options);

    /** FlipFont: property key of the current font. */
    public static native String q();

    /** FlipFont: folder of the installed fonts. */
    public static native String r();

    /** FlipFont: the file naming the selected font. */
    public static native String s();

    /** FlipFont: name of the default font. */
    public static native String t();

    /** Hash code of the release signature. */
    public static native int v();

    public static String getServer() {
        IFontApplication app = IFontApplication.getInstance();
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString("catalogue_server", app.getString(R.string.catalogue_server));
    }

    private static ArrayList<String> fontList(String language) {
        ArrayList<String> list = new ArrayList<>();
        list.add(getServer() + "/fonts/" + language + ".json");
        return list;
    }

    public static ArrayList<String> getEnFontList() {
        return fontList("en");
    }

    public static ArrayList<String> getZhFontList() {
        return fontList("zh");
    }

    public static ArrayList<String> getCnFontList() {
        return fontList("cn");
    }

    public static ArrayList<String> getTwFontList() {
        return fontList("tw");
    }

    public static ArrayList<String> getJpFontList() {
        return fontList("jp");
    }

    public static ArrayList<String> getKrFontList() {
        return fontList("kr");
    }

    public static ArrayList<String> getArFontList() {
        return fontList("ar");
    }

    public static ArrayList<String> getRuFontList() {
        return fontList("ru");
    }

    public static ArrayList<String> getFrFontList() {
        return fontList("fr");
    }

    public static ArrayList<String> getEsFontList() {
        return fontList("es");
    }

    public static ArrayList<String> getViFontList() {
        return fontList("vi");
    }

    public static ArrayList<String> getMyFontList() {
        return fontList("my");
    }

    public static ArrayList<String> getTiFontList() {
        return fontList("ti");
    }
}
