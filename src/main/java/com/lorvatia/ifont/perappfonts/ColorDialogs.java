/*
 * Offers two ways to ask the user for a color, both reporting one int through
 * OnColorSelectedListener. showColorPicker builds a dialog around a color wheel with
 * saturation-value and opacity bars, while showColorChooser hands off to ColorChooserDialog and
 * forwards only the chosen color.
 */
package com.lorvatia.ifont.perappfonts;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public class ColorDialogs {

    public static void showColorPicker(final FragmentActivity activity, int color, final OnColorSelectedListener onColorSelectedListener){
        final MaterialDialog.Builder builder =
                new MaterialDialog.Builder(activity)
                        .a(R.string.color_chooser);
        final View dialoglayout = LayoutInflater.from(activity).inflate(R.layout.layout_pick_color, null);
        final ColorPicker picker =(ColorPicker)dialoglayout.findViewById(R.id.picker);
        final SVBar svBar = (SVBar) dialoglayout.findViewById(R.id.svbar);
        final OpacityBar opacityBar = (OpacityBar) dialoglayout.findViewById(R.id.opacitybar);

        // Linking both bars to the picker makes the color read later include their saturation,
        // value and opacity.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        //To get the color
        picker.getColor();

        // The incoming color is kept as the old center color for comparison; setShowOldCenterColor
        // below makes it visible.
        picker.setOldCenterColor(color);
        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int _color) {

            }
        });
        picker.setShowOldCenterColor(true);

        builder.a(dialoglayout, false);
        builder.e(R.string.font_color_btn);
        builder.g(R.string.clear_color);
        // Method b forwards the picker's current color, method c forwards -1, and method d reports
        // nothing.
        builder.a(new MaterialDialog.ButtonCallback() {
            @Override
            public void d(MaterialDialog materialDialog) {

            }

            @Override
            public void b(MaterialDialog materialDialog) {
                onColorSelectedListener.onColorSelected(picker.getColor());
            }

            @Override
            public void c(MaterialDialog materialDialog) {
                // -1 means no font color is set
                onColorSelectedListener.onColorSelected(-1);
            }
        });
        builder.c();
    }

    public static void showColorChooser(final FragmentActivity activity, int color, final OnColorSelectedListener onColorSelectedListener){
        ColorChooserDialog mColorChooserDialog = new ColorChooserDialog();
        // Only newColor is passed on; the index and darkColor from ColorChooserDialog are dropped.
        mColorChooserDialog.showSelector(activity, color, new ColorSelectedListener() {
            @Override
            public void onColorSelected(int index, int newColor, int darkColor) {
                onColorSelectedListener.onColorSelected(newColor);
            }
        });
    }

    /**
     * Callers receive a single color int, where -1 from showColorPicker means the color was
     * cleared.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
