/*
 * Lists the available fonts, filters them by search text and returns the tapped font's path and
 * label as the hosting activity's result. A FontLoader started in onActivityCreated supplies the
 * full list, while partial lists posted on EventBus during loading fill the adapter early.
 * onCreateView must run first because bindAdapter uses the ListView it finds, and the adapter must
 * exist before the loader or events deliver.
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

import com.lorvatia.ifont.x.perappfonts.adapter.FontListAdapter;
import com.lorvatia.ifont.x.perappfonts.model.FontGroup;
import de.greenrobot.event.EventBus;

import java.util.List;

public class FontListFragment extends Fragment implements
        LoaderManager.LoaderCallbacks, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    private static final String TAG = "j";
    private ListView listView;
    private ProgressBar progressBar;
    private FontListAdapter adapter;
    private String query;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // With raw LoaderCallbacks the result arrives as Object, so it is cast to the list
        // FontLoader returns.
        onFontsLoaded((Loader<List<FontItem>>) loader, (List<FontItem>) data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so font groups posted while stopped are not
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(FontGroup fontGroup){
        // Only a larger group replaces the list, so a progress event arriving after the loader's
        // fuller result cannot shrink it back.
        if(fontGroup.fonts.size() > adapter.getCount()){
            adapter.setFonts(fontGroup.fonts);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new FontListAdapter(getActivity());

        bindAdapter();
        // Loader id 0; initLoader reuses an existing loader with that id, such as after a
        // configuration change, instead of creating a new one.
        getLoaderManager().initLoader(0, null, this);

        setHasOptionsMenu(true);
    }

    private void bindAdapter(){
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app, container, false);
        listView = (ListView) view.findViewById(android.R.id.list);
        progressBar = (ProgressBar) view.findViewById(R.id.indicator);

        return view;
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fontlist, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true consumes the submit, so filtering happens only as the text changes.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query becomes null so the filter is cleared; returning false lets the
        // SearchView continue its default handling.
        query = TextUtils.isEmpty(newText) ? null : newText;
        adapter.getFilter().filter(query);
        return false;
    }

    @Override
    public Loader<List<FontItem>> onCreateLoader(int i, Bundle bundle) {
        // The progress bar stays visible until onFontsLoaded hides it.
        progressBar.setVisibility(View.VISIBLE);
        return new FontLoader(getActivity());
    }

    public void onFontsLoaded(Loader<List<FontItem>> loader, List<FontItem> fontItems) {
        Log.i(TAG, "onLoadFinished");
        adapter.setFonts(fontItems);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        Log.i(TAG, "onLoaderReset");
        // Hands the adapter null once the loader's data is no longer valid.
        adapter.setFonts(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FontItem item = adapter.getFont(position);
        String name = item.getName();
        String path = item.getPath();
        //create new intent to return data
        Intent intent = new Intent();
        //assign values that we want to return
        intent.putExtra("path", path);
        // These keys must match the ones AppSettingsFragment.onActivityResult reads; finishing the
        // activity delivers them.
        intent.putExtra("label", name);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
