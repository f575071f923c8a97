/*
 * Hosts a single FontListFragment3 for locally stored fonts and forwards the intent's extras as
 * its arguments. The toolbar's up icon is handled by LocalFontCloseListener. Analytics calls are
 * made on pause and resume.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.lib.R;

public class FontLocalActivity extends BaseActivity {
    private static final String TAG = FontLocalActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new LocalFontCloseListener(this));
        // The fragment is skipped on recreation because the fragment manager restores the existing
        // one from saved state.
        if (savedInstanceState == null) {
            Fragment fragment = new FontListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment).commit();

        }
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
