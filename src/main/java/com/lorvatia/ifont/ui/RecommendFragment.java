/*
 * Shows the default locales from LocaleUtil as a horizontal RecyclerView strip inside a tab
 * fragment, where tapping an item opens the font screen for that locale. onCreateView gets its
 * view from the base class and wires up the RecyclerView. onActivityCreated then loads the locales
 * and attaches LocaleAdapter, so the RecyclerView must already exist by then. The adapter keeps
 * the list reference it is given, and each item shows the locale's display name on a background
 * that cycles through a fixed set.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseTabFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private LocaleAdapter adapter;
    private List<String> locales = new ArrayList<String>();

    public RecommendFragment() {
    }

    private void setupRecycler(View parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.recycler_view);
        // 设置固定大小
        recyclerView.setHasFixedSize(true);

        // The items scroll sideways because the orientation is set to HORIZONTAL right after the
        // manager is created.
        layoutManager = new FixLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // 设置Item增加、移除动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ui_tab_recom;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This replaces the empty list from the field initializer, and the adapter below receives
        // this same list object.
        locales = LocaleUtil.getDefaultLocales();
        adapter = new LocaleAdapter(getActivity(), locales);
        // recyclerView was assigned in onCreateView, which the fragment lifecycle runs before this
        // method.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // This must run here, because onActivityCreated calls setAdapter on the recyclerView field
        // this sets.
        setupRecycler(v);
        return v;
    }

    public static class LocaleAdapter extends RecyclerView.Adapter {

        /**
         * Item backgrounds repeat every five positions, chosen in bindLocaleHolder as position
         * modulo the array length.
         */
        int[] bgResIds = new int[]{R.drawable.lang_1_bg, R.drawable.lang_2_bg,
                R.drawable.lang_3_bg, R.drawable.lang_4_bg,
                R.drawable.lang_5_bg};
        List locales = new ArrayList();
        Context context;

        public LocaleAdapter(Context context, List locales) {
            this.context = context;
            this.locales = locales;
        }

        public static class LocaleViewHolder extends RecyclerView.ViewHolder {
            public TextView title;

            public LocaleViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
            }
        }

        public LocaleViewHolder createLocaleHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(parent.getContext(), R.layout.ui_lang_view, null);
            final LocaleViewHolder holder = new LocaleViewHolder(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the holder is created,
                    // because RecyclerView reuses a holder for different rows.
                    String locale = locales.get(holder.getPosition()).toString();
                    CommonUtil.launchFontMain(context, locale);
                }
            });
            return holder;
        }

        public void bindLocaleHolder(LocaleViewHolder holder, int position) {
            String locale = locales.get(position).toString();
            holder.title.setText(LocaleUtil.getLocaleName(context, locale));
            int length = bgResIds.length;
            // For example, position 7 gives 7 % 5 = 2, which selects lang_3_bg.
            holder.title.setBackgroundResource(bgResIds[position % length]);
        }

        @Override
        public int getItemCount() {
            return locales.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns a LocaleViewHolder.
            bindLocaleHolder((LocaleViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createLocaleHolder(parent, viewType);
        }
    }

}
