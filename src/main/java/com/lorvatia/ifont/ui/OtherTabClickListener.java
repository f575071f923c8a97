/*
 * Routes taps on MyTabFragment's second table by row index to the color font, settings or font
 * size screen. Row 3 calls CommonUtil.restoreFont directly, and other indexes do nothing.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.core.util.CommonUtil;

class OtherTabClickListener implements br.com.dina.ui.widget.ItemClickListener{

    final MyTabFragment fragment;

    OtherTabClickListener(MyTabFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int index) {

        if(index == 0){
            CommonUtil.launchColorFont(fragment.getActivity());
        }else if(index == 1){
            CommonUtil.launchSetting(fragment.getActivity());
        }else if(index == 2){
            CommonUtil.launchFontSize(fragment.getActivity());
        }else if(index == 3){
            CommonUtil.restoreFont(fragment.getActivity());
        }
    }
}
