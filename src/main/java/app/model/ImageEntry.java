/*
 * Holds an image name, path and Uri; strings start empty, the Uri null.
 */
package app.model;

import android.net.Uri;

public class ImageEntry {
    public String imageName;
    public String imagePath;
    public Uri imageUri;

    public ImageEntry() {
        imageName = "";
        imagePath = "";
        imageUri = null;
    }

}
