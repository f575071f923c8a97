/*
 * Shows a font's thumbnail image in a zoomable PhotoView. When the local thumbnail file exists it
 * is loaded from there. Otherwise a download of the thumbnail URL into that path is queued, at
 * most ten times per instance, and the loading indicators are shown. Matching ThumbStateEvent events
 * from EventBus run the load again, so the image appears after the download lands. onDestroy
 * recycles the displayed bitmap and unregisters from EventBus.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.fetch.FontDownloadJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.event.ThumbStateEvent;

import java.io.File;

import de.greenrobot.event.EventBus;
import uk.co.senab.photoview.PhotoView;

/**
 * Fragment for Thumb Preview
 */
public class ThumbPreviewFragment extends Fragment implements Refreshable {

    private Bitmap bitmap;
    private PhotoView photoView;
    private ViewGroup previewImageLayout;
    private ViewGroup loadingLayout;
    private ViewGroup loadingThumbLayout;

    private FontInfo fontInfo = null;

    private static int maxDownloadAttempts = 10;
    private int downloadAttempts = 0;

    private void reloadThumb() {
        loadThumbnail();
    }

    /**
     * There are three outcomes. If the file exists, the image is set and show stays false, so both
     * loading views are hidden. If the file is missing and attempts are below ten, a download is
     * queued and both loading views show. With ten attempts already made, nothing is queued and
     * the loading views are hidden, leaving the image blank.
     */
    private void loadThumbnail() {
        boolean show = false;
        if (fontInfo != null) {
            String thumb = fontInfo.getThumburl();
            String localPath = fontInfo.getThumbPath();
            File file = new File(localPath);

            previewImageLayout.setVisibility(View.VISIBLE);

            if (file.exists()) {
                Uri uri = Uri.fromFile(new File(localPath));
                try {
                    // On OutOfMemoryError the image is simply not shown, and the loading views are
                    // still hidden below.
                    photoView.setImageURI(uri);
                    loadingThumbLayout.setVisibility(View.GONE);
                } catch (OutOfMemoryError e) {
                }
            } else {
                // The host must be a FontPViewTabActivity, or the cast throws. When the fragment
                // is detached, the method returns before touching the loading views.
                FontPViewTabActivity parent = (FontPViewTabActivity) getActivity();
                if (parent == null) {
                    return;
                }
                if (!TextUtils.isEmpty(thumb) && downloadAttempts < maxDownloadAttempts) {
                    show = downloadFile(thumb, localPath, false);
                    downloadAttempts++;
                }
            }

            loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            loadingThumbLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Recycles both the bitmap behind the PhotoView's drawable and the bitmap field. Each has its
     * own try, so a failure on the first does not skip the second. It is called only from
     * onDestroy, after which the recycled bitmaps must not be drawn again.
     */
    private void recycleBitmaps() {
        try {
            Drawable drawable = photoView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) drawable).getBitmap();
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                    System.gc();
                }
            }
        } catch (Exception e) {
        }
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                // Clearing the field makes a repeated call skip this block.
                bitmap = null;
                System.gc();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void refresh() {
        reloadThumb();
    }

    /**
     * Queues a FontDownloadJob only for a non-empty URL, and always returns true, so the caller
     * shows the loading views.
     */
    public boolean downloadFile(String url, String localPath, boolean silent) {
        if (!TextUtils.isEmpty(url)) {
            FontDownloadJob.startDownload(getActivity(), url, localPath);
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null && bundle.containsKey("fontInfo")) {
            this.fontInfo = (FontInfo) bundle.getParcelable("fontInfo");
        }
        if (this.fontInfo == null) {
            getActivity().finish();
        }

        Analytics.trackEventWithLabel(getActivity(), "viewFontPrev", fontInfo.getName());
        reloadThumb();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.layout_prev_thumb_font, container, false);

        loadingLayout = (ViewGroup) layout.findViewById(R.id.loading_layout);
        loadingThumbLayout = (ViewGroup) layout.findViewById(R.id.loading_thumb_layout);

        previewImageLayout = (ViewGroup) layout.findViewById(R.id.preview_image);
        photoView = (PhotoView) layout.findViewById(R.id.preview_image_iv);
        // FIT_CENTER scales the whole image to fit the view and keeps its aspect ratio.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recycleBitmaps();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only when the url equals this font's preview URL or thumbnail URL and the
     * state is 2.
     */
    public void onEventMainThread(ThumbStateEvent event) {
        if (event.url.equals(fontInfo.getPurl()) || event.url.equals(fontInfo.getThumburl())) {
            if (event.state == 2) {
                reloadThumb();
            }
        }
    }
}
