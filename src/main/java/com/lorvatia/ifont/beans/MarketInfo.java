/*
 * Describes an app entry by package name, version name, version code and sort order; Gson reads it
 * from JSON, and Android components pass it to each other as a Parcelable.
 */
package com.lorvatia.ifont.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MarketInfo implements Parcelable{
	
	/** 应用包名 **/
	@SerializedName("packageName")
	private String packageName;
	
	/** 应用版本名称 **/
	@SerializedName("versionName")
	private String versionName;
	
	/** 应用版本号 **/
	@SerializedName("versionCode")
	private int versionCode;
	
	/** 排序 **/
	@SerializedName("order")
	private int order;
	
    /**
     * Required by Parcelable; each instance is rebuilt through the package-private Parcel
     * constructor.
     */
    public static final Creator<MarketInfo> CREATOR = new Creator<MarketInfo>() {
        public MarketInfo createFromParcel(Parcel in) {
            return new MarketInfo(in);
        }

        public MarketInfo[] newArray(int size) {
            return new MarketInfo[size];
        }
    };
	
	
    /**
     * Reads in the same order writeToParcel writes: two strings, then versionCode and order as
     * ints. Reordering either side corrupts the values.
     */
    MarketInfo(Parcel in) {
    	packageName = in.readString();
    	versionName = in.readString();
    	versionCode = in.readInt();
    	order = in.readInt();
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
		out.writeString(packageName);
		out.writeString(versionName);
		out.writeInt(versionCode);
		out.writeInt(order);
	}
	
	public int getOrder() {
		return order;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
