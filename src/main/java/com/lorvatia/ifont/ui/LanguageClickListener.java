/*
 * Opens the font screen for the language of whichever row was tapped.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

import com.lorvatia.ifont.core.util.CommonUtil;

class LanguageClickListener implements View.OnClickListener {
	final LanguageAdapter adapter;
	final LanguageViewHolder holder;

	LanguageClickListener(LanguageAdapter languageAdapter, LanguageViewHolder holder) {
		this.adapter = languageAdapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The position is read at click time, not bind time, so the lookup follows the holder's
		// current place in items.
		String language = adapter.items.get(holder.getPosition()).toString();
        CommonUtil.launchFontMain(adapter.context, language);
	}
}
