// Stand-in for an auto-start helper with no known library: whether a package is installed, and opening one of its activities.
package autostart;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AutoStartHelper {
    /** The shared instance. */
    public static AutoStartHelper instance;

    /** Whether the package is installed. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the given activity; throws when nothing can handle it. */
    public void openActivity(Context context, String packageName, String activityClassName) throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, activityClassName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException(packageName + "/" + activityClassName);
        }
        context.startActivity(intent);
    }
}
