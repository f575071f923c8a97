/*
 * Hosts MoreAppFragment as the whole content of the screen and passes the launching intent's
 * extras to it as arguments. The Up button closes the activity, and onResume and onPause each make
 * a matching library call.
 */
package com.lorvatia.ifont;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

public class MoreAppActivity extends android.support.v7.a.f {

    private static final String TAG = MoreAppActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentById(android.R.id.content);

        // When the activity is recreated, the fragment manager already holds a fragment in the
        // content container. The check prevents adding a second copy.
        if (frag == null) {
            frag = new MoreAppFragment();
            frag.setArguments(getIntent().getExtras());
            fm.beginTransaction().add(android.R.id.content, frag).commit();
        }
        
        AppStatus.getInstance().setActive(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        int menuId = item.getItemId();
        
        // The home item finishes the activity. All other items go to the superclass.
        if (menuId == android.R.id.home) {
            finish();
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.a.b.f.b(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.a.b.f.a(this);
    }
}
