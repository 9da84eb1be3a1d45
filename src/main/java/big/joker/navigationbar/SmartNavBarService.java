/*
 * Shows a decorative strip at the bottom of the screen from a long-running foreground service. The
 * strip holds a photo slideshow, a chosen background image or GIF, scrolling or animated note
 * text, and a battery level bar. onStartCommand registers a preference listener and rebuilds the
 * strip by calling removeNavBar and then setupNavBar; the listener repeats that pair whenever one
 * of its watched keys changes. setupNavBar inflates a fresh view, picks the image mode from
 * preferences, starts the timed slide and text runnables on Handlers, and registers a battery
 * receiver whose broadcasts feed updateBattery. The window manager and strip view are static, so
 * each rebuild removes the old view before adding a new one, and onDestroy stops the timers, the
 * receiver and the listener.
 */
package big.joker.navigationbar;

import androidx.preference.PreferenceManager;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.listener.AppHelper;
import app.listener.PreferenceUtils;
import app.model.ImageEntry;
import app.model.NoteText;
import app.storage.SettingsStore;

import com.daimajia.androidanimations.library.YoYo;
import com.flaviofaria.kenburnsview.KenBurnsView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * Lifecycle callbacks, the preference listener, the two Handlers built on the main thread and the
 * receiver registered without a handler all run on the main thread, so the view and index fields
 * they share are read and written on that one thread.
 */
public class SmartNavBarService extends Service {

