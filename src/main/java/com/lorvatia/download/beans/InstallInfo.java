/*
 * Wraps the path of a file to install so it can be passed in a Parcel; the parcel constructor
 * reads back the one string that writeToParcel writes.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 安装信息
 * 
 */
public class InstallInfo implements Parcelable {

	/**
	 * 文件路径
	 */
	private String filePath;

	/**
	 * Leaves filePath null; Parcel string methods carry null, so such an instance still
	 * round-trips.
	 */
	public InstallInfo() {
	}

	protected InstallInfo(Parcel in) {
		filePath = in.readString();
	}

	public InstallInfo(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(filePath);
	}

	public static final Creator<InstallInfo> CREATOR = new Creator<InstallInfo>() {
		@Override
		public InstallInfo[] newArray(int size) {
			return new InstallInfo[size];
		}

		@Override
		public InstallInfo createFromParcel(Parcel in) {
			return new InstallInfo(in);
		}
	};

}
