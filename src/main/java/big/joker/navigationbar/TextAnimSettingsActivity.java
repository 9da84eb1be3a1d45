/*
 * Builds the settings screen for the animated text feature. It inflates the layout, loads a banner
 * ad, may run a five-step tap-target tutorial, reads the saved switches and text values from the
 * default shared preferences and pushes them into the views, and only then attaches the listener
 * objects that react to user changes. Each listener is built with this activity, so the public
 * view fields, the value fields and the hideOptions/showOptions pair are state those listeners can
 * read and change. The marquee and effects switches decide which option views are visible, and by
 * the end of onCreate at least one of the two is stored as enabled.
 */
package big.joker.navigationbar;

import androidx.preference.PreferenceManager;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listener.AppHelper;
import app.listener.PreferenceUtils;
import app.listener.TextAnimBackClickListener;
import app.listener.TextAnimColorClickListener;
import app.listener.TextAnimEffectsSwitchListener;
import app.listener.TextAnimMarqueeSwitchListener;
import app.listener.TextAnimServiceSwitchListener;
import app.listener.TextAnimShowcaseListener;
import app.listener.TextAnimSizeSeekListener;
import app.listener.TextAnimSlideDurationSeekListener;
import app.listener.TextAnimSpeedSeekListener;
import app.listener.TextEffectsOpenClickListener;
import app.listener.TextNoteClickListener;
import app.listener.TextPositionCenterClickListener;
import app.listener.TextPositionLeftClickListener;
import app.listener.TextPositionRightClickListener;

import androidx.appcompat.app.AppCompatActivity;

import big.joker.navigationbar.customviews.SwitchButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.skydoves.elasticviews.ElasticLayout;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTarget;

import java.util.Collections;

// Text Animation Service Settings
public class TextAnimSettingsActivity extends AppCompatActivity {

    /**
     * Static reference set to the newest instance in onCreate, so code outside the activity can
     * reach the current screen.
     */
    public static Activity currentActivity;

    // Layout Containers
    public LinearLayout optionsLayout1;
    /**
     * Together with optionsLayout1 these are three of the seven views that hideOptions and
     * showOptions toggle as one group.
     */
    public LinearLayout optionsLayout2;
    public LinearLayout optionsLayout3;

    // Toolbar
    public ImageView backButton;

    // Switches
    public SwitchButton serviceSwitch;
    /**
     * These two switches choose the display mode; onCreate makes sure the stored pair is never
     * left with both off.
     */
    public SwitchButton marqueeSwitch;
    public SwitchButton effectsSwitch;

    /**
     * Opens the notes screen through TextNoteClickListener and is the second stop of the tutorial.
     */
    public ElasticLayout notesLayout;

    public ElasticLayout textColorLayout;
    /**
     * Ranges from 0 to 40 once onCreate sets its maximum, and its value is shown in textSizeText
     * with an sp suffix.
     */
    public SeekBar textSizeSeekBar;
    public TextView textSizeText;
    public CardView speedCard;

    /**
     * Looked up by the same view id as animationsLayout, so both fields name one view and hiding
     * this container also hides the effects entry.
     */
    public ElasticLayout effectsContainer;
    public CardView slideDurationCard;

    public CardView positionCard;

    // Open Text Effects
    public ElasticLayout animationsLayout;
    /**
     * Shows a rounded swatch of textColor built by AppHelper.createRoundedBitmap.
     */
    public ImageView textColorImage;

    // Radio Alignments
    public RadioButton leftRadio;
    public RadioButton centerRadio;
    public RadioButton rightRadio;

    /**
     * Speed runs from 0 to 10000 and slide duration from 0 to 20000; their values are divided by
     * 1000 for the labels, which therefore show whole seconds.
     */
    public SeekBar speedSeekBar;
    public SeekBar slideDurationSeekBar;
    public TextView speedText;
    public TextView slideDurationText;

