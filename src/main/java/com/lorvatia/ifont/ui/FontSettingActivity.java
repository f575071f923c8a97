/*
 * Shows the settings screen by putting a FontSettingsFragment, built from the launch extras, into
 * the shared container layout. The toolbar's up arrow is handled by SettingsCloseListener, and the
 * home menu item finishes the activity.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorvatia.ifont.lib.R;

public class FontSettingActivity extends BaseActivity {

    private static final String logTag = FontSettingActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        Toolbar toolbar = getToolbar();

        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));
        // The fragment is added only when there is no saved state, so restoring after recreation
        // does not add a duplicate.
        if (savedInstanceState == null) {
            FontSettingsFragment fragment = new FontSettingsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        this.setTitle(R.string.title_setting);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                // Items other than home are passed to BaseActivity, whose result is returned.
                processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }
}
