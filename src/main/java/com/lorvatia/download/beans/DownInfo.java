/*
 * Holds one download's URL, local path and progress counters, and carries them between components
 * as a Parcelable. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them: url, localPath, fileName, paused flag, fileSize, completeSize, totalSize, resumable
 * flag. Booleans travel as the ints 1 or 0. The setters update the counters, getProgress turns
 * them into a percentage, and getFileName fills in a name from the path when none was set.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

public class DownInfo implements Parcelable {
	public static final Parcelable.Creator<DownInfo> CREATOR = new DownInfoCreator();

	private long fileSize = 0;
	private int completeSize;
	private int totalSize;
	private boolean resumable;
	private String url;

	private String fileName;
	private boolean paused;
	private String localPath;

	/**
	 * Package-private so DownInfoCreator in the same package can build instances. Reordering a
	 * read here without the same change in writeToParcel shifts every later field.
	 */
	DownInfo(Parcel parcel) {
		url = parcel.readString();
		localPath = parcel.readString();
		fileName = parcel.readString();
		paused = parcel.readInt() == 1;
		fileSize = parcel.readLong();
		completeSize = parcel.readInt();
		totalSize = parcel.readInt();
		resumable = parcel.readInt() == 1;
	}

	public DownInfo(String url, String filePath) {
		super();
		this.url = url;
		this.localPath = filePath;

	}

	public String getUrl() {
		return url;
	}

	public void setCompleteSize(int completeSize) {
		this.completeSize = completeSize;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}


	public String getLocalPath() {
		return localPath;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public String getFileName() {
		// When no name was set, takes the last segment of localPath and caches it in fileName. A
		// null localPath makes the File constructor throw.
		if(TextUtils.isEmpty(fileName)) {
			File localfile=new File(localPath);
			fileName=localfile.getName();
		}
		return fileName;
	}

	public boolean isPaused() {
		return paused;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	public int getTotalSize() {
		return totalSize;
	}


	public int getProgress() {
		// Works out a percentage with integer division. For example, totalSize 1000 and
		// completeSize 250 yield 25. A totalSize of 0 returns 0 instead of dividing by zero.
		return totalSize==0 ? 0 : (int) (completeSize * 100L / totalSize);
	}


	public boolean isResumable() {
		return resumable;
	}

	public int getFileSize() {
		return (int) fileSize;
	}

	/**
	 * The size from the server is also the total that getProgress divides by.
	 */
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
		this.totalSize = fileSize;
	}

	public String getSavePath() {
		return localPath;
	}

	/**
	 * Nothing asks for a finished download to be opened by the task itself.
	 */
	public boolean isAutoOpen() {
		return false;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeString(url);
		dest.writeString(localPath);
		dest.writeString(fileName);
		dest.writeInt(paused ? 1 : 0);
		dest.writeLong(fileSize);
		dest.writeInt(completeSize);
		dest.writeInt(totalSize);
		dest.writeInt(resumable ? 1 : 0);
	}
}
