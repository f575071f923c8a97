/*
 * Runnable that TypefaceDbManager.saveFontWithFiles runs inside a transaction; it links each file
 * to its font and inserts it.
 */
package com.lorvatia.ifont.db;

import com.lorvatia.ifont.beansdao.TypefaceFileDb;
import com.lorvatia.ifont.beansdao.TypefaceFontDb;

import java.util.List;

class FileInsertTask implements Runnable {
    final TypefaceDbManager manager;
    final List files;
    final TypefaceFontDb font;

    FileInsertTask(TypefaceDbManager manager, List files, TypefaceFontDb font) {
        this.manager = manager;
        this.files = files;
        this.font = font;
    }

    @Override
    public void run() {
        for(int i=0;i<files.size();i++) {
            TypefaceFileDb file = (TypefaceFileDb)files.get(i);
            // Every file takes the font's current id, so the font should already have one before
            // this runs, for example from insertFont.
            file.setTypefaceFontId(font.getId());
            manager.fileDao.insertOrReplace(file);
        }
    }
}
