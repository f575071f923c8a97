/*
 * Base activity for tabbed screens: a subclass supplies the page adapter, which is attached to a
 * ViewPager and bound to a tab strip. Selecting a page asks its fragment to refresh when it
 * implements Refreshable, which lets tabs load their content lazily. The toolbar's up arrow closes
 * the activity.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.lorvatia.ifont.lib.R;

public abstract class MainTabActivity extends BaseActivity {

    protected PagerSlidingTabStrip tabStrip;
    protected ViewPager pager;
    protected TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ui_main_tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        pager = (ViewPager) findViewById(R.id.pager);

        pagerAdapter = createPagerAdapter();
        // Without an adapter there is nothing to show, so the activity closes before the pager and
        // toolbar are set up.
        if (pagerAdapter == null) {
            finish();
            return;
        }
        pager.setAdapter(pagerAdapter);
        // Up to five pages on each side of the current one stay alive; subclasses can override the
        // limit.
        pager.setOffscreenPageLimit(getOffscreenPageLimit());

        // A 4dp gap between pages, converted to pixels for the current screen density.
        int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fragments implementing Refreshable are told to load when their tab is selected.
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabStrip.setViewPager(pager);

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public int getOffscreenPageLimit() {
        return 5;
    }

    public abstract TabPagerAdapter createPagerAdapter();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
}
