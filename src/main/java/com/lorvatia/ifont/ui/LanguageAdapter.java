/*
 * Shows a list of locale codes as tappable rows, one row per entry of items. onCreateViewHolder
 * builds a row and attaches a LanguageClickListener tied to that holder. onBindViewHolder turns
 * the entry into a readable locale name through LocaleUtil and picks a cycling background.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * A raw list: each element's toString() is used as the locale code, both when binding and when
     * a row is clicked.
     */
    List items = new ArrayList();
    Context context ;

    /**
     * Row backgrounds cycle through these five drawables by position.
     */
    int[] backgrounds =
            new int[]{R.drawable.lang_1_bg,R.drawable.lang_2_bg,R.drawable.lang_3_bg,
                    R.drawable.lang_4_bg,R.drawable.lang_5_bg};

    public LanguageAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createLanguageViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((LanguageViewHolder)viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LanguageViewHolder createLanguageViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.ui_lang_view, null);
        LanguageViewHolder holder =new LanguageViewHolder(view);

        view.setOnClickListener(new LanguageClickListener(this, holder));
        return holder;
    }

    public void bindViewHolder(LanguageViewHolder holder, int position) {
        String locale = items.get(position).toString();

        holder.title.setText(LocaleUtil.getLocaleName(context, locale));
        // Position modulo 5, so position 7 uses index 2, lang_3_bg, and neighbouring rows never
        // share a background.
        int index = position%backgrounds.length;
        holder.title.setBackgroundResource(backgrounds[index]);
    }
}
