/*
 * Keeps the system's fallback font list, /system/etc/fallback_fonts.xml, as it was before the app
 * first changed the fonts: installFallbackConfigs saves a copy in the backup folder once, and
 * restoreFallbackFonts puts that copy back before the fonts are written again.
 */
package com.lorvatia.ifont.fallback;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontPaths;

import java.io.File;
import java.io.IOException;

public class FallbackFontInstaller {

    static final String CONFIG_PATH = "/system/etc/fallback_fonts.xml";
    static final String BACKUP_PATH = FontPaths.BACKUP_DIR + File.separator + "fallback_fonts.xml";

    public static void installFallbackConfigs() {
        if (new File(CONFIG_PATH).exists() && !new File(BACKUP_PATH).exists()) {
            DownloadUtils.copyFile(CONFIG_PATH, BACKUP_PATH);
        }
    }

    public static void restoreFallbackFonts() {
        if (new File(BACKUP_PATH).exists()) {
            try {
                FontInstaller.installFont(BACKUP_PATH, CONFIG_PATH);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
