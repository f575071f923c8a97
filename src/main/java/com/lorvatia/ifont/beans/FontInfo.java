/*
 * Describes one downloadable font, which Gson reads from JSON and which Android components pass to
 * each other as a Parcelable. Static helpers parse and write lists, sort them by collated name or
 * by id, and find a font by file name in the cached FontInfoSet lists. Local file, preview and
 * thumbnail paths are derived from the font's URLs through ThemeUtils and FontPaths. getLang and
 * getSortName fill in missing values from locale and name.
 */
package com.lorvatia.ifont.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.language.LanguageConverter;

import java.io.File;
import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FontInfo implements Parcelable {
	
	/** 字体id  **/
	@SerializedName("id")
	private int id;
	
	/** 字体文件版本  **/
	@SerializedName("version")
	private int version;
	
	/** 字体名字，可能为空  **/
	@SerializedName("name")
	private String name;
	
	/** 排序名称，为空时由name转换生成  **/
	@SerializedName("sortName")
	private String sortName;
	
	/** 字体标签  **/
	@SerializedName("label")
	private String label = "";
	
	/** 作者名  **/
	@SerializedName("user")
	private String user;
	
	/** 作者描述内容说明 **/
	@SerializedName("userDesc")
	private String userDesc;
	
	/** 语言，逗号分隔（如，cn,tw） **/
	@SerializedName("lang")
	private String lang;
	
	/** 语言列表，逗号分隔；lang为空时由此字段推导 **/
	@SerializedName("locale")
	private String locale;
	
	/** 字体类型  **/
	@SerializedName("type")
	private String type;
	
	/** 包名  **/
	@SerializedName("pkg")
	private String packageName;
	
	/**  字体下载地址 **/
	@SerializedName("url")
	private String url;
	
	
	/** 字体原始预览地址 **/
	@SerializedName("purl")
	private String purl;
	
	/** 字体预览缩略图地址  **/
	@SerializedName("thumburl")
	private String thumburl;
	
	/** 字体文件大小 **/
	@SerializedName("size")
	private int size;
	
	
	/** 付费版字体价格  **/
	@SerializedName("price")
	private float price = 0;
	
	/** 付费版字体productId  **/
	@SerializedName("productId")
	private String productId;

	/** 1: shown on the find tab's banner **/
	@SerializedName("showPos")
	private int showPos;

	/** banner image **/
	@SerializedName("slideUrl")
	private String slideUrl;
	
	/**
	 * Required by Parcelable; each instance is rebuilt through the package-private Parcel
	 * constructor.
	 */
	public static final Creator<FontInfo> CREATOR = new Creator<FontInfo>() {
        public FontInfo createFromParcel(Parcel in) {
            return new FontInfo(in);
        }

        public FontInfo[] newArray(int size) {
            return new FontInfo[size];
        }
    };
	
	
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts values into the wrong fields. sortName is not parceled, so it is recomputed
     * from name the first time it is used.
     */
    FontInfo(Parcel in) {
        this.id = in.readInt();
        this.version = in.readInt();
        this.name = in.readString();
        this.user = in.readString();
        this.setUserDesc(in.readString());
        this.url = in.readString();
        this.purl = in.readString();
        this.thumburl = in.readString();
        this.size = in.readInt();
        // The value read here is the one getLang produced, so a language derived from locale
        // becomes an explicit lang on the copy.
        this.setLang(in.readString());
        this.locale = in.readString();
        this.type = in.readString();
        this.label = in.readString();
        this.packageName = in.readString();
        this.price = in.readFloat();
        this.productId = in.readString();
        this.showPos = in.readInt();
        this.slideUrl = in.readString();
    }
    
    /**
     * Used by Gson and by loadFromLocal; label starts as an empty string and price as 0.
     */
    public FontInfo(){
    	
    }
    
    
    /**
     * Sorts the given list in place by getSortName using a locale Collator, and returns the same
     * list.
     */
    public static List<FontInfo> dosortByName(List<FontInfo> list){
    	Collections.sort(list,comparatorByName);
    	return list;
    }
    
    /**
     * Sorts in place by descending id; for example, ids 3, 9, 5 become 9, 5, 3.
     */
    public static List<FontInfo> dosortById(List<FontInfo> list){
    	Collections.sort(list,comparatorById);
    	return list;
    }
    
    
    /**
     * Ignores the font argument and returns a FontInfo in which only locale is set. English always
     * comes first, then the first matching ThemeUtils check adds one code, or the four codes cn,
     * tw, jp and kr are added when none match. An Arabic setting gives en,ar, and the default
     * gives en,cn,tw,jp,kr, both keeping the trailing comma.
     */
    public static FontInfo loadFromLocal(TypefaceFont font){
    	FontInfo info = new FontInfo();
    	
    	String locale = "";
    	locale += "en,";
    	if(ThemeUtils.isArabic()){
    		locale += "ar,";
    	}else if(ThemeUtils.isRussian()){
    		locale += "ru,";
    	}else if(ThemeUtils.isFrench()){
    		locale += "fr,";
    	}else if(ThemeUtils.isSpanish()){
    		locale += "es,";
    	}else if(ThemeUtils.isVietnamese()){
    		locale += "vi,";
    	}else if(ThemeUtils.isBurmese()){
    		locale += "my,";
    	}else{
    		locale += "cn,";
    		locale += "tw,";
    		locale += "jp,";
    		locale += "kr,";
    	}
    	
    	info.setLocale(locale);
    	return info;
    }
    
	
	/**
	 * 从本地加载
	 * @param fileName 字体文件名称
	 */
	public static FontInfo loadFromLocal(String fileName){
		List<FontInfoSet> list = FontSetCache.loadAllInfoSets();
		// Returns null when the cache holds no FontInfoSet list.
		return (list != null) ? loadFromLocal(list, fileName) : null;
	}
	
	
	/**
	 * 从字体请求列表中加载指定文件名的FontInfo对象
	 * @param list 列表
	 * @param fileName 文件名
	 */
	public static FontInfo loadFromLocal(List<FontInfoSet> list, String fileName){
		// The name goes through getFileNameFromUrl, the same transform getFileName applies to each
		// url, so both sides are compared in one form. The first match across all sets wins, and
		// null means no match.
		if(list != null){
			fileName = ThemeUtils.getFileNameFromUrl(fileName, true);
			for(FontInfoSet set : list){
				for(FontInfo info : set.getInfos()){
					if(info.getFileName().equals(fileName)){
						return info;
					}
				}
			}
			
		}
		return null;
	}
	
	
	
	/**
	 * 从json字符串加载到FontInfo列表
	 * @param json json字符串
	 */
	public static ArrayList<FontInfo> loadInfoFromJson(String json){
		ArrayList<FontInfo> list = null;
		// Empty input or a parse exception yields an empty list rather than null.
		if(TextUtils.isEmpty(json)){
			list = new ArrayList<FontInfo>();
		}else{
			Gson gson = new Gson();
			// TypeToken keeps the List<FontInfo> element type, which type erasure would otherwise
			// drop.
			Type type = new TypeToken<List<FontInfo>>(){}.getType();
			try {
				list = gson.fromJson(json, type);
			} catch (Exception e) {
				list = new ArrayList<FontInfo>();
			}
		}
		return list;
	}



	/**
	 * 将FontInfo列表转化为json字符串
	 */
	public static String toJson(ArrayList<FontInfo> list){
		// Produces a JSON array that loadInfoFromJson can read back.
		Gson gson = new Gson();
		return gson.toJson(list);
	}
	
	
	/**
	 * No file descriptors are written, so the flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// The field order must stay identical to the order the Parcel constructor reads.
		out.writeInt(id);
		out.writeInt(version);
		out.writeString(name);
		out.writeString(user);
		out.writeString(userDesc);
		out.writeString(url);
		out.writeString(purl);
		out.writeString(thumburl);
		out.writeInt(size);
		// Writes getLang rather than the raw field, so a language derived from locale travels as
		// an explicit value.
		out.writeString(getLang());
		out.writeString(locale);
		out.writeString(type);
		out.writeString(label);
		out.writeString(packageName);
		out.writeFloat(price);
		out.writeString(productId);
		out.writeInt(showPos);
		out.writeString(slideUrl);
	}

	/**
	 * Applies the same ThemeUtils transform that the lookup in loadFromLocal applies to its
	 * fileName argument.
	 */
	public String getFileName(){
		return ThemeUtils.getFileNameFromUrl(url, true);
	}
	
	public String getFileName(boolean expendable){
		return ThemeUtils.getFileNameFromUrl(url, expendable);
	}
	
	public String getFilePath(){
		return FontPaths.SDCARD_IFONT_DIR + File.separator + getFileName();
	}
	
	public String getPrevFileName(){
		return ThemeUtils.getFileNameFromUrl(purl, true);
	}
	
	/**
	 * Shares its base name with getPrevPathZip, both built with expendable false; only the
	 * extension differs, .dat here and .zip there.
	 */
	public String getPrevPath(){
		return FontPaths.PREVIEW_DIR + File.separator + getPrevFileName(false) + ".dat";
	}
	
	public String getPrevFileName(boolean expendable){
		return ThemeUtils.getFileNameFromUrl(purl, expendable);
	}
	
	public String getPrevPathZip(){
		return FontPaths.PREVIEW_DIR + File.separator + getPrevFileName(false) + ".zip";
	}
	
	public String getThumbPath(){
		// Returns an empty string when there is no thumbnail URL; otherwise builds the path with
		// expendable true, unlike the preview paths.
		return (TextUtils.isEmpty(thumburl)) ? "" : FontPaths.HIDDEN_THUMB_DIR + File.separator + getThumbFileName(true);
	}
	
	public String getThumbFileName(boolean expendable){
		return ThemeUtils.getFileNameFromUrl(thumburl, expendable);
	}
	
	/**
	 * The Collator is created once, with the default locale, when the class loads. Names come from
	 * getSortName, which may compute and cache the value during the first comparison.
	 */
	public static Comparator<FontInfo> comparatorByName = new Comparator<FontInfo>() {

		private final Collator collator = Collator.getInstance();
		@Override
		public int compare(FontInfo  leftView, FontInfo   rightView) {
			String leftStr = leftView.getSortName();
			String rightStr = rightView.getSortName();
			return collator.compare(leftStr, rightStr);
		}
	};
	
	public static Comparator<FontInfo> comparatorById = new Comparator<FontInfo>() {

		private final Collator collator = Collator.getInstance();
		@Override
		public int compare(FontInfo  leftView, FontInfo   rightView) {
			int leftStr = leftView.getId();
			int rightStr = rightView.getId();
			// Subtracting left from right puts larger ids first.
			return rightStr - leftStr;
		}
	};
	
	
	public int getId() {
		return id;
	}
	public String getLabel() {
		return label;
	}
	
	/**
	 * When lang is empty, the value is derived from locale. A single entry is returned as it is.
	 * Otherwise the checks run in the order cn plus tw, cn, tw, jp, kr, ti, and the whole locale
	 * string is the fallback. Each check is a substring match on the entire string:
	 * en,cn,tw,jp,kr, gives cn,tw, and en,ar, gives en,ar,. If both lang and locale are empty, the
	 * result is an empty string.
	 */
	public String getLang() {
		String lang = "";
		if(TextUtils.isEmpty(this.lang)){
			if(!TextUtils.isEmpty(locale)){
				// split drops the trailing empty element, so en, counts as one entry and is
				// returned with its comma.
				if(locale.split(",").length == 1){
					lang =  locale;
				}else if(locale.contains("cn") && locale.contains("tw")){
					lang =  "cn,tw";
				}else if(locale.contains("cn")){
					lang =  "cn";
				}else if(locale.contains("tw")){
					lang =  "tw";
				}else if(locale.contains("jp")){
					lang =  "jp";
				}else if(locale.contains("kr")){
					lang =  "kr";
				}else if(locale.contains("ti")){
					lang =  "ti";
				}else{
					lang =  locale;
				}
			}else{
				lang = "";
			}
		}else{
			lang = this.lang;
		}
		return lang;
	}
	public String getLocale() {
		return locale;
	}
	public String getName() {
		return name;
	}
	public String getPackageName() {
		// Never returns null; a missing package name becomes an empty string.
		return (!TextUtils.isEmpty(packageName)) ? packageName : "";
	}
	public float getPrice() {
		return price;
	}
	public String getProductId() {
		return productId;
	}
	public int getShowPos() {
		return showPos;
	}
	public String getSlideUrl() {
		return slideUrl;
	}
	public String getPurl() {
		return purl;
	}
	public int getSize() {
		return size;
	}
	public String getSortName(){
		// Converts name through LanguageConverter on first use and caches the result; an empty
		// result is recomputed on every call.
		if(TextUtils.isEmpty(sortName)){
			sortName = LanguageConverter.getInstance().convert(name);
		}
		return sortName;
	}
	public String getThumburl() {
		return thumburl;
	}
	public String getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public String getUser() {
		return user;
	}
	
	public String getUserDesc() {
		return userDesc;
	}
	public int getVersion() {
		return version;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * A non-empty value bypasses the locale derivation in getLang.
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPrice(float price) {
		this.price = price;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setPurl(String purl) {
		this.purl = purl;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setSortName(String sortName){
		this.sortName = sortName;
	}
	public void setThumburl(String thumburl) {
		this.thumburl = thumburl;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
	}
	public void setVersion(int version) {
		this.version = version;
	}

}
