/*
 * Opens the system Accessibility settings screen when the bound view is tapped.
 */
package app.listener;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import big.joker.navigationbar.PermissionsActivity;

public class AccessibilityClickListener
        implements View.OnClickListener
{


    public final PermissionsActivity activity;

    public AccessibilityClickListener(PermissionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        //open accessibility settings
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // The activity's own request code is passed so that the return from settings reaches
        // PermissionsActivity's result handling under that code.
        activity.startActivityForResult(intent, activity.accessibilityRequestCode);


    }

}
