/*
 * Routes a click to the text effects screen's back handling, so the view acts like pressing the
 * system back key.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.TextEffectsActivity;

public class TextEffectsBackClickListener implements View.OnClickListener {

    public final TextEffectsActivity activity;

    public TextEffectsBackClickListener(TextEffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
