/*
 * Settings screen for the battery bar animation. onCreate reads the stored bar and text options
 * from the default SharedPreferences and pushes them into the switches, seek bars, radio buttons
 * and colour swatches. Only after that does it attach listener objects from app.listener, each of
 * which receives this activity. The screen's state lives in public fields that those listeners can
 * reach, and the bar position is saved through setBarPosition using synchronous commits.
 * setBarImages marks the chosen position among three image buttons, and hideCards/showCards switch
 * the text-related cards as a group, following the percentage switch.
 */
package big.joker.navigationbar;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import big.joker.navigationbar.customviews.SwitchButton;

import app.listener.AppHelper;
import app.listener.BatteryAnimOneClickListener;
import app.listener.BatteryAnimTwoClickListener;
import app.listener.BatteryBackClickListener;
import app.listener.BatteryChargingSwitchListener;
import app.listener.BatteryColorClickListener;
import app.listener.BatteryPercentSwitchListener;
import app.listener.BatteryPositionCenterClickListener;
import app.listener.BatteryPositionLeftClickListener;
import app.listener.BatteryPositionRightClickListener;
import app.listener.BatteryResetClickListener;
import app.listener.BatteryServiceSwitchListener;
import app.listener.BatteryShowcaseListener;
import app.listener.BatteryTextColorClickListener;
import app.listener.BatteryTextSizeSeekListener;
import app.listener.PreferenceUtils;
import app.listener.ThicknessSeekBarListener;
import app.listener.TransparencySeekBarListener;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.skydoves.elasticviews.ElasticLayout;

public class BatteryAnimSettingsActivity extends AppCompatActivity {

