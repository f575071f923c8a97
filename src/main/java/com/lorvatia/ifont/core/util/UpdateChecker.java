/*
 * Queries a list of remote sources for an UpdateInfo and, when its version code is above the
 * installed package's, offers the update in a dialog. checkUpdate starts CheckUpdateTask only when
 * the network is available. When verbose, the task shows a progress dialog before the background
 * query and shows the "no update" and failure toasts after it; the dialog is hidden after the
 * query in either case. A successful result is kept in the static latestUpdate, shared by all
 * instances.
 */
package com.lorvatia.ifont.core.util;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import android.os.AsyncTask;
import com.lorvatia.download.service.DownloadHelper;
import com.lorvatia.download.util.NetworkChecker;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.MarketUpdater;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class UpdateChecker {
	/**
	 * Created lazily and set back to null on hide, so each verbose check builds a new dialog.
	 */
	private ProgressDialog progressDialog;
	public static UpdateInfo latestUpdate;
	FragmentActivity activity;
	
	public UpdateChecker(FragmentActivity activity) {
		this.activity = activity;
	}

	public void checkUpdate(boolean verbose) {
		// Without a network nothing runs, not even the verbose failure toast.
		if (NetworkChecker.isNetworkAvailable(activity)) {
			new CheckUpdateTask(verbose).execute();
		}
	}

	public void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(activity.getString(R.string.msg_check_update));
			progressDialog.setCancelable(false);
		}
		// Any exception from show is swallowed, leaving the check running with no dialog.
		try {
            progressDialog.show();
        }
        catch (Exception t) {
        }
	}

	public void hideProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private class CheckUpdateTask extends AsyncTask<Void, Void, UpdateInfo> {
		private boolean verbose;

		public CheckUpdateTask(boolean verbose) {
			this.verbose = verbose;
		}

		// Runs before the background work
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (verbose)
				showProgressDialog();
		}

		// Background work: queries the update servers
		@Override
		protected UpdateInfo doInBackground(Void[] params) {
			// Only full Google builds refresh the donate flag, as a side effect of the update
			// check.
			if (MarketLauncher.isFullGoogleBuild(activity)) {
				final boolean donateAvailable = MarketUpdater.hasMarketUpdate(activity, "com.lorvatia.ifont.donate");
				IFontApplication.getInstance().setDonate(donateAvailable);
			}
			
			final RemoteConfigLoader updateClient = new RemoteConfigLoader(activity);

			UpdateInfo info = null;
			List<String> updateServerList = FontPaths.getNativeFontList();
			Collections.sort(updateServerList, new SourcePriorityComparator(activity));
			if (updateServerList == null) {
				return null;
			}
			
			// Parsed from a string resource, so it must hold integer text; a saved server equal to
			// it skips the first attempt below.
			int lastServerIndex = Integer.parseInt(activity.getString(R.string.pref_server_default));
			int server = SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(activity.getString(R.string.pref_server), 
					activity.getString(R.string.pref_server_default));
			// Try the server after the saved one first
			if (server != lastServerIndex && server < updateServerList.size() -1) {
				// With four servers and a saved index of 1, this tries index 2; a saved index of
				// 3, the last, skips straight to the loop.
				server++;
				String uri = updateServerList.get(server);
				try {
					info = updateClient.loadUpdateInfo(uri, new HashMap<String, String>());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Fall back to every server in order until one answers
			if( info == null){
				// Starts again at index 0 and can retry the server just tried; an exception is
				// logged and counts as no answer.
				for (String uri : updateServerList) {
					
					try {
						info = updateClient.loadUpdateInfo(uri, new HashMap<String, String>());
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					if (info != null){
						break;
					}
				}
			}
			// Null when every server failed or returned nothing.
			return info;
		}

		// Runs on the UI thread with the result
		@Override
		protected void onPostExecute(UpdateInfo info) {
			super.onPostExecute(info);
			hideProgressDialog();
			if (info != null) {
				latestUpdate = info;
				// An equal or lower server version counts as no update.
				if (ThemeUtils.getPackageVersionCode(activity, activity.getPackageName()) < info.getVersionCode()) {
					showUpdateDialog(info);
				} else {
					if(verbose)
						Toast.makeText(activity, activity.getString(R.string.msg_no_update), Toast.LENGTH_SHORT).show();
				}
			} else {
				if(verbose)
					Toast.makeText(activity, activity.getString(R.string.msg_check_update_failed), Toast.LENGTH_SHORT).show();
			}
		}

		
	}
	void showUpdateDialog(final UpdateInfo updateInfo) {
		if (updateInfo == null)
			return;
		String desc = activity.getString(R.string.msg_new_version_summary, updateInfo.getDesc());
		DialogBuilder builder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.msg_new_version_title))
				.setContent(desc);
		builder.setPositiveListener(new DialogBuilder.PositiveListener() {

			@Override
			public void onPositive(int id) {
				// An empty package name means no market could be opened, so the APK is downloaded
				// directly, named after the app with .apk added.
				String marketPkg = MarketLauncher.openBestMarket(activity,
						activity.getPackageName(), updateInfo.getMarkets());

				if (TextUtils.isEmpty(marketPkg)) {
					String apkPath = FontPaths.UPDATE_DIR + File.separator
							+ ThemeUtils.getFileNameFromUrl(updateInfo.getUrl(), true);

					DownloadHelper.openOrDownload(activity, updateInfo.getUrl(), activity.getString(R.string.app_name) + ".apk");
				}
			}
		});
		builder.setNegativeListener(new DialogBuilder.NegativeListener() {

			@Override
			public void onNegative(int id) {
			}
		});
		// Shown through the activity's support fragment manager under the tag showUpdate.
		builder.showDialog(activity.getSupportFragmentManager(), "showUpdate");
	}
}
