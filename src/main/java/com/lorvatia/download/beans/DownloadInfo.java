/*
 * Parcelable record of one file's completed size, total size and URL, the same three values stored
 * in a down_info row. writeToParcel and the parcel constructor share one order: completeSize,
 * fileSize, url.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadInfo implements Parcelable {

	private int completeSize;

	private int fileSize;

    private String url;

	public DownloadInfo(int complege, int fileSize, String url) {
		super();
		this.completeSize = complege;
		this.fileSize = fileSize;
        this.url = url;
	}

	/**
	 * Called by DownloadInfoCreator, and its read order must match writeToParcel.
	 */
	DownloadInfo(Parcel parcel) {
        completeSize = parcel.readInt();
		fileSize = parcel.readInt();
        url = parcel.readString();
	}


	public int getCompleteSize() {
		return completeSize;
	}

	public void setCompleteSize(int completeSize) {
		this.completeSize = completeSize;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

    public String getUrl() {
        return url;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Only completeSize appears in this text; fileSize and url are left out.
		return "DownloadInfo [compeleteSize=" + completeSize + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(completeSize);
		dest.writeInt(fileSize);
        dest.writeString(url);
	}

	public static Parcelable.Creator<DownloadInfo> CREATOR = new DownloadInfoCreator();


}
