/*
 * Gson-mapped pair of an ad string and its repeat count, read from the JSON keys ad and repeat.
 */
package com.lorvatia.ifont.beans;

import com.google.gson.annotations.SerializedName;

public class AdInfo {
	@SerializedName("ad")
	private String ad;
	@SerializedName("repeat")
	private int repeat;
	public String getAd() {
		return ad;
	}
	public int getRepeat() {
		return repeat;
	}
	public void setAd(String ad) {
		this.ad = ad;
	}
	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}
	/**
	 * Builds a readable dump of both fields for logging.
	 */
	@Override
	public String toString() {
		return "AdInfo{ad='" + ad + "', repeat=" + repeat + "}";
	}
	
	
}
