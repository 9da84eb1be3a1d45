/*
 * Binds each note in TextNoteActivity.notesList to a row showing its trimmed text and a delete
 * icon. Construction opens a SettingsStore that the delete listeners reach through this adapter,
 * and it loads the push animation they play on tap. Each bind attaches a fresh
 * DeleteNoteClickListener holding that row's position.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.SettingsStore;

import big.joker.navigationbar.R;
import big.joker.navigationbar.TextNoteActivity;

/**
 * Shows TextNoteActivity.notesList. That list is static, so count and binding read it directly and
 * changes need a notify.
 */
public class NoteAdapter extends RecyclerView.Adapter {
    public Animation animation;
    public Context context;
    public LayoutInflater inflater;
    public SettingsStore store;

    public NoteAdapter(Context context) {
        this.context = context;
        // Opened once here; ConfirmDeleteClickListener uses it to delete notes.
        this.store = new SettingsStore(this.context);
        this.store.open();
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.view_push);
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return TextNoteActivity.notesList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NoteViewHolder holder = (NoteViewHolder) viewHolder;
        // Set visible on every bind so a recycled row always shows.
        holder.itemView.setVisibility(View.VISIBLE);

        holder.noteText.setText(TextNoteActivity.notesList.get(i).text.trim());
        // The listener keeps the position from this bind. After a removal, notifyDataSetChanged
        // rebinds rows, so each listener gets the current position.
        holder.deleteButton.setOnClickListener(new DeleteNoteClickListener(this, i));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NoteViewHolder(this.inflater.inflate(R.layout.text_notes_row_item, viewGroup, false));
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public TextView noteText;
        public View itemView;

        public NoteViewHolder(View view) {
            super(view);
            // Kept in this field as well, pointing at the same view as the base class's itemView.
            this.itemView = view;
            this.noteText = view.findViewById(R.id.note_row_txt_note);
            this.deleteButton = view.findViewById(R.id.note_row_img_delete);
        }
    }
}
