/*
 * Runs when the delete dialog's confirm button is tapped. It deletes the note text from the store,
 * removes the same row from TextNoteActivity.notesList by position, refreshes the adapter and
 * closes the dialog.
 */
package app.editor.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import big.joker.navigationbar.TextNoteActivity;

public class ConfirmDeleteClickListener implements View.OnClickListener {
    public final NoteAdapter owner;
    public final String text;
    public final int position;
    public final Dialog dialog;

    public ConfirmDeleteClickListener(NoteAdapter adapterRef, String selectedText, int index, Dialog dialogRef) {
        this.owner = adapterRef;
        this.text = selectedText;
        this.position = index;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(View view) {
        try {
            this.owner.store.deleteNote(this.text);
            TextNoteActivity.notesList.remove(this.position);
            this.owner.notifyDataSetChanged();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Reached after the try completes or after an ActivityNotFoundException is caught, so the
        // dialog closes in both cases.
        this.dialog.dismiss();
    }

}
