/*
 * Process-wide store for app settings and counters kept in the default SharedPreferences, opened
 * from device-protected storage on API 24 and up. getInstance creates one shared object on first
 * use and keeps that first context. Every accessor reopens the preferences through getPrefs and
 * writes with apply. Settings take their keys and defaults from string resources, and numbers
 * among them are stored as strings and parsed on read. Counters and flags use fixed keys, and data
 * saved from an UpdateInfo later decides the update link and the ad repeat counts.
 */
package com.lorvatia.ifont.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.AdInfo;
import com.lorvatia.ifont.beans.BaiduPan;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.RandomUtil;
import com.lorvatia.ifont.lib.R;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class SettingsStore {

    public static SettingsStore instance;
    public Context context;


    private SettingsStore(Context context) {
        this.context = context;
    }

    public static SettingsStore getInstance() {
        return getInstance(IFontApplication.getInstance());
    }
    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

    //OTHERS PREFERENCES
    public float getFloatPref(String name, String def) {
        // Numeric settings are stored as strings, so the default is a string too; a value that
        // does not parse throws NumberFormatException.
        SharedPreferences pref = getPrefs();
        return Float.parseFloat(pref.getString(name, def));
    }
    public int getIntPref(String name, String def) {
        SharedPreferences pref = getPrefs();
        return Integer.parseInt(pref.getString(name, def));
    }
    public Boolean getBooleanPref(String name, boolean def) {
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(name, def);
    }

    //DOWN FONT
    public void incrementDownCount() {
        this.addDownCount(1);
    }

    /**
     * Keeps a count for the current day: when the stored date differs from today the old count is
     * dropped before adding, and the total never goes below 0. For example, 3 stored yesterday
     * plus 1 gives 1, and 2 stored today plus -5 gives 0. The date is rewritten on each call.
     */
    public void addDownCount(int count) {
        SharedPreferences pref = getPrefs();
        int prevCount = pref.getInt("down_count", 0);
        String date = pref.getString("down_date", "");
        String curDate = ThemeUtils.formatDate(new Date());
        if (!date.equals(curDate)) {
            prevCount = 0;
        }

        SharedPreferences.Editor editor = pref.edit();
        prevCount += count;
        if (prevCount < 0) {
            prevCount = 0;
        }
        editor.putInt("down_count", prevCount);
        editor.putString("down_date", curDate);
        editor.apply();
    }


    /**
     * Returns the stored count without checking its date, so it can still hold an earlier day's
     * count until addDownCount runs again.
     */
    public int getDownCount() {
        SharedPreferences pref = getPrefs();
        return pref.getInt("down_count", 0);

    }

    public void resetUpdateTime() {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("last_update_font_time", 0);
        editor.apply();
    }

    //DOWN FONT

    public void incrementApplyCount() {
        // apply updates the in-memory values at once, so back-to-back increments each see the
        // previous result.
        SharedPreferences pref = getPrefs();
        int prevCount = pref.getInt("apply_count", 0);

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("apply_count", prevCount + 1);
        editor.apply();
    }

    public int getFontChangeMode() {
        return getIntPref(context.getString(R.string.pref_font_change_mode),
                context.getString(R.string.pref_font_change_mode_default));
    }

    public boolean isForceEnBold() {
        return getBooleanPref(context.getString(R.string.pref_force_en_bold),
                Boolean.parseBoolean(context.getString(R.string.pref_force_en_bold_default)));
    }

    public float getFontSpaceLimit() {
        return getFloatPref(IFontApplication.getInstance().getString(R.string.pref_font_space_limit),
                IFontApplication.getInstance().getString(R.string.pref_font_space_limit_default));
    }



    /**
     * 是否已经修复签名
     */
    public boolean isSamsungSignFixed()
    {
        // A stored false or missing flag falls back to needsSignFix, so a Samsung ROM on API 21 or
        // later reports true even when the flag was never set.
        boolean fixed = getBooleanPref(context.getString(R.string.pref_fix_samsung_sign), false);
        if(!fixed)
        {
            return needsSignFix();
        }
        return fixed;
    }

    public boolean needsSignFix()
    {
        // The result is true only on API 21 or later with RomDetector reporting a Samsung ROM.
        boolean romFlag =  RomDetector.detectRom(context) == RomDetector.SAMSUNG;
        ThemeUtils.isSimplifiedChinese();
        return Build.VERSION.SDK_INT >= 21 && romFlag;
    }


    /**
     * Writes the link and version code, then each ad's repeat count and the refresh token as
     * separate commits; a null ad list or BaiduPan is skipped.
     */
    public void saveUpdateInfo(UpdateInfo updateInfo) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("update_url", updateInfo.getUrl());
        editor.putInt("update_version", updateInfo.getVersionCode());
        editor.apply();

        List<AdInfo> adInfoList = updateInfo.getAds();
        if (adInfoList != null) {
            for (AdInfo adInfo: adInfoList) {
                saveAdRepeat(adInfo);
            }
        }

        BaiduPan baiduPan = updateInfo.getBaiduPan();
        if (baiduPan != null) {
            saveRefreshToken(baiduPan);
        }

    }

    public String getUpdateUrl() {
        SharedPreferences pref = getPrefs();
        int curVision = ThemeUtils.getPackageVersionCode(context, context.getPackageName());
        // A saved version below the installed version code, such as the default 1 against an
        // installed 40, returns the Play URL, as does an installed Google Play. Otherwise the
        // saved link is returned, or an empty string if none was saved.
        if (getUpdateVersion() < curVision) {
            return FontPaths.getGooglePlayUrl(context.getPackageName());
        }

        if (MarketLauncher.isGooglePlayInstalled(context)) {
            return FontPaths.getGooglePlayUrl(context.getPackageName());
        }
        return pref.getString("update_url", "");
    }

    public int getUpdateVersion() {
        SharedPreferences pref = getPrefs();
        // Defaults to 1 when no update info has been saved.
        return pref.getInt("update_version", 1);
    }

    public void saveAdRepeat(AdInfo adInfo) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        // One key per ad name; getAdRepeat reads it back with a default of 1.
        editor.putInt("ad_repeat_" + adInfo.getAd(), adInfo.getRepeat());
        editor.apply();
    }

    public int getAdRepeat(String ad) {
        SharedPreferences pref = getPrefs();
        return pref.getInt("ad_repeat_" + ad, 1);
    }

    public void saveRefreshToken(BaiduPan baiduPan) {
        if (baiduPan == null) {
            return;
        }
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("refresh_token", baiduPan.getRefreshToken());
        editor.apply();
    }

    public boolean isShowPrevImg() {
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(context.getString(R.string.pref_show_prev_img),
                Boolean.parseBoolean( context.getString(R.string.pref_show_prev_img_default)));
    }

    public Set<String> getOnlineFontLangs() {
        // Falls back to a built-in language list when the resource array is empty; the result is
        // the stored set or that default set.
        String[] defaultLangs = context.getResources().getStringArray(R.array.entryvalues_online_full_defvalues);
        if (defaultLangs == null || defaultLangs.length == 0) {
            defaultLangs = new String[]{"en", "zh", "kr", "jp"};
        }
        return getPrefs().getStringSet(context.getString(R.string.pref_online_font), LocaleHelper.toSet(defaultLangs));
    }


    public int getLaunchCount() {
        SharedPreferences pref = getPrefs();
        return pref.getInt("launch_count", 0);
    }


    public void incrementLaunchCount() {
        SharedPreferences pref = getPrefs();
        int prevCount = pref.getInt("launch_count", 0);

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("launch_count", prevCount + 1);
        editor.apply();
    }


    public int[] getSlideIds(int totalCount) {
        // A launch count of 0, 3, 6 and so on always picks a new set, so the first launch does
        // too.
        int launchCount = getLaunchCount();
        SharedPreferences prefs = getPrefs();
        String slideIdsStr = prefs.getString("slide_ids", "");
        // pick a new random set on every third launch or when none is stored
        if (launchCount % 3 == 0 || slideIdsStr.equals("")) {
            slideIdsStr = "";
            // The ids are saved as a dash-terminated string, so {4, 0, 7} becomes "4-0-7-".
            int[] ids = RandomUtil.pickUniqueInts(0, totalCount - 1, 5);
            for (int i: ids) {
                slideIdsStr += i + "-";
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("slide_ids", slideIdsStr);
            editor.apply();

            return ids;
        }
        // String.split drops the trailing empty string, so "4-0-7-" parses back to {4, 0, 7};
        // stored ids come back as saved, whatever totalCount is now.
        String[] parts = slideIdsStr.split("-");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = Integer.parseInt(parts[i]);
        }

        return ids;
    }


    public int getMiuiCount() {
        SharedPreferences pref = getPrefs();
        return pref.getInt("miui_count", 0);
    }


    public void incrementMiuiCount() {
        SharedPreferences pref = getPrefs();
        int prevCount = pref.getInt("miui_count", 0);

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("miui_count", prevCount + 1);
        editor.apply();
    }

    public String getLastSuccessUrl() {
        SharedPreferences pref = getPrefs();
        return pref.getString("last_success_url", "");
    }

    public void setLastSuccessUrl(String lastSuccessUrl) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("last_success_url", lastSuccessUrl);
        editor.apply();
    }

    public String getLastFailUrl() {
        SharedPreferences pref = getPrefs();
        return pref.getString("last_fail_url", "");
    }

    public void setLastFailUrl(String lastFailUrl) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("last_fail_url", lastFailUrl);
        editor.apply();
    }

    public boolean isDevelopment() {
        SharedPreferences pref = getPrefs();
        return pref.getBoolean("development", false);
    }

    /**
     * No method here clears the flag, so once set it stays true.
     */
    public void enableDevelopment() {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("development", true);
        editor.apply();
    }

    public SharedPreferences getPrefs() {
        Context context = this.context.getApplicationContext();

        // Device-protected storage is readable before the user unlocks the device, but its file is
        // separate from the normal credential-protected one, so values saved there are not seen
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context directContext = ContextCompat.createDeviceProtectedStorageContext(context);

            if (directContext != null)
                context = directContext;
            else
                context = this.context.getApplicationContext();
        }

        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
