/*
 * Runs a live search by passing each change of the query text to the activity's search fragment,
 * when one exists. Both callbacks return true to mark the event as handled, so submit does nothing
 * further.
 */
package com.lorvatia.ifont.ui;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final FontSearchActivity activity;

    SearchQueryListener(FontSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (activity.searchFragment != null) {
            activity.searchFragment.showSearchResults(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }
}
