/*
 * Shows a list of recommended apps that a loader fetches in the background. onCreateView builds
 * the views. onActivityCreated then wraps the apps list in an AppListAdapter and starts loader 0.
 * The RecommendLoader result arrives in onLoadFinished and goes to showApps, which puts it in the
 * adapter and hides the loading layout. onLoaderReset empties the adapter, and onDestroy passes
 * the activity to IFontApplication.unregisterActivity.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;

import java.util.ArrayList;
import java.util.List;

public class MoreAppFragment extends Fragment implements AdapterView.OnItemClickListener,LoaderManager.LoaderCallbacks{

    private AppListAdapter adapter;
    private ListView listView;
    private TextView emptyText;
    /**
     * Starts empty and is the list the adapter is built with; once setApps runs, the adapter
     * points at the loaded list instead, so this field no longer holds what is shown.
     */
    private List<AppInfo> apps = new ArrayList<AppInfo>();

    private ViewGroup loadingLayout;

    private void setupAdapter(){
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


    /**
     * A null or empty result leaves the adapter's current items in place, but the loading layout
     * is hidden either way, so the list's empty view takes over once loading ends.
     */
    public void showApps(Loader<List<AppInfo>> loader2, List<AppInfo> result){

        if(result!=null&&result.size()>0){

            adapter.setApps(result);
        }

        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new AppListAdapter(getActivity(),apps);
        setupAdapter();
        // Loader id 0 with no arguments; initLoader reuses an existing loader with that id, so a
        // recreated view gets the earlier result instead of a new RecommendLoader.
        getLoaderManager().initLoader(0,null,this);
    }

    @Override
    public Loader<List<AppInfo>> onCreateLoader(int i, Bundle bundle) {
        return new RecommendLoader(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_more_app, container, false);
        loadingLayout = (ViewGroup) rootView.findViewById(R.id.loading_layout);
        loadingLayout = (ViewGroup) rootView.findViewById(R.id.loading_layout);
        listView = (ListView)rootView.findViewById(android.R.id.list);
        // Registered so the ListView swaps to this view whenever the adapter reports no items.
        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
        emptyText = (TextView)rootView.findViewById(android.R.id.empty);
        emptyText.setText("");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IFontApplication.getInstance().unregisterActivity(getActivity());
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A click past the last app entry opens the market listing; a click on an app acts as
        // its row's button does
        if(position >= adapter.getCount()){
            MarketLauncher.openMarket(getActivity(),"exampledev");
        } else {
            new RecommendClickListener(adapter, (AppInfo) adapter.getItem(position)).onClick(view);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // The untyped Loader callbacks pass an Object, which is cast to the list type that
        // RecommendLoader produces.
        showApps(loader, (List<AppInfo>) o);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // adapter is only created in onActivityCreated, so it is checked before use here.
        if(adapter!=null){
            adapter.clearApps();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtil.checkPoint(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
