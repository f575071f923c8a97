package com.lorvatia.ifont.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @Test
    public void startsWithThreeTabs() throws Exception {
        catalogue.CatalogueServer server = Catalogue.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals("Hot", activity.viewPager.getAdapter().getPageTitle(0).toString());
        // not release-signed here, so the signature check shows its dialog
        MaterialDialog sign = (MaterialDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(sign.isShowing());
        assertEquals(activity.getString(R.string.msg_sign_error), sign.getContentView().getText().toString());

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the My tab's rows show their icons and subtitles
        activity.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View other = activity.findViewById(R.id.tableViewOther);
        assertEquals(View.VISIBLE, other.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.subtitle).getVisibility());
        server.stop();
    }
}
