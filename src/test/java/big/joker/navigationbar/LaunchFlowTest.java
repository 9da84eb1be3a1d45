/*
 * Robolectric tests that follow the app's screens in the order a user meets them. Every test
 * starts with permissions allowed through AppHost; screens are built with Robolectric, their
 * public view fields clicked, and outcomes read from the started-activity and service queues, the
 * preferences, toasts and dialogs. Permission steps go through TedPermission's own activity, which
 * AppHost runs in place of the system prompt.
 */
package big.joker.navigationbar;

import static big.joker.navigationbar.AppHost.assertStarted;
import static big.joker.navigationbar.AppHost.idle;
import static big.joker.navigationbar.AppHost.nextStarted;
import static big.joker.navigationbar.AppHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowBuild;

/** Splash, permissions screen, entry screen, main screen and home screen, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Before
    public void setUp() {
        AppHost.allowPermissions();
    }

    @Test
    public void splashOpensPermissionsUntilBothAreRecordedThenTheEntryScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The manifest's application class is FireBaseInitializeApp, so the app object the splash
        // runs under is that type.
        assertTrue(splash.getApplication() instanceof FireBaseInitializeApp);
        // Fresh preferences hold neither flag, so the splash opens the permissions screen and
        // finishes.
        assertStarted(PermissionsActivity.class);
        assertTrue(splash.isFinishing());

        // With both flags stored the entry screen opens instead.
        prefs().edit().putBoolean("draw_over_apps_service", true).putBoolean("accessibility_service", true).commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(Start_Activity_Big_Joker.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void drawOverAppsRowRecordsTheOverlayPermission() {
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertEquals(View.GONE, screen.drawOverAppsIcon.getVisibility());
        // The row runs a TedPermission check; answering it calls the granted callback, which shows
        // the tick and stores true.
        screen.drawOverAppsRow.performClick();
        AppHost.answerPermissionRequest();
        assertEquals(View.VISIBLE, screen.drawOverAppsIcon.getVisibility());
        assertTrue(prefs().getBoolean("draw_over_apps_service", false));

        ShadowSettings.setCanDrawOverlays(false);
        // Delivering request code 1 with the overlay now revoked hides the tick and stores false
        // again.
        screen.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, screen.drawOverAppsIcon.getVisibility());
        assertFalse(prefs().getBoolean("draw_over_apps_service", true));
    }

    @Test
    public void accessibilityRowRecordsTheServiceWhenItComesBackEnabled() {
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        screen.accessibilityRow.performClick();
        // The row opens the system accessibility settings for a result.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());

        Settings.Secure.putInt(screen.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // A colon-separated list with another service first, so the app's entry must be found past
        // it.
        Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other/other.Service:big.joker.navigationbar/big.joker.navigationbar.MyAccessibilityService");
        // Hands the result to onActivityResult as the return from settings would; the service is
        // now listed, so the tick shows and the flag is stored.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, screen.accessibilityIcon.getVisibility());
        assertTrue(prefs().getBoolean("accessibility_service", false));
    }

    @Test
    public void autoStartRowShowsForListedBrandsAndOpensTheirScreen() {
        // The test device's default brand is not in the list, so the row is hidden.
        assertEquals(View.GONE, Robolectric.buildActivity(PermissionsActivity.class).setup().get()
                .autoStartRow.getVisibility());

        ShadowBuild.setBrand("Xiaomi");
        ComponentName autoStart = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Setting a listed brand and registering its auto-start activity with the package manager
        // makes the row show.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(autoStart);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.autoStartRow.getVisibility());
        ImageView icon = screen.findViewById(R.id.img_auto_start);
        // The icon starts without the tick.
        assertNotEquals(R.drawable.tick, shadowOf(icon.getDrawable()).getCreatedFromResId());
        screen.autoStartRow.performClick();
        // The tap opens exactly that registered component.
        assertEquals(autoStart, nextStarted().getComponent());
    }

    @Test
    public void continueOpensTheMainScreenOnlyWithBothPermissions() {
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // The fields are set directly, skipping the permission flow; with only one true, continue
        // starts nothing.
        screen.drawOverAppsEnabled = true;
        screen.finishButton.performClick();
        assertNull(nextStarted());

        screen.accessibilityEnabled = true;
        screen.finishButton.performClick();
        // With both true it opens StartActivity and finishes.
        assertStarted(StartActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void entryScreenButtonsSendTheirIntents() {
        Start_Activity_Big_Joker screen = Robolectric.buildActivity(Start_Activity_Big_Joker.class).setup().get();
        // Runs work the screen posted during setup before any button is tapped.
        idle();
        screen.startButton.performClick();
        assertStarted(StartActivity.class);
        screen.rateButton.performClick();
        // Rate opens the store details page for the app's package id.
        assertEquals("market://details?id=big.joker.navigationbar", nextStarted().getDataString());
        screen.moreButton.performClick();
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        screen.policyText.performClick();
        assertEquals("https://policy.example", nextStarted().getDataString());
        screen.shareButton.performClick();
        Intent chooser = nextStarted();
        // Share wraps a send intent in a chooser; the wrapped intent carries the store link as its
        // text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=big.joker.navigationbar",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("APP NAME"));

        // From here an intent with no activity to resolve it makes startActivity throw, so rate
        // falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.rateButton.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainSwitchWithoutOverlayPermissionShowsTheDialogAndStaysOff() {
        AppHost.showcasesSeen();
        // Overlay denied, so the switch asks through the confirm dialog and stays off.
        ShadowSettings.setCanDrawOverlays(false);
        StartActivity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        screen.serviceSwitch.performClick();
        assertFalse(screen.serviceSwitch.isChecked());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();
        TextView message = dialog.findViewById(R.id.dialog_conform_txt_message);
        // After layout, the message's text fits in the view below its top padding and both buttons
        // have height, so nothing is cut off; native graphics gives real measurements.
        assertTrue(message.getLayout().getHeight() <= message.getHeight() - message.getTotalPaddingTop());
        assertTrue(dialog.findViewById(R.id.dialog_conform_btn_yes).getHeight() > 0);
        assertTrue(dialog.findViewById(R.id.dialog_conform_btn_no).getHeight() > 0);
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        // Yes opens the overlay permission settings for a result and closes the dialog.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertFalse(dialog.isShowing());

        screen.serviceSwitch.performClick();
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(dialog.isShowing());
        // No closes the dialog and opens nothing.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void mainSwitchStartsAndStopsTheService() {
        AppHost.showcasesSeen();
        StartActivity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        screen.serviceSwitch.performClick();
        // On starts SmartNavBarService and stores service_running true; off below stops it and
        // stores false.
        assertTrue(screen.serviceSwitch.isChecked());
        assertEquals(SmartNavBarService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs().getBoolean("service_running", false));

        screen.serviceSwitch.performClick();
        assertFalse(screen.serviceSwitch.isChecked());
        assertEquals(SmartNavBarService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs().getBoolean("service_running", true));
    }

    @Test
    public void mainScreenRestartsAStoredServiceThatIsNotRunning() {
        AppHost.showcasesSeen();
        // The flag says the service runs, but none was started in this test; opening checks the
        // switch and starts it again.
        prefs().edit().putBoolean("service_running", true).commit();
        StartActivity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(screen.serviceSwitch.isChecked());
        assertEquals(SmartNavBarService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void mainScreenShowcaseIsStoredOnceTapped() {
        // No flags are seeded, so the one-target walkthrough shows, and navigation_showcase is
        // stored after the tap.
        StartActivity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertEquals(1, AppHost.tapShowcase(screen));
        assertTrue(prefs().getBoolean("navigation_showcase", false));
    }

    @Test
    public void settingsImageAsksPermissionThenOpensHome() {
        AppHost.showcasesSeen();
        StartActivity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The settings image asks for permission through TedPermission before opening
        // HomeActivity.
        screen.settingsButton.performClick();
        AppHost.answerPermissionRequest();
        assertStarted(HomeActivity.class);
    }

    @Test
    public void homeImagesOpenTheirSettingsScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View[] buttons = {home.slideshowButton, home.batteryButton, home.textSlideshowButton, home.gifButton, home.navBgButton};
        // Arrays run in matching order: each image passes a permission check, then opens the
        // screen at the same index.
        Class<?>[] screens = {NavigationSlideShowActivity.class, BatteryAnimSettingsActivity.class,
                TextAnimSettingsActivity.class, NavigationGIFActivity.class, NavigationBGActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            AppHost.answerPermissionRequest();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        idle();
        // The home screen shows a toast when its native ad fails to load; the text carries the
        // failure's error code.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
        // Back finishes the home screen.
        home.backButton.performClick();
        assertTrue(home.isFinishing());
    }
}
