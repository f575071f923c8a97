/*
 * Tracks one Boolean per list item, updates it on each toggle and reports the full set of checked
 * positions in ascending order to the builder's multiChoiceCallback.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final DialogBuilder dialogBuilder;
    final List checkedItems;

    MultiChoiceListener(DialogBuilder dialogBuilder, List checkedItems) {
        this.dialogBuilder = dialogBuilder;
        this.checkedItems = checkedItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The position which is used as a list index, which works because buildPlain makes one
        // entry per item.
        checkedItems.set(which, isChecked);
        // Rebuilds the whole selection on every click. Example: with items 0 and 2 checked,
        // checking item 1 reports 0, 1, 2.
        List<Integer> indeis = new ArrayList<Integer>();
        for (int i = 0; i < checkedItems.size(); i++) {
            if ((Boolean) checkedItems.get(i)) {
                indeis.add(i);
            }
        }
        if (dialogBuilder.multiChoiceCallback != null) {
            dialogBuilder.multiChoiceCallback.onSelected((Integer[]) indeis.toArray(new Integer[indeis.size()]));
        }
    }
}
