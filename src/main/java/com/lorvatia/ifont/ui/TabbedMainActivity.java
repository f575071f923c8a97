/*
 * Base for activities that show swipeable pages under a tab strip. Subclasses supply the pages
 * through createPagerAdapter and may change the layout through getLayoutResId, as long as it still
 * holds the tabs, pager and toolbar views. onCreate connects adapter, pager and strip, then makes
 * the toolbar's navigation icon finish the activity.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.lorvatia.ifont.lib.R;

public abstract class TabbedMainActivity extends BaseActivity {

    protected PagerSlidingTabStrip tabStrip;
    protected ViewPager viewPager;
    protected PagerAdapter pagerAdapter;

    public abstract PagerAdapter createPagerAdapter();

    public int getLayoutResId(){
        return R.layout.ui_main_tab;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so their fragments are not
        // rebuilt while swiping among a few tabs.
        viewPager.setOffscreenPageLimit(5);

        // Converts 4dp to pixels for the screen's density, e.g. 8px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        tabStrip.setViewPager(viewPager);

        Toolbar toolbar=getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
}
