/*
 * Describes one root helper tool by id, name, download URL and description, and loads a list of
 * them from JSON. loadFromLocal reads a root_list file from AppPaths.baseDir and parses it with
 * loadInfoFromJson, falling back to an empty list at each failure point; toJson writes the same
 * array format back. Single entries move between Android components as Parcels, with the Parcel
 * constructor and writeToParcel sharing one field order. The URL also supplies the local file name
 * and path under baseDir.
 */
package com.lorvatia.ifont.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvatia.download.util.ApkCopier;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.util.FontUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 无root root工具描述类
 *
 */
public class RootHelperInfo implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("desc")
    private String desc;

    public static final Creator<RootHelperInfo> CREATOR = new Creator<RootHelperInfo>() {

        @Override
        public RootHelperInfo createFromParcel(Parcel source) {

            return new RootHelperInfo(source);
        }

        @Override
        public RootHelperInfo[] newArray(int size) {

            return new RootHelperInfo[size];
        }

    };

    public RootHelperInfo() {
    }

    /**
     * Reads id, name, url and desc in the order writeToParcel writes them.
     */
    private RootHelperInfo(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        url = parcel.readString();
        desc = parcel.readString();
    }

    /**
     * Reads the file only when the storage state string equals "mounted". An unmounted card or any
     * exception while reading leaves json empty, and empty json gives a new empty list, so a
     * missing file reaches callers as an empty list instead of an exception.
     */
    public static ArrayList<RootHelperInfo> loadFromLocal() {
        ArrayList<RootHelperInfo> fontInfos = new ArrayList<>();
        String json = "";
        try {
            if (ApkCopier.getExternalStorageState().equals("mounted")) {
                json = ApkCopier.readFileText(AppPaths.baseDir + "/root_list");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(json)) {
            return loadInfoFromJson(json);
        } else {
            return fontInfos;
        }
    }

    /**
     * Parses a JSON array of entries; empty input or a parse exception yields a new empty list.
     */
    public static ArrayList<RootHelperInfo> loadInfoFromJson(String src) {
        ArrayList<RootHelperInfo> addInfos;
        if (TextUtils.isEmpty(src)) {
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<RootHelperInfo>>() {
        }.getType();
        try {
            addInfos = gson.fromJson(src, type);

        } catch (Exception e) {
            addInfos = new ArrayList<>();
        }
        return addInfos;
    }

    public static String toJson(ArrayList<RootHelperInfo> rootHelperInfos) {
        Gson gson = new Gson();
        return gson.toJson(rootHelperInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * File name derived from the URL; getFilePath joins it to AppPaths.baseDir.
     */
    public String getFileName() {
        return FontUtils.getUrlFileName(url);
    }

    public String getFileName(boolean bl) {
        return FontUtils.extractFileName(url, bl);
    }

    public String getFilePath() {
        return AppPaths.baseDir + File.separator + getFileName();
    }

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeString(desc);
    }

    public void setUrl(String value) {
        this.url = value;
    }
}
