/*
 * Removes one slideshow photo. It deletes the image from the store by its trimmed name, drops it
 * from NavigationSlideShowActivity.selectedPhotos, refreshes the adapter and updates the shown
 * count. When the list becomes empty, the selected-photos card is hidden. Any exception is caught
 * and printed.
 */
package app.editor.adapters;

import android.view.View;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class RemoveSlideClickListener implements View.OnClickListener {
    public final SlideShowAdapter adapter;
    public final int position;

    public RemoveSlideClickListener(SlideShowAdapter adapterRef, int index) {
        this.adapter = adapterRef;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        try {

            // The name is read before anything changes. If the store delete throws, the list stays
            // as it was.
            String imageName = NavigationSlideShowActivity.selectedPhotos.get(position).imageName.trim();

            adapter.store.deleteImage(imageName);

            NavigationSlideShowActivity.selectedPhotos.remove(position);
            adapter.notifyDataSetChanged();

            // Stores the new size in selectedCount and passes the same value on; for example, 3
            // photos minus one gives 2.
            NavigationSlideShowActivity.setImageCount(NavigationSlideShowActivity.selectedCount = NavigationSlideShowActivity.selectedPhotos.size());

            if (NavigationSlideShowActivity.selectedPhotos.size() == 0) {
                NavigationSlideShowActivity.selectedPhotosCard.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
