/*
 * Holds one installable font set: a display name, its source package or path, an sdcard flag, a
 * type tag, three lists of TypefaceFile for monospace, sans and serif, and a list of selected
 * names. Static getTypefaceFont builds an instance by asking FontLoader to load from a path and
 * keeping the first result. Callers then query the object to choose a preview file, find a file by
 * its droid name, or get a sort key made from the name by LanguageConverter. The object is passed
 * between components as a Parcelable, so the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.lorvatia.ifont.beans;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.language.LanguageConverter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 代表一套完整的字体对象
 * <p/>
 * Description 字体
 */
public class TypefaceFont implements Parcelable {
    /**
     * Values for mType. getSortName treats TAG_RESTORE specially, and new instances start as
     * TAG_APK.
     */
    public static final int TAG_RESTORE = 0;
    public static final int TAG_APK = 1;
    public static final int TAG_FOLDER = 2;
    public static final int TAG_FILE = 3;
    public static final int TAG_DOWNLOADING = 4;
    public static final Creator<TypefaceFont> CREATOR = new Creator<TypefaceFont>() {
        @Override
        public TypefaceFont createFromParcel(Parcel in) {
            return new TypefaceFont(in);
        }

        @Override
        public TypefaceFont[] newArray(int size) {
            return new TypefaceFont[size];
        }
    };
    /**
     * 字体名字
     */
    private String mName = null;
    /**
     * 字体排序名字
     */
    private String sortName = null;
    /**
     * 字体包名
     */
    private String mFontPackageName = null;
    /**
     * 字体路径
     */
    private String mFontPath = null;
    /**
     * 字体文件名
     */
    private String mTypefaceFilename = null;
    /**
     * 是否sdcard字体
     */
    private boolean mSdcard = false;
    /**
     * 字体文件的列表
     */
    private List<TypefaceFile> mMonospaceFonts = new ArrayList<>();
    private List<TypefaceFile> mSansFonts = new ArrayList<>();
    private List<TypefaceFile> mSerifFonts = new ArrayList<>();
    private int mType = TAG_APK;
    /**
     * Names chosen by the caller. addSelect keeps the list free of duplicates, and containsSelect
     * treats an empty list as meaning everything is selected.
     */
    private List<String> mSelectList = new ArrayList<>();

    public TypefaceFont() {
    }

    /**
     * Field order here mirrors writeToParcel exactly, and a mismatch would shift every later
     * value. sortName and mSelectList are not in the parcel, so a copy starts with an empty
     * selection and rebuilds its sort name on demand.
     */
    TypefaceFont(Parcel in) {
        mName = in.readString();
        mFontPackageName = in.readString();
        mFontPath = in.readString();
        mTypefaceFilename = in.readString();
        mSdcard = in.readInt() == 1;
        mType = in.readInt();
        mMonospaceFonts = in.readArrayList(TypefaceFile.class.getClassLoader());
        mSansFonts = in.readArrayList(TypefaceFile.class.getClassLoader());
        mSerifFonts = in.readArrayList(TypefaceFile.class.getClassLoader());
    }


    /**
     * Delegates to the path overload with the FontInfo's file path, so it returns null in the same
     * cases.
     */
    public static TypefaceFont getTypefaceFont(Context context, FontInfo typefaceFontInfoInfo) {
        TypefaceFont typefaceFont = null;
        String path = typefaceFontInfoInfo.getFilePath();
        typefaceFont = getTypefaceFont(context, path);
        return typefaceFont;
    }

