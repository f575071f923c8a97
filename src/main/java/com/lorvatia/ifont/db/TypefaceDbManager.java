/*
 * Holds one process-wide set of font and file DAOs taken from the application's DaoSession, and
 * writes font records together with their files. File rows are inserted inside a single
 * transaction by FileInsertTask, which reads fileDao from this manager.
 */
package com.lorvatia.ifont.db;

import a.a.a.d.f;

import android.content.Context;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beansdao.DaoSession;
import com.lorvatia.ifont.beansdao.TypefaceFileDb;
import com.lorvatia.ifont.beansdao.TypefaceFileDbDao;
import com.lorvatia.ifont.beansdao.TypefaceFontDb;
import com.lorvatia.ifont.beansdao.TypefaceFontDbDao;

import java.util.List;

/**
 * 数据库管理工具
 */
public class TypefaceDbManager {
    private static final String TAG = TypefaceDbManager.class.getSimpleName();

    /**
     * Created lazily on the first getInstance call and never replaced afterwards.
     */
    private static TypefaceDbManager instance;

    private DaoSession session;
    private static Context appContext;
    private TypefaceFontDbDao fontDao;
    /**
     * Package-private so that FileInsertTask can insert through it.
     */
    TypefaceFileDbDao fileDao;

    private TypefaceDbManager(){}

    public static TypefaceDbManager getInstance(Context context) {
        // Only the first caller's context is used; once instance exists, later contexts are
        // ignored.
        if(instance == null) {
            instance = new TypefaceDbManager();
            if(appContext == null) {
                appContext = context.getApplicationContext();
            }
            instance.session = IFontApplication.getDaoSession(context);
            instance.fileDao = instance.session.getTypefaceFileDbDao();
            instance.fontDao = instance.session.getTypefaceFontDbDao();
        }
        return instance;
    }

    public long insertFont(TypefaceFontDb font) {
        // insertOrReplace overwrites a row with the same key, and the row id it returns is passed
        // back.
        long id = fontDao.insertOrReplace(font);
        return id;
    }

    public List<TypefaceFontDb> queryByFontPath(String fontPath) {
        f<TypefaceFontDb> queryBuilder = fontDao.queryBuilder();
        queryBuilder.a(TypefaceFontDbDao.Properties.FontPath.a(fontPath));
        return queryBuilder.b();
    }

    public void saveFontWithFiles(TypefaceFontDb font, List<TypefaceFileDb> files) {
        // A null or empty file list returns without opening a transaction.
        if(files == null || files.isEmpty()) {return;}

        Runnable task = new FileInsertTask(this, files, font);
        // runInTx runs every insert in one transaction, so an exception part way through rolls
        // back all of the file rows.
        fileDao.getSession().runInTx(task);
    }
}
