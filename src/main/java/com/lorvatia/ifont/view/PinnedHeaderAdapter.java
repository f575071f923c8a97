/*
 * Contract used by PinnedHeaderListView: a state of 0, 1 or 2 for each position, then header
 * styling with an alpha from 0 to 255.
 */
package com.lorvatia.ifont.view;

import android.view.View;

public abstract interface PinnedHeaderAdapter {

    public int getHeaderState(int position);

    public void configureHeader(View header, int position, int alpha);


}
