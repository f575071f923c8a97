/*
 * Opens the download.db SQLite database at schema version 3 and keeps its tables and triggers in
 * place through the static methods of DownInfoProvider. A new database gets tables first, then
 * triggers. An upgrade from an older version, or an open where the down_thread table cannot be
 * queried, drops both and rebuilds them, so old rows are lost.
 */
package com.lorvatia.download.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class DownInfoDatabaseHelper extends SQLiteOpenHelper {
    Context context;
    final DownInfoProvider provider;

    DownInfoDatabaseHelper(DownInfoProvider provider, Context context) {
        // Raising this version number makes the next open run onUpgrade, which wipes all stored
        // rows.
        super(context, "download.db", null, 3);
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("DownInfoDatabaseHelper", "onCreate");

        DownInfoProvider.createTables(provider.getContext(), db);
        DownInfoProvider.createTriggers(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        Log.i("DownInfoDatabaseHelper", "onOpen");
        Cursor cursor = null;
        super.onOpen(db);
        try {
            // This is a probe query; its rows are never read. If it throws, for example because
            // down_thread is missing, the catch block rebuilds everything.
            cursor = db.query("down_thread", new String[]{"_id"}, null, null, null, null, null);
        } catch (Exception ex) {
            Log.i("DownInfoDatabaseHelper", "onOpen : " + ex.toString());
            DownInfoProvider.dropTables(db);
            DownInfoProvider.dropTriggers(db);
            DownInfoProvider.createTables(provider.getContext(), db);
            DownInfoProvider.createTriggers(db);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        Log.i("DownInfoDatabaseHelper", "OnUpgrade: Upgrading dcd database from version " +
                oldV + " to " + newV + ", which will destroy all old data");
        DownInfoProvider.dropTables(db);
        DownInfoProvider.dropTriggers(db);
        DownInfoProvider.createTables(provider.getContext(), db);
        DownInfoProvider.createTriggers(db);
    }
}
