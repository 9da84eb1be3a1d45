// Stand-in for the colour picker's dialog builder: a row of tappable colour swatches instead of a drawn wheel.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final Context context;
    private String title;
    private int initialColor;
    private int density = 8;
    private OnColorSelectedListener selectedListener;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private ColorPickerClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * The type is ignored because there is no wheel, unlike the library, which draws the chosen
     * wheel style.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener l) {
        selectedListener = l;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener l) {
        positiveText = text;
        positiveListener = l;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) {
        negativeText = text;
        negativeListener = l;
        return this;
    }

    /**
     * The dialog's view is a horizontal LinearLayout of {@code density} clickable swatches,
     * hues spread round the colour circle. The positive button reports the last tapped
     * colour, or the initial one if none was tapped.
     */
    public AlertDialog build() {
        int[] picked = {initialColor};
        Integer[] colors = new Integer[density];
        LinearLayout row = new LinearLayout(context);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < density; i++) {
            // With a density of 8, the hues are 0, 45, 90 and so on up to 315 degrees, at full
            // saturation and value.
            int c = Color.HSVToColor(new float[] {360f * i / density, 1f, 1f});
            colors[i] = c;
            View swatch = new View(context);
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> {
                picked[0] = c;
                if (selectedListener != null) {
                    selectedListener.onColorSelected(c);
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, height, 1f));
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(positiveText, (d, w) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(d, picked[0], colors);
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
