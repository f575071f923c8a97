/*
 * Collects the fonts offered for selection on a background thread: the built-in names from
 * FontResolver first, then any rows from the app's own font content provider. While building the
 * built-in part it posts a growing FontGroup snapshot on EventBus after each font, which
 * FontListFragment shows before the loader finishes.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.lorvatia.ifont.x.perappfonts.model.FontGroup;
import com.lorvatia.ifont.x.perappfonts.util.FontResolver;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FontLoader extends AsyncTaskLoader {
    private static final String TAG = "k";
    List<FontItem> cachedFonts;

    public FontLoader(Context context) {
        super(context);
    }

    public List<FontItem> loadFonts() {
        Context context = getContext();
        List<FontItem> fonts = new ArrayList<>();

        String[] defaultFonts = FontResolver.getDefaultFontNames(context.getResources());
        for (int i = 0; i < defaultFonts.length; i++) {
            // Built-in fonts get "@asset/" plus their index, e.g. "@asset/0" for the first, the
            // same form DEFAULT_FONT uses.
            FontItem fontItem = new FontItem(defaultFonts[i], "@asset/" + i);
            fontItem.setChecked(true);
            fonts.add(fontItem);

            // Copying the list gives each posted group a fixed snapshot that later additions here
            // cannot change.
            FontGroup group = new FontGroup(new ArrayList<>(fonts), 1);
            EventBus.getDefault().post(group);
        }

        List<FontItem> providerFonts = queryProviderFonts(context, context.getPackageName());
        fonts.addAll(providerFonts);

        Log.i(TAG, "loaded fonts count:" + fonts.size());
        return fonts;
    }

    public List<FontItem> queryProviderFonts(Context context, String packageName) {
        List<FontItem> fonts = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] cursorColumns = {"_id", "name", "path", "lang"};
            // The authority is the given package plus ".provider.FontProvider", so with the app's
            // own package the query goes to its own provider.
            Uri uri = Uri.parse("content://" + packageName + ".provider.FontProvider/fontInfo");

            cursor = context.getContentResolver().query(uri, cursorColumns, null, null, null);
            // A null cursor ends the loop at once; any exception stops reading, keeps the rows
            // collected so far and is only printed, and the cursor is closed either way.
            while ((cursor != null) && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                String lang = cursor.getString(cursor.getColumnIndex("lang"));

                FontItem item = new FontItem(name, path);
                fonts.add(item);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fonts;
    }

    @Override
    public Object loadInBackground() {
        return loadFonts();
    }

    @Override
    protected void onStartLoading() {
        // A cached list is delivered at once; otherwise a background load is forced.
        if (cachedFonts != null) {
            deliverResult(cachedFonts);
        }

        if (cachedFonts == null) {
            forceLoad();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Clearing the cache makes the next start load again.
        cachedFonts = null;
    }
}
