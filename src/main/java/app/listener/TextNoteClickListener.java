/*
 * Opens the text note screen from the text animation settings.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.TextAnimSettingsActivity;
import big.joker.navigationbar.TextNoteActivity;

public class TextNoteClickListener
        implements View.OnClickListener
{


    public final TextAnimSettingsActivity activity;

    public TextNoteClickListener(TextAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        //launch text note activity
        activity.startActivity(new Intent(activity, TextNoteActivity.class));
        // The slide animation is given the static TextAnimSettingsActivity.currentActivity, not
        // the activity field.
        AppHelper.slideFromRight(TextAnimSettingsActivity.currentActivity);

    }
}
