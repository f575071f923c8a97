/*
 * Shows the user's downloads in two tabs on its own layout. The first tab holds local fonts from
 * FontListFragment with tag download. The second holds fonts in progress from FontListFragment3
 * with locale set to downloading. Up navigation finishes the activity, and pause and resume report
 * to Analytics.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.MenuItem;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.lib.R;

public class FontDownloadActivity extends TabbedMainActivity {
	private static final String TAG = FontDownloadActivity.class
			.getSimpleName();
	private TabPagerAdapter tabAdapter;

	@Override
	public PagerAdapter createPagerAdapter() {
		tabAdapter = new TabPagerAdapter(this);

		Bundle bundle = new Bundle();
		bundle.putString("tag", "download");
		tabAdapter.addTab(FontListFragment.class, bundle,
				R.string.font_local);

		// A fresh Bundle keeps the second tab's arguments separate from the first tab's.
		bundle = new Bundle();
		bundle.putString("locale", "downloading");
		tabAdapter.addTab(FontListFragment3.class, bundle,
				R.string.font_downloading);

		return tabAdapter;
	}

	/**
	 * Replaces the default layout of this tabbed screen with layout_my_download.
	 */
	@Override
	public int getLayoutResId() {
		return R.layout.layout_my_download;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(R.string.tag_my_download);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.untrackActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackActivity(this);
    }
}
