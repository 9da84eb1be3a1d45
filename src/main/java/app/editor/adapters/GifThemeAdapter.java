/*
 * Lists animated GIF themes as rows with a Glide-loaded preview, a "Theme N" label and a radio
 * button, and saves the choice in default shared preferences. Binding checks the row whose
 * position equals the saved "nav_gif_position" value. Tapping a row's settings icon casts the
 * static host to NavigationGIFActivity, refreshes that activity's adapter and stores the clicked
 * item's index and url. For that reason host must be set to the activity before any click.
 */
package app.editor.adapters;

import androidx.preference.PreferenceManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.IndexedTitleCopy;


import big.joker.navigationbar.NavigationGIFActivity;
import big.joker.navigationbar.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GifThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static GifHost host;
    /**
     * Static and shared by all instances; each bind and click rewrites it, while the checked state
     * comes from preferences.
     */
    public static int selectedPosition = -1;
    public Context context;
    public ArrayList<IndexedTitleCopy> themes;

    public GifThemeAdapter(Context context, ArrayList<IndexedTitleCopy> themeList) {
        this.context = context;
        this.themes = themeList;

    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final GifThemeViewHolder rowHolder = (GifThemeViewHolder) viewHolder;
        rowHolder.title.setText("Theme " + (position + 1));

        // The image location is trimmed before loading.
        Glide.with(context).load(themes.get(position).url.trim()).into(rowHolder.image);

        // Read on every bind, so a committed click shows after the rebind. With nothing saved, the
        // default 0 checks the first row.
        selectedPosition = PreferenceManager.getDefaultSharedPreferences(context).getInt("nav_gif_position", 0);

        if (selectedPosition == position) {
            rowHolder.check.setChecked(true);
        } else
            rowHolder.check.setChecked(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Reuses the background row layout, so the same view ids are looked up in the holder.
        View view = inflater.inflate(R.layout.nav_bg_row_item, viewGroup, false);

        context = viewGroup.getContext();
        viewHolder = new GifThemeViewHolder(view);

        return viewHolder;
    }

    public interface GifHost {
    }

    public static class GifThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView title;
        public RadioButton check;
        public ImageView settingsButton;

        public GifThemeViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.nav_bg_row_img_bg);
            settingsButton = itemView.findViewById(R.id.set);
            check = itemView.findViewById(R.id.nav_bg_row_check_item);
            title = itemView.findViewById(R.id.text1);
            // Only the settings icon reacts to taps; the rest of the row has no listener.
            settingsButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedPosition = getAdapterPosition();
            GifHost listener = host;
            int clicked = getAdapterPosition();
            // the host is the activity showing this list
            NavigationGIFActivity activity = (NavigationGIFActivity) listener;
            // Only requests a rebind; rows are rebound on a later layout pass, after the commits
            // below.
            activity.adapter.notifyDataSetChanged();
            // Reads activity.items rather than this adapter's themes, and saves the index field
            // that binding compares with row position. The right row is checked only if the lists
            // match and index equals position.
            int index = activity.items.get(clicked).index;
            String url = activity.items.get(clicked).url;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putInt("nav_gif_position", index);
            // commit writes synchronously; the url is then saved through a second editor.
            editor.commit();
            SharedPreferences.Editor urlEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            urlEditor.putString("nav_gif_select_url", url);
            urlEditor.commit();
        }
    }
}
