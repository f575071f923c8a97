/*
 * Reads and writes app settings and counters in the default SharedPreferences behind one shared
 * instance. getInstance keeps the first Context it receives, and every method resolves preferences
 * through it. Counters are read, changed and saved with commit, and string-typed settings are
 * parsed on each read. getSlideIds combines the launch count with a stored list to decide when to
 * draw new random ids through computerRandor.
 */
package com.lorvatia.ifont.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvatia.ifont.core.AppUtils;
import com.lorvatia.ifont.lib.R;

import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public final class AppPreferences
{
  
  public static AppPreferences instance;

  public Context context;

  private AppPreferences(Context context) {
    this.context = context;
  }

  public static AppPreferences getInstance(Context context)
  {
    // Later calls return this first instance whatever Context they pass.
    if (instance == null) {
      instance = new AppPreferences(context);
    }
    return instance;
  }

  public int getLaunchCount()
  {
    return PreferenceManager.getDefaultSharedPreferences(this.context)
        .getInt("launch_count", 0);
  }

  public int getInt2(String key, String defvalue)
  {
    // The setting is stored as a string; a value that is not an integer throws
    // NumberFormatException.
    return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this.context)
        .getString(key, defvalue));
  }

  public float getFloat(String key, String defvalue)
  {
    return Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(this.context)
        .getString(key, defvalue));
  }
  
  public Boolean getBoolean2(String key, boolean defvalue)
  {
    return PreferenceManager.getDefaultSharedPreferences(this.context)
        .getBoolean(key, defvalue);
  }

  public void addDownCount(int delta)
  {
    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this.context);
    int downCount = p.getInt("down_count", 0);
    String downDate = p.getString("down_date", "");
    String date = AppUtils.formatDate(new Date());
    // The count is per day: a stored date other than today's resets it before delta is added, e.g.
    // 3 stored yesterday plus delta 1 saves 1.
    if (!downDate.equals(date)) {
      downCount = 0;
    }
    SharedPreferences.Editor e = p.edit();
    downCount = downCount + delta;
    // Negative deltas cannot push the count below 0, and today's date is always written back.
    downCount = downCount >= 0 ? downCount : 0;
    e.putInt("down_count", downCount);
    e.putString("down_date", date);
    e.commit();
  }

  public int getDownCount()
  {
    return PreferenceManager.getDefaultSharedPreferences(this.context)
        .getInt("down_count", 0);
  }

  public int getAdRepeatCount(String name)
  {
    // An ad with no stored count is treated as repeating once.
    return PreferenceManager.getDefaultSharedPreferences(this.context)
        .getInt("ad_repeat_" + name, 1);
  }
  
  public void incrementApplyCount()
  {
    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this.context);
    int applyCount = p.getInt("apply_count", 0);
    SharedPreferences.Editor e = p.edit();
    // Pre-increment stores the new value, e.g. 4 is saved as 5.
    e.putInt("apply_count", ++applyCount);
    e.commit();
  }
  
  public int[] getSlideIds(int ss)
  {
    int count = getLaunchCount();
    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
    String ks = p.getString("slide_ids", "");

    int[] kk = null;
    int min = 0;
    int max = ss - 1;
    int limit = 5;
    // New ids are drawn on every launch count divisible by 3 or when none are stored; otherwise
    // the stored list is reused. Five ids are picked from 0 to ss - 1.
    if (count % 3 == 0 || ks.equals("")) {
      kk = computerRandor(min, max, limit);

      ks = "";
      for (int i : kk) {
        // Ids are stored dash-terminated, e.g. "3-0-7-1-4-".
        ks += i + "-";
      }

      SharedPreferences.Editor e = p.edit();
      e.putString("slide_ids", ks);
      e.commit();

    }
    else {
      // split drops the trailing empty string, so "3-0-7-1-4-" parses back into five ids.
      final String[] kyeStrings = ks.split("-");
      kk = new int[kyeStrings.length];
      for (int i = 0; i < kyeStrings.length; i++) {
        kk[i] = Integer.parseInt(kyeStrings[i]);
      }
    }
    return kk;
  }

  public int getFontChangeMode()
  {
    return getInt2(context.getString(R.string.pref_font_change_mode),
        context.getString(R.string.pref_font_change_mode_default));
  }

  public boolean isForceEnBold()
  {
    return getBoolean2(context.getString(R.string.pref_force_en_bold),
        Boolean.parseBoolean(context.getString(R.string.pref_force_en_bold_default)));
  }

  public Set<String> getOnlineFonts()
  {
    final String[] entryValues = context.getResources().getStringArray(
            R.array.entryvalues_online_full_defvalues);

    String[] _entryValues = null;

    // Falls back to four built-in codes when the resource array is empty.
    if (entryValues == null || entryValues.length == 0) {
      _entryValues = new String[] {
                                  "en", "zh", "kr", "jp"
                                  };
    }
    else {
      _entryValues = entryValues;
    }

    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
    String key = context.getString(R.string.pref_online_font);

    Set<String> origSet = new HashSet<String>();
    for (int i = 0; i < _entryValues.length; i++) {
      origSet.add(_entryValues[i]);
    }

    // The preferences, the key and the default set are passed to
    // android.preference.compat.a.a_2.a, whose result is returned.
    return android.preference.compat.a.a_2.a(sp, key, origSet);
  }

  // Picks "limit" distinct random values from [min, max]; null if the range is too small.
  private static int[] computerRandor(int min, int max, int limit)
  {
    if (max < min || max - min + 1 < limit) {
      return null;
    }
    // set holds every value in the range and its live part shrinks by one slot per pick, so no
    // value is chosen twice.
    int len = max - min + 1;
    int[] set = new int[len];
    for (int i = min; i < len + min; i++) {
      set[i - min] = i;
    }

    int[] randorset = new int[limit];
    Random rd = new Random();
    int rmax = len;
    for (int i = 0; i < limit; i++) {
      int rand = rd.nextInt();
      // rand % rmax lies between -(rmax-1) and rmax-1, so its absolute value indexes the live
      // part; rmax is then decremented.
      rand = Math.abs(rand % rmax--);
      randorset[i] = set[rand];
      // The picked slot is refilled with the last live value: with 10 values, picking index 3
      // copies set[9] into set[3], and the next draw uses indexes 0 to 8.
      set[rand] = set[rmax];
    }
    return randorset;
  }

}
