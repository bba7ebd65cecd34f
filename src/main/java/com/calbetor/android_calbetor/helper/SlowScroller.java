/*
 * Scroller that ignores any requested scroll duration and always animates over its own fixed
 * duration.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
    /**
     * Milliseconds, as Scroller measures duration.
     */
    private int duration = 400;

    public SlowScroller(Context context) {
        super(context);
    }

    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration parameter is shadowed by the field and discarded.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // This overload also uses 400 ms instead of Scroller's default duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
