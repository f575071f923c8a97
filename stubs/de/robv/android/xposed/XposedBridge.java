/*
 * Stand-in for the Xposed framework's bridge (a host program that patches methods inside other
 * apps; not rebuilt here). Hooks are kept per method, and XposedHelpers.callMethod runs them
 * around the call, which is as far as hooking reaches without the framework.
 */
package de.robv.android.xposed;

import android.util.Log;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XposedBridge {
    private static final Map<Member, List<XC_MethodHook>> hooks = new HashMap<>();

    public static void log(String text) {
        Log.i("Xposed", text);
    }

    public static void log(Throwable t) {
        Log.e("Xposed", Log.getStackTraceString(t));
    }

    static synchronized void hookMethod(Member method, XC_MethodHook callback) {
        List<XC_MethodHook> list = hooks.get(method);
        if (list == null) {
            list = new ArrayList<>();
            hooks.put(method, list);
        }
        list.add(callback);
    }

    static synchronized List<XC_MethodHook> getHooks(Member method) {
        List<XC_MethodHook> list = hooks.get(method);
        return list == null ? new ArrayList<XC_MethodHook>() : new ArrayList<>(list);
    }
}
