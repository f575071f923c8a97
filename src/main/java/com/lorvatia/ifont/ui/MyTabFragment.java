/*
 * Builds a personal tab with two tables of fixed rows. onCreateView finds both UITableView
 * instances, and onActivityCreated fills them. The first table lists my fonts, downloads and
 * installed fonts and is routed by MyTabClickListener. The second lists color fonts, settings,
 * font size and restoring the default font and is routed by OtherTabClickListener. Both listeners
 * switch on row index, so the row order here must match them.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dina.ui.widget.UITableView;

import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.List;

public class MyTabFragment extends Fragment {

    private UITableView myTableView;
    private UITableView otherTableView;

    private List<br.com.dina.ui.model.TextItem> myItems = new ArrayList<br.com.dina.ui.model.TextItem>();
    private List<br.com.dina.ui.model.TextItem> otherItems = new ArrayList<br.com.dina.ui.model.TextItem>();

    /**
     * Index follows insertion order: 0 my fonts, 1 downloads, 2 installed, the cases
     * MyTabClickListener handles.
     */
    private void setupMyTable(){
        MyTabClickListener clickListener = new MyTabClickListener(this);
        myTableView.setClickListener(clickListener);
        myTableView.addIconItem(R.drawable.tag_my_font, getString(R.string.tag_my_font),null);
        myTableView.addIconItem(R.drawable.tag_download,getString(R.string.tag_my_download),null);
        myTableView.addIconItem(R.drawable.tag_install,getString(R.string.tag_my_install),null);
        myTableView.populate();
    }

    /**
     * Index 0 color fonts, 1 settings, 2 font size, 3 restore default; only the first and last
     * rows pass a second text as the third argument.
     */
    private void setupOtherTable(){
        OtherTabClickListener clickListener = new OtherTabClickListener(this);
        otherTableView.setClickListener(clickListener);
        otherTableView.addIconItem(R.drawable.tag_fav_normal,getString(R.string.tab_color_font),getString(R.string.color_font_description));
        otherTableView.addIconItem(R.drawable.tag_setting,getString(R.string.tag_setting),null);
        otherTableView.addIconItem(R.drawable.tag_fontsize,getString(R.string.tag_font_size),null);
        otherTableView.addIconItem(R.drawable.tag_restore_font,getString(R.string.default_font),getString(R.string.default_font_summary));
        otherTableView.populate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so both table fields are already set.
        setupMyTable();
        setupOtherTable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.ui_tab_my, container, false);
        myTableView = (UITableView)rootView.findViewById(R.id.tableViewMy);
        otherTableView = (UITableView)rootView.findViewById(R.id.tableViewOther);
        return rootView;
    }
}
