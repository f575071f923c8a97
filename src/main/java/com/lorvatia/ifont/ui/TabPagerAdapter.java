/*
 * Backs a ViewPager with one fragment per added tab and supplies the tab strip's view for each
 * tab. Tabs are kept in insertion order. addTab builds each fragment right away from its class
 * name and arguments, and getItem returns that instance, creating it only if absent.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;

/**
 * Pager adapter that creates the tab fragments and supplies the custom tab views
 * for the sliding tab strip.
 */
public class TabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {

    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    private final FragmentActivity activity;

    /**
     * Holds a tab's fragment class, arguments, title and icon resource; an icon of 0 means no
     * icon.
     */
    static final class TabInfo {
        private final Class<?> clazz;
        private final Bundle args;
        Fragment fragment;
        private final String title;
        private final int iconRes;

        TabInfo(Class<?> _class, Bundle _args, String title, int icon) {
            clazz = _class;
            args = _args;
            this.title = title;
            this.iconRes = icon;
        }
    }

    public TabPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    public void addTab(Class<?> clazz, Bundle args, int resId) {
        String title = activity.getString(resId);
        addTab(clazz, args, title);
    }

    public void addTab(Class<?> clazz, Bundle args, String title) {
        TabInfo info = new TabInfo(clazz, args, title, 0);
        // A new TabInfo has no fragment yet, so the fragment is always instantiated here;
        // getItem's own check only covers a missing instance.
        if (info.fragment == null) {
            info.fragment = Fragment.instantiate(activity, info.clazz.getName(), info.args);
        }
        tabs.add(info);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        if (info.fragment == null) {
            info.fragment = Fragment.instantiate(activity, info.clazz.getName(), info.args);
        }
        return info.fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE reports every page as moved on notifyDataSetChanged, so the ViewPager
        // removes and re-adds all pages.
        return POSITION_NONE;
    }

    @Override
    public View getCustomTabView(ViewGroup tabWidget, int position) {

        View view;

        // Tabs with an icon use the icon layout. addTab passes 0, so its tabs get the text-only
        // layout.
        if (tabs.get(position).iconRes != 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.tab_item, null);
            TextView title = (TextView) view.findViewById(R.id.tab_title);
            title.setText(tabs.get(position).title);

            ImageView icon = (ImageView) view.findViewById(android.R.id.icon);
            icon.setImageResource(tabs.get(position).iconRes);

        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.tab, null);
            TextView title = (TextView) view.findViewById(R.id.tab_title);
            title.setText(tabs.get(position).title);
        }
        return view;
    }
}
