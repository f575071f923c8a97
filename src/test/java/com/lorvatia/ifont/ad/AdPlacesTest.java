package com.lorvatia.ifont.ad;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.ui.FontLocalActivity;
import com.lorvatia.ifont.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** The ad places ask the ad networks, which fill none here. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacesTest {

    private static boolean noFillLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("admob")) {
            if (item.msg.equals("onAdFailedToLoad:No fill")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void findTabShowsItsBannerPlace() throws Exception {
        catalogue.CatalogueServer server = Catalogue.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        Catalogue.waitFor(() -> true);
        Fragment find = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        ViewGroup place = (ViewGroup) find.getView().findViewById(R.id.native_ad);
        assertTrue(place.getChildAt(0) instanceof AdView);
        assertTrue(noFillLogged());
        server.stop();
    }

    @Test
    public void localListShowsItsAdPlace() throws Exception {
        Catalogue.fresh();
        Application app = RuntimeEnvironment.getApplication();
        // a Google Play phone: the store and its services
        for (String pkg : new String[]{"com.android.vending", "com.google.android.gms"}) {
            PackageInfo store = new PackageInfo();
            store.packageName = pkg;
            store.applicationInfo = new ApplicationInfo();
            store.applicationInfo.packageName = pkg;
            Shadows.shadowOf(app.getPackageManager()).installPackage(store);
        }
        Intent intent = new Intent(app, FontLocalActivity.class).putExtra("tag", "custom").putExtra("title", "Custom");
        FontLocalActivity activity = Robolectric.buildActivity(FontLocalActivity.class, intent).setup().get();
        ViewGroup place = (ViewGroup) activity.findViewById(R.id.native_ad);
        assertTrue(place.getChildAt(0) instanceof AdView);
        assertTrue(noFillLogged());
    }
}
