/*
 * Holds app-wide constants: the package name, resolved once at class load by reflection with a
 * fixed fallback, and the custom font directory under the sdcard path.
 */
package com.lorvatia.ifont.perappfonts;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class AppConfig {
    public static final String packageName = resolvePackageName();
    public static final String basePackageName = resolvePackageName();
    public static final String customFontDir = getSdcardDir() + "/ifont/custom";

    // Uses the package name from com.lorvatia.authority.Constant when that class is available
    private static String resolvePackageName() {
        String packageName = "com.lorvatia.ifont";
        try {
            // Any failure here, such as the class or field being absent or the value not being a
            // String, is swallowed and the fallback stays; an empty value also keeps the fallback.
            Class<?> authorityClass = AppConfig.class.getClassLoader().loadClass("com.lorvatia.authority.Constant");
            Field myPackage = authorityClass.getDeclaredField("MY_PACKAGE_NAME");
            Object value = myPackage.get(null);
            String tmpName = (String)value;
            if(!TextUtils.isEmpty(tmpName))
                packageName = tmpName;
        }catch (Exception e){

        }

        return packageName;
    }

    public static String getSdcardDir(){
        return "/sdcard";
    }
}
