/*
 * Turns the children present at inflation into tabs. A click selects one child and reports its
 * index, and only the first child is selected at start.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of album filters. Each child view declared in the layout is one filter, in order; a tap on
 * child i selects it and tells the listener to show page i.
 */
public class AlbumFilterView extends LinearLayout {

    private AlbumFilterListener listener;

    public AlbumFilterView(Context context) {
        super(context);
    }

    public AlbumFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Captured per child, because the loop variable itself cannot be used inside the
            // listener.
            final int index = i;
            // Children added after inflation get no listener, since this runs only in
            // onFinishInflate.
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(index);
                    if (listener != null) {
                        listener.selectPage(index);
                    }
                }
            });
        }
        if (getChildCount() > 0) {
            // Selects the first filter without calling the listener, so the pager is not told to
            // move at start.
            setSelected(0);
        }
    }

    public void setAlbumFilterListener(AlbumFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Marks filter `position` selected and the others not; a position outside the children
     * clears the selection.
     */
    public void setSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Example: with three filters, setSelected(1) leaves only the middle one selected, and
            // setSelected(3) deselects all of them.
            getChildAt(i).setSelected(i == position);
        }
    }

    public interface AlbumFilterListener {
        void selectPage(int index);
    }
}
