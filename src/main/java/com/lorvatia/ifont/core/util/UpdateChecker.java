package com.lorvatia.ifont.core.util;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvatia.download.service.DownloadManager;
import com.lorvatia.download.util.NetworkChecker;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.MarketUpdater;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class UpdateChecker {
	private ProgressDialog progressDialog;
	public static UpdateInfo latestUpdate;
	private FragmentActivity activity;
	
	public UpdateChecker(FragmentActivity activity) {
		this.activity = activity;
	}

	public void checkUpdate(boolean verbose) {
		if (NetworkChecker.isConnected(activity)) {
			new CheckUpdateTask(verbose).a(net.sjava.advancedasynctask.a_2.b());
		}
	}

	public void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(activity.getString(R.string.msg_check_update));
			progressDialog.setCancelable(false);
		}
		try {
            progressDialog.show();
        }
        catch (Exception t) {
        }
	}

	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private class CheckUpdateTask extends net.sjava.advancedasynctask.a_2<Void, Void, UpdateInfo> {
		private boolean verbose;

		public CheckUpdateTask(boolean verbose) {
			super(net.sjava.advancedasynctask.h.MEDIUM, net.sjava.advancedasynctask.i.MEDIUM);
			this.verbose = verbose;
		}

		// Runs before the background work
		@Override
		protected void a() {
			super.a();
			if (verbose)
				showProgress();
		}

		// Background work: queries the update servers
		@Override
		protected UpdateInfo a(Void[] params) {
			if (MarketLauncher.isFullGoogleBuild(activity)) {
				final boolean donateAvailable = MarketUpdater.hasMarketUpdate(activity, "com.lorvatia.ifont.donate");
				App.getInstance().setDonateInstalled(donateAvailable);
			}
			
			final UpdateClient updateClient = new UpdateClient(activity);

			UpdateInfo info = null;
			List<String> updateServerList = AppPaths.nativeFontNames();
			Collections.sort(updateServerList, new FontUtils.SourcePriorityComparator(activity));
			if (updateServerList == null) {
				return null;
			}
			
			int lastServerIndex = Integer.parseInt(activity.getString(R.string.pref_server_default));
			int server = SettingsStore.getInstance(App.getInstance()).getIntPref(activity.getString(R.string.pref_server), 
					activity.getString(R.string.pref_server_default));
			// Try the server after the saved one first
			if (server != lastServerIndex && server < updateServerList.size() -1) {
				server++;
				String uri = updateServerList.get(server);
				try {
					info = updateClient.fetchUpdate(uri, new HashMap<String, String>());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Fall back to every server in order until one answers
			if( info == null){
				for (String uri : updateServerList) {
					
					try {
						info = updateClient.fetchUpdate(uri, new HashMap<String, String>());
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					if (info != null){
						break;
					}
				}
			}
			return info;
		}

		// Runs on the UI thread with the result
		@Override
		protected void a(UpdateInfo info) {
			super.a(info);
			hideProgress();
			if (info != null) {
				latestUpdate = info;
				if (FontUtils.getPackageVersionCode(activity, activity.getPackageName()) < info.getVersionCode()) {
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
	private void showUpdateDialog(final UpdateInfo updateInfo) {
		if (updateInfo == null)
			return;
		String desc = activity.getString(R.string.msg_new_version_summary, updateInfo.getDesc());
		DialogBuilder builder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.msg_new_version_title))
				.setContent(desc);
		builder.setPositiveListener(new DialogBuilder.PositiveListener() {

			@Override
			public void onPositive(int id) {
				String marketPkg = MarketLauncher.openBestMarket(activity,
						activity.getPackageName(), updateInfo.getMarkets());

				if (TextUtils.isEmpty(marketPkg)) {
					String apkPath = AppPaths.updateDir + File.separator
							+ FontUtils.getFileNameFromUrl(updateInfo.getUrl());

					DownloadManager.startDownload(activity, updateInfo.getUrl(), activity.getString(R.string.app_name));
				}
			}
		});
		builder.setNegativeListener(new DialogBuilder.NegativeListener() {

			@Override
			public void onNegative(int id) {
			}
		});
		builder.showDialog(activity.getSupportFragmentManager(), "showUpdate");
	}
}
