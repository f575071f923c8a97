/*
 * Binds AppInfo entries to list rows that show an icon, a name, a description and an action button
 * whose image reflects download and install state. getView gets a row from inflateItemView, which
 * inflates a new row only when none is recycled and stores its child views in a ViewHolder tag.
 * getView then fills that holder from the AppInfo at the position. Each button gets a
 * RecommendClickListener bound to its row's AppInfo, and that listener reads this adapter's
 * context.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvatia.download.service.DownloadHelper;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;

import java.io.File;
import java.util.List;

public class AppListAdapter extends BaseAdapter {

    /**
     * Package-visible so RecommendClickListener can use it for analytics and for launching.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference; the constructor and setApps store the caller's list itself.
     */
    List<AppInfo> apps;

    public AppListAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A recycled convertView is returned unchanged and depends on the ViewHolder tag it got when
     * first inflated here; position is not used.
     */
    public View inflateItemView(int position,View convertView,ViewGroup parent){

        ViewHolder holder=null;

        if(convertView==null){

            convertView=inflater.inflate(R.layout.list_more_app_item,parent,false);

            holder=new ViewHolder(this);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
            holder.descText = (TextView)convertView.findViewById(R.id.tv_desc);
            holder.sizeText = (TextView)convertView.findViewById(R.id.tv_size);
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.installButton = (ImageView)convertView.findViewById(R.id.btn_install);
            convertView.setTag(holder);
        }

        return convertView;
    }

    public void clearApps(){
        // Empties the stored list in place, so the list a caller passed in is emptied for that
        // caller too.
        apps.clear();
        notifyDataSetChanged();
    }

    public void setApps(List<AppInfo> apps){
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        View contentView=inflateItemView(i,convertView,parent);
        ViewHolder viewHolder=(ViewHolder)contentView.getTag();

        AppInfo appInfo=apps.get(i);

        // The icon field holds either a URL or a drawable resource id as decimal text; a value
        // that is neither makes Integer.parseInt throw NumberFormatException.
        String iconUrl=appInfo.getIconUrl();
        // Remote icons are loaded by URL, local ones are stored as resource ids
        if(iconUrl.startsWith("http")){
            ImageLoader.getInstance().displayImage(iconUrl,viewHolder.iconView,IFontApplication.createDisplayOptions());
        }else{
            viewHolder.iconView.setImageResource(Integer.parseInt(appInfo.getIconUrl()));
        }
        viewHolder.nameText.setText(appInfo.getAppName());
        viewHolder.descText.setText(appInfo.getAppText());
        // The size text is always hidden, so sizeText is never filled.
        viewHolder.sizeText.setVisibility(View.GONE);


        // A new listener is made on every bind, so a recycled row's button always acts on its
        // current AppInfo.
        viewHolder.installButton.setOnClickListener(new RecommendClickListener(this,appInfo));

        String pkgName=appInfo.getPkgName();


        String marketUrl=appInfo.getAppMarketUrl();
        String downloadUrl=appInfo.getAppUrl();

        // A download URL decides the button image first. If the APK already exists at its save
        // path, the button shows open when the package the APK declares is installed and install
        // otherwise. If the file is missing it shows download. Without a download URL the open
        // image is used whether or not a market URL is set.
        if(!TextUtils.isEmpty(downloadUrl)){
            // The file name is the app name plus .apk, e.g. an app named Foo is saved as Foo.apk
            // under a path derived from the download URL.
            String savePath=DownloadHelper.getDownloadPath(context,downloadUrl,appInfo.getAppName()+".apk");
            File saveFile=new File(savePath);
            if(saveFile.exists()){
                PackageInfo packageInfo=ThemeUtils.getApkArchiveInfo(context, savePath);
                // When the saved file yields no package info, the download image is shown.
                if(packageInfo!=null){
                    if(ThemeUtils.isPackageInstalled(context,packageInfo.packageName)){
                        viewHolder.installButton.setImageResource(R.drawable.btn_icon_open_normal);
                    }else{
                        viewHolder.installButton.setImageResource(R.drawable.btn_icon_install_normal);
                    }
                }else{
                    viewHolder.installButton.setImageResource(R.drawable.btn_icon_download_normal);
                }
            }else{
                viewHolder.installButton.setImageResource(R.drawable.btn_icon_download_normal);
            }
        }else if(!TextUtils.isEmpty(marketUrl)){
            viewHolder.installButton.setImageResource(R.drawable.btn_icon_open_normal);
        }else{
            viewHolder.installButton.setImageResource(R.drawable.btn_icon_open_normal);
        }

        return contentView;
    }
}
