/*
 * Parcelable.Creator for DownloadInfo: createFromParcel passes the parcel to DownloadInfo's
 * package-private constructor, and newArray allocates a null-filled array of the given length.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadInfoCreator implements Parcelable.Creator {

	@Override
	public DownloadInfo createFromParcel(Parcel source) {
		return createDownloadInfo(source);
	}

	@Override
	public DownloadInfo[] newArray(int size) {
		return newDownloadInfoArray(size);
	}

	public DownloadInfo createDownloadInfo(Parcel parcel) {
		return new DownloadInfo(parcel);
	}

	public DownloadInfo[] newDownloadInfoArray(int size) {
		return new DownloadInfo[size];
	}

}
