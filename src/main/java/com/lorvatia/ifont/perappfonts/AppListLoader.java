/*
 * Loads every installed application except this app's own package into a list of AppEntry objects
 * on a background thread. loadInBackground calls loadApps, which first orders the raw
 * ApplicationInfo list with AppInfoPriorityComparator and then builds one entry at a time with its
 * label and icon. After each entry the growing list is re-sorted with ItemPriorityComparator and
 * wrapped in an AppGroup. onStartLoading delivers the cached apps field when it is set and
 * forces a load only when it is null or an app changed while the loader was stopped. onReset
 * clears that cache and drops the receiver, so the next start creates a new one.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.AsyncTaskLoader;

import com.lorvatia.ifont.x.perappfonts.model.AppGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppListLoader extends AsyncTaskLoader {

    public final PackageManager packageManager;
    public static final Comparator<AppEntry> LABEL_COMPARATOR = new ItemLabelComparator();
    public static final Comparator<ApplicationInfo> PACKAGE_COMPARATOR = new AppInfoPackageComparator();
    private static final String TAG = AppListLoader.class.getSimpleName();
    /**
     * Null means no cached list, which makes onStartLoading call forceLoad.
     */
    List<AppEntry> apps;
    PackageChangeReceiver receiver;

    public AppListLoader(Context context) {
        super(context);
        packageManager = context.getPackageManager();
    }

    /**
     * Read the information of all installed applications
     *
     * @return a list of all installed application information
     */
    public List<AppEntry> loadApps() {
        List<ApplicationInfo> appInfoList = packageManager
                .getInstalledApplications(0);
        // A null result becomes an empty list, so the loop is skipped and loadApps returns an
        // empty list.
        if (appInfoList == null) {
            appInfoList = new ArrayList<ApplicationInfo>();
        }

        Context context = getContext();
        Collections.sort(appInfoList, new AppInfoPriorityComparator(context));

        List<AppEntry> apps = new ArrayList<AppEntry>();

        for (int i = 0; i < appInfoList.size(); ++i) {
            ApplicationInfo appInfo = appInfoList.get(i);
            // The app's own package is never offered in the list.
            if (appInfo.packageName.equals(context.getPackageName())) continue;
            AppEntry appEntry = new AppEntry(this, appInfo);
            appEntry.loadLabel(context);
            appEntry.loadIcon(context);
            apps.add(appEntry);

            // publish the partial list after every entry so the UI fills progressively
            Collections.sort(apps, new ItemPriorityComparator(context));
            // The list is re-sorted before every event, so with n apps the sort runs n times and
            // each event sees the entries added so far in priority order.
            de.greenrobot.event.EventBus.getDefault().post(new AppGroup(apps, 1));
        }
        return apps;
    }


    public Object loadInBackground() {
        apps = loadApps();
        return apps;
    }

    protected void onReset() {
        super.onReset();
        // Loading is stopped before the cache and receiver are cleared.
        onStopLoading();

        apps = null;
        if (receiver != null) {
            // The receiver is unregistered and nulled, so onStartLoading builds a fresh one on the
            // next start.
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    protected void onStartLoading() {
        if (apps != null) {
            deliverResult(apps);
        }
        if (receiver == null) {
            receiver = new PackageChangeReceiver(this);
        }
        if (apps == null || takeContentChanged()) {
            forceLoad();
        }
    }
}
