/*
 * Loads, caches and serializes a typed list of AppInfo entries. loadFromLocal reads the JSON
 * cached under the name app_<appId> in the application cache path and passes it to
 * loadInfoFromJson. saveToLocal converts a set with toJson and writes it back under the same name.
 * Each direction creates a fresh Gson instance.
 */
package com.lorvatia.ifont.beans;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.FontPaths;

import java.util.List;

public class AppInfoSet {
	
	@SerializedName("type")
	private String type;
	
	@SerializedName("infos")
	private List<AppInfo> infos;
	
	
	/**
	 * Has no annotation, yet Gson still reads and writes it under the key upTime.
	 */
	private long upTime;
	
	/** 根节点  **/
	public static final String TAG_ROOT = "root";
	
		
	/** banner广告  **/
	public static final String TAG_BANNER = "banner";
		
		
	/** 滑动广告  **/
	public static final String TAG_SLIDE = "slide";
	
	/** 主题  **/
	public static final String TAG_THEME = "theme";
		
	/** 推荐字体  **/
	public static final String TAG_RECOMMEND = "recom";


	/**
	 * 获取App内容存储路径
	 */
	public static String getAppPath(String appId){
		// Joins the cache root and appId with a slash; for example, appId banner gives
		// CACHE_ROOT/banner.
		return FontPaths.CACHE_ROOT + "/" + appId;
	}
	
	
	/**
	 * 从本地加载
	 */
	public static AppInfoSet loadFromLocal(String appId){
		String json = "";
		try {
			// Any exception or OutOfMemoryError during the read leaves json empty, so the method
			// returns null instead of throwing.
			json = IFontApplication.getInstance().getStorage().readTextFile(IFontApplication.getInstance().getCachePath(), "app_" + appId );
		} catch (Exception  e) {
		}catch(OutOfMemoryError e){}
		return (!TextUtils.isEmpty(json)) ? loadInfoFromJson(json) : null;
	}

	
	/**
	 * 从json字符串加载到AppInfoSet
	 * @param json json字符串
	 */
	public static AppInfoSet loadInfoFromJson(String json){
		AppInfoSet appInfoSet = null;
		// Returns null for empty input or when Gson throws on malformed JSON.
		if(TextUtils.isEmpty(json)){
			
		}else{
			Gson gson = new Gson();
			try {
				appInfoSet = gson.fromJson(json, AppInfoSet.class);
			} catch (Exception e) {
			}
		}
		return appInfoSet;
	}
	
	
	/**
	 * 保存到本地
	 */
	public static void saveToLocal(String appId, AppInfoSet data){
		String json = toJson(data);
		// Writes only sets that have entries, so an empty result never replaces a cached one; a
		// failed write is printed and otherwise ignored.
		if(!TextUtils.isEmpty(json) && data.getInfos().size() > 0){
			try {
				IFontApplication.getInstance().getStorage().createFile(IFontApplication.getInstance().getCachePath(), 
						"app_" + appId , 
						json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * 将AppInfoSet对象转化为json字符串
	 * @param set AppInfoSet对象
	 */
	public static String toJson(AppInfoSet set){
		Gson gson = new Gson();
		return gson.toJson(set);
	}
	
	
	public long getUpTime() {
		return upTime;
	}
	public List<AppInfo> getInfos() {
		return infos;
	}
	public String getType() {
		return type;
	}
	public void setInfos(List<AppInfo> infos) {
		this.infos = infos;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUpTime(long upTime) {
		this.upTime = upTime;
	}
	
}
