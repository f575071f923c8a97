/*
 * Click handler for the custom-category tip view; each click opens the font file chooser through
 * FontListFragment3.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

//选择文件
class ChooseFileClickListener implements View.OnClickListener {

    final FontListFragment3 fragment;

    ChooseFileClickListener(FontListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFileChooser();
    }
}
