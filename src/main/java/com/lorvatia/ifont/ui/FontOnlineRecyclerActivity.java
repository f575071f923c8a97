/*
 * Hosts a FontListFragment3 full-screen in the content view, passing it the launching intent's
 * extras as arguments. It logs when a fresh fragment is created, and the home item closes the
 * screen.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MenuItem;

public class FontOnlineRecyclerActivity extends BaseActivity {

    private static final String TAG = FontOnlineRecyclerActivity.class.getSimpleName();
    /**
     * Assigned only when a new fragment is created here; after a recreation that restores the old
     * fragment, this field stays null.
     */
    private FontListFragment3 fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(android.R.id.content) == null) {
            fragment = new FontListFragment3();
            fragment.setArguments(getIntent().getExtras());
            fm.beginTransaction().add(android.R.id.content, fragment).commit();
            // Logged only on the branch that creates the fragment, not when one is restored.
            Log.d(TAG," create fragement success");
        }
        // Show the Up button in the action bar.
        a.b().a(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
