/*
 * Saves downloaded app info for one package. a() parses the body into an AppInfoSet with
 * com.google.a.j and stores it, while the failure variant stores nothing.
 */
package com.lorvatia.ifont.fontjob;

import com.d.a.a.s;
import com.lorvatia.ifont.beans.AppInfoSet;

import org.apache.http.Header;

final class AppInfoCallback extends s {
    final String packageName;

    AppInfoCallback(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void a(int statusCode, Header[] headers, String responseBody) {

        com.google.a.j gson = new com.google.a.j();
        AppInfoSet appInfoSet = gson.a(responseBody, AppInfoSet.class);
        // This stamp is what needsFetch compares against; a null parse result is saved without
        // one.
        if (appInfoSet != null) {
            //保存下载的时候
            appInfoSet.setUpTime(System.currentTimeMillis());
        }
        AppInfoSet.saveToLocal(packageName, appInfoSet);
    }

    @Override
    public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }
}
