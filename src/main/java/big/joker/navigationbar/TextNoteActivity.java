/*
 * Runs a notes editor. onCreate opens a SettingsStore, wires the back and add buttons and sets up
 * a vertical RecyclerView. Each onResume calls refreshNotes, which replaces the static notesList
 * with the store's notes and shows the list card only when there are any. SaveNoteClickListener
 * and NoteAdapter are both built with the activity itself, so they can work from its public fields
 * and the static list. The store has to be opened in onCreate before onResume reads from it.
 */
package big.joker.navigationbar;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SaveNoteClickListener;
import app.listener.TextNoteBackClickListener;
import app.editor.adapters.NoteAdapter;
import app.model.NoteText;
import app.storage.SettingsStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;


import java.util.ArrayList;

// General Notepad Editor
public class TextNoteActivity extends AppCompatActivity {

    /**
     * Static list shared across instances; refreshNotes points it at the store's list on every
     * resume.
     */
    public static ArrayList<NoteText> notesList = new ArrayList<>();

    /**
     * Opened once in onCreate and read by refreshNotes.
     */
    public SettingsStore noteStore;
    public ImageView backButton;
    public Animation slideAnimation;

    public EditText noteInput;
    public ImageView addButton;

    public CardView listCard;

    public NoteAdapter adapter;

    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        // Notifies ActivityUtils, finishes, then plays the slide-to-right exit transition.
        ActivityUtils.onScreenClosed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_note);

        // Tint Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new TextNoteBackClickListener(this));

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        // Opened here, before the first onResume, because refreshNotes reads from it.
        noteStore = new SettingsStore(this);
        noteStore.open();

        noteInput = findViewById(R.id.note_et_notes);
        addButton = findViewById(R.id.note_img_add);
        listCard =  findViewById(R.id.note_card_list);
        recyclerView = findViewById(R.id.note_rv_list);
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

        // The save listener is built with this activity, so it can reach noteInput and the other
        // public fields.
        addButton.setOnClickListener(new SaveNoteClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate toolbar menu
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

        // Reloads the notes every time the screen comes to the front, including the first showing
        // after onCreate.
        refreshNotes();

    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();

    }

    public final void refreshNotes() {
        // Clears the current list object in place before the field is pointed at the store's list,
        // so any code still holding the old reference sees it empty.
        notesList.clear();

        // The cast needs getNotes to return an ArrayList at runtime; any other List type would
        // throw ClassCastException here.
        notesList = (ArrayList<NoteText>) noteStore.getNotes();

        // With notes present, the count is logged at error level, the card is shown and a new
        // NoteAdapter built with only the activity is attached; with none, the card is hidden.
        if (notesList.size() > 0) {
            Log.e("Text Notes Size:",String.valueOf(notesList.size()));

            listCard.setVisibility(View.VISIBLE);

            adapter = new NoteAdapter(this);

            recyclerView.setAdapter(adapter);

        }else {
            // no notes
            listCard.setVisibility(View.GONE);
        }
    }

}
