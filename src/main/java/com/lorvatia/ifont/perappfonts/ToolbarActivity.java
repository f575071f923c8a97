/*
 * Base activity that finds the toolbar view with id toolbar_actionbar on first use, installs it as
 * the support action bar and caches it. setTitle keeps the window title and the toolbar title in
 * step.
 */
package com.lorvatia.ifont.perappfonts;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

public class ToolbarActivity extends ActionBarActivity {
    private Toolbar toolbar;

    protected Toolbar getActionBarToolbar() {
        // The lookup runs only while the field is null, so it is retried on every call until the
        // view is found.
        if (this.toolbar == null) {
            this.toolbar = ((Toolbar) findViewById(R.id.toolbar_actionbar));
            if (this.toolbar != null) {
                setSupportActionBar(this.toolbar);
            }
        }
        return this.toolbar;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // setTitle requires the current layout to contain the toolbar view.
        getActionBarToolbar().setTitle(titleId);
    }
}
