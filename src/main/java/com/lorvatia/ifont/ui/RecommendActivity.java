/*
 * Hosts MoreAppFragment in a plain container, passing the intent's extras as its arguments, with
 * an up arrow whose ActivityFinishClickListener closes the screen. The fragment is added only on
 * first creation, so a recreate keeps the restored one instead of adding a second. Analytics calls
 * are made on pause and resume.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.lib.R;

public class RecommendActivity extends BaseActivity {

    @SuppressWarnings("unused")
    private static final String TAG = RecommendActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this));

        if (savedInstanceState == null) {
            MoreAppFragment moreAppFragment = new MoreAppFragment();
            moreAppFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, moreAppFragment)
                    .commit();
        }

        setTitle(R.string.app_top_label);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();
        // Only home is handled here, by closing the activity; all other items return the base
        // class result.
        if (id == android.R.id.home) {
            finish();
            handled = true;
        }

        if (!handled) {
            return super.onOptionsItemSelected(item);
        }
        return handled;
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
