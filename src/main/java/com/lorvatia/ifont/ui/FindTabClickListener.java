/*
 * Maps a tapped row index in the discovery table to its screen: all fonts, new fonts, recommended
 * apps. Row 3 shows the root dialog or the root main screen, depending on isShowRootTab. Other
 * indexes are ignored.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.DialogBuilder;

class FindTabClickListener implements br.com.dina.ui.widget.ItemClickListener{

    final FindFragment fragment;

    FindTabClickListener(FindFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        if (position == 0) {
            CommonUtil.launchFontMain(fragment.getActivity(),"");
        } else if (position == 1) {
            CommonUtil.launchNewFontMain(fragment.getActivity());
        }
        else if (position == 2){
            CommonUtil.launchRecommendApp(fragment.getActivity());
        }
        else if(position == 3){
            if(CommonUtil.isShowRootTab(fragment.getActivity())){
                DialogBuilder.showRootDialog(fragment.getActivity());
            }else{
                CommonUtil.launchRootMain(fragment.getActivity());
            }
        }
    }
}
