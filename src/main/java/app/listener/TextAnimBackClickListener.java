/*
 * Makes a tapped view act like the system Back key on the text animation settings screen.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextAnimBackClickListener
        implements View.OnClickListener
{


    public final TextAnimSettingsActivity activity;

    public TextAnimBackClickListener(TextAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();

    }
}
