/*
 * Picks and drives the font-apply flow for one font on the current device. create maps the numeric
 * code from FontTypeDetector.detectType to one concrete subclass, in some cases refined by a
 * device check or the preferTheme flag. The apply flow runs from prepareSelection or
 * showFontSelect to showApplyConfirm, whose positive button calls startApply. ApplyTask then
 * computes a result code and, on 0, hands control to the subclass through onApplyResult(true); any
 * other code goes to showFailure. showRestoreOptions and startRestore follow the same pattern
 * through RestoreTask, which reports success with onApplyResult(false).
 */
package com.lorvatia.ifont.core.apply;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller2;
import com.lorvatia.ifont.core.FontTypeDetector;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.core.util.RomInfo;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.ui.FontSettingActivity;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.CompatHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply getExtraMessage, onApplyResult and the FontHandler methods. Both inner tasks
 * branch on whether this instance is a ThemeApply or a FontApplier, so the base class a new
 * applier extends decides which install and restore path runs.
 */
public abstract class BaseApply implements FontHandler {
    protected final FragmentManager fragmentManager;

    protected final FragmentActivity activity;

    protected final TypefaceFont font;

    public BaseApply(FragmentActivity activity, TypefaceFont font) {
        this.activity = activity;
        // Taken once here, and every instance dialog in this class and its subclasses is shown
        // through it; only the static showFailure looks up the manager again from its own
        // argument.
        this.fragmentManager = this.activity.getSupportFragmentManager();
        this.font = font;
    }

    public static BaseApply create(FragmentActivity activity, TypefaceFont font, boolean preferTheme) {
        // Each listed code maps to exactly one applier, and any code not listed, for example 7,
        // falls through to SystemFontApply.
        final int type = FontTypeDetector.detectType();
        if (type == 17) {
            return new ThemeFontApply(activity, font);
        } else if (type == 3) {
            if (CommonUtil.isColorFontActived()) {
                return new MiuiApplier(activity, font);
            } else {
                return new MiuiPackageApplier(activity, font);
            }
        } else if (type == 2) {
            return new DefaultFontApply(activity, font);
        } else if (type == 5) {
            return new HuaweiApplier(activity, font);
        } else if (type == 8) {
            return new BaiduThemeApply(activity, font);
        } else if (type == 6) {
            return new RestoreFontApply(activity, font);
        } else if (type == 14) {
            return new HtcApplier(activity, font);
        } else if (type == 1) {
            // Codes 1 and 4 use the same rule: HtcApplier when the config-alt check passes,
            // otherwise the plain FontApplier.
            if (RomInfo.getInstance().isFontSupportedByConfigAlt()) {
                return new HtcApplier(activity, font);
            } else {
                return new FontApplier(activity, font);
            }
        } else if (type == 4) {
            if (RomInfo.getInstance().isFontSupportedByConfigAlt()) {
                return new HtcApplier(activity, font);
            } else {
                return new FontApplier(activity, font);
            }
        } else if (type == 0) {
            return new SystemFontApply(activity, font);
        } else if (type == 9) {
            return new CustomApkApply(activity, font);
        } else if (type == 10) {
            return new FuntouchApplier(activity, font);
        } else if (type == 11) {
            // Only code 11 consults preferTheme; for every other code the flag has no effect.
            if (preferTheme) {
                return new SystemFontApply(activity, font);
            } else {
                return new HuaweiLegacyApplier(activity, font);
            }
        } else if (type == 12) {
            return new HuaweiThemeApply(activity, font);
        } else if (type == 13) {
            return new DirectApplier(activity, font);
        } else if (type == 15) {
            return new QikuThemeFontApply(activity, font);
        } else if (type == 16) {
            return new CoolpadThemeApply(activity, font);
        } else {
            return new SystemFontApply(activity, font);
        }
    }

    public void startApply() {
        // The font goes in as a one-element array, and ApplyTask reads only its first element.
        new ApplyTask()
                .a(net.sjava.advancedasynctask.a_2.b(), new TypefaceFont[]{font});
    }

    public void prepareSelection() {
        // Preselects just the display typeface's font type, so this path asks the user nothing
        // about types before the confirmation dialog.
        final List<String> tags = new ArrayList<>();
        tags.add(font.getDisPlayTypeface().getFontType());
        font.setSelectList(tags);
        showApplyConfirm();
    }

