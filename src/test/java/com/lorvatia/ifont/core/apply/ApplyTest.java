package com.lorvatia.ifont.core.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.install.RecoveryInstaller;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.ui.FontViewTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    private FontViewTabActivity detail;
    private TypefaceFont font;

    @Before
    public void openDownloadedFont() throws Exception {
        Catalogue.fresh();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_use", false).commit();
        File apk = new File(FontPaths.SDCARD_IFONT_DIR, "DejaVuSans.apk");
        apk.getParentFile().mkdirs();
        Files.copy(new File("target/catalogue/en/DejaVuSans.apk").toPath(), apk.toPath());
        font = FontLoader.loadFontsFromPath(app, apk.getPath()).get(0);
        Activity from = Robolectric.buildActivity(Activity.class).get();
        CommonUtil.launchTypefaceFont(from, font);
        detail = Robolectric.buildActivity(FontViewTabActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @After
    public void refuseRoot() {
        System.clearProperty("roottools.access");
    }

    private static void mode(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        SettingsStore.getInstance(app).getPrefs().edit()
                .putString(app.getString(R.string.pref_font_change_mode), "" + mode).commit();
    }

    private static String title() throws Exception {
        return Catalogue.dialog() == null ? "" : Catalogue.dialog().getTitleView().getText().toString();
    }

    private static String content() throws Exception {
        return Catalogue.dialog() == null || Catalogue.dialog().getContentView() == null ? ""
                : Catalogue.dialog().getContentView().getText().toString();
    }

    private static void confirm() throws Exception {
        Catalogue.dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static boolean isZip(File file) {
        try (ZipFile zip = new ZipFile(file)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void eachChangeModeReachesItsApplier() {
        int[] modes = {0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 12, 13};
        Class<?>[] appliers = {ApplyFontAction.class, FontApplier2.class, RestoreSystemFontAction.class,
                MiuiPackageApplier.class, FontApplier2.class, HuaweiApplier.class, ZipFontAction.class, BaiduThemeAction.class, FlipFontCustomApkAction.class,
                BaiduApplier.class, HuaweiThemeApplier.class, ThemeApplier.class};
        for (int i = 0; i < modes.length; i++) {
            mode(modes[i]);
            assertEquals(appliers[i], FontApplier.create(detail, font, false).getClass());
        }
        mode(11);
        assertEquals(HuaweiThemeApplier2.class, FontApplier.create(detail, font, false).getClass());
        assertEquals(ApplyFontAction.class, FontApplier.create(detail, font, true).getClass());
    }

    @Test
    public void withoutRootTheRootDialogShows() throws Exception {
        mode(0);
        detail.findViewById(R.id.btn_action).performClick();
        assertTrue(Catalogue.waitFor(() -> detail.getString(R.string.msg_no_root_2).equals(content())));
    }

    @Test
    public void withRootFlipFontStopsAtItsNativeFolderName() throws Exception {
        mode(1);
        System.setProperty("roottools.access", "given");
        detail.findViewById(R.id.btn_action).performClick();
        try {
            Catalogue.waitFor(() -> false);
            fail();
        } catch (UnsatisfiedLinkError e) {
            assertTrue(e.getMessage().contains("JniConstants"));
        }
    }

    @Test
    public void tooLittleSystemSpaceWarns() throws Exception {
        mode(0);
        System.setProperty("roottools.access", "given");
        // this machine has no phone system partition, so no free space is found there
        detail.findViewById(R.id.btn_action).performClick();
        assertTrue(Catalogue.waitFor(() -> content().startsWith("The font needs")));
    }

    @Test
    public void restoreOffersTheRestoreChoices() throws Exception {
        mode(0);
        System.setProperty("roottools.access", "given");
        CommonUtil.restoreFont(detail);
        assertTrue(Catalogue.waitFor(() -> detail.getString(R.string.dialog_select_restore).equals(title())));
        // with no backup the bundled font is the only choice; it goes on to the same space check
        confirm();
        final String noSpace = detail.getString(R.string.msg_set_font_failed_reason,
                detail.getString(R.string.msg_set_font_error_no_space));
        assertTrue(Catalogue.waitFor(() -> content().startsWith(noSpace)));
    }

    @Test
    public void createApkWritesASignedFontPackage() throws Exception {
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_create_apk));
        confirm();
        final File apk = new File(FontPaths.IFONT_APK_DIR, font.getName() + "(iFont).apk");
        final String done = detail.getString(R.string.confirm_create_apk_message, "ifont_apk", apk.getName());
        assertTrue(Catalogue.waitFor(() -> done.equals(content())));
        Process verify = new ProcessBuilder("jarsigner", "-verify", apk.getPath()).redirectErrorStream(true).start();
        String out = new String(readAll(verify.getInputStream()), "UTF-8");
        assertEquals(out, 0, verify.waitFor());
        assertTrue(out, out.contains("jar verified"));
        PackageInfo info = detail.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        assertTrue(info.packageName.startsWith("com.monotype.android.font.kapp.custom_"));
    }

    private static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private ZipFile exportTheme(int mode, File theme) throws Exception {
        mode(mode);
        detail.findViewById(R.id.btn_action).performClick();
        confirm();
        assertTrue(Catalogue.waitFor(() -> isZip(theme)));
        return new ZipFile(theme);
    }

    @Test
    public void baiduExportWritesATheme() throws Exception {
        try (ZipFile zip = exportTheme(8, new File(FontPaths.BTP_THEME_DIR, font.getName() + "_iFont.btp"))) {
            assertNotNull(zip.getEntry("fonts/Roboto-Regular.ttf"));
            assertNotNull(zip.getEntry("description.xml"));
        }
    }

    /** The recovery runs the zip's own update-binary; without one it refuses the zip. */
    @Test
    public void recoveryModeWritesAFlashZipThatTheRecoveryCanRun() throws Exception {
        try (ZipFile zip = exportTheme(6, new File(RecoveryInstaller.ZIP_PATH))) {
            assertNotNull(zip.getEntry("system/fonts/DroidSans.ttf"));
            assertNotNull(zip.getEntry("META-INF/com/google/android/update-binary"));
        }
    }

    @Test
    public void huaweiExportWritesAThemeAndOpensTheThemeManager() throws Exception {
        String name = "ifont-" + (font.getName().hashCode() & 0x7FFFFFFF) + ".hwt";
        try (ZipFile zip = exportTheme(5, new File(FontPaths.HW_THEME_DIR, name))) {
            assertNotNull(zip.getEntry("fonts/Roboto-Regular.ttf"));
            assertNotNull(zip.getEntry("description.xml"));
            assertNotNull(zip.getEntry("icons"));
        }
        assertTrue(Catalogue.waitFor(() -> detail.getString(R.string.huawei_zip_success).equals(content())));
        confirm();
        assertEquals("com.huawei.android.thememanager",
                Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void miuiExportWritesAThemePackage() throws Exception {
        try (ZipFile zip = exportTheme(3, new File(FontPaths.MIUI_THEME_DIR, font.getName() + "_iFont.mtz"))) {
            assertNotNull(zip.getEntry("fonts/Roboto-Regular.ttf"));
            assertTrue(new String(readAll(zip.getInputStream(zip.getEntry("description.xml"))), "UTF-8")
                    .contains("<title>" + font.getName() + "</title>"));
        }
        assertTrue(Catalogue.waitFor(() -> detail.getString(R.string.miui_zip_mtz_success).equals(content())));
    }
}
