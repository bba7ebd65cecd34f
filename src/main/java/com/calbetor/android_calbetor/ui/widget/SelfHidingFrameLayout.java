/*
 * Shows the frame only while it has children: construction and each added child set visibility
 * from the child count at once, while a removal re-checks only after a delay.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SelfHidingFrameLayout extends FrameLayout {

    public SelfHidingFrameLayout(Context context) {
        super(context);
        // No children exist yet during construction, so each new instance starts GONE until its
        // first child arrives.
        updateVisibility();
    }

    public SelfHidingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateVisibility();
    }

    public SelfHidingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateVisibility();
    }

    public SelfHidingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        updateVisibility();
    }

    /**
     * Every addView overload reaches onViewAdded, which refreshes visibility straight away.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        updateVisibility();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateVisibility();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // The check runs 1500 ms later and reads the child count at that moment, so the frame is
        // hidden only if it is still empty then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateVisibility();
            }
        }, 1500);
    }

    public void updateVisibility() {
        // GONE rather than INVISIBLE, so an empty frame also gives up its layout space.
        if (getChildCount() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }
}
