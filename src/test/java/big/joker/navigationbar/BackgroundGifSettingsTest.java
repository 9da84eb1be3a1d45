/*
 * Robolectric tests that run each check against both NavigationBGActivity and
 * NavigationGIFActivity through shared helpers. open() holds the screen's AsyncTask in a list so
 * the loading view can be checked, then runs it and drains the looper; the helpers then read rows,
 * preferences, the service switch and the banner. Native graphics mode lets the bundled images
 * decode into real drawables.
 */
package big.joker.navigationbar;

import static big.joker.navigationbar.AppHost.idle;
import static big.joker.navigationbar.AppHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Background and GIF screens: bundled list, row selection, service switch, showcase, banner, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundGifSettingsTest {

    /**
     * Receives tasks in place of the AsyncTask executor; open() removes what it runs, so the list
     * is empty again between opens within one test.
     */
    private final List<Runnable> background = new ArrayList<>();

    /** Opens the screen with its AsyncTask held back, checks the loading view shows, then lets it run. */
    private Activity open(Class<? extends Activity> type) {
        // Queued rather than run, so the screen can be checked while it is still loading.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Activity screen = Robolectric.buildActivity(type).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.animation_view).getVisibility());
        assertNotNull(screen.findViewById(R.id.animation_view).getBackground());
        // Exactly one task must be queued by setup; none, or a second load, fails here.
        assertEquals(1, background.size());
        // Runs the background work on the test thread; idle then delivers the result it posted to
        // the main looper.
        background.remove(0).run();
        idle();
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.nav_bg_rv_list);
    }

    private void listShowsEachThemeWithItsImage(Class<? extends Activity> type) throws Exception {
        Activity screen = open(type);
        assertEquals(View.GONE, screen.findViewById(R.id.animation_view).getVisibility());
        RecyclerView rows = list(screen);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Image loads finish asynchronously, so this polls the third row up to 50 times at 100 ms,
        // five seconds in all, idling each time so finished loads reach the views.
        for (int wait = 0; wait < 50 && ((ImageView) rows.getChildAt(2).findViewById(R.id.nav_bg_row_img_bg)).getDrawable() == null; wait++) {
            Thread.sleep(100);
            idle();
        }
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            // Row i shows Theme i+1, so rows 0, 1, 2 read Theme 1, 2, 3.
            assertEquals("Theme " + (i + 1), ((TextView) row.findViewById(R.id.text1)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.nav_bg_row_img_bg)).getDrawable());
        }
    }

    @Test
    public void listLoadsInTheBackgroundBehindTheAnimationThenShowsEachThemeWithItsImage() throws Exception {
        // Marks the walkthroughs seen so no showcase target is laid over the screen.
        AppHost.showcasesSeen();
        listShowsEachThemeWithItsImage(NavigationBGActivity.class);
        listShowsEachThemeWithItsImage(NavigationGIFActivity.class);
    }

    private static boolean checked(RecyclerView rows, int i) {
        return ((CompoundButton) rows.getChildAt(i).findViewById(R.id.nav_bg_row_check_item)).isChecked();
    }

    private void settingsImageSelectsTheRow(Class<? extends Activity> type, String key, String url) {
        RecyclerView rows = list(open(type));
        // With nothing stored, the first row starts checked.
        assertTrue(checked(rows, 0));
        rows.getChildAt(2).findViewById(R.id.set).performClick();
        idle();
        // The key is built from the screen: bg gives nav_bg_position and nav_bg_select_url;
        // tapping the third row stores index 2 and its asset URL.
        assertEquals(2, prefs().getInt("nav_" + key + "_position", -1));
        assertEquals(url, prefs().getString("nav_" + key + "_select_url", null));
        // Only one row stays checked: the mark leaves row 0 for row 2.
        assertFalse(checked(rows, 0));
        assertTrue(checked(rows, 2));
    }

    @Test
    public void settingsImageStoresTheRowAndMovesTheCheckMark() {
        AppHost.showcasesSeen();
        settingsImageSelectsTheRow(NavigationBGActivity.class, "bg", "file:///android_asset/backgrounds/bg_3.png");
        settingsImageSelectsTheRow(NavigationGIFActivity.class, "gif", "file:///android_asset/gifs/gif_3.gif");
    }

    private void switchStoresItsService(Class<? extends Activity> type, String own, String other) {
        // Own off and other on, so the first click must flip both.
        prefs().edit().putBoolean(own, false).putBoolean(other, true).commit();
        View serviceSwitch = open(type).findViewById(R.id.nav_bg_switch_service);
        serviceSwitch.performClick();
        assertTrue(prefs().getBoolean(own, false));
        assertFalse(prefs().getBoolean(other, true));
        // Other set back on, so the second click shows that turning off leaves the other service
        // alone.
        prefs().edit().putBoolean(other, true).commit();
        serviceSwitch.performClick();
        assertFalse(prefs().getBoolean(own, true));
        assertTrue(prefs().getBoolean(other, false));
    }

    @Test
    public void serviceSwitchTurnsItsOwnServiceOnAndTheOtherOffButOffOnlyItsOwn() {
        AppHost.showcasesSeen();
        switchStoresItsService(NavigationBGActivity.class, "nav_bg_anim_service", "nav_gif_anim_service");
        switchStoresItsService(NavigationGIFActivity.class, "nav_gif_anim_service", "nav_bg_anim_service");
    }

    @Test
    public void firstVisitShowcaseIsStoredOnceTapped() {
        // No flags are seeded, so each screen shows one target; the GIF flag still false after the
        // BG tap shows the flags are kept per screen.
        assertEquals(1, AppHost.tapShowcase(open(NavigationBGActivity.class)));
        assertTrue(prefs().getBoolean("navigation_bg_showcase", false));
        assertFalse(prefs().getBoolean("navigation_gif_showcase", false));
        assertEquals(1, AppHost.tapShowcase(open(NavigationGIFActivity.class)));
        assertTrue(prefs().getBoolean("navigation_gif_showcase", false));
    }

    private void bannerAndBack(Class<? extends Activity> type) {
        Activity screen = open(type);
        ViewGroup banner = screen.findViewById(R.id.banner_container);
        // The banner container holds a Facebook AdView as its first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        screen.findViewById(R.id.back).performClick();
        // isFinishing turns true once finish() has been called from the back click.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerIsTheAdStandInAndBackClosesTheScreen() {
        AppHost.showcasesSeen();
        bannerAndBack(NavigationBGActivity.class);
        bannerAndBack(NavigationGIFActivity.class);
    }
}
