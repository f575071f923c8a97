/*
 * Runs inside the system server through Xposed and makes the package manager add
 * READ_EXTERNAL_STORAGE to the requested permissions of every package named in the given
 * preferences. initHooks hooks PackageManagerService: after systemReady it registers an instance
 * of this class as a broadcast receiver, and around grantPermissionsLPw it edits the package's
 * requested permission lists. When a matching broadcast arrives, onReceive runs
 * grantPermissionsLPw again for one package, writes the package settings and can kill the app's
 * process. Nothing is hooked below API 16, and failures are logged, not thrown.
 */
package com.lorvatia.ifont.x.perappfonts.hooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.lorvatia.ifont.perappfonts.AppConstants;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

import java.util.ArrayList;
import java.util.Map;

public class PackagePermissions extends BroadcastReceiver {


    private static final String READ_EXTERNAL_STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";

    /**
     * Read by reflection from the PackageManagerService instance; mPackages also serves as the
     * lock around granting in onReceive.
     */
    private final Map<String, Object> mPackages;
    private final Object pmSvc;
    private final Object mSettings;

    @SuppressWarnings("unchecked")
    public PackagePermissions(Object pmSvc) {
        this.pmSvc = pmSvc;
        this.mPackages = (Map<String, Object>) XposedHelpers.getObjectField(pmSvc, "mPackages");
        this.mSettings = XposedHelpers.getObjectField(pmSvc, "mSettings");
    }


    public static void initHooks(final XSharedPreferences preferences) {
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                // Looked up through the module's class loader; if the class or a hooked method
                // can't be found, the catch logs it and no hook after that point is installed.
                final Class<?> pmSvcClass = XposedHelpers.findClass("com.android.server.pm.PackageManagerService", XposedMod.class.getClassLoader());

                // Register receiver for permission update hook
                XposedHelpers.findAndHookMethod(pmSvcClass, "systemReady", new XC_MethodHook() {
                    @Override
                    protected void afterHookedMethod(MethodHookParam param) {
                        Context mContext = (Context) XposedHelpers.getObjectField(param.thisObject, "mContext");
                        // The receiver accepts only the UPDATE_PERMISSIONS action from senders
                        // holding BROADCAST_PERMISSION, and both names are built on
                        // AppConstants.authorityPackage.
                        mContext.registerReceiver(new PackagePermissions(param.thisObject), new IntentFilter(AppConstants.authorityPackage + ".UPDATE_PERMISSIONS"), AppConstants.authorityPackage + ".BROADCAST_PERMISSION", null);
                    }
                });

                // Add external storage permission to the list of requested permissions
                XposedHelpers.findAndHookMethod(pmSvcClass, "grantPermissionsLPw", "android.content.pm.PackageParser$Package", boolean.class, new XC_MethodHook() {
                    @Override
                    @SuppressWarnings("unchecked")
                    protected void afterHookedMethod(MethodHookParam param) {
                        String pkgName = (String) XposedHelpers.getObjectField(param.args[0], "packageName");

                        if (preferences.contains(pkgName)) {
                            // Restore requested permissions to original ones
                            ArrayList<String> origRequestedPermissions = (ArrayList<String>) param.getObjectExtra("orig_requested_permissions");
                            if (origRequestedPermissions != null)
                                XposedHelpers.setObjectField(param.args[0], "requestedPermissions", origRequestedPermissions);
                        }
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    protected void beforeHookedMethod(MethodHookParam param) {
                        String pkgName = (String) XposedHelpers.getObjectField(param.args[0], "packageName");

                        // Reloaded on every call, so packages added to the preferences later are
                        // picked up on the next grant.
                        preferences.reload();
                        if (preferences.contains(pkgName)) {
                            // Both lists are read by reflection and changed in place; each
                            // permission added to one list gets a matching true in the other, so
                            // five requested permissions become six with six flags.
                            ArrayList<String> origRequestedPermissions = (ArrayList<String>) XposedHelpers.getObjectField(param.args[0], "requestedPermissions");
                            ArrayList<Boolean> origRequestedPermissionsRequired = (ArrayList<Boolean>) XposedHelpers.getObjectField(param.args[0], "requestedPermissionsRequired");

                            param.setObjectExtra("orig_requested_permissions", origRequestedPermissions);

                            // The contains check stops the permission from being added twice when
                            // grantPermissionsLPw runs again for the same package, as it does from
                            // onReceive.
                            if (!origRequestedPermissions.contains(READ_EXTERNAL_STORAGE_PERMISSION)) {
                                origRequestedPermissions.add(READ_EXTERNAL_STORAGE_PERMISSION);
                                origRequestedPermissionsRequired.add(true);
                            }

                            // Hack requested permissions to add external storage permission
                            XposedHelpers.setObjectField(param.args[0], "requestedPermissions", origRequestedPermissions);
                            XposedHelpers.setObjectField(param.args[0], "requestedPermissionsRequired", origRequestedPermissionsRequired);
                        }
                    }
                });
            } catch (Throwable t) {
                XposedBridge.log(t);
            }
        }
    }

    @Override
    public void onReceive(Context mContext, Intent intent) {
        try {
            // The action, Package and Kill values all come from the extras; a missing extras
            // bundle throws, and the outer catch logs it.
            if ("update_permissions".equals(intent.getExtras().getString("action"))) {
                String pkgName = intent.getExtras().getString("Package");
                boolean kill = intent.getExtras().getBoolean("Kill", false);
                Object pkgSetting;
                // Granting and writing the settings happen under the mPackages lock; the
                // reflective grantPermissionsLPw call also passes through the hooks installed
                // above.
                synchronized (mPackages) {
                    pkgSetting = mPackages.get(pkgName);
                    XposedHelpers.callMethod(pmSvc, "grantPermissionsLPw", pkgSetting, true);
                    XposedHelpers.callMethod(mSettings, "writeLPr");
                }
                if (kill) {
                    // A failed kill is logged on its own, so the grant already written stays in
                    // place.
                    try {
                        ApplicationInfo appInfo = (ApplicationInfo) XposedHelpers.getObjectField(pkgSetting, "applicationInfo");
                        // API 18 and below take the two-argument killApplication, and later
                        // versions take a third reason string.
                        if (Build.VERSION.SDK_INT <= 18) {
                            XposedHelpers.callMethod(pmSvc, "killApplication", pkgName, appInfo.uid);
                        } else {
                            XposedHelpers.callMethod(pmSvc, "killApplication", pkgName, appInfo.uid, "apply App Settings");
                        }
                    } catch (Throwable t) {
                        XposedBridge.log(t);
                    }
                }
            }
        } catch (Throwable t) {
            XposedBridge.log(t);
        }
    }
}
