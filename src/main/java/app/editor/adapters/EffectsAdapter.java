/*
 * Lists text animation effects by name, each with a radio button, and makes the whole row a
 * selector. Binding checks the row whose position equals the "text_anim_no" value read through
 * PreferenceUtils. A click casts the static host to TextEffectsActivity and refreshes its adapter.
 * It then saves the effect's id, sets the activity's technique and replaces the looping preview on
 * its nameText, so host must be set to that activity first.
 */
package app.editor.adapters;

import androidx.preference.PreferenceManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.PreferenceUtils;

import app.model.AnimationItem;


import big.joker.navigationbar.R;
import big.joker.navigationbar.TextEffectsActivity;

import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class EffectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static EffectsHost host;
    /**
     * Static, so all instances share it. Every bind overwrites it with the saved value, and every
     * click overwrites it too.
     */
    public static int selectedPosition = -1;
    public Context context;
    public ArrayList<AnimationItem> effects;

    public EffectsAdapter(Context context, ArrayList<AnimationItem> list) {
        this.context = context;
        this.effects = list;
    }

    @Override
    public int getItemCount() {
        return this.effects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EffectsViewHolder holder = (EffectsViewHolder) viewHolder;
        holder.name.setText(this.effects.get(i).label);

        // Read on each bind, so a rebind after a click picks up the newly committed id.
        selectedPosition = PreferenceUtils.readIntPref("text_anim_no", context);
        if (selectedPosition == i) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        EffectsViewHolder holder = new EffectsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.effects_row_item, viewGroup, false));
        // The parent's context replaces the constructor's one for later preference reads.
        this.context = viewGroup.getContext();
        return holder;
    }

    public interface EffectsHost {
    }

    public static class EffectsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RadioButton check;
        public TextView name;

        public EffectsViewHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.id.effects_row_txt_name);
            this.check = itemView.findViewById(R.id.effects_row_check_item);
            // The entire row is the click target, not just the radio button.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Set before the rebind, though binding overwrites it again from preferences.
            selectedPosition = getAdapterPosition();
            EffectsHost listener = host;
            int clicked = getAdapterPosition();
            // the host is the activity showing this list
            TextEffectsActivity activity = (TextEffectsActivity) listener;
            // This only requests a rebind; rows update on the next layout pass, after the commit
            // below.
            activity.adapter.notifyDataSetChanged();
            // The item's id field is saved, and binding compares it with adapter position, so
            // the two must match.
            int index = TextEffectsActivity.effectsList.get(clicked).id;
            // Stored on the activity before playing, so the preview below uses the newly chosen
            // technique.
            activity.animationTechnique = TextEffectsActivity.effectsList.get(clicked).technique;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putInt("text_anim_no", index);
            editor.commit();
            // stop the running preview before starting the newly selected one
            YoYo.YoYoString running = activity.yoYoString;
            if (running != null) {
                running.stop(true);
            }
            // Each cycle runs 1.2 s, and INFINITE repeats it without end. The preview loops until
            // the next click stops it.
            activity.yoYoString = YoYo.with(activity.animationTechnique).duration(1200L).repeat(YoYo.INFINITE)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT).playOn(activity.nameText);
        }
    }
}
