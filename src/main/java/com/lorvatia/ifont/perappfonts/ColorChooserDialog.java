/*
 * Dialog fragment showing a grid of round color swatches taken from R.array.colors. showSelector
 * stores the listener, puts the preselected color in the arguments and shows the fragment.
 * onCreateDialog builds the dialog through MaterialDialog.Builder, loads the color array and ties
 * each grid child to a color index through its view tag. Tapping a swatch reports the index, the
 * color and its darkened form to the listener and then dismisses. The dialog's other actions are
 * handled by ColorChooserCallback.
 */
package com.lorvatia.ifont.perappfonts;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;

public class ColorChooserDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by showSelector; onClick and ColorChooserCallback both report through it.
     */
    ColorSelectedListener callback;
    /**
     * Filled in onCreateDialog; entry i is the color of the grid child tagged i.
     */
    private int[] colors;

    /**
     * Scales the HSV value by 0.9 and keeps hue and saturation, so a color with value 1.0 comes
     * back with value 0.9.
     */
    private int darken(int color) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(hsv);
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundCompat(View v, Drawable d) {
        // setBackground exists from JELLY_BEAN on; older versions need the deprecated call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            v.setBackground(d);
        } else {
            v.setBackgroundDrawable(d);
        }
    }

    private Drawable createSwatch(int color) {
        ShapeDrawable defaultDrawable = new ShapeDrawable(new OvalShape());
        defaultDrawable.getPaint().setColor(color);

        ShapeDrawable pressedDrawable = new ShapeDrawable(new OvalShape());
        pressedDrawable.getPaint().setColor(darken(color));

        StateListDrawable sld = new StateListDrawable();
        // The pressed and not-pressed states are mutually exclusive, so the order in which they
        // are added does not change which drawable shows.
        sld.addState(new int[]{-android.R.attr.state_pressed}, defaultDrawable);
        sld.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);

        return sld;
    }

    public void showSelector(FragmentActivity activity, int preselected, ColorSelectedListener callback) {
        this.callback = callback;

        Bundle args = new Bundle();
        // A color value, not an index; onCreateDialog compares it with each array entry and reads
        // -1 when it is absent.
        args.putInt("preselect", preselected);
        setArguments(args);

        show(activity.getSupportFragmentManager(), "COLOR_SELECTOR");
    }

    public void onClick(View view) {
        // Only the swatch frames carry an Integer tag, so clicks on untagged views are ignored.
        if (view.getTag() != null) {
            Integer tag = (Integer) view.getTag();
            if (callback != null) {
                callback.onColorSelected(tag, colors[tag], darken(colors[tag]));
            }
            dismiss();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int preselected = getArguments().getInt("preselect", -1);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(R.string.color_chooser)
                .autoDismiss(false)
                .customView(R.layout.dialog_color_chooser, false);
        builder.positiveText(R.string.font_color_more_btn);
        builder.negativeText(R.string.clear_color);
        builder.callback(new ColorChooserCallback(this, preselected));

        MaterialDialog dialog = builder.build();

        TypedArray ta = getActivity().getResources().obtainTypedArray(R.array.colors);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            // An entry that is not a color reads as 0.
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        GridLayout gl = (GridLayout) dialog.getCustomView().findViewById(R.id.grid);
        // Grid children and array entries are paired by position, so the grid must have no more
        // children than the array has colors.
        for (int i = 0; i < gl.getChildCount(); i++) {
            FrameLayout child = (FrameLayout) gl.getChildAt(i);
            child.setTag(i);
            child.setOnClickListener(this);
            // The first child of each frame is shown only on the swatch whose color exactly equals
            // the preselected value.
            child.getChildAt(0).setVisibility(preselected == colors[i] ? View.VISIBLE : View.GONE);

            Drawable drawable = createSwatch(colors[i]);
            // On API 21 and above the swatch is wrapped in a RippleDrawable whose color list gives
            // the darkened color when not pressed and the base color when pressed; older versions
            // get the plain state list.
            if (Build.VERSION.SDK_INT >= 21) {
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_pressed},
                };
                int[] colorList = new int[]{darken(colors[i]), colors[i],};
                ColorStateList rippleColors = new ColorStateList(states, colorList);
                setBackgroundCompat(child, new RippleDrawable(rippleColors, drawable, null));
            } else {
                setBackgroundCompat(child, drawable);
            }
        }

        return dialog;
    }
}
