/*
 * Hosts a single FontListFragment in the shared container layout and forwards the launching
 * intent's extras as its arguments. The toolbar's up icon is handled by FinishOnClickListener, and
 * the home menu item finishes the activity.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorvatia.ifont.lib.R;

public class FontOnlineActivity extends BaseActivity {
    private static final String TAG = FontOnlineActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
        // The fragment is added only on first creation, so a restored fragment is not duplicated
        // after recreation.
        if (savedInstanceState == null) {
            Fragment fragment = new FontListFragment3();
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
}
