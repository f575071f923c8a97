/*
 * Routes taps on MyTabFragment's first table. Rows 0 and 2 open the local font screen with the
 * custom or install key and the matching title, and row 1 opens downloads. Other indexes do
 * nothing.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.lib.R;

class MyTabClickListener implements br.com.dina.ui.widget.ItemClickListener{
    final MyTabFragment fragment;

    MyTabClickListener(MyTabFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int index) {

        if(index == 0){
            CommonUtil.launchLocalFontMain(fragment.getActivity(),"custom",fragment.getString(R.string.tag_my_font));
        }else if(index == 1){

            CommonUtil.launchDownloadFontMain(fragment.getActivity());
        }else if(index == 2){
            CommonUtil.launchLocalFontMain(fragment.getActivity(),"install",fragment.getString(R.string.tag_my_install));
        }

    }
}
