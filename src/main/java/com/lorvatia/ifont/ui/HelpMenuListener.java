package com.lorvatia.ifont.ui;

import br.com.dina.ui.widget.ItemClickListener;

import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.DialogBuilder;

/**
 * 菜单项被点击
 *
 */

class HelpMenuListener implements ItemClickListener {

	final AboutFragment fragment;
	
	HelpMenuListener(AboutFragment _f){
		fragment = _f;
	}
	
	@Override
	public void onItemClick(int position) {
		// Positions other than 0 to 3 fall through every branch and do nothing.
		if(position == 0){
			fragment.updateChecker.checkUpdate(true);
		} else if(position == 1){
			CommonUtil.launchChangelogDialog(fragment.getActivity());
		} else if(position == 2){
			CommonUtil.launchHelpMain(fragment.getActivity());
		} else if(position == 3){
			DialogBuilder.showCopyrightDialog(fragment.getActivity());
		}
	}
}
