/*
 * Builds DownloadThread objects from a parcel through DownloadThread's parcel constructor, and
 * allocates empty typed arrays of the requested size, as the Parcelable.Creator contract needs.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadThreadCreator implements Parcelable.Creator {

	@Override
	public DownloadThread createFromParcel(Parcel source) {
		return createDownloadThread(source);
	}

	@Override
	public DownloadThread[] newArray(int size) {
		return newDownloadThreadArray(size);
	}

	public DownloadThread createDownloadThread(Parcel parcel) {
		return new DownloadThread(parcel);
	}

	public DownloadThread[] newDownloadThreadArray(int size) {
		return new DownloadThread[size];
	}

}
