package big.joker.navigationbar;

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

import b.b.k.h_2;

import big.joker.navigationbar.customviews.SwitchButton;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.skydoves.elasticviews.ElasticLayout;

import d.h.a.c_2;
import d.h.a.d_2;
import d.h.a.g_2;

import java.util.Collections;

// Text Animation Service Settings
public class TextAnimSettingsActivity extends h_2 {

    /**
     * Static handle to the most recently created instance of this screen; each onCreate overwrites
     * it and nothing here clears it.
     */
    public static Activity currentActivity;

    // Layout Containers
    public LinearLayout optionsLayout1;
    public LinearLayout optionsLayout2;
    public LinearLayout optionsLayout3;

    // Toolbar
    public ImageView backButton;

    // Switches
    public SwitchButton serviceSwitch;
    public SwitchButton marqueeSwitch;
    public SwitchButton effectsSwitch;

    public ElasticLayout notesLayout;

    public ElasticLayout textColorLayout;
    public SeekBar textSizeSeekBar;
    public TextView textSizeText;
    public CardView speedCard;

    public ElasticLayout effectsContainer;
    public CardView slideDurationCard;

    public CardView positionCard;

    // Open Text Effects
    public ElasticLayout animationsLayout;
    public ImageView textColorImage;

    // Radio Alignments
    public RadioButton leftRadio;
    public RadioButton centerRadio;
    public RadioButton rightRadio;

    public SeekBar speedSeekBar;
    public SeekBar slideDurationSeekBar;
    public TextView speedText;
    public TextView slideDurationText;

    // Settings
    public int textPosition = 0;
    public int textColor = 0;
    public int textSize = 12;
    public int defaultTextSize = 12;

    /**
     * Speed and slide duration are in milliseconds; the labels divide by 1000 to show seconds.
     */
    public int textSpeed = 1000;
    public int slideDuration = 100000;
    public int defaultTextSpeed = 1000;
    public int defaultSlideDuration = 100000;
    /**
     * Mirrors of the three stored switch flags, loaded in onCreate.
     */
    public boolean serviceEnabled = false;
    public boolean marqueeEnabled = false;
    public boolean effectsEnabled = false;

