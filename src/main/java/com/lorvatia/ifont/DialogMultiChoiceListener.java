/*
 * Passes the indices chosen in a MaterialDialog multi-choice list to the DialogBuilder's
 * multiChoiceCallback when one is set; the item texts are dropped.
 */
package com.lorvatia.ifont;

class DialogMultiChoiceListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackMultiChoice {

    final DialogBuilder holder;

    DialogMultiChoiceListener(DialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, Integer[] integers,
                                            CharSequence[] charSequences) {
        if (this.holder.multiChoiceCallback != null) {
            this.holder.multiChoiceCallback.onSelected(integers);
        }
        // Returning true tells MaterialDialog to accept the new selection.
        return true;
    }
}
