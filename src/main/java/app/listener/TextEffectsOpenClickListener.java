/*
 * Opens TextEffectsActivity from the text animation settings screen. It then passes
 * TextAnimSettingsActivity.currentActivity, a static field rather than the activity this listener
 * holds, to AppHelper.slideFromRight.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.TextAnimSettingsActivity;
import big.joker.navigationbar.TextEffectsActivity;

public class TextEffectsOpenClickListener implements View.OnClickListener {

    public final TextAnimSettingsActivity activity;
    public TextEffectsOpenClickListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TextEffectsActivity.class));
        AppHelper.slideFromRight(TextAnimSettingsActivity.currentActivity);
    }
}
