/*
 * Shows a font's preview image from its local thumbnail file. When the file is missing it starts a
 * download, and it reloads once a matching ThumbStateEvent reports status 2. updateThumb either
 * loads the file with Glide or asks FontDownloadJob for it, counting attempts against maxRetries,
 * and sets the loading indicators to match. A missing fontInfo argument closes the host activity.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.analytics.AnalyticsManager;
import com.lorvatia.ifont.event.ThumbStateEvent;
import com.lorvatia.ifont.fetch.FontDownloadJob;
import com.lorvatia.ifont.lib.R;

import java.io.File;

import de.greenrobot.event.EventBus;

public class PreviewThumbFragment extends Fragment implements Refreshable {

    private ViewGroup loadingLayout;
    private ViewGroup loadingThumbLayout;
    private ImageView previewImage;
    private ViewGroup previewContainer;
    private FontInfo fontInfo;
    /**
     * Download attempts made by this instance. Once it reaches maxRetries, a missing thumbnail
     * only hides the indicators.
     */
    private int retryCount = 0;

    /**
     * Shared by all instances; it allows at most 10 download attempts per fragment instance.
     */
    private static int maxRetries = 10;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();

        if (args != null && args.containsKey("fontInfo")) {
            fontInfo = (FontInfo) args.getSerializable("fontInfo");
        }

        if (fontInfo == null) {
            // Without a font there is nothing to preview, so the host activity is finished.
            getActivity().finish();
            return;
        }

        // 记录预览事件
        AnalyticsManager.getInstance().onEventWithValue(getActivity(),"viewFontPrev",fontInfo.getName());

        refreshThumb();
    }

    private void refreshThumb() {
        updateThumb();
    }

    private void updateThumb() {
        if (fontInfo == null) {
            return;
        }

        final boolean downloading;

        String thumbUrl = fontInfo.getThumburl();
        String thumbPath = fontInfo.getThumbPath();
        // Whether the local file exists decides between showing and downloading; the thumbnail URL
        // matters only when the file is absent.
        File thumb = new File(thumbPath);

        previewContainer.setVisibility(View.VISIBLE);

        if (thumb.exists()) {
            try {
                Glide.with(PreviewThumbFragment.this)
                        .load(thumb)
                        .b()
                        .c()
                        .into(previewImage);
                loadingThumbLayout.setVisibility(View.GONE);
            } catch (OutOfMemoryError e) {
            }
            downloading = false;
        } else {
            // The cast requires the host to be a FontPViewTabActivity. A detached fragment returns
            // before any indicator changes.
            if ((FontPViewTabActivity) getActivity() == null) {
                return;
            }

            if (!TextUtils.isEmpty(thumbUrl) && retryCount < maxRetries) {
                // downloadThumb returns true for a non-empty URL, which is already checked here,
                // so each attempt sets downloading and shows the indicators. Example: after 10
                // attempts, the next refresh without a file sets downloading to false and hides
                // both indicators.
                boolean started = downloadThumb(thumbUrl, thumbPath, false);
                retryCount++;
                downloading = started;
            } else {
                downloading = false;
            }
        }

        loadingLayout.setVisibility(downloading ? View.VISIBLE : View.GONE);
        loadingThumbLayout.setVisibility(downloading ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    // 对应缩略图下载完成后刷新
    public void onEventMainThread(ThumbStateEvent event) {

        if (fontInfo == null) {
            return;
        }
        // Either the font URL or the thumbnail URL counts as a match. Status 2 for either reruns
        // updateThumb, which loads the file if it now exists.
        if ((event.url.equals(fontInfo.getPurl()) || event.url.equals(fontInfo.getThumburl())) && event.status == 2) {
            refreshThumb();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.layout_prev_thumb_font, container, false);
        loadingLayout = (ViewGroup) view.findViewById(R.id.loading_layout);
        loadingThumbLayout = (ViewGroup) view.findViewById(R.id.loading_thumb_layout);
        previewContainer = (ViewGroup) view.findViewById(R.id.preview_image);
        previewImage = (ImageView) view.findViewById(R.id.preview_image_iv);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        return view;
    }

    @Override
    public void refresh() {
        refreshThumb();
    }

    /**
     * Queues a FontDownloadJob for thumbUrl and thumbPath. The returned true is what updateThumb
     * treats as a started download.
     */
    public boolean downloadThumb(String thumbUrl, String thumbPath, boolean force) {
        if (!TextUtils.isEmpty(thumbUrl)) {
            FontDownloadJob.startDownload(getActivity(), thumbUrl, thumbPath);
        }
        return true;
    }

}
