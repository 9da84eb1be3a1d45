/*
 * Settings screen for a photo slideshow. It restores the saved order, slide duration and scroll
 * effect from default shared preferences and shows them in the order icons, seek bar and switch,
 * then hands later changes to listener objects that receive this activity. Picking a photo runs a
 * two-step result chain in onActivityResult: the picked URI goes to the cropper under request 203,
 * and the cropped image is decoded and written as a PNG by saveBitmap. saveBitmap also records the
 * image in the SettingsStore, and refreshSelectedPhotos shows the updated list. The store must be
 * opened in onCreate before refreshSelectedPhotos runs, because that method reads from it. The
 * photo list, card and count view are public and static, so they are reachable without an instance
 * and shared by every instance.
 */
package big.joker.navigationbar;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.theartofdev.edmodo.cropper.CropImage;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import androidx.preference.PreferenceManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClearSlideImagesClickListener;
import app.listener.NavigationSlideShowBackClickListener;
import app.listener.NavigationSlideShowShowcaseListener;
import app.listener.PickImageClickListener;
import app.listener.ScrollEffectSwitchListener;
import app.listener.SlideDurationSeekListener;
import app.listener.SlideShowModeClickListener;
import app.listener.SlideShowModeFirstClickListener;
import app.listener.SlideShowModeThirdClickListener;
import app.editor.adapters.SlideShowAdapter;
import app.model.ImageEntry;
import app.storage.SettingsStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import big.joker.navigationbar.customviews.SwitchButton;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.google.android.gms.ads.AdRequest;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class NavigationSlideShowActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView sequenceButton;
    public ImageView reverseButton;
    public ImageView randomButton;

    /**
     * Order code shared by updateOrderIcons and setSlideshowOrder, persisted under
     * photo_slideshow_order: 0 highlights the sequence icon, 1 the random icon and 2 the reverse
     * icon.
     */
    public int slideshowOrder = 0;
    /**
     * Slide duration in milliseconds; onCreate loads it with a 10000 default and shows it in whole
     * seconds on the seek bar and label.
     */
    public int slideDuration = 0;
    public int slideState = 0;
    public SeekBar durationSeekBar;
    public TextView durationText;
    public ImageView choosePhotoButton;
    public SettingsStore store;
    /**
     * refreshSelectedPhotos replaces this list outright with the one the store returns, rather
     * than only refilling it; being static it outlives any single activity instance.
     */
    public static ArrayList<ImageEntry> selectedPhotos = new ArrayList<ImageEntry>();
    /**
     * Absolute path of the last file saveBitmap tried to write, assigned before the write is
     * attempted, so it is set even when the write fails.
     */
    public static String savedImagePath;
    public SwitchButton scrollEffectSwitch;
    /**
     * onCreate overwrites this with the stored value, whose default is true, before anything reads
     * it.
     */
    public boolean scrollEffectEnabled = false;
    public int savedIndex = 0;
    public static CardView selectedPhotosCard;
    public static int selectedCount;
    public Button clearButton;
    public static TextView imageCountView;
    public RecyclerView selectedImagesList;
    public SlideShowAdapter adapter;
    /**
     * appDir is the app folder on external storage. croppedImagesDir is its CroppedImages
     * subfolder when storage is mounted and a private app directory otherwise. isStorageMounted
     * records which of the two was chosen.
     */
    public File appDir;
    public File croppedImagesDir;
    public boolean isStorageMounted;

    /**
     * The two request codes are tested independently, but a single call carries only one code, so
     * at most one of the two blocks runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for request 1 carries the picked image URI. It is handed to
        // CropImageActivity, whose reply comes back under request code 203 below.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri image = data.getData();
                // Default crop options; they and the source URI travel together in one bundle
                // under the extra key names passed to CropImageActivity.
                CropImageOptions options = new CropImageOptions();
                options.validate();
                options.validate();
                Intent intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", image);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
            }
        }
        // Reply from the cropper. The result parcel is read only when data is present. RESULT_OK
        // means the result carries the cropped image URI, and 204 means it carries an error.
        if (requestCode == 203) {
            CropImageView.CropResult result = null;
            if (data != null) {
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == RESULT_OK) {
                Uri uri = result.getUri();
                try {
                    // The cropped image is decoded in full from its URI and re-encoded by
                    // saveBitmap; a decode failure lands in the IOException catch and nothing is
                    // saved.
                    Bitmap bitmapImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    // The name is Cropped_ plus the current epoch milliseconds plus .png, so two
                    // crops get different files unless they finish in the same millisecond.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Cropped_");
                    sb.append(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    sb.append(".png");
                    saveBitmap(bitmapImage, sb.toString());
                    Log.e("Crop URi :", "" + uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == 204) {
                Exception error = result.getError();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The slide-right transition is set after finish, which is what makes it apply to this
        // exit.
        ActivityUtils.beforeFinish();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_navigation_slideshow);
        LinearLayout adContainer = findViewById(R.id.ll_ad_container);
        // A banner ad is built and requested, then becomes the only child of the container once
        // any earlier views are removed.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequestBuilder = new AdRequest.Builder().build();
        adView.loadAd(adRequestBuilder);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);
        // On Lollipop and later the window must draw the system bar backgrounds for the status and
        // navigation bar colours to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            w.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new NavigationSlideShowBackClickListener(this));
        sequenceButton = findViewById(R.id.sequence1);
        reverseButton = findViewById(R.id.reverse1);
        randomButton = findViewById(R.id.random1);
        sequenceButton.setOnClickListener(new SlideShowModeFirstClickListener(this));
        reverseButton.setOnClickListener(new SlideShowModeThirdClickListener(this));
        randomButton.setOnClickListener(new SlideShowModeClickListener(this));
        // mkdir makes a single level directly under the external storage root; the CroppedImages
        // folder below uses mkdirs, which also creates this parent if it is missing.
        appDir = new File(Environment.getExternalStorageDirectory() + File.separator + "MyPhotoGIFNavBar");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // isStorageMounted selects the crop folder: CroppedImages under the app folder when
        // external storage is mounted, otherwise a private directory named after the app_name
        // string. Either way saveBitmap has a target folder.
        isStorageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isStorageMounted) {
            croppedImagesDir = new File(Environment.getExternalStorageDirectory() + File.separator + "MyPhotoGIFNavBar" + File.separator + "CroppedImages" + File.separator);
            if (!croppedImagesDir.exists()) {
                croppedImagesDir.mkdirs();
            }
        } else {
            croppedImagesDir = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        store = new SettingsStore(this);
        store.open();
        scrollEffectSwitch = findViewById(R.id.nav_switch_scroll_effect);
        durationSeekBar = findViewById(R.id.nav_seek_slide_duration);
        // The seek bar counts whole seconds from 0 to 20; stored milliseconds are mapped onto it
        // by dividing by 1000.
        durationSeekBar.setMax(20);
        durationText = findViewById(R.id.nav_txt_slideshow_duration);
        choosePhotoButton = findViewById(R.id.nav_rel_choose_photo);
        selectedPhotosCard = findViewById(R.id.nav_card_selected_photos);
        selectedPhotosCard.setVisibility(View.GONE);
        selectedCount = 0;
        imageCountView = findViewById(R.id.tvImageCount);
        selectedImagesList = findViewById(R.id.RVSelected_img_list);
        selectedImagesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selectedImagesList.setItemAnimator(new DefaultItemAnimator());
        clearButton = findViewById(R.id.btn_clear);
        // The two-step guided tour (choose photo, then the scroll effect switch) runs only while
        // nav_slideshow_showcase is false or absent. Both targets are not cancelable, so tapping
        // outside does not dismiss them, and finishing the sequence is left to
        // NavigationSlideShowShowcaseListener.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isShowcaseComplete = prefs.getBoolean("nav_slideshow_showcase", false);
        if (!isShowcaseComplete) {
            TapTarget slideshowLayoutTarget = TapTarget.forView(choosePhotoButton, getResources().getString(R.string.nav_choose_photo_show_case_title), getResources().getString(R.string.nav_choose_photo_show_case_desc));
            slideshowLayoutTarget.outerCircleColor(R.color.toolbar_color_dark);
            slideshowLayoutTarget.outerCircleAlpha(0.7f);
            slideshowLayoutTarget.targetCircleColor(R.color.white);
            slideshowLayoutTarget.titleTextSize(20);
            slideshowLayoutTarget.titleTextColor(R.color.white);
            slideshowLayoutTarget.descriptionTextSize(14);
            slideshowLayoutTarget.descriptionTextColor(R.color.white_light);
            // textColor sets the title and description colours again, so the description ends white.
            slideshowLayoutTarget.textColor(R.color.white);
            slideshowLayoutTarget.textTypeface(Typeface.SANS_SERIF);
            slideshowLayoutTarget.dimColor(R.color.black);
            slideshowLayoutTarget.drawShadow(true);
            slideshowLayoutTarget.cancelable(false);
            slideshowLayoutTarget.tintTarget(false);
            slideshowLayoutTarget.transparentTarget(false);
            // The two targets are styled the same except for the radius: 70 here against 50 for
            // the switch.
            slideshowLayoutTarget.targetRadius(70);
            TapTarget scrollTarget = TapTarget.forView(scrollEffectSwitch, getResources().getString(R.string.nav_slide_show_case_title), getResources().getString(R.string.nav_slide_show_case_desc));
            scrollTarget.outerCircleColor(R.color.toolbar_color_dark);
            scrollTarget.outerCircleAlpha(0.7f);
            scrollTarget.targetCircleColor(R.color.white);
            scrollTarget.titleTextSize(20);
            scrollTarget.titleTextColor(R.color.white);
            scrollTarget.descriptionTextSize(14);
            scrollTarget.descriptionTextColor(R.color.white_light);
            scrollTarget.textColor(R.color.white);
            scrollTarget.textTypeface(Typeface.SANS_SERIF);
            scrollTarget.dimColor(R.color.black);
            scrollTarget.drawShadow(true);
            scrollTarget.cancelable(false);
            scrollTarget.tintTarget(false);
            scrollTarget.transparentTarget(false);
            scrollTarget.targetRadius(50);
            TapTargetSequence sequence = new TapTargetSequence(this);
            sequence.targets(slideshowLayoutTarget, scrollTarget);
            sequence.listener(new NavigationSlideShowShowcaseListener(this));
            sequence.start();
        }
        // Saved settings fall back to order 0, duration 10000 ms and scroll effect on. With the
        // default duration the seek bar gets progress 10 and the label reads 10 Sec.
        slideshowOrder = PreferenceManager.getDefaultSharedPreferences(this).getInt("photo_slideshow_order", 0);
        slideDuration = PreferenceManager.getDefaultSharedPreferences(this).getInt("photo_slide_duration", 10000);
        scrollEffectEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("photo_scroll_effect", true);
        updateOrderIcons(slideshowOrder);
        // setSlideshowOrder writes the loaded order back. A stored value outside 0 to 2 is saved
        // again as 2, while updateOrderIcons above changes no icon for such a value.
        setSlideshowOrder(slideshowOrder);
        scrollEffectSwitch.setChecked(scrollEffectEnabled);
        durationSeekBar.setProgress(slideDuration / 1000);
        durationText.setText(String.valueOf(slideDuration / 1000) + " Sec");
        clearButton.setOnClickListener(new ClearSlideImagesClickListener(this));
        refreshSelectedPhotos();
        // The seek bar and switch listeners are attached only after setProgress and setChecked
        // have restored the saved values, so restoring does not fire them.
        durationSeekBar.setOnSeekBarChangeListener(new SlideDurationSeekListener(this));
        scrollEffectSwitch.setOnCheckedChangeListener(new ScrollEffectSwitchListener(this));
        choosePhotoButton.setOnClickListener(new PickImageClickListener(this));
    }

    /**
     * Writes the bitmap as a PNG into croppedImagesDir, records its name and path in the store,
     * reloads the strip, and asks the media scanner to index the file. The directory is created
     * again first in case it was removed after onCreate. A write error is caught inside, which
     * skips the insert and refresh. The scan broadcast after the try still runs for the path
     * already assigned.
     */
    public void saveBitmap(Bitmap bitmap, String filename) {
        if (!croppedImagesDir.exists()) {
            croppedImagesDir.mkdirs();
        }
        try {
            savedImagePath = croppedImagesDir.toString() + File.separator + filename;
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(savedImagePath));
            // PNG is lossless, so the quality value 100 is ignored by the encoder; the stream is
            // flushed and closed before the path is stored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            // Name and path are trimmed before being stored; refreshSelectedPhotos then reads the
            // store again so the new image appears in the strip.
            store.insertImage(filename.trim(), savedImagePath.trim());
            refreshSelectedPhotos();
        } catch (FileNotFoundException e) {
            new StringBuilder().append("Error saving image file: ");
            e.getMessage();
        } catch (IOException e) {
            new StringBuilder().append("Error saving image file: ");
            e.getMessage();
        }
        final String path = savedImagePath;
        // From KitKat on, a scanner request is sent for just this file; older releases get a
        // media-mounted broadcast carrying the file URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(scanIntent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(path))));
        }
    }

    /**
     * Maps 0 and 1 to themselves and any other value to 2, then commits the field synchronously to
     * photo_slideshow_order. In the third branch the previous order is committed first, and the
     * commit at the end replaces it. Example: order 7 sets the field to 2 and stores 2.
     */
    public void setSlideshowOrder(int order) {
        if (order == 0) {
            slideshowOrder = 0;
        } else if (order == 1) {
            slideshowOrder = 1;
        } else {
            int oldOrder = slideshowOrder;
            slideshowOrder = 2;
            final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putInt("photo_slideshow_order", oldOrder);
            edit.commit();
        }
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putInt("photo_slideshow_order", slideshowOrder);
        edit.commit();
    }

    /**
     * Static so it needs no instance, but it writes to imageCountView, which only onCreate
     * assigns; calling it before then throws a NullPointerException.
     */
    public static void setImageCount(int n) {
        imageCountView.setText(String.valueOf(n));
    }

    /**
     * Clears the old list object, then points the static reference at the list the store returns,
     * cast to ArrayList. Each non-empty refresh builds a fresh SlideShowAdapter. With no images
     * the card is hidden, and the adapter set earlier stays on the hidden list.
     */
    public final void refreshSelectedPhotos() {
        selectedPhotos.clear();
        selectedPhotos = (ArrayList<ImageEntry>) store.getImages();
        setImageCount(selectedPhotos.size());
        if (selectedPhotos.size() > 0) {
            selectedPhotosCard.setVisibility(View.VISIBLE);
            adapter = new SlideShowAdapter(this);
            selectedImagesList.setAdapter(adapter);
        } else {
            selectedPhotosCard.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item takes the same exit path as the back key; the superclass
            // result is still returned afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Exactly one icon uses its 1 drawable to mark the active mode, and the other two use their 2
     * drawables: 0 marks sequence, 1 random and 2 reverse. Any other value changes no icon.
     */
    public void updateOrderIcons(int order) {
        if (order == 0) {
            sequenceButton.setImageResource(R.drawable.sequence1);
            randomButton.setImageResource(R.drawable.random2);
            reverseButton.setImageResource(R.drawable.reverse2);
        } else if (order == 1) {
            sequenceButton.setImageResource(R.drawable.sequence2);
            randomButton.setImageResource(R.drawable.random1);
            reverseButton.setImageResource(R.drawable.reverse2);
        } else if (order == 2) {
            sequenceButton.setImageResource(R.drawable.sequence2);
            randomButton.setImageResource(R.drawable.random2);
            reverseButton.setImageResource(R.drawable.reverse1);
        }
    }
}
