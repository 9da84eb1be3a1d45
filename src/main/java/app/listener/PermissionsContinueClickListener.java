package app.listener;

import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.PermissionsActivity;
import big.joker.navigationbar.StartActivity;

public class PermissionsContinueClickListener implements View.OnClickListener {

    public final PermissionsActivity activity;

    public PermissionsContinueClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Moves on only when both overlay and accessibility are granted, and finish() removes this
        // screen from the back stack. The other three combinations do nothing.
        if (activity.drawOverAppsEnabled && activity.accessibilityEnabled) {
            activity.startActivity(new Intent(activity, StartActivity.class));
            activity.finish();
        } else if (!activity.drawOverAppsEnabled && activity.accessibilityEnabled) {
        } else if (activity.drawOverAppsEnabled && !activity.accessibilityEnabled) {
        } else if (!activity.drawOverAppsEnabled && !activity.accessibilityEnabled) {
        }
    }
}
