/*
 * Parcelable record of one download thread's byte range and progress, the values of a down_thread
 * row. writeToParcel and the parcel constructor share the constructor's order.
 */
package com.lorvatia.download.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadThread implements Parcelable {
	private int threadId;
	private int startPos;
	private int endPos;
	private int completeSize;
	private String url;

	public DownloadThread(int threadId, int startPos, int endPos, int completeSize, String url) {
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.completeSize = completeSize;
		this.url = url;
	}

	DownloadThread(Parcel parcel) {
		threadId = parcel.readInt();
		startPos = parcel.readInt();
		endPos = parcel.readInt();
		completeSize = parcel.readInt();
		url = parcel.readString();
	}

	public int getThreadId() {
		return threadId;
	}

	public int getStartPos() {
		return startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(threadId);
		dest.writeInt(startPos);
		dest.writeInt(endPos);
		dest.writeInt(completeSize);
		dest.writeString(url);
	}

	public static final Parcelable.Creator<DownloadThread> CREATOR = new DownloadThreadCreator();
}
