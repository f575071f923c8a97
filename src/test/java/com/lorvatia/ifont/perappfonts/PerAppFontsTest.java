package com.lorvatia.ifont.perappfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.x.perappfonts.hooks.XposedMod;
import com.lorvatia.ifont.x.perappfonts.model.AppGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

@RunWith(RobolectricTestRunner.class)
public class PerAppFontsTest {
    private Application app;
    private File font;

    @Before
    public void setUp() throws Exception {
        Catalogue.fresh();
        app = RuntimeEnvironment.getApplication();
        install("com.example.notes", "Notes");
        install("com.example.mail", "Mail");
        font = new File(FontPaths.CUSTOM_DIR, "DejaVuSans.ttf");
        font.getParentFile().mkdirs();
        Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(), font.toPath());
    }

    private void install(String pkg, String label) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // the list shows apps whose package file is there
        info.applicationInfo.sourceDir = Files.createTempFile(pkg, ".apk").toString();
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void appsListShowsTheInstalledApps() throws Exception {
        ActivityController<AppsListActivity> controller = Robolectric.buildActivity(AppsListActivity.class).setup();
        AppsListActivity activity = controller.get();
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertTrue(Catalogue.waitFor(() -> labels(list).contains("Notes") && labels(list).contains("Mail")));
        // once loaded, the screen shown again keeps its list and starts no new load
        final View progress = activity.findViewById(R.id.indicator);
        assertTrue(Catalogue.waitFor(() -> progress.getVisibility() == View.GONE));
        Reloads reloads = new Reloads();
        EventBus.getDefault().register(reloads);
        controller.pause().stop();
        // the loaders stop once the main looper has run
        Catalogue.waitFor(() -> true);
        controller.start();
        Thread.sleep(500);
        assertEquals(0, reloads.count);
    }

    /** Counts the partial lists that a load of the apps posts. */
    public static class Reloads {
        int count;

        public void onEvent(AppGroup group) {
            count++;
        }
    }

    private static List<String> labels(ListView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.text1)).getText().toString());
        }
        return labels;
    }

    private FontSettingActivity settings(String pkg) {
        Intent intent = new Intent(app, FontSettingActivity.class)
                .putExtra("app_pkg", pkg).putExtra("app_name", (CharSequence) pkg);
        return Robolectric.buildActivity(FontSettingActivity.class, intent).setup().get();
    }

    /** Enables the font for Notes, picks the custom font in the fonts list; the module applies it there. */
    @Test
    public void aFontChosenForAnAppIsAppliedInsideIt() throws Exception {
        FontSettingActivity activity = settings("com.example.notes");
        ((SwitchCompat) activity.findViewById(R.id.enable_switch)).setChecked(true);
        activity.findViewById(R.id.font_button).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        FontsListActivity fonts = Robolectric.buildActivity(FontsListActivity.class, pick.intent).setup().get();
        final ListView list = (ListView) fonts.findViewById(android.R.id.list);
        // the system default, then the app's font from its provider
        assertTrue(Catalogue.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        Shadows.shadowOf(list).performItemClick(1);
        ShadowActivity result = Shadows.shadowOf(fonts);
        Shadows.shadowOf(activity).receiveResult(pick.intent, result.getResultCode(), result.getResultIntent());
        SharedPreferences prefs = PrefsManager.getInstance(app).getFontTypefacePrefs();
        assertEquals("DejaVuSans;" + font.getPath() + ";0;-1", prefs.getString("com.example.notes", null));

        TextView text = textInside("com.example.notes");
        assertNotNull(text.getTypeface());
        assertFalse(text.getTypeface() == Typeface.MONOSPACE);
    }

    /** Loads the module into an app as the framework does; a text view there asks for monospace. */
    private TextView textInside(String pkg) {
        XposedMod mod = new XposedMod();
        mod.initZygote(null);
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = pkg;
        mod.handleLoadPackage(param);
        TextView text = new TextView(app);
        XposedHelpers.callMethod(text, "setTypeface", Typeface.MONOSPACE, 0);
        return text;
    }

    @Test
    public void anAppWithoutAnEntryKeepsItsFont() throws Exception {
        TextView text = textInside("com.example.mail");
        assertSame(Typeface.MONOSPACE, text.getTypeface());
    }

    @Test
    public void beyondThreeAppsTheDonateDialogShowsAndTheAppStaysOff() throws Exception {
        SharedPreferences prefs = PrefsManager.getInstance(app).getFontTypefacePrefs();
        for (String pkg : new String[]{"a", "b", "c"}) {
            prefs.edit().putString(pkg, "@asset/0;@asset/0;0;-1").commit();
        }
        FontSettingActivity activity = settings("com.example.notes");
        SwitchCompat enable = (SwitchCompat) activity.findViewById(R.id.enable_switch);
        enable.setChecked(true);
        assertFalse(enable.isChecked());
        assertFalse(prefs.contains("com.example.notes"));
        com.afollestad.materialdialogs.MaterialDialog dialog =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.xposed_reach_max_app), dialog.getContentView().getText().toString());
    }

    /** The colour font's install and uninstall dialogs, root given, install and remove the Xposed installer. */
    @Test
    public void colourFontInstallerInstallsAndUninstallsAsRoot() throws Exception {
        System.setProperty("roottools.access", "given");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            DialogBuilder.showColorFontInstallDialog(activity);
            Catalogue.dialog().getActionButton(DialogAction.POSITIVE).performClick();
            assertEquals(app.getString(R.string.xposed_install_done), ShadowToast.getTextOfLatestToast());
            DialogBuilder.showColorFontUninstallDialog(activity);
            Catalogue.dialog().getActionButton(DialogAction.POSITIVE).performClick();
            assertEquals(app.getString(R.string.xposed_uninstall_done), ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("roottools.access");
        }
    }
}
