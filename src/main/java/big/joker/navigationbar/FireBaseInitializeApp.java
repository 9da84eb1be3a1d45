/*
 * Application subclass that runs before any activity. It installs MultiDex, keeps the application
 * context and the default SharedPreferences in static fields for app-wide use, and on Android O
 * and later registers the notification channel "big.joker.navigationbar.notification".
 */
package big.joker.navigationbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class FireBaseInitializeApp extends MultiDexApplication {

    public NotificationManager notificationManager;
    /**
     * Static fields set once in onCreate; they stay null until onCreate of the application has
     * run.
     */
    public static Context appContext;
    public static SharedPreferences preferences;
    @Override
    public void onCreate() {
        super.onCreate();

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        appContext=getApplicationContext();
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(appContext);
        // Notification channels exist only from API 26. This channel uses default importance with
        // lights, vibration and sound all turned off, and its content is visible on the lock
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel1 = new NotificationChannel("big.joker.navigationbar.notification", "Navigation Bar Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel1.enableLights(false);
            notificationChannel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel1.enableVibration(false);
            notificationChannel1.setSound(null,null);
            // Registering a channel whose id already exists leaves the existing channel's
            // importance and sound settings as they are, so running this on every launch does not
            // override later changes made in system settings.
            notificationManager.createNotificationChannel(notificationChannel1);

        }

    }


    /**
     * MultiDex.install runs in attachBaseContext so the secondary dex files are loaded before
     * onCreate or any other class needs them.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
