/*
 * Sizes itself to a 16:9 box derived from the available width, and its children are measured
 * within that box.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class VideoContainer extends RelativeLayout {

    public VideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Clears the skip-draw flag that layouts set by default, so onDraw is called for this
        // view.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width of 1080 gives 1080 / 1.7777777 = 607.5, rounded up to 608.
        widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
        // 16:9 height for the given width
        heightMeasureSpec = (int) Math.ceil(widthMeasureSpec / 1.7777777F);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.AT_MOST);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.AT_MOST);

        // Writes the computed size into the layout params as well, which therefore must not be
        // null.
        getLayoutParams().height = View.MeasureSpec.getSize(heightMeasureSpec);
        getLayoutParams().width = View.MeasureSpec.getSize(widthMeasureSpec);
        // push info back to parent
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
