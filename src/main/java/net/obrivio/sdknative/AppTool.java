/*
 * Gathers device details: Android ID, country from the SIM or locale, IMEI, IMSI, model name,
 * internal storage size, RAM size and screen resolution. The Android ID and IMSI are cached in
 * static fields after the first successful lookup, so later calls return that value whatever
 * context is passed. The other methods query the system each time. Most failures are caught and
 * logged, and an empty string, zero or a fallback is returned instead.
 */
package net.obrivio.sdknative;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class AppTool {
    /* sAndroidId 只做一次获取并保存 */
    private static String sAndroidId = null;
    /* sImsi 只做一次获取并保存 */
    private static String sImsi = null;

    /**
     * get android id
     */
    public static String getAndroidId(Context context) {
        // The cache test is only for null, so if the setting returns null the lookup is repeated
        // on the next call.
        if (sAndroidId == null) {
            sAndroidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return sAndroidId;
    }

    /**
     * get current country
     */
    public static String getCountry(Context context) {
        String country = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telManager != null) {
                // Any Throwable, including one from a null SIM country, is caught and leaves
                // country null, so the locale fallback applies.
                country = telManager.getSimCountryIso().toUpperCase();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Example: SIM country "us" gives "US", and no SIM with a German default locale gives
        // "DE". An empty locale country yields an empty string.
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry().toUpperCase();
        }
        return country;
    }

    /**
     * get current IMEI
     */
    public static String getIMEI(Context context) {
        // Unlike the other getters, there is no null check or catch here, so exceptions from the
        // service lookup or getDeviceId reach the caller.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * get current IMSI
     */
    public static String getIMSI(Context context) {
        if (sImsi == null) {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            sImsi = tm.getSubscriberId();
            // A null subscriber id is replaced by "000" and cached, so later calls return "000"
            // without asking again.
            if (sImsi == null) {
                sImsi = "000";
            }
        }
        return sImsi;
    }

    /**
     * get model name
     */
    public static String getModelName() {

        // A non-empty value of this system property takes precedence over Build.MODEL; an empty or
        // failed read falls back to Build.MODEL.
        String model = getSystemProperties("ro.yunos.model");
        if (TextUtils.isEmpty(model)) {
            return Build.MODEL;
        } else {
            return model;
        }
    }

    /**
     * get rom space, MB
     */
    public static String getRomSpace(Context context) {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Both factors are long, so the product does not overflow int. Example: 1,000,000
            // blocks of 4096 bytes is 4,096,000,000 bytes, which gives 3906 MB after integer
            // division.
            long totalSize = totalBlocks * blockSize / 1024 / 1024;
            return totalSize + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * get screen size
     */
    public static String getScreenSize(Context context) {
        // A null context gives an empty string; otherwise the result is width*height in pixels,
        // such as "1080*1920".
        if (context == null) {
            return "";
        }
        WindowManager mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = mWindowManager.getDefaultDisplay().getWidth();// 获取屏幕分辨率宽度
        int height = mWindowManager.getDefaultDisplay().getHeight();

        StringBuilder screenSize = new StringBuilder();
        screenSize.append(width);
        screenSize.append("*");
        screenSize.append(height);

        return screenSize.toString();
    }

    /**
     * get system property
     */
    public static String getSystemProperties(String key) {
        try {
            // The class is hidden from apps, so it is reached by reflection. get(key, "") returns
            // "" for an unset property, and the new Object() receiver is ignored because the
            // method is static.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class,
                    String.class);
            String source = (String) method.invoke(new Object() {
            }, key, "");
            return source;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Every caught reflection failure falls through to "", which getModelName treats as unset.
        return "";
    }

    /**
     * get ram space, MB
     */
    public static long getTotalMemory() {
        // Only the first line of /proc/meminfo is read, in the form "MemTotal: 3882012 kB". The
        // second whitespace-separated token is the kB value, divided by 1024 on return, so 3882012
        // gives 3791 MB. An IOException returns 0.
        long totalNum = 0;
        String path = "/proc/meminfo";
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferReader = new BufferedReader(fileReader, 8192);
            String readLine = bufferReader.readLine();
            String[] split = readLine.split("\\s+");
            totalNum = Integer.valueOf(split[1]).intValue();
            bufferReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return totalNum / 1024;

    }

}
