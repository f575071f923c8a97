/*
 * A batch of FontInfo entries plus update text, version and upTime, read and written as JSON with
 * Gson. The unannotated type and local fields are also serialized, under their own names.
 */
package com.lorvatia.ifont.beans;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FontInfoSet  {
	
	@SerializedName("upContent")  
	private String upContent;
	
	@SerializedName("version")
	private int version;

	@SerializedName("upTime")
	private long upTime = 0;
	
	/**
	 * Starts as an empty list, so getInfos returns a usable list before any infos are set.
	 */
	@SerializedName("infos")
	private List<FontInfo> fontInfos = new ArrayList<FontInfo>();

	/**
	 * The only field that equals compares.
	 */
	private int type;
	private String local;
	

	/**
	 * 从json字符串加载到FontInfoSet对象
	 * @param json json字符串
	 * @return 加载成功,则返回FontInfoSet对象；否则，返回null
	 */
	public static FontInfoSet loadInfoFromJson(String json){
		FontInfoSet fontInfoSet = null;
		// Returns null for empty input or when Gson throws on malformed JSON.
		if(TextUtils.isEmpty(json)){
			
		}else{
			Gson gson = new Gson();
			try {
				fontInfoSet = gson.fromJson(json, FontInfoSet.class);
			} catch (Exception e) {
			}
		}
		return fontInfoSet;
	}
	
	
	/**
	 * 将FontInfoSet对象转化为json字符串
	 * @param data FontInfoSet对象
	 */
	public static String toJson(FontInfoSet data){
		Gson gson = new Gson();
		return gson.toJson(data);
	}
	

	/**
	 * Two sets are equal when their type values match; infos, version and timestamps are ignored,
	 * so list lookups such as indexOf find a set by type alone.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;
		if(o == null){
			isEqual = false;
		}else if(this == o){
			isEqual = true;
		}else if(this.getClass() != o.getClass()){
			isEqual = false;
		}else{
			FontInfoSet fontSet = (FontInfoSet) o;
			return type == fontSet.type;
		}
		return isEqual;
	}
	
	public List<FontInfo> getInfos() {
		return fontInfos;
	}
	public String getLocal() {
		return local;
	}
	public int getType() {
		return type;
	}
	
	public String getUpContent() {
		return upContent;
	}
	public long getUpTime() {
		return upTime;
	}
	public int getVersion() {
		return version;
	}
	
	
	public void setInfos(List<FontInfo> fontInfos) {
		this.fontInfos = fontInfos;
	}
	
	public void setLocal(String local) {
		this.local = local;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUpContent(String upContent) {
		this.upContent = upContent;
	}
	public void setUpTime(long upTime) {
		this.upTime = upTime;
	}
	public void setVersion(int version) {
		this.version = version;
	}

	
}
