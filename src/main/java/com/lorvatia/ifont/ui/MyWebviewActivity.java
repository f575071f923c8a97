/*
 * Shows a WebviewFragment in the container of a shared layout, with the changelog title and an up
 * arrow. The up arrow and the home menu item finish the screen, and the back key is first offered
 * to the fragment. On a fresh start the fragment is created with the launching intent's extras.
 * After a restore it is looked up again in the fragment manager, so the restore does not add a
 * second copy.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorvatia.ifont.lib.R;

/**
 * "更新日志"页面
 */
public class MyWebviewActivity extends BaseActivity {
    private WebviewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new WebviewBackClickListener(this));

        // A new fragment is added only on a fresh start, because after a restore the fragment
        // manager re-adds the old one itself.
        if (savedInstanceState == null) {
            fragment = new WebviewFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, fragment);
            ft.commit();
        } else {
            // The reference is kept so that onBackPressed can ask the restored fragment to handle
            // back.
            fragment = (WebviewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        setTitle(R.string.title_changelog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The home item closes the screen; every other item goes to the superclass, whose
            // result is returned.
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // fragment is null if none was found in the container after a restore, so
        // back then skips the fragment's own handling.
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Supplies the layout that holds R.id.container, where the fragment is added.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }
}
