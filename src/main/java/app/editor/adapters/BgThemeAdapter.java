/*
 * Lists background themes as rows with a thumbnail, a "Theme N" label and a radio button, and
 * saves the chosen theme in default shared preferences. Binding loads each row's image with Glide
 * and checks the radio button whose position equals the saved "nav_bg_position" value. Tapping a
 * row's settings icon casts the static host to NavigationBGActivity, refreshes that activity's
 * adapter and stores the clicked item's index and url. For that reason host must be set to the
 * activity before any click.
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

import app.model.IndexedTitle;


import big.joker.navigationbar.NavigationBGActivity;
import big.joker.navigationbar.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BgThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ThemeHost host;
    /**
     * Static, so every instance shares it, and each bind and click rewrites it. The checked state
     * comes from preferences, not from this field.
     */
    public static int selectedPosition = -1;
    public Context context;

    public ArrayList<IndexedTitle> themes;

    public BgThemeAdapter(Context context, ArrayList<IndexedTitle> themeList) {
        this.context = context;
        this.themes = themeList;

    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BgThemeViewHolder rowHolder = (BgThemeViewHolder) viewHolder;
        rowHolder.title.setText("Theme " + (position + 1));

        // The image location is trimmed before loading.
        Glide.with(context).load(themes.get(position).url.trim())
                .into(rowHolder.image);

        // Read again on every bind, so a value committed by a click shows once rows are rebound.
        // With nothing saved, the default 0 checks the first row.
        selectedPosition = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("nav_bg_position", 0);

        if (selectedPosition == position) {
            rowHolder.check.setChecked(true);
        } else
            rowHolder.check.setChecked(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.nav_bg_row_item, viewGroup, false);

        // Replaces the constructor's context with the parent's, and Glide uses it in later binds.
        context = viewGroup.getContext();
        viewHolder = new BgThemeViewHolder(view);

        return viewHolder;
    }

    public interface ThemeHost {
    }

    public static class BgThemeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView image;
        public RadioButton check;
        public ImageView settingsButton;
        public TextView title;

        public BgThemeViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.nav_bg_row_img_bg);
            check = itemView.findViewById(R.id.nav_bg_row_check_item);
            settingsButton = itemView.findViewById(R.id.set);
            title = itemView.findViewById(R.id.text1);
            // Only the settings icon reacts to taps; the rest of the row has no listener.
            settingsButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedPosition = getAdapterPosition();
            ThemeHost listener = host;
            int clicked = getAdapterPosition();
            // the host is the activity showing this list
            NavigationBGActivity activity = (NavigationBGActivity) listener;
            // This only requests a rebind. Rows are rebound on a later layout pass, after the
            // commits below have run, so the new choice shows as checked.
            activity.adapter.notifyDataSetChanged();
            // Reads activity.items, not this adapter's themes, and saves the item's index field
            // while binding compares against row position. The right row is checked only if the
            // lists line up and index equals position. Example: a row 2 item with index 2 checks
            // row 2 on the next bind.
            int index = activity.items.get(clicked).index;
            String url = activity.items.get(clicked).url;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putInt("nav_bg_position", index);
            // commit writes synchronously; the url then goes through a second editor after the
            // position is already stored.
            editor.commit();
            SharedPreferences.Editor urlEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            urlEditor.putString("nav_bg_select_url", url);
            urlEditor.commit();
        }
    }
}
