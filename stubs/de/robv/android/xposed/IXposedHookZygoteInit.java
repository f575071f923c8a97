/*
 * Stand-in for the Xposed framework's zygote entry point (the framework is a host program that
 * loads modules into every app; not rebuilt here).
 */
package de.robv.android.xposed;

public interface IXposedHookZygoteInit {
    void initZygote(StartupParam startupParam) throws Throwable;

    final class StartupParam {
        public String modulePath;
    }
}
