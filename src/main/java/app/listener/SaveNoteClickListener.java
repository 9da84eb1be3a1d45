/*
 * Saves the text typed on the note screen as a new row in the shared text_notes table, then clears
 * the field and reloads the note list. Blank input shows an error on the field instead.
 */
package app.listener;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import big.joker.navigationbar.R;
import big.joker.navigationbar.TextNoteActivity;

import app.storage.SettingsStore;

public class SaveNoteClickListener implements View.OnClickListener {

    public final TextNoteActivity activity;

    public SaveNoteClickListener(TextNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean cancel = false;
        View focusView = null;

        // The animation plays on every click, including one rejected below for empty input.
        view.startAnimation(activity.slideAnimation);

        // Trimming makes an entry of only spaces count as empty.
        String txt = activity.noteInput.getText().toString().trim();

        //Text Cancel
        if (TextUtils.isEmpty(txt)) {
            activity.noteInput.setError(activity.getString(R.string.error_field_required));
            focusView = activity.noteInput;
            cancel = true;
        }

        if (cancel) {
            // Moves focus to the field carrying the error so the message is visible.
            focusView.requestFocus();
        } else {
            ContentValues values = new ContentValues();
            values.put("text_note", txt.trim());
            // With CONFLICT_IGNORE a row that breaks a table constraint is skipped and insert
            // returns -1. The input is still cleared and the list refreshed, so the user sees no
            // sign of it.
            SettingsStore.database.insertWithOnConflict("text_notes", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            activity.noteInput.setText("");
            activity.refreshNotes();
        }
    }
}
