/*
 * Applies the font size picked in a dialog. which selects an entry of
 * R.array.entryvalues_font_size; that entry is parsed as a float scale, logged, then passed to
 * FontSizeUtil.setFontSize.
 */
package com.lorvatia.ifont;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.FontSizeUtil;
import com.lorvatia.ifont.lib.R;

final class FontSizeClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FontSizeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] array = activity.getResources().getStringArray(R.array.entryvalues_font_size);
        // For example, an entry of "1.1" gives a scale of 1.1f, logged as "1.1". A which outside
        // the array, or a non-numeric entry, throws.
        float scale = Float.parseFloat(array[which]);
        Analytics.trackEventWithLabel(activity, "change_font_size", "" + scale);
        FontSizeUtil.setFontSize(activity, scale);
    }
}
