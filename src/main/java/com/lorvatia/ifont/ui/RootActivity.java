/*
 * Shows a RootWebFragment inside the container layout, with an up arrow and a home item that both
 * close the screen. The fragment gets the launching intent's extras and is added only on a fresh
 * start, because after a restore the fragment manager puts the previous one back. Unlike the
 * webview screen, it keeps no reference to the fragment and sets its own content view.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorvatia.ifont.lib.R;

/**
 * ROOT等级说明
 */
public class RootActivity extends BaseActivity {
    private static final String TAG = RootActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container layout is set here, before the fragment transaction needs R.id.container.
        setContentView(getLayoutId());
        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new FinishActivityClickListener(this));

        if (savedInstanceState == null) {
            RootWebFragment fragment = new RootWebFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.add(R.id.container, fragment);
            ft.commit();
        }

        setTitle(R.string.title_root);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The home item finishes the screen; other items fall through to the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public int getLayoutId() {
        return R.layout.activity_container;
    }
}
