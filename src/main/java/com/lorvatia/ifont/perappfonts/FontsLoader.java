/*
 * Builds the font list on a background thread. First come the fonts bundled as assets, named by
 * AssetFonts and given the path @asset/ plus their index. Then come all rows of this app's own
 * font content provider. After each asset font it passes a FontListEvent holding the list so far
 * to EventBus.post.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.lorvatia.ifont.x.perappfonts.event.FontListEvent;
import com.lorvatia.ifont.x.perappfonts.fonts.AssetFonts;

import java.util.ArrayList;
import java.util.List;

public class FontsLoader extends AsyncTaskLoader<List<FontEntry>> {

    private static final String TAG = FontsLoader.class.getSimpleName();
    List<FontEntry> cachedFonts;

    public FontsLoader(Context context) {
        super(context);
    }

    @Override
    public List<FontEntry> loadInBackground() {
        return loadFonts();
    }

    public List<FontEntry> loadFonts() {

        Context context = getContext();

        List<FontEntry> list = new ArrayList<FontEntry>();

        String[] defedFon = AssetFonts.getFontNames(context.getResources());
        for (int i = 0; i < defedFon.length; i++) {
            // Example: the third asset name gets the path @asset/2.
            FontEntry fontEntry = new FontEntry(defedFon[i], "@asset/" + i);
            fontEntry.setAsset(true);
            list.add(fontEntry);
            // The event holds a snapshot copy of the list, so later additions do not change it.
            de.greenrobot.event.EventBus.getDefault().post(new FontListEvent(new ArrayList<FontEntry>(list), 1));
        }
        list.addAll(queryFontProvider(context, context.getPackageName()));

        Log.i(TAG, "loaded fonts count:" + list.size());
        return list;
    }

    public List<FontEntry> queryFontProvider(Context context, String pkg) {
        String[] ALL_PROJECTION = new String[]{"_id", "name", "path", "lang"};
        List<FontEntry> entries = new ArrayList<FontEntry>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://" + pkg + ".provider.FontProvider/fontInfo"), ALL_PROJECTION, null, null, null);
            // A null cursor skips the loop, so the provider part is just empty.
            for (; cursor != null && cursor.moveToNext(); ) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                String lang = cursor.getString(cursor.getColumnIndex("lang"));
                // Each row becomes a non-asset entry built from its name and path.
                entries.add(new FontEntry(name, path));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entries;
    }

    @Override
    protected void onReset() {
        // Ensure the loader is stopped
        super.onReset();
        onStopLoading();
        // Dropping the cache makes the next start load afresh.
        cachedFonts = null;
    }

    @Override
    protected void onStartLoading() {

        // A cached list is delivered at once; a background load is forced only when there is none.
        if (cachedFonts != null) {
            deliverResult(cachedFonts);
        }

        if (cachedFonts == null) {
            forceLoad();
        }
    }
}
