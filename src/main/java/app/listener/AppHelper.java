/*
 * Offers stateless static helpers for views and screen changes. It holds a fixed list of animation
 * techniques and builds filled circular drawables sized from a dimension resource. Two calls set
 * the enter and exit animations for the next activity change. No method keeps state, so they can
 * be called in any order.
 */
package app.listener;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;

import big.joker.navigationbar.R;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.daimajia.androidanimations.library.Techniques;

public class AppHelper extends Application {

    /**
     * Twenty-three entries, so code that picks one by index must stay within 0 to 22.
     */
    public static Techniques[] ANIMATION_TECHNIQUES = new Techniques[]{Techniques.Flash, Techniques.Pulse, Techniques.RubberBand, Techniques.Shake, Techniques.Swing,
            Techniques.Wobble, Techniques.Bounce, Techniques.Tada, Techniques.StandUp, Techniques.Wave, Techniques.BounceIn,
            Techniques.FadeIn, Techniques.FadeOut, Techniques.FadeInUp, Techniques.FadeInDown, Techniques.FlipInX,
            Techniques.FlipOutX, Techniques.ZoomIn, Techniques.ZoomInDown, Techniques.ZoomInUp, Techniques.ZoomOut,
            Techniques.ZoomOutDown, Techniques.ZoomOutUp};

    /**
     * Width and height come from the same dimension, so the drawable is a circle of that diameter.
     * With shrink, the dimension is cut to an int first, then scaled and rounded: 25.6 px gives
     * 25, then 25 × 0.85 = 21.25, so the bitmap is 21 px.
     */
    public static RoundedBitmapDrawable createRoundedBitmap(Resources res, boolean shrink, int sizeRes, int color) {
        Bitmap bitmapImg = Bitmap.createBitmap(
                shrink ? Math.round((int) res.getDimension(sizeRes) * 0.85f) : (int) res.getDimension(sizeRes),
                shrink ? Math.round((int) res.getDimension(sizeRes) * 0.85f) : (int) res.getDimension(sizeRes),
                Bitmap.Config.ARGB_8888
        );
        // Fills every pixel with the given ARGB color; setCircular below then clips that square to
        // a round shape.
        bitmapImg.eraseColor(color);
        RoundedBitmapDrawable info = RoundedBitmapDrawableFactory.create(res, bitmapImg);
        info.setCircular(true);
        info.setAntiAlias(true);

        return info;
    }

    public static void slideFromRight(Activity act) {
        // overridePendingTransition applies to the activity start or finish just requested, so
        // this must be called right after startActivity or finish.
        act.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public static void slideFromLeft(Activity act) {
        act.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
