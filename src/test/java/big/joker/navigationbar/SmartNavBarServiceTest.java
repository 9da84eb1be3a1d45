/*
 * Runs SmartNavBarService through create and startCommand under Robolectric and checks the single
 * overlay view it adds to the window manager. Each mode is covered: the slideshow, background
 * image, GIF, battery bar and text effects. The tests change shared preferences while the service
 * runs and check that the live view follows them, which shows the service reacts to commits
 * without being restarted. Glide loads images on its own threads, so settle sleeps and drains the
 * main looper in turns, and shown reads the model of the request that completed. Slide and note
 * timers run on the main looper clock, which tick advances. The static windowManager and
 * navBarView are cleared before each test so that no test sees another test's window.
 */
package big.joker.navigationbar;

import static big.joker.navigationbar.AppHost.idle;
import static big.joker.navigationbar.AppHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.storage.SettingsStore;

/** The overlay service as StartActivity runs it: each mode it draws and the rules behind them. */
@RunWith(RobolectricTestRunner.class)
public class SmartNavBarServiceTest {

    @Before
    public void setUp() {
        // The service keeps these in static fields that outlive a test. Clearing them means each
        // test sees only the window its own start() created.
        SmartNavBarService.windowManager = null;
        SmartNavBarService.navBarView = null;
        ShadowSettings.setCanDrawOverlays(true);
        // service_running must be true for a window to be drawn. The listener test shows that
        // setting it to false removes the window.
        prefs().edit().putBoolean("service_running", true).commit();
        // The sticky broadcast reports 37% charge, discharging and unplugged (plugged 0). Any
        // receiver registered later gets it at once, and the battery tests rely on this 37.
        battery(37, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
    }

    @After
    public void tearDown() {
        // Undoes the paused Choreographer set by the text-effects test. Glide.tearDown drops
        // Glide's singleton so that no loads or caches carry over to the next test.
        ShadowChoreographer.setPaused(false);
        Glide.tearDown();
    }

    @Test
    public void serviceDrawsTheSlideshowWindowOverTheNavigationBar() {
        SmartNavBarService service = start();
        assertTrue(SmartNavBarService.navBarView.isAttachedToWindow());
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) SmartNavBarService.navBarView.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, service.slideshowView.getVisibility());
        // With no photos stored, the slideshow shows default_nav_bg.
        assertEquals(R.drawable.default_nav_bg, shadowOf(service.slideshowView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onePhotoIsShownAndTheScrollEffectSettingPausesKenBurns() throws Exception {
        String photo = photos(1)[0];
        SmartNavBarService service = start();
        settle();
        assertEquals(photo, shown(service.slideshowView));
        // mPaused is a private field of the slideshow view, read by reflection, and false means
        // its motion is running. Committing the scroll flag as false pauses it at once.
        assertFalse(ReflectionHelpers.<Boolean>getField(service.slideshowView, "mPaused"));
        prefs().edit().putBoolean("photo_scroll_effect", false).commit();
        assertTrue(ReflectionHelpers.<Boolean>getField(service.slideshowView, "mPaused"));
    }

    @Test
    public void photosStepInSequentialReverseOrRandomOrderEverySlideDuration() throws Exception {
        String[] photos = photos(3);
        prefs().edit().putInt("photo_slide_duration", 3000).commit();
        SmartNavBarService service = start();
        // The first photo is checked right after start, and each later one after a 3000 ms tick.
        // After indexes 0, 1 and 2 have been shown, imageIndex is 3, so the index moves past a
        // photo once that photo is shown.
        slides(service, photos, 3000, 0, 1, 2);
        assertEquals(3, service.imageIndex);
        // reverse order wraps to the last photo from past the end and from -1
        prefs().edit().putInt("photo_slideshow_order", 2).commit();
        slides(service, photos, 3000, 2, 1, 0, 2);
        prefs().edit().putInt("photo_slideshow_order", 1).commit();
        // In random order the shown photo only has to be one of the three, and imageIndex reads 0
        // after the switch.
        settle();
        assertTrue(Arrays.asList(photos).contains(shown(service.slideshowView)));
        assertEquals(0, service.imageIndex);
    }

    @Test
    public void backgroundAndGifModesLoadTheChosenOrFirstBundledAssetInsteadOfTheSlideshow() throws Exception {
        // With no nav_bg_select_url stored, background mode loads the first bundled asset,
        // bg_1.png, and hides the slideshow.
        prefs().edit().putBoolean("nav_bg_anim_service", true).commit();
        SmartNavBarService service = start();
        settle();
        assertEquals("file:///android_asset/backgrounds/bg_1.png", shown(service.navBgImage));
        assertEquals(View.VISIBLE, service.navBgImage.getVisibility());
        assertEquals(View.GONE, service.slideshowView.getVisibility());
        String bg = "file:///android_asset/backgrounds/bg_2.png";
        // Changing the stored URL reloads the image in the running service.
        prefs().edit().putString("nav_bg_select_url", bg).commit();
        settle();
        assertEquals(bg, shown(service.navBgImage));

        // Both mode flags change in one commit, which moves the service to GIF mode. A GifDrawable
        // confirms that Glide decoded the asset as an animated GIF.
        prefs().edit().putBoolean("nav_bg_anim_service", false).putBoolean("nav_gif_anim_service", true).commit();
        settle();
        assertEquals("file:///android_asset/gifs/gif_1.gif", shown(service.navGifImage));
        assertTrue(service.navGifImage.getDrawable() instanceof GifDrawable);
        assertEquals(View.VISIBLE, service.navGifImage.getVisibility());
        assertEquals(View.GONE, service.navBgImage.getVisibility());
    }

    @Test
    public void batteryBarSplitsTheWidthByLevelWithItsColourAlphaAndPosition() {
        prefs().edit().putBoolean("battery_service_running", true).putInt("battery_bar_color", 0xff112233)
                .putInt("battery_bar_transparency", 40).putInt("battery_bar_thickness", 7).commit();
        SmartNavBarService service = start();
        int width = service.getResources().getDisplayMetrics().widthPixels;
        // The bar is split by level: the filled part is width*37/100 and the rest is width*63/100.
        // For example, a width of 1000 gives 370 and 630.
        assertEquals(width * 37 / 100, service.batteryBarProgress.getLayoutParams().width);
        assertEquals(width * 63 / 100, service.batteryBarProgress2.getLayoutParams().width);
        assertEquals(0xff112233, ((ColorDrawable) service.batteryBarProgress.getBackground()).getColor());
        // A transparency of 40 becomes an alpha of 0.4.
        assertEquals(0.4f, service.batteryBarProgress.getAlpha(), 0.001f);
        // Each row holds a position value, the expected gravity and the expected height. Positions
        // 0 and 1 put the bar at the top or bottom with a height of 14 for thickness 7, and
        // position 2 has no gravity and fills the parent's height.
        int[][] positions = {{0, Gravity.TOP, 14}, {1, Gravity.BOTTOM, 14}, {2, Gravity.NO_GRAVITY, FrameLayout.LayoutParams.MATCH_PARENT}};
        for (int[] p : positions) {
            prefs().edit().putInt("battery_bar_position", p[0]).commit();
            FrameLayout.LayoutParams bar = (FrameLayout.LayoutParams) service.batteryBarLayout.getLayoutParams();
            assertEquals(p[1], bar.gravity);
            assertEquals(p[2], bar.height);
        }
    }

    @Test
    public void batteryTextFollowsTheBroadcastsUntilTheBarIsTurnedOff() {
        prefs().edit().putBoolean("battery_service_running", true).commit();
        SmartNavBarService service = start();
        // The percentage stays hidden until battery_bar_show_percentage is stored as true.
        assertEquals(View.GONE, service.batteryText.getVisibility());
        // Text position 2 puts the text at the right, centred vertically.
        prefs().edit().putBoolean("battery_bar_show_percentage", true).putInt("battery_text_position", 2).commit();
        assertEquals(View.VISIBLE, service.batteryText.getVisibility());
        assertEquals("37%", text(service.batteryText));
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) service.batteryText.getLayoutParams()).gravity);
        // While charging, the plug type follows the percentage: "usb" for USB and "ac" for AC. A
        // FULL status still shows the plug, and turning the charging status off leaves only the
        // percentage.
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals("50% usb", text(service.batteryText));
        battery(51, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("51% ac", text(service.batteryText));
        prefs().edit().putBoolean("battery_bar_show_charging_status", false).commit();
        assertEquals("51%", text(service.batteryText));
        // Exactly one BatteryReceiver is registered while the bar is on. Turning the bar off
        // unregisters it, clears receiverRegistered and hides the bar.
        assertEquals(1, batteryReceivers());

        prefs().edit().putBoolean("battery_service_running", false).commit();
        assertEquals(0, batteryReceivers());
        assertFalse(service.receiverRegistered);
        assertEquals(View.GONE, service.batteryBarLayout.getVisibility());
    }

