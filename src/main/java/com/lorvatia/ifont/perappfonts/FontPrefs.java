/*
 * Reads and rewrites per-package font entries stored as one string of four ';'-separated fields:
 * label, path, weight and color. Each setter loads the entry or DEFAULT_FONT, splits it, replaces
 * one field and commits the rebuilt string. An entry must therefore keep four fields, and a label
 * or path must not contain ';'. The enabled and color-forced flags are separate keys whose
 * presence, not value, carries the state.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.SharedPreferences;

public class FontPrefs {
    public static final String DEFAULT_FONT = // label; path; weight; color
            "@asset/0;@asset/0;0;-1";

    public static String getEntry(SharedPreferences prefs, String entryName) {
        String path = prefs.getString(entryName, DEFAULT_FONT);
        return path;
    }

    public static void setFont(SharedPreferences prefs, String entryName, String label, String path) {
        String entry = prefs.getString(entryName, DEFAULT_FONT);
        // For example, label "Serif" and path "/f.ttf" on a package with no entry write
        // "Serif;/f.ttf;0;-1".
        String weight = entry.split(";")[2];
        String color = entry.split(";")[3];
        String updatedEntry = label + ";" + path + ";" + weight + ";" + color;
        prefs.edit().putString(entryName, updatedEntry).commit();
    }

    public static void setColor(SharedPreferences prefs, String entryName, int newColor){
        String entry = prefs.getString(entryName, DEFAULT_FONT);
        String label = entry.split(";")[0];
        String path = entry.split(";")[1];
        String weight = entry.split(";")[2];
        String updatedEntry = label + ";" + path + ";" + weight + ";" + newColor;
        prefs.edit().putString(entryName, updatedEntry).commit();
    }

    public static String getColor(SharedPreferences prefs, String entryName){
        String entry = prefs.getString(entryName, DEFAULT_FONT);
        return entry.split(";")[3];
    }

    public static void setWeight(SharedPreferences prefs, String entryName, int weight) {
        String entry = prefs.getString(entryName, DEFAULT_FONT);
        String label = entry.split(";")[0];
        String path = entry.split(";")[1];
        String color = entry.split(";")[3];
        String updatedEntry = label + ";" + path + ";" + weight + ";" + color;
        prefs.edit().putString(entryName, updatedEntry).commit();
    }

    /**
     * Stores true when enabled and removes the key otherwise, so callers test with contains.
     */
    public static void setEnabled(SharedPreferences prefs, String entryName, boolean enabled) {
        if (enabled)
            prefs.edit().putBoolean(entryName, enabled).commit();
        else
            prefs.edit().remove(entryName).commit();
    }

    public static boolean isColorForced(SharedPreferences prefs, String entryName){
        // The key is "color" followed by the package, so "com.example" uses "colorcom.example".
        return prefs.contains("color" + entryName);
    }

    public static void setColorForced(SharedPreferences prefs, String entryName, boolean enabled){
        if(enabled)
            prefs.edit().putBoolean("color" + entryName, enabled).commit();
        else
            prefs.edit().remove("color" + entryName).commit();
    }

}
