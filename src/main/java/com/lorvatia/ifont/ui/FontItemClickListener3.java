/*
 * Handles list item clicks by looking up the TypefaceFont at the clicked position in the
 * fragment's adapter and acting on its type.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.apply.FontApplyController;
import com.lorvatia.ifont.core.util.CommonUtil;

class FontItemClickListener3 implements TabViewProvider {

    final FontListFragment3 fragment;

    FontItemClickListener3(FontListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        TypefaceFont font = fragment.adapter.getItem(position);
        // Type 0 applies the default font through FontApplyController; types 1 to 3 open the font
        // through CommonUtil; any other type does nothing.
        if (font.getType() == 0) {
            FontApplyController controller = new FontApplyController(fragment.getActivity(), fragment.getFragmentManager(), null);
            controller.applyFontAsDefault();
        } else if (font.getType() == 1 || font.getType() == 2 || font.getType() == 3) {
            CommonUtil.launchTypefaceFont(fragment.getActivity(), font);
        }
    }
}
