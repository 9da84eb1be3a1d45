/*
 * Shows a fullscreen screen that lists navigation background entries read from a bundled JSON
 * resource, with a switch for an animation service and a banner ad. onCreate finds the views and
 * shows a one-time tap-target tutorial on the switch while the "navigation_bg_showcase" preference
 * is false. It restores the switch from "nav_bg_anim_service" and then starts LoadBackgroundTask.
 * That task fills the shared items list off the main thread and posts message 0 or 99 to the
 * handler. The handler runs on the main thread and either installs a BgThemeAdapter over items or
 * shows the empty label, hiding the loading animation in both cases.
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

import app.listener.NavigationBGBackClickListener;
import app.listener.NavigationBGShowcaseListener;
import app.listener.NavigationBGSwitchListener;
import app.editor.adapters.BgThemeAdapter;
import app.model.IndexedTitle;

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
 * Acts as BgThemeAdapter.ThemeHost. The handler stores this instance in the adapter's static host
 * field once the list is shown.
 */
public class NavigationBGActivity extends AppCompatActivity implements BgThemeAdapter.ThemeHost {

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView noDataView;
    /**
     * Mirrors the "nav_bg_anim_service" preference as read in onCreate, defaulting to false when
     * the key is absent.
     */
    public boolean animServiceEnabled;
    public SwitchButton serviceSwitch;
    /**
     * Scratch reference to the item most recently built by the loader, replaced on every array
     * entry.
     */
    public IndexedTitle currentItem;
    /**
     * Written by the background task and read by the handler when it builds the adapter. It is
     * cleared at the start of each load.
     */
    public ArrayList<IndexedTitle> items = new ArrayList<>();
    public LoadBackgroundTask loadTask;
    public LottieAnimationView animationView;
    public BgThemeAdapter adapter;
    // Message 0: list loaded, 99: loading failed
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler()
    {
        // The Handler was created on the main thread, so these view changes happen on the UI
        // thread rather than in doInBackground.
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0: {

                    // A "data" array with no entries leaves the recycler without an adapter and
                    // shows the no-data label instead.
                    if (items.size() > 0) {
                        noDataView.setVisibility(View.GONE);
                        adapter = new BgThemeAdapter(NavigationBGActivity.this, items);
                        recyclerView.setAdapter(adapter);
                        // Because host is static, it points at whichever activity instance most
                        // recently finished loading.
                        BgThemeAdapter.host = NavigationBGActivity.this;
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }

                    break;
                }
                // Sent when the JSON fails to parse or has no "data" key. Only the spinner is
                // hidden; the no-data label stays gone.
                case 99: {

                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }

                    break;
                }

            }
        }
    };
    public ImageView backButton;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated into the
        // fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_navigation_bg_list);

        TextView appNameTV = findViewById(R.id.name);
        appNameTV.setText("Navigation Background");

        // Set Status bar colors
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // FB Ads Initialize
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new NavigationBGBackClickListener(this));

        noDataView = findViewById(R.id.nav_bg_lbl_no_data);
        noDataView.setVisibility(View.GONE);


        animationView = findViewById(R.id.animation_view);
        animationView.setVisibility(View.GONE);

        titleView = findViewById(R.id.nav_bg_txt_service);
        titleView.setText("Navigation Background Service");

        serviceSwitch = findViewById(R.id.nav_bg_switch_service);
        recyclerView = findViewById(R.id.nav_bg_rv_list);
        recyclerView.setHasFixedSize(true);
        // Vertical and not reversed, so item 0 is at the top.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Highlight the service switch until the showcase has been seen
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("navigation_bg_showcase", false)) {
            // The tutorial is anchored on the service switch. Since cancelable is false, tapping
            // outside does not dismiss it, and its events go to NavigationBGShowcaseListener.
            TapTarget showCase = TapTarget.forView(serviceSwitch, this.getResources().getString(R.string.nav_bg_show_case_title), this.getResources().getString(R.string.nav_bg_show_case_desc));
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
            TapTargetView.showFor(this, showCase, new NavigationBGShowcaseListener(this));
        }

        animServiceEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("nav_bg_anim_service", false);
        // The switch state is restored before the listener is attached below, so any callback that
        // setChecked triggers does not reach NavigationBGSwitchListener.
        serviceSwitch.setChecked(animServiceEnabled);

        // The task starts only after animationView, noDataView and recyclerView are assigned,
        // because onPreExecute and the handler use them.
        loadTask = new LoadBackgroundTask();
        loadTask.execute();

        serviceSwitch.setOnCheckedChangeListener(new NavigationBGSwitchListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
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
        // finish() comes before overridePendingTransition so the slide animation applies to this
        // activity's exit.
        ActivityUtils.onBackNavigation();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy, while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Reads the background list from the raw JSON resource
    public class LoadBackgroundTask extends AsyncTask<String, String, String>
    {
        public LoadBackgroundTask() {
        }

        /**
         * Runs on the main thread before doInBackground, so the loading animation is visible while
         * the file is read.
         */
        @Override
        public void onPreExecute() {
            if (animationView != null) {
                animationView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(String... params) {

            try {
                // Clearing first keeps a repeated load from appending duplicates to the list the
                // adapter shares.
                items.clear();

                InputStream is = getResources().openRawResource(R.raw.navigation_bg);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                JSONObject json = null;
                // If parsing fails, the error is logged and json stays null, which leads to
                // message 99 below.
                try {
                    String data = new String(buffer, "UTF-8");
                    json = new JSONObject(data);
                } catch (Exception exp) {
                    Log.e("JSON", exp.toString());
                }


                if (json != null)
                {
                    // The expected shape is {"data":[{"bg_url":"..."}, ...]}.
                    boolean hasData = json.has("data");
                    if (hasData)
                    {
                        JSONArray dataArray = json.optJSONArray("data");

                        items.clear();

                        if (dataArray == null) {
                            handler.sendMessage(handler.obtainMessage(99));
                        }

                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject currentObj = dataArray.optJSONObject(i);
                            currentItem = new IndexedTitle();
                            // optString returns an empty string when "bg_url" is absent, so trim()
                            // still gets a value. For example, the third entry gets index 2 and
                            // its trimmed URL.
                            String image = currentObj.optString("bg_url");

                            currentItem.index = i;
                            currentItem.url = image.trim();
                            items.add(currentItem);
                        }
                        // Message 0 is sent even when the array has zero entries. The handler then
                        // decides to show the empty label.
                        handler.sendMessage(handler.obtainMessage(0));
                    }
                    else
                    {
                        handler.sendMessage(handler.obtainMessage(99));
                    }
                }
                else
                {
                    handler.sendMessage(handler.obtainMessage(99));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The result is not used, and onPostExecute is empty because all UI updates go through
            // the handler.
            return null;
        }

        @Override
        public void onPostExecute(String result)
        {
        }
    }
}
