/*
 * Static entry points to two color dialogs that both end in ColorPickListener.onColorPicked.
 * showPicker builds a dialog around a ColorPicker wheel with a saturation/value bar and an opacity
 * bar, and PickerDialogCallback reports the wheel's color or -1. showColorChooser opens the swatch
 * grid and uses ColorSelectedForwarder to reduce its three values to the color alone.
 */
package com.lorvatia.ifont.perappfonts;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public class ColorPickerHelper {

    /**
     * Show a dialog with color picker
     */
    public static void showPicker(FragmentActivity activity, int preselected, final ColorPickListener callback) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity).title(R.string.color_chooser);

        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_pick_color, null);
        final ColorPicker picker = (ColorPicker) view.findViewById(R.id.picker);
        SVBar svBar = (SVBar) view.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar) view.findViewById(R.id.opacitybar);
        // Both bars must be added to the picker before the view goes into the dialog.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.getColor();
        // The preselected color appears as the old center color, so the user can compare it with
        // the new choice.
        picker.setOldCenterColor(preselected);
        picker.setOnColorChangedListener(new NoOpColorChangedListener());
        picker.setShowOldCenterColor(true);
        dialog.customView(view, false);

        dialog.positiveText(R.string.font_color_btn);
        dialog.negativeText(R.string.clear_color);
        // PickerDialogCallback keeps the picker so it can read its color only when its positive
        // action runs.
        dialog.callback(new PickerDialogCallback(callback, picker));

        dialog.show();
    }

    public static void showColorChooser(FragmentActivity activity, int preselected, ColorPickListener callback) {
        new ColorChooserDialog().showSelector(activity, preselected, new ColorSelectedForwarder(callback));
    }
}
