/*
 * Works the text animation settings, notes and text effects screens through clicks, seek bar
 * listeners and dialogs. Each test checks both the views and what was saved in shared preferences
 * or in the notes kept by SettingsStore. Marquee and effects are exclusive modes, and the one
 * chosen decides which cards the settings screen shows. The notes screen keeps its rows in the
 * static TextNoteActivity.notesList, and the effects screen plays the chosen technique on a
 * preview through YoYo.
 */
package big.joker.navigationbar;

import static big.joker.navigationbar.AppHost.assertStarted;
import static big.joker.navigationbar.AppHost.idle;
import static big.joker.navigationbar.AppHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listener.AppHelper;
import app.storage.SettingsStore;

import com.daimajia.androidanimations.library.YoYo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The text animation settings, notes and text effects screens, as a user works them. */
@RunWith(RobolectricTestRunner.class)
public class TextSettingsTest {

    private TextAnimSettingsActivity openSettings() {
        // Marks the showcases as seen. The showcase test builds its screen without this helper so
        // it can count all five steps.
        AppHost.showcasesSeen();
        return Robolectric.buildActivity(TextAnimSettingsActivity.class).setup().get();
    }

    @Test
    public void settingsOpenFromStorageAndTurnMarqueeOnWhenNeitherModeIsStored() {
        TextAnimSettingsActivity screen = openSettings();
        // With neither mode stored, opening the screen checks marquee and also writes both mode
        // keys to storage.
        assertTrue(screen.marqueeSwitch.isChecked());
        assertFalse(screen.effectsSwitch.isChecked());
        assertTrue(prefs().getBoolean("text_anim_marquee_service", false));
        assertFalse(prefs().getBoolean("text_anim_effects_service", true));
        assertEquals(View.GONE, screen.speedCard.getVisibility());

        prefs().edit().putBoolean("text_anim_effects_service", true).putBoolean("text_anim_marquee_service", false)
                .putInt("animate_text_speed", 3000).putInt("animate_text_slide_duration", 15000)
                .putInt("animate_text_position", 1).commit();
        // The second screen is built directly, so it reads the values just stored. The showcase
        // key set by openSettings is still there.
        screen = Robolectric.buildActivity(TextAnimSettingsActivity.class).setup().get();
        assertTrue(screen.effectsSwitch.isChecked() && !screen.marqueeSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.speedCard.getVisibility());
        assertEquals(3000, screen.speedSeekBar.getProgress());
        assertEquals(15000, screen.slideDurationSeekBar.getProgress());
        // Both seek bars hold milliseconds, and the label shows whole seconds, so 3000 reads "3
        // Sec". Position 1 selects the centre radio.
        assertEquals("3 Sec", screen.speedText.getText().toString());
        assertTrue(screen.centerRadio.isChecked());
    }

    @Test
    public void switchesStoreTheServiceAndKeepTheModesExclusive() {
        TextAnimSettingsActivity screen = openSettings();
        screen.serviceSwitch.performClick();
        assertTrue(prefs().getBoolean("text_anim_service", false));

        // Turning effects on turns marquee off and stores both flags. Effects mode shows the slide
        // duration card, and marquee mode hides it along with the position card.
        screen.effectsSwitch.performClick();
        assertFalse(screen.marqueeSwitch.isChecked());
        assertTrue(prefs().getBoolean("text_anim_effects_service", false));
        assertFalse(prefs().getBoolean("text_anim_marquee_service", true));
        assertEquals(View.VISIBLE, screen.slideDurationCard.getVisibility());

        screen.marqueeSwitch.performClick();
        assertFalse(screen.effectsSwitch.isChecked());
        assertTrue(prefs().getBoolean("text_anim_marquee_service", false));
        assertFalse(prefs().getBoolean("text_anim_effects_service", true));
        assertEquals(View.GONE, screen.slideDurationCard.getVisibility());
        assertEquals(View.GONE, screen.positionCard.getVisibility());
    }

