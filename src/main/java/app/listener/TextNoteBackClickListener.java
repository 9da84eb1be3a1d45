/*
 * Forwards a click to the note screen's back handling, making the view behave like the system back
 * key.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.TextNoteActivity;

public class TextNoteBackClickListener implements View.OnClickListener {

    public final TextNoteActivity activity;

    public TextNoteBackClickListener(TextNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
