/*
 * Handles a tap on a row's action button. It logs a recommend analytics event tagged with the
 * app's name, then passes the bound AppInfo to CommonUtil.launchAppInfo with the adapter's
 * context.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.CommonUtil;

class RecommendClickListener implements View.OnClickListener{
    final AppListAdapter adapter;
    final AppInfo info;

    RecommendClickListener(AppListAdapter adapter,AppInfo info){
        this.adapter=adapter;
        this.info=info;
    }

    @Override
    public void onClick(View view) {

        Analytics.trackEventWithLabel(adapter.context,"recommend",info.getAppName());

        CommonUtil.launchAppInfo(adapter.context, info);
    }
}
