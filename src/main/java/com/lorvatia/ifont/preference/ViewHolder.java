/*
 * Caches a row's TextView so recycled dialog rows skip findViewById.
 */
package com.lorvatia.ifont.preference;

import android.widget.TextView;

final class ViewHolder
{
  final FontSizeAdapter adapter;
  TextView textView;
  
  ViewHolder(final FontSizeAdapter adapter)
  {
    this.adapter = adapter;
  }
}
