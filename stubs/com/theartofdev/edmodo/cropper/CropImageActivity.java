// Stand-in for the image cropper's CropImageActivity: no crop screen, it saves the whole image as PNG.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    /**
     * Reads the source Uri from the extra bundle, writes it to a PNG in the cache dir and
     * finishes with RESULT_OK and its Uri; if it can't be read, finishes with 204 and the error.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        CropImage.ActivityResult result;
        int code = RESULT_OK;
        try {
            Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            // The options are read and discarded, while the library's activity shows a crop screen
            // and applies them.
            bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            result = new CropImage.ActivityResult(Uri.fromFile(file), null);
        } catch (Exception e) {
            code = 204;
            result = new CropImage.ActivityResult(null, e);
        }
        setResult(code, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        finish();
    }
}
