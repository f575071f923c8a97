/*
 * Settings area with three tabs (settings, feedback and about), none given arguments, shown in its
 * own layout. Home closes the screen and every other item goes to the base class.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.MenuItem;

import com.lorvatia.ifont.lib.R;

public class MyInfoActivity extends TabbedMainActivity {
    private TabPagerAdapter tabAdapter;

    @Override
    public PagerAdapter createPagerAdapter() {
        tabAdapter = new TabPagerAdapter(this);
        tabAdapter.addTab(FontSettingsFragment.class, null, R.string.title_setting);
        tabAdapter.addTab(FeedbackFragment.class, null, R.string.title_feedback);
        tabAdapter.addTab(AboutFragment.class, null, R.string.title_about);
        return tabAdapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tag_setting);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
