/*
 * Holds the package name this module works with, resolved by reflection when the class loads, and
 * the custom font folder under external storage. resolvePackageName reads the static String
 * MY_PACKAGE_NAME from com.lorvatia.authority.Constant when that class can be loaded. It keeps
 * "com.lorvatia.ifont" when the class or field is missing, cannot be read, or holds an empty value.
 */
package com.lorvatia.ifont.perappfonts;

import android.os.Environment;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class AppConstants {

    /**
     * Both fields call the lookup separately and so receive the same result.
     */
    public static final String packageName = resolvePackageName();
    public static final String authorityPackage = resolvePackageName();
    /**
     * Built once when the class initializes, from the external storage path at that moment.
     */
    public static final String customFontDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ifont/custom";

    private static String resolvePackageName() {
        String packageName = "com.lorvatia.ifont";
        try {
            Class clazz = AppConstants.class.getClassLoader().loadClass("com.lorvatia.authority.Constant");
            Field myPkgNameField = clazz.getDeclaredField("MY_PACKAGE_NAME");
            String pkgName = (String) myPkgNameField.get(null);
            packageName = TextUtils.isEmpty(pkgName) ? packageName : pkgName;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalArgumentException
                | IllegalAccessException e) {
            return packageName;
        } catch (Exception e){

        }
        return packageName;
    }
}
