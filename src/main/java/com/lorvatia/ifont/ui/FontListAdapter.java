/*
 * Binds TypefaceFont items to RecyclerView rows that show name, origin label, file size and
 * supported locales, with the title drawn in a preview of the font. The fragment hands in fonts
 * through setFonts and a click listener, and each row's holder reports clicks by position.
 * bindItem chooses labels and the preview source from the font's type number and install state. It
 * prefers a FontInfo from FontSetCache when one matches; otherwise it builds a path for
 * PathTypefaceLoader from the font itself.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.storage.PathTypefaceLoader;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.FontTypefaceCache;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.FileNameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontListAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setFonts copies into it, so the caller's list can change later without
     * affecting the rows.
     */
    private List<TypefaceFont> fonts = new ArrayList<TypefaceFont>();
    private LayoutInflater inflater;
    private Context context;
    private PackageManager packageManager;

    private ItemClickListener listener;

    private LocaleHelper fontUtil;
    private FontSetCache fontManager;

    private FontTypefaceCache thumbnailHelper;

    private RecyclerView recyclerView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FontViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return newViewHolder(parent, i);
    }

    public FontListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        packageManager = context.getPackageManager();
        this.inflater = LayoutInflater.from(context);
        fontUtil = LocaleHelper.getInstance(IFontApplication.getInstance());
        fontManager = FontSetCache.getInstance();
        this.recyclerView = recyclerView;
        this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        thumbnailHelper = FontTypefaceCache.getInstance(context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears, then refills the same list and redraws every row; an empty input empties the list.
     */
    public void setFonts(List<TypefaceFont> fonts) {
        this.fonts.clear();
        this.fonts.addAll(fonts);
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, so the view type argument is not consulted.
     */
    public FontViewHolder newViewHolder(ViewGroup parent, int viewTyp) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_list_item, parent, false);
        FontViewHolder viewHolder = new FontViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Type 0 is shown as the default font with no typeface or author and never looks up a
     * FontInfo; other types show their file size and an origin label.
     */
    public void bindItem(FontViewHolder holder, int position) {
        TypefaceFont typefaceFont = getFont(position);
        holder.titleView.setText(typefaceFont.getName());
        FontInfo info = null;
        int type = typefaceFont.getType();
        if (type == 0) {
            holder.titleView.setTypeface(null);
            holder.authorView.setText("");
            holder.summaryView.setText(R.string.default_font_summary);
        } else {
            // Set explicitly because the holder may have been bound to another row before.
            holder.summaryView.setVisibility(View.VISIBLE);
            String fontPath = typefaceFont.getFontPath();
            // For type 2 the font path is a directory, so the size is taken from the display
            // typeface file inside it, e.g. dir plus the separator plus Regular.ttf.
            if (type == 2) {
                fontPath = typefaceFont.getFontPath() + File.separator + typefaceFont.getDisPlayTypeface().getFileName();
            }
            String fontSize = context.getString(R.string.font_size, ThemeUtils.getFileSizeText(context, fontPath));
            // Installed fonts are matched in FontSetCache by their package name turned into a file
            // name plus ".apk"; others are matched by their font path.
            if (typefaceFont.isInstalled()) {
                holder.authorView.setText(R.string.font_apk);
                holder.authorView.setTextColor(Color.BLACK);
                String packageName = FileNameUtil.toFileName(typefaceFont.getFontPackageName()) + ".apk";
                info = fontManager.findInfoByName(packageName);
            } else {
                // Uninstalled types 2 and 3 are labelled as an APK font when they carry a package
                // name and as a custom font otherwise; remaining types are labelled local.
                if (typefaceFont.getType() == 2 || typefaceFont.getType() == 3) {
                    if (TextUtils.isEmpty(typefaceFont.getFontPackageName())) {
                        holder.authorView.setText(R.string.font_custom);
                    } else {
                        holder.authorView.setText(R.string.font_apk);
                    }
                } else {
                    holder.authorView.setText(R.string.font_local);
                }
                holder.authorView.setTextColor(Color.BLACK);
                info = fontManager.findInfoByName(typefaceFont.getFontPath());
            }
            holder.summaryView.setText(fontSize);
        }

        // A matching FontInfo replaces the title with its own name and previews it from the info's
        // preview path; its locale list is shown only for fonts that are not installed.
        if (info != null) {
            if (!typefaceFont.isInstalled()) {
                holder.localeView.setText(fontUtil.formatLocaleList(info.getLocale()));
            } else {
                holder.localeView.setText("");
            }
            holder.titleView.setText(info.getName());
            PathTypefaceLoader.getInstance().applyTypeface(holder.titleView, info.getPrevPath());
        } else {
            holder.localeView.setText("");
            // Without a FontInfo the preview source depends on type: type 3 uses the font path
            // directly, type 2 the display file inside the directory, and type 1 with a path a
            // "file|path" pair in that order; type 0 keeps the plain title.
            if (type == 3) {
                PathTypefaceLoader.getInstance().applyTypeface(holder.titleView, typefaceFont.getFontPath());
            } else if (type == 2) {
                String fontPath = typefaceFont.getFontPath() + "/" + typefaceFont.getDisPlayTypeface().getFileName();
                PathTypefaceLoader.getInstance().applyTypeface(holder.titleView, fontPath);
            } else if (type == 1 && !TextUtils.isEmpty(typefaceFont.getFontPath())) {
                String fontPath = typefaceFont.getDisPlayTypeface().getFileName() + "|" + typefaceFont.getFontPath();
                PathTypefaceLoader.getInstance().applyTypeface(holder.titleView, fontPath);
            }
        }
    }


    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public TypefaceFont getFont(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change meaning whenever the list is replaced.
        return position;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView labelView;
        public TextView summaryView;
        public TextView localeView;
        public TextView authorView;

        public FontViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(android.R.id.title);
            labelView = (TextView) view.findViewById(R.id.label);
            summaryView = (TextView) view.findViewById(android.R.id.summary);
            localeView = (TextView) view.findViewById(R.id.locale);
            authorView = (TextView) view.findViewById(R.id.author);
            view.setOnClickListener(this);
        }

        /**
         * getPosition gives the holder's current position, which the fragment passes to getFont to
         * find the clicked font.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }
}
