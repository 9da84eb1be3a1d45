/*
 * CANCEL handler for the battery text color picker: onClick is empty and the activity argument is
 * discarded, so dismissing changes nothing.
 */
package app.listener;

import android.content.DialogInterface;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryDialogDismissListener implements DialogInterface.OnClickListener {

            public BatteryDialogDismissListener(BatteryAnimSettingsActivity activity){

            }
            @Override public void onClick(DialogInterface dialog, int which) {
            }
}
