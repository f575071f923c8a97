/*
 * Describes one promoted app by its size, image URLs, names, text, links and language; Gson fills
 * it as an entry of AppInfoSet's infos.
 */
package com.lorvatia.ifont.beans;

public class AppInfo {
	
	/**
	 * Kept as a long, so sizes above the int range still parse.
	 */
	private long fileSize;
	/**
	 * None of these fields has a SerializedName annotation, so Gson matches JSON keys to the field
	 * names themselves; renaming a field stops it from reading existing cached JSON.
	 */
	private String iconUrl;
	private String bannerUrl;
	private String appName;
	private String pkgName;
	private String appText;
	private String appUrl;
	private String appMarketUrl;
	private String slideUrl;
	/**
	 * Free-form language string; nothing here parses or checks it.
	 */
	private String lang;
	
	
	public String getAppMarketUrl() {
		return appMarketUrl;
	}
	
	public String getAppName() {
		return appName;
	}

	public String getAppText() {
		return appText;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getLang() {
		return lang;
	}

	public String getPkgName() {
		return pkgName;
	}

	public String getSlideUrl() {
		return slideUrl;
	}

	public void setAppMarketUrl(String appMarketUrl) {
		this.appMarketUrl = appMarketUrl;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppText(String appText) {
		this.appText = appText;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public void setSlideUrl(String slideUrl) {
		this.slideUrl = slideUrl;
	}
	
}
