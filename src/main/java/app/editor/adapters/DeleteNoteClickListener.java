/*
 * Handles a tap on a note's delete icon by playing the adapter's push animation and opening a
 * confirm dialog. The note's trimmed text is read at tap time and passed with the row position to
 * ConfirmDeleteClickListener, and the cancel button gets a DismissClickListener. Neither the store
 * nor the list changes until confirm is tapped.
 */
package app.editor.adapters;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import big.joker.navigationbar.R;
import big.joker.navigationbar.TextNoteActivity;

public class DeleteNoteClickListener implements View.OnClickListener {
    public final NoteAdapter owner;
    public final int position;

    public DeleteNoteClickListener(NoteAdapter adapterRef, int index) {
        this.owner = adapterRef;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(this.owner.animation);
        NoteAdapter adapter = this.owner;
        int index = this.position;

        // Trimmed the same way as in binding, so the text handed to deleteNote matches what the
        // row shows.
        String noteText = TextNoteActivity.notesList.get(index).text.trim();


        Dialog dialog = new Dialog(adapter.context, R.style.TransparentBackground);
        // The title must be removed before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        Button btnOk = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnCancel = dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView title = dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView message = dialog.findViewById(R.id.dialog_conform_txt_message);

        // The font is loaded from assets again on every tap and applied to all four dialog views.
        Typeface face = Typeface.createFromAsset(adapter.context.getAssets(), "lato_regular.ttf");
        btnOk.setTypeface(face);
        btnCancel.setTypeface(face);
        title.setTypeface(face);
        message.setTypeface(face);
        title.setText("Delete");
        message.setText("Are you sure you want to delete this note?");
        btnOk.setText("DELETE");
        btnCancel.setText("CANCEL");

        btnOk.setOnClickListener(new ConfirmDeleteClickListener(adapter, noteText, index, dialog));
        btnCancel.setOnClickListener(new DismissClickListener(adapter, dialog));
        dialog.show();

    }

}
