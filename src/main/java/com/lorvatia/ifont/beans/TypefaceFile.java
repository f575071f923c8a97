/*
 * Pairs a system font file name (droidName) with the file name of a replacement font, and passes
 * the pair between Android components as a Parcel. getFontType classifies the system name as
 * English or Chinese by exact match against fixed file names. equals treats two pairs as the same
 * only when both names match.
 */
package com.lorvatia.ifont.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class TypefaceFile implements Parcelable {
    public static final String FONT_EN = "en";
    public static final String FONT_ZH = "zh";
    public static final String FONT_OTHER = "other";
    public static final Creator<TypefaceFile> CREATOR = new Creator<TypefaceFile>() {
        @Override
        public TypefaceFile createFromParcel(Parcel parcel) {
            return new TypefaceFile(parcel);
        }

        @Override
        public TypefaceFile[] newArray(int i) {

            return new TypefaceFile[i];
        }
    };
    /**
     * Both names start null. equals calls methods on droidName and fileName, and getFontType on
     * droidName, so both must be set before those calls.
     */
    private String droidName = null;
    private String fileName = null;

    public TypefaceFile() {
        super();
    }

    private TypefaceFile(Parcel parcel) {
        droidName = parcel.readString();
        fileName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) return true;

            if (getClass() == obj.getClass()) {
                return droidName.equals(((TypefaceFile) obj).droidName) && fileName.equals(((TypefaceFile) obj).fileName);
            }
        }
        return false;
    }

    public String getDroidName() {
        return droidName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Names such as DroidSans.ttf or Roboto-Regular.ttf give FONT_EN, DroidSansFallback.ttf or
     * FangZhengLTH.ttf give FONT_ZH, and any other name also gives FONT_EN. The match is exact and
     * case-sensitive.
     */
    public String getFontType() {
        boolean bl = droidName.equals("DroidSans.ttf") || droidName.equals("DroidSans-Bold.ttf") ||
                droidName.equals("Roboto-Bold.ttf") || droidName.equals("Roboto-Regular.ttf")
                || droidName.equals("SoMABold.ttf") || droidName.equals("SoMARegular.ttf");
        if (bl) return FONT_EN;
        bl = droidName.equals("DroidSansFallback.ttf") || droidName.equals("FangZhengLTH.ttf");
        if (bl) return FONT_ZH;
        return FONT_EN;
    }

    public void setDroidName(String droidName) {
        this.droidName = droidName;
    }

    public void setFileName(String filename) {
        this.fileName = filename;
    }

    /**
     * Produces two lines, for example "Filename = a.ttf" followed by "Droidname = DroidSans.ttf".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Filename = " + fileName);
        builder.append("\nDroidname = " + droidName);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(droidName);
        parcel.writeString(fileName);
    }
}
