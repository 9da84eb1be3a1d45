/*
 * Shows each photo in NavigationSlideShowActivity.selectedPhotos as a thumbnail with a remove
 * icon. The constructor opens a SettingsStore, which RemoveSlideClickListener uses to delete an
 * image when its row's icon is tapped. Each bind loads the trimmed file path with Glide and
 * attaches a listener holding that row's position.
 */
package app.editor.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import app.storage.SettingsStore;

import big.joker.navigationbar.NavigationSlideShowActivity;
import big.joker.navigationbar.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows thumbnails of NavigationSlideShowActivity.selectedPhotos. That list is static, so count
 * and binding read it directly and any change needs a notify.
 */
public class SlideShowAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public SettingsStore store;

    public SlideShowAdapter(Context context) {
        new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        Glide.with(this.context);
        this.store = new SettingsStore(context);
        this.store.open();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SlideShowViewHolder holder = (SlideShowViewHolder) viewHolder;
        holder.itemView.setVisibility(View.VISIBLE);
        // The path is trimmed and turned into a file Uri, so it must name a local file.
        String imagePath = NavigationSlideShowActivity.selectedPhotos.get(i).imagePath.trim();
        Glide.with(this.context)
                .load(Uri.fromFile(new File(imagePath)))
                .into(holder.thumb);
        // Made visible on every bind so recycled rows keep the remove icon.
        holder.removeButton.setVisibility(View.VISIBLE);
        // The listener captures this position. After a removal, notifyDataSetChanged rebinds rows
        // with their current positions.
        holder.removeButton.setOnClickListener(new RemoveSlideClickListener(this, i));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.selected_image_row_item, viewGroup, false);
        SlideShowViewHolder slideShowViewHolder = new SlideShowViewHolder(view);
        view.setVisibility(View.VISIBLE);
        return slideShowViewHolder;
    }

    @Override
    public int getItemCount() {
        return NavigationSlideShowActivity.selectedPhotos.size();
    }

    public class SlideShowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Points to the same view the base class keeps in itemView.
         */
        public View itemView;
        public ImageView removeButton;
        public ImageView thumb;

        public SlideShowViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.thumb = view.findViewById(R.id.ivThumb);
            this.removeButton = view.findViewById(R.id.ivRemove);
        }
    }
}
