/*
 * Restore action built on ApplyFontAction: with root, applyFont runs the parent's space checks
 * against /system/fonts, and revertFont asks for confirmation before RestoreConfirmListener starts
 * a RestoreFontTask. Without root, both methods only show the root dialog. It reads the activity,
 * font and fragmentManager held by the base classes and adds no state of its own.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.lib.R;

public class RestoreSystemFontAction extends ApplyFontAction {

    public RestoreSystemFontAction(final FragmentActivity activity, final TypefaceFont font) {
        super(activity, font);
    }

    /**
     * Private overload reached only from revertFont. It reuses the restore title and summary
     * strings; confirming queues the restore task and cancelling starts nothing.
     */
    private void applyFont() {
        DialogBuilder dialog = DialogBuilder.create(activity).setTitle(activity.getString(R.string.msg_restore_title))
                .setMessage(activity.getString(R.string.msg_restore_summary));
        dialog.setPositiveCallback(new RestoreConfirmListener(this));
        dialog.setNegativeCallback(new RestoreCancelListener(this));
        dialog.show(fragmentManager, "showRestore");
    }

    @Override
    public String getRebootHint() {
        // Returns an empty hint, where ApplyFontAction returns auto-reboot text.
        return "";
    }

    @Override
    public void applyFont(boolean rooted) {
        if (rooted) {
            if (checkSpace(activity, font, "/system/fonts")) {
                // 如果空间足够，
                if (!hasFreeSpace(activity, "/system/fonts")) {
                    showApplyConfirm();
                } else {
                    showFontSelect();
                }
            }
        } else {
            DialogBuilder.showRootDialog(activity);
        }
    }

    @Override
    public void revertFont(boolean rooted) {
        if (rooted) {
            applyFont();
        } else {
            DialogBuilder.showRootDialog(activity);
        }
    }

    @Override
    public void onApplyDone(boolean rooted) {

    }
}
