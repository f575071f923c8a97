package com.lorvatia.ifont;

class DialogMultiChoiceListener implements com.afollestad.materialdialogs.j {

    final DialogBuilder holder;

    DialogMultiChoiceListener(DialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void a(com.afollestad.materialdialogs.c_2 dialog, Integer[] integers,
                                            CharSequence[] charSequences) {
        if (this.holder.multiChoiceCallback != null) {
            this.holder.multiChoiceCallback.onSelected(integers);
        }
    }
}
