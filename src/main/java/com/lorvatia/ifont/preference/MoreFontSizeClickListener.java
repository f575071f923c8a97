/*
 * Handles the font size dialog's positive button by opening the store page for package
 * "com.lorvatia.font.editor". It takes the Play Store route when MarketLauncher.isVendingInstalled
 * reports true, otherwise the generic store launcher.
 */
package com.lorvatia.ifont.preference;

import android.content.DialogInterface;

import com.lorvatia.ifont.download.MarketLauncher;

final class MoreFontSizeClickListener implements DialogInterface.OnClickListener
{
  final FontSizeListPreference preference;
  
  MoreFontSizeClickListener(final FontSizeListPreference preference)
  {
    this.preference = preference;
  }
  
  @Override
  public void onClick(final DialogInterface dialog, final int which)
  {
    if (MarketLauncher.isVendingInstalled(preference.getContext())) {
      MarketLauncher.openGooglePlayStore(preference.getContext(),
          "com.lorvatia.font.editor");
    }
    else {
      MarketLauncher.openStore(preference.getContext(), "com.lorvatia.font.editor");
    }
  }
}
