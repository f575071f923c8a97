/*
 * Parcelable.Creator for DownInfo: createFromParcel hands the parcel to DownInfo's package-private
 * constructor, and newArray returns an array of nulls of the requested size.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class DownInfoCreator implements Parcelable.Creator {

	@Override
	public DownInfo createFromParcel(Parcel source) {
		return createDownInfo(source);
	}

	@Override
	public DownInfo[] newArray(int size) {
		return newDownInfoArray(size);
	}

	public DownInfo createDownInfo(Parcel parcel) {
		return new DownInfo(parcel);
	}

	public DownInfo[] newDownInfoArray(int size) {
		return new DownInfo[size];
	}

}
