/*
 * Static helpers shared by the Robolectric tests: they seed and read the default preferences, pull
 * started activities off the shadow application's queue, drain the main looper, play the device's
 * part in TedPermission's prompts, and tap through showcase overlays. They hold no state; the
 * queue and preferences belong to the Robolectric environment each test gets.
 */
package big.joker.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** What Android does around the app in the tests: preferences, started activities, permissions. */
final class AppHost {

    private AppHost() {
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Marks every showcase seen, so a screen opens without its walkthrough. */
    static void showcasesSeen() {
        // commit writes synchronously, so a screen built right after reads every flag as true.
        prefs().edit().putBoolean("navigation_showcase", true).putBoolean("nav_slideshow_showcase", true)
                .putBoolean("navigation_bg_showcase", true).putBoolean("navigation_gif_showcase", true)
                .putBoolean("navigation_battery_showcase", true)
                .putBoolean("navigation_text_anim_showcase", true).commit();
    }

    static Intent nextStarted() {
        // Each call takes the oldest started activity off the queue and returns null once it is
        // empty, so checks consume starts in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarted(Class<? extends Activity> expected) {
        Intent next = nextStarted();
        // Fails with a NullPointerException rather than an assertion when nothing was started,
        // since next is then null.
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    static void idle() {
        // Runs only tasks already due on the main looper; delayed ones wait for the clock to
        // advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets TedPermission's check() run as on a device: the user allows the overlay and storage
     * permissions, and TedPermission's own activity, which check() started, answers the listener.
     */
    static void allowPermissions() {
        // Registers TedPermission's provider under this authority so the library has the setup it
        // would get at app start.
        Robolectric.setupContentProvider(TedPermissionProvider.class,
                "big.joker.navigationbar.tedpermissionprovider");
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the TedPermission activity that the last check() started. */
    static void answerPermissionRequest() {
        Intent request = nextStarted();
        // Fails here if the last started activity is anything other than TedPermission's.
        assertEquals(TedPermissionActivity.class.getName(), request.getComponent().getClassName());
        // Building it from the request runs its checks against the state allowPermissions set, and
        // idle delivers its answer to the listener.
        Robolectric.buildActivity(TedPermissionActivity.class, request).setup();
        idle();
    }

    /** Taps each showcase target the screen shows, as the user would, and returns how many. */
    static int tapShowcase(Activity activity) {
        int taps = 0;
        TapTargetView target;
        // The whole tree is searched again after every tap, so targets that appear one after
        // another are each counted until none is visible.
        while ((target = find(activity.getWindow().getDecorView())) != null) {
            // The tap listener is private, so it is read by reflection and called as a tap on the
            // target would call it.
            TapTargetView.Listener listener = ReflectionHelpers.getField(target, "listener");
            listener.onTargetClick(target);
            // Advancing two seconds lets posted, delayed work such as the dismissal and the next
            // target run before the next search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            taps++;
        }
        return taps;
    }

    private static TapTargetView find(View view) {
        // Depth-first in child order; the first visible target found wins.
        if (view instanceof TapTargetView && ((TapTargetView) view).isVisible()) {
            return (TapTargetView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TapTargetView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
