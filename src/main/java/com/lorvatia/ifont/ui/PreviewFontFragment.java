/*
 * Previews one font: a list of the font's name at each text size, an optional author header, the
 * font's locale title and file size, and ads when the app allows them. onActivityCreated reads the
 * font from the arguments and wires everything up. A background task computes the file size. The
 * typeface itself is applied once a FontChangeEvent with status 2 for this font arrives. That
 * event comes from the bus, registered sticky while the view exists, and is checked once more as a
 * sticky event after the font is known.
 */
package com.lorvatia.ifont.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.ad.AdProvider;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.cache.TypefaceLoader;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.event.FontChangeEvent;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.RandomUtil;

import java.io.File;

import de.greenrobot.event.EventBus;

public class PreviewFontFragment extends BaseFragment {

    private static final String TAG = "q";

    private ViewGroup loadingLayout;
    private ListView listView;
    private ViewGroup nativeAdContainer;

    private TextView localeView;
    private TextView sizeView;

    private FontSizeAdapter adapter;
    private LocaleHelper localeHelper;

    private TypefaceFont typefaceFont;

    private FontInfo fontInfo;
    private boolean fromSource;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // Without a typefaceFont argument, setup stops here and the list gets no adapter.
            if (!args.containsKey("typefaceFont")) {
                return;
            }
            typefaceFont = args.getParcelable("typefaceFont");

            if (args.containsKey("fontInfo")) {
                fontInfo = (FontInfo) args.getSerializable("fontInfo");
            }

            if (args.containsKey("from"))
                fromSource = args.getBoolean("from");
        }

        localeHelper = LocaleHelper.getInstance(App.getInstance());

        // The locale title can only be shown when a fontInfo argument came along.
        if (fontInfo != null)
            localeView.setText(localeHelper.getLocaleTitle(fontInfo.getLocale()));

        // The header is added before setAdapter, because ListView on older Android versions
        // rejects headers added after an adapter is set.
        addAuthorHeader();
        new FontSizeTask().execute();
        adapter = new FontSizeAdapter(getActivity(), typefaceFont);
        listView.setAdapter(adapter);

        // The loading indicator stays visible until refreshTypeface finds a loaded typeface and
        // hides it.
        showContent();

        if (CommonUtil.isShowAdBanner(getActivity())) {
            // When the screen was opened from the source, an interstitial appears only if a random
            // boolean comes up true. The native ad shows whenever banners are allowed.
            if (fromSource)
                if (RandomUtil.randomBoolean()) {
                    showInterstitial(true);
                }
            // 原生广告
            showNative(AdProvider.AdPosition.viewFont, nativeAdContainer, null);
        }

        // registerSticky runs in onViewCreated, before typefaceFont is set, so a sticky event
        // delivered then cannot match. Re-checking it here applies a typeface that finished
        // loading earlier.
        FontChangeEvent event = EventBus.getDefault().getStickyEvent(FontChangeEvent.class);
        if (event != null)
            onEventMainThread(event);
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
        // Only status 2 for this very TypefaceFont object, compared by reference, refreshes the
        // typeface.
        if (event.status == 2 && event.typefaceFont == typefaceFont) {
            refreshTypeface();
        }
    }

    /**
     * No header is added without fontInfo, or when the author is empty or is the admin account.
     */
    private void addAuthorHeader() {
        if (fontInfo == null) {
            return;
        }

        View header = getActivity().getLayoutInflater().inflate(R.layout.author_desc, null);
        if (TextUtils.isEmpty(fontInfo.getUser()) || fontInfo.getUser().equals("admin")) {
            return;
        }
        TextView title = (TextView) header.findViewById(R.id.author_title);
        TextView summary = (TextView) header.findViewById(R.id.author_summary);
        title.setText("By:" + fontInfo.getUser());

        if (!TextUtils.isEmpty(fontInfo.getUserDesc())) {
            // The author description is parsed as HTML, and LinkMovementMethod makes its links
            // tappable.
            Spanned descHtml = Html.fromHtml(fontInfo.getUserDesc());
            summary.setText(descHtml);
        }

        summary.setMovementMethod(LinkMovementMethod.getInstance());

        listView.addHeaderView(header);
    }

    public void refreshTypeface() {
        // A null typeface returns at once, leaving the loading indicator visible and the rows in
        // the default typeface.
        Typeface typeface = TypefaceLoader.getInstance().getDisplayTypeface(typefaceFont, false);
        if (typeface == null) {
            return;
        }

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.setTypeface(typeface);
        }
    }

    private void showContent() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.layout_prev_font, container, false);
        loadingLayout = (ViewGroup) view.findViewById(R.id.loading_layout);
        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        nativeAdContainer = (ViewGroup) view.findViewById(R.id.native_ad);

        localeView = (TextView) view.findViewById(R.id.locale);
        sizeView = (TextView) view.findViewById(R.id.size);

        return view;
    }

    /**
     * Reads the font file's byte size off the UI thread, then shows it in sizeView next to
     * FontUtils' size text for the font path.
     */
    private class FontSizeTask extends AsyncTask<Void, Long, Long> {

        @Override
        protected Long doInBackground(Void... params) {
            return loadFontSize(params);
        }

        @Override
        protected void onPostExecute(Long size) {
            showFontSize(size);
        }

        protected Long loadFontSize(Void... params) {
            Activity activity = getActivity();
            // A detached fragment yields null, which showFontSize ignores.
            if (activity == null) {
                return null;
            }
            return FontUtils.getFontSize(activity, typefaceFont);
        }

        protected void showFontSize(Long size) {
            super.onPostExecute(size);

            Activity activity = getActivity();
            // Nothing is shown for an unknown or zero size, or when the fragment is detached.
            if (size == null || size == 0 || activity == null) {
                return;
            }

            String path = typefaceFont.getFontPath();

            // 类型 2 时字体文件位于目录内
            if (typefaceFont.getType() == 2) {
                // For this type, fontPath names the folder, so the path passed to getFontSizeText
                // points at the display typeface's own file.
                path = typefaceFont.getFontPath() + File.separator + typefaceFont.getDisPlayTypeface().getFileName();
            }

            String fontSizeText = FontUtils.getFontSizeText(activity, path);
            // The label is the size text and the byte count formatted by DownloadFiles, joined
            // with " / ".
            String locationInfo = fontSizeText + " / " + DownloadFiles.formatSize(activity, size);

            sizeView.setText(locationInfo);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

}
