/*
 * The module's entry, named in assets/xposed_init. In the system server it installs the
 * permission hooks of PackagePermissions; in the app itself it reports the module as active; in
 * any other app that has an entry in font_typeface (main_pref for android and the system UI) it
 * resolves the entry's font, weight and colour and applies them to the app's TextViews: to each
 * setTypeface call, and, when the app's force flags are on in force_fonts, after each text the
 * app sets, the font and the colour.
 */
package com.lorvatia.ifont.x.perappfonts.hooks;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lorvatia.ifont.perappfonts.AppConstants;
import com.lorvatia.ifont.perappfonts.AppsListActivity;
import com.lorvatia.ifont.x.perappfonts.util.FileTypefaceCache;
import com.lorvatia.ifont.x.perappfonts.util.FontResolver;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

public class XposedMod implements IXposedHookZygoteInit, IXposedHookLoadPackage {

    private XSharedPreferences appPrefs;
    private XSharedPreferences systemPrefs;
    private XSharedPreferences forcePrefs;

    @Override
    public void initZygote(StartupParam startupParam) {
        appPrefs = new XSharedPreferences(AppConstants.packageName, "font_typeface");
        systemPrefs = new XSharedPreferences(AppConstants.packageName, "main_pref");
        forcePrefs = new XSharedPreferences(AppConstants.packageName, "force_fonts");
    }

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) {
        String pkg = lpparam.packageName;
        if (pkg.equals("android")) {
            PackagePermissions.initHooks(appPrefs);
        }
        if (pkg.equals(AppConstants.packageName)) {
            XposedHelpers.findAndHookMethod(AppsListActivity.class.getName(), lpparam.classLoader,
                    "isModActive", new XC_MethodHook() {
                        @Override
                        protected void beforeHookedMethod(MethodHookParam param) {
                            param.setResult(true);
                        }
                    });
            return;
        }
        XSharedPreferences prefs = pkg.equals("android") || pkg.equals("com.android.systemui")
                ? systemPrefs : appPrefs;
        prefs.reload();
        forcePrefs.reload();
        if (!prefs.contains(pkg)) {
            return;
        }
        final FontResolver.FontSpec spec = FontResolver.parseFontSpec(null, prefs.getString(pkg, null),
                new FileTypefaceCache(prefs));
        final boolean forceFont = forcePrefs.getBoolean(pkg, false);
        final boolean forceColor = forcePrefs.getBoolean("color" + pkg, false) && spec.spacing != -1;

        XposedHelpers.findAndHookMethod(TextView.class, "setTypeface", Typeface.class, int.class,
                new XC_MethodHook() {
                    @Override
                    protected void beforeHookedMethod(MethodHookParam param) {
                        param.args[0] = spec.typeface;
                        param.args[1] = spec.size;
                    }
                });
        if (forceFont || forceColor) {
            XposedHelpers.findAndHookMethod(TextView.class, "setText", CharSequence.class,
                    TextView.BufferType.class, boolean.class, int.class, new XC_MethodHook() {
                        @Override
                        protected void afterHookedMethod(MethodHookParam param) {
                            TextView view = (TextView) param.thisObject;
                            if (forceFont) {
                                view.setTypeface(spec.typeface, spec.size);
                            }
                            if (forceColor) {
                                view.setTextColor(spec.spacing);
                            }
                        }
                    });
        }
    }
}
