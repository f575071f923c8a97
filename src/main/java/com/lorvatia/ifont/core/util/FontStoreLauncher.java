/*
 * Decides what the store action shows: a thank-you dialog for donors, a limited donate dialog when
 * FontUtils.isChinese and canDonate both hold, and the recommended-app launcher otherwise.
 */
package com.lorvatia.ifont.core.util;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;

public class FontStoreLauncher {
    private FragmentActivity activity;

    public FontStoreLauncher(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * hasDonated is checked first, so donors never reach the isChinese or canDonate checks.
     */
    public void launch() {
        if (App.getInstance().hasDonated()) {
            DialogBuilder.showThankDonate(activity);
        } else {
            if (FontUtils.isChinese()) {
                if (App.getInstance().canDonate()) {
                    DialogBuilder.showDonateWithLimit(activity, activity.getSupportFragmentManager());
                } else {
                    CommonUtil.launchRecommendApp(activity);
                }
            } else {
                CommonUtil.launchRecommendApp(activity);
            }
        }
    }
}