    /**
     * Fallback values that match the defaults passed to the preference reads in onCreate:
     * transparency 100, text size 12, thickness 5 and text position 0.
     */
    public int defaultTransparency = 100, defaultTextSize = 12, defaultBarThickness = 5, defaultTextPosition = 0;
    /**
     * Live screen state, filled from preferences in onCreate. barPosition follows setBarImages (0
     * top, 1 bottom, 2 fill), and textPosition follows the radio setup (0 left, 1 center, 2
     * right).
     */
    public int textPosition = 0, barTransparency = 100, textSize = 12, barThickness = 5, barColor = 0, textColor = 0, barPosition = 0;
    /**
     * showPercentage decides whether the text cards are visible, and batteryServiceRunning only
     * seeds the service switch.
     */
    public boolean showPercentage, showChargingStatus, batteryServiceRunning;
    /**
     * The three image buttons double as the bar-position indicator, and setBarImages swaps their
     * drawables to mark the selected one.
     */
    public ImageView topButton, fillButton, bottomButton, backButton;
    public LinearLayout layout7, layout8;
    public SwitchButton serviceSwitch, percentageSwitch, chargingStatusSwitch;
    public RadioButton leftRadio, centerRadio, rightRadio;
    public TextView thicknessText, transparencyText, textSizeText;
    public ElasticLayout barColorLayout, textColorLayout, textColorLayout2;
    public ImageView barColorImage, textColorImage;
    public CardView chargingStatusCard, textSizeCard, textPositionCard;
    public SeekBar thicknessSeek, transparencySeek, textSizeSeek;
    /**
     * Calls ActivityUtils.prepareExit before finishing, then sets a slide animation for the exit.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.prepareExit();
        finish();
        // overridePendingTransition is called right after finish so the slide replaces the default
        // close animation.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_anim_settings);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // **************************LOLLIPOP COMPATIBILITY*********************************************************************************************//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // A banner AdView is built in code, starts loading, and is placed into the ll_ad_container
        // layout after that container is cleared.
        LinearLayout adContainer=findViewById(R.id.ll_ad_container);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if(adContainer != null){
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);
        // The toolbar back icon uses its own listener instead of calling onBackPressed directly.
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BatteryBackClickListener(this));
        topButton = findViewById(R.id.sequence1);
        fillButton = findViewById(R.id.reverse1);
        bottomButton = findViewById(R.id.random1);
        // Each position image has its own listener: topButton gets BatteryResetClickListener,
        // fillButton gets BatteryAnimTwoClickListener and bottomButton gets
        // BatteryAnimOneClickListener.
        topButton.setOnClickListener(new BatteryResetClickListener(this));
        fillButton.setOnClickListener(new BatteryAnimTwoClickListener(this));
        bottomButton.setOnClickListener(new BatteryAnimOneClickListener(this));
        serviceSwitch = findViewById(R.id.battery_switch_service);
        chargingStatusCard = findViewById(R.id.battery_card_charging_status);
        layout7 = findViewById(R.id.liti7);
        layout8 = findViewById(R.id.liti8);
        textSizeCard = findViewById(R.id.battery_card_text_size);
        textPositionCard = findViewById(R.id.battery_card_text_position);
        leftRadio = findViewById(R.id.battery_rb_left);
        centerRadio = findViewById(R.id.battery_rb_center);
        rightRadio = findViewById(R.id.battery_rb_right);
        percentageSwitch = findViewById(R.id.battery_switch_percentage);
        chargingStatusSwitch = findViewById(R.id.battery_switch_charging_status);
        thicknessSeek = findViewById(R.id.battery_seek_thickness);
        // Thickness and transparency both range from 0 to 100, so a stored thickness of 5 shows as
        // "5 px" with the thumb near the left end.
        thicknessSeek.setMax(100);
        transparencySeek = findViewById(R.id.battery_seek_transparency);
        transparencySeek.setMax(100);
        textSizeSeek = findViewById(R.id.battery_seek_text_size);
        // Text size runs from 0 to 40, which bounds the sp value the size listener can produce
        // from this seek bar.
        textSizeSeek.setMax(40);
        thicknessText = findViewById(R.id.battery_txt_thickness);
        transparencyText = findViewById(R.id.battery_txt_transparency);
        textSizeText = findViewById(R.id.battery_txt_text_size);
        barColorLayout = findViewById(R.id.battery_rel_bar_color);
        textColorLayout = findViewById(R.id.battery_rel_text_color);
        textColorLayout2 = findViewById(R.id.battery_rel_text_color);
        barColorImage = findViewById(R.id.battery_img_bar_color_selection);
        textColorImage = findViewById(R.id.battery_img_text_color_selection);
        // The guided tour runs only while the "navigation_battery_showcase" flag is false or
        // absent. This method never sets the flag; the sequence listener receives the tour events.
        if (!PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getBoolean("navigation_battery_showcase", false)) {
            // The four targets share identical styling, and cancelable(false) means a tap outside
            // the highlighted view does not dismiss a step.
            TapTarget serviceTarget = TapTarget.forView(serviceSwitch,
                            getResources().getString(R.string.battery_service_show_case_title),
                            getResources().getString(R.string.battery_service_show_case_desc))
                    .outerCircleColor(R.color.toolbar_color_dark)
                    .outerCircleAlpha(0.7f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(20)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(14)
                    .descriptionTextColor(R.color.white_light)
                    .textColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(false)
                    .transparentTarget(false)
                    .targetRadius(50);

            TapTarget percentageTarget = TapTarget.forView(percentageSwitch,
                            getResources().getString(R.string.battery_percentage_show_case_title),
                            getResources().getString(R.string.battery_percentage_show_case_desc))
                    .outerCircleColor(R.color.toolbar_color_dark)
                    .outerCircleAlpha(0.7f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(20)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(14)
                    .descriptionTextColor(R.color.white_light)
                    .textColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(false)
                    .transparentTarget(false)
                    .targetRadius(50);

            TapTarget chargingStatusTarget = TapTarget.forView(chargingStatusSwitch,
                            getResources().getString(R.string.battery_charge_status_show_case_title),
                            getResources().getString(R.string.battery_charge_status_show_case_desc))
                    .outerCircleColor(R.color.toolbar_color_dark)
                    .outerCircleAlpha(0.7f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(20)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(14)
                    .descriptionTextColor(R.color.white_light)
                    .textColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(false)
                    .transparentTarget(false)
                    .targetRadius(50);

            TapTarget barColorTarget = TapTarget.forView(barColorImage,
                            getResources().getString(R.string.battery_bar_color_show_case_title),
                            getResources().getString(R.string.battery_bar_color_show_case_desc))
                    .outerCircleColor(R.color.toolbar_color_dark)
                    .outerCircleAlpha(0.7f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(20)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(14)
                    .descriptionTextColor(R.color.white_light)
                    .textColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(false)
                    .transparentTarget(false)
                    .targetRadius(50);

            // The tour order is service switch, bar colour, percentage switch, then charging
            // status, which differs from the order the targets are declared in.
            new TapTargetSequence(this)
                    .targets(serviceTarget, barColorTarget, percentageTarget, chargingStatusTarget)
                    .listener(new BatteryShowcaseListener(this))
                    .start();
        }
            /*
            Initial Setup
             */
        PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getBoolean("service_running", false);
        // Only this flag is stored; it sets the service switch's initial state further down.
        batteryServiceRunning = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getBoolean("battery_service_running", false);
            /*
            Read Shared Preferences States
             */
        barColor = PreferenceUtils.readColorOrGreen("battery_bar_color", this);
        textColor = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getInt("battery_text_color", getResources().getColor(R.color.black));
        barPosition = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getInt("battery_bar_position", 0);
        barThickness = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getInt("battery_bar_thickness", 5);
        barTransparency = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getInt("battery_bar_transparency", 100);
        showPercentage = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getBoolean("battery_bar_show_percentage", false);
        showChargingStatus = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getBoolean("battery_bar_show_charging_status", true);
        textSize = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getInt("battery_text_size", 12);
        textPosition = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).getInt("battery_text_position", 0);

        // Labels are filled from the stored numbers with their units, for example thickness 5
        // becomes "5 px" and text size 12 becomes "12 sp"; transparency is shown without a unit.
        thicknessText.setText(String.valueOf(barThickness + " px"));
        transparencyText.setText(String.valueOf(barTransparency));
        textSizeText.setText(String.valueOf(textSize + " sp"));
        // setBarImages highlights the stored position. setBarPosition then writes it back: 0 and 1
        // are stored unchanged, while any other value leaves barPosition and the stored preference
        // at 2.
        setBarImages(barPosition);
        setBarPosition(barPosition);
        // Progress is applied before any seek bar listener is attached, so restoring these values
        // does not reach the listener classes.
        textSizeSeek.setProgress(textSize);
        transparencySeek.setProgress(barTransparency);
        thicknessSeek.setProgress(barThickness);
        if(batteryServiceRunning){
            serviceSwitch.setChecked(true);
        }else {
            serviceSwitch.setChecked(false);
        }
        // The percentage setting also controls visibility. With it on, the charging status, text
        // size, text position and text colour sections are shown; with it off, they are all
        // hidden.
        if(showPercentage){
            percentageSwitch.setChecked(true);
            showCards();
        }else {
            percentageSwitch.setChecked(false);
            hideCards();
        }
        if(showChargingStatus){
            chargingStatusSwitch.setChecked(true);
        }else {
            chargingStatusSwitch.setChecked(false);
        }
        // Each case checks one radio and clears the others. A stored value outside 0 to 2 matches
        // no case, so left and center keep their layout state and only right is cleared by the
        // check below.
        switch (textPosition){
            case 0:{
                leftRadio.setChecked(true);
                centerRadio.setChecked(false);
                break;
            }
            case 1:{
                leftRadio.setChecked(false);
                centerRadio.setChecked(true);
                break;
            }
            case 2:{
                leftRadio.setChecked(false);
                centerRadio.setChecked(false);
                rightRadio.setChecked(true);
                break;
            }
        }
        // This clears the right radio for positions 0 and 1, which do not touch it inside their
        // cases.
        if (textPosition != 2) {
            rightRadio.setChecked(false);
        }
        // Each swatch is a rounded bitmap built by AppHelper at the platform app-icon dimension
        // and filled with the stored colour, so it mirrors the current bar and text colours.
        barColorImage.setBackground(AppHelper.createRoundedBitmap(getResources(), false, android.R.dimen.app_icon_size, barColor));
        textColorImage.setBackground(AppHelper.createRoundedBitmap(getResources(), false, android.R.dimen.app_icon_size, textColor));
            /*
            event listeners and initialization
             */
        serviceSwitch.setOnCheckedChangeListener(new BatteryServiceSwitchListener(this));
        thicknessSeek.setOnSeekBarChangeListener(new ThicknessSeekBarListener(this));
        transparencySeek.setOnSeekBarChangeListener(new TransparencySeekBarListener(this));
        percentageSwitch.setOnCheckedChangeListener(new BatteryPercentSwitchListener(this));
        chargingStatusSwitch.setOnCheckedChangeListener(new BatteryChargingSwitchListener(this));
        textSizeSeek.setOnSeekBarChangeListener(new BatteryTextSizeSeekListener(this));
        barColorLayout.setOnClickListener(new BatteryColorClickListener(this));
        // The text colour listener goes on textColorLayout2, which is looked up from the same id
        // as textColorLayout.
        textColorLayout2.setOnClickListener(new BatteryTextColorClickListener(this));
        leftRadio.setOnClickListener(new BatteryPositionLeftClickListener(this));
        centerRadio.setOnClickListener(new BatteryPositionCenterClickListener(this));
        rightRadio.setOnClickListener(new BatteryPositionRightClickListener(this));

    }

    /**
     * Sets barPosition and saves it under "battery_bar_position". Values 0 and 1 are stored as
     * given, and any other value ends with 2 in both the field and the preference.
     */
    public void  setBarPosition(int position){
        switch(position){
            case 0:{
                // Only the top case writes a log line, and it does so at error level under the tag
                // "Battery Bar Position:".
                Log.e("Battery Bar Position:", "Top");
                barPosition = 0;
                // commit() writes synchronously, so the new position is on disk before this method
                // returns.
                SharedPreferences.Editor editor0 = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).edit();
                editor0.putInt("battery_bar_position", barPosition);
                editor0.commit();
                break;
            }
            case 1:{
                barPosition = 1;
                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).edit();
                editor1.putInt("battery_bar_position", barPosition);
                editor1.commit();
                break;
            }
            // The default branch performs two commits: the first stores the previous barPosition
            // and the second stores 2.
            default:
                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).edit();
                editor2.putInt("battery_bar_position", barPosition);
                editor2.commit();
                barPosition = 2;
                SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(BatteryAnimSettingsActivity.this).edit();
                editor3.putInt("battery_bar_position", barPosition);
                editor3.commit();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        // blank_menu is inflated so the activity has an options menu, and the result of the
        // superclass call is returned.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button routes through onBackPressed, so it gets the same exit
        // preparation and slide animation as the system back key. The superclass is still
        // consulted afterwards.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // No state is refreshed here, so preferences changed elsewhere appear only after onCreate
        // runs again.
        super.onResume();
    }

    /**
     * Hides the six text-related views as a group. The text colour row disappears with the others,
     * so text colour cannot be picked while the percentage display is off.
     */
    public void hideCards() {
        chargingStatusCard.setVisibility(View.GONE);
        layout7.setVisibility(View.GONE);
        layout8.setVisibility(View.GONE);
        textSizeCard.setVisibility(View.GONE);
        textPositionCard.setVisibility(View.GONE);
        textColorLayout.setVisibility(View.GONE);
    }

    /**
     * The exact counterpart of hideCards: the same six views are made visible, and the two methods
     * must be changed together to stay symmetric.
     */
    @SuppressLint("WrongConstant")
    public void showCards() {
        chargingStatusCard.setVisibility(View.VISIBLE);
        layout7.setVisibility(View.VISIBLE);
        layout8.setVisibility(View.VISIBLE);
        textSizeCard.setVisibility(View.VISIBLE);
        textPositionCard.setVisibility(View.VISIBLE);
        textColorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The drawable ending in 2 marks the selected position. 0 highlights topButton, 1
     * highlights bottomButton and 2 highlights fillButton. Any other value leaves all three
     * images as they were.
     */
    public void setBarImages(int barPosition) {
        switch (barPosition){
            case 0:{
                topButton.setImageResource(R.drawable.top2);
                bottomButton.setImageResource(R.drawable.bottom1);
                fillButton.setImageResource(R.drawable.fill1);
                break;
            }
            case 1:{
                topButton.setImageResource(R.drawable.top1);
                bottomButton.setImageResource(R.drawable.bottom2);
                fillButton.setImageResource(R.drawable.fill1);
                break;
            }
            case 2:{
                topButton.setImageResource(R.drawable.top1);
                bottomButton.setImageResource(R.drawable.bottom1);
                fillButton.setImageResource(R.drawable.fill2);
                break;
            }
        }

    }
}
