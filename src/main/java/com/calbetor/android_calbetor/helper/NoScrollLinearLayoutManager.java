/*
 * LinearLayoutManager whose vertical scrolling can be turned off at run time, and whose layout
 * pass logs rather than rethrows an IndexOutOfBoundsException.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so the manager scrolls like a plain LinearLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    public NoScrollLinearLayoutManager(Context context) {
        super(context);

    }

    public NoScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

    }

    public NoScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * An IndexOutOfBoundsException from the parent layout is logged under "NoScroll" and the pass
     * stops there instead of crashing the app.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("NoScroll", e.getLocalizedMessage());
        }
    }

    /**
     * Only vertical scrolling is gated; horizontal scrolling keeps the parent rule.
     */
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

}
