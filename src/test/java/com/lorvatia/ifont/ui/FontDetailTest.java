package com.lorvatia.ifont.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatia.download.beans.DownloadInfo;
import com.lorvatia.download.beans.DownloadThread;
import com.lorvatia.download.provider.DownInfoDao;
import com.lorvatia.download.service.DownLoadService;
import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.MirrorUrls;
import com.lorvatia.ifont.fetch.FetchOnlineFontJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import catalogue.CatalogueServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontDetailTest {
    private CatalogueServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private CatalogueServer server() throws Exception {
        if (server == null) {
            server = Catalogue.start();
        }
        return server;
    }

    /** Opens the detail screen of the catalogue's first English font, its service bound. */
    private FontPViewTabActivity open() throws Exception {
        return open(null);
    }

    private FontPViewTabActivity open(String url) throws Exception {
        server();
        Application app = RuntimeEnvironment.getApplication();
        FontInfo font = FetchOnlineFontJob.fetchFontInfo(app, "en").getInfos().get(0);
        if (url != null) {
            font.setUrl(url);
        }
        DownLoadService service = Robolectric.setupService(DownLoadService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownLoadService.class), service.onBind(null));
        Intent intent = new Intent(app, FontPViewTabActivity.class).putExtra("fontInfo", font);
        return Robolectric.buildActivity(FontPViewTabActivity.class, intent).setup().get();
    }

    @Test
    public void previewShowsTheFontInItsTypefaceAndItsThumbnail() throws Exception {
        final FontPViewTabActivity activity = open();
        final ListView sizes = (ListView) fragment(activity, 0).getView().findViewById(android.R.id.list);
        assertTrue(Catalogue.waitFor(() -> sizes.getChildCount() > 0 && ((TextView) sizes.getChildAt(0)
                .findViewById(android.R.id.title)).getTypeface() != null));
        final ImageView thumb = (ImageView) fragment(activity, 1).getView().findViewById(R.id.preview_image_iv);
        assertTrue(Catalogue.waitFor(() -> thumb.getDrawable() != null));
    }

    private static Fragment fragment(FontPViewTabActivity activity, int tab) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
    }

    @Test
    public void downloadOfAMissingFileFails() throws Exception {
        final FontPViewTabActivity activity = open(server().getUrl() + "/files/en/Missing.apk");
        activity.findViewById(R.id.btn_action).performClick();
        assertTrue(Catalogue.waitFor(() -> activity.getString(R.string.msg_down_fail).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aDownloadThatIsNotAFontFailsToLoad() throws Exception {
        File folder = Files.createTempDirectory("catalogue").toFile();
        new File(folder, "en").mkdirs();
        // 150 bytes, a size that is no multiple of 100: the download still ends at 100 percent
        Files.write(new File(folder, "en/Broken.apk").toPath(), new byte[150]);
        server = Catalogue.start(folder);
        final FontPViewTabActivity activity = open(server.getUrl() + "/files/en/Broken.apk");
        activity.findViewById(R.id.btn_action).performClick();
        assertTrue(Catalogue.waitFor(() -> activity.getString(R.string.msg_parse_font_fail).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A download that stopped with its first bytes saved goes on to the whole font. */
    @Test
    public void aResumedDownloadGivesTheWholeFile() throws Exception {
        final FontPViewTabActivity activity = open();
        File file = new File(activity.fontInfo.getFilePath());
        byte[] whole = Files.readAllBytes(new File("target/catalogue/en", file.getName()).toPath());
        Files.write(new File(file.getPath().replace(".apk", ".tmp")).toPath(), Arrays.copyOf(whole, 100));
        String url = MirrorUrls.resolveMirror(activity.fontInfo.getUrl());
        DownInfoDao downloads = DownInfoDao.getInstance(activity);
        downloads.saveDownloadInfo(new DownloadInfo(100, whole.length, url));
        downloads.saveDownloadThreads(Collections.singletonList(new DownloadThread(0, 0, whole.length - 1, 100, url)));
        activity.findViewById(R.id.btn_action).performClick();
        assertTrue(Catalogue.waitFor(() -> activity.isFinishing()));
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void pastTheDaysLimitTheDonateDialogShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a store build outside China: Google Play present, a foreign operator
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(store);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("262010000000000");
        server();
        SettingsStore.getInstance(app).addDownCount(app.getResources().getInteger(R.integer.config_market_down_count));
        FontPViewTabActivity activity = open();
        activity.findViewById(R.id.btn_action).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.pref_donate_limit_text,
                "" + app.getResources().getInteger(R.integer.config_down_count)),
                dialog.getContentView().getText().toString());
        assertFalse(new File(activity.fontInfo.getFilePath()).exists());
    }

    @Test
    public void downloadsScreenListsTheDownloadedFont() throws Exception {
        server();
        File font = new File(FontPaths.SDCARD_IFONT_DIR, "DejaVuSans.apk");
        font.getParentFile().mkdirs();
        Files.copy(new File("target/catalogue/en/DejaVuSans.apk").toPath(), font.toPath());
        final FontDownloadActivity activity = Robolectric.buildActivity(FontDownloadActivity.class).setup().get();
        assertEquals("resume FontDownloadActivity", Catalogue.lastScreenReport());
        final RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(android.R.id.list);
        // the system font row, then the downloaded one
        assertTrue(Catalogue.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        assertEquals("DejaVuSans", ((TextView) list.getChildAt(1).findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void downloadFetchesTheFontAndOffersApply() throws Exception {
        final FontPViewTabActivity activity = open();
        final Button action = (Button) activity.findViewById(R.id.btn_action);
        assertEquals(activity.getString(R.string.download), action.getText().toString());
        assertEquals("resume FontPViewTabActivity", Catalogue.lastScreenReport());
        action.performClick();
        final File file = new File(activity.fontInfo.getFilePath());
        assertTrue(Catalogue.waitFor(() -> file.exists()));
        // a finished download opens the font's local screen, whose button applies it
        assertTrue(Catalogue.waitFor(() -> activity.isFinishing()));
        Intent local = Shadows.shadowOf(activity).getNextStartedActivity();
        FontViewTabActivity view = Robolectric.buildActivity(FontViewTabActivity.class, local).setup().get();
        assertEquals(activity.getString(R.string.apply_font),
                ((Button) view.findViewById(R.id.btn_action)).getText().toString());
        // opened again from the online list, the downloaded font offers Apply, not Cancel
        assertEquals(activity.getString(R.string.apply_font),
                ((Button) open().findViewById(R.id.btn_action)).getText().toString());
    }
}
