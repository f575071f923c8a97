/*
 * Builds a theme package for a font. Its sans files are copied into a freshly cleared working
 * theme directory, then preview images, packed resource and icon entries and a description.xml are
 * added, and the directory is zipped into an .hwt file. install runs these steps in order, and
 * later steps read what earlier ones wrote. install returns false if the font copy, the
 * description write or the zip fails; preview and packing errors are only logged or ignored.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.AppLog;

import org.zeroturnaround.zip.ZipUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HwThemeInstaller {
	private static final String TAG = "h";

	public static boolean install(Context context, TypefaceFont font) {
		// Clearing the working directory first keeps files from an earlier font out of this
		// package.
		DownloadUtils.deletePath(FontPaths.THEME_DIR);
		String fontPath = FontPaths.THEME_DIR + "/fonts";

		try {
			int fontType = font.getType();
			List<TypefaceFile> list = font.getSansFonts();
			// the result of each copied file is checked
			int result = -1;
			// If the list is empty, or every target already exists, result stays -1 and install
			// returns false at the check after the loop.
			for (TypefaceFile file : list) {
				String path = fontPath + File.separator + file.getDroidName();
				// When hasRobotoFonts is true, three droid names are written under other target
				// names; every other file keeps its droid name.
				if (AdEligibility.hasRobotoFonts()) {
					if (file.getDroidName().equals("DroidSansFallback.ttf")) {
						path = fontPath + File.separator + "DroidSansChinese.ttf";
					}
					if (file.getDroidName().equals("DroidSans.ttf")) {
						path = fontPath + File.separator + "Roboto-Regular.ttf";
					}
					if (file.getDroidName().equals("DroidSans-Bold.ttf")) {
						path = fontPath + File.separator + "Roboto-Bold.ttf";
					}
				}
				if (new File(path).exists()) {
					continue;
				}
				if (font.getType() == 2) {
					result = FontInstaller.installFont(font.getFontPath() + File.separator + file.getFileName(), path);
				} else if (fontType == 1) {
					result = FontInstaller.installFontFromSource(font, file.getFileName(), path);
				} else if (fontType == 3) {
					result = FontInstaller.installFont(font.getFontPath(), path);
				}
				if (result != 0) {
					return false;
				}
			}
			if (result != 0) {
				return false;
			}

			copyPreviews(font);
			packTheme(font);
			if (writeDescription(font) != 0) {
				return false;
			}
			if (!zipToHwt(font)) {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		} finally {
			// This runs after zipToHwt, so the copied fonts are already packed, or the whole
			// directory is already gone, before it removes them.
			DownloadUtils.deletePath(fontPath);
		}
		return true;
	}

	/**
	 * The local thumbnail is used as the large image when loadFromLocal returns info and the
	 * thumbnail file exists; otherwise the default large image is used. The large image goes to
	 * three preview names, and copy results and exceptions are ignored, so previews never stop
	 * install.
	 */
	public static void copyPreviews(TypefaceFont font) {
		try {
			String bigImage = FontPaths.getBigImagePath();
			String smallImage = FontPaths.getSmallImagePath();
			FontInfo info = FontInfo.loadFromLocal(font);
			if (info != null) {
				File bigFile = new File(info.getThumbPath());
				if (bigFile.exists()) {
					bigImage = bigFile.getAbsolutePath();
				}
			}

			FontInstaller.installFont(smallImage, FontPaths.THEME_DIR + "/fonts/pic_font_default.jpg");

			FontInstaller.installFont(bigImage, FontPaths.THEME_DIR + "/preview/cover.jpg");
			FontInstaller.installFont(bigImage, FontPaths.THEME_DIR + "/preview/preview_unlock_0.jpg");
			FontInstaller.installFont(bigImage, FontPaths.THEME_DIR + "/preview/preview_fonts_0.jpg");
		} catch (Exception ex) {
		}
	}

	/**
	 * Each entry is built in a "-folder" directory, packed into a zip whose name has no extension,
	 * and the folder is removed in finally. The stages have separate catches, so a failed
	 * theme.xml does not block the icon entry.
	 */
	public static void packTheme(TypefaceFont font) {
		try {
			String themePath = FontPaths.THEME_DIR + "/framework-res";

			try {
				StringBuffer themeContent = new StringBuffer().append("<resources>\n").append("</resources>");
				File themeFile = new File(themePath + "-folder" + File.separator + "theme.xml");
				DownloadUtils.writeTextFile(themeFile.getAbsolutePath(), themeContent.toString());
				List<File> list = new ArrayList<File>();
				list.add(themeFile);
				ZipUtil.packEntries(list.toArray(new File[0]), new File(themePath));
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				DownloadUtils.deletePath(themePath + "-folder");
			}

			String iconsPath = FontPaths.THEME_DIR + "/icons";

			try {
				File iconFile = new File(iconsPath + "-folder" + File.separator + "com.lorvatia.ifont.png");
				iconFile.getParentFile().mkdirs();
				Context context = IFontApplication.getInstance();

				FileOutputStream out = null;
				InputStream is = null;
				try {
					is = context.getResources().openRawResource(R.drawable.ic_launcher);
					out = new FileOutputStream(iconFile);
					byte[] buff = new byte[1024 * 8];
					int c = 0;
					// read returns -1 at the end of the stream, which ends the loop; the launcher
					// icon is copied 8 KB at a time.
					while ((c = is.read(buff)) > 0) {
						out.write(buff, 0, c);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (out != null) {
						try {
							out.flush();
							out.close();
						} catch (IOException e) {
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
						}
					}
				}

				List<File> iconList = new ArrayList<File>();
				iconList.add(iconFile);
				ZipUtil.packEntries(iconList.toArray(new File[0]), new File(iconsPath));
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				DownloadUtils.deletePath(iconsPath + "-folder");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static boolean zipToHwt(TypefaceFont font) {
		File file = new File(FontPaths.HW_THEME_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}

		// A hash of -1 becomes 2147483647, giving "ifont-2147483647.hwt"; fonts with equal names
		// map to the same path.
		String hwtFileName = "ifont-" + (font.getName().hashCode() & 0x7FFFFFFF); // 防止负数出现
		String hwtPath = FontPaths.HW_THEME_DIR + File.separator + hwtFileName + ".hwt";

		try {
			File themeDir = new File(FontPaths.THEME_DIR);
			File fileList[] = themeDir.listFiles();
			// An empty or unreadable theme directory is not packed, yet the method still returns
			// true without creating the .hwt.
			if (fileList != null && fileList.length > 0) {
				ZipUtil.pack(themeDir, new File(hwtPath));
			}
		} catch (Exception ex) {
			// A partly written package is removed on an exception or OutOfMemoryError, and finally
			// clears the working directory in every case.
			DownloadUtils.deletePath(hwtPath);
			AppLog.logDebug(TAG, "Exception in file operation, " + ex);
			return false;
		} catch (OutOfMemoryError ex) {
			DownloadUtils.deletePath(hwtPath);
			AppLog.logDebug(TAG, "OutOfMemoryError in file operation, " + ex);
			return false;
		} finally {
			DownloadUtils.deletePath(FontPaths.THEME_DIR);
		}
		return true;
	}

	public static int writeDescription(TypefaceFont font) {
		String version = Build.VERSION.RELEASE;

		// A byte order mark comes before the XML declaration. The name fills title, title-cn and
		// font, and the Android release fills osversion, each one escaped.
		StringBuffer sb = new StringBuffer().append("\ufeff<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n").append("<HwTheme>\n").append("    <title>" + escapeXml(font.getName()) + "</title>\n")
				.append("    <title-cn>" + escapeXml(font.getName()) + "</title-cn>\n").append("    <author>iFont</author>\n").append("    <designer>iFont</designer>\n").append("    <screen>HD</screen>\n")
				.append("    <version>1.0</version>\n").append("    <osversion>" + escapeXml(version) + "</osversion>\n").append("    <font>" + escapeXml(font.getName()) + "</font>\n")
				.append("    <briefinfo></briefinfo>\n").append("</HwTheme>");

		try {
			// Returns 0 when the file is written and 3 when writeTextFile reports failure or
			// throws IOException; install treats any nonzero value as failure.
			return DownloadUtils.writeTextFile(FontPaths.THEME_DIR + File.separator + "description.xml", sb.toString()) ? 0 : 3;
		} catch (IOException ex) {
			return 3;
		}
	}

	// keeps text from breaking the XML markup; null stays null
	private static String escapeXml(String text) {
		// htmlEncode turns characters such as & and < into entities, so a name "A&B" is written as
		// "A&amp;B".
		return text == null ? null : TextUtils.htmlEncode(text);
	}
}
