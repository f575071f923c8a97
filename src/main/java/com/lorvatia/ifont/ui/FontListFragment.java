/*
 * Lists the fonts of one tag (download, install, custom or another tag from the arguments) and
 * lets the user open or apply them. Loading runs through FetchLocalFontJob, which answers with
 * FontListEvent messages on the EventBus; the fragment filters them by its tag and pushes the
 * fonts into FontListAdapter. Fonts reload on resume, on pull to refresh and on media, package,
 * download and setting broadcasts. The bus subscription lasts from onCreate to onDestroy and the
 * broadcast receiver from onResume to onPause.
 */
package com.lorvatia.ifont.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.ipaulpro.afilechooser.FileChooserActivity;
import com.lorvatia.ifont.ad.AdProvider;
import com.lorvatia.ifont.event.FontListEvent;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.apply.FontApplyController;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.fetch.FetchLocalFontJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.view.MyRecyclerView;

import java.util.List;

public class FontListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "i";

    /**
     * Chooses which fonts FetchLocalFontJob loads and which FontListEvents are handled; stays
     * "download" unless the arguments give another tag.
     */
    private String tag = "download";

    private SwipeRefreshLayout refreshLayout;
    private MyRecyclerView recyclerView;
    private TextView emptyView;
    private FontListAdapter adapter;

    private ViewGroup loadingLayout;

    private TextView customTitle;
    private LinearLayoutManager layoutManager;

    private ViewGroup adLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_font, container, false);

        loadingLayout = (ViewGroup) root.findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.GONE);

        customTitle = (TextView) root.findViewById(R.id.custom_title);

        recyclerView = (MyRecyclerView) root.findViewById(android.R.id.list);
        recyclerView.setHasFixedSize(true);

        recyclerView.setEmptyView(root.findViewById(android.R.id.empty));
        layoutManager = new FixLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        emptyView = (TextView) root.findViewById(android.R.id.empty);
        // Until a result arrives the empty view shows the loading text; onEventMainThread later
        // switches it to the empty text.
        emptyView.setText(R.string.loading_font);
        recyclerView.setEmptyView(emptyView);

        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        refreshLayout.setOnRefreshListener(this);

        adLayout = (ViewGroup) root.findViewById(R.id.native_ad);

        return root;
    }

    /**
     * Message 1 turns the swipe-refresh spinner on and message 2 turns it off; both are posted
     * with a 200 ms delay and handled on the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    refreshLayout.setRefreshing(true);
                    break;
                case 2:
                    refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void showLoadingDelayed() {
        // Dropping a pending show first keeps repeated start events from queueing several;
        // hideLoadingDelayed does not remove a pending show, so a show sent before a hide still
        // fires first and the hide then turns the spinner off.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 200);
    }

    private void hideLoadingDelayed() {
        handler.sendEmptyMessageDelayed(2, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events keep arriving while the fragment is
        // paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on resume and forcing a reload means broadcasts missed while paused are
        // covered by a fresh load.
        registerReceivers();
        loadFonts(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter needs the recycler view created in onCreateView, so it is built here after
        // the view exists.
        adapter = new FontListAdapter(getActivity(), recyclerView);
        setupAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("tag")) {
                tag = bundle.getString("tag", "download");
            }
            if (bundle.containsKey("title")) {
                String title = bundle.getString("title");
                getActivity().setTitle(title);
            }
        }

        // The tag decides the title and the look of the tip row; for "custom" the tip shows HTML
        // text and opens the file chooser on tap, and for the three known tags a title from the
        // arguments is overwritten.
        if (tag.equals("custom")) {
            String tipText = getString(R.string.text_custom_tip);
            customTitle.setText(Html.fromHtml(tipText));
            customTitle.setBackgroundResource(R.drawable.tip);
            customTitle.setVisibility(View.VISIBLE);
            customTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFileChooser();
                }
            });
            getActivity().setTitle(getString(R.string.tag_my_font));
        } else if (tag.equals("download")) {
            customTitle.setBackgroundResource(R.drawable.btn_dropdown);
            getActivity().setTitle(getString(R.string.tag_my_download));
        } else if (tag.equals("install")) {
            customTitle.setBackgroundResource(R.drawable.btn_dropdown);
            getActivity().setTitle(getString(R.string.tag_my_install));
        } else {
            customTitle.setBackgroundResource(R.drawable.btn_dropdown);
        }
        // The native ad is shown only when banners are enabled and the build is the full Google
        // one.
        if (CommonUtil.isShowAdBanner(getActivity()) && MarketLauncher.isFullGoogleBuild(getActivity())) {
            showNative(AdProvider.AdPosition.localFont, adLayout);
        }
    }

    /**
     * True until the first event with value 2; while it is true, events with value 1 also show
     * their fonts.
     */
    private boolean firstLoad = true;

    /**
     * Only events for this tag are handled: value 0 starts the delayed spinner and sets the
     * loading text; value 1 shows its fonts only while firstLoad is true; values 2 and 3 set the
     * empty text, show the fonts and schedule the spinner off, and 2 also clears firstLoad.
     */
    public void onEventMainThread(FontListEvent event) {
        if (event.name.equals(tag)) {
            if (event.value == 0) {
                showLoadingDelayed();
                emptyView.setText(R.string.loading_font);
                loadingLayout.setVisibility(View.GONE);
            } else if (event.value == 1) {
                if (firstLoad) {
                    emptyView.setText(R.string.font_empty);
                    showFonts(event.fonts);
                }
            } else if (event.value == 2) {
                if (firstLoad) {
                    firstLoad = false;
                }
                emptyView.setText(R.string.font_empty);
                loadingLayout.setVisibility(View.GONE);
                showFonts(event.fonts);
                hideLoadingDelayed();
            } else if (event.value == 3) {
                emptyView.setText(R.string.font_empty);
                loadingLayout.setVisibility(View.GONE);
                showFonts(event.fonts);
                hideLoadingDelayed();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one openFileChooser uses; the picked file's Uri is forwarded to
        // FontViewTabActivity as an ACTION_PICK intent, and a failure to start it is only logged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final Uri uri = data.getData();
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_PICK);
                    viewIntent.setClass(getActivity(), FontViewTabActivity.class);
                    viewIntent.setData(uri);
                    startActivity(viewIntent);
                } catch (Exception e) {
                    Log.e(TAG, "File select error", e);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openFileChooser() {
        Intent intent = new Intent(getActivity(), FileChooserActivity.class);
        intent.setType("application/x-font");
        startActivityForResult(intent, 1);
    }

    /**
     * One receiver is registered under three filters because media events need the file scheme and
     * package events the package scheme, while the app's own actions carry no data and would not
     * match a filter that requires a scheme.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_SHARED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addDataScheme("file");
        getActivity().registerReceiver(receiver, filter);

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        getActivity().registerReceiver(receiver, packageFilter);

        filter = new IntentFilter();
        filter.addAction("com.lorvatia.download.DOWNLOAD_FINISHED");
        filter.addAction("com.lorvatia.ifont.REFRESH_DATA");
        filter.addAction("com.lorvatia.ifont.UPDATE_SETTING");
        getActivity().registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        try {
            // A single unregisterReceiver call removes the receiver under all three filters; any
            // error, such as when it was never registered, is ignored.
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e1) {
            //ignore
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Package changes matter only for the install tag, and only for packages whose name
            // starts with the font prefix checked below.
            if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                if (!tag.equals("install")) {
                    return;
                }
                Uri uri = intent.getData();
                if (uri != null) {
                    String packageName = uri.getSchemeSpecificPart();
                    if (!TextUtils.isEmpty(packageName)) {
                        if (packageName.startsWith("com.monotype.android.font.")) {
                            loadFonts(true);
                        }
                    }
                }
            } else if (action.equals("com.lorvatia.ifont.UPDATE_SETTING")) {
                // Only the force-system-font and change-mode preferences trigger a reload; other
                // setting keys are ignored.
                String key = intent.getStringExtra("key");
                if (key.equals(getString(R.string.pref_force_system_font))
                        || key.equals(getString(R.string.pref_font_change_mode))) {
                    loadFonts(true);
                }
            } else if (action.equals("com.lorvatia.ifont.REFRESH_DATA")) {
                loadFonts(true);
            } else if (action.equals("com.lorvatia.download.DOWNLOAD_FINISHED")) {
                // The finished download's URL is passed to FontSetCache.cancelDownload before the
                // list reloads.
                String downloadUrl = intent.getStringExtra("url");
                FontSetCache.getInstance().cancelDownload(downloadUrl);
                loadFonts(true);
            }
        }
    };

    private void setupAdapter() {
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                TypefaceFont typefaceFont = adapter.getFont(position);
                // Type 0 applies the default font directly through FontApplyController; types 1 to
                // 3 are handed to CommonUtil.launchTypefaceFont, and any other type does nothing.
                if (typefaceFont.getType() == 0) {
                    FontApplyController controller = new FontApplyController(getActivity(), getFragmentManager(), null);
                    controller.applyFontAsDefault();
                } else if (typefaceFont.getType() == 1
                        || typefaceFont.getType() == 2
                        || typefaceFont.getType() == 3) {
                    CommonUtil.launchTypefaceFont(getActivity(), typefaceFont);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        loadFonts(true);
    }

    private void showFonts(final List<TypefaceFont> fonts) {
        // Posted to the UI thread because the adapter's list and its notify call must run there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setFonts(fonts);
            }
        });
    }

    private void loadFonts(boolean forceReload) {
        // Every caller forces a reload; the result comes back asynchronously as FontListEvents
        // carrying this tag.
        FetchLocalFontJob.loadAsync(getActivity(), tag, forceReload);
    }

}
