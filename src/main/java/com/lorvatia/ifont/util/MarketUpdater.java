/*
 * Fetches update information for an app from a remote market API. It builds a query URL, makes a
 * blocking OkHttp call and parses the JSON body with Gson into a MarketUpdate. Any failure,
 * including a network or parse error, yields null. Because execute blocks, callers must stay off
 * the Android main thread. hasMarketUpdate treats a non-empty version in the reply as an available
 * update.
 */
package com.lorvatia.ifont.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorvatia.download.service.HttpClientHolder;
import com.lorvatia.ifont.beans.MarketUpdate;

import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

public class MarketUpdater {

    public static boolean hasMarketUpdate(final Context context,
                                          String code) {

        // The code argument is sent as the app query parameter, with no pkg or version filter.
        MarketUpdate updateInfo = fetchMarketUpdate(context, code, null, null);
        if (updateInfo == null) {
            return false;
        }

        return !TextUtils.isEmpty(updateInfo.getVersion());

    }

    public static MarketUpdate fetchMarketUpdate(final Context context,
                                                 String app, String pkg, String version) {

        StringBuilder url = new StringBuilder();
        url.append("https://androidquery.appspot.com");
        url.append("/api/market?app=" + app);
        url.append("&locale=" + Locale.getDefault().toString());
        if (!TextUtils.isEmpty(pkg)) {
            // pkg is sent as the "version" parameter and version as "code"; both are omitted when
            // empty.
            url.append("&version=" + pkg);
        }
        if (!TextUtils.isEmpty(version)) {
            url.append("&code=" + version);
        }
        url.append("&aq=0.26.7");
        StringBuilder builder = new StringBuilder();
        MarketUpdate result = null;
        try {
            Request request = new Request.Builder().url(url.toString()).build();
            Response response = HttpClientHolder.getClient()
                    .newCall(request).execute();
            // A body that is not valid JSON for MarketUpdate makes Gson throw, which the catch
            // turns into a null result.
            builder.append(response.body().string());
            String json = builder.toString();
            result = new com.google.gson.Gson().fromJson(json, MarketUpdate.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
