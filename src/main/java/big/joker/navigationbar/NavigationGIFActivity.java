/*
 * Shows a fullscreen screen that lists GIF entries read from a bundled JSON resource, with a
 * switch for a GIF service and a banner ad. It reuses the background-list layout and ids. onCreate
 * shows a one-time tap-target tutorial on the switch while "navigation_gif_showcase" is false, and
 * restores the switch from "nav_gif_anim_service". It then starts LoadGifTask, which fills the
 * shared items list off the main thread and posts message 0 or 99. The main-thread handler then
 * either installs a GifThemeAdapter or shows the empty label, and it hides the loading animation
 * in both cases.
 */
package big.joker.navigationbar;

import androidx.preference.PreferenceManager;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import big.joker.navigationbar.customviews.SwitchButton;

import app.listener.NavigationGIFBackClickListener;
import app.listener.NavigationGIFShowcaseListener;
import app.listener.NavigationGIFSwitchListener;
import app.editor.adapters.GifThemeAdapter;
import app.model.IndexedTitleCopy;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.getkeepsafe.taptargetview.TapTarget;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as GifThemeAdapter.GifHost. The handler stores this instance in the adapter's static host
 * field when the list loads.
 */
@SuppressLint("WrongConstant")
public class NavigationGIFActivity extends AppCompatActivity implements GifThemeAdapter.GifHost {

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView noDataView;
    /**
     * Holds the "nav_gif_anim_service" preference, which is false when unset.
     */
    public boolean animServiceEnabled;
    public SwitchButton serviceSwitch;
    /**
     * Reassigned for each JSON entry during loading and only left pointing at the last one.
     */
    public IndexedTitleCopy currentItem;
    /**
     * Shared between the loader thread, which clears and fills it, and the handler, which hands it
     * to the adapter.
     */
    public ArrayList<IndexedTitleCopy> items = new ArrayList<>();
    public LoadGifTask loadTask;
    public LottieAnimationView animationView;
    public GifThemeAdapter adapter;
    // Message 0: list loaded, 99: loading failed
    @SuppressLint({"HandlerLeak"})
    public Handler handler = new Handler() {
        // Created on the main thread during construction, so this handler can touch views that
        // doInBackground must not.
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0: {
                    // If the array had no entries, no adapter is set and the no-data label
                    // appears.
                    if (items.size() > 0) {
                        noDataView.setVisibility(View.GONE);
                        adapter = new GifThemeAdapter(NavigationGIFActivity.this, items);
                        recyclerView.setAdapter(adapter);
                        // Set after the adapter is attached. Being static, it refers to the latest
                        // instance that loaded.
                        GifThemeAdapter.host = NavigationGIFActivity.this;

                        if (animationView != null) {
                            animationView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        if (animationView != null) {
                            animationView.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                // Message 99 covers a JSON file that fails to parse or lacks a "data" key. The
                // list and label stay hidden.
                case 99: {
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    public ImageView backButton;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Uses the same layout as the background screen, so the view ids below carry the nav_bg
        // prefix.
        setContentView(R.layout.activity_navigation_bg_list);


        // FB Ads Init
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();



        TextView appNameTV = findViewById(R.id.name);
        appNameTV.setText("Navigation GIF");

        // Set Status bar colors
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new NavigationGIFBackClickListener(this));

        noDataView = findViewById(R.id.nav_bg_lbl_no_data);
        noDataView.setVisibility(View.GONE);

        animationView = findViewById(R.id.animation_view);
        animationView.setVisibility(View.GONE);

        titleView = findViewById(R.id.nav_bg_txt_service);
        titleView.setText("Navigation GIF Service");

        serviceSwitch = findViewById(R.id.nav_bg_switch_service);
        recyclerView = findViewById(R.id.nav_bg_rv_list);
        recyclerView.setHasFixedSize(true);
        // Uses a top-to-bottom vertical list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Highlight the service switch until the showcase has been seen
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("navigation_gif_showcase", false)) {
            // Points the one-time tutorial at the service switch. It cannot be dismissed by
            // tapping outside, and its callbacks go to NavigationGIFShowcaseListener.
            TapTarget showCase = TapTarget.forView(serviceSwitch, this.getResources().getString(R.string.nav_gif_show_case_title), this.getResources().getString(R.string.nav_gif_show_case_desc));
            showCase.outerCircleColor(R.color.toolbar_color_dark);
            showCase.outerCircleAlpha(0.7F);
            showCase.targetCircleColor(R.color.white);
            showCase.titleTextSize(20);
            showCase.titleTextColor(R.color.white);
            showCase.descriptionTextSize(14);
            showCase.descriptionTextColor(R.color.white_light);
            showCase.textColor(R.color.white);
            showCase.textTypeface(Typeface.SANS_SERIF);
            showCase.dimColor(R.color.black);
            showCase.drawShadow(true);
            showCase.cancelable(false);
            showCase.tintTarget(false);
            showCase.transparentTarget(false);
            showCase.targetRadius(60);
            TapTargetView.showFor(this, showCase, new NavigationGIFShowcaseListener(this));
        }

        animServiceEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("nav_gif_anim_service", false);
        // The saved state is applied before the change listener is attached, so restoring it does
        // not reach NavigationGIFSwitchListener.
        serviceSwitch.setChecked(animServiceEnabled);

        // Starts only after all views the task and handler use have been found.
        loadTask = new LoadGifTask();
        loadTask.execute();

        serviceSwitch.setOnCheckedChangeListener(new NavigationGIFSwitchListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
    @Override
    public void onBackPressed() {
        // Finishes first and then overrides the transition so the exit slides out to the right.
        ActivityUtils.onBackNavigation();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    // Reads the GIF list from the raw JSON resource
    public class LoadGifTask extends AsyncTask<String, String, String> {

        LoadGifTask() {
        }

        @Override
        public void onPreExecute() {
            // Shown on the main thread before loading starts. The handler hides it again.
            if (animationView != null) {
                animationView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(String... params) {

            try {
                // Empties the list first so a second load does not append duplicates.
                items.clear();

                InputStream is = getResources().openRawResource(R.raw.gif_bg);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                JSONObject json = null;
                // A parse error is logged and leaves json null, which then produces message 99.
                try {
                    String data = new String(buffer, "UTF-8");
                    json = new JSONObject(data);
                } catch (Exception exp) {
                    Log.e("JSON", exp.toString());
                }


                if (json != null) {
                    boolean hasData = json.has("data");
                    if (hasData) {
                        // Entries are read from objects shaped like {"bg_url":"..."} inside
                        // "data".
                        JSONArray dataArray = json.optJSONArray("data");

                        items.clear();

                        if (dataArray == null) {
                            handler.sendMessage(handler.obtainMessage(99));
                        }
                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject currentObj = dataArray.optJSONObject(i);
                            currentItem = new IndexedTitleCopy();
                            // A missing "bg_url" gives an empty string. Entry i keeps position i,
                            // so the first entry gets index 0.
                            String image = currentObj.optString("bg_url");

                            currentItem.index = i;
                            currentItem.url = image.trim();
                            items.add(currentItem);
                        }
                        // Sent regardless of how many entries were added. An empty list is handled
                        // in the handler.
                        handler.sendMessage(handler.obtainMessage(0));
                    } else {
                        handler.sendMessage(handler.obtainMessage(99));
                    }
                } else {
                    handler.sendMessage(handler.obtainMessage(99));
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Left empty because the result is always null and the handler does the UI work.
         */
        @Override
        public void onPostExecute(String result) {

        }
    }
}
