/*
 * Shows, for one font passed in the arguments, a list comparing sample text in each of that font's
 * locales. The list is filled once a FontChangeEvent with value 2 for the same font object
 * arrives. The fragment registers for sticky events when its view is created, builds the adapter
 * in onActivityCreated, shows the loading layout and replays any sticky event, and unregisters
 * when the view is destroyed. loadCompareFonts hides the loading layout and hands the adapter one
 * FontCompare per locale that TypefaceLoader can resolve.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.greenrobot.event.EventBus;
import com.lorvatia.ifont.beans.FontCompare;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.event.FontChangeEvent;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.storage.TypefaceLoader;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.List;

public class CompareFragment extends Fragment {

    ListView listView;
    CompareAdapter adapter;

    TypefaceFont typefaceFont;
    FontInfo fontInfo;

    ViewGroup loadingLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a typefaceFont argument the fragment stops here, with no adapter set and
            // nothing loaded.
            if (!bundle.containsKey("typefaceFont")) {
                return;
            }
            typefaceFont = (TypefaceFont) bundle.getParcelable("typefaceFont");
            if (bundle.containsKey("fontInfo")) {
                fontInfo = (FontInfo) bundle.getSerializable("fontInfo");
            }
        }

        // When no FontInfo came in the arguments, it is read from local storage the same way for
        // every font type.
        if (fontInfo == null) {
            if (typefaceFont.getType() == 2) {
                fontInfo = FontInfo.loadFromLocal(typefaceFont);
            } else if (typefaceFont.getType() == 3) {
                fontInfo = FontInfo.loadFromLocal(typefaceFont);
            } else {
                fontInfo = FontInfo.loadFromLocal(typefaceFont);
            }
        }

        adapter = new CompareAdapter(getActivity());
        listView.setAdapter(adapter);

        showLoading();
        // Replaying the sticky event after the adapter exists lets a change posted before this
        // point still fill the list.
        FontChangeEvent event = EventBus.getDefault().getStickyEvent(FontChangeEvent.class);
        if (event != null) {
            onEventMainThread(event);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(FontChangeEvent event) {
        if (event.value == 2) {
            // Compares by reference, so only the same TypefaceFont instance triggers a reload.
            if (event.font == typefaceFont) {
                loadCompareFonts();
            }
        }
    }

    public void loadCompareFonts() {
        // While the display typeface is not yet loaded, the method returns early and the loading
        // layout stays visible until a later event.
        if (TypefaceLoader.getInstance().loadDisplayTypeface(typefaceFont, false) == null) {
            return;
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        if (fontInfo == null) {
            fontInfo = FontSetCache.getInstance().findInfoByName(typefaceFont.getFontPath());
        }

        List<FontCompare> items = new ArrayList<FontCompare>();
        String locale = fontInfo.getLocale();

        // The locale string is split on commas, e.g. "en,ja" gives two lookups; locales without a
        // FontCompare are skipped, and an empty locale leaves the list empty so the empty view
        // shows.
        if (!TextUtils.isEmpty(locale)) {
            String[] fallbacks = locale.split(",");
            for (String fallback : fallbacks) {
                FontCompare fallbackFont = TypefaceLoader.getInstance().getFontCompare(typefaceFont, fallback);
                if (fallbackFont != null) {
                    items.add(fallbackFont);
                }
            }
        }

        if (adapter != null) {
            adapter.setFonts(items);
        }
    }

    private void showLoading() {
        // Posted through runOnUiThread so the visibility change happens on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_compare_font, container, false);

        loadingLayout = (ViewGroup) root.findViewById(R.id.loading_layout);

        listView = (ListView) root.findViewById(android.R.id.list);
        listView.setEmptyView(root.findViewById(android.R.id.empty));
        return root;
    }
}
