/*
 * Extends FontListFragment with a horizontal strip of locales and reports its own layout id
 * through getLayoutId. onCreateView lets the parent build the root view, which must contain
 * recycler_view, then sets up that recycler. onActivityCreated fills the strip with a
 * LanguageAdapter over LocaleUtil's default locale order.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendTabFragment extends FontListFragment3 {

    private RecyclerView recyclerView2;
    private LanguageAdapter adapter2;
    private LinearLayoutManager layoutManager2;
    /**
     * Replaced in onActivityCreated by the list from LocaleUtil before any adapter exists, so the
     * initial empty list is never bound.
     */
    private List<String> items = new ArrayList<String>();

    private void setupRecyclerView(View view){
        recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip measuring itself again when the items change.
        recyclerView2.setHasFixedSize(true);
        layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getLayoutId() {

        return R.layout.ui_tab_recom;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        items = LocaleUtil.getDefaultLocaleOrder();

        adapter2 = new LanguageAdapter(getActivity(),items);
        // The adapter is set only here, after onCreateView has assigned recyclerView2.
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupRecyclerView(rootView);
        return rootView;
    }


}
