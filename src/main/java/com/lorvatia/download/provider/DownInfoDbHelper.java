/*
 * Opens download.db at version 3 for DownInfoProvider and builds the schema through the provider's
 * static createTables and dropTables. Each schema build also adds a trigger: after any update of a
 * down_thread row, it sets down_info.complete for that row's URL to the sum of the complete values
 * of all threads with that URL. onCreate runs on a fresh file, and onUpgrade wipes and rebuilds
 * everything on a version change. onOpen rebuilds when down_thread cannot be queried.
 */
package com.lorvatia.download.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class DownInfoDbHelper extends SQLiteOpenHelper {
    final DownInfoProvider provider;
     Context context;

    DownInfoDbHelper(DownInfoProvider provider, Context context) {
        // Raising this version number makes onUpgrade drop every table, so all stored progress is
        // lost.
        super(context, "download.db", null, 3);
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Log.i("DownInfoDatabaseHelper", "onCreate");
        provider.getContext();
        provider.createTables(db);

        // Worked example: two threads for one URL hold complete values 100 and 250, and updating
        // either one sets down_info.complete to 350. The trigger fires only on updates, not on
        // inserts.
        db.execSQL("CREATE TRIGGER " + "downinfo_update_thread_on_update" + " AFTER UPDATE ON  " + DownThreadColumns.TABLE_NAME + " BEGIN "
                + " UPDATE " + DownInfoColumns.TABLE_NAME + " SET " + DownInfoColumns.COMPLETE + " = (SELECT SUM("
                + DownThreadColumns.COMPLETE + ") FROM " + DownThreadColumns.TABLE_NAME + " WHERE " + DownThreadColumns.URL + " = "
                + DownInfoColumns.TABLE_NAME + "." + DownInfoColumns.URL + ")" + "  WHERE " + DownInfoColumns.TABLE_NAME + "." + DownInfoColumns.URL + " = new."+DownThreadColumns.URL + "; "
                + "END;");
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        Log.i("DownInfoDatabaseHelper", "onOpen");
        super.onOpen(db);
        String[] projection = new String[] { DownThreadColumns._ID };
        Cursor queryCursor;
        try {
            // Probe query: if it throws, for instance because the table is missing, the tables and
            // trigger are rebuilt and all data is discarded.
            queryCursor = db.query(DownThreadColumns.TABLE_NAME, projection, null, null, null, null, null);
            if (queryCursor == null) {
                return;
            }
        } catch (Exception ex) {
            // 表无法查询时重建表和触发器
            Log.i("DownInfoDatabaseHelper", "onOpen : " + ex.toString());
            // In SQLite, dropping a table also removes its triggers, and IF EXISTS keeps the later
            // trigger drop from failing.
            provider.dropTables(db);

            db.execSQL("DROP TRIGGER IF EXISTS " + "downinfo_update_thread_on_update");

            provider.getContext();
            provider.createTables(db);

            db.execSQL("CREATE TRIGGER " + "downinfo_update_thread_on_update" + " AFTER UPDATE ON  " + DownThreadColumns.TABLE_NAME + " BEGIN "
                    + " UPDATE " + DownInfoColumns.TABLE_NAME + " SET " + DownInfoColumns.COMPLETE + " = (SELECT SUM("
                    + DownThreadColumns.COMPLETE + ") FROM " + DownThreadColumns.TABLE_NAME + " WHERE " + DownThreadColumns.URL + " = "
                    + DownInfoColumns.TABLE_NAME + "." + DownInfoColumns.URL + ")" + "  WHERE " + DownInfoColumns.TABLE_NAME + "." + DownInfoColumns.URL + " = new."
                    + DownThreadColumns.URL + "; " + "END;");
            return;
        }
        // Only the successful probe reaches this line, so the probe cursor is closed here.
        queryCursor.close();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("DownInfoDatabaseHelper", "OnUpgrade: Upgrading dcd database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        // The drop must come first, because createTables uses IF NOT EXISTS and would otherwise
        // keep the old tables.
        provider.dropTables(db);
        db.execSQL("DROP TRIGGER IF EXISTS " + "downinfo_update_thread_on_update");

        provider.getContext();
        provider.createTables(db);

        db.execSQL("CREATE TRIGGER " + "downinfo_update_thread_on_update" + " AFTER UPDATE ON  " + DownThreadColumns.TABLE_NAME + " BEGIN "
                + " UPDATE " + DownInfoColumns.TABLE_NAME + " SET " + DownInfoColumns.COMPLETE + " = (SELECT SUM("
                + DownThreadColumns.COMPLETE + ") FROM " + DownThreadColumns.TABLE_NAME + " WHERE " + DownThreadColumns.URL + " = "
                + DownInfoColumns.TABLE_NAME + "." + DownInfoColumns.URL + ")" + "  WHERE " + DownInfoColumns.TABLE_NAME + "." + DownInfoColumns.URL + " = new."
                + DownThreadColumns.URL + "; " + "END;");
    }
}
