/*
 * Opens the detail view for the tapped font through CommonUtil.launchFontInfo. A position at or
 * past the adapter's item count instead opens the market through MarketLauncher with a fixed
 * identifier.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.util.MarketLauncher;

class FontItemClickListener implements TabViewProvider {

    final FontListFragment fragment;
    FontItemClickListener(FontListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < this.fragment.adapter.getItemCount()) {
            FontInfo info = this.fragment.adapter.getItem(position);
            CommonUtil.launchFontInfo(this.fragment.getActivity(), info);
        } else {
            MarketLauncher.openMarket(this.fragment.getActivity(), "exampledev");
        }
    }
}
