/*
 * Lists all fonts with one tab per locale, in the order returned by
 * LocaleUtil.getDefaultLocaleOrder. Each tab is a FontListFragment that receives its locale code.
 * selectLocaleTab moves the pager to the tab that matches the intent's locale extra. onCreate
 * posts a delayed message to FontAllHandler, and the options menu hides settings, wires the search
 * view and shares through ShareHelper.
 */
package com.lorvatia.ifont.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.ShareHelper;

import java.util.List;

public class FontAllActivity extends TabbedMainActivity {
    private TabPagerAdapter tabAdapter;
    private ShareHelper shareHelper;
    private Handler handler = new FontAllHandler(this);

    @Override
    public PagerAdapter createPagerAdapter() {
        tabAdapter = new TabPagerAdapter(this);

        // The tab order must match getLocales, because selectLocaleTab maps a locale to a tab by
        // its index in that same list.
        for (String locale : getLocales()) {
            Bundle bundle = new Bundle();
            bundle.putString("locale", locale);
            String localeName = LocaleUtil.getLocaleFullName(this, locale);
            tabAdapter.addTab(FontListFragment3.class, bundle, localeName);
        }
        return tabAdapter;
    }

    public List<String> getLocales() {
        return LocaleUtil.getDefaultLocaleOrder();
    }

    /**
     * Does nothing without an intent, extras or a locale extra. A locale that is not in the list
     * selects tab 0. For example, with the order [zh, en] and the extra en, tab 1 is shown. The
     * method relies on viewPager having been set up by the parent.
     */
    public void selectLocaleTab() {
        if (getIntent() == null)
            return;
        Bundle extra = getIntent().getExtras();
        if (extra == null)
            return;
        String locale = extra.getString("locale");
        if (locale == null)
            return;
        List<String> localeOrder = getLocales();
        int selectTab = 0;
        for (int i = 0; i < localeOrder.size(); i++) {
            if (locale.equals(localeOrder.get(i))) {
                selectTab = i;
                break;
            }
        }
        viewPager.setCurrentItem(selectTab);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FontAllHandler receives message 0 after 100 ms, not during onCreate itself.
        handler.sendEmptyMessageDelayed(0, 100);
        shareHelper = new ShareHelper(this, new FontAllShareProvider(this));
        setTitle(R.string.tag_font_all);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tab, menu);
        MenuItem item = menu.findItem(R.id.menu_setting);
        item.setVisible(false);
        // The menu_search action view is cast to the support SearchView, so the menu must declare
        // that class.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_setting) {
            CommonUtil.launchSetting(this);
        } else if (item.getItemId() == R.id.menu_share) {
            shareHelper.share();
        }
        return super.onOptionsItemSelected(item);
    }
}
