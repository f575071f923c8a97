/*
 * On click, logs a PayPal donate event and opens the URL that DonateWebView.getDonateUrl returns
 * for argument 1, in whichever app handles ACTION_VIEW.
 */
package com.lorvatia.ifont;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.ui.DonateWebView;

final class PaypalDonateClickListener implements View.OnClickListener {
    final Activity activity;

    PaypalDonateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEventWithLabel(activity, "donate", "paypal");
        String url = DonateWebView.getDonateUrl(activity, 1);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Throws ActivityNotFoundException when no installed app can view the URL.
        activity.startActivity(intent);
    }
}
