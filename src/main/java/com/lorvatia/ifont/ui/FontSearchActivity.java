/*
 * Hosts a FontListFragment2 as a search screen. onCreate adds the fragment with the launch extras,
 * and onCreateOptionsMenu connects the toolbar SearchView to this activity's searchable
 * configuration and to queryListener. Search intents delivered later through onNewIntent are
 * passed to handleIntent, which forwards the query to the fragment.
 */
package com.lorvatia.ifont.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvatia.ifont.lib.R;

public class FontSearchActivity extends BaseActivity {

    private static final String logTag = FontSearchActivity.class.getSimpleName();

    /**
     * Assigned in onCreate, either newly created or found again in the container after recreation.
     */
    FontListFragment2 searchFragment;

    /**
     * Built once with this activity, and attached to each SearchView created in
     * onCreateOptionsMenu.
     */
    private final SearchView.OnQueryTextListener queryListener = new SearchQueryListener(this);

    private void handleIntent(Intent intent) {
        // A VIEW intent (a chosen suggestion) is deliberately ignored, and only SEARCH intents
        // trigger a query.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            //nothing to do for a selected result
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            // The query string is passed as is, and FontListFragment2 does the filtering.
            searchFragment.showSearchResults(query);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        // The navigation arrow is handled by SearchCloseListener instead of the home menu item
        // path.
        toolbar.setNavigationOnClickListener(new SearchCloseListener(this));

        // The fragment is added only on first creation, so a recreated activity does not stack a
        // second copy in the container.
        if (savedInstanceState == null) {
            searchFragment = new FontListFragment2();
            searchFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, searchFragment).commit();
        } else {
            searchFragment = (FontListFragment2) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        this.setTitle(R.string.search_label);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_online_list, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Linking the SearchView to this component's searchable info makes submitted queries come
        // back as SEARCH intents, which reach handleIntent through onNewIntent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(queryListener);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isProcessed = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            isProcessed = super.onOptionsItemSelected(item);
        }
        return isProcessed;
    }
}
