/*
 * Stand-in for the Xposed framework's per-app entry point: the framework calls it when a package
 * loads (a host program; not rebuilt here).
 */
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

public interface IXposedHookLoadPackage {
    void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable;
}
