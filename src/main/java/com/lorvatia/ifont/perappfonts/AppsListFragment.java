/*
 * Shows the installed apps in a list with a progress bar and a search filter, and opens per-app
 * font settings for the tapped entry. onCreateView reads the font name and path arguments and
 * finds the views. onActivityCreated then creates the adapter and starts loader 0, an
 * AppListLoader. Partial lists reach the adapter through onEventMainThread, and the final list
 * through onLoadFinished, which also hides the progress bar. onStart and onStop pass the fragment
 * to the default EventBus through register and unregister. Search text filters the adapter directly.
 */
package com.lorvatia.ifont.perappfonts;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SearchView.OnQueryTextListener;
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

import com.lorvatia.ifont.x.perappfonts.adapter.AppListAdapter;
import com.lorvatia.ifont.x.perappfonts.model.AppGroup;

import java.util.List;

public class AppsListFragment extends Fragment implements AdapterView.OnItemClickListener, LoaderCallbacks, OnQueryTextListener {
    private static final String TAG = AppsListFragment.class.getSimpleName();
    /**
     * Created in onActivityCreated, so every list, loader and search callback relies on that
     * having run first.
     */
    private AppListAdapter adapter;
    private ListView listView;
    private ProgressBar progressBar;
    /**
     * Both stay null when the fragment has no arguments and are passed on unchanged to
     * AppUtils.openFontSettings.
     */
    private String fontPath;
    private String fontName;
    /**
     * Empty search text is stored as null, so the filter receives null rather than an empty
     * string.
     */
    private String query;

    private void setupList() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void openSettings() {
        Intent intent = new Intent(getActivity(), PrefActivity.class);
        getActivity().startActivity(intent);
    }

    public void deliverApps(Loader<List<AppEntry>> loader, List<AppEntry> data) {
        Log.i(TAG, "onLoadFinished");
        adapter.setApps(data);
        // Only the final result hides the progress bar; partial lists from onEventMainThread leave
        // it visible.
        progressBar.setVisibility(View.GONE);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new AppListAdapter(getActivity());
        setupList();

        // Loader id 0 with no arguments; LoaderManager reuses an existing loader with the same id
        // instead of creating a new one.
        getLoaderManager().initLoader(0, null, this);

        setHasOptionsMenu(true);
    }

    public Loader<List<AppEntry>> onCreateLoader(int i, Bundle args) {
        // progressBar is already set here because onCreateView runs before onActivityCreated
        // starts the loader.
        progressBar.setVisibility(View.VISIBLE);
        return new AppListLoader(getActivity());
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_applist, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // The searchable configuration comes from the hosting activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        menu.findItem(R.id.menu_setting).setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app, container, false);

        Bundle args = getArguments();
        if (args != null) {
            fontName = args.getString("font_name");
            fontPath = args.getString("font_path");
        }

        listView = (ListView) view.findViewById(android.R.id.list);
        progressBar = (ProgressBar) view.findViewById(R.id.indicator);

        return view;
    }


    public void onEventMainThread(AppGroup event) {
        // Each AppGroup replaces the adapter's contents with the list as it stands so far.
        adapter.setApps(event.items);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppEntry item = adapter.getItem(position);
        String packageName = item.getPackageName();
        String appName = item.getLabel();
        // fontName and fontPath are the arguments read in onCreateView.
        AppUtils.openFontSettings(getActivity(), packageName, appName, fontName, fontPath);
    }

    public void onLoadFinished(Loader loader, Object data) {
        deliverApps(loader, (List) data);
    }

    public void onLoaderReset(Loader loader) {
        Log.i(TAG, "onLoaderReset");
        // The adapter is emptied so it holds no entries from the discarded loader.
        adapter.setApps(null);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_setting) {
            openSettings();
            // Opening settings still returns false, leaving the item unconsumed for other
            // handlers.
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public boolean onQueryTextChange(String newText) {
        query = TextUtils.isEmpty(newText) ? null : newText;
        // Every keystroke re-filters, and clearing the text passes null.
        adapter.getFilter().filter(query);
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so the SearchView takes no default action.
        return true;
    }

    public void onStart() {
        super.onStart();
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
