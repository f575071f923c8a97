/*
 * Shows a searchable list of fonts and returns the tapped one to the hosting activity as its
 * result. onCreateView supplies the views; onActivityCreated then binds the adapter and starts
 * loader 0, a FontsLoader, with the progress bar showing until the full list arrives.
 * onEventMainThread takes FontListEvent updates in between, applying one only if it grows the
 * list. Text typed in the search box filters the adapter as it changes.
 */
package com.lorvatia.ifont.perappfonts;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lorvatia.ifont.x.perappfonts.event.FontListEvent;

import java.util.List;

public class FontsListFragment
        extends Fragment
        implements LoaderManager.LoaderCallbacks,
        SearchView.OnQueryTextListener,
        AdapterView.OnItemClickListener {

    private static final String TAG = FontsListFragment.class.getSimpleName();
    private com.lorvatia.ifont.x.perappfonts.adapter.FontListAdapter adapter;

    private String query;// The current search query.
    private ListView listView;
    private ProgressBar progressBar;

    private void bindList() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onLoadFinished(Loader arg0, Object arg1) {
        onFontsLoaded((Loader<List<FontEntry>>) arg0,
                (List<FontEntry>) arg1);
    }

    /**
     * Replaces the adapter's contents with the full list, asset and provider fonts together, and
     * hides the progress bar shown in onCreateLoader.
     */
    public void onFontsLoaded(Loader<List<FontEntry>> loader, List<FontEntry> data) {
        Log.i(TAG, "onLoadFinished");

        adapter.setFonts(data);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onLoaderReset(Loader arg0) {
        Log.i(TAG, "onLoaderReset");
        // Drops the adapter's reference to the loader's list, which must not be used after a
        // reset.
        adapter.setFonts(null);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        adapter = new com.lorvatia.ifont.x.perappfonts.adapter.FontListAdapter(getActivity());

        // Relies on listView having been set in onCreateView, which runs before this callback.
        bindList();

        // Id 0 with no arguments; if a loader with this id already exists, it is reused rather
        // than created anew.
        getLoaderManager().initLoader(0, null, this);

        setHasOptionsMenu(true);
    }

    @Override
    public Loader<List<FontEntry>> onCreateLoader(int paramInt,
                                                 Bundle paramBundle) {
        progressBar.setVisibility(View.VISIBLE);
        return new FontsLoader(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_fontlist, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(this);
        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getActivity().getComponentName()));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_list_app, paramViewGroup, false);
        listView = (ListView) view.findViewById(android.R.id.list);
        progressBar = (ProgressBar) view.findViewById(R.id.indicator);

        return view;
    }

    public void onEventMainThread(FontListEvent event) {
        // Only a longer list replaces the current one, so a smaller event never shrinks what is
        // shown: with 5 fonts shown, an event of 3 is ignored and one of 6 is applied.
        if (event.fonts.size() > adapter.getCount()) {
            adapter.setFonts(event.fonts);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FontEntry entry = adapter.getFont(position);

        String label = entry.getLabel();// get label
        String path = entry.getPath();  // get path

        Intent returnIntent = new Intent();
        // Asset fonts carry paths of the form @asset/ followed by their index; provider fonts
        // carry the path from their row.
        returnIntent.putExtra("path", path);
        returnIntent.putExtra("label", label);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query is handed to the filter as null.
        query = TextUtils.isEmpty(s) ? null : s;
        adapter.getFilter().filter(query);

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the submit as handled, so the SearchView does not launch a search;
        // filtering happens only through text changes.
        return true;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with the b(this) call in onStop, so the two calls bracket the started state.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
