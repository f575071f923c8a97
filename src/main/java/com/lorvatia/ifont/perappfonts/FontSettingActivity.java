/*
 * Hosts FontSettingFragment for one app, passing on the launching intent's extras, and shows that
 * app's name as the toolbar title and its package as the subtitle. The intent must carry app_pkg
 * and app_name extras, as AppUtils.openFontSettings supplies. The toolbar's navigation button goes
 * to FontSettingCloseListener.
 */
package com.lorvatia.ifont.perappfonts;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class FontSettingActivity extends ToolbarActivity {

    private static final String TAG = FontSettingActivity.class.getSimpleName();
    Drawable appIcon;
    String packageName;
    String appName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            AppSettingsFragment fontSettingsFragment = new AppSettingsFragment();

            fontSettingsFragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction().add(R.id.container, fontSettingsFragment).commit();
        }
        Bundle fragmentExtras = getIntent().getExtras();
        packageName = fragmentExtras.getString("app_pkg");
        appName = fragmentExtras.getCharSequence("app_name").toString();
        try {
            // An unknown package is ignored, and appIcon stays null.
            appIcon = getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
        }

        Toolbar actionBarToolbar = getActionBarToolbar();
        setTitle(appName);
        actionBarToolbar.setSubtitle(packageName);
        actionBarToolbar.setNavigationIcon(R.drawable.ic_up);
        actionBarToolbar.setNavigationOnClickListener(new FontSettingCloseListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the reflective check on every return to the screen, not just on creation.
        AppUtils.checkPoint(this);
    }
}
