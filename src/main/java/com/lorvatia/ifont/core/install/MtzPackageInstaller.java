/*
 * Font change mode 3 (MIUI): the font goes into a theme archive, <name>_iFont.mtz in the folder
 * that MIUI's theme manager imports from, which the user then applies there: each sans file under
 * fonts/ (DroidSans.ttf as Roboto-Regular.ttf where the system fonts are Roboto) and a
 * description.xml naming the theme.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;
import android.text.TextUtils;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.util.AdEligibility;

import org.zeroturnaround.zip.ZipUtil;

import java.io.File;
import java.io.IOException;

public class MtzPackageInstaller {

    public static String getArchiveName(TypefaceFont font) {
        return font.getName() + "_iFont.mtz";
    }

    public static boolean installFont(Context context, TypefaceFont font) {
        File stage = new File(FontPaths.THEME_DIR);
        DownloadUtils.deletePath(stage);
        try {
            for (TypefaceFile item : font.getSansFonts()) {
                String name = item.getDroidName();
                if (AdEligibility.hasRobotoFonts() && name.equals("DroidSans.ttf")) {
                    name = "Roboto-Regular.ttf";
                }
                if (FontInstaller.copyFontFile(font, item, new File(stage, "fonts/" + name).getPath()) != 0) {
                    return false;
                }
            }
            String title = TextUtils.htmlEncode(font.getName());
            DownloadUtils.writeTextFile(new File(stage, "description.xml").getPath(),
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MIUI-Theme>\n    <title>" + title
                            + "</title>\n    <designer>iFont</designer>\n    <author>iFont</author>\n"
                            + "    <version>1.0</version>\n</MIUI-Theme>\n");
            new File(FontPaths.MIUI_THEME_DIR).mkdirs();
            ZipUtil.pack(stage, new File(FontPaths.MIUI_THEME_DIR, getArchiveName(font)));
        } catch (IOException e) {
            return false;
        } finally {
            DownloadUtils.deletePath(stage);
        }
        return true;
    }
}
