/*
 * Hosts HelpFragment in a plain container with an up arrow that closes the screen. The fragment
 * takes the intent's extras as its arguments and is added only on first creation, so after a
 * recreate the restored fragment is kept rather than added twice.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.lib.R;

public class HelpActivity extends BaseActivity {

    @SuppressWarnings("unused")
    private static final String TAG = HelpActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (savedInstanceState == null) {
            HelpFragment helpFragment = new HelpFragment();
            helpFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, helpFragment)
                    .commit();
        }

        setTitle(R.string.title_help);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity. The online item opens online help but leaves handled false, so
        // the base class also receives that item and its result is returned.
        boolean handled = false;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            handled = true;
        } else if (id == R.id.menu_online) {
            CommonUtil.launchOnlineHelp(this);
        }

        if (!handled) {
            return super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
