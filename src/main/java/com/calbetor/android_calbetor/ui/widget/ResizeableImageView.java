/*
 * Measures the view at the width its parent offers and derives the height from the drawable's
 * intrinsic proportions, falling back to the stock measurement when those proportions are unknown.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that takes the width it is given and a height that keeps the drawable's aspect ratio.
 * Without a drawable of known size it measures like a plain ImageView.
 */
public class ResizeableImageView extends AppCompatImageView {

    public ResizeableImageView(Context context) {
        super(context);
    }

    public ResizeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A missing drawable, or a colour-like drawable reporting -1 for its intrinsic size, has
        // no ratio to keep, so the parent class measures as usual.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The width spec's size is taken whatever its mode, so an UNSPECIFIED spec of size 0 gives
        // a 0 by 0 view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounded up so the height is never below the exact ratio: a 400 by 300 drawable at width
        // 1080 gives 810, and a 3 by 2 drawable at width 100 gives 66.67, so 67.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        // The height spec is never read, so an EXACTLY or AT_MOST height from the parent does not
        // limit the result.
        setMeasuredDimension(width, height);
    }
}
