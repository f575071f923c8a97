package com.lorvatia.ifont.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvatia.ifont.Catalogue;
import com.lorvatia.ifont.core.util.CommonUtil;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import catalogue.CatalogueServer;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private CatalogueServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static int rows(Fragment fragment) {
        return ((RecyclerView) fragment.getView().findViewById(android.R.id.list)).getAdapter().getItemCount();
    }

    /** A catalogue folder with one language holding the given fonts of the built catalogue. */
    private static File folder(String language, String... fonts) throws Exception {
        File folder = Files.createTempDirectory("catalogue").toFile();
        add(new File(folder, language), fonts);
        return folder;
    }

    private static void add(File dir, String... fonts) throws Exception {
        dir.mkdirs();
        for (String font : fonts) {
            for (String ext : new String[]{".apk", ".ttf"}) {
                Files.copy(new File("target/catalogue/en/" + font + ext).toPath(), new File(dir, font + ext).toPath());
            }
        }
    }

    private static FontListFragment3 online(String language) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontOnlineActivity.class)
                .putExtra("locale", language);
        FontOnlineActivity activity = Robolectric.buildActivity(FontOnlineActivity.class, intent).setup().get();
        return (FontListFragment3) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void languageStripOpensAllFontsOnThatLanguage() throws Exception {
        server = Catalogue.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView strip = (RecyclerView) home.findViewById(R.id.recycler_view);
        Catalogue.waitFor(() -> strip.getChildCount() > 0);
        int ru = -1;
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = (TextView) strip.getChildAt(i).findViewById(R.id.title);
            if (title.getText().toString().equals("RU")) {
                ru = i;
            }
        }
        strip.getChildAt(ru).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FontAllActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ru", next.getStringExtra("locale"));

        final FontAllActivity all = Robolectric.buildActivity(FontAllActivity.class, next).setup().get();
        assertTrue(Catalogue.waitFor(() -> all.viewPager.getCurrentItem() == all.getLocales().indexOf("ru")));
        final Fragment page = all.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + all.viewPager.getCurrentItem());
        assertTrue(Catalogue.waitFor(() -> rows(page) == 2));
    }

    /** The find tab's banner shows the five fonts of the stored pick, the catalogue's last one among them. */
    @Test
    public void findBannerShowsThePickedFonts() throws Exception {
        server = Catalogue.start();
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit()
                .putInt("launch_count", 1).putString("slide_ids", "1-2-3-4-5-").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.viewPager.setCurrentItem(1);
        Catalogue.waitFor(() -> true);
        final ViewPager banner = (ViewPager) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView().findViewById(R.id.slider);
        assertTrue(Catalogue.waitFor(() -> banner.getAdapter().getCount() == 5));
    }

    @Test
    public void newFontsListsTheNewOnes() throws Exception {
        server = Catalogue.start();
        Activity from = Robolectric.buildActivity(Activity.class).get();
        CommonUtil.launchNewFontMain(from);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        FontOnlineActivity activity = Robolectric.buildActivity(FontOnlineActivity.class, next).setup().get();
        final Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // the catalogue labels all but its first three English fonts NEW
        assertTrue(Catalogue.waitFor(() -> rows(list) == 3));
    }

    @Test
    public void pullToRefreshAndAServerChangeFetchAgain() throws Exception {
        File folder = folder("fr", "DejaVuSans");
        server = Catalogue.start(folder);
        final FontListFragment3 list = online("fr");
        assertTrue(Catalogue.waitFor(() -> rows(list) == 1));

        add(new File(folder, "fr"), "DejaVuSerif");
        list.onRefresh();
        assertTrue(Catalogue.waitFor(() -> rows(list) == 2));

        // a changed server setting fetches again too
        add(new File(folder, "fr"), "DejaVuSansMono");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.lorvatia.ifont.UPDATE_SETTING")
                .putExtra("key", list.getString(R.string.pref_server)));
        assertTrue(Catalogue.waitFor(() -> rows(list) == 3));
    }

    @Test
    public void searchFindsByPartOfTheName() throws Exception {
        server = Catalogue.start();
        FetchOnlineFontJob.fetchFontInfo(RuntimeEnvironment.getApplication(), "en");
        FontSearchActivity activity = Robolectric.buildActivity(FontSearchActivity.class).setup().get();
        final FontListFragment2 search = (FontListFragment2) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        search.showSearchResults("serif");
        assertTrue(Catalogue.waitFor(() -> rows(search) == 2));
        search.showSearchResults("Helvetica");
        assertTrue(Catalogue.waitFor(() -> rows(search) == 0));
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
        assertEquals(activity.getString(R.string.font_empty),
                ((TextView) activity.findViewById(android.R.id.empty)).getText().toString());
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedStillAnswers() throws Exception {
        server = Catalogue.start();
        FetchOnlineFontJob.fetchFontInfo(RuntimeEnvironment.getApplication(), "en");
        ActivityController<FontSearchActivity> screen = Robolectric.buildActivity(FontSearchActivity.class).setup().recreate();
        screen.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "serif"));
        final Fragment search = screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(Catalogue.waitFor(() -> rows(search) == 2));
    }

    @Test
    public void serverDownKeepsTheCachedList() throws Exception {
        server = Catalogue.start(folder("es", "DejaVuSans"));
        FetchOnlineFontJob.fetchFontInfo(RuntimeEnvironment.getApplication(), "es");
        server.stop();
        server = null;
        final FontListFragment3 list = online("es");
        list.onRefresh();
        assertTrue(Catalogue.waitFor(() -> rows(list) == 1));

        final FontListFragment3 never = online("vi");
        final TextView emptyText = (TextView) never.getView().findViewById(android.R.id.empty);
        assertTrue(Catalogue.waitFor(() -> emptyText.getText().toString()
                .equals(never.getString(R.string.font_empty))));
    }
}
