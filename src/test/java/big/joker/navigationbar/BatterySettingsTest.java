/*
 * Robolectric tests that drive BatteryAnimSettingsActivity through its public view fields and read
 * back the default preferences it writes. Each test opens a fresh screen and clicks, drags or
 * picks a colour as a user would, then checks stored values and what the views show.
 */
package big.joker.navigationbar;

import static big.joker.navigationbar.AppHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The battery bar settings screen, as a user works it. */
@RunWith(RobolectricTestRunner.class)
public class BatterySettingsTest {

    private BatteryAnimSettingsActivity open() {
        // Seeding the showcase flags first keeps walkthrough targets off the screen during the
        // checks.
        AppHost.showcasesSeen();
        return Robolectric.buildActivity(BatteryAnimSettingsActivity.class).setup().get();
    }

    private static int drawn(ImageView image) {
        // Resource id the image's current drawable came from, so top1 and top2 can be told apart.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTheStoredSettingsAndStoresTheBarPositionBack() {
        BatteryAnimSettingsActivity screen = open();
        // Defaults on an empty store: thickness 5 shown as "5 px", transparency 100, percentage
        // off with the text size card hidden, charging status on, left radio checked.
        assertEquals("5 px", screen.thicknessText.getText().toString());
        assertEquals("100", screen.transparencyText.getText().toString());
        assertFalse(screen.percentageSwitch.isChecked());
        assertEquals(View.GONE, screen.textSizeCard.getVisibility());
        assertTrue(screen.chargingStatusSwitch.isChecked());
        assertTrue(screen.leftRadio.isChecked());
        // Opening writes a bar position of 0 when none was stored.
        assertEquals(0, prefs().getInt("battery_bar_position", -1));

        // Bar position 7 is stored, yet 2 is read back after the reopen below, so opening rewrites
        // it; text position 2 selects the right radio.
        prefs().edit().putInt("battery_bar_thickness", 9).putBoolean("battery_service_running", true)
                .putBoolean("battery_bar_show_percentage", true).putInt("battery_text_position", 2)
                .putInt("battery_bar_position", 7).commit();
        screen = Robolectric.buildActivity(BatteryAnimSettingsActivity.class).setup().get();
        assertEquals(9, screen.thicknessSeek.getProgress());
        assertTrue(screen.serviceSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.textSizeCard.getVisibility());
        assertTrue(screen.rightRadio.isChecked() && !screen.leftRadio.isChecked());
        assertEquals(2, prefs().getInt("battery_bar_position", -1));
    }

    @Test
    public void serviceSwitchAndPositionImagesStoreTheirChoice() {
        BatteryAnimSettingsActivity screen = open();
        screen.serviceSwitch.performClick();
        assertTrue(prefs().getBoolean("battery_service_running", false));
        ImageView[] images = {screen.topButton, screen.bottomButton, screen.fillButton};
        int[] chosen = {R.drawable.top2, R.drawable.bottom2, R.drawable.fill2};
        // Runs fill, bottom, top (2, 1, 0), so each click moves the choice away from the last one.
        for (int position = 2; position >= 0; position--) {
            images[position].performClick();
            assertEquals(position, prefs().getInt("battery_bar_position", -1));
            assertEquals(chosen[position], drawn(images[position]));
            // The chosen image shows its 2 drawable while another reverts to 1: for top (0) the
            // bottom image shows bottom1, otherwise the top image shows top1.
            assertEquals(position == 0 ? R.drawable.bottom1 : R.drawable.top1, drawn(images[position == 0 ? 1 : 0]));
        }
    }

