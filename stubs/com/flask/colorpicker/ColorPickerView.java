// Stand-in for the colour picker's ColorPickerView: only its wheel-type names, no wheel drawing.
package com.flask.colorpicker;

public final class ColorPickerView {
    public enum WHEEL_TYPE { FLOWER }

    private ColorPickerView() {
    }
}
