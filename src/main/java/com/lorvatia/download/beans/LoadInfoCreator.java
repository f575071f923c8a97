/*
 * Parcelable.Creator for LoadInfo: createFromParcel delegates to LoadInfo's package-private parcel
 * constructor, and newArray returns a null-filled array of the given size.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class LoadInfoCreator implements Parcelable.Creator {

	@Override
	public LoadInfo createFromParcel(Parcel source) {
		return createLoadInfo(source);
	}

	@Override
	public LoadInfo[] newArray(int size) {
		return newLoadInfoArray(size);
	}

	public LoadInfo createLoadInfo(Parcel parcel) {
		return new LoadInfo(parcel);
	}

	public LoadInfo[] newLoadInfoArray(int size) {
		return new LoadInfo[size];
	}

}
