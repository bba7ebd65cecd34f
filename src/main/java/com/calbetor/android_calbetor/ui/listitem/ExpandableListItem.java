/*
 * Tracks whether a list item is expanded or collapsed and hides the soft keyboard on collapse. It
 * changes no layout itself; that is left to subclasses.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calbetor.android_calbetor.helper.KeyboardUtils;

public class ExpandableListItem extends RelativeLayout {

    /**
     * Null until expand or collapse is first called, so at first both isExpanded and isCollapsed
     * return false.
     */
    protected ExpandState state;

    public ExpandableListItem(Context context) {
        super(context);
    }

    public ExpandableListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void expand() {
        state = ExpandState.EXPANDED;
    }

    public void collapse() {
        state = ExpandState.COLLAPSED;
        KeyboardUtils.hideKeyboard(getContext(), this);
    }

    public boolean isExpanded() {
        return state == ExpandState.EXPANDED;
    }

    public boolean isCollapsed() {
        return state == ExpandState.COLLAPSED;
    }

    /**
     * From the initial null state, toggle expands, since isExpanded is false.
     */
    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    enum ExpandState {
        COLLAPSED, EXPANDED
    }
}
