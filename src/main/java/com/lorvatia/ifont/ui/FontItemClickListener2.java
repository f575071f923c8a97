/*
 * Handles a tap in the font list by looking up the FontInfo at that position in the fragment's
 * adapter. It then passes that font, together with the fragment's activity, to
 * CommonUtil.launchFontInfo.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.util.CommonUtil;

class FontItemClickListener2 implements TabViewProvider {

    final FontListFragment2 fragment;

    FontItemClickListener2(FontListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        FontInfo info = fragment.adapter.getItem(position);

        CommonUtil.launchFontInfo(fragment.getActivity(), info);
    }
}
