/*
 * Turns locale codes into display labels using three parallel resource arrays: entryValues holds
 * the codes, and fullNames and shortNames hold the labels at the same index. rebuildEntries
 * prebuilds a styled label per code in displayEntries through buildSpannable. Each label carries a
 * "locale" Annotation and a ViewDrawableSpan around an inflated TextView. Only the first getInstance
 * call builds the object; later calls just replace the static appContext.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.view.ViewDrawableSpan;

import java.util.HashSet;
import java.util.Set;

public class LocaleHelper {
    private static LocaleHelper instance;
    /**
     * Static and overwritten on every getInstance call, so currentLocale and later buildSpannable
     * calls use the latest Context, while inflater keeps the first one.
     */
    private static Context appContext;
    private LayoutInflater inflater;
    private String[] entryValues;
    private CharSequence[] displayEntries;
    private String[] shortNames;
    private String[] fullNames;
    private int highlightColor;

    /**
     * Filled in the constructor from entryvalues_online_full through fullName and shortName, so an
     * online code missing from entryValues is stored in upper case.
     */
    private Set<String> fullNameSet = new HashSet<String>();
    private Set<String> shortNameSet = new HashSet<String>();
    private Set<String> selectedSet = new HashSet<String>();

    /**
     * The three label arrays must be loaded before the online loop, because fullName and shortName
     * search them. rebuildEntries comes last because buildSpannable needs inflater.
     */
    private LocaleHelper(Context context) {
        appContext = context;
        fullNames = appContext.getResources().getStringArray(R.array.entries_locale_full);
        shortNames = appContext.getResources().getStringArray(R.array.entries_locale_short);
        entryValues = appContext.getResources().getStringArray(R.array.entryvalues_locale_full);
        String[] onlineFontLocale = appContext.getResources().getStringArray(R.array.entryvalues_online_full);
        for (String entry : onlineFontLocale) {
            fullNameSet.add(fullName(entry));
            shortNameSet.add(shortName(entry));
        }

        inflater = LayoutInflater.from(appContext);
        highlightColor = appContext.getResources().getColor(R.color.locale_color);

        rebuildEntries();
    }

    public static LocaleHelper getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new LocaleHelper(context);
        }
        return instance;
    }

    /**
     * Element order follows the set's iteration order, which for a HashSet is unspecified.
     */
    public static String[] toArray(Set<String> set) {
        String[] arr = new String[set.size()];
        int i = 0;
        for (String s : set) {
            arr[i++] = s;
        }
        return arr;
    }

    public static Set<String> toSet(String[] arr) {
        Set<String> set = new HashSet<String>();
        for (String s : arr) {
            set.add(s);
        }
        return set;
    }

    /**
     * Builds one label per entryValues index, so displayEntries stays parallel to the other arrays
     * and displayName can index it directly.
     */
    public void rebuildEntries() {
        displayEntries = new CharSequence[entryValues.length];
        String currLocale = currentLocale().toString();
        for (int i = 0; i < entryValues.length; i++) {
            String value = entryValues[i];
            String shortName = shortName(value);
            CharSequence displayName = buildSpannable(value, shortName);
            displayEntries[i] = displayName;
        }
    }

    /**
     * Reads the "locale" key from the default shared preferences, with an empty default when it is
     * unset.
     */
    public CharSequence currentLocale() {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getString("locale", "");
    }

    public String[] getSelectedLocales() {
        return toArray(selectedSet);
    }

    /**
     * Joins the labels of a comma-separated code list with commas. If "en" is in entryValues,
     * "en,xx" gives en's styled label, a comma, then the plain "XX". Null or empty input gives an
     * empty builder.
     */
    public CharSequence formatLocaleList(String localeListText) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(localeListText)) {
            String[] arr = localeListText.split(",");
            for (int i = 0; i < arr.length; i++) {
                CharSequence item = displayName(arr[i]);
                sb.append(item);
                if (i < (arr.length - 1)) {
                    sb.append(",");
                }
            }
        }
        return sb;
    }

    /**
     * Linear scan returning the first match, or -1. fullName, shortName and displayName turn -1
     * into value.toUpperCase().
     */
    public int indexOfValue(String value) {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public String fullName(String value) {
        int idx = indexOfValue(value);
        return idx != -1 ? fullNames[idx] : value.toUpperCase();
    }

    public String shortName(String value) {
        int idx = indexOfValue(value);
        return idx != -1 ? shortNames[idx] : value.toUpperCase();
    }

    public CharSequence displayName(String value) {
        int idx = indexOfValue(value);
        return idx != -1 ? displayEntries[idx] : value.toUpperCase();
    }

    /**
     * An empty label is returned without spans, since a zero-length range has nothing to cover.
     * The inflated view's text gets a space on each side, while both spans cover exactly the
     * unpadded displayText.
     */
    public CharSequence buildSpannable(String localeKey, String displayText) {
        SpannableString ss = new SpannableString(displayText);
        int len = ss.length();
        if (len == 0) {
            return ss;
        }

        ss.setSpan(new Annotation("locale", localeKey), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = (TextView) inflater.inflate(R.layout.locale_view, null);
        tv.setText(" " + displayText + " ");

        ViewDrawableSpan imageSpan = new ViewDrawableSpan(appContext, tv);
        ss.setSpan(imageSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
