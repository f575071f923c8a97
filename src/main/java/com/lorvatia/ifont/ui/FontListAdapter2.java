/*
 * Feeds a RecyclerView with FontInfo rows whose names are drawn in each font's own preview
 * typeface, with the search query highlighted, plus locale list, label, size and local-install
 * status. A lazily built FontFilter owns the source list: setFonts and the filter, sort, limit and
 * query setters all go through it, and its result callback swaps in the list the adapter shows.
 * The scroll listener pauses the shared FontFileHelper while the list settles. applyTypeface
 * checks that pause flag before starting preview downloads, so missing previews are only fetched
 * when the list is not flinging. Row clicks reach an ItemClickListener with the holder's position.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.download.util.NetworkChecker;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.storage.PathTypefaceLoader;
import com.lorvatia.ifont.core.util.FontTypefaceCache;
import com.lorvatia.ifont.core.util.FontFilter;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.fetch.FontDownloadJob;
import com.lorvatia.ifont.lib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontListAdapter2 extends
        RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown; replaced as a whole by setFonts or the filter callback, never edited
     * in place.
     */
    private List<FontInfo> fonts = new ArrayList<FontInfo>();
    private Context context;
    private boolean enabled = true;
    private LocaleHelper localeNames;
    private LayoutInflater inflater;
    private FontTypefaceCache loader;
    private RecyclerView recyclerView;
    /**
     * Last RecyclerView scroll state; 2 is RecyclerView's SCROLL_STATE_SETTLING.
     */
    private int scrollState;
    private ItemClickListener listener;
    /**
     * Created on first use by getFontFilter; bindHolder reads the field directly, where null means
     * there is no query to highlight.
     */
    private FontFilter filter;

    @Override
    public Filter getFilter() {
        return getFontFilter();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    
    /**
     * The given RecyclerView gets this adapter's scroll listener, which replaces any listener set
     * earlier through setOnScrollListener. The listener only reads loader when a scroll event
     * arrives, so assigning it at the end of the constructor is enough.
     */
    public FontListAdapter2(Context context, RecyclerView recyclerView) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        localeNames = LocaleHelper.getInstance(IFontApplication.getInstance());
        this.recyclerView = recyclerView;
        this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView view, int scrollState) {

                FontListAdapter2.this.scrollState = scrollState;
                // pause loading while the list is flinging
                if (scrollState == 2) {
                    loader.pause();
                } else {
                    // Any other state, idle or dragging, lets loading continue.
                    loader.resume();
                }
                
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        loader = FontTypefaceCache.getInstance(context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    
    
    
    public FontTypefaceCache getLoader() {
        return loader;
    }

    /**
     * The raw list goes to the filter, and the adapter then shows the filter's filtered list
     * rather than the list as given.
     */
    public void setFonts(List<FontInfo> fonts) {
        getFontFilter().setFonts(fonts);
        this.fonts = getFontFilter().getFilteredList();
        notifyDataSetChanged();

    }
    
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_list_item, parent, false);
        return new ItemHolder(v);
    }
    
    /**
     * Every view is set on every bind, including the empty text and black colour in the else
     * branches, because holders are recycled and would otherwise keep another font's values.
     */
    public void bindHolder(ItemHolder holder, int position) {
        

        FontInfo i = getFont(position);

        // getFont returns null for a position at or past the end; the row is then left untouched.
        if (i == null) {
            return;
        }
        SpannableString ss2 = new SpannableString(i.getName());
        if (filter != null && !TextUtils.isEmpty(filter.getConstraint())) {
            // highlight every occurrence of the query in the font name
            Pattern pattern = Pattern.compile(Pattern.quote(filter.getConstraint().toString()),
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(ss2);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ss2.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        holder.name.setText(ss2);

        applyTypeface(holder.name, i);

        if (!TextUtils.isEmpty(i.getLocale())) {
            // A locale string that formatLocaleList cannot handle throws, and the row shows an
            // empty locale instead of failing the bind.
            try {
                holder.locale.setText(localeNames.formatLocaleList(i
                        .getLocale()));
            } catch (Exception e) {

                holder.locale.setText("");
            }
        } else {
            holder.locale.setText("");
        }

        // HOT shows red, NEW green and any other non-empty label blue; the comparison is
        // case-sensitive.
        if (!TextUtils.isEmpty(i.getLabel())) {
            if (i.getLabel().equals("HOT")) {
                holder.label.setTextColor(Color.RED);
            } else if (i.getLabel().equals("NEW")) {
                holder.label.setTextColor(Color.GREEN);
            } else {
                holder.label.setTextColor(Color.BLUE);
            }
            holder.label.setText(i.getLabel());

        } else {
            holder.label.setTextColor(Color.BLACK);
            holder.label.setText("");
        }
        String sizeStr = context.getString(R.string.font_size,
                formatSize(i.getSize()));
        holder.size.setText(sizeStr);
        // When a PackageInfo is found for the font's local file, its versionCode is compared with
        // the font's listed version. For example, versionCode 3 with version 5 shows the update
        // text in red, and 5 with 5 shows the local text in black. With no PackageInfo the author
        // line is cleared.
        PackageInfo newFont = ThemeUtils.getApkArchiveInfo(context, i.getFilePath());
        if ( newFont != null) {
            if (newFont.versionCode < i.getVersion()) {
                holder.author
                        .setText(R.string.font_update);
                holder.author.setTextColor(Color.RED);
            } else {
                holder.author
                        .setText(R.string.font_local);
                holder.author.setTextColor(Color.BLACK);
            }
        } else {

            holder.author.setText("");
        }
    }

    public int getItemCount() {

        return fonts.size();
    }

    /**
     * Returns null for an empty list or for a position at or past the end, e.g. position 4 with 4
     * fonts.
     */
    public FontInfo getFont(int position) {
        if (fonts.size() == 0
                || fonts.size() <= position) {
            return null;
        }
        return fonts.get(position);
    }

    /**
     * Ids are just positions, so an item's id changes whenever the list order changes.
     */
    public long getItemId(int position) {
        return position;
        
    }

    /**
     * When the preview file is missing or unreadable, a download is started into
     * AppPaths.previewDir under the file name taken from the preview URL. This happens only if
     * DownloadManager reports it is available and the loader is not paused. The typeface is then
     * requested from PathTypefaceLoader for the same path either way. A null preview path makes
     * new File throw; that and any other exception are only logged, and the TextView keeps its
     * current typeface.
     */
    private void applyTypeface(TextView textView, FontInfo info) {

        String path = info.getPrevPath();
        String downloadUrl = info.getPurl();

        try {

            File f = new File(path);
            // fetch the preview file when it is not available locally
            if (!f.exists() || !f.canRead()) {
                if (NetworkChecker.isNetworkAvailable(context)) {
                    if (!loader.isPaused()) {
                        String savePath = FontPaths.PREVIEW_DIR
                                + File.separator
                                + ThemeUtils.getFileNameFromUrl(downloadUrl, true);
                        FontDownloadJob.startDownload(context, downloadUrl,
                                savePath);
                    }

                }

            }
            if (scrollState == 2) {
                textView.setTypeface(PathTypefaceLoader.getInstance()
                        .getTypeface(path, false));
            } else {
                textView.setTypeface(PathTypefaceLoader.getInstance()
                        .getTypeface(path, false));
            }

        } catch (Exception e) {

            Log.v("FontListAdapter", "font package not found, just use default font, " + e);
        }
    }

    /**
     * Holds the five text views of one row and forwards clicks on the whole row to the adapter's
     * listener with the holder's position.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public TextView size;
        public TextView locale;
        public TextView label;
        public TextView author;

        public ItemHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(android.R.id.title);
            label = (TextView) v.findViewById(R.id.label);
            size = (TextView) v.findViewById(android.R.id.summary);
            locale = (TextView) v.findViewById(R.id.locale);
            author = (TextView) v.findViewById(R.id.author);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
            
        }
      
    }
    
    /**
     * Built once and reused, and every setter below calls this, so configuration always lands on
     * the same filter. Its callback replaces fonts with the result list and calls
     * notifyDataSetChanged.
     */
    public FontFilter getFontFilter() {
        if (filter == null) {
            filter = new FontFilter(new FontFilter.FilterListener() {

                @Override
                public void onFilterResult(List<FontInfo> result) {
                    fonts = result;
                    notifyDataSetChanged();

                }
            });
            filter.setSortMode(0);
        }
        return filter;
    }

    public void setFilterType(int type) {
        getFontFilter().setFilterMode(type);
    }

    public void setSortType(int type) {
        getFontFilter().setSortMode(type);
    }

    public void setLimit(int limit) {
        getFontFilter().setMaxCount(limit);
    }

    /**
     * The constraint set here is also what bindHolder reads to highlight matches.
     */
    public void setQuery(CharSequence query) {
        getFontFilter().setConstraint(query);
    }



    private String formatSize(long size) {
        return DownloadUtils.formatFileSize(context, size);
    }
}
