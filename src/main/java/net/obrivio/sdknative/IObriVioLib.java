package net.obrivio.sdknative;

import android.content.Context;

/**
 * Implementation reached through JarManager; ObriVioLib forwards every call here.
 */
public interface IObriVioLib {

	public void load(AdListener adListener, Context context);

	public void onClickObriVio(final Context context);

	/**
	 * ObriVioLib passes an offer id, or null, in this parameter.
	 */
	public void onClickObriVio(final String pkgName, final Context context);

	public void setToken(String token, Context context);

	public void setAds_num(int number, Context context);

	public void setAds_size(String size, Context context);
	
	public void setAff_sub(String sub, Context context);

	public void setAff_sub2(String sub2, Context context);

	public void setAff_sub3(String sub3,Context context);
	
	public void setDl_type(DownloadType type,Context context);
	
	public void setCustomParameters(String paramName,String paramValue,Context context);

}