    /**
     * Closes with a slide-out pair; overridePendingTransition must follow finish() directly to
     * replace the default exit animation.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.onScreenClosed();
        finish();
        Techniques[] techniques = AppHelper.ANIMATION_TECHNIQUES;
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Builds the screen from stored preferences. Listeners are attached last, so restoring switch,
     * seek bar and radio state does not reach them.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_anim_settings);

        // Set Current Activity
        currentActivity = TextAnimSettingsActivity.this;

        // 1024 is the value of FLAG_FULLSCREEN, so this sets the fullscreen bit using the same
        // mask.
        getWindow().setFlags(1024,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Tint Status Bar
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The bar colours only take effect while this flag is set. Both colour setters need
            // API 21, hence the version guard.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // Load Banner Ad
        LinearLayout adLayout = findViewById(R.id.ll_ad_container);
        // The banner is built in code and its request is started before it is placed in the
        // container.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.f);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (adLayout!=null) {
            adLayout.removeAllViews();
        }
        adLayout.addView(adView);

        backButton = findViewById(R.id.back);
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

        optionsLayout1 = findViewById(R.id.liti7);
        optionsLayout2 = findViewById(R.id.liti8);
        optionsLayout3 = findViewById(R.id.liti9);

        speedCard =  findViewById(R.id.text_anim_card_speed);

        effectsContainer =  findViewById(R.id.text_anim_rel_effects);

        slideDurationCard =  findViewById(R.id.text_anim_card_slide_duration);

        positionCard =  findViewById(R.id.effects_card_text_position);

        // Same id as effectsContainer, so both fields refer to one view and hideOptions hides this
        // row too.
        animationsLayout =  findViewById(R.id.text_anim_rel_effects);

        speedSeekBar =  findViewById(R.id.text_anim_seek_text_speed);
        slideDurationSeekBar =  findViewById(R.id.text_anim_seek_text_slide_duration);

        speedText =  findViewById(R.id.text_anim_txt_text_speed);
        slideDurationText =  findViewById(R.id.text_anim_txt_text_slide_duration);

        leftRadio =  findViewById(R.id.effects_rb_left);
        centerRadio = findViewById(R.id.effects_rb_center);
        rightRadio = findViewById(R.id.effects_rb_right);

        SharedPreferences tutorialPrefs = b.s.a_2.a(TextAnimSettingsActivity.this);
        // The key defaults to false, so the sequence runs on a fresh install and keeps running
        // until that key is stored as true.
        boolean showcaseEnabled = tutorialPrefs.getBoolean("navigation_text_anim_showcase",false);

        if (!showcaseEnabled) {

            // All five targets get identical styling; only the anchor view and the title and
            // description strings differ.
            c_2 target1 = new g_2(serviceSwitch, getResources().getString(R.string.text_service_show_case_title), getResources().getString(R.string.text_service_show_case_desc));
            target1.i = R.color.toolbar_color_dark;
            target1.e(0.7f);
            target1.j = R.color.white;
            target1.g(20);
            target1.l = R.color.white;
            target1.b(14);
            target1.m_2 = R.color.white_light;
            target1.l = R.color.white;
            target1.m_2 = R.color.white;
            target1.f(Typeface.SANS_SERIF);
            target1.k = R.color.black;
            target1.p = true;
            target1.q = false;
            target1.r = false;
            target1.s = false;
            target1.d = 50;

            c_2 target2 = new g_2(notesLayout, getResources().getString(R.string.text_notes_show_case_title), getResources().getString(R.string.text_notes_show_case_desc));
            target2.i = R.color.toolbar_color_dark;
            target2.e(0.7f);
            target2.j = R.color.white;
            target2.g(20);
            target2.l = R.color.white;
            target2.b(14);
            target2.m_2 = R.color.white_light;
            target2.l = R.color.white;
            target2.m_2 = R.color.white;
            target2.f(Typeface.SANS_SERIF);
            target2.k = R.color.black;
            target2.p = true;
            target2.q = false;
            target2.r = false;
            target2.s = false;
            target2.d = 50;

            c_2 target3 = new g_2(marqueeSwitch, getResources().getString(R.string.text_marquee_show_case_title), getResources().getString(R.string.text_marquee_show_case_desc));
            target3.i = R.color.toolbar_color_dark;
            target3.e(0.7f);
            target3.j = R.color.white;
            target3.g(20);
            target3.l = R.color.white;
            target3.b(14);
            target3.m_2 = R.color.white_light;
            target3.l = R.color.white;
            target3.m_2 = R.color.white;
            target3.f(Typeface.SANS_SERIF);
            target3.k = R.color.black;
            target3.p = true;
            target3.q = false;
            target3.r = false;
            target3.s = false;
            target3.d = 50;

            c_2 target4 = new g_2(effectsSwitch, getResources().getString(R.string.text_effects_show_case_title), getResources().getString(R.string.text_effects_show_case_desc));
            target4.i = R.color.toolbar_color_dark;
            target4.e(0.7f);
            target4.j = R.color.white;
            target4.g(20);
            target4.l = R.color.white;
            target4.b(14);
            target4.m_2 = R.color.white_light;
            target4.l = R.color.white;
            target4.m_2 = R.color.white;
            target4.f(Typeface.SANS_SERIF);
            target4.k = R.color.black;
            target4.p = true;
            target4.q = false;
            target4.r = false;
            target4.s = false;
            target4.d = 50;

            c_2 target5 = new g_2(animationsLayout, getResources().getString(R.string.text_animations_show_case_title), getResources().getString(R.string.text_animations_show_case_desc));
            target5.i = R.color.toolbar_color_dark;
            target5.e(0.7f);
            target5.j = R.color.white;
            target5.g(20);
            target5.l = R.color.white;
            target5.b(14);
            target5.m_2 = R.color.white_light;
            target5.l = R.color.white;
            target5.m_2 = R.color.white;
            target5.f(Typeface.SANS_SERIF);
            target5.k = R.color.black;
            target5.p = true;
            target5.q = false;
            target5.r = false;
            target5.s = false;
            target5.d = 50;

            d_2 sequence = new d_2(this);

            // Targets are appended in this array order: service switch, notes, marquee switch,
            // effects switch, animations row.
            c_2[] show = {target1, target2, target3, target4, target5};

            Collections.addAll(sequence.b, show);

            sequence.d_4 = new TextAnimShowcaseListener(this);
            sequence.b();
        }

        b.s.a_2.a(this).getBoolean("service_running",false);

        // Load Settings
        serviceEnabled = b.s.a_2.a(this).getBoolean("text_anim_service", false);
        // Missing keys read as false. If both marquee and effects end up false, the fallback
        // further down turns marquee on.
        marqueeEnabled = b.s.a_2.a(this).getBoolean("text_anim_marquee_service", false);
        effectsEnabled = b.s.a_2.a(this).getBoolean("text_anim_effects_service", false);

        // Load Current Text Values
        textColor = PreferenceUtils.readColorOrBlack("animate_text_color",this);
        // Missing keys fall back to size 12, speed 1000 ms and slide duration 10000 ms.
        textSize = b.s.a_2.a(this).getInt("animate_text_size", defaultTextSize);
        textSpeed = b.s.a_2.a(this).getInt("animate_text_speed", defaultTextSpeed);
        slideDuration = b.s.a_2.a(this).getInt("animate_text_slide_duration", 10000);

        textSizeSeekBar.setProgress(textSize);
        textSizeSeekBar.setMax(40);

        speedSeekBar.setProgress(textSpeed);
        speedSeekBar.setMax(10000);

        slideDurationSeekBar.setProgress(slideDuration);
        slideDurationSeekBar.setMax(20000);

        // Integer division truncates: 2500 ms shows "2 Sec", and anything under 1000 shows "0
        // Sec".
        speedText.setText(String.valueOf(textSpeed / 1000) + " Sec");
        slideDurationText.setText(String.valueOf(slideDuration / 1000) + " Sec");

        if (serviceEnabled) {
            serviceSwitch.setChecked(true);
        }else {
            serviceSwitch.setChecked(false);
        }

        // Both the marquee and effects branches set option visibility. The effects branch runs
        // second, so it alone decides whether the effect options end up shown.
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

        // At least one of marquee or effects must be on. When neither is stored, marquee is forced
        // on and both flags are written back. commit() writes synchronously, before onCreate
        // continues. The options are already hidden by the effects-off branch above.
        if ((!marqueeEnabled) && (!effectsEnabled)) {
            marqueeSwitch.setChecked(true);
            effectsSwitch.setChecked(false);

            SharedPreferences.Editor serviceSettings = b.s.a_2.a(this).edit();
            serviceSettings.putBoolean("text_anim_marquee_service",true);
            serviceSettings.commit();

            SharedPreferences.Editor serviceSettings2 = b.s.a_2.a(this).edit();
            serviceSettings2.putBoolean("text_anim_effects_service",false);
            serviceSettings2.commit();
        }

        // Set Text Size Settings Values
        textSizeText.setText(String.valueOf(textSize + " sp"));
        textColorImage.setBackground(AppHelper.createRoundedBitmap(getResources(),false, android.R.dimen.app_icon_size, textColor));

        // Text Animation Position
        textPosition = b.s.a_2.a(this).getInt("animate_text_position", 0);

        // Only 0, 1 and 2 are handled; any other stored value leaves the radios as the layout
        // defines them.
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

        // Every control has already been set from stored values, so these listeners only see user
        // changes.
        serviceSwitch.setOnCheckedChangeListener(new TextAnimServiceSwitchListener(this));

        marqueeSwitch.setOnCheckedChangeListener(new TextAnimMarqueeSwitchListener(this));

        effectsSwitch.setOnCheckedChangeListener(new TextAnimEffectsSwitchListener(this));

        notesLayout.setOnClickListener(new TextNoteClickListener(this));

        textSizeSeekBar.setOnSeekBarChangeListener(new TextAnimSizeSeekListener(this));

        speedSeekBar.setOnSeekBarChangeListener(new TextAnimSpeedSeekListener(this));

        slideDurationSeekBar.setOnSeekBarChangeListener(new TextAnimSlideDurationSeekListener(this));

        textColorLayout.setOnClickListener(new TextAnimColorClickListener(this));

        animationsLayout.setOnClickListener(new TextEffectsOpenClickListener(this));

        leftRadio.setOnClickListener(new TextPositionLeftClickListener(this));

        centerRadio.setOnClickListener(new TextPositionCenterClickListener(this));

        rightRadio.setOnClickListener(new TextPositionRightClickListener(this));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();

    }

    /**
     * Hides every control that applies only to effects mode; GONE also removes their space from
     * the layout.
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
     * Reverse of hideOptions. Both methods must list the same views, or switching modes leaves
     * controls behind.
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
