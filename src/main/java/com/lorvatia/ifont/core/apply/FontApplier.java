/*
 * Base of the ways to apply a font. create picks the one that the font change mode
 * (FontTypeChecker) asks for; each applies, restores or exports in its own way, and this base
 * holds the shared steps: choosing which parts of the font to apply, the confirm dialog, the
 * restore choices, the apply task and the apply error dialog.
 */
package com.lorvatia.ifont.core.apply;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.FontTypeChecker;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class FontApplier implements ApplyStrategy {

    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final TypefaceFont font;
    protected final Context context;

    /**
     * context is the same object as activity, and the fragment manager comes from the activity.
     */
    public FontApplier(FragmentActivity activity, TypefaceFont font) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.font = font;
        this.context = activity;
    }

    public static FontApplier create(FragmentActivity activity, TypefaceFont font, boolean rooted) {
        // Modes 1 and 4 share an applier, and mode 11 is the only case that reads rooted. Any
        // unlisted mode, including 7, falls back to ApplyFontAction.
        switch (FontTypeChecker.currentFontType()) {
            case 1:
            case 4:
                return new FontApplier2(activity, font);
            case 2:
                return new RestoreSystemFontAction(activity, font);
            case 3:
                return new MiuiPackageApplier(activity, font);
            case 5:
                return new HuaweiApplier(activity, font);
            case 6:
                return new ZipFontAction(activity, font);
            case 8:
                return new BaiduThemeAction(activity, font);
            case 9:
                return new FlipFontCustomApkAction(activity, font);
            case 10:
                return new BaiduApplier(activity, font);
            case 11:
                return rooted ? new ApplyFontAction(activity, font) : new HuaweiThemeApplier2(activity, font);
            case 12:
                return new HuaweiThemeApplier(activity, font);
            case 13:
                return new ThemeApplier(activity, font);
            default:
                return new ApplyFontAction(activity, font);
        }
    }

    /** Text added to the confirm message when the phone reboots by itself after applying. */
    public abstract String getRebootHint();

    public abstract void onApplyDone(boolean rooted);

    public void startApplyTask() {
        // Each call starts a new task holding this applier, with the font passed as the execute
        // argument.
        new ApplyFontTask(this).execute(font);
    }

    /** Lets the user pick which of the font's parts (English, Chinese, other) to apply. */
    public void showFontSelect() {
        final List<String> types = new ArrayList<>();
        // Collects the distinct type codes of the sans files in first-seen order; for example,
        // files en, zh, en give [en, zh].
        for (TypefaceFile file : font.getSansFonts()) {
            if (!types.contains(file.getFontType())) {
                types.add(file.getFontType());
            }
        }
        // The choice dialog is skipped only for exactly one type on a non-Chinese, non-Korean,
        // non-Japanese UI. With no sans files the list is empty, so the dialog opens with no
        // items.
        if (types.size() == 1 && !ThemeUtils.isChineseLanguage() && !ThemeUtils.isKorean() && !ThemeUtils.isJapanese()) {
            font.setSelectList(types);
            confirmApply();
            return;
        }
        // Starts with every type selected; FontChoiceListener edits this list and
        // ApplyFontSelectListener reads it.
        final List<String> selected = new ArrayList<>(types);
        String[] names = new String[types.size()];
        Integer[] checked = new Integer[types.size()];
        for (int i = 0; i < types.size(); i++) {
            String lang = types.get(i);
            // Only "en" and "zh" get their own labels, so two other types would both read as
            // font_other.
            names[i] = activity.getString(lang.equals("en") ? R.string.font_en
                    : lang.equals("zh") ? R.string.font_zh : R.string.font_other);
            // Indices 0 to n-1 mark every item as checked, matching the fully filled selected
            // list.
            checked[i] = i;
        }
        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle2(activity.getString(R.string.dialog_select_font));
        builder.setMultiChoiceItems(names, checked);
        builder.setMultiChoiceCallback(new FontChoiceListener(this, selected, types));
        builder.setPositiveCallback(new ApplyFontSelectListener(this, selected));
        builder.show2(fragmentManager, "showApplySelectFont");
    }

    public void confirmApply() {
        String message = activity.getString(R.string.confirm_apply_message, font.getName());
        // The default comes from a resource string via parseBoolean, so any text other than "true"
        // (any case) means false.
        boolean autoReboot = SettingsStore.getInstance(IFontApplication.getInstance()).getBooleanPref(
                activity.getString(R.string.pref_auto_reboot),
                Boolean.parseBoolean(activity.getString(R.string.pref_auto_reboot_default)));
        if (autoReboot) {
            // The reboot hint is appended with no separator.
            message += getRebootHint();
        }
        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveCallback(new ConfirmApplyListener(this))
                .setNegativeCallback(new ConfirmCancelListener(this))
                .show2(fragmentManager, "apply");
    }

    /** Offers the backup of the system fonts when there is one, and the fonts inside the app. */
    void showRestoreDialog() {
        File backupDir = new File(FontPaths.REL_BACKUP_PATH);
        // File.list returns null when the path is not a readable directory, which is treated like
        // an empty backup folder.
        String[] backups = backupDir.list();
        String[] names;
        int[] actions;
        if (backups != null && backups.length > 0) {
            names = new String[]{activity.getString(R.string.restore_backup), activity.getString(R.string.restore_internal)};
            // Action codes line up with names by index; without a backup, the only row (index 0)
            // maps to 4.
            actions = new int[]{3, 4};
        } else {
            names = new String[]{activity.getString(R.string.restore_internal)};
            actions = new int[]{4};
        }
        // A one-element array shared as a mutable holder: RestoreChoiceListener writes the picked
        // index and RestoreSelectListener reads it. It starts at 0, matching the initially checked
        // row.
        int[] selected = new int[]{0};
        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle2(activity.getString(R.string.dialog_select_restore));
        builder.setSingleChoiceItems(names, 0);
        builder.setItemCallback(new RestoreChoiceListener(this, selected));
        builder.setPositiveCallback(new RestoreSelectListener(this, actions, selected));
        builder.show2(fragmentManager, "showRestoreSelect");
    }

    public static void showApplyError(FragmentActivity activity, int errorCode) {
        String message = activity.getString(R.string.msg_set_font_failed);
        // Code 4 gives the no-space text; any other code, for example 7, gives "error code is 7".
        String reason = errorCode == 4 ? activity.getString(R.string.msg_set_font_error_no_space)
                : "error code is " + errorCode;
        if (!TextUtils.isEmpty(reason)) {
            message = activity.getString(R.string.msg_set_font_failed_reason, reason);
        }
        // The mode hint is added only when a theme manager exists and the font change mode
        // preference is not 3.
        if (RomDetector.getDefault().hasAndroidThemeManager()
                && SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(
                activity.getString(R.string.pref_font_change_mode),
                activity.getString(R.string.pref_font_change_mode_default)) != 3) {
            message += "\n" + activity.getString(R.string.miui_mode_setting);
        }
        // Static, so it uses the given activity's fragment manager. The positive button opens
        // settings through OpenSettingListener, and the negative one does nothing.
        DialogBuilder.create(activity).setTitle2(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(message)
                .setPositiveText(R.string.title_setting)
                .setPositiveCallback(new OpenSettingListener(activity))
                .setNegativeCallback(new NoopDialogListener())
                .show2(activity.getSupportFragmentManager(), "setFontFailed");
    }
}