    @Test
    public void seekBarsRadiosAndColourStoreTheirValues() {
        TextAnimSettingsActivity screen = openSettings();
        SeekBar[] bars = {screen.textSizeSeekBar, screen.speedSeekBar, screen.slideDurationSeekBar};
        TextView[] labels = {screen.textSizeText, screen.speedText, screen.slideDurationText};
        // Size is in sp and the two timing bars are in milliseconds. 4500 shows as "4 Sec", so the
        // label drops the part of a second, yet the raw 4500 is what gets stored.
        int[] values = {18, 4500, 12000};
        String[] shown = {"18 sp", "4 Sec", "12 Sec"};
        String[] keys = {"animate_text_size", "animate_text_speed", "animate_text_slide_duration"};
        for (int i = 0; i < bars.length; i++) {
            SeekBar.OnSeekBarChangeListener listener = shadowOf(bars[i]).getOnSeekBarChangeListener();
            listener.onProgressChanged(bars[i], values[i], true);
            assertEquals(shown[i], labels[i].getText().toString());
            // Values are stored only when tracking stops, and they are stored as the raw progress.
            listener.onStopTrackingTouch(bars[i]);
            assertEquals(values[i], prefs().getInt(keys[i], -1));
        }

        RadioButton[] radios = {screen.leftRadio, screen.centerRadio, screen.rightRadio};
        // The radio's index is the stored position: 0 left, 1 centre and 2 right. They are clicked
        // in reverse order so each click has to clear the one before.
        for (int position : new int[] {2, 1, 0}) {
            radios[position].performClick();
            assertEquals(position, prefs().getInt("animate_text_position", -1));
            assertTrue(radios[position].isChecked() && !radios[(position + 1) % 3].isChecked());
        }

        screen.textColorLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(dialog).getView()).getChildAt(2).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.HSVToColor(new float[] {60f, 1f, 1f}), prefs().getInt("animate_text_color", 0));
    }

    @Test
    public void rowsOpenNotesAndEffectsAndTheShowcaseIsStored() {
        // Built without openSettings, so the first-visit showcase runs for five steps and then
        // stores its key.
        TextAnimSettingsActivity screen = Robolectric.buildActivity(TextAnimSettingsActivity.class).setup().get();
        idle();
        assertEquals(5, AppHost.tapShowcase(screen));
        assertTrue(prefs().getBoolean("navigation_text_anim_showcase", false));
        screen.notesLayout.performClick();
        assertStarted(TextNoteActivity.class);
        // Effects mode is turned on before the animations row is tapped, and the tap must start
        // TextEffectsActivity.
        screen.effectsSwitch.performClick();
        screen.animationsLayout.performClick();
        assertStarted(TextEffectsActivity.class);
    }

    @Test
    public void notesAreAddedOnlyWithTextAndDeletedAfterConfirming() {
        TextNoteActivity notes = Robolectric.buildActivity(TextNoteActivity.class).setup().get();
        assertEquals(View.GONE, notes.listCard.getVisibility());
        // Input made only of spaces sets an error and stores nothing.
        notes.noteInput.setText("   ");
        notes.addButton.performClick();
        assertNotNull(notes.noteInput.getError());
        assertTrue(new SettingsStore(notes).open().getNotes().isEmpty());

        for (String text : new String[] {"First note", "Second note"}) {
            notes.noteInput.setText(text);
            notes.addButton.performClick();
            // Each successful add clears the input box.
            assertEquals("", notes.noteInput.getText().toString());
        }
        idle();
        assertEquals(View.VISIBLE, notes.listCard.getVisibility());
        assertEquals(2, notes.recyclerView.getAdapter().getItemCount());
        assertEquals(2, new SettingsStore(notes).open().getNotes().size());

        View row = notes.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Delete asks for confirmation first. "No" keeps both notes, and "yes" removes the first
        // note from both notesList and the store, leaving "Second note".
        row.findViewById(R.id.note_row_img_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertEquals(2, TextNoteActivity.notesList.size());
        row.findViewById(R.id.note_row_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertEquals(1, TextNoteActivity.notesList.size());
        assertEquals("Second note", TextNoteActivity.notesList.get(0).text);
        assertEquals(1, new SettingsStore(notes).open().getNotes().size());
    }

    @Test
    public void tappingAnEffectStoresItAndPlaysItOnThePreview() {
        TextEffectsActivity effects = Robolectric.buildActivity(TextEffectsActivity.class).setup().get();
        String[] names = effects.getResources().getStringArray(R.array.text_effects_names);
        // There is one name and one row per entry in ANIMATION_TECHNIQUES, and the row position is
        // the technique index.
        assertEquals(AppHelper.ANIMATION_TECHNIQUES.length, names.length);
        assertEquals(names.length, effects.recyclerView.getAdapter().getItemCount());
        assertEquals(names[3], ((TextView) row(effects, 3).findViewById(R.id.effects_row_txt_name)).getText());

        row(effects, 3).performClick();
        YoYo.YoYoString first = effects.yoYoString;
        assertEquals(AppHelper.ANIMATION_TECHNIQUES[3], effects.animationTechnique);
        // Tapping row 1 stores 1 under text_anim_no, stops the preview started by row 3, starts a
        // new one and moves the checked radio to row 1.
        row(effects, 1).performClick();
        assertEquals(1, prefs().getInt("text_anim_no", -1));
        assertEquals(AppHelper.ANIMATION_TECHNIQUES[1], effects.animationTechnique);
        assertFalse(first.isRunning());
        assertTrue(effects.yoYoString.isRunning());
        assertTrue(((RadioButton) row(effects, 1).findViewById(R.id.effects_row_check_item)).isChecked());
        assertFalse(((RadioButton) row(effects, 3).findViewById(R.id.effects_row_check_item)).isChecked());
    }

    /** The row at that position once the list has been laid out. */
    private static View row(TextEffectsActivity effects, int position) {
        // Running 100 ms of the main looper lets the RecyclerView lay out its rows, because
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return effects.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
