/*
 * Font size preference whose dialog lists sizes through FontSizeAdapter and adds a button leading
 * to a separate font editor's store page; the constructor sets fixed titles and the cancel text.
 */
package com.lorvatia.ifont.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.afollestad.materialdialogs.prefs.MaterialListPreference;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.lib.R;

public class  FontSizeListPreference extends MaterialListPreference {

	private Context context = null;
	private FontSizeAdapter adapter = null;
	private int selectedIndex = 2;
	
	public FontSizeListPreference(Context context) {
		this(context, null);
	}
	
	public FontSizeListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setTitle(R.string.pref_font_size_title);
		setSummary(R.string.pref_font_size_summary);
		setDialogTitle(R.string.pref_font_size_title);
		setNegativeButtonText(android.R.string.cancel);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		// findIndexOfValue gives -1 for a stored value not among the entry values, which leaves
		// every row unchecked.
		selectedIndex = findIndexOfValue(getValue());
		// Built on the first dialog only and reused afterwards.
		if (adapter == null) {
			adapter = new FontSizeAdapter(context, selectedIndex);
		}
		// Row clicks go to this preference as the listener.
		builder.setSingleChoiceItems(adapter, selectedIndex, this);
		builder.setPositiveButton(R.string.more_font_size, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Uses Google Play directly when it is installed, otherwise MarketLauncher's
				// fallback route.
				if (MarketLauncher.isGooglePlayInstalled(getContext())) {
					MarketLauncher.openGooglePlay(getContext(), "com.lorvatia.font.editor");
				} else {
					MarketLauncher.openMarketOrFallback(getContext(), "com.lorvatia.font.editor");
				}
			}
		});
	}
}
