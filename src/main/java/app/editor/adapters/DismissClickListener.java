/*
 * Closes the given dialog on tap; the adapter argument is accepted but not stored, so only the
 * dialog is touched.
 */
package app.editor.adapters;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(NoteAdapter ownerRef, Dialog dialogRef) {
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
