/*
 * Checks servers for a newer app version on a worker thread and reports the outcome to
 * UpdateChecker. doInBackground first refreshes the donate flag, then tries the host chosen in
 * settings. Failing that, it tries every native host in priority order until one returns update
 * info. onPostExecute hides the progress dialog and opens the update dialog when the server's
 * version code is higher than the installed one. It shows a toast for no update or failure only
 * when showResult is set.
 */
package com.lorvatia.ifont.core.util;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.MarketUpdateChecker;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UpdateCheckTask extends AsyncTask<Void, Void, UpdateInfo> {
    final UpdateChecker owner;
    private boolean showResult;

    public UpdateCheckTask(UpdateChecker updateChecker, boolean showProgress) {
        this.owner = updateChecker;
        this.showResult = showProgress;
    }

    @Override
    protected UpdateInfo doInBackground(Void... voids) {
        // The donate flag is refreshed only when Google Play is present and the region is neither
        // China nor unknown; otherwise it keeps its previous value.
        if (MarketLauncher.isGooglePlayInstalled(owner.activity)
                && !ThemeUtils.isChinaOrUnknownRegion()) {
            boolean donate = MarketUpdateChecker.hasNewVersion(owner.activity, "com.lorvatia.ifont.donate");
            IFontApplication.getInstance().setDonate(donate);
        }
        UpdateInfo updateInfo = null;
        FontDownloader downloader = new FontDownloader(owner.activity);
        List<String> nativeFontList = FontPaths.getNativeFontList();

        // The comparator fixes the order that both the preferred-host lookup and the fallback loop
        // use.
        Collections.sort(nativeFontList, new SourcePriorityComparator(owner.activity));

        if (nativeFontList != null) {

            int sourcePriority = SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(
                    owner.activity.getString(R.string.pref_server),
                    owner.activity.getString(R.string.pref_server_default));

            // The pref_server_default value is both the preference's default and the marker for no
            // chosen host.
            int defaultPriority = Integer.parseInt(owner.activity.getString(R.string.pref_server_default));

            if (sourcePriority != defaultPriority) {
                // The stored value maps to list index sourcePriority + 1, and this bound keeps
                // that index inside the list; with three hosts and a value of 1, the host at index
                // 2 is tried.
                if (sourcePriority < nativeFontList.size() - 1) {
                    String host = nativeFontList.get(sourcePriority + 1);

                    Map<String, String> params = new HashMap<String, String>();

                    try {
                        updateInfo = downloader.fetchUpdateInfo(host, params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // Reached when no host was chosen, the index was out of range, or the chosen host
            // failed. The first non-null answer in sorted order is returned.
            if (updateInfo == null) {
                for (String host : nativeFontList) {
                    Map<String, String> params = new HashMap<String, String>();

                    try {
                        updateInfo = downloader.fetchUpdateInfo(host, params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (updateInfo != null) {
                        return updateInfo;
                    }
                }
            }

        }

        return updateInfo;
    }

    @Override
    protected void onPostExecute(UpdateInfo updateInfo) {
        super.onPostExecute(updateInfo);

        owner.hideProgressDialog();
        if (updateInfo != null) {
            final int versionCode = ThemeUtils.getPackageVersionCode(owner.activity,
                    owner.activity.getPackageName());

            // Only a strictly higher server version code counts as an update; equal codes fall to
            // the no-update branch.
            if (versionCode < updateInfo.getVersionCode()) {
                owner.showUpdateDialog(updateInfo);
            } else {
                if (this.showResult) {
                    Toast.makeText(owner.activity, owner.activity.getString(R.string.msg_no_update),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (this.showResult) {
                Toast.makeText(owner.activity, owner.activity.getString(R.string.msg_check_update_failed),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Progress is shown only for a visible check, matching the toasts in onPostExecute.
        if (this.showResult) {
            owner.showProgressDialog();
        }
    }
}
