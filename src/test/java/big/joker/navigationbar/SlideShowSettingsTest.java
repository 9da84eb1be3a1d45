/*
 * Drives NavigationSlideShowActivity under Robolectric by clicking its public views and checks
 * that three views of the photo set agree: the count label, the card's visibility and the rows
 * kept in SettingsStore. Opening a screen runs the full activity lifecycle and then drains the
 * main looper, so every check sees the data the screen loaded. Adding a photo takes two
 * activity-result round trips, the image chooser and then the cropper, and pickAndCrop hands the
 * cropper's own reply back to the screen. The count and card helpers read static fields of the
 * activity, so they always describe the screen opened most recently. The order, duration and
 * scroll settings are checked in the shared preferences returned by AppHost.prefs().
 */
package big.joker.navigationbar;

import static big.joker.navigationbar.AppHost.idle;
import static big.joker.navigationbar.AppHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.storage.SettingsStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** The slideshow settings screen, driven through its own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowSettingsTest {

    /**
     * Runs before every test. The showcase test removes its own key afterwards so that it gets the
     * first-visit path.
     */
    @Before
    public void setUp() {
        AppHost.allowPermissions();
        AppHost.showcasesSeen();
    }

    private static NavigationSlideShowActivity open() {
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // work it posted, so its views already show the stored photos when the method returns.
        NavigationSlideShowActivity screen = Robolectric.buildActivity(NavigationSlideShowActivity.class).setup().get();
        idle();
        return screen;
    }

    private static File png(String name) throws Exception {
        // The file goes in the app cache. An 8x8 ARGB bitmap compressed at quality 100 gives a
        // small PNG that is not empty and that the picker and the cropper can decode.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Choose Photo, allow storage, pick the image, run the cropper and hand its reply back. */
    private static void pickAndCrop(NavigationSlideShowActivity screen, Uri image) {
        // The click asks for storage access first. The picker is started only after the permission
        // reply, so the next started activity read below is the chooser.
        screen.choosePhotoButton.performClick();
        AppHost.answerPermissionRequest();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The chooser carries the real GET_CONTENT request for images in EXTRA_INTENT, and that
        // request is what the assertions check.
        Intent content = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", content.getAction() + " " + content.getType());
        // Answering the chooser with the image URI is what makes the screen start the crop
        // request, which is read next.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // A real CropImageActivity is built from the crop intent, and its own result code and
        // intent go back to the screen. A file that cannot be read therefore returns the cropper's
        // real failure reply, not a made-up one.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    private static String count() {
        return NavigationSlideShowActivity.imageCountView.getText().toString();
    }

    private static int card() {
        return NavigationSlideShowActivity.selectedPhotosCard.getVisibility();
    }

    private static int stored() {
        // The count comes from a fresh SettingsStore, so it measures what was saved and not only
        // the in-memory list.
        return new SettingsStore(RuntimeEnvironment.getApplication()).open().getImages().size();
    }

    @Test
    public void choosePhotoCropsAndAddsEachPickedImageButNotAFailedCrop() throws Exception {
        // External storage is set to mounted because the cropped copies are written under the
        // external storage directory checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NavigationSlideShowActivity screen = open();
        assertEquals(View.GONE, card());

        pickAndCrop(screen, Uri.fromFile(png("one.png")));
        pickAndCrop(screen, Uri.fromFile(png("two.png")));
        assertEquals(View.VISIBLE, card());
        assertEquals("2", count());
        assertEquals(2, screen.selectedImagesList.getChildCount());
        assertEquals(2, stored());
        // Each successful crop leaves exactly one file in this folder. Each entry's path must be a
        // file in it named Cropped_ followed by digits and .png, with a nonzero length.
        File folder = new File(Environment.getExternalStorageDirectory(), "MyPhotoGIFNavBar/CroppedImages");
        assertEquals(2, folder.list().length);
        for (app.model.ImageEntry photo : NavigationSlideShowActivity.selectedPhotos) {
            assertTrue(photo.imagePath.matches(folder + "/Cropped_\\d+\\.png") && new File(photo.imagePath).length() > 0);
        }

        // The URI points to a file that was never written, so the crop fails. The count label and
        // the stored rows stay at 2, which shows that a failed crop adds nothing.
        pickAndCrop(screen, Uri.fromFile(new File(screen.getCacheDir(), "missing.png")));
        assertEquals("2", count());
        assertEquals(2, stored());
    }

    @Test
    public void removeImageDropsOneRowAndClearDropsAll() throws Exception {
        // The rows are inserted before the screen opens, so it loads them when it starts.
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication()).open();
        store.insertImage("a.png", png("a.png").getPath());
        store.insertImage("b.png", png("b.png").getPath());
        NavigationSlideShowActivity screen = open();
        RecyclerView list = screen.selectedImagesList;
        assertEquals(2, list.getChildCount());

        // Row 0 is a.png. After it is removed the remaining entry is b.png, which shows that
        // removal takes the tapped row and not the last one.
        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        idle();
        assertEquals("1", count());
        assertEquals(1, stored());
        assertEquals("b.png", NavigationSlideShowActivity.selectedPhotos.get(0).imageName);
        assertEquals(View.VISIBLE, card());
        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        idle();
        assertEquals("0", count());
        assertEquals(0, stored());
        // The card hides once the count reaches zero.
        assertEquals(View.GONE, card());

        store.open().insertImage("c.png", png("c.png").getPath());
        store.insertImage("d.png", png("d.png").getPath());
        // A new screen loads c.png and d.png. Clear then empties the adapter, the label and the
        // store all at once.
        screen = open();
        screen.clearButton.performClick();
        idle();
        assertEquals(0, screen.selectedImagesList.getAdapter().getItemCount());
        assertEquals("0", count());
        assertEquals(0, stored());
    }

    /** Taps an order image and checks the stored order and which icon of the three is lit. */
    private static void order(NavigationSlideShowActivity screen, ImageView tap, int stored, int... icons) {
        tap.performClick();
        assertEquals(stored, prefs().getInt("photo_slideshow_order", -1));
        ImageView[] views = {screen.sequenceButton, screen.randomButton, screen.reverseButton};
        for (int i = 0; i < 3; i++) {
            assertEquals(icons[i], shadowOf(views[i].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void orderImagesStoreTheOrderAndHighlightTheirIcon() {
        NavigationSlideShowActivity screen = open();
        // Traced: random stores 1, reverse stores 2 and sequence stores 0. Only the tapped button
        // shows its "1" drawable, and the other two show their "2" drawable.
        order(screen, screen.randomButton, 1, R.drawable.sequence2, R.drawable.random1, R.drawable.reverse2);
        order(screen, screen.reverseButton, 2, R.drawable.sequence2, R.drawable.random2, R.drawable.reverse1);
        order(screen, screen.sequenceButton, 0, R.drawable.sequence1, R.drawable.random2, R.drawable.reverse2);
    }

    @Test
    public void durationSeekShowsSecondsAndStoresMillisOnReleaseAndScrollSwitchIsStored() {
        NavigationSlideShowActivity screen = open();
        // 10 Sec is shown before any duration is stored.
        assertEquals("10 Sec", screen.durationText.getText().toString());
        SeekBar seek = screen.durationSeekBar;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seek).getOnSeekBarChangeListener();
        // Progress is in seconds. The label follows at once, but nothing is stored until
        // onStopTrackingTouch, which saves 5 as 5000 milliseconds.
        listener.onProgressChanged(seek, 5, true);
        assertEquals("5 Sec", screen.durationText.getText().toString());
        assertFalse(prefs().contains("photo_slide_duration"));
        listener.onStopTrackingTouch(seek);
        assertEquals(5000, prefs().getInt("photo_slide_duration", 0));

        // The switch starts checked, and each click flips the stored flag. Each getBoolean default
        // is the opposite of the expected value, so a missing key fails the check.
        assertTrue(screen.scrollEffectSwitch.isChecked());
        screen.scrollEffectSwitch.performClick();
        assertFalse(prefs().getBoolean("photo_scroll_effect", true));
        screen.scrollEffectSwitch.performClick();
        assertTrue(prefs().getBoolean("photo_scroll_effect", false));
    }

    @Test
    public void firstVisitShowcaseHasTwoStepsAndIsStoredWhenFinishedAndBackCloses() {
        // Removing the key makes this a first visit. tapShowcase returns the number of steps it
        // tapped through, which must be two.
        prefs().edit().remove("nav_slideshow_showcase").commit();
        NavigationSlideShowActivity screen = open();
        assertEquals(2, AppHost.tapShowcase(screen));
        assertTrue(prefs().getBoolean("nav_slideshow_showcase", false));
        screen.backButton.performClick();
        // The back button finishes the activity.
        assertTrue(screen.isFinishing());
    }
}
