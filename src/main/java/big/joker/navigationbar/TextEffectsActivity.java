/*
 * Shows the list of text effects. onCreate sets up the window, the back button and a vertical
 * RecyclerView with a custom divider. Each onResume rebuilds the shared static effectsList from
 * the text_effects_names string array, pairing each name by index with
 * AppHelper.ANIMATION_TECHNIQUES. It then attaches a new EffectsAdapter and registers this
 * activity as the adapter's static host.
 */
package big.joker.navigationbar;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.AppHelper;
import app.listener.TextEffectsBackClickListener;
import app.editor.adapters.EffectsAdapter;
import app.model.AnimationItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class TextEffectsActivity extends AppCompatActivity implements EffectsAdapter.EffectsHost {

    /**
     * Static list shared by every instance and rebuilt in full on each resume.
     */
    public static ArrayList<AnimationItem> effectsList = new ArrayList<>();

    public ImageView backButton;

    public TextView nameText;

    public RecyclerView recyclerView;

    public EffectsAdapter adapter;

    public YoYo.YoYoString yoYoString;

    public String[] effectNames;

    public AnimationItem currentEffect;

    public Techniques animationTechnique;

    @Override
    public void onBackPressed() {
        // Same close sequence as the other screens: notify ActivityUtils, finish, then play the
        // slide-to-right transition.
        ActivityUtils.onScreenClosed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_effects);

        // Tint Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        backButton = findViewById(R.id.back);
        // The back listener gets this activity so it can close the screen.
        backButton.setOnClickListener(new TextEffectsBackClickListener(this));

        AnimationUtils.loadAnimation(this, R.anim.view_push);

        nameText = findViewById(R.id.effects_txt_name);

        recyclerView = findViewById(R.id.effects_rv_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // A missing divider drawable stops creation with an exception instead of adding a divider
        // that has nothing to draw.
        Drawable drawable = getResources().getDrawable(R.drawable.recycler_divider);
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override public void onResume() {
        super.onResume();

        // Clearing first keeps repeated resumes from appending duplicate entries.
        effectsList.clear();
        effectNames = getResources().getStringArray(R.array.text_effects_names);
        if ((effectNames != null) && (effectNames.length > 0)) {
            for (int i = 0; i < effectNames.length; i++) {
                // Name i is trimmed and paired with ANIMATION_TECHNIQUES[i], so that array needs
                // at least as many entries as the name array or this throws
                // ArrayIndexOutOfBoundsException.
                currentEffect = new AnimationItem(i,effectNames[i].trim(),AppHelper.ANIMATION_TECHNIQUES[i]);
                effectsList.add(currentEffect);
            }
        }

        // The adapter is recreated on each resume, and host is set after it exists, only when
        // there is at least one effect.
        if (effectsList.size() > 0) {
            adapter = new EffectsAdapter(this, effectsList);
            recyclerView.setAdapter(adapter);

            EffectsAdapter.host = this;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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

}
