/*
 * Line background span that draws one filled circle in the accent color, horizontally centred on
 * the line. EventDecorator attaches it to calendar days that have events.
 */
package com.calbetor.android_calbetor.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.style.LineBackgroundSpan;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class EventDotSpan implements LineBackgroundSpan {

    private final float radius;

    public EventDotSpan(float radius) {
        this.radius = radius;
    }

    @Override
    public void drawBackground(
            Canvas canvas, Paint paint,
            int left, int right, int top, int baseline, int bottom,
            CharSequence charSequence,
            int start, int end, int lineNum
    ) {
        final int oldColor = paint.getColor();
        paint.setColor(ContextCompat.getColor(SipApplication.getAppContext(), R.color.accent));
        // The sum is halved in int arithmetic before widening to float, so an odd sum loses half a
        // pixel.
        final float cx = (right + left) / 2;
        // The centre is placed at y 0 rather than relative to top or baseline.
        canvas.drawCircle(cx, 0, radius, paint);
        // The Paint is shared with text drawing, so the earlier color is restored.
        paint.setColor(oldColor);
    }
}
