/*
 * Builds, once per process, lookup tables that map locale values to full names, short names and
 * styled labels. These come from parallel string-array resources, where index i in each array
 * refers to the same locale. Callers get the singleton through getInstance and turn a
 * comma-separated locale string into a joined label sequence with joinLabels. Each label is the
 * short name, tagged with an Annotation that carries the raw value and drawn through a
 * ViewDrawableSpan built from an inflated locale view. Values missing from the tables fall back to
 * their upper-cased text.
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

public class LocaleManager {
    /**
     * Static, although the constructor assigns it through this; every getInstance call replaces
     * it, so getSavedLocale and later createLabel calls use the most recent caller's application
     * context.
     */
    private static Context context;
    private static LocaleManager instance;

    private String[] fullNames;
    private String[] shortNames;
    private String[] localeValues;
    /**
     * Hold the names of the online-locale resource entries, built by the same index lookup, so
     * unknown values appear in upper case.
     */
    private Set<String> onlineFullNames = new HashSet<String>();
    private Set<String> onlineShortNames = new HashSet<String>();
    private Set<String> selectedLocales = new HashSet<String>();
    private LayoutInflater inflater;
    private CharSequence[] labels;
    private int highlightColor;

    /**
     * The order matters: the three parallel arrays must be loaded before the online loop, because
     * getFullName and getShortName search localeValues, and the inflater must exist before
     * initLabels calls createLabel.
     */
    private LocaleManager(Context context) {
        this.context = context;

        fullNames = this.context.getResources().getStringArray(R.array.entries_locale_full);
        shortNames = this.context.getResources().getStringArray(R.array.entries_locale_short);
        localeValues = this.context.getResources().getStringArray(R.array.entryvalues_locale_full);
        for (String onlineName : this.context.getResources().getStringArray(R.array.entryvalues_online_full)) {
            onlineFullNames.add(getFullName(onlineName));
            onlineShortNames.add(getShortName(onlineName));
        }

        inflater = LayoutInflater.from(this.context);
        highlightColor = this.context.getResources().getColor(R.color.locale_color);

        initLabels();
    }

    /**
     * The instance is built with the first context only; later calls just overwrite the static
     * context used by the existing instance.
     */
    public static LocaleManager getInstance(Context context) {
        LocaleManager.context = context.getApplicationContext();

        if (instance == null) {
            instance = new LocaleManager(LocaleManager.context);
        }
        return instance;
    }

    public static Set<String> toSet(String[] locales) {
        Set<String> s = new HashSet<String>();
        for (String locale : locales)
            s.add(locale);
        return s;
    }

    /**
     * Order follows the set's iteration order, not the order in which values were added, and an
     * empty set gives an empty array.
     */
    public static String[] toArray(Set<String> set) {
        String[] s = new String[set.size()];
        int index = 0;
        for (String v : set)
            s[index++] = v;
        return s;
    }

    /**
     * A null or empty value gives an empty builder. For example, "en,fr" becomes getLabel("en") +
     * "," + getLabel("fr"), and no comma is appended after the last element.
     */
    public CharSequence joinLabels(String value) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(value)) {
            // String.split drops trailing empty pieces, so "en," yields just ["en"] and no
            // trailing comma.
            String[] locales = value.split(",");
            for (int i = 0; i < locales.length; i++) {
                sb.append(getLabel(locales[i]));
                if (i < locales.length - 1) {
                    sb.append(",");
                }
            }
        }
        return sb;
    }

    /**
     * Both spans cover the whole short name with exclusive bounds, so text inserted at either edge
     * is not covered by them.
     */
    public CharSequence createLabel(String value, String shortName) {
        SpannableString spannable = new SpannableString(shortName);
        int length = spannable.length();

        // An empty short name gets no spans and nothing is inflated; the empty spannable is
        // returned as is.
        if (length != 0) {
            spannable.setSpan(new Annotation("locale", value), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The inflated view shows the short name padded by one space on each side. This padded
            // text is what ViewDrawableSpan draws in place of the plain characters.
            TextView view = (TextView) inflater.inflate(R.layout.locale_view, null);
            view.setText(" "+shortName+" ");
            spannable.setSpan(new ViewDrawableSpan(context, view), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Rebuilds labels so that labels[i] matches localeValues[i]; getLabel relies on that shared
     * index.
     */
    public void initLabels() {
        labels = new CharSequence[localeValues.length];

        getSavedLocale().toString();
        for (int i = 0; i < localeValues.length; i++) {
            String localeValue = localeValues[i];
            String localeShortName = getShortName(localeValue);
            labels[i] = createLabel(localeValue, localeShortName);
        }
    }

    /**
     * Linear search that returns the first exact match, or -1; a null value never matches.
     */
    public int indexOfValue(String value) {
        int index = -1;
        for (int i = 0; i < localeValues.length; i++) {
            if (localeValues[i].equals(value)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public CharSequence getSavedLocale() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("locale", "");
    }

    /**
     * For example, a value found at index 2 returns fullNames[2], while an unlisted "xx" returns
     * "XX".
     */
    public String getFullName(String value) {
        int index = indexOfValue(value);
        if (index != -1) {
            return fullNames[index];
        } else {
            return value.toUpperCase();
        }
    }

    public String[] getSelectedLocales() {
        return toArray(selectedLocales);
    }

    public String getShortName(String value) {
        int index = indexOfValue(value);
        if (index != -1) {
            return shortNames[index];
        } else {
            return value.toUpperCase();
        }
    }

    /**
     * Known values return the prebuilt spanned label; unknown ones return plain upper-case text
     * without spans.
     */
    public CharSequence getLabel(String value) {
        int index = indexOfValue(value);
        if (index != -1) {
            return labels[index];
        } else {
            return value.toUpperCase();
        }
    }
}
