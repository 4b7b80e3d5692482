/*
 * Scales the duration of each startScroll call by scrollFactor, truncated to int: a factor of 2.5
 * turns 250 ms into 625 ms, and the default of 1 changes nothing.
 */
package app.ads;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
    // Multiplier applied to the duration of every scroll
    public double scrollFactor = 1;

    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
