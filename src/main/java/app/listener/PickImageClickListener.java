package app.listener;

import java.util.List;
import com.gun0912.tedpermission.normal.TedPermission;
import com.gun0912.tedpermission.PermissionListener;
import android.Manifest;
import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.NavigationSlideShowActivity;

import java.util.ArrayList;

public class PickImageClickListener
        implements View.OnClickListener
{


    public final NavigationSlideShowActivity activity;

    public PickImageClickListener(NavigationSlideShowActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Asks for storage read and write first. The picker opens only when granted; the denied callback ignores the
     * denied list, so a refusal leaves the tap without effect.
     */
    @Override
    public void onClick(View v)
    {
        //request permission to access storage
        TedPermission.Builder permReq = TedPermission.create();
        permReq.setPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
        permReq.setPermissionListener(new PermissionListener()
        {

            @Override
            public void onPermissionGranted()
            {

                Intent intent = new Intent();
                // Accepts any image type and lets the user choose the app; the result returns to
                // the activity with request code 1.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture") , 1);

            }

            @Override
            public void onPermissionDenied(List<String> permissionsDenied)
            {
            }
        });
        permReq.check();


    }
}