    @Test
    public void seekBarsShowTheirValueWhileMovingAndStoreItWhenReleased() {
        BatteryAnimSettingsActivity screen = open();
        SeekBar[] bars = {screen.thicknessSeek, screen.transparencySeek, screen.textSizeSeek};
        TextView[] labels = {screen.thicknessText, screen.transparencyText, screen.textSizeText};
        String[] shown = {"20 px", "20", "20 sp"};
        String[] keys = {"battery_bar_thickness", "battery_bar_transparency", "battery_text_size"};
        for (int i = 0; i < bars.length; i++) {
            SeekBar.OnSeekBarChangeListener listener = shadowOf(bars[i]).getOnSeekBarChangeListener();
            // The listener is called directly with fromUser true, as a drag would call it.
            listener.onProgressChanged(bars[i], 20, true);
            assertEquals(shown[i], labels[i].getText().toString());
            // Nothing is stored while the bar moves.
            assertFalse(prefs().contains(keys[i]));
            // Release stores the last shown value, 20.
            listener.onStopTrackingTouch(bars[i]);
            assertEquals(20, prefs().getInt(keys[i], -1));
        }
    }

    @Test
    public void textSwitchesAndRadiosStoreTheirChoice() {
        BatteryAnimSettingsActivity screen = open();
        screen.percentageSwitch.performClick();
        assertTrue(prefs().getBoolean("battery_bar_show_percentage", false));
        // Turning percentage on shows the text position card; turning it off hides the charging
        // status card.
        assertEquals(View.VISIBLE, screen.textPositionCard.getVisibility());
        screen.percentageSwitch.performClick();
        assertFalse(prefs().getBoolean("battery_bar_show_percentage", true));
        assertEquals(View.GONE, screen.chargingStatusCard.getVisibility());

        screen.chargingStatusSwitch.performClick();
        // Charging status starts checked, so one click stores false.
        assertFalse(prefs().getBoolean("battery_bar_show_charging_status", true));

        android.widget.RadioButton[] radios = {screen.leftRadio, screen.centerRadio, screen.rightRadio};
        // Order 1, 2, 0 makes each click a change; after each, only the clicked radio is checked.
        for (int position : new int[] {1, 2, 0}) {
            radios[position].performClick();
            assertEquals(position, prefs().getInt("battery_text_position", -1));
            for (int other = 0; other < radios.length; other++) {
                assertEquals(other == position, radios[other].isChecked());
            }
        }
    }

    @Test
    public void colourPickersStoreTheChosenColourOnOkOnly() {
        BatteryAnimSettingsActivity screen = open();
        screen.barColorLayout.performClick();
        // Child 4 of the dialog's view is a swatch; tapping it and pressing OK stores the colour
        // HSVToColor gives for hue 120 at full saturation and value.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(dialog).getView()).getChildAt(4).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        int chosen = Color.HSVToColor(new float[] {120f, 1f, 1f});
        assertEquals(chosen, prefs().getInt("battery_bar_color", 0));
        // Pixel (5, 5) of the preview's rounded bitmap carries the new colour, so the preview is
        // redrawn too.
        assertEquals(chosen, ((RoundedBitmapDrawable) screen.barColorImage.getBackground()).getBitmap().getPixel(5, 5));

        screen.textColorLayout2.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(dialog).getView()).getChildAt(8).performClick();
        // Cancel after picking a swatch stores nothing; the key stays absent.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertFalse(prefs().contains("battery_text_color"));
        screen.textColorLayout2.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(dialog).getView()).getChildAt(8).performClick();
        // The same swatch with OK stores the hue 240 colour.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(Color.HSVToColor(new float[] {240f, 1f, 1f}), prefs().getInt("battery_text_color", 0));
    }

    @Test
    public void firstVisitShowsTheFourStepShowcaseAndBackCloses() {
        // No flags are seeded, so the walkthrough runs; idle lets its first target appear before
        // tapping.
        BatteryAnimSettingsActivity screen = Robolectric.buildActivity(BatteryAnimSettingsActivity.class).setup().get();
        AppHost.idle();
        // The walkthrough shows four targets in turn, and the flag is set once they are tapped.
        assertEquals(4, AppHost.tapShowcase(screen));
        assertTrue(prefs().getBoolean("navigation_battery_showcase", false));
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
