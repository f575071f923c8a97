/*
 * Parcelable creator that rebuilds a DownInfo from a Parcel and allocates DownInfo arrays of the
 * requested size.
 */
package com.lorvatia.download.service;

import android.os.Parcel;
import android.os.Parcelable;

final class DownInfoCreator implements Parcelable.Creator<DownInfo> {
    @Override
    public DownInfo createFromParcel(Parcel source) {
        return new DownInfo(source);
    }

    @Override
    public DownInfo[] newArray(int size) {
        return new DownInfo[size];
    }
}
