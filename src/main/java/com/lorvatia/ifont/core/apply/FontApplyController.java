/*
 * Drives applying or reverting a font from an activity. applyFont shows a first-use dialog once;
 * otherwise it passes a type label and the font name to the analytics agent, then either calls a
 * FontApplier directly or starts a root check. The root check is an ApplyFontStartJob passed to
 * AsyncJob.doInBackground, and its ApplyFontFinishJob calls applyFontWithDialog or
 * applyFontFromSettings with the result. A single progress dialog is shown before the check and
 * dismissed by ApplyFontFinishJob.
 */
package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.AppLog;

public class FontApplyController {

    private static final String TAG = FontApplyController.class.getSimpleName();

    /**
     * Package-visible so the listeners in this package can start activities from it.
     */
    final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final TypefaceFont font;

    /**
     * Created on the first show and set to null on dismiss, so the next show builds a new dialog.
     */
    private ProgressDialog progressDialog;

    public FontApplyController(FragmentActivity activity, FragmentManager fragmentManager, TypefaceFont font) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.font = font;
    }

    public FontApplyController(FragmentActivity activity, TypefaceFont font) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.font = font;
    }

    /**
     * Not cancelable, so it stays up until dismissLoadingDialog runs; a failure to show is
     * swallowed.
     */
    private void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.confirm_loading_message));
            progressDialog.setCancelable(false);
        }
        try {
            progressDialog.show();
        } catch (Exception ignored) {
        }
    }

    final void dismissLoadingDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

    /**
     * The positive button opens the help screen, and the negative one, labelled skip, calls
     * applyFont again; by then the first-use flag is already false, so that call goes on to the
     * apply path.
     */
    private void showFirstUseDialog() {

        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle2(activity.getString(R.string.first_use_title))
                .setMessage(activity.getString(R.string.first_use_summary));
        dialog.setPositiveCallback(new FirstUseHelpListener(this));

        dialog.setNegativeCallback(new FirstUseApplyListener(this));
        dialog.setNegativeText(R.string.skip);


        dialog.show2(fragmentManager, "firstUse");
    }


    public void applyFont() {

        if (font == null) {
            Toast.makeText(activity,
                    activity.getString(R.string.msg_get_font_failed),
                    Toast.LENGTH_LONG
            ).show();
        } else if (isFirstUse()) {
            showFirstUseDialog();
            // just show once
            setFirstUse(false);
        } else {
            // Types 1, 2 and 3 pass different labels, and any other type passes nothing.
            if (font.getType() == 1) {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "applyFont", font.getName());
            } else if (font.getType() == 2) {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "applyFontFolder", font.getName());
            } else if (font.getType() == 3) {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "applyFontFile", font.getName());
            }

            // With a legacy theme manager, or when the applier reports isSupported, the root check
            // runs with applyType 1; otherwise the applier applies with rooted false.
            if (RomDetector.getDefault().hasLegacyThemeManager()) {
                runApplyTask(1);
            } else {
                FontApplier fontApplier = FontApplier.create(activity, this.font, false);

                //noinspection ConstantConditions
                if (fontApplier.isSupported()) {
                    // apply need to check root, just checks root
                    runApplyTask(1);
                } else {
                    fontApplier.applyFont(false);
                }
            }


        }
    }

    /**
     * When called from ApplyFontFinishJob, rooted is the root check result; a null applier means
     * nothing happens.
     */
    public void applyFontWithDialog(boolean rooted) {
        FontApplier fontApplier = FontApplier.create(activity,
                this.font,
                rooted
        );
        if (fontApplier != null) {
            fontApplier.applyFont(rooted);
        }
    }

    /**
     * Once the root check completes, applyType 1 leads to applyFontWithDialog and any other value
     * to applyFontFromSettings.
     */
    public void runApplyTask(int applyType) {
        showLoadingDialog();
        com.arasthel.asyncjob.AsyncJob.doInBackground(new ApplyFontStartJob(this, applyType));
    }


    /**
     * Mirrors applyFont's branching for reverting: a legacy theme manager or a supported applier
     * goes through the root check with applyType 2, and otherwise revertFont runs with rooted
     * false.
     */
    public void applyFontAsDefault() {
        if (RomDetector.getDefault().hasLegacyThemeManager()) {
            runApplyTask(2);
        } else {
            FontApplier fontApplier = FontApplier.create(activity, this.font, false);
            boolean isCustomApp = fontApplier.isSupported();
            if (isCustomApp) {
                runApplyTask(2);
            } else {
                fontApplier.revertFont(false);

            }

        }

    }

    public void applyFontFromSettings(boolean rooted) {
        FontApplier fontApplier = FontApplier.create(activity, this.font, rooted);
        if (fontApplier != null) {
            fontApplier.revertFont(rooted);
        }
    }

    /**
     * Defaults to true when the preference has never been written, so a fresh install sees the
     * first-use dialog.
     */
    public boolean isFirstUse() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        return settings.getBoolean("first_use", true);
    }

    public void setFirstUse(boolean firstUse) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("first_use", firstUse);
        // commit writes synchronously, so the cleared flag is stored before applyFont returns.
        editor.commit();
    }
}
