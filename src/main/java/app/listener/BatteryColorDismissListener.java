/*
 * CANCEL handler for the battery bar color picker: onClick is empty and the activity argument is
 * not kept, so cancelling changes no setting.
 */
package app.listener;

import android.content.DialogInterface;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryColorDismissListener implements DialogInterface.OnClickListener {

            public BatteryColorDismissListener(BatteryAnimSettingsActivity activity){

            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
}
