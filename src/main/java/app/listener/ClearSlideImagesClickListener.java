/*
 * Empties the slideshow's photo selection, both in memory and in the images_data table. The static
 * selectedPhotos list, the displayed count and the adapter are updated before the stored rows are
 * deleted.
 */
package app.listener;

import android.view.View;

import app.storage.SettingsStore;
import big.joker.navigationbar.NavigationSlideShowActivity;

public class ClearSlideImagesClickListener
        implements View.OnClickListener
{


    public final NavigationSlideShowActivity activity;

    public ClearSlideImagesClickListener(NavigationSlideShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // An empty selection does nothing, and in that case the database is not touched either.
        if (NavigationSlideShowActivity.selectedPhotos.size() > 0)
        {
            NavigationSlideShowActivity.selectedPhotos.clear();
            NavigationSlideShowActivity.setImageCount(0);

            if (activity.adapter != null)
            {
                activity.adapter.notifyDataSetChanged();
            }

            //clear slide images database
            {
                // The statement has no WHERE clause, so it removes every row in images_data.
                SettingsStore.database.execSQL("delete from images_data");
            }
        }
    }
}
