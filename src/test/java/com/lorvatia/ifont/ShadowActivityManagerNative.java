package com.lorvatia.ifont;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.res.Configuration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the phone's activity manager (a device service, not rebuilt here), set in
 * robolectric.properties: it hands out the global configuration and applies the font scale of an
 * updated one, which is what the app asks of it; every other call answers nothing.
 */
@Implements(value = ActivityManagerNative.class, isInAndroidSdk = false)
public class ShadowActivityManagerNative {

    private static final IActivityManager ACTIVITY_MANAGER = (IActivityManager) Proxy.newProxyInstance(
            IActivityManager.class.getClassLoader(), new Class<?>[]{IActivityManager.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getConfiguration":
                        return new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
                    case "updateConfiguration":
                    case "updatePersistentConfiguration":
                        RuntimeEnvironment.setFontScale(((Configuration) args[0]).fontScale);
                        return method.getReturnType() == boolean.class ? true : null;
                    default:
                        return method.getReturnType() == boolean.class ? false
                                : method.getReturnType().isPrimitive() && method.getReturnType() != void.class ? 0 : null;
                }
            });

    @Implementation
    protected static IActivityManager getDefault() {
        return ACTIVITY_MANAGER;
    }
}
