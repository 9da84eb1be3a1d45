package app.listener;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.NavigationSlideShowActivity;

import java.util.ArrayList;

public class PickImageClickListener
        implements View.OnClickListener
{


    public final NavigationSlideShowActivity activity;

    public PickImageClickListener(NavigationSlideShowActivity a)
    {
        activity = a;
    }

    /**
     * Asks for storage read and write first. The picker opens only from b, and a ignores the
     * denied list, so a refusal leaves the tap without effect.
     */
    @Override
    public void onClick(View v)
    {
        //request permission to access storage
        d.j.a.e_2.b_2 permReq = d.j.a.e_2.a(activity);
        permReq.b = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        permReq.a = new d.j.a.b_2()
        {

            @Override
            public void b()
            {

                Intent intent = new Intent();
                // Accepts any image type and lets the user choose the app; the result returns to
                // the activity with request code 1.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture") , 1);

            }

            @Override
            public void a(ArrayList<String> permissionsDenied)
            {
            }
        };
        permReq.a();


    }
}
