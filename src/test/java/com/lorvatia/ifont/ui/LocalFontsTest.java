package com.lorvatia.ifont.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ipaulpro.afilechooser.FileChooserActivity;
import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalFontsTest {

    @Before
    public void fresh() throws Exception {
        Catalogue.fresh();
    }

    private static File copy(String from, File to) throws Exception {
        to.getParentFile().mkdirs();
        Files.copy(new File(from).toPath(), to.toPath());
        return to;
    }

    private static FontListFragment local(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontLocalActivity.class)
                .putExtra("tag", tag).putExtra("title", tag);
        FontLocalActivity activity = Robolectric.buildActivity(FontLocalActivity.class, intent).setup().get();
        return (FontListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(android.R.id.list);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void customFontsShowWithNamesAndSizes() throws Exception {
        copy("target/catalogue/en/DejaVuSans.ttf", new File(FontPaths.CUSTOM_DIR, "Sans.ttf"));
        copy("target/catalogue/en/DejaVuSerif.ttf", new File(FontPaths.CUSTOM_DIR, "Serif.ttf"));
        final RecyclerView list = list(local("custom"));
        assertEquals("resume FontLocalActivity", Catalogue.lastScreenReport());
        assertTrue(Catalogue.waitFor(() -> list.getChildCount() == 2));
        assertEquals(new HashSet<>(Arrays.asList("Sans", "Serif")),
                new HashSet<>(Arrays.asList(text(list, 0, android.R.id.title), text(list, 1, android.R.id.title))));
        assertTrue(text(list, 0, android.R.id.summary).matches(".*\\d+ ?[kKM]B.*"));
    }

    @Test
    public void aPickedFileOpensAndPreviewsInItsTypeface() throws Exception {
        File font = copy("target/catalogue/en/DejaVuSans.ttf",
                new File(Environment.getExternalStorageDirectory(), "Picked.ttf"));
        FontListFragment custom = local("custom");
        custom.getView().findViewById(R.id.custom_title).performClick();
        Activity host = custom.getActivity();
        Intent chooser = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FileChooserActivity.class.getName(), chooser.getComponent().getClassName());

        FileChooserActivity picker = Robolectric.buildActivity(FileChooserActivity.class, chooser).setup().get();
        int row = -1;
        ListView files = picker.getListView();
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).equals("Picked.ttf")) {
                row = i;
            }
        }
        files.performItemClick(null, row, row);
        Shadows.shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());

        Intent view = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(Uri.fromFile(font), view.getData());
        FontViewTabActivity detail = previewInItsTypeface(view);
        // the previews drawn into image files leave no band under the toolbar
        assertEquals(View.GONE, detail.findViewById(R.id.preview_fonts).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.preview_fonts_small).getVisibility());
    }

    private static FontViewTabActivity previewInItsTypeface(Intent view) throws Exception {
        FontViewTabActivity detail = Robolectric.buildActivity(FontViewTabActivity.class, view).setup().get();
        final ListView sizes = (ListView) detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(android.R.id.list);
        assertTrue(Catalogue.waitFor(() -> sizes.getChildCount() > 0 && ((TextView) sizes.getChildAt(0)
                .findViewById(android.R.id.title)).getTypeface() != null));
        return detail;
    }

    /** A font package that is not installed, opened by its path and descriptor, previews too. */
    @Test
    public void aFontPackageOpenedByItsPathPreviewsInItsTypeface() throws Exception {
        File apk = copy("target/catalogue/en/DejaVuSans.apk", new File(FontPaths.SDCARD_IFONT_DIR, "DejaVuSans.apk"));
        previewInItsTypeface(new Intent(RuntimeEnvironment.getApplication(), FontViewTabActivity.class)
                .putExtra("path", apk.getPath()).putExtra("name", "xml/DejaVuSans.xml"));
    }

    @Test
    public void deleteRemovesADownloadedFont() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = copy("target/catalogue/en/DejaVuSans.apk", new File(FontPaths.SDCARD_IFONT_DIR, "DejaVuSans.apk"));
        TypefaceFont font = FontLoader.loadFontsFromPath(app, apk.getPath()).get(0);
        Activity from = Robolectric.buildActivity(Activity.class).get();
        CommonUtil.launchTypefaceFont(from, font);
        FontViewTabActivity detail = Robolectric.buildActivity(FontViewTabActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_discard));
        Catalogue.waitFor(() -> true);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.msg_delete_submit, font.getName()), confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Catalogue.waitFor(() -> !apk.exists()));

        final RecyclerView list = list(local("download"));
        // only the system font row is left
        assertTrue(Catalogue.waitFor(() -> list.getChildCount() == 1));
        assertEquals(app.getString(R.string.default_font), text(list, 0, android.R.id.title));
    }

    @Test
    public void aFileThatIsNotAFontClosesTheDetail() throws Exception {
        File bad = new File(FontPaths.CUSTOM_DIR, "notes.txt");
        bad.getParentFile().mkdirs();
        Files.write(bad.toPath(), "not a font".getBytes("UTF-8"));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(bad));
        view.setClass(RuntimeEnvironment.getApplication(), FontViewTabActivity.class);
        FontViewTabActivity detail = Robolectric.buildActivity(FontViewTabActivity.class, view).create().get();
        assertTrue(detail.isFinishing());
    }
}
