/*
 * Fixed library version numbers plus a storage root, a ".obrivio" folder resolved once under
 * external storage.
 */
package com.zz.obrivio;

import android.os.Environment;

import java.io.File;

public class SDKBuildConfig {

	public static final int SDK_VERSION = 4;
	public static final int IMPLEMENT_VERSION = 3608;
	public static final String SDK = "native";
	public static final String ROOT_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".obrivio";

}