    @Test
    public void textEffectsPlayTheChosenTechniqueOnEachNoteAtItsSpeedAndInterval() {
        // The notes are inserted straight into the text_notes table before start, so the service
        // reads them when it starts.
        notes("one", "two");
        // text_anim_no picks technique 12, animate_text_speed (500) is the length of one effect,
        // and animate_text_slide_duration (2000) is the gap between notes.
        prefs().edit().putBoolean("text_anim_service", true).putBoolean("text_anim_effects_service", true)
                .putInt("text_anim_no", 12).putInt("animate_text_speed", 500).putInt("animate_text_slide_duration", 2000).commit();
        ShadowChoreographer.setPaused(true); // frames advance only with the clock, so the effect can be read
        SmartNavBarService service = start();
        assertEquals("one", text(service.effectsText));
        assertEquals(View.GONE, service.marqueeText.getVisibility());
        // The service does not expose its running AnimatorSet, so it is found by reading
        // mAnimationCallbacks from the platform AnimationHandler by reflection.
        List<?> running = ReflectionHelpers.getField(AnimationHandler.getInstance(), "mAnimationCallbacks");
        AnimatorSet effect = (AnimatorSet) running.stream().filter(c -> c instanceof AnimatorSet).findFirst().get();
        assertEquals(500, effect.getDuration());
        assertSame(service.effectsText, ((ObjectAnimator) effect.getChildAnimations().get(0)).getTarget());
        // Ten 100 ms ticks run 1000 ms of frames, well past the 500 ms effect, so its final alpha
        // can be read.
        for (int frame = 0; frame < 10; frame++) {
            tick(100);
        }
        assertEquals(0f, service.effectsText.getAlpha(), 0f);
        // 2000 ms after start the second note shows. After another 2000 ms the list wraps back to
        // the first note.
        tick(1000);
        assertEquals("two", text(service.effectsText));
        tick(2000);
        assertEquals("one", text(service.effectsText));
    }

