/*
 * Callback interface that reports a click on a tab view together with that tab's position.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

public interface TabViewProvider {
    void onItemClick(View view, final int position);
}
