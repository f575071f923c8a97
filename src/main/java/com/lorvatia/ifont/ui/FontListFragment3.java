/*
 * Shows the font list for one locale key, or several joined by ';', in a swipe-to-refresh
 * RecyclerView through FontListAdapter2. Fragment arguments set locale, limit, label, filter and
 * sort before the adapter is built in onActivityCreated, and that step needs the RecyclerView
 * created in onCreateView. Network refreshes go through FetchOnlineFontJob, and results come back
 * as events and broadcasts. LanguageChangeEvent drives the loading text and spinner and reloads
 * the list from FontSetCache; download-finished broadcasts reload it; ThumbStateEvent schedules a
 * debounced repaint. A Handler runs delayed UI work such as showing or hiding the refresh spinner.
 */
package com.lorvatia.ifont.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontTypefaceCache;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.event.LanguageChangeEvent;
import com.lorvatia.ifont.event.SettingChangedEvent;
import com.lorvatia.ifont.event.ThumbStateEvent;
import com.lorvatia.ifont.fetch.FetchOnlineFontJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FontListFragment3 extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {

    private FontListAdapter2 adapter;
    private LocaleHelper localeNames;
    private LinearLayoutManager layoutManager;

    private SwipeRefreshLayout swipeRefresh;
    private MyRecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Passed to the adapter as the sort mode unless a SortType argument replaces it.
     */
    private int sortType = 1;
    private int filterType = 0;
    /**
     * A non-empty label switches the adapter to filter mode 2 and uses the label as the query.
     */
    private String label = "";
    /**
     * Only values above zero are passed to the adapter as a limit.
     */
    private int limit = 0;
    private ViewGroup loadingLayout;

    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private boolean loaded = true;

    private static final int MSG_SHOW_DIALOG = 0;
    private static final int MSG_REFRESH_FONT = 1;
    private static final int MSG_REFRESH_ADAPTER = 2;
    private static final int MSG_SHOW_REFRESH = 3;
    private static final int MSG_HIDE_REFRESH = 4;
    /**
     * Key for FontSetCache lookups and the locale sent with refresh requests; several keys may be
     * joined with ';'.
     */
    private String locale = "en";

    /**
     * Debounces repaints: each call drops the pending message and posts a new one a second later,
     * so a burst of thumbnail events yields a single notifyDataSetChanged.
     */
    private void scheduleAdapterRefresh() {

        handler.removeMessages(MSG_REFRESH_ADAPTER);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_ADAPTER, 1000);
    }

    /**
     * Delays the spinner by 200 ms and replaces any show that is already pending.
     */
    private void scheduleShowRefresh() {
        handler.removeMessages(MSG_SHOW_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_SHOW_REFRESH, 200);
    }

    /**
     * Removing the pending show first stops a show queued before this call from turning the
     * spinner back on after the hide.
     */
    private void scheduleHideRefresh() {
        handler.removeMessages(MSG_SHOW_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_HIDE_REFRESH, 0);
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the cases below touch views,
     * so that has to be the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_SHOW_DIALOG:
                String message = (String) msg.obj;
                DialogBuilder.showNewFontDialog(getActivity(), message);
                break;
            case MSG_REFRESH_FONT:
                requestFonts(true);
                break;
            case MSG_REFRESH_ADAPTER:
                if (adapter != null) {
                    FontTypefaceCache loader  = adapter.getLoader();
                    // Skips the repaint while the loader is paused for a fling; the next thumbnail
                    // event schedules it again.
                    if (loader != null && !loader.isPaused()) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case MSG_SHOW_REFRESH:
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
                break;
            case MSG_HIDE_REFRESH:
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                break;
            default:
                break;
            }
        }
    };

    public void onPause() {
        super.onPause();
        unregisterReceiver3();
    }

    /**
     * The receiver is registered only while the fragment is resumed. Each resume asks for fonts
     * with checking false, while user and setting triggers pass true.
     */
    public void onResume() {
        super.onResume();
        registerReceiver3();
        requestFonts(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            de.greenrobot.event.EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

    }

    /**
     * Reads the arguments before building the adapter, so the adapter starts with the final
     * filter, sort, limit and query. recyclerView must already be set by onCreateView, because the
     * adapter installs its scroll listener on it.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            if(b.containsKey("locale")) {
                locale = b.getString("locale");
            }
            if (b.containsKey("limited")) {
                int l = b.getInt("limited");
                this.limit = l;
            }
            if (b.containsKey("label")) {
                String l = b.getString("label");
                this.label = l;
            }
            if (b.containsKey("FilterType")) {
                int t = b.getInt("FilterType");
                this.filterType = t;
            }
            if (b.containsKey("SortType")) {
                int t = b.getInt("SortType");
                this.sortType = t;
            }
            if (b.containsKey("title")) {
                String title = b.getString("title");
                this.getActivity().setTitle(title);
            }
        }
        localeNames = LocaleHelper.getInstance(IFontApplication.getInstance());
        adapter = new FontListAdapter2(getActivity(), recyclerView);
        adapter.setFilterType(filterType);
        adapter.setSortType(sortType);
        if (limit > 0) {
            adapter.setLimit(limit);
        }
        // The label overrides whatever FilterType argument was given.
        if (label != null && !label.equals("")) {
            adapter.setFilterType(2);
            adapter.setQuery(label);
        }

        setupAdapter();

    }
    
    /**
     * Only a thumbnail event with state 2 triggers the delayed repaint.
     */
    public void onEventMainThread(ThumbStateEvent e) {
        
        if (e.state == 2) {
            scheduleAdapterRefresh();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        try {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Only changes to the server or online-font preferences trigger a refetch; other keys are
     * ignored.
     */
    public void onEventMainThread(SettingChangedEvent e) {
        String key = e.key;
        if (key.equals(getString(R.string.pref_server))
                || key.equals(getString(R.string.pref_online_font))) {

            requestFonts(true);
        }
    }

    /**
     * Handles events for this fragment's locale, and for "zh" when the locale is "cn" or "tw". For
     * example, locale "tw" with language "zh" is handled, but locale "en" with "zh" is not. State
     * 0 shows the loading text and a delayed spinner. States 2 and 3 show the empty text, reload
     * from the cache and hide the spinner. State 1 only reloads.
     */
    public void onEventMainThread(LanguageChangeEvent e) {
        // Chinese locales also react to the generic "zh" language
        boolean cn = locale.equals("cn") || locale.equals("tw");
        if (e.language.equals("zh") && cn) {
            cn = true;
        } else {
            cn = false;
        }
        if (e.language.equals(locale) || cn) {

            if (e.state == 0) {
                scheduleShowRefresh();
                emptyView.setText(R.string.loading_font);
                loadingLayout.setVisibility(View.GONE);
            } else if (e.state == 2) {
                emptyView.setText(R.string.font_empty);
                loadingLayout.setVisibility(View.GONE);

                reloadFonts();
                scheduleHideRefresh();
            } else if (e.state == 3) {
                emptyView.setText(R.string.font_empty);
                loadingLayout.setVisibility(View.GONE);
                reloadFonts();
                scheduleHideRefresh();
            } else if (e.state == 1) {
                reloadFonts();
            }

        }
    }

    /**
     * Errors from registering are swallowed; the paired unregister likewise swallows the exception
     * thrown when the receiver is not registered.
     */
    private void registerReceiver3() {
        IntentFilter f = new IntentFilter();
        f.addAction("com.lorvatia.download.DOWNLOAD_FINISHED");
        f.addAction("com.lorvatia.ifont.UPDATE_SETTING");
        f.addAction("com.lorvatia.ifont.DELETE_FONT");
        f.addAction("com.lorvatia.ifont.REFRESH_DATA");
        try {
            getActivity().registerReceiver(receiver, f);
        } catch (Exception e) {

        }

    }

    private void unregisterReceiver3() {
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    /**
     * Positions below the item count open that font's details; any other position opens the market
     * page with "diyun" instead.
     */
    private void setupAdapter() {
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(){

            @Override
            public void onItemClick(View v, int position) {
                if (position < adapter.getItemCount()) {
                    FontInfo f = adapter.getFont(position);
                    CommonUtil.launchFontInfo(getActivity(), f);
                } else {
                    MarketLauncher.openMarket(getActivity(), "diyun");
                }
            }
        });
    }

    /**
     * Builds the views only; the adapter is attached later in onActivityCreated. The empty view
     * starts with the loading text until a LanguageChangeEvent replaces it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        loadingLayout = (ViewGroup) v.findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.GONE);
        recyclerView = (MyRecyclerView) v.findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);
        
        recyclerView.setEmptyView(v.findViewById(android.R.id.empty));
        layoutManager = new FixLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        emptyView = (TextView) v.findViewById(android.R.id.empty);
        emptyView.setText(R.string.loading_font);
        recyclerView.setEmptyView(emptyView);
        swipeRefresh = (SwipeRefreshLayout) v
                .findViewById(R.id.swipe_refresh_widget);
        swipeRefresh.setColorSchemeResources(R.color.color1, R.color.color2,
                R.color.color3, R.color.color4);
        swipeRefresh.setOnRefreshListener(this);
        return v;

    }

    public int getLayoutId() {
        return R.layout.layout_font;
    }

    /**
     * setFonts calls notifyDataSetChanged, so the cache read and rebind are posted to the UI
     * thread whatever thread calls this.
     */
    private void reloadFonts() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<FontInfo> fontList = loadFontList();
                adapter.setFonts(fontList);
            }
        });

    }

    /**
     * Concatenates the cached sets for each ';'-separated key in order, e.g. "cn;tw" gives the cn
     * fonts followed by the tw fonts. Keys with no set or no infos add nothing, and duplicates are
     * kept.
     */
    private List<FontInfo> loadFontList() {
        
        List<FontInfo> list = new ArrayList<FontInfo>();
        String[] args = locale.split(";");
        for (String str : args) {
            FontInfoSet set = FontSetCache.getInstance().getInfoSet(str);
            if (set != null && set.getInfos() != null) {
                list.addAll(set.getInfos());
            }
        }
        return list;
    }
    
    /**
     * Setting changes trigger a refetch only for the server and online-font keys, refresh requests
     * always refetch, and finished downloads just reload the cached list without a network
     * request.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("com.lorvatia.ifont.UPDATE_SETTING")) {
                    String key = intent.getStringExtra("key");
                    if (key.equals(getString(R.string.pref_server))
                            || key.equals(getString(R.string.pref_online_font))) {

                        requestFonts(true);
                    }

                } else if (action.equals("com.lorvatia.ifont.REFRESH_DATA")) {
                    requestFonts(true);
                } else if (action.equals("com.lorvatia.download.DOWNLOAD_FINISHED")) {
                    reloadFonts();
                }
            }
        }
    };

    @Override
    public void onRefresh() {
        requestFonts(true);

    }

    /**
     * Every refetch sends this fragment's locale key.
     */
    private void requestFonts(boolean checking) {
        FetchOnlineFontJob.refreshOnlineFonts(getActivity(), locale, checking);
    }

}
