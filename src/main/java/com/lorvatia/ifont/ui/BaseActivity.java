/*
 * Base activity that finds the layout's toolbar on demand, installs it as the support action bar
 * and routes title changes to it.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

import com.lorvatia.ifont.util.ActionBarHelper;
import com.lorvatia.ifont.lib.R;

public class BaseActivity extends ActionBarActivity {
    private ActionBarHelper fontManager;
    private android.support.v7.widget.Toolbar toolbar;

    protected android.support.v7.widget.Toolbar getToolbar() {
        // The toolbar is looked up once and cached. If the layout has no toolbar_actionbar view,
        // the result stays null and the lookup is tried again on the next call.
        if(toolbar==null) {
            toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar_actionbar);
            if(toolbar!=null) {
                setSupportActionBar(toolbar);
            }
        }
        return toolbar;

    }

    protected void setToolbarTitle(String title) {
        // Needs setContentView to have run with a layout that contains the toolbar, because the
        // result of getToolbar() is used without a null check.
        getToolbar().setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontManager = ActionBarHelper.newInstance(this);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        getToolbar().setTitle(titleId);
    }
}
