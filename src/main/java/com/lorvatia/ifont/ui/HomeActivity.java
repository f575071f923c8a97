/*
 * Main screen with recommend, find and my tabs. onCreate checks donation status, registers with
 * the application, runs the signature and first-launch checks, starts a font-set fetch and sets
 * the title. Back must be pressed twice to leave. onDestroy unregisters from the application.
 */
package com.lorvatia.ifont.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.fetch.FetchOnlineFontJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.ShareHelper;
import com.lorvatia.ifont.x.installer.helper.InstallerChecker;

public class HomeActivity extends TabbedMainActivity {
    private static final String TAG = HomeActivity.class.getSimpleName();
    private TabPagerAdapter tabAdapter;

    private ShareHelper shareManager;

    @Override
    public PagerAdapter createPagerAdapter() {
        // Only the recommend tab gets arguments: the current locale code, a limit of 30 and the
        // label "HOT"; the find and my tabs get null.
        tabAdapter = new TabPagerAdapter(this);
        final Bundle bundle = new Bundle();
        bundle.putString("locale", LocaleUtil.getLocaleCode());
        bundle.putInt("limited", 30);
        bundle.putString("label", "HOT");
        tabAdapter.addTab(RecommendTabFragment.class, bundle,
                R.string.tab_recommend);
        tabAdapter.addTab(FindFragment.class, null,
                R.string.tab_find);
        tabAdapter.addTab(MyTabFragment.class, null,
                R.string.tab_my);
        return tabAdapter;
    }

    /**
     * Appends the application's title in parentheses unless it is empty or equals the free title:
     * app name "iFont" with title "Pro" gives "iFont(Pro)". When the package is the donate
     * package, the toolbar title is not set here.
     */
    protected void updateTitle() {
        setProgressBarIndeterminateVisibility(false);
        String oldTitle = getString(R.string.app_name);
        if (!getPackageName().equals("com.lorvatia.ifont.donate")) {
            String versionName = IFontApplication.getInstance().getTitle();
            if (!TextUtils.isEmpty(versionName)
                    && !versionName.equals(getString(R.string.free_title))) {
                oldTitle = oldTitle + "(" + versionName + ")";
            }
            setToolbarTitle(oldTitle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IFontApplication.getInstance().checkDonateStatus();
        IFontApplication.getInstance().registerActivity(this);

        shareManager = new ShareHelper(this, new HomeShareContent(this));
        CommonUtil.checkSign(this);
        Intent launchIntent = getIntent();
        // The first-launch hook runs only when the intent came from the launcher, so opening from
        // search or a link skips it.
        if (CommonUtil.isLaunchByLauncher(launchIntent)) {
            CommonUtil.onUserLaunch(this);
        }
        CommonUtil.launchChangelogNewDialog(this);
        FetchOnlineFontJob.refreshOnlineFonts(this, "", false);
        updateTitle();
        getToolbar()
                .setNavigationIcon(R.drawable.actionbar_icon);
        // The listener is empty, so tapping the navigation icon does nothing.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // InstallerChecker runs only when that package is not installed.
        if (!ThemeUtils.isPackageInstalled(this, "de.robv.android.xposed.installer")) {
            new InstallerChecker(this).check();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings item is inflated but hidden. The search view is tied to this activity's
        // searchable configuration, so submitted queries follow the search setup declared for this
        // component.
        getMenuInflater().inflate(R.menu.menu_tab, menu);
        menu.findItem(R.id.menu_setting).setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IFontApplication.getInstance().unregisterActivity(this);
    }

    /**
     * Counts back presses. Nothing in this class resets it; exitHandler gets message 0 two seconds
     * after the first press.
     */
    int backPressCount = 0;
    protected Handler exitHandler = new HomeHandler(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (backPressCount >= 1) {
                    finish();
                    handled = true;
                    break;
                }
                handled = true;
                backPressCount++;
                Toast.makeText(this, R.string.back_toast, Toast.LENGTH_SHORT)
                        .show();
                exitHandler.sendEmptyMessageDelayed(0, 2000);
                break;

            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_setting) {
            CommonUtil.launchSetting(this);
        } else if (item.getItemId() == R.id.menu_share) {
            shareManager.share();
        }
        return super.onOptionsItemSelected(item);
    }
}
