/*
 * One ad entry with an app name, image and download URLs, and a repeat count; Gson fills it as an
 * element of AdLinkSet.
 */
package com.lorvatia.ifont.beans;

public class AdLink {

	private String appName;
	private String imageUrl;
	private String downUrl;
	private int repeat;
	
	
	public AdLink() {
		super();
	}


	/**
	 * Sets every field except appName, which stays null until setAppName is called.
	 */
	public AdLink(String imageUrl, String downUrl, int repeat) {
		this.imageUrl = imageUrl;
		this.downUrl = downUrl;
		this.repeat = repeat;
	}


	public String getAppName() {
		return appName;
	}


	public String getDownUrl() {
		return downUrl;
	}


	public String getImageUrl() {
		return imageUrl;
	}


	public int getRepeat() {
		return repeat;
	}


	public void setAppName(String appName) {
		this.appName = appName;
	}


	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}


	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}


	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}
	

}