    public void showApplyConfirm() {
        final String name = font.getName();
        final String messageTemplate = activity.getString(R.string.confirm_apply_message, name);
        final String message;
        // The preference falls back to the boolean parsed from its default string resource. When
        // it is on, the subclass's extra message is appended after a newline, so an empty extra
        // message still leaves a trailing newline.
        final boolean autoReboot = SettingsStore.getInstance(App.getContext()).getBooleanPref(activity.getString(R.string.pref_auto_reboot),
                Boolean.parseBoolean(activity.getString(R.string.pref_auto_reboot_default)));
        if (!autoReboot) {
            message = messageTemplate;
        } else {
            message = messageTemplate + "\n" + getExtraMessage();
        }

        DialogBuilder zBuilder = DialogBuilder.create(activity).setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(message);

        // Confirming is the only way this dialog starts the apply task.
        zBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                startApply();
            }
        });
        // Cancelling starts nothing.
        zBuilder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {

            }
        });
        zBuilder.showDialog(fragmentManager, "apply");
    }

    public void showRestoreOptions() {
        // check if backup dir exists or not and can be read or not
        final File fontBackupDir = new File(AppPaths.backupDir);
        // The backup choice is offered only when the directory exists, is readable and holds at
        // least one entry.
        final boolean isBackupExist = fontBackupDir.exists() && fontBackupDir.canRead() && fontBackupDir.list().length > 0;

        final String[] names;
        final int[] values;
        if (isBackupExist) {
            names = new String[]{activity.getString(R.string.restore_backup),
                    activity.getString(R.string.restore_internal)};
            // names and values are index-aligned: the restore_backup row maps to action 3 and the
            // restore_internal row maps to action 4.
            values = new int[]{3, 4};
        } else {
            names = new String[]{activity.getString(R.string.restore_internal)};
            values = new int[]{4};
        }

        showRestoreChoices(names, values);
    }

    private void showRestoreChoices(String[] names, final int[] values) {
        final DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.dialog_select_restore));
        // A one-element array lets the anonymous listener below record the choice.
        final int[] selected = new int[1];
        selected[0] = 0;
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {

            }
        });
        builder.setSingleChoiceListener(new DialogBuilder.SingleChoiceListener() {
            @Override
            public void onItemSelected(int which) {
                // Picking a row starts the restore at once with that row's action code; the
                // positive button plays no part in it.
                selected[0] = which;
                int type = values[selected[0]];
                startRestore(type);
            }
        });
        // Row 0 starts out checked.
        builder.setSingleChoiceItems(names, 0);
        builder.showDialog(fragmentManager, "showRestoreSelect");
    }

    public void startRestore(int type) {
        // The action code travels as the single argument, and RestoreTask falls back to 4 when
        // none arrives.
        new RestoreTask()
                .a(net.sjava.advancedasynctask.a_2.b(), new Integer[]{Integer.valueOf(type)});
    }

    /**
     * Lists the font's distinct sans font types for multiple selection, or skips straight to
     * confirmation when there is only one type and none of the Chinese, Korean or Japanese checks
     * match.
     */
    public void showFontSelect() {
        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.dialog_select_font));

        final List<TypefaceFile> sansFonts = font.getSansFonts();
        final List<String> types = new ArrayList<>();
        // selected starts out as every distinct type and is replaced whenever the user changes the
        // checked rows. The positive button rejects an empty list with a toast and keeps the
        // dialog flow from going on.
        final List<String> selected = new ArrayList<>();
        final List<Long> fontSizes = new ArrayList<>();

        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                if (selected.size() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.dialog_select_font_none), Toast.LENGTH_LONG).show();
                    return;
                }
                font.setSelectList(selected);
                showApplyConfirm();
            }
        });

        // Read once, before the loop, and used only to decide which rows start out checked.
        final boolean defaultFontType = FontTypeDetector.detectType() == 0;

        for (TypefaceFile typefaceFile : sansFonts) {
            final String fontType = typefaceFile.getFontType();
            // The size is looked up for every file, but only the first file of each type keeps its
            // size, so fontSizes stays index-aligned with types.
            final long mFontFileSize = FontUtils.getFontFileSize(activity, font, typefaceFile.getDroidName());
            if (!types.contains(fontType)) {
                types.add(fontType);
                selected.add(fontType);
                fontSizes.add(mFontFileSize);
            }
        }

        if (types.size() == 1 && !FontUtils.isChineseLanguage() && !FontUtils.isKorean() && !FontUtils.isJapanese()) {
            showApplyConfirm();
            return;
        }

        final String[] values = new String[types.size()];
        final List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            final String lang = types.get(i);
            // Only "en" and "zh" get their own labels; every other type shares the font_other
            // text.
            if (lang.equals("en")) {
                values[i] = activity.getString(R.string.font_en);
            } else if (lang.equals("zh")) {
                values[i] = activity.getString(R.string.font_zh);
            } else {
                values[i] = activity.getString(R.string.font_other);
            }
            // On Lollipop or later with detection code 0, an "en" row starts checked only if its
            // file is under 1000 * 1024 = 1,024,000 bytes. For example, a 2,000,000-byte English
            // file starts unchecked; all other rows always start checked.
            if (CompatHelper.isLollipopOrLater() && defaultFontType) {
                if (lang.equals("en")) {
                    final long fontSize = fontSizes.get(i);
                    if (fontSize < 1000 * 1024) {
                        indices.add(i);
                    }
                } else {
                    indices.add(i);
                }
            } else {
                indices.add(i);
            }
        }
        builder.setMultiChoiceItems(values, indices.toArray(new Integer[indices.size()]));
        builder.setMultiChoiceListener(new DialogBuilder.MultiChoiceListener() {
            @Override
            public void onItemsSelected(Integer[] which) {
                selected.clear();
                // Each position is a row index, and rows share their order with types.
                for (Integer position : which) {
                    selected.add(types.get(position));
                }
            }
        });
        builder.showDialog(fragmentManager, "showApplySelectFont");
    }

    /**
     * Static, so it needs only an activity; RestoreTask and ApplyTask both call it with their
     * failing result code.
     */
    public static void showFailure(final FragmentActivity activity, int errorCode) {
        String msgTemplate = activity.getString(R.string.msg_set_font_failed);
        // getErrorReason yields text for every code, so the reason-bearing form replaces the
        // generic message whenever that text is not empty.
        final String errMsg = getErrorReason(activity, errorCode);
        if (!TextUtils.isEmpty(errMsg)) {
            msgTemplate = activity.getString(R.string.msg_set_font_failed_reason, errMsg);
        }

        final boolean hasDefaultThemeManager = RomInfo.getInstance().hasDefaultThemeManager();

        final String message;
        // The settings hint is added only when RomInfo reports a default theme manager and the
        // font-change-mode preference is not 3.
        final boolean fontChangeMode = hasDefaultThemeManager && SettingsStore.getInstance(App.getContext()).getIntPref(activity.getString(R.string.pref_font_change_mode),
                activity.getString(R.string.pref_font_change_mode_default)) != 3;
        if (fontChangeMode) {
            message = msgTemplate + "\n" + activity.getString(R.string.miui_mode_setting);
        } else {
            message = msgTemplate;
        }

        DialogBuilder zBuilder = DialogBuilder.create(activity).setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(message);
        zBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                // The positive button, relabelled by setPositiveRes below, opens
                // FontSettingActivity.
                activity.startActivity(new Intent(activity, FontSettingActivity.class));
            }
        });
        zBuilder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        zBuilder.setPositiveRes(R.string.title_setting);
        zBuilder.showDialog(activity.getSupportFragmentManager(), "setFontFailed");
    }

    public static String getErrorReason(Context context, int resultCode) {
        // Only code 4 has its own message; any other code, for example 7, gives "error code is 7".
        switch (resultCode) {
            case 4:
                return context.getString(R.string.msg_set_font_error_no_space);
            default:
                return "error code is " + resultCode;
        }
    }

    /**
     * Shown in the confirm dialog only when the auto-reboot preference is on.
     */
    public abstract String getExtraMessage();

    /**
     * Called after a task returns 0: ApplyTask passes true and RestoreTask passes false.
     */
    public abstract void onApplyResult(boolean showApply);

    /**
     * Restore counterpart of ApplyTask. A FontApplier restores through applyDefaultFont and
     * ignores the action code; any other applier passes the code to FontInstaller2.performAction.
     * A result of 0 counts as success.
     */
    private class RestoreTask extends net.sjava.advancedasynctask.a_2<Integer, Void, Integer> {
        private FontInstaller2 installer;
        private MaterialDialog progressDialog;

        public RestoreTask() {
            super(net.sjava.advancedasynctask.h.HIGH, net.sjava.advancedasynctask.i.HIGH);
            this.installer = new FontInstaller2();
        }

        @Override
        protected Integer a(Integer... dList) {
            // Falls back to action 4 when no argument is given.
            int action = 4;
            if (dList != null && dList.length > 0) {
                action = dList[0];
            }
            if (BaseApply.this instanceof FontApplier) {
                FontApplier fontApplier = ((FontApplier) BaseApply.this);
                return fontApplier.applyDefaultFont();
            } else {
                return this.installer.performAction(BaseApply.this.activity, action);
            }
        }

        @Override
        protected void a(Integer result) {
            // The progress dialog is dismissed first, so the result or failure dialog does not
            // appear beneath it.
            super.a(result);
            dismissProgressDialog();
            if (result == 0) {
                BaseApply.this.onApplyResult(false);
            } else {
                BaseApply.showFailure(BaseApply.this.activity, result.intValue());
            }
        }

        @Override
        protected void a() {
            super.a();
            // Unlike the same step in ApplyTask, only the show call itself is guarded here, inside
            // showProgressDialog.
            showProgressDialog();
        }

        private void showProgressDialog() {
            // Created once and made non-cancelable, so it stays up until dismissProgressDialog
            // runs; any exception from show is swallowed.
            if (progressDialog == null) {
                this.progressDialog = com.lorvatia.ifont.DialogBuilder.createThemedDialog(BaseApply.this.activity, R.string.confirm_restoring_message);
                this.progressDialog.setCancelable(false);
            }
            try {
                this.progressDialog.show();
            } catch (Exception e) {

            }
        }

        private void dismissProgressDialog() {
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                    // Clearing the field means a later show builds a new dialog instead of reusing
                    // the dismissed one.
                    this.progressDialog = null;
                }
            } catch (Exception e) {
                AppLog.logError("", "dismissDialog exception");
            }
        }
    }

    //async task
    private class ApplyTask extends net.sjava.advancedasynctask.a_2<TypefaceFont, Void, Integer> {
        /**
         * Used only when this applier is neither a ThemeApply nor a FontApplier.
         */
        private FontInstaller2 installer;
        private MaterialDialog progressDialog;

        public ApplyTask() {
            super(net.sjava.advancedasynctask.h.HIGH, net.sjava.advancedasynctask.i.HIGH);
            this.installer = new FontInstaller2();
        }

        @Override
        protected Integer a(TypefaceFont... typefaceFonts) {
            TypefaceFont typefaceFont = typefaceFonts[0];
            // A ThemeApply maps isSupported2 to 0 on true and 1 on false, so every theme failure
            // appears as code 1. A FontApplier returns whatever copyFontFiles returns.
            if (BaseApply.this instanceof ThemeApply) {
                return ((ThemeApply) BaseApply.this).isSupported2() ? 0 : 1;
            } else if (BaseApply.this instanceof FontApplier) {
                FontApplier fontApplier = ((FontApplier) BaseApply.this);
                return fontApplier.copyFontFiles();
            } else {
                return installer.applyFont(typefaceFont);
            }
        }

        @Override
        protected void a(Integer result) {
            super.a(result);
            dismissProgressDialog();
            // On 0 the apply count in SettingsStore is incremented before the subclass's
            // onApplyResult(true) runs.
            if (result == 0) {
                SettingsStore.getInstance(App.getContext()).incrementApplyCount();
                onApplyResult(true);
            } else {
                showFailure(activity, result.intValue());
            }
        }

        @Override
        protected void a() {
            super.a();
            // Unlike RestoreTask, exceptions from building the dialog are caught and logged here
            // as well.
            try {
                showProgressDialog();
            } catch (Exception e) {
                AppLog.logError("", "showDialog exception");
            }
        }

        private void showProgressDialog() {
            if (this.progressDialog == null) {
                this.progressDialog = DialogBuilder.createThemedDialog(activity, R.string.confirm_applying_message);
                this.progressDialog.setCancelable(false);
            }
            try {
                this.progressDialog.show();
            } catch (Exception e) {

            }
        }

        private void dismissProgressDialog() {
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                    this.progressDialog = null;
                }
            } catch (Exception e) {
                AppLog.logError("", "dismissDialog exception");
            }
        }
    }

}