    /**
     * Any loader exception is printed and yields null, as does a path that loads no fonts. When
     * several fonts load, only the first is kept.
     */
    public static TypefaceFont getTypefaceFont(Context context, String path) {
        TypefaceFont typefaceFont = null;
        try {
            List<TypefaceFont> typefaceFonts = FontLoader.loadFontsFromPath(context, path);
            typefaceFont = typefaceFonts.size() > 0 ? typefaceFonts.get(0) : null;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return typefaceFont;
    }

    public void addSansFonts(TypefaceFile typefaceFile) {
        mSansFonts.add(typefaceFile);
    }

    public void addSelect(String failName) {
        if (!mSelectList.contains(failName)) {
            mSelectList.add(failName);
        }
    }

    /**
     * A null or empty selection counts as selecting everything. With an empty list,
     * containsSelect("x") is true, but after addSelect("a") it becomes false.
     */
    public boolean containsSelect(String tempTypeface) {
        return mSelectList == null || mSelectList.size() == 0 || mSelectList.contains(tempTypeface);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Picks the preview file in this order: a sans file whose file name equals mTypefaceFilename
     * plus ".ttf", then the first monospace file, then the sans file whose droid name is
     * DroidSansFallback.ttf, then the first sans file, then the first serif file. For
     * mTypefaceFilename "Foo", a sans file named Foo.ttf wins even when monospace files exist.
     * Returns null when all three lists are empty.
     */
    /**
     * The display typeface's file: inside the folder for TAG_FOLDER, the font path itself for
     * TAG_FILE, else the copy that the typeface loader caches out of the package.
     */
    public String getDisplayTypefacePath() {
        String fileName = getDisPlayTypeface().getFileName();
        if (mType == TAG_FOLDER) {
            return mFontPath + File.separator + fileName;
        } else if (mType == TAG_FILE) {
            return mFontPath;
        }
        return ThemeUtils.buildCachePath(mFontPath, fileName);
    }

    public TypefaceFile getDisPlayTypeface() {
        TypefaceFile disPlayTypeface = null;
        for (TypefaceFile typefaceFile : mSansFonts) {
            if (typefaceFile.getFileName().equals(mTypefaceFilename + ".ttf")) {
                disPlayTypeface = typefaceFile;
                break;
            }
        }
        if (disPlayTypeface == null) {
            if (mMonospaceFonts.size() > 0) {
                disPlayTypeface = mMonospaceFonts.get(0);
            } else if (mSansFonts.size() > 0) {
                for (TypefaceFile typefaceFile : mSansFonts) {
                    if (typefaceFile.getDroidName().equals("DroidSansFallback.ttf")) {
                        disPlayTypeface = typefaceFile;
                        break;
                    }
                }
                if (disPlayTypeface == null) {
                    disPlayTypeface = mSansFonts.get(0);
                }
            } else if (mSerifFonts.size() > 0) {
                disPlayTypeface = mSerifFonts.get(0);
            }
        }
        return disPlayTypeface;
    }

    public String getFontPackageName() {
        return mFontPackageName;
    }

    public void setFontPackageName(String mFontPackageName) {
        this.mFontPackageName = mFontPackageName;
    }

    public String getFontPath() {
        return mFontPath;
    }

    public void setFontPath(String mFontPath) {
        this.mFontPath = mFontPath;
    }

    public List<TypefaceFile> getMonospaceFonts() {
        return mMonospaceFonts;
    }

    public void setMonospaceFonts(List<TypefaceFile> mMonospaceFonts) {
        this.mMonospaceFonts = mMonospaceFonts;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public List<TypefaceFile> getSansFonts() {
        return mSansFonts;
    }

    public void setSansFonts(List<TypefaceFile> mSansFonts) {
        this.mSansFonts = mSansFonts;
    }

    /**
     * Gives the file name of the first sans entry, or an empty string when there is no sans entry.
     */
    public String getSansName() {
        if (mSansFonts == null || mSansFonts.isEmpty()) {
            return "";
        }
        return mSansFonts.get(0).getFileName();
    }

    public List<String> getSelectList() {
        return mSelectList;
    }

    public void setSelectList(List<String> mSelectList) {
        this.mSelectList = mSelectList;
    }

    public List<TypefaceFile> getSerifFonts() {
        return mSerifFonts;
    }

    public void setSerifFonts(List<TypefaceFile> mSerifFonts) {
        this.mSerifFonts = mSerifFonts;
    }

    /**
     * Computes the sort key lazily from mName through LanguageConverter and caches it. Restore
     * entries, unnamed fonts and conversion failures get an empty string. That string fails the
     * isEmpty check, so those cases are computed again on every call.
     */
    public String getSortName() {
        if (TextUtils.isEmpty(sortName)) {
            if (mType == TAG_RESTORE) {
                sortName = "";
            } else if (TextUtils.isEmpty(mName)) {
                sortName = "";
            } else {
                try {
                    sortName = LanguageConverter.getInstance().convert(mName);
                } catch (Exception e) {
                    sortName = "";
                }
            }
        }
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Searches monospace, then sans, then serif files by droid name and returns the first match,
     * or null when none matches.
     */
    public TypefaceFile getTypefaceFileByFontName(String fontName) {
        TypefaceFile resultTypefaceFile = null;
        for (TypefaceFile typefaceFile : getTypefaceFiles()) {
            if (typefaceFile.getDroidName().equals(fontName)) {
                resultTypefaceFile = typefaceFile;
                break;
            }
        }
        return resultTypefaceFile;
    }

    public String getTypefaceFilename() {
        return mTypefaceFilename;
    }

    public void setTypefaceFilename(String typefaceFilename) {
        this.mTypefaceFilename = typefaceFilename;
    }

    /**
     * Builds a new combined list on every call, in monospace, sans, serif order. Changing the
     * returned list does not change the font's own lists.
     */
    public List<TypefaceFile> getTypefaceFiles() {
        List<TypefaceFile> typefaceFiles = new ArrayList<TypefaceFile>();
        if (mMonospaceFonts != null && mMonospaceFonts.size() > 0) {
            typefaceFiles.addAll(mMonospaceFonts);
        }
        if (mSansFonts != null && mSansFonts.size() > 0) {
            typefaceFiles.addAll(mSansFonts);
        }
        if (mSerifFonts != null && mSerifFonts.size() > 0) {
            typefaceFiles.addAll(mSerifFonts);
        }
        return typefaceFiles;
    }

    /**
     * Checks only the sans list, and matches on droid name rather than file name.
     */
    public boolean haveTypefaceFile(String typefaceFileName) {
        boolean result = false;
        for (TypefaceFile typefaceFile : mSansFonts) {
            if (typefaceFile.getDroidName().equals(typefaceFileName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isInstalled() {
        return mSdcard;
    }

    public void setInstalled(boolean istfontkoFile) {
        this.mSdcard = istfontkoFile;
    }

    /**
     * Because addSelect keeps entries unique, removing the first occurrence clears the name
     * completely.
     */
    public void removeSelect(String failName) {
        if (mSelectList.contains(failName)) {
            mSelectList.remove(failName);
        }
    }

    /**
     * The write order must match the Parcel constructor's read order field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mFontPackageName);
        dest.writeString(mFontPath);
        dest.writeString(mTypefaceFilename);
        dest.writeInt(mSdcard ? 1 : 0);
        dest.writeInt(mType);
        dest.writeList(mMonospaceFonts);
        dest.writeList(mSansFonts);
        dest.writeList(mSerifFonts);
    }

}
