package com.lorvatia.ifont.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.MarketInfo;
import com.lorvatia.ifont.core.analytics.AnalyticsManager;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketLauncher {

    /**
     * An empty result means no installed app handles the URI. Flags are set to match the intent
     * that would actually be launched.
     */
    public static List<ResolveInfo> queryViewIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = context.getPackageManager();

        return pm.queryIntentActivities(intent, 0);
    }

    /**
     * Goes to Amazon when an amzn handler exists; otherwise it runs a market search for the
     * publisher. The result is null only when that market launch throws.
     */
    public static String openMarket(Context context, String myPackageName) {
        String marketIdentifier = null;
        List<ResolveInfo> amzApps = queryAmazon(context, myPackageName);
        if (amzApps != null && !amzApps.isEmpty()) {
            // openAmazon has no try/catch, so a launch failure here propagates to the caller.
            marketIdentifier = openAmazon(context, myPackageName);
        } else {
            try {
                Uri uri = Uri.parse("market://search?q=pub:" + myPackageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                marketIdentifier = "other";
            } catch (Exception e) {
                Toast.makeText(context,
                        context.getString(R.string.msg_nomarket),
                        Toast.LENGTH_LONG).show();
            }
        }
        return marketIdentifier;
    }

    /**
     * Unlike openAmazonApp, this launches without catching, so callers should check queryAmazon
     * first.
     */
    public static String openAmazon(Context context, String myPackageName) {
        String marketIdentifier = "amazon";
        Uri uri = Uri.parse("amzn://apps/android?p=" + myPackageName
                + "&showAll=1");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return marketIdentifier;
    }

    public static List<ResolveInfo> queryMarketDetails(Context context,
                                                       String myPackageName) {
        Uri uri = Uri.parse("market://details?id=" + myPackageName);
        return queryViewIntent(context, uri);
    }

    public static List<ResolveInfo> queryMeizuStore(Context context, String id) {
        Uri uri = Uri
                .parse("mstore:http://app.meizu.com/phone/apps/" + id);
        return queryViewIntent(context, uri);
    }

    public static List<ResolveInfo> queryAmazon(Context context,
                                                String myPackageName) {

        Uri uri = Uri.parse("amzn://apps/android?p=" + myPackageName);
        return queryViewIntent(context, uri);
    }

    public static String openMarketOrFallback(Context context, String myPackageName) {

        return openBestMarket(context, myPackageName, null);
    }

    /**
     * Returns "amazon" whether or not the launch succeeds; a failure only shows a toast.
     */
    public static String openAmazonApp(Context context, String myPackageName) {
        String marketIdentifier = "amazon";
        try {
            Uri uri = Uri.parse("amzn://apps/android?p=" + myPackageName);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

            Toast.makeText(context,
                    context.getString(R.string.msg_nomarket),
                    Toast.LENGTH_LONG).show();
        }
        return marketIdentifier;
    }

    public static String openGooglePlay(Context context, String myPackageName) {
        String marketIdentifier = "google";
        try {
            Uri uri = Uri.parse("market://details?id=" + myPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {

            Toast.makeText(context,
                    context.getString(R.string.msg_nomarket),
                    Toast.LENGTH_LONG).show();
        }
        return marketIdentifier;
    }

    public static boolean isGooglePlayInstalled(Context context) {

        return ThemeUtils.isPackageInstalled(context, "com.android.vending");
    }

    public static boolean isMeizuStoreInstalled(Context context) {

        return ThemeUtils.isPackageInstalled(context, "com.meizu.mstore");
    }

    /**
     * Opens a fixed store entry rather than one based on a package name. It returns "meizu"
     * whether or not the launch succeeds.
     */
    public static String openMeizuStore(Context context) {
        String marketIdentifier = "meizu";
        try {
            Uri uri = Uri
                    .parse("mstore:http://app.meizu.com/phone/apps/d66e44a5a4084f4ea52c85bdf7ca3fb1");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context,
                    context.getString(R.string.msg_nomarket),
                    Toast.LENGTH_LONG).show();
        }
        return marketIdentifier;
    }

    /**
     * Launches any caller-built URI in the Play Store app. It reports failure only through a toast
     * and returns nothing.
     */
    public static void openGooglePlayUri(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context,
                    context.getString(R.string.msg_nomarket),
                    Toast.LENGTH_LONG).show();
        }
    }

    private static Comparator<MarketInfo> orderComparator = new Comparator<MarketInfo>() {
        @Override
        public int compare(MarketInfo lhs, MarketInfo rhs) {

            // Sorts ascending by getOrder, so entries with lower order values are tried first.
            return lhs.getOrder() - rhs.getOrder();
        }
    };

    /**
     * Returns the identifier of the store it opened, or null when it could open none.
     */
    public static String openBestMarket(Context context, String myPackageName, List<MarketInfo> markets) {
        String marketIdentifier = null;

        if (markets != null && !markets.isEmpty()) {

            // The caller's list is sorted in place, so its order changes after the call.
            Collections.sort(markets, orderComparator);
            for (MarketInfo market : markets) {
                // Only the Amazon and Play Store package names are recognised; other entries are
                // skipped. A recognised store that is unavailable falls through to the next entry.
                // For example, with [Play order 1, Amazon order 2] and Play not installed, Amazon
                // is tried next.
                if (market.getPackageName().equals("com.amazon.venezia")) {
                    List<ResolveInfo> amzApps = queryAmazon(context, myPackageName);
                    if (amzApps != null && !amzApps.isEmpty()) {
                        marketIdentifier = openAmazonApp(context, myPackageName);
                        break;
                    }
                } else if (market.getPackageName().equals("com.android.vending")) {
                    if (isGooglePlayInstalled(context)) {
                        marketIdentifier = openGooglePlay(context, myPackageName);
                        break;
                    }
                }
            }
        }

        // The Meizu store is tried first among the fallbacks, and only when the list opened
        // nothing.
        if (marketIdentifier == null) {
            List<ResolveInfo> meizuApps = queryMeizuStore(context, "d66e44a5a4084f4ea52c85bdf7ca3fb1");
            if (meizuApps != null && !meizuApps.isEmpty()) {
                try {
                    marketIdentifier = openMeizuStore(context);
                } catch (Exception e) {
                    Toast.makeText(context,
                            context.getString(R.string.msg_nomarket),
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        if (marketIdentifier == null) {
            List<ResolveInfo> amzApps = queryAmazon(context, myPackageName);
            if (amzApps != null && !amzApps.isEmpty()) {
                marketIdentifier = openAmazonApp(context, myPackageName);
            } else {
                List<ResolveInfo> marketApps = queryMarketDetails(context, myPackageName);
                if (marketApps != null && !marketApps.isEmpty()) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + myPackageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        marketIdentifier = "other";
                    } catch (Exception e) {
                        Toast.makeText(context,
                                context.getString(R.string.msg_nomarket),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context,
                            context.getString(R.string.msg_nomarket),
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        return marketIdentifier;
    }

    /**
     * A non-empty channel from PackerNg wins. When it is empty or null, the manifest meta-data
     * value is used instead.
     */
    public static String getChannel(Context context) {
        String channel = getPackerChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = getManifestChannel(context);
        }
        return channel;
    }

    public static String getManifestChannel(Context context) {
        // The result is "google" when the MARKET_CHANNEL meta-data is absent or the lookup throws.
        String channel = "google";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                    (context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    Object value = applicationInfo.metaData.get("MARKET_CHANNEL");
                    if (value != null) {
                        channel = value.toString();
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }

    public static String getPackerChannel(Context context) {
        return com.mcxiaoke.packer.helper.PackerNg.getMarket(context);
    }

    public static void initSdk(Context context) {
        AnalyticsManager.getInstance().onChannelEvent(context);
    }

    public static boolean isAmazonChannel(Context context) {
        String channel = getChannel(context);
        // The test is an exact, case-sensitive comparison, so "Amazon" does not match.
        return !TextUtils.isEmpty(channel)
                && channel.equals("amazon");
    }

    public static boolean isGoogleChannel(Context context) {
        String channel = getChannel(context);
        // Three channel names count as Google builds: "google", "donate" and "xposed".
        return !TextUtils.isEmpty(channel)
                && (channel.equals("google") || channel.equals("donate") || channel.equals("xposed"));
    }

    public static boolean isFullGoogleBuild(Context context) {
        boolean googleChannel = isGoogleChannel(context);
        boolean googlePlayInstalled = isGooglePlayInstalled(context);
        boolean amazonChannel = isAmazonChannel(context);
        boolean googlePlayServicesAvailable = isGooglePlayServicesAvailable();
        // All three must hold: a Google channel, the Play Store installed, and Play services
        // reporting SUCCESS.
        return googleChannel && googlePlayInstalled && googlePlayServicesAvailable;
    }

    public static boolean isChineseStoreChannel(Context context) {
        String channel = getChannel(context);
        return channel.equals("anzhi")
                || channel.equals("qq");
    }

    public static boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailabilityLight apiAvailability =
                GoogleApiAvailabilityLight.getInstance();
        // Checks against the application instance rather than the passed context.
        int result = apiAvailability.isGooglePlayServicesAvailable(IFontApplication.getInstance());
        return result == ConnectionResult.SUCCESS;
    }
}
