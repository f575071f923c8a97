/*
 * Shows the cached font catalogue in a recycler list, filtered either by the current locale or by
 * a search query passed in the arguments. onCreateView builds the views. onActivityCreated then
 * creates the adapter around the list, picks the mode and loads fonts. loadFonts gathers every
 * supported locale's cached set and hands over to applyMode, which runs the matching filter. A
 * broadcast receiver, live between onResume and onPause, reloads the list when certain settings
 * change or a refresh is requested. Tapping a row opens that font's detail screen.
 */
package com.lorvatia.ifont.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.event.ThumbStateEvent;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class FontListFragment2 extends Fragment {

    private FontListAdapter2 fontAdapter;
    private MyRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LocaleHelper localeHelper;
    private TextView titleView;
    private ViewGroup loadingLayout;

    /**
     * 0 shows all fonts for the current locale and 1 shows search results for query; it becomes 1
     * only when the arguments carry a query.
     */
    private int mode = 0;
    /**
     * Kept on the fragment so that every reload reapplies the same search.
     */
    private String query = "";


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver exists only while the fragment is resumed, so broadcasts sent while it is
        // paused cause no reload.
        registerReceiver2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // A query argument switches the fragment into search mode; without one, the default mode 0
        // stays.
        if (args != null && args.containsKey("query")) {
            query = args.getString("query");
            mode = 1;
        }

        localeHelper = LocaleHelper.getInstance(IFontApplication.getInstance());

        // recyclerView was assigned in onCreateView, which runs before this callback, so the
        // adapter is built around the live list.
        fontAdapter = new FontListAdapter2(getActivity(), recyclerView);
        fontAdapter.setFilterType(mode);
        setupAdapter();

        loadFonts();
    }

    public void onEventMainThread(ThumbStateEvent event) {
        int status = event.state;
    }


    private void registerReceiver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorvatia.download.DOWNLOAD_FINISHED");
        filter.addAction("com.lorvatia.ifont.UPDATE_SETTING");
        filter.addAction("com.lorvatia.ifont.DELETE_FONT");
        filter.addAction("com.lorvatia.ifont.REFRESH_DATA");

        getActivity().registerReceiver(updateReceiver, filter);
    }

    private void unregisterReceiver2() {
        // Exceptions from unregistering, for example when the receiver is not registered with this
        // activity, are swallowed so that pausing never fails.
        try {
            getActivity().unregisterReceiver(updateReceiver);
        } catch (Exception e) {
        }
    }

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only two broadcasts reload the list: a settings change to the server or online-font
            // preference, and an explicit refresh request. Any other registered action falls
            // through without work.
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("com.lorvatia.ifont.UPDATE_SETTING")) {
                    String key = intent.getStringExtra("key");
                    if (key.equals(getString(R.string.pref_server)) ||
                            key.equals(getString(R.string.pref_online_font))) {
                        loadFonts();
                    }
                } else if (action.equals("com.lorvatia.ifont.REFRESH_DATA")) {
                    loadFonts();
                }
            }
        }
    };


    private void setupAdapter() {
        recyclerView.setAdapter(fontAdapter);
        // A click resolves the font at the adapter position and opens its info screen.
        fontAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FontInfo fontInfo = fontAdapter.getFont(position);
                CommonUtil.launchFontInfo(getActivity(), fontInfo);
            }
        });
    }

    public void updateTitle() {
        CharSequence locale = localeHelper.currentLocale();
        // An empty current locale means no locale filter, so the title shows the localized "all"
        // label; otherwise it shows the locale's display name.
        if (TextUtils.isEmpty(locale)) {
            titleView.setText(localeHelper.buildSpannable("locale_all", getString(R.string.locale_all)));
        } else {
            titleView.setText(localeHelper.displayName(locale.toString()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.layout_font, container, false);

        loadingLayout = (ViewGroup) view.findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.GONE);

        recyclerView = (MyRecyclerView) view.findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setEmptyView(view.findViewById(android.R.id.empty));
        layoutManager = new FixLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        titleView = (TextView) view.findViewById(R.id.custom_title);
        titleView.setVisibility(View.GONE);

        return view;
    }

    private void loadFonts() {
        // Runs as a UI-thread runnable because it replaces the adapter's data.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<FontInfo> fontInfos = new ArrayList<>();
                // Concatenates the cached font sets of all supported locales in their listed
                // order; a locale with no cached set, or a set without entries, adds nothing.
                for (String locale : LocaleUtil.getSupportedLocales()) {
                    FontInfoSet infoSet = FontSetCache.getInstance().getInfoSet(locale);
                    if (infoSet != null && infoSet.getInfos() != null) {
                        fontInfos.addAll(infoSet.getInfos());
                    }
                }

                fontAdapter.setFonts(fontInfos);

                // applyMode posts its own runnable, so filtering runs only after setFonts has
                // replaced the data.
                applyMode();
            }
        });
    }


    private void applyMode() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mode == 0) {
                    showAllFonts();
                } else if (mode == 1) {
                    showSearchResults(query);
                }
            }
        });
    }

    public void showAllFonts() {
        titleView.setVisibility(View.VISIBLE);
        updateTitle();

        // Sets filter type 0 without touching mode. The filter receives the current locale, which
        // may be empty.
        fontAdapter.setFilterType(0);
        fontAdapter.getFilter().filter(localeHelper.currentLocale());
    }

    public void showSearchResults(String query) {
        titleView.setVisibility(View.GONE);
        // Stored on the fragment so that a later loadFonts reapplies this search.
        FontListFragment2.this.query = query;

        fontAdapter.setFilterType(1);
        fontAdapter.getFilter().filter(FontListFragment2.this.query);
    }

}
