package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the child's bottom padding equal to the app bar's offset
 * and requests a new layout when it changes.
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Pass on dependency change regardless
        // Also cache this appBarLayout if it is not already.

        if (appBarLayout == null) {
            // Only the first dependency is cached. Later calls with a different view keep using
            // it.
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean supe = super.onDependentViewChanged(parent, child, dependency);
        // Padding is the total scroll range plus top. A range of 200 with top -50 gives 150; fully
        // collapsed (top -200) gives 0.
        int newBottomPadding = computeAppBarOffset(appBarLayout);
        boolean change = newBottomPadding != child.getPaddingBottom();
        if (change) {
            child.setPadding(child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    newBottomPadding);
            // A new layout is requested only when the padding actually changed, so unchanged
            // scroll steps do not trigger relayouts.
            child.requestLayout();
        }
        // Reports a change if either the superclass or this padding update changed the child.
        return change || supe;
    }

    private int computeAppBarOffset(AppBarLayout dependency) {
        return dependency.getTotalScrollRange() + dependency.getTop();
    }

}
