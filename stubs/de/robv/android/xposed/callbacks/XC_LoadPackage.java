/*
 * Stand-in for the Xposed framework's package-load callback data (a host program; not rebuilt
 * here): the package that is loading and its class loader.
 */
package de.robv.android.xposed.callbacks;

public abstract class XC_LoadPackage {
    public static final class LoadPackageParam {
        public String packageName;
        public ClassLoader classLoader;
    }
}