    /**
     * Opened in onCreate and used for images and notes. setupNavBar and textRunnable query it
     * again each time, so edits made elsewhere show up on the next rebuild or text tick.
     */
    public SettingsStore contentStore;
    /**
     * Stays null until setupNavBar first finds the battery bar switched on; after that the same
     * receiver object is registered and unregistered as the preference changes.
     */
    public BroadcastReceiver batteryReceiver;
    /**
     * Tracks whether batteryReceiver is registered right now. Every register sets it true and
     * every unregister clears it first, so setupNavBar and onDestroy do not both unregister the
     * same receiver.
     */
    public boolean receiverRegistered = false;
    /**
     * Replaced as a whole by the store's list in onCreate and again in setupNavBar; slideRunnable
     * indexes into whichever list is current when it runs.
     */
    public ArrayList<ImageEntry> imageItems = new ArrayList<>();
    /**
     * Reloaded from the store at the start of every textRunnable call, so a note deleted between
     * ticks is gone on the next tick.
     */
    public ArrayList<NoteText> textItems = new ArrayList<>();
    /**
     * These view fields point into the most recently inflated navBarView and are looked up again
     * on each setupNavBar; after a rebuild the old views are no longer referenced here.
     */
    public KenBurnsView slideshowView;
    public ImageView navBgImage, navGifImage;
    public ScrollTextView marqueeText;
    public TextView effectsText;
    /**
     * effectAnimIndex selects an entry of AppHelper.ANIMATION_TECHNIQUES and comes from
     * text_anim_no. effectTextIndex is the next note to show in effects mode. setupNavBar does not
     * reset the text indexes, so rotation continues where it stopped before a rebuild.
     */
    public int effectAnimIndex = 0, effectTextIndex = 0;
    public LinearLayout batteryBarLayout;
    public ImageView batteryBarProgress, batteryBarProgress2;
    public TextView batteryText;
    /**
     * Keys outside the list below are ignored, so unrelated preference writes cause no rebuild and
     * do not restart the slideshow or text rotation.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key.equalsIgnoreCase("service_running")
                    || key.equalsIgnoreCase("photo_scroll_effect")
                    || key.equalsIgnoreCase("photo_slideshow_order")
                    || key.equalsIgnoreCase("photo_slide_duration")
                    || key.equalsIgnoreCase("text_anim_service")
                    || key.equalsIgnoreCase("text_anim_marquee_service")
                    || key.equalsIgnoreCase("text_anim_effects_service")
                    || key.equalsIgnoreCase("animate_text_speed")
                    || key.equalsIgnoreCase("animate_text_slide_duration")
                    || key.equalsIgnoreCase("animate_text_color")
                    || key.equalsIgnoreCase("animate_text_size")
                    || key.equalsIgnoreCase("text_anim_no")
                    || key.equalsIgnoreCase("animate_text_position")
                    || key.equalsIgnoreCase("battery_bar_transparency")
                    || key.equalsIgnoreCase("battery_bar_position")
                    || key.equalsIgnoreCase("battery_bar_show_charging_status")
                    || key.equalsIgnoreCase("battery_bar_show_percentage")
                    || key.equalsIgnoreCase("battery_service_running")
                    || key.equalsIgnoreCase("battery_text_color")
                    || key.equalsIgnoreCase("battery_bar_thickness")
                    || key.equalsIgnoreCase("battery_text_size")
                    || key.equalsIgnoreCase("battery_text_position")
                    || key.equalsIgnoreCase("battery_text_position_x")
                    || key.equalsIgnoreCase("battery_text_position_y")
                    || key.equalsIgnoreCase("battery_bar_color")
                    || key.equalsIgnoreCase("nav_bg_anim_service")
                    || key.equalsIgnoreCase("nav_bg_select_url")
                    || key.equalsIgnoreCase("nav_gif_anim_service")
                    || key.equalsIgnoreCase("nav_gif_select_url")) {
                // A matching change tears the strip down first. It comes back only if the
                // service_running flag, read through PreferenceUtils, is set, so clearing that
                // flag hides the bar while the service itself keeps running.
                Log.e("Navigation Service:", "On Shared Preference Called...");
                removeNavBar();
                if (PreferenceUtils.readFlag("service_running", SmartNavBarService.this))
                    setupNavBar();
            }
        }
    };
    /**
     * Created the first time the slideshow has more than one image and kept from then on. It stays
     * null until then, which is why its uses are null-checked.
     */
    public Handler slideHandler;
    /**
     * Static fields are shared by every instance of this class in the process. removeNavBar acts
     * on whatever view was last stored in navBarView, even one added by an earlier instance.
     */
    public static WindowManager windowManager;
    public static View navBarView;
    /**
     * imageIndex is the next image slideRunnable will show. Reverse mode can leave it at -1 after
     * it steps past the first image. marqueeIndex is the next note for the marquee.
     */
    public int imageIndex = 0, marqueeIndex = 0;
    public LayoutInflater layoutInflater;
    /**
     * Shows one image per call and reposts itself after photo_slide_duration milliseconds, so the
     * slideshow is a chain of single delayed posts. Removing the pending post stops the chain.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("Nav Bar Service:", "NavBar Runnable Called...");
            SmartNavBarService service = SmartNavBarService.this;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(service);
            // Order and duration are read on every tick, so a new value applies from the next
            // image. The defaults are order 0, which is sequential, and 10000 ms between images.
            int order = pref.getInt("photo_slideshow_order", 0);
            int time = PreferenceManager.getDefaultSharedPreferences(service).getInt("photo_slide_duration", 10000);
            switch (order) {
                case 0:
                    Log.e("Sequence Image No:", String.valueOf(imageIndex));
                    // Sequential mode wraps to 0 when the index has run past the end or was left
                    // at -1 by reverse mode. With 3 images it shows 0, 1, 2, 0, 1, and so on.
                    if (imageIndex >= imageItems.size() || imageIndex == -1) {
                        imageIndex = 0;
                    }
                    // With an empty list nothing is loaded, but the break still reaches the repost
                    // below, so the chain keeps ticking and picks up images once the list is
                    // reloaded.
                    if (imageItems.size() > 0) {
                        // Glide loads the stored file path asynchronously into the KenBurnsView;
                        // trim strips surrounding whitespace from the stored path.
                        Glide.with(service).load(Uri.fromFile(new File(imageItems.get(imageIndex).imagePath.trim()))).into(slideshowView);
                        ++imageIndex;
                    }
                    break;
                case 1:
                    Random rnd = new Random();
                    // The bound works out to nextInt(size), which gives 0 through size - 1; with 4
                    // images any of 0, 1, 2 or 3 can come up, including the one already shown.
                    imageIndex = 0 + rnd.nextInt((imageItems.size() - 1) - 0 + 1);
                    Log.e("Random Image No:", String.valueOf(imageIndex));
                    if (imageItems.size() <= 0) {
                        return;
                    }
                    Glide.with(service).load(Uri.fromFile(new File(imageItems.get(imageIndex).imagePath.trim()))).into(slideshowView);
                    // Putting the index back to 0 means a later switch to sequential order starts
                    // from the first image.
                    imageIndex = 0;
                    break;
                case 2:
                    // Reverse order counts down and wraps from -1, or from past the end, back to
                    // the last image. With 3 images it shows 2, 1, 0, 2, 1, and so on.
                    if (imageIndex < 0 || imageIndex >= imageItems.size()) {
                        imageIndex = imageItems.size() - 1;
                    }
                    Log.e("Reverse Image No:", String.valueOf(imageIndex));
                    if (imageItems.size() <= 0) {
                        return;
                    }
                    Glide.with(service).load(Uri.fromFile(new File(imageItems.get(imageIndex).imagePath.trim()))).into(slideshowView);
                    // The decrement can reach -1 after the first image; the wrap check at the top
                    // of this case turns that into the last index on the next call.
                    --imageIndex;
                    break;
                // An order other than 0, 1 or 2 returns without reposting, which ends the chain
                // until setupNavBar posts the runnable again.
                default:
                    return;
            }
            // Only cases that did not return reach this line, so an empty list in random or
            // reverse mode also stops the chain here.
            slideHandler.postDelayed(slideRunnable, time);
        }
    };
    /**
     * Built during field initialization, which runs as the service object is constructed on the
     * main thread, so its callbacks run on that thread.
     */
    public Handler textHandler = new Handler();
    /**
     * Rotates through the stored notes. In marquee mode each call sets one note and does not post
     * itself again. In effects mode each call sets a note, plays the chosen YoYo animation on it
     * and reposts after animate_text_slide_duration milliseconds.
     */
    public Runnable textRunnable = new Runnable() {
        @Override
        public void run() {
            textItems = (ArrayList<NoteText>) contentStore.getNotes();
            // The marquee flag is checked first, so when both flags read true here this runnable
            // takes the marquee path.
            boolean isScrollActive = PreferenceUtils.readActiveFlag("text_anim_marquee_service", SmartNavBarService.this);
            boolean isEffectsActive = PreferenceUtils.readEnabledFlag("text_anim_effects_service", SmartNavBarService.this);
            if (isScrollActive) {
                effectsText.setVisibility(View.GONE);
                // Wraps before indexing; a list that shrank since the last tick also lands here.
                // For example, index 5 with only 3 notes left becomes 0.
                if (marqueeIndex >= textItems.size())
                    marqueeIndex = 0;

                if (textItems.size() > 0) {
                    marqueeText.setText(textItems.get(marqueeIndex).text.trim());
                    marqueeIndex++;
                } else {
                    // Placeholder for an empty store; setupNavBar only posts this runnable when
                    // notes exist, so this covers notes deleted after rotation began.
                    marqueeText.setText("Marquee Text");
                }
            } else if (isEffectsActive) {
                marqueeText.setVisibility(View.GONE);
                if (effectTextIndex >= textItems.size())
                    effectTextIndex = 0;

                if (textItems.size() > 0) {
                    effectsText.setText(textItems.get(effectTextIndex).text.trim());
                    effectTextIndex++;
                } else {
                    effectsText.setText("Text Effects");
                }

                // The animation length comes from animate_text_speed, default 1000 ms. With both
                // defaults each note animates for 1 second and the next one appears 10 seconds
                // after this call.
                YoYo.with(AppHelper.ANIMATION_TECHNIQUES[effectAnimIndex])
                        .duration(PreferenceManager.getDefaultSharedPreferences(SmartNavBarService.this).getInt("animate_text_speed", 1000))
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(effectsText);

                textHandler.postDelayed(textRunnable, PreferenceManager.getDefaultSharedPreferences(SmartNavBarService.this).getInt("animate_text_slide_duration", 10000));
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentStore = new SettingsStore(this);
        contentStore.open();
        imageItems = (ArrayList<ImageEntry>) contentStore.getImages();
        textItems = (ArrayList<NoteText>) contentStore.getNotes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeNavBar();
        // A destroyed service keeps no timed slides or notes, battery receiver or preference
        // listener; onCreate and onStartCommand set them up again.
        if (slideHandler != null) {
            slideHandler.removeCallbacks(slideRunnable);
        }
        textHandler.removeCallbacks(textRunnable);
        if (batteryReceiver != null && receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(batteryReceiver);
        }
        // Unregisters from the same preferences object onStartCommand registered on; removing it
        // from a different object would leave this listener attached.
        FireBaseInitializeApp.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.e("Navigation Service:", "Service Running...");
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.O) {
            // On Android O and later a service started through startForegroundService must call
            // startForeground soon afterwards, so this call comes before any other work. The
            // notification has an empty title and text.
            startForeground(95432, new Notification.Builder(this, "big.joker.navigationbar.notification")
                    .setContentTitle("")
                    .setContentText("")
                    .build());
        }
        // Fetched once and kept in the static field, so later instances reuse the same window
        // manager.
        if (windowManager == null)
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // stopSelf only asks for the service to stop and returns, so the method carries on.
        // setupNavBar checks the overlay permission again and removes the strip instead of adding
        // it when the permission is missing.
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext()))
                stopSelf();
        }
        // From here on, changes to the watched keys rebuild the strip through the listener above.
        FireBaseInitializeApp.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext()))
                stopSelf();
        }
        // Removing first means a repeated start does not leave a strip on screen. setupNavBar
        // inflates a new view into the static navBarView, and an old view still attached would
        // otherwise have nothing left referencing it.
        removeNavBar();
        setupNavBar();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent; the intent is not read here, so that case works
        // like any other start.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("On Task Remove:", "On Task Removed Called!");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, SmartNavBarService.class));
        } else {
            startService(new Intent(this, SmartNavBarService.class));
        }
    }

    /**
     * Called before each rebuild, from onDestroy, and from setupNavBar when the strip must not
     * show. It does nothing when no view is attached.
     */
    public void removeNavBar() {
        if (windowManager != null) {
            // addView sets the view's parent at once and removeView clears it, so the parent is
            // non-null exactly while the window manager holds the view. removeView on a view it
            // does not hold throws IllegalArgumentException, so this check guards against it.
            if (navBarView != null && navBarView.getParent() != null) {
                Log.e("Navigation Service:", "Window Manager remove views!");
                windowManager.removeView(navBarView);
            } else {
                Log.e("Navigation Service:", "View Null!");
            }
        } else {
            Log.e("Navigation Service:", "Window Manager Null!");
        }
    }

    @SuppressLint("NewApi")
    public void setupNavBar() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        Log.e("Service Layout:", "Set Layout Called!");
        final boolean isActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("service_running", false);
        if (Settings.canDrawOverlays(this) && isActive) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // The dimension comes back in pixels and sets the window height below.
            int navBarHeight = getResources().getDimensionPixelSize(R.dimen.nav_bar_size);
            // Cancels any pending slide before the view it targets is replaced; the slideshow
            // branch posts it again when there are two or more images.
            if (slideHandler != null) {
                slideHandler.removeCallbacks(slideRunnable);
            }
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the window manager becomes its parent in addView.
            navBarView = layoutInflater.inflate(R.layout.view_nav_bar_slideshow, null);
            slideshowView = navBarView.findViewById(R.id.iv_image_slideshow);
            navBgImage = navBarView.findViewById(R.id.nav_bg_img_animation);
            navGifImage = navBarView.findViewById(R.id.nav_gif_img_animation);
            boolean isNavBgActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("nav_bg_anim_service", false);
            boolean isNavGifActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("nav_gif_anim_service", false);
            // Background mode needs nav_bg_anim_service on and nav_gif_anim_service off. When both
            // are on, neither of the first two branches matches and control goes to the final
            // else.
            if (isNavBgActive && !isNavGifActive) {
                slideshowView.setVisibility(View.GONE);
                navGifImage.setVisibility(View.GONE);
                if (navBgImage.getVisibility() == View.GONE) {
                    navBgImage.setVisibility(View.VISIBLE);
                }
                // Glide loads the stored URL, or the bundled bg_1.png asset when nothing has been
                // saved.
                Glide.with(this).load(PreferenceManager.getDefaultSharedPreferences(this).getString("nav_bg_select_url", "file:///android_asset/backgrounds/bg_1.png")).into(navBgImage);

                batteryText = navBarView.findViewById(R.id.txtBatteryText);
                batteryBarLayout = navBarView.findViewById(R.id.viewBatteryBar);
                batteryBarProgress = batteryBarLayout.findViewById(R.id.imgProgress);
                batteryBarProgress2 = batteryBarLayout.findViewById(R.id.imgProgress2);
                // Battery section: with the bar off, its views are hidden and the receiver is
                // unregistered; with it on, the views are shown, a receiver is made sure to be
                // registered, and the current level is drawn.
                boolean isBatteryActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_service_running", false);
                if (!isBatteryActive) {
                    batteryBarLayout.setVisibility(View.GONE);
                    batteryBarProgress.setVisibility(View.GONE);
                    batteryBarProgress2.setVisibility(View.GONE);
                    batteryText.setVisibility(View.GONE);
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered. It is caught here so a mismatch between the flag and the
                    // real registration does not abort the rebuild.
                    if (batteryReceiver != null && receiverRegistered) {
                        receiverRegistered = false;
                        try {
                            unregisterReceiver(batteryReceiver);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (batteryBarLayout.getVisibility() == View.GONE) {
                        batteryBarLayout.setVisibility(View.VISIBLE);
                    }
                    if (batteryBarProgress.getVisibility() == View.GONE) {
                        batteryBarProgress.setVisibility(View.VISIBLE);
                    }
                    if (batteryBarProgress2.getVisibility() == View.GONE) {
                        batteryBarProgress2.setVisibility(View.VISIBLE);
                    }
                    if (batteryText.getVisibility() == View.GONE) {
                        batteryText.setVisibility(View.VISIBLE);
                    }
                    // A receiver created on this path listens only for ACTION_BATTERY_CHANGED. An
                    // existing receiver that was unregistered earlier is re-registered for battery
                    // changes plus power connected and disconnected.
                    if (batteryReceiver == null) {
                        batteryReceiver = new BatteryReceiver();
                        if (!receiverRegistered) {
                            receiverRegistered = true;
                            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                            registerReceiver(batteryReceiver, ifilter);
                        }
                    } else {
                        if (!receiverRegistered) {
                            receiverRegistered = true;
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                            registerReceiver(batteryReceiver, intentFilter);
                        }
                    }
                    // Draws the level at once instead of waiting for the next broadcast. null
                    // makes updateBattery read the sticky battery intent. The battery views looked
                    // up above must be set before this call.
                    updateBattery(null);
                }

                batteryText = navBarView.findViewById(R.id.txtBatteryText);
                batteryBarLayout = navBarView.findViewById(R.id.viewBatteryBar);
                batteryBarProgress = batteryBarLayout.findViewById(R.id.imgProgress);
                batteryBarProgress2 = batteryBarLayout.findViewById(R.id.imgProgress2);
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_service_running", false);
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_service", false);
                // TYPE_APPLICATION_OVERLAY is the overlay window type on O and later; older
                // releases use TYPE_PHONE.
                int windowType = currentApiVersion >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                // The window is a full-width strip navBarHeight + 2 pixels tall. NOT_TOUCHABLE and
                // NOT_FOCUSABLE let touches and key input pass to the windows beneath, and
                // TRANSLUCENT allows transparent pixels in the images.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        navBarHeight + 2,
                        windowType,
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
                params.x = 0;
                // With BOTTOM gravity, y is measured upward from the bottom edge, so -navBarHeight
                // moves the strip down by the bar's height; FLAG_LAYOUT_NO_LIMITS lets it extend
                // past the screen. With a 48 px dimension, the window is 50 px tall and shifted 48
                // px down.
                params.y = -navBarHeight;
                params.gravity = Gravity.BOTTOM;
                // After addView the view has a parent; removeNavBar relies on that to tell whether
                // the view is attached.
                windowManager.addView(navBarView, params);
            } else if (!isNavBgActive && isNavGifActive) {
                slideshowView.setVisibility(View.GONE);
                navBgImage.setVisibility(View.GONE);
                if (navGifImage.getVisibility() == View.GONE) {
                    navGifImage.setVisibility(View.VISIBLE);
                }
                // Glide decodes an animated GIF and plays it in the ImageView without further
                // calls.
                Glide.with(this).load(PreferenceManager.getDefaultSharedPreferences(this).getString("nav_gif_select_url", "file:///android_asset/gifs/gif_1.gif")).into(navGifImage);

                batteryText = navBarView.findViewById(R.id.txtBatteryText);
                batteryBarLayout = navBarView.findViewById(R.id.viewBatteryBar);
                batteryBarProgress = batteryBarLayout.findViewById(R.id.imgProgress);
                batteryBarProgress2 = batteryBarLayout.findViewById(R.id.imgProgress2);
                boolean isBatteryActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_service_running", false);
                if (!isBatteryActive) {
                    batteryBarLayout.setVisibility(View.GONE);
                    batteryBarProgress.setVisibility(View.GONE);
                    batteryBarProgress2.setVisibility(View.GONE);
                    batteryText.setVisibility(View.GONE);
                    if (batteryReceiver != null && receiverRegistered) {
                        receiverRegistered = false;
                        try {
                            unregisterReceiver(batteryReceiver);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (batteryBarLayout.getVisibility() == View.GONE) {
                        batteryBarLayout.setVisibility(View.VISIBLE);
                    }
                    if (batteryBarProgress.getVisibility() == View.GONE) {
                        batteryBarProgress.setVisibility(View.VISIBLE);
                    }
                    if (batteryBarProgress2.getVisibility() == View.GONE) {
                        batteryBarProgress2.setVisibility(View.VISIBLE);
                    }
                    if (batteryText.getVisibility() == View.GONE) {
                        batteryText.setVisibility(View.VISIBLE);
                    }
                    if (batteryReceiver == null) {
                        batteryReceiver = new BatteryReceiver();
                        if (!receiverRegistered) {
                            receiverRegistered = true;
                            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                            registerReceiver(batteryReceiver, ifilter);
                        }
                    } else {
                        if (!receiverRegistered) {
                            receiverRegistered = true;
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                            registerReceiver(batteryReceiver, intentFilter);
                        }
                    }
                    updateBattery(null);
                }

                batteryText = navBarView.findViewById(R.id.txtBatteryText);
                batteryBarLayout = navBarView.findViewById(R.id.viewBatteryBar);
                batteryBarProgress = batteryBarLayout.findViewById(R.id.imgProgress);
                batteryBarProgress2 = batteryBarLayout.findViewById(R.id.imgProgress2);
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_service_running", false);
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_service", false);
                int windowType = currentApiVersion >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        navBarHeight + 2,
                        windowType,
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
                params.x = 0;
                params.y = -navBarHeight;
                params.gravity = Gravity.BOTTOM;
                windowManager.addView(navBarView, params);
            } else {
                // The inner check is true only when both image modes are off; with both on, image
                // setup is skipped while the battery, text and window steps below still run.
                if (!isNavBgActive && !isNavGifActive && isActive) {
                    if (slideshowView.getVisibility() == View.GONE) {
                        slideshowView.setVisibility(View.VISIBLE);
                    }
                    navGifImage.setVisibility(View.GONE);
                    navBgImage.setVisibility(View.GONE);
                    PreferenceManager.getDefaultSharedPreferences(this).getBoolean("photo_scroll_effect", true);
                    // photo_scroll_effect, default true, turns the KenBurnsView's pan-and-zoom
                    // motion on or off.
                    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("photo_scroll_effect", true))
                        slideshowView.resume();
                    else
                        slideshowView.pause();

                    // Reloaded so images added since onCreate are counted.
                    imageItems = (ArrayList<ImageEntry>) contentStore.getImages();
                    // No images shows the default drawable. One image is loaded once with no
                    // timer. Two or more start slideRunnable, which keeps reposting itself; with 3
                    // images in sequential order and the default duration, the image changes every
                    // 10 seconds.
                    if (imageItems.size() == 0) {
                        slideshowView.setImageResource(R.drawable.default_nav_bg);
                    } else if (imageItems.size() == 1) {
                        Glide.with(this).load(Uri.fromFile(new File(imageItems.get(0).imagePath.trim()))).into(slideshowView);
                    } else {
                        if (imageItems.size() > 1) {
                            if (slideHandler == null)
                                slideHandler = new Handler();

                            slideHandler.post(slideRunnable);
                        }
                    }
                }

                batteryText = navBarView.findViewById(R.id.txtBatteryText);
                batteryBarLayout = navBarView.findViewById(R.id.viewBatteryBar);
                batteryBarProgress = batteryBarLayout.findViewById(R.id.imgProgress);
                batteryBarProgress2 = batteryBarLayout.findViewById(R.id.imgProgress2);
                // Same battery handling as in the other two modes, with the on case written first.
                boolean isBatteryActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_service_running", false);
                if (isBatteryActive) {
                    if (batteryBarLayout.getVisibility() == View.GONE) {
                        batteryBarLayout.setVisibility(View.VISIBLE);
                    }
                    if (batteryBarProgress.getVisibility() == View.GONE) {
                        batteryBarProgress.setVisibility(View.VISIBLE);
                    }
                    if (batteryBarProgress2.getVisibility() == View.GONE) {
                        batteryBarProgress2.setVisibility(View.VISIBLE);
                    }
                    if (batteryText.getVisibility() == View.GONE) {
                        batteryText.setVisibility(View.VISIBLE);
                    }
                    if (batteryReceiver == null) {
                        batteryReceiver = new BatteryReceiver();
                        if (!receiverRegistered) {
                            receiverRegistered = true;
                            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                            registerReceiver(batteryReceiver, ifilter);
                        }
                    } else {
                        if (!receiverRegistered) {
                            receiverRegistered = true;
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                            registerReceiver(batteryReceiver, intentFilter);
                        }
                    }
                    updateBattery(null);
                } else {
                    batteryBarLayout.setVisibility(View.GONE);
                    batteryBarProgress.setVisibility(View.GONE);
                    batteryBarProgress2.setVisibility(View.GONE);
                    batteryText.setVisibility(View.GONE);
                    if (batteryReceiver != null && receiverRegistered) {
                        receiverRegistered = false;
                        try {
                            unregisterReceiver(batteryReceiver);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Note text section: with text_anim_service off, the text layer is hidden;
                // otherwise color, size, mode and position are applied and rotation starts.
                FrameLayout topTextLayout = navBarView.findViewById(R.id.viewTopTextSlideShow);
                boolean isTopTextActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_service", false);
                if (isTopTextActive) {
                    if (topTextLayout.getVisibility() == View.GONE) {
                        topTextLayout.setVisibility(View.VISIBLE);
                    }

                    marqueeText = navBarView.findViewById(R.id.scroll_text);
                    effectsText = navBarView.findViewById(R.id.txt_animation_effects);
                    // One color is applied to both text views, so switching between marquee and
                    // effects keeps it.
                    final int textColor = PreferenceUtils.readColorOrBlack("animate_text_color", this);
                    marqueeText.setTextColor(textColor);
                    effectsText.setTextColor(textColor);

                    // The stored int becomes a float, and setTextSize reads it as scaled pixels
                    // (sp); the default is 12.
                    final float textSize = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_size", 12);
                    marqueeText.setTextSize(textSize);
                    effectsText.setTextSize(textSize);

                    boolean isMarqueeActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_marquee_service", false);
                    boolean isEffectsActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_effects_service", false);
                    // Marquee mode shows and starts the scrolling view, passes 12000 to
                    // setRndDuration, and hides the effects view.
                    if (isMarqueeActive) {
                        if (marqueeText.getVisibility() == View.GONE) {
                            marqueeText.setVisibility(View.VISIBLE);
                        }
                        marqueeText.startScroll();
                        marqueeText.setRndDuration(12000);
                        effectsText.setVisibility(View.GONE);
                    }
                    // This block runs after the marquee block, so with both flags on the effects
                    // view is the one left visible and the marquee is stopped.
                    if (isEffectsActive) {
                        marqueeText.setVisibility(View.GONE);
                        marqueeText.stopScroll();
                        if (effectsText.getVisibility() == View.GONE) {
                            effectsText.setVisibility(View.VISIBLE);
                        }
                    }
                    // text_anim_no, default 0, is the index textRunnable uses into
                    // AppHelper.ANIMATION_TECHNIQUES.
                    effectAnimIndex = PreferenceManager.getDefaultSharedPreferences(this).getInt("text_anim_no", 0);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // 0 places the effects text left with 50 px start padding, 1 centres it with
                    // no padding, and 2 places it right with 50 px end padding. Any other value
                    // keeps WRAP_CONTENT params with no gravity set.
                    int textPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_position", 0);
                    switch (textPosition) {
                        case 0:
                            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                            effectsText.setPaddingRelative(50, 0, 0, 0);
                            break;
                        case 1:
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                            effectsText.setPaddingRelative(0, 0, 0, 0);
                            break;
                        case 2:
                            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                            effectsText.setPaddingRelative(0, 0, 50, 0);
                            break;
                    }
                    effectsText.setLayoutParams(layoutParams);
                    // Rotation starts only when the store has notes. Clearing pending posts before
                    // posting keeps a single textRunnable chain; without it, each rebuild in
                    // effects mode would add another chain and notes would advance faster.
                    if (contentStore.getNotes().size() != 0) {
                        if (textHandler == null)
                            textHandler = new Handler();
                        textHandler.removeCallbacks(textRunnable);
                        textHandler.post(textRunnable);
                    } else {
                        // With no notes, fixed placeholders are shown and no runnable is posted.
                        marqueeText.setText("Marquee Text!!");
                        effectsText.setText("Text Effects!!");
                    }
                } else {
                    topTextLayout.setVisibility(View.GONE);
                }

                int windowType = currentApiVersion >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        navBarHeight + 2,
                        windowType,
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
                params.x = 0;
                params.y = -navBarHeight;
                params.gravity = Gravity.BOTTOM;
                // The slideshow branch adds its own window and returns here, because it has
                // already done the note text setup that follows.
                windowManager.addView(navBarView, params);
                return;
            }

            // Only the background and GIF branches reach this point. Their view is already
            // attached, so this text setup changes a strip that is already on screen.
            FrameLayout topTextLayout = navBarView.findViewById(R.id.viewTopTextSlideShow);
            boolean isTopTextActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_service", false);
            if (isTopTextActive) {
                if (topTextLayout.getVisibility() == View.GONE) {
                    topTextLayout.setVisibility(View.VISIBLE);
                }

                marqueeText = navBarView.findViewById(R.id.scroll_text);
                effectsText = navBarView.findViewById(R.id.txt_animation_effects);
                final int textColor = PreferenceUtils.readColorOrBlack("animate_text_color", this);
                marqueeText.setTextColor(textColor);
                effectsText.setTextColor(textColor);

                final float textSize = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_size", 12);
                marqueeText.setTextSize(textSize);
                effectsText.setTextSize(textSize);

                boolean isMarqueeActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_marquee_service", false);
                boolean isEffectsActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_effects_service", false);
                if (isMarqueeActive) {
                    if (marqueeText.getVisibility() == View.GONE) {
                        marqueeText.setVisibility(View.VISIBLE);
                    }
                    marqueeText.startScroll();
                    marqueeText.setRndDuration(12000);
                    effectsText.setVisibility(View.GONE);
                }
                if (isEffectsActive) {
                    marqueeText.setVisibility(View.GONE);
                    marqueeText.stopScroll();
                    if (effectsText.getVisibility() == View.GONE) {
                        effectsText.setVisibility(View.VISIBLE);
                    }
                }
                effectAnimIndex = PreferenceManager.getDefaultSharedPreferences(this).getInt("text_anim_no", 0);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int textPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_position", 0);
                switch (textPosition) {
                    case 0:
                        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        effectsText.setPaddingRelative(50, 0, 0, 0);
                        break;
                    case 1:
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                        effectsText.setPaddingRelative(0, 0, 0, 0);
                        break;
                    case 2:
                        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                        effectsText.setPaddingRelative(0, 0, 50, 0);
                        break;
                }
                effectsText.setLayoutParams(layoutParams);
                if (contentStore.getNotes().size() != 0) {
                    if (textHandler == null)
                        textHandler = new Handler();
                    textHandler.removeCallbacks(textRunnable);
                    textHandler.post(textRunnable);
                } else {
                    marqueeText.setText("Marquee Text!!");
                    effectsText.setText("Text Effects!!");
                }
            } else {
                topTextLayout.setVisibility(View.GONE);
            }
        } else {
            // Permission missing or service_running off: make sure no earlier strip stays
            // attached.
            removeNavBar();
        }
    }

    /**
     * Redraws the battery text and bar from a battery intent, or from the sticky
     * ACTION_BATTERY_CHANGED broadcast when passed null. It needs the battery views that
     * setupNavBar looks up, and it does nothing when battery_service_running is off. setupNavBar
     * and BatteryReceiver both call it.
     */
    public void updateBattery(Intent intent) {
        int level;
        int size;
        boolean usbCharge;
        boolean acCharge;
        String chargingStatus = "";
        final boolean isActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_service_running", false);
        if (isActive) {
            if (batteryBarLayout.getVisibility() == View.GONE) {
                batteryBarLayout.setVisibility(View.VISIBLE);
            }
            if (batteryBarProgress.getVisibility() == View.GONE) {
                batteryBarProgress.setVisibility(View.VISIBLE);
            }
            if (batteryBarProgress2.getVisibility() == View.GONE) {
                batteryBarProgress2.setVisibility(View.VISIBLE);
            }
            if (batteryText.getVisibility() == View.GONE) {
                batteryText.setVisibility(View.VISIBLE);
            }
            // registerReceiver with a null receiver registers nothing and returns the current
            // sticky battery broadcast.
            if (intent == null) {
                IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                intent = registerReceiver(null, iFilter);
            }
            // EXTRA_LEVEL is used directly as a percentage; if the extra is missing, level is 0.
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int text_size = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_text_size", 12);
            int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_text_color", getResources().getColor(R.color.black));
            batteryText.setText(level + "%");
            batteryText.setTextColor(color);
            batteryText.setTextSize(text_size);
            // The charging label replaces the plain "75%" text only while the status is charging
            // or full.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                usbCharge = (chargePlug == BatteryManager.BATTERY_PLUGGED_USB);
                acCharge = (chargePlug == BatteryManager.BATTERY_PLUGGED_AC);
                // With the charging status setting on, a level of 75 reads "75% usb" or "75% ac".
                // A plug type other than USB or AC leaves chargingStatus as "", so the text is
                // cleared. With the setting off, it reads "75%".
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_bar_show_charging_status", true)) {
                    if (usbCharge) {
                        chargingStatus = level + "% usb";
                    }
                    if (acCharge) {
                        chargingStatus = level + "% ac";
                    }
                } else {
                    chargingStatus = level + "%";
                }
                batteryText.setText(chargingStatus);
            }

            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            int width = metrics.widthPixels;
            // Integer math gives the filled length: on a 1080 px wide screen, level 75 gives 810
            // px and level 33 gives 356 px. The remaining part at 33 is 67 * 1080 / 100 = 723 px,
            // so truncation can leave the two parts one pixel short of the width.
            size = (width * level) / 100;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // battery_text_position uses the same 0 left, 1 centre and 2 right layout with 50 px
            // padding as the note text.
            int textPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_text_position", 0);
            switch (textPosition) {
                case 0:
                    layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    batteryText.setPaddingRelative(50, 0, 0, 0);
                    break;
                case 1:
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    batteryText.setPaddingRelative(0, 0, 0, 0);
                    break;
                case 2:
                    layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    batteryText.setPaddingRelative(0, 0, 50, 0);
                    break;
                default:
                    // Any other text position only lays out the bar and leaves the text as it is
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
                    int color1 = PreferenceUtils.readColorOrGreen("battery_bar_color", this);
                    // Bar position 0 pins the bar to the top and 1 to the bottom, each with a
                    // height of twice the thickness, so the default thickness of 5 gives 10 px.
                    // Any other value leaves full-parent size with NO_GRAVITY.
                    int position1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_position", 0);
                    int thickness1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_thickness", 5);
                    int transparency_level1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_transparency", 100);
                    int gravity1 = Gravity.NO_GRAVITY;
                    switch (position1) {
                        case 0:
                            layoutParams1.height = thickness1 * 2;
                            gravity1 = Gravity.TOP;
                            break;
                        case 1:
                            layoutParams1.height = thickness1 * 2;
                            gravity1 = Gravity.BOTTOM;
                            break;
                        default:
                            batteryBarLayout.setLayoutParams(layoutParams1);
                            LinearLayout.LayoutParams thinParams1 = new LinearLayout.LayoutParams(size, thickness1);
                            batteryBarProgress.setAlpha(transparency_level1 / 100f);
                            batteryBarProgress.setBackgroundColor(color1);
                            batteryBarProgress.setLayoutParams(thinParams1);
                            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_bar_show_percentage", false)) {
                                batteryText.setVisibility(View.VISIBLE);
                            } else {
                                batteryText.setVisibility(View.GONE);
                            }
                            batteryBarProgress2.setLayoutParams(new LinearLayout.LayoutParams((100 - level) * width / 100, thickness1));
                            break;
                    }
                    // These params are applied after the position switch, so the progress views
                    // end up with them whichever case ran.
                    layoutParams1.gravity = gravity1;
                    batteryBarLayout.setLayoutParams(layoutParams1);

                    LinearLayout.LayoutParams pl11 = new LinearLayout.LayoutParams(size, FrameLayout.LayoutParams.MATCH_PARENT);
                    float alphaLevel1 = transparency_level1 / 100f;
                    batteryBarProgress.setAlpha(alphaLevel1);
                    batteryBarProgress.setBackgroundColor(color1);
                    batteryBarProgress.setLayoutParams(pl11);

                    LinearLayout.LayoutParams pl12 = new LinearLayout.LayoutParams((100 - level) * width / 100, FrameLayout.LayoutParams.FILL_PARENT);
                    batteryBarProgress2.setLayoutParams(pl12);
                    // Returning here skips the text layout and percentage visibility below, so the
                    // battery text keeps its earlier layout params.
                    return;
            }

            // The percentage text is shown only when battery_bar_show_percentage is on; the
            // default is hidden.
            boolean isShowBatteryText = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_bar_show_percentage", false);
            if (isShowBatteryText) {
                batteryText.setVisibility(View.VISIBLE);
            } else {
                batteryText.setVisibility(View.GONE);
            }
            batteryText.setLayoutParams(layoutParams);

            // layoutParams2 sets full-parent size with no gravity; layoutParams3 below then
            // replaces it, so the bar's final placement comes from the position switch further
            // down.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            int barColor = PreferenceUtils.readColorOrGreen("battery_bar_color", this);
            PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_position", 0);
            PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_thickness", 5);
            int transparency_level = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_transparency", 100);
            layoutParams2.gravity = Gravity.NO_GRAVITY;
            batteryBarLayout.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams pl1 = new LinearLayout.LayoutParams(size, FrameLayout.LayoutParams.MATCH_PARENT);
            float alphaLevel = transparency_level / 100f;
            batteryBarProgress.setAlpha(alphaLevel);
            batteryBarProgress.setBackgroundColor(barColor);
            batteryBarProgress.setLayoutParams(pl1);

            // The empty part of the bar fills the rest of the width; at level 75 on a 1080 px
            // screen that is 270 px next to the 810 px filled part.
            int remainingWidth = (100 - level) * width / 100;
            LinearLayout.LayoutParams pl2 = new LinearLayout.LayoutParams(remainingWidth, FrameLayout.LayoutParams.FILL_PARENT);
            batteryBarProgress2.setLayoutParams(pl2);

            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            int barColor2 = PreferenceUtils.readColorOrGreen("battery_bar_color", this);
            int position = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_position", 0);
            int thickness = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_thickness", 5);
            int transparency_level2 = PreferenceManager.getDefaultSharedPreferences(this).getInt("battery_bar_transparency", 100);
            int barGravity = Gravity.NO_GRAVITY;
            // Same placement rule as in the default text branch: 0 top, 1 bottom, each with height
            // thickness * 2; other values keep full-parent size.
            switch (position) {
                case 0:
                    layoutParams3.height = thickness * 2;
                    barGravity = Gravity.TOP;
                    break;
                case 1:
                    layoutParams3.height = thickness * 2;
                    barGravity = Gravity.BOTTOM;
                    break;
                default:
                    batteryBarLayout.setLayoutParams(layoutParams3);
                    LinearLayout.LayoutParams pl3 = new LinearLayout.LayoutParams(size, thickness);
                    batteryBarProgress.setAlpha(transparency_level2 / 100f);
                    batteryBarProgress.setBackgroundColor(barColor2);
                    batteryBarProgress.setLayoutParams(pl3);
                    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("battery_bar_show_percentage", false)) {
                        batteryText.setVisibility(View.VISIBLE);
                    } else {
                        batteryText.setVisibility(View.GONE);
                    }
                    batteryBarProgress2.setLayoutParams(new LinearLayout.LayoutParams(remainingWidth, thickness));
                    break;
            }
            // This is the last setLayoutParams call on batteryBarLayout, so this gravity and
            // height decide where the bar sits.
            layoutParams3.gravity = barGravity;
            batteryBarLayout.setLayoutParams(layoutParams3);

            // Transparency maps to alpha by dividing by 100: the default 100 gives an opaque 1.0
            // and 40 gives 0.4.
            LinearLayout.LayoutParams pl4 = new LinearLayout.LayoutParams(size, FrameLayout.LayoutParams.MATCH_PARENT);
            batteryBarProgress.setAlpha(transparency_level2 / 100f);
            batteryBarProgress.setBackgroundColor(barColor2);
            batteryBarProgress.setLayoutParams(pl4);

            batteryBarProgress2.setLayoutParams(new LinearLayout.LayoutParams(remainingWidth, FrameLayout.LayoutParams.FILL_PARENT));
        }
    }

    /**
     * An inner non-static class, so each instance calls updateBattery on this service; registered
     * without a handler, it runs on the main thread.
     */
    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Battery Receiver:", "Battery Receiver Running...");
            // Passes the broadcast's own intent, so the level and plug state come from that
            // broadcast rather than from the sticky one.
            updateBattery(intent);
        }
    }

}
