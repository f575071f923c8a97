/*
 * Describes an update announcement: version code and name, description, download url, size, market
 * entries, ads, ad links and a BaiduPan entry. Gson maps each field from the JSON key given in its
 * SerializedName. loadFromLocal reads a cached file under FontPaths.sdcardRoot and hands its text
 * to loadInfoFromJson, so that file holds JSON despite its .xml name. The Parcelable side carries
 * only some of these fields, and the Parcel constructor must read them in the order writeToParcel
 * writes them.
 */
package com.lorvatia.ifont.beans;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.FontPaths;

import java.util.ArrayList;
import java.util.List;

public class UpdateInfo implements Parcelable {
    @SerializedName("versionCode")
    private int versionCode;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("desc")
    private String desc;
    @SerializedName("url")
    private String url;
    @SerializedName("markets")
    private List<MarketInfo> markets;
    @SerializedName("ads")
    private List<AdInfo> ads;
    @SerializedName("adLinks")
    private List<AdLink> adLinks;
    @SerializedName("size")
    private long size;
    @SerializedName("baiduPan")
    private BaiduPan baiduPan;

    public static final Parcelable.Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    /**
     * Returns null when external storage is not mounted, when reading fails or the file is empty,
     * or when the JSON cannot be parsed. Read exceptions are printed rather than thrown.
     */
    public static UpdateInfo loadFromLocal() {
        String updateXMLStr = "";
        try {
            if (!DownloadUtils.getStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return null;
            }
            updateXMLStr = DownloadUtils.readTextFile(FontPaths.sdcardRoot + "/update.xml");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(updateXMLStr)) {
            return null;
        }

        return loadInfoFromJson(updateXMLStr);
    }

    /**
     * Keeps the update information where loadFromLocal reads it; nothing is written while external
     * storage is not mounted, and write errors are printed.
     */
    public static void saveToLocal(UpdateInfo updateInfo) {
        if (!DownloadUtils.getStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            DownloadUtils.writeTextFile(FontPaths.sdcardRoot + "/update.xml", new Gson().toJson(updateInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse errors are printed and give null instead of throwing. Fields absent from the JSON keep
     * Java defaults, such as 0 for versionCode and size and null for the strings and lists.
     */
    static public UpdateInfo loadInfoFromJson(String jsonStr) {
        UpdateInfo updateInfo = null;
        Gson gson = new Gson();
        try {
            updateInfo = gson.fromJson(jsonStr, UpdateInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateInfo;
    }

    /**
     * Serializes the whole list as a JSON array, using the same SerializedName keys that
     * loadInfoFromJson reads.
     */
    public static String toJson(ArrayList<UpdateInfo> upDateInfos) {
        Gson gson = new Gson();
        String result = gson.toJson(upDateInfos);
        return result;
    }

    public UpdateInfo() {
    }

    /**
     * Reads versionCode, versionName, desc, url and size, then the two lists, in the same sequence
     * writeToParcel uses. Any change to one side must be mirrored on the other.
     */
    UpdateInfo(Parcel in) {
        versionCode = in.readInt();
        versionName = in.readString();
        desc = in.readString();
        url = in.readString();
        size = in.readLong();
        markets = new ArrayList<MarketInfo>();
        in.readList(markets, MarketInfo.class.getClassLoader());
        ads = new ArrayList<AdInfo>();
        in.readList(ads, AdInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AdLink> getAdLinks() {
        return adLinks;
    }

    public List<AdInfo> getAds() {
        return ads;
    }

    public BaiduPan getBaiduPan() {
        return baiduPan;
    }

    public String getDesc() {
        return desc;
    }

    public List<MarketInfo> getMarkets() {
        return markets;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAdLinks(List<AdLink> adLinks) {
        this.adLinks = adLinks;
    }

    public void setAds(List<AdInfo> ads) {
        this.ads = ads;
    }

    public void setBaiduPan(BaiduPan baiduPan) {
        this.baiduPan = baiduPan;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMarkets(List<MarketInfo> markets) {
        this.markets = markets;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * The order of these writes defines the parcel layout that the Parcel constructor consumes.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(desc);
        dest.writeString(url);
        dest.writeLong(size);
        dest.writeList(markets);
        dest.writeList(ads);
    }
}
