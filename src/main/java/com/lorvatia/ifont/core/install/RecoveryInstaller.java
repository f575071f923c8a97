/*
 * Font change mode 6: rather than writing /system from the running phone, the font goes into a
 * flash zip, update_ifont.zip at the root of external storage, for the recovery to install after
 * the reboot: each sans file as system/fonts/<droid name>, an updater script that copies system/
 * over /system, and the update-binary that the recovery runs from the zip: a shell script doing the
 * same copy, with the zip's path as its third argument.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontPaths;

import org.zeroturnaround.zip.ZipUtil;

import java.io.File;
import java.io.IOException;

public class RecoveryInstaller {

    public static final String ZIP_PATH = FontPaths.sdcardRoot + File.separator + "update_ifont.zip";

    private static final String UPDATER_SCRIPT = "run_program(\"/sbin/busybox\", \"mount\", \"/system\");\n"
            + "package_extract_dir(\"system\", \"/system\");\n"
            + "set_perm_recursive(0, 0, 0755, 0644, \"/system/fonts\");\n"
            + "run_program(\"/sbin/busybox\", \"umount\", \"/system\");\n";

    private static final String UPDATE_BINARY = "#!/sbin/sh\n"
            + "/sbin/busybox mount /system\n"
            + "/sbin/busybox unzip -o \"$3\" 'system/*' -d /\n"
            + "/sbin/busybox chmod 0644 /system/fonts/*\n"
            + "/sbin/busybox umount /system\n";

    public static boolean installToSystem(Context context, TypefaceFont font) {
        File stage = new File(FontPaths.TMP_DIR, "recovery");
        DownloadUtils.deletePath(stage.getPath());
        File fontDir = new File(stage, "system/fonts");
        fontDir.mkdirs();
        try {
            for (TypefaceFile item : font.getSansFonts()) {
                if (FontInstaller.copyFontFile(font, item, new File(fontDir, item.getDroidName()).getPath()) != 0) {
                    return false;
                }
            }
            DownloadUtils.writeTextFile(new File(stage, "META-INF/com/google/android/updater-script").getPath(),
                    UPDATER_SCRIPT);
            DownloadUtils.writeTextFile(new File(stage, "META-INF/com/google/android/update-binary").getPath(),
                    UPDATE_BINARY);
        } catch (IOException e) {
            return false;
        }
        ZipUtil.pack(stage, new File(ZIP_PATH));
        DownloadUtils.deletePath(stage.getPath());
        return true;
    }
}