    @Test
    public void marqueeScrollsTheNoteAndPlaceholdersShowWithoutNotes() {
        prefs().edit().putBoolean("text_anim_service", true).putBoolean("text_anim_marquee_service", true).commit();
        SmartNavBarService service = start();
        // With no notes stored, both text views show their placeholder strings.
        assertEquals("Marquee Text!!", text(service.marqueeText));
        assertEquals("Text Effects!!", text(service.effectsText));
        notes("one", "two");
        // A committed preference the service listens to makes it rebuild, and the rebuild reads
        // the notes inserted just before.
        prefs().edit().putInt("animate_text_size", 14).commit();
        idle();
        assertEquals("one", text(service.marqueeText));
        assertEquals(View.VISIBLE, service.marqueeText.getVisibility());
        // stopped is false while the marquee is scrolling, and the effects text is hidden in
        // marquee mode.
        assertFalse(service.marqueeText.stopped);
        assertEquals(View.GONE, service.effectsText.getVisibility());
    }

    @Test
    public void eachListedPreferenceRebuildsTheOneWindowAndServiceRunningOffRemovesIt() {
        start();
        View first = SmartNavBarService.navBarView;
        // navigation_showcase is not a key the service listens to, so the same view instance stays
        // attached.
        prefs().edit().putBoolean("navigation_showcase", true).commit();
        assertSame(first, SmartNavBarService.navBarView);
        // One tap of the text screen's switch commits two listened keys before a frame is drawn.
        prefs().edit().putBoolean("text_anim_marquee_service", true).commit();
        prefs().edit().putBoolean("text_anim_effects_service", false).commit();
        assertEquals(Arrays.asList(SmartNavBarService.navBarView), windows());
        // service_running set to false removes the window. Setting it back to true and committing
        // a listened key gives exactly one window again.
        prefs().edit().putBoolean("service_running", false).commit();
        assertEquals(0, windows().size());
        prefs().edit().putBoolean("service_running", true).commit();
        prefs().edit().putInt("photo_slide_duration", 5000).commit();
        assertEquals(Arrays.asList(SmartNavBarService.navBarView), windows());
    }

    @Test
    public void effectsTextStandsAtTheChosenPositionInEveryMode() {
        prefs().edit().putBoolean("text_anim_service", true).putBoolean("text_anim_effects_service", true).commit();
        SmartNavBarService service = start();
        // idle() lets each change be laid out before its position is measured. Positions 0, 1 and
        // 2 mean left, centre and right.
        for (int position = 0; position < 3; position++) {
            prefs().edit().putInt("animate_text_position", position).commit();
            idle();
            assertEffectsTextAt(service, position);
        }
        // The background-image mode sets up the text in a block of its own.
        prefs().edit().putBoolean("nav_bg_anim_service", true).commit();
        idle();
        // Position 2 is still stored from the loop, so the text must stay at the right in
        // background mode as well.
        assertEffectsTextAt(service, 2);
    }

