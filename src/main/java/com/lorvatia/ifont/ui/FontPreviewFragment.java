/*
 * Shows the preview of one FontInfo passed in the arguments: locale and size text, an optional
 * author header, and a list of size samples from FontPreviewAdapter. When the preview typeface
 * cannot be loaded, loadPreview starts a download of the preview file and shows the loading
 * layout. A ThumbStateEvent with state 2 for the font's preview or thumbnail URL reloads the
 * preview. Downloads per fragment are capped by retryCount and maxRetries, and the root image
 * opens either root help or the root screen.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.ad.AdProvider;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.analytics.AnalyticsManager;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.event.PreviewChangedEvent;
import com.lorvatia.ifont.event.ThumbStateEvent;
import com.lorvatia.ifont.fetch.FontDownloadJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;

import java.io.File;

public class FontPreviewFragment extends BaseFragment implements
         View.OnClickListener, Refreshable {

    private FontInfo font;
    private ImageView rootView;
    private ListView listView;
    private FontPreviewAdapter adapter;
    private LocaleHelper localeNames;
    private TextView localeView;
    private TextView sizeView;
    private ViewGroup previewList;
    private ViewGroup loadingLayout;
    /**
     * Static, so one cap is shared by all instances, while retryCount counts per fragment.
     */
    private static int maxRetries = 10;
    private int retryCount = 0;
    private ViewGroup adContainer;
    
    /**
     * The header is added before setAdapter, which older ListView versions require, and
     * refreshPreview needs the adapter, so the order of the steps below matters.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("fontInfo")) {

                font = (FontInfo) b.getParcelable("fontInfo");

            }
        }
        if (font == null) {
            getActivity().finish();
            return;
        }
        
        AnalyticsManager.getInstance().onEventWithValue(getActivity(), "viewFontPrev",  font.getName());
        localeNames = LocaleHelper.getInstance(IFontApplication.getInstance());

        bindInfo();
        addAuthorHeader();
        adapter = new FontPreviewAdapter(getActivity(), font);

        listView.setAdapter(adapter);
        refreshPreview();
        if (CommonUtil.isShowAdBanner(getActivity())) {
            showAd(AdProvider.AdPosition.prevFont, adContainer, null);
        }
    }
    
    /**
     * Skipped for fonts with no user or with the user "admin".
     */
    private void addAuthorHeader() {
        if (TextUtils.isEmpty(font.getUser()) || font.getUser().equals("admin")) {
            return;
        }
        View v = getActivity().getLayoutInflater().inflate(R.layout.author_desc, null);
        bindAuthor(v);
        listView.addHeaderView(v);
    }
    
    /**
     * LinkMovementMethod makes links in the HTML description tappable.
     */
    private void bindAuthor(View v) {
        if (TextUtils.isEmpty(font.getUser()) || font.getUser().equals("admin")) {
            return;
        }
        TextView title = (TextView) v.findViewById(R.id.author_title);
        TextView summary = (TextView) v.findViewById(R.id.author_summary);
        
        title.setText("By:" + font.getUser());
        if (!TextUtils.isEmpty(font.getUserDesc())) {
            
            summary.setText(Html.fromHtml(font.getUserDesc()));
        }
        summary.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void refreshPreview() {
        loadPreview();
    }

    private void bindInfo() {

        localeView.setText(localeNames.formatLocaleList(font.getLocale()));
        sizeView.setText(DownloadUtils.formatFileSize(getActivity(),
                font.getSize()));

    }


    /**
     * Returns early until the adapter exists. Each call made while no typeface is loaded and a
     * preview URL is set starts a download and counts it. After ten such calls retryCount is 10,
     * later calls no longer download, and the loading layout stays hidden.
     */
    private void loadPreview() {
        if (font == null) {
            return;
        }

        String url = font.getPurl();
        previewList.setVisibility(View.VISIBLE);
        if (adapter == null) {
            return;
        }
        adapter.refresh();
        Typeface typeface = adapter.getTypeface();
        boolean downloading = false;
        // download the preview file a limited number of times when it is missing
        if (typeface == null && !TextUtils.isEmpty(url)) {

            String path = FontPaths.PREVIEW_DIR + File.separator + ThemeUtils.getFileNameFromUrl(url, true);
            if (retryCount < maxRetries) {
                downloading = downloadFont(url, path, false);
                retryCount++;
            }
        } 
        // downloadFont always returns true, so the loading layout shows exactly when this call
        // started a download.
        loadingLayout.setVisibility(downloading ? View.VISIBLE : View.GONE);
    }


    
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);

    }
    
    public void onCreate(Bundle savedInstanceState) {
  
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
        
    }
    
    /**
     * Reacts only when this font's preview or thumbnail URL reaches state 2.
     */
    public void onEventMainThread(ThumbStateEvent e) {
        
        
        if ((e.url.equals(font.getPurl()) || e.url.equals(font.getThumburl())) && e.state == 2) {
            refreshPreview();
        }
    }
    
    public void onEventMainThread(PreviewChangedEvent e) {
        
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_prev_font, container, false);
        loadingLayout = (ViewGroup) v.findViewById(R.id.loading_layout);
        listView = (ListView) v.findViewById(android.R.id.list);

        listView.setEmptyView(v.findViewById(android.R.id.empty));
        previewList = (ViewGroup) v.findViewById(R.id.preview_list);

        localeView = (TextView) v.findViewById(R.id.locale);
        sizeView = (TextView) v.findViewById(R.id.size);
        

        MarketLauncher.isAmazonChannel(getActivity());
        this.adContainer = (ViewGroup) v.findViewById(R.id.native_ad);
        rootView = (ImageView) v.findViewById(R.id.root);
        rootView.setOnClickListener(this);
        return v;

    }
    
    /**
     * Assumes the host activity is a FontPViewTabActivity, and the cast fails otherwise. Tabs
     * refresh only when this fragment's font is the current one.
     */
    @Override
    public void onShow() {
        super.onShow();
        FontPViewTabActivity p = (FontPViewTabActivity) getActivity();
        if (p != null) {
            
            if (p.isCurrentFont(font)) {
                p.refreshFragments();
            }
        }
    }
    
    @Override
    public void refresh() {
        
        refreshPreview();
    }
    
    /**
     * An empty URL starts nothing but still returns true.
     */
    public boolean downloadFont(String url, String savePath, boolean append) {
        if (!TextUtils.isEmpty(url)) {

            FontDownloadJob.startDownload(getActivity(), url, savePath);
        }
        return true;

    }

    /**
     * isShowRootTab decides between the root help dialog and launching the root screen.
     */
    @Override
    public void onClick(View v) {
        if (v == rootView) {
            if (CommonUtil.isShowRootTab(getActivity())) {
                DialogBuilder.showRootDialog(getActivity());
            } else {
                CommonUtil.launchRootMain(getActivity());
            }
        } 

    }

}
