/*
 * Draws a filled four-sided shape along the bottom of the view, with a top edge that is flat or
 * slanted depending on style. It uses the accent color unless setColor changes it. init reads the
 * dimensions and flags from XML attributes, and onDraw rebuilds the path from the current size on
 * every draw.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.calbetor.android_calbetor.R;

public class CardScrimView extends View {
    private static final String TAG = "CardScrimView";
    private Paint fillPaint;
    private Paint strokePaint;
    private int borderWidth;
    private boolean showBorder;
    private int cardNumberHeight;
    private int topCorner;
    /**
     * 0 gives a flat top, 1 a top rising to the right, and 2 a top rising to the left. Any other
     * value draws nothing because the path stays empty.
     */
    private int style = 1;

    public CardScrimView(Context context) {
        super(context);
        init(null);
    }

    public CardScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CardScrimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setBackgroundResource(R.color.transparent);

        borderWidth = (int) getResources().getDimension(R.dimen.card_border_width);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(2);
        fillPaint.setColor(getResources().getColor(R.color.accent));
        fillPaint.setDither(true);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);
        strokePaint.setDither(true);
        strokePaint.setColor(getResources().getColor(R.color.card_shadow));

        // Without attributes, as with the one-argument constructor, cardNumberHeight and topCorner
        // stay 0. Style 0 then draws nothing, and styles 1 and 2 draw only a triangle
        // activity_margin tall.
        if (null != attrs) {
            // Load Attributes
            TypedArray a = super.getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.CardScrimView,
                    0, 0);

            try {
                showBorder = a.getBoolean(R.styleable.CardScrimView_showBorder, false);
                style = a.getInteger(R.styleable.CardScrimView_cardStyle, 1);
                // Uses the same default as the value set above, so this line only changes
                // borderWidth when the attribute is present.
                borderWidth = (int) a.getDimension(R.styleable.CardScrimView_borderWidth, getResources().getDimension(R.dimen.card_border_width));
                cardNumberHeight = (int) a.getDimension(R.styleable.CardScrimView_cardNumberHeight, (int) getResources().getDimension(R.dimen.card_number_height));
                topCorner = (int) a.getDimension(R.styleable.CardScrimView_topCorner, (int) getResources().getDimension(R.dimen.card_top_corner));
            } finally {
                // Recycling in finally returns the TypedArray even if one of the lookups throws.
                a.recycle();
            }
        }
    }

    /**
     * Calls both invalidate and requestLayout, so the view is redrawn with the new state.
     */
    public void setColor(int color) {
        fillPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
        requestLayout();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int topH = getHeight();
        int bottomH = getHeight();
        // Read from resources on every draw; it is added to cardNumberHeight to lower the slanted
        // end of the top edge.
        int cardNumberHeightPadding = (int) getResources().getDimension(R.dimen.activity_margin);
        Path path = new Path();
        // Example with height 200, topCorner 20, cardNumberHeight 40 and a margin of 16: topH is
        // 180 and bottomH is 144. Style 1 runs from (0,200) to (w,200), up to (w,144) and across
        // to (0,180). Style 2 swaps the two side heights.
        switch (style) {
            case 1:
                topH -= topCorner;
                bottomH -= cardNumberHeight + cardNumberHeightPadding;
                path.moveTo(0, getHeight());
                path.lineTo(width, getHeight());
                path.lineTo(width, bottomH);
                path.lineTo(0, topH);
                path.close();
                break;
            case 2:
                topH -= topCorner;
                bottomH -= cardNumberHeight + cardNumberHeightPadding;
                path.moveTo(0, getHeight());
                path.lineTo(width, getHeight());
                path.lineTo(width, topH);
                path.lineTo(0, bottomH);
                path.close();
                break;
            // Ignores cardNumberHeight and yields a rectangle from topH down to the bottom edge.
            case 0:
                topH -= topCorner;
                path.moveTo(0, getHeight());
                path.lineTo(width, getHeight());
                path.lineTo(width, topH);
                path.lineTo(0, topH);
                path.close();
                break;
        }
        // Set just before drawing, so the path is filled rather than outlined.
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, fillPaint);
    }
}