    @Test
    public void destroyRemovesTheWindowAndARemovedTaskStartsTheServiceAgain() throws Exception {
        photos(2);
        notes("one");
        prefs().edit().putBoolean("battery_service_running", true).putBoolean("text_anim_service", true)
                .putBoolean("text_anim_effects_service", true).commit();
        SmartNavBarService service = start();
        // onTaskRemoved, even with a null intent, starts SmartNavBarService again.
        service.onTaskRemoved(null);
        assertEquals(SmartNavBarService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        service.onDestroy();
        idle();
        assertFalse(SmartNavBarService.navBarView.isAttachedToWindow());
        // the slide and note chains, the battery receiver and the preference listener all stop
        assertFalse(service.slideHandler.hasCallbacks(service.slideRunnable));
        assertFalse(service.textHandler.hasCallbacks(service.textRunnable));
        assertEquals(0, batteryReceivers());
        // A listened key committed after onDestroy adds no window, which shows the preference
        // listener is gone.
        prefs().edit().putInt("photo_slide_duration", 5000).commit();
        assertEquals(0, windows().size());
    }

    private static SmartNavBarService start() {
        // startCommand(0, 1) delivers a start with flags 0 and start id 1. idle() then runs the
        // drawing the service posted.
        SmartNavBarService service = Robolectric.buildService(SmartNavBarService.class).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    private static void battery(int level, int status, int plugged) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle();
    }

    /** Position 0, 1 or 2 puts the text's left edge at none, half or all of the free width. */
    private static void assertEffectsTextAt(SmartNavBarService service, int position) {
        // free is the parent's width minus the text's width. Position p puts the left edge at
        // free*p/2, so a free width of 200 gives 0, 100 and 200.
        int free = ((View) service.effectsText.getParent()).getWidth() - service.effectsText.getWidth();
        assertTrue(free > 0);
        assertEquals(free * position / 2, service.effectsText.getLeft());
    }

    private static List<View> windows() {
        // Lists the views currently added to the service's window manager, through its Robolectric
        // shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(SmartNavBarService.windowManager)).getViews();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static long batteryReceivers() {
        // Counts only receivers of the service's BatteryReceiver type among all those registered
        // on the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof SmartNavBarService.BatteryReceiver).count();
    }

    /** Stores small PNG files as slideshow photos and returns their file URIs. */
    private static String[] photos(int count) throws Exception {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication()).open();
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each photo gets its own width (8, 9, 10 and so on).
                Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            store.insertImage("photo" + i, file.getAbsolutePath());
            // The paths are returned as file URIs because that is the form shown() reports for
            // these loads.
            paths[i] = "file://" + file.getAbsolutePath();
        }
        return paths;
    }

    private static void notes(String... texts) {
        // The store is opened first so that the static SettingsStore.database used for the inserts
        // below is ready.
        new SettingsStore(RuntimeEnvironment.getApplication()).open();
        for (String text : texts) {
            ContentValues values = new ContentValues();
            values.put("text_note", text);
            SettingsStore.database.insert("text_notes", null, values);
        }
    }

    /** Lets Glide finish on its own threads. */
    private static void settle() throws InterruptedException {
        // Eight rounds of a 60 ms sleep and a looper drain, about half a second in all, let
        // Glide's background decoding post its results to the main thread.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(60);
            idle();
        }
    }

    private static void tick(long millis) {
        // Moves the main looper clock forward and runs any delayed messages that fall due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void slides(SmartNavBarService service, String[] photos, long millis, int... order) throws Exception {
        for (int n = 0; n < order.length; n++) {
            // The first step ticks 0 ms, so the photo shown at start is checked before any slide
            // time passes.
            tick(n == 0 ? 0 : millis);
            settle();
            assertEquals(photos[order[n]], shown(service.slideshowView));
        }
    }

    /** What the view's completed Glide request loaded. */
    private static String shown(ImageView view) {
        // Glide stores its request on the view under glide_custom_view_target_tag. Its private
        // model field, read by reflection, is what was loaded, and it is turned into text whether
        // it is a String or a Uri.
        Request request = (Request) view.getTag(R.id.glide_custom_view_target_tag);
        assertTrue(request.isComplete());
        return String.valueOf((Object) ReflectionHelpers.getField(request, "model"));
    }
}
