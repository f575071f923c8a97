/*
 * Database access for font records and their file rows, built on the shared greenDAO session from
 * IFontApplication. A lazily created singleton holds the session and both DAOs. Fonts are inserted or
 * replaced by key and looked up by path. A font's files are saved in one transaction and linked to
 * it by the font id.
 */
package com.lorvatia.ifont.database;

import org.greenrobot.greendao.query.QueryBuilder;

import android.content.Context;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beansdao.DaoSession;
import com.lorvatia.ifont.beansdao.TypefaceFileDb;
import com.lorvatia.ifont.beansdao.TypefaceFileDbDao;
import com.lorvatia.ifont.beansdao.TypefaceFontDb;
import com.lorvatia.ifont.beansdao.TypefaceFontDbDao;

import java.util.List;

/**
 * 字体管理
 */

public class FontDatabase {

    private static final String TAG = "a";
    private static Context appContext;
    private TypefaceFileDbDao fileDao;
    private TypefaceFontDbDao fontDao;
    private DaoSession session;
    private static FontDatabase instance;

    private FontDatabase() {
    }

    /**
     * Not synchronized. The first caller's context decides the session, and later contexts are
     * ignored.
     */
    public static FontDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new FontDatabase();
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            instance.session = IFontApplication.getDaoSession(context);
            instance.fileDao = instance.session.getTypefaceFileDbDao();
            instance.fontDao = instance.session.getTypefaceFontDbDao();
        }
        return instance;
    }

    public long insertFont(TypefaceFontDb typefaceFontDb) {
        // insertOrReplace overwrites any row with the same key and returns the row id.
        return fontDao.insertOrReplace(typefaceFontDb);
    }

    public List<TypefaceFontDb> getFontsByApkPath(String path) {
        QueryBuilder<TypefaceFontDb> builder = fontDao.queryBuilder();
        builder.where(TypefaceFontDbDao.Properties.FontPath.eq(path));
        return builder.list();
    }

    /**
     * A null or empty list does nothing. font must already have its id, for example from
     * insertFont, because each file copies font.getId(). Inside runInTx an exception rolls back
     * every file in the batch.
     */
    public void insertFiles(final TypefaceFontDb font, final List<TypefaceFileDb> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        fileDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.size(); i++) {
                    TypefaceFileDb file = files.get(i);
                    file.setTypefaceFontId(font.getId());
                    fileDao.insertOrReplace(file);
                }
            }
        });
    }

}
