/*
 * Applies the color confirmed in the picker dialog as the animated text color. It repaints the
 * on-screen swatch and saves the value to the default shared preferences.
 */
package app.listener;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import androidx.preference.PreferenceManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextColorListener
        implements ColorPickerClickListener
{


    public final TextAnimSettingsActivity activity;


    public TextColorListener(TextAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] colorIntegers)
    {

        // The swatch is rebuilt as a rounded bitmap, sized by the platform app_icon_size dimension
        // and filled with the chosen ARGB color.
        activity.textColorImage.setBackground(AppHelper.createRoundedBitmap(activity.getResources(), false, android.R.dimen.app_icon_size, selectedColor));


        // The color is committed synchronously under animate_text_color.
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("animate_text_color", selectedColor);
        editor.commit();
    }
}
