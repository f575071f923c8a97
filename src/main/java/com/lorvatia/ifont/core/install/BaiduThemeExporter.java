package com.lorvatia.ifont.core.install;

import android.content.Context;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.DeviceCheck;
import com.lorvatia.ifont.util.ShellExecutor;

import org.b.a.g;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BaiduThemeExporter {
	private static final String logTag = "b";
	
	public static boolean build(Context ctx, TypefaceFont font) {
		// delete the theme directory
		DownloadFiles.deletePath(AppPaths.themePath);
		
		String fontDir = AppPaths.themePath + "/fonts";
		int result = -1;
		String filePath = null;
		
		try {
			int type = font.getType();
			List<TypefaceFile> sansFonts = font.getSansFonts();
			for (TypefaceFile typeface : sansFonts) {
				filePath = fontDir + File.separator + typeface.getDroidName();
				if (DeviceCheck.isRobotoDevice()) {
					if (typeface.getDroidName().equals("DroidSans.ttf"))
						filePath = fontDir + File.separator + "Roboto-Regular.ttf";
				} else {
					if (typeface.getDroidName().equals("DroidSansFallback.ttf"))
						filePath = fontDir + File.separator + "Arial.ttf";
				}
				
				if (new File(filePath).exists())
					continue;
				
				if (font.getType() == 2) {
					String srcPath = font.getFontPath() + File.separator + typeface.getFileName();
					result = FontInstaller.installFileTo(srcPath, filePath);
				} else if (type == 1) {
					result = FontInstaller.installFont(font,typeface.getFileName(), filePath);
				} else if (type == 3) {
					result = FontInstaller.installFileTo(font.getFontPath(), filePath);
				}
			}
			
			if (result != 0)
				return false;
			
			savePreviews(font);
			writeDescription(font);
			zipTheme(font);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// delete the theme directory
			DownloadFiles.deletePath(AppPaths.themePath);
		}
		
		return true;
	}
	
	public static void savePreviews(TypefaceFont font) {
		try {
			// preview large image
			FontInstaller.installFileTo(AppPaths.bigImagePath(), AppPaths.themePath + "/preview/preview_fonts_0.jpg");
			FontInstaller.installFileTo(AppPaths.smallImagePath(), AppPaths.themePath + "/preview/preview_fonts_small_0.jpg");
		} catch (Exception e) {
		}
	}
	
	public static boolean zipTheme(TypefaceFont font) {
		File themeDir = new File(AppPaths.btpThemeDir);
		if (!themeDir.exists())
			themeDir.mkdirs();
		String targetPath = AppPaths.btpThemeDir + File.separator + font.getName() + "_iFont.btp";
		try {
			g.b(new File(AppPaths.themePath), new File(targetPath));
			return true;			
		} catch (OutOfMemoryError e) {
			// delete the theme file
			DownloadFiles.deletePath(targetPath);
			AppLog.logDebug(logTag, "OutOfMemoryError in file operation, " + e);
			return false;
		} catch (Exception e) {
			// delete the theme file
			DownloadFiles.deletePath(targetPath);
			AppLog.logDebug(logTag, "Exception in file operation, " + e);
			return false;
		}
	}
	
	public static int writeDescription(TypefaceFont font) {
		StringBuffer xml = new StringBuffer();
		xml.append("\ufeff");
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xml.append("<Baidu-Theme>");
		xml.append("<title>"+ font.getName() +"</title>");
		xml.append("<author>iFont</author>");
		xml.append("<version>1.0</version>");
		xml.append("</Baidu-Theme>");
		 
        try {
            return ShellExecutor.writeTextFile(xml.toString(), AppPaths.themePath + File.separator + "description.xml");
        } catch (IOException e) {
            return 3;
        }
	}
}
