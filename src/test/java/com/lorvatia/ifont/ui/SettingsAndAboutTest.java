package com.lorvatia.ifont.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.lib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import catalogue.CatalogueServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAboutTest {
    private CatalogueServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private MyInfoActivity myInfo() throws Exception {
        Catalogue.fresh();
        return Robolectric.buildActivity(MyInfoActivity.class).setup().get();
    }

    private static Fragment tab(MyInfoActivity activity, int tab) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
    }

    private static FontSettingsFragment settings(MyInfoActivity activity) {
        return (FontSettingsFragment) tab(activity, 0);
    }

    @Test
    public void changeModeIsBroadcastAndTheRecoveryModeWarns() throws Exception {
        MyInfoActivity activity = myInfo();
        FontSettingsFragment settings = settings(activity);
        Preference mode = settings.findPreference(activity.getString(R.string.pref_font_change_mode));
        assertTrue(settings.onPreferenceChange(mode, "6"));
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.lorvatia.ifont.UPDATE_SETTING", sent.getAction());
        assertEquals(activity.getString(R.string.pref_font_change_mode), sent.getStringExtra("key"));
        assertEquals(activity.getString(R.string.recovery_mode),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** A donor's donate item offers the font sizes; a picked size scales the system font. */
    @Test
    public void aDonorPicksAFontSize() throws Exception {
        MyInfoActivity activity = myInfo();
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("donate", true).commit();
        FontSettingsFragment settings = settings(activity);
        Preference donate = settings.findPreference(activity.getString(R.string.pref_donate_key));
        donate.getOnPreferenceClickListener().onPreferenceClick(donate);
        RecyclerView sizes = Catalogue.dialog().getRecyclerView();
        Catalogue.waitFor(() -> sizes.getChildCount() > 0);
        sizes.getChildAt(2).performClick();
        float scale = Float.parseFloat(activity.getResources().getStringArray(R.array.entryvalues_font_size)[2]);
        assertEquals(scale, RuntimeEnvironment.getApplication().getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void helpShowsTheHelpText() throws Exception {
        Catalogue.fresh();
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebView web = (WebView) activity.findViewById(android.R.id.summary);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("How fonts are applied"));
    }

    @Test
    public void rootScreenShowsItsPage() throws Exception {
        Catalogue.fresh();
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        WebView web = (WebView) activity.findViewById(android.R.id.summary);
        assertEquals("file:///android_asset/root.html", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(new String(Files.readAllBytes(new File("src/main/assets/root.html").toPath()), "UTF-8").contains("<body"));
    }

    private static void clickRow(Fragment about, int row) {
        ViewGroup rows = (ViewGroup) about.getView().findViewById(R.id.buttonsContainer);
        rows.getChildAt(row).performClick();
    }

    /** A newer version on the server is offered, and Update downloads its APK; the same version is "no update". */
    @Test
    public void aboutChecksForAnUpdateAndDownloadsIt() throws Exception {
        MyInfoActivity activity = myInfo();
        File folder = Files.createTempDirectory("catalogue").toFile();
        Files.copy(new File("target/catalogue/en/DejaVuSans.apk").toPath(), new File(folder, "app.apk").toPath());
        server = new CatalogueServer(folder, 0);
        server.start();
        Catalogue.point(server.getUrl());
        File notice = new File(folder, "update.json");
        Files.write(notice.toPath(), ("{\"versionCode\":1,\"versionName\":\"1.0\",\"desc\":\"same\",\"url\":\""
                + server.getUrl() + "/app.apk\"}").getBytes("UTF-8"));
        Fragment about = tab(activity, 2);
        clickRow(about, 0);
        assertTrue(Catalogue.waitFor(() -> activity.getString(R.string.msg_no_update).equals(ShadowToast.getTextOfLatestToast())));

        Files.write(notice.toPath(), ("{\"versionCode\":99,\"versionName\":\"9.9\",\"desc\":\"newer\",\"url\":\""
                + server.getUrl() + "/app.apk\"}").getBytes("UTF-8"));
        clickRow(about, 0);
        assertTrue(Catalogue.waitFor(() -> Catalogue.dialog() != null && Catalogue.dialog().getTitleView().getText().toString()
                .equals(activity.getString(R.string.msg_new_version_title))));
        Catalogue.dialog().getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        Intent download = Shadows.shadowOf(activity).getNextStartedService();
        Robolectric.buildService(com.lorvatia.download.service.DownLoadService.class, download).create().startCommand(0, 1);
        final File apk = new File(activity.getExternalCacheDir(), activity.getString(R.string.app_name) + ".apk");
        assertTrue(Catalogue.waitFor(() -> apk.length() == new File(folder, "app.apk").length()));
    }

    @Test
    public void aboutShowsTheChangelogAndTheCopyright() throws Exception {
        MyInfoActivity activity = myInfo();
        Fragment about = tab(activity, 2);
        clickRow(about, 1);
        WebView log = (WebView) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(Shadows.shadowOf(log).getLastLoadDataWithBaseURL().data.contains("Online and local fonts"));
        clickRow(about, 3);
        assertEquals(activity.getString(R.string.title_copyright),
                Catalogue.dialog().getTitleView().getText().toString());
    }

    @Test
    public void threeQuickTapsOnTheLogoEnableTheHiddenModes() throws Exception {
        MyInfoActivity activity = myInfo();
        IFontApplication.donateEnabled = false;
        android.view.View logo = tab(activity, 2).getView().findViewById(R.id.logo);
        logo.performClick();
        logo.performClick();
        logo.performClick();
        assertTrue(IFontApplication.donateEnabled);
    }

    @Test
    public void feedbackSendsAMailOrAsksForText() throws Exception {
        MyInfoActivity activity = myInfo();
        Fragment feedback = tab(activity, 1);
        feedback.getView().findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.getView().findViewById(R.id.feedback)).setText("the font is too small");
        feedback.getView().findViewById(R.id.btn_send).performClick();
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("the font is too small"));
    }

    @Test
    public void donateShowsItsChoices() throws Exception {
        MyInfoActivity activity = myInfo();
        FontSettingsFragment settings = settings(activity);
        Preference donate = settings.findPreference(activity.getString(R.string.pref_donate_key));
        donate.getOnPreferenceClickListener().onPreferenceClick(donate);
        MaterialDialog dialog = Catalogue.dialog();
        assertEquals(activity.getString(R.string.pref_donate_title), dialog.getTitleView().getText().toString());
        dialog.getCustomView().findViewById(R.id.DonateAlipayButton).performClick();
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void recommendedAppsComeFromTheServerOrTheAppsOwnList() throws Exception {
        // server down, nothing saved: the app's own suggestions, ending with the one always added
        Catalogue.fresh();
        Catalogue.point("http://127.0.0.1:1");
        RecommendActivity down = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        assertEquals("resume RecommendActivity", Catalogue.lastScreenReport());
        final android.widget.ListView fallback = (android.widget.ListView) down.findViewById(android.R.id.list);
        assertTrue(Catalogue.waitFor(() -> fallback.getChildCount() > 2));
        assertEquals(down.getString(R.string.app_title_launcherex), ((TextView) fallback.getChildAt(fallback.getChildCount() - 2)
                .findViewById(R.id.tv_name)).getText().toString());

        File folder = Files.createTempDirectory("catalogue").toFile();
        File config = new File(folder, "json-api/v1/configbucket/config/app_recom.xml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("{\"type\":\"recom\",\"infos\":[{\"appName\":\"Notes\",\"pkgName\":\"com.example.notes\","
                + "\"appText\":\"Take notes\",\"iconUrl\":\"http://127.0.0.1:1/notes.png\",\"appUrl\":\"http://127.0.0.1/notes.apk\"}]}").getBytes("UTF-8"));
        server = new CatalogueServer(folder, 0);
        server.start();
        Catalogue.point(server.getUrl());
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(android.R.id.list);
        // the server's app, then the one the app always adds
        assertTrue(Catalogue.waitFor(() -> list.getChildCount() == 2));
        assertEquals("Notes", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // a tap on the app's row downloads it, as its button does
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("com.lorvatia.download.DOWNLOAD_START", Shadows.shadowOf(activity).getNextStartedService().getAction());
    }

    @Test
    public void shareSendsAScreenshotOfTheHomeScreen() throws Exception {
        Catalogue.fresh();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_share);
        assertTrue(Catalogue.waitFor(() -> {
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            return next != null && Intent.ACTION_SEND.equals(next.getAction());
        }));
        Intent send = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(new File(((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        // the text is sent as it stands, with no placeholder left in it
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).contains("%"));
    }
}
