/*
 * Hosts FontListFragment, whose item click ends this activity with the chosen font's path and
 * label as its result. The launching intent's extras become the fragment's arguments, and the
 * toolbar's up arrow finishes the activity through FontsListFinishListener.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class FontsListActivity extends ToolbarActivity {

    private static final String TAG = FontsListActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Skipped on recreation because the restored fragment is already attached.
        if (savedInstanceState == null) {
            FontListFragment fragment = new FontListFragment();
            Intent intent = getIntent();
            Bundle fragmentExtras = intent.getExtras();
            fragment.setArguments(fragmentExtras);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        Toolbar actionBarToolbar = getActionBarToolbar();
        actionBarToolbar.setNavigationIcon(R.drawable.ic_up);
        actionBarToolbar.setNavigationOnClickListener(new FontsListFinishListener(this));
    }
}
