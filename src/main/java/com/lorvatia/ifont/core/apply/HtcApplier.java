/*
 * Adapts FontApplier to a layout that keeps fonts under /data/data/HTCFonts and selects the active
 * font by a numeric id stored in a system property. applyFontFile redirects every non-default path
 * to one fixed target, and restartSystemUi pushes the id into both the property and the current
 * configuration before ending the process.
 */
package com.lorvatia.ifont.core.apply;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontTypeDetector;
import com.lorvatia.ifont.util.ShellExecutor;
import com.lorvatia.ifont.systemapi.SystemHelper;

import java.io.File;

/**
 * HTC font support
 *
 * @see FontApplier
 */
public class HtcApplier extends FontApplier {
    /**
     * Id used when no font is set, built the same way as hashToId: the absolute hashCode plus one.
     */
    public final static String DEFAULT_ID = String.valueOf(Math.abs("default".hashCode()) + 1);

    public HtcApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public String getTargetFontPath() {
        return getFontDirectory() + File.separator + "fontFolderName_1";
    }

    @Override
    public boolean isSupported() {
        // Only code 1 counts as supported; code 4 is rejected explicitly, and every other code
        // returns false as well.
        final int romType = FontTypeDetector.detectType();
        if (romType == 4) {
            return false;
        }
        return romType == 1;
    }

    @Override
    public void restartSystemUi(final Context context) {
        final Object activityManagerService = SystemHelper.getActivityManagerDefault();
        Configuration currentConfig = (Configuration) SystemHelper.getConfiguration(activityManagerService);

        final int fontId;
        // Without a font, the id falls back to DEFAULT_ID.
        if (font == null) {
            fontId = Integer.parseInt(DEFAULT_ID);
        } else {
            fontId = hashToId(font.getName());
        }
        // The property name comes from getFontNameFromJni and the value is the decimal id.
        ShellExecutor.setSystemProperty(getFontNameFromJni(), String.valueOf(fontId));

        SystemHelper.setFontChange(currentConfig, fontId);
        SystemHelper.updateConfiguration(context, activityManagerService, currentConfig);
        // Other apps are killed and the change is broadcast with the platform permission, and any
        // broadcast exception is ignored.
        SystemHelper.killOtherApps(context);

        try {
            context.sendBroadcast(new Intent("com.htc.intent.action.FONT_STYLE_CHANGED"),
                    "com.htc.permission.APP_PLATFORM");
        } catch (Exception e) {
        }

        // Ends this process, so control never returns to the caller.
        System.exit(0);
    }

    @Override
    public int applyFontFile(String oldFontPath) {
        // The system font name "default" passes through unchanged; any other argument is replaced
        // by the fixed target path plus "#fontFileName", so its own value has no further effect.
        if (oldFontPath.equals(getSystemFontName())) {
            return super.applyFontFile(oldFontPath);
        }
        return super.applyFontFile(getTargetFontPath() + "#fontFileName");
    }

    /**
     * For example, a name whose hashCode is -42 gives id 43.
     */
    public int hashToId(String fontName) {
        int id = Math.abs(fontName.hashCode());
        return id + 1;
    }

    @Override
    public String getFontNameFromJni() {
        return "persist.sys.flipfont_hashcode";
    }

    @Override
    public String getFontDirectory() {
        return "/data/data/HTCFonts";
    }

    @Override
    public String getSystemFontName() {
        return "default";
    }

    @Override
    public String getSystemFontPath() {
        return "/data/data/HTCFonts/sans.loc";
    }
}
