/*
 * Single-line text view that scrolls its text horizontally across itself in a loop using a linear
 * Scroller. startScroll begins a pass with the text just past the right edge and moves it until it
 * has left the left edge. computeScroll starts the next pass whenever one finishes, until
 * stopScroll sets stopped.
 */
package big.joker.navigationbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public class ScrollTextView extends TextView {
    public int duration;
    public Scroller scroller;
    public boolean stopped;
    public int startX;

    // Starts invisible with a 10000 ms pass, on a single line and without ellipsis, so the whole
    // text is laid out for scrolling.
    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        duration = 10000;
        startX = 0;
        stopped = true;
        setSingleLine();
        setEllipsize(null);
        setVisibility(View.INVISIBLE);
    }

    public void startScroll() {
        startX = getWidth() * -1;
        stopped = true;
        setHorizontallyScrolling(true);
        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);
        TextPaint paint = getPaint();
        Rect bounds = new Rect();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int scrollingLen = getWidth() + bounds.width();
        // Example: width 500 and text 300 wide give scrollingLen 800, startX -500, distance 800
        // and realDuration 10000 * 800 / 800 = 10000 ms.
        int distance = scrollingLen - (getWidth() + startX);
        double scaledDuration = duration * distance;
        double totalLength = scrollingLen;
        // Duration is scaled by the share of the full length still left to scroll
        int realDuration = (int) (scaledDuration / totalLength);
        setVisibility(VISIBLE);
        scroller.startScroll(startX, 0, distance, 0, realDuration);
        invalidate();
        stopped = false;
    }

    public void stopScroll() {
        if (scroller != null && !stopped) {
            stopped = true;
            // The position is read before abortAnimation, which jumps the scroller to its end.
            startX = scroller.getCurrX();
            scroller.abortAnimation();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null && scroller.isFinished() && !stopped) {
            startScroll();
        }
    }

    public int getRndDuration() {
        return duration;
    }

    public void setRndDuration(int duration) {
        this.duration = duration;
    }
}
