/*
 * Keeps a ViewPager's page-swipe handling off: swipeEnabled starts false and nothing in the class
 * changes it, so swipes never change pages.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollableViewPager extends ViewPager {

    // Enable or Disable swipe
    private boolean swipeEnabled = false;

    public NoScrollableViewPager(Context context) {
        super(context);
    }

    public NoScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the pager neither consumes nor intercepts the gesture, so touches
        // pass to its children.
        return !this.swipeEnabled ? false : super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !this.swipeEnabled ? false : super.onInterceptTouchEvent(event);
    }
}
