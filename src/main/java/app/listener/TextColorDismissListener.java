/*
 * CANCEL handler for the animated text color picker: onClick is empty and the activity argument is
 * not stored, so cancelling leaves every setting unchanged.
 */
package app.listener;

import android.content.DialogInterface;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextColorDismissListener implements DialogInterface.OnClickListener {

            public TextColorDismissListener(TextAnimSettingsActivity activity){

            }
            @Override public void onClick(DialogInterface dialog, int which) {
            }
}
