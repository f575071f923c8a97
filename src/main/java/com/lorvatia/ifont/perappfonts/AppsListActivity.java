/*
 * Hosts the app list screen: on first creation it puts an AppsListFragment into the shared
 * container layout, with the launching intent's extras as its arguments. It then sets the title
 * and an up arrow on the toolbar, whose click goes to ActivityFinishListener.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class AppsListActivity extends ToolbarActivity {

    private static final String TAG = AppsListActivity.class.getSimpleName();

    /**
     * Always reports false; nothing here checks any module state.
     */
    public static boolean isModActive(){
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        if (savedInstanceState == null) {
            AppsListFragment fragment = new AppsListFragment();
            Intent intent = getIntent();
            Bundle fragmentExtras = intent.getExtras();
            fragment.setArguments(fragmentExtras);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        Toolbar actionBarToolbar = getActionBarToolbar();
        setTitle(R.string.perapp_name);

        actionBarToolbar.setNavigationIcon(R.drawable.ic_up);
        actionBarToolbar.setNavigationOnClickListener(new ActivityFinishListener(this));
    }
}
