/*
 * Logs each color the picker reports as selected, in hexadecimal, without storing it.
 */
package app.listener;

import com.flask.colorpicker.OnColorSelectedListener;
import android.util.Log;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextColorLogListener
        implements OnColorSelectedListener
{


    public TextColorLogListener(TextAnimSettingsActivity activity)
    {
    }

    @Override
    public void onColorSelected(int newColor)
    {
        // Hex digits are lowercase with no leading zeros; for example, 0x00FF0000 logs as
        // "0xff0000".
        Log.e("Text Selected Color:", "0x" + Integer.toHexString(newColor));

    }

}
