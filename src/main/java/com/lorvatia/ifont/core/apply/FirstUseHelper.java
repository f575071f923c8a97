/*
 * Runs the user-facing flow for applying or restoring a font from an activity. The first call to
 * applyFont shows an introductory dialog and clears the "first_use" preference instead of
 * applying. Later calls log an analytics event by font type. Then, on special ROMs or when
 * BaseApply reports the font supported, they check root access in the background behind a progress
 * dialog; otherwise they hand off to BaseApply directly. After the root check, action code 1 goes
 * to applyWithOption and any other code to restoreWithOption, each building a BaseApply with the
 * root result.
 */
package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.arasthel.asyncjob.AsyncJob;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.analytics.AnalyticsManager;
import com.lorvatia.ifont.core.util.RomInfo;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.ui.HelpActivity;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.ShellExecutor;

public class FirstUseHelper {

    private final static String TAG = "f";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final TypefaceFont font;

    /**
     * Takes an explicit fragment manager, which is used only to host the first-use dialog.
     */
    public FirstUseHelper(FragmentActivity activity, FragmentManager fragmentManager, TypefaceFont font) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.font = font;
    }

    public FirstUseHelper(FragmentActivity activity, TypefaceFont font) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.font = font;
    }

    public void applyFont() {
        // A null font only shows a toast; no dialog, analytics or apply step runs.
        if (font == null) {
            Toast.makeText(activity, activity.getString(R.string.msg_get_font_failed), Toast.LENGTH_LONG).show();
            return;
        }
        // On first use the flag is cleared right after the dialog is shown, so this call applies
        // nothing; choosing skip calls applyFont again, which now takes the else branch.
        if (isFirstUse()) {
            showFirstUseDialog();
            setFirstUse(false);
        } else {
            // The event name depends on the font type; any other type sends no event.
            if (font.getType() == TypefaceFont.FONTTYPE_LOCALAPK) {
                AnalyticsManager.getInstance().onEventWithValue(activity, "applyFont", font.getName());
            } else if (font.getType() == TypefaceFont.FONTTYPE_FONT_FOLDER) {
                AnalyticsManager.getInstance().onEventWithValue(activity, "applyFontFolder", font.getName());
            } else if (font.getType() == TypefaceFont.FONTTYPE_FONT_FILE) {
                AnalyticsManager.getInstance().onEventWithValue(activity, "applyFontFile", font.getName());
            }
            // Special ROMs skip the isFontSupported check and always go through the root check.
            if (RomInfo.getInstance().isSpecialRom()) {
                applyWithProgress(1);
            } else {
                BaseApply apply = BaseApply.create(activity, font, false);
                boolean isSupport = apply.isFontSupported();
                if (isSupport) {
                    applyWithProgress(1);
                } else {
                    // Unsupported fonts skip the root check and are applied with withRoot set to
                    // false.
                    apply.applyFontOrDialog(false);
                }
            }
        }
    }

    /**
     * Routes like applyFont with action code 2, but has no null-font check and no first-use
     * handling.
     */
    public void restoreFont() {
        if (RomInfo.getInstance().isSpecialRom()) {
            applyWithProgress(2);
        } else {
            BaseApply apply = BaseApply.create(activity, font, false);
            boolean isSupport = apply.isFontSupported();
            if (isSupport) {
                applyWithProgress(2);
            } else {
                apply.uninstallOrRestore(false);
            }
        }
    }

    /**
     * withRoot both selects the BaseApply variant and is passed on to it; a null result is
     * ignored.
     */
    public void applyWithOption(boolean withRoot) {
        BaseApply apply = BaseApply.create(activity, font, withRoot);
        if (apply != null) {
            apply.applyFontOrDialog(withRoot);
        }
    }

    public void restoreWithOption(boolean withRoot) {
        BaseApply apply = BaseApply.create(activity, font, withRoot);
        if (apply != null) {
            apply.uninstallOrRestore(withRoot);
        }
    }

    /**
     * Created lazily and set back to null on dismiss, so each progress run builds a fresh dialog.
     */
    private ProgressDialog progressDialog;

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.confirm_loading_message));
            // Not cancelable, so it stays up until dismissProgressDialog runs after the root
            // check.
            progressDialog.setCancelable(false);
        }
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    private void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

    /**
     * actionType 1 means apply; any other value, such as 2, means restore.
     */
    public void applyWithProgress(final int actionType) {
        showProgressDialog();
        AsyncJob.doInBackground(new AsyncJob.OnBackgroundJob() {
            @Override
            public void doOnBackground() {
                // Root is checked at most twice; the result is true if either check returns true.
                boolean isRoot = ShellExecutor.checkRoot();
                if (!isRoot) {
                    isRoot = ShellExecutor.checkRoot();
                }
                final boolean result = isRoot;
                // The follow-up steps dismiss a dialog and may show others, so they must run on
                // the main thread.
                AsyncJob.doOnMainThread(new AsyncJob.OnMainThreadJob() {

                    @Override
                    public void doInUIThread() {
                        dismissProgressDialog();
                        if (actionType == 1) {
                            applyWithOption(result);
                        } else {
                            restoreWithOption(result);
                        }
                    }

                });
            }
        });
    }

    public boolean isFirstUse() {
        // Defaults to true when the key is absent, so a fresh install counts as first use.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("first_use", true);
    }

    public void setFirstUse(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("first_use", value);
        // commit writes synchronously, so the flag is stored before the dialog's callbacks can
        // run.
        editor.commit();
    }

    private void showFirstUseDialog() {
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.first_use_title))
                .setContent(activity.getString(R.string.first_use_summary));
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                // The positive choice only opens the help screen; the font is not applied.
                activity.startActivity(new Intent(activity, HelpActivity.class));
            }
        });
        builder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
                // Re-enters applyFont; since the flag is already false, this goes straight to the
                // apply path.
                applyFont();
            }
        });
        builder.setNegativeRes(R.string.skip);
        builder.showDialog(fragmentManager, "firstUse");
    }
}
