/*
 * Carries a download's file size, an int named complete and a URL string across Android components
 * as a Parcel. The three values are written and read back in the same order.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于保存文件基本信息，及下载信息
 */
public class LoadInfo implements Parcelable{
    public int fileSize;
    private int complete;
    private String urlString;

    /**
     * Android looks up this static CREATOR when it rebuilds a LoadInfo from a Parcel.
     */
    public static Parcelable.Creator<LoadInfo> CREATOR 
                = new LoadInfoCreator();

    public LoadInfo() {
    }

    /**
     * Reads must follow writeToParcel's order (fileSize, complete, urlString); a different order
     * would mix up the values.
     */
    LoadInfo(Parcel in) {
        this.fileSize = in.readInt();
        this.complete = in.readInt();
        this.urlString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fileSize);
        dest.writeInt(this.complete);
        dest.writeString(this.urlString);
    }

    @Override
    public String toString() {
        return "LoadInfo [fileSize=" + fileSize + ", complete="
                + complete + ", urlstring=" + urlString + "]";
    }

}