    // Settings
    public int textPosition = 0;
    /**
     * Color int read from preferences in onCreate; it stays 0 only until then.
     */
    public int textColor = 0;
    public int textSize = 12;
    public int defaultTextSize = 12;

    /**
     * Defaults used before preferences are read; size and speed also use their default fields as
     * fallbacks when no value is stored.
     */
    public int textSpeed = 1000;
    public int slideDuration = 100000;
    public int defaultTextSpeed = 1000;
    public int defaultSlideDuration = 100000;
    /**
     * These booleans mirror the three stored switch keys and are filled in onCreate before the
     * switches are set.
     */
    public boolean serviceEnabled = false;
    public boolean marqueeEnabled = false;
    public boolean effectsEnabled = false;

    @Override
    public void onBackPressed() {
        // Notifies ActivityUtils, then finishes; overridePendingTransition comes after finish so
        // the slide-to-right animation replaces the default close transition.
        ActivityUtils.onScreenClosed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_anim_settings);

        // Set Current Activity
        currentActivity = TextAnimSettingsActivity.this;

        // Runs the screen fullscreen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Tint Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Bar colors can only be set from Lollipop on, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is needed for the window to draw them.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // Load Banner Ad
        LinearLayout adLayout = findViewById(R.id.ll_ad_container);
        // A fresh banner is built on each creation and placed into ll_ad_container after any
        // earlier children are removed.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (adLayout!=null) {
            adLayout.removeAllViews();
        }
        adLayout.addView(adView);

        backButton = findViewById(R.id.back);
        // The back button listener gets this activity so it can close the screen.
        backButton.setOnClickListener(new TextAnimBackClickListener(this));

        serviceSwitch = findViewById(R.id.text_anim_switch_service);
        marqueeSwitch =  findViewById(R.id.text_anim_switch_marquee_service);
        effectsSwitch =  findViewById(R.id.text_anim_switch_effects_service);

        notesLayout =  findViewById(R.id.text_anim_rel_notes);

        CardView textSizeCard = findViewById(R.id.text_anim_card_text_size);

        textColorLayout =  findViewById(R.id.text_anim_rel_text_color);
        textColorImage =  findViewById(R.id.text_anim_img_text_color_selection);
        textSizeSeekBar =  findViewById(R.id.text_anim_seek_text_size);

        textSizeText =  findViewById(R.id.text_anim_txt_text_size);

        // liti7 to liti9 are the three layouts hidden and shown together with the speed, effects,
        // slide duration and position cards.
        optionsLayout1 = findViewById(R.id.liti7);
        optionsLayout2 = findViewById(R.id.liti8);
        optionsLayout3 = findViewById(R.id.liti9);

        speedCard =  findViewById(R.id.text_anim_card_speed);

        effectsContainer =  findViewById(R.id.text_anim_rel_effects);

        slideDurationCard =  findViewById(R.id.text_anim_card_slide_duration);

        positionCard =  findViewById(R.id.effects_card_text_position);

        // Same id as effectsContainer, so this is the same view; it is both the fifth tutorial
        // target and the control that opens the effects list.
        animationsLayout =  findViewById(R.id.text_anim_rel_effects);

        speedSeekBar =  findViewById(R.id.text_anim_seek_text_speed);
        slideDurationSeekBar =  findViewById(R.id.text_anim_seek_text_slide_duration);

        speedText =  findViewById(R.id.text_anim_txt_text_speed);
        slideDurationText =  findViewById(R.id.text_anim_txt_text_slide_duration);

        leftRadio =  findViewById(R.id.effects_rb_left);
        centerRadio = findViewById(R.id.effects_rb_center);
        rightRadio = findViewById(R.id.effects_rb_right);

        SharedPreferences tutorialPrefs = PreferenceManager.getDefaultSharedPreferences(TextAnimSettingsActivity.this);
        // The tutorial runs on every creation while this flag reads false, which is also the
        // result when the key is absent.
        boolean showcaseEnabled = tutorialPrefs.getBoolean("navigation_text_anim_showcase",false);

        if (!showcaseEnabled) {

            // Every target gets the same styling: colors passed as resource ids, title size 20 and
            // description size 14, and cancelable(false) so a tap outside the target does not
            // dismiss the step.
            TapTarget serviceTarget = TapTarget.forView(serviceSwitch, getResources().getString(R.string.text_service_show_case_title), getResources().getString(R.string.text_service_show_case_desc));
            serviceTarget.outerCircleColor(R.color.toolbar_color_dark);
            serviceTarget.outerCircleAlpha(0.7f);
            serviceTarget.targetCircleColor(R.color.white);
            serviceTarget.titleTextSize(20);
            serviceTarget.titleTextColor(R.color.white);
            serviceTarget.descriptionTextSize(14);
            serviceTarget.descriptionTextColor(R.color.white_light);
            serviceTarget.textColor(R.color.white);
            serviceTarget.textTypeface(Typeface.SANS_SERIF);
            serviceTarget.dimColor(R.color.black);
            serviceTarget.drawShadow(true);
            serviceTarget.cancelable(false);
            serviceTarget.tintTarget(false);
            serviceTarget.transparentTarget(false);
            serviceTarget.targetRadius(50);

            // Same styling as the service target, pointing at the notes entry.
            TapTarget notesTarget = TapTarget.forView(notesLayout, getResources().getString(R.string.text_notes_show_case_title), getResources().getString(R.string.text_notes_show_case_desc));
            notesTarget.outerCircleColor(R.color.toolbar_color_dark);
            notesTarget.outerCircleAlpha(0.7f);
            notesTarget.targetCircleColor(R.color.white);
            notesTarget.titleTextSize(20);
            notesTarget.titleTextColor(R.color.white);
            notesTarget.descriptionTextSize(14);
            notesTarget.descriptionTextColor(R.color.white_light);
            notesTarget.textColor(R.color.white);
            notesTarget.textTypeface(Typeface.SANS_SERIF);
            notesTarget.dimColor(R.color.black);
            notesTarget.drawShadow(true);
            notesTarget.cancelable(false);
            notesTarget.tintTarget(false);
            notesTarget.transparentTarget(false);
            notesTarget.targetRadius(50);

            // Same styling again, pointing at the marquee switch.
            TapTarget marqueeTarget = TapTarget.forView(marqueeSwitch, getResources().getString(R.string.text_marquee_show_case_title), getResources().getString(R.string.text_marquee_show_case_desc));
            marqueeTarget.outerCircleColor(R.color.toolbar_color_dark);
            marqueeTarget.outerCircleAlpha(0.7f);
            marqueeTarget.targetCircleColor(R.color.white);
            marqueeTarget.titleTextSize(20);
            marqueeTarget.titleTextColor(R.color.white);
            marqueeTarget.descriptionTextSize(14);
            marqueeTarget.descriptionTextColor(R.color.white_light);
            marqueeTarget.textColor(R.color.white);
            marqueeTarget.textTypeface(Typeface.SANS_SERIF);
            marqueeTarget.dimColor(R.color.black);
            marqueeTarget.drawShadow(true);
            marqueeTarget.cancelable(false);
            marqueeTarget.tintTarget(false);
            marqueeTarget.transparentTarget(false);
            marqueeTarget.targetRadius(50);

            // Same styling, pointing at the effects switch.
            TapTarget effectsTarget = TapTarget.forView(effectsSwitch, getResources().getString(R.string.text_effects_show_case_title), getResources().getString(R.string.text_effects_show_case_desc));
            effectsTarget.outerCircleColor(R.color.toolbar_color_dark);
            effectsTarget.outerCircleAlpha(0.7f);
            effectsTarget.targetCircleColor(R.color.white);
            effectsTarget.titleTextSize(20);
            effectsTarget.titleTextColor(R.color.white);
            effectsTarget.descriptionTextSize(14);
            effectsTarget.descriptionTextColor(R.color.white_light);
            effectsTarget.textColor(R.color.white);
            effectsTarget.textTypeface(Typeface.SANS_SERIF);
            effectsTarget.dimColor(R.color.black);
            effectsTarget.drawShadow(true);
            effectsTarget.cancelable(false);
            effectsTarget.tintTarget(false);
            effectsTarget.transparentTarget(false);
            effectsTarget.targetRadius(50);

            // Same styling, pointing at the effects entry.
            TapTarget animationsTarget = TapTarget.forView(animationsLayout, getResources().getString(R.string.text_animations_show_case_title), getResources().getString(R.string.text_animations_show_case_desc));
            animationsTarget.outerCircleColor(R.color.toolbar_color_dark);
            animationsTarget.outerCircleAlpha(0.7f);
            animationsTarget.targetCircleColor(R.color.white);
            animationsTarget.titleTextSize(20);
            animationsTarget.titleTextColor(R.color.white);
            animationsTarget.descriptionTextSize(14);
            animationsTarget.descriptionTextColor(R.color.white_light);
            animationsTarget.textColor(R.color.white);
            animationsTarget.textTypeface(Typeface.SANS_SERIF);
            animationsTarget.dimColor(R.color.black);
            animationsTarget.drawShadow(true);
            animationsTarget.cancelable(false);
            animationsTarget.tintTarget(false);
            animationsTarget.transparentTarget(false);
            animationsTarget.targetRadius(50);

            TapTargetSequence sequence = new TapTargetSequence(this);

            // Array order is the order the steps appear: service switch, notes, marquee switch,
            // effects switch, then the effects entry.
            TapTarget[] show = {serviceTarget, notesTarget, marqueeTarget, effectsTarget, animationsTarget};

            sequence.targets(show);

            // TextAnimShowcaseListener is built with this activity and receives the sequence
            // callbacks; start() begins with the first target.
            sequence.listener(new TextAnimShowcaseListener(this));
            sequence.start();
        }

        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("service_running",false);

        // Load Settings
        serviceEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_service", false);
        marqueeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_marquee_service", false);
        effectsEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("text_anim_effects_service", false);

        // Load Current Text Values
        textColor = PreferenceUtils.readColorOrBlack("animate_text_color",this);
        textSize = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_size", defaultTextSize);
        textSpeed = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_speed", defaultTextSpeed);
        slideDuration = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_slide_duration", 10000);

        // After these two calls the text size range is 0 to 40.
        textSizeSeekBar.setProgress(textSize);
        textSizeSeekBar.setMax(40);

        // The maximum is set before the progress here, so a stored speed up to 10000 is kept as
        // is; a larger value is clamped to the maximum.
        speedSeekBar.setMax(10000);
        speedSeekBar.setProgress(textSpeed);

        slideDurationSeekBar.setMax(20000);
        slideDurationSeekBar.setProgress(slideDuration);

        // Integer division drops the fraction: 2500 shows as 2 Sec and 999 as 0 Sec.
        speedText.setText(String.valueOf(textSpeed / 1000) + " Sec");
        slideDurationText.setText(String.valueOf(slideDuration / 1000) + " Sec");

        // Sets the service switch to the stored value while no listener is attached yet.
        if (serviceEnabled) {
            serviceSwitch.setChecked(true);
        }else {
            serviceSwitch.setChecked(false);
        }

        // The effects branch runs after this one and decides the final visibility: marquee on with
        // effects off hides the options twice, effects on shows them whatever the marquee state
        // is, and both off hides them.
        if (marqueeEnabled) {
            marqueeSwitch.setChecked(true);
            hideOptions();
        }else {
            marqueeSwitch.setChecked(false);
        }

        if (effectsEnabled) {
            effectsSwitch.setChecked(true);
            showOptions();
        }else {
            effectsSwitch.setChecked(false);
            hideOptions();
        }

        // When both modes are stored off, marquee is turned on in the view and in preferences, so
        // the stored pair never stays both off; commit writes synchronously before onCreate goes
        // on, and the options are already hidden by the effects branch.
        if ((!marqueeEnabled) && (!effectsEnabled)) {
            marqueeSwitch.setChecked(true);
            effectsSwitch.setChecked(false);

            SharedPreferences.Editor serviceSettings = PreferenceManager.getDefaultSharedPreferences(this).edit();
            serviceSettings.putBoolean("text_anim_marquee_service",true);
            serviceSettings.commit();

            SharedPreferences.Editor serviceSettings2 = PreferenceManager.getDefaultSharedPreferences(this).edit();
            serviceSettings2.putBoolean("text_anim_effects_service",false);
            serviceSettings2.commit();
        }

        // Set Text Size Settings Values
        textSizeText.setText(String.valueOf(textSize + " sp"));
        // Draws the color swatch at the platform app icon size.
        textColorImage.setBackground(AppHelper.createRoundedBitmap(getResources(),false, android.R.dimen.app_icon_size, textColor));

        // Text Animation Position
        textPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("animate_text_position", 0);

        switch (textPosition) {
            case 0:
                leftRadio.setChecked(true);
                centerRadio.setChecked(false);
                rightRadio.setChecked(false);
                break;
            case 1:
                leftRadio.setChecked(false);
                centerRadio.setChecked(true);
                rightRadio.setChecked(false);
                break;
            case 2:
                leftRadio.setChecked(false);
                centerRadio.setChecked(false);
                rightRadio.setChecked(true);
                break;
            default:
                break;
        }

        // Listeners are attached only after every view has its stored state, so the setChecked and
        // setProgress calls above cannot trigger them or write values back.
        serviceSwitch.setOnCheckedChangeListener(new TextAnimServiceSwitchListener(this));

        marqueeSwitch.setOnCheckedChangeListener(new TextAnimMarqueeSwitchListener(this));

        effectsSwitch.setOnCheckedChangeListener(new TextAnimEffectsSwitchListener(this));

        notesLayout.setOnClickListener(new TextNoteClickListener(this));

        textSizeSeekBar.setOnSeekBarChangeListener(new TextAnimSizeSeekListener(this));

        speedSeekBar.setOnSeekBarChangeListener(new TextAnimSpeedSeekListener(this));

        slideDurationSeekBar.setOnSeekBarChangeListener(new TextAnimSlideDurationSeekListener(this));

        // Each remaining control gets its own listener object built with this activity; the three
        // radio buttons use one click listener per position rather than a group change listener.
        textColorLayout.setOnClickListener(new TextAnimColorClickListener(this));

        animationsLayout.setOnClickListener(new TextEffectsOpenClickListener(this));

        leftRadio.setOnClickListener(new TextPositionLeftClickListener(this));

        centerRadio.setOnClickListener(new TextPositionCenterClickListener(this));

        rightRadio.setOnClickListener(new TextPositionRightClickListener(this));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates an empty menu so the toolbar has no extra actions.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item behaves like the back key, and the super call still runs afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();

    }

    /**
     * Hides the seven option views as one group; showOptions reverses exactly the same set, so a
     * view added to one method belongs in the other too.
     */
    public void hideOptions() {
        optionsLayout1.setVisibility(View.GONE);
        optionsLayout2.setVisibility(View.GONE);
        optionsLayout3.setVisibility(View.GONE);

        speedCard.setVisibility(View.GONE);

        effectsContainer.setVisibility(View.GONE);

        slideDurationCard.setVisibility(View.GONE);

        positionCard.setVisibility(View.GONE);
    }

    /**
     * Makes the same seven views visible again, used when the effects mode is on.
     */
    public void showOptions() {
        optionsLayout1.setVisibility(View.VISIBLE);
        optionsLayout2.setVisibility(View.VISIBLE);
        optionsLayout3.setVisibility(View.VISIBLE);

        speedCard.setVisibility(View.VISIBLE);

        effectsContainer.setVisibility(View.VISIBLE);

        slideDurationCard.setVisibility(View.VISIBLE);

        positionCard.setVisibility(View.VISIBLE);
    }

}
