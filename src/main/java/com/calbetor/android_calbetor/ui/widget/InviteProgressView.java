/*
 * Holds a progress count and a maximum set from outside. Each draw paints a pill-shaped background
 * and a fill whose width is their ratio, and every setter invalidates so the next frame shows the
 * change.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.calbetor.android_calbetor.R;

/**
 * Rounded bar showing invite progress: mProgress of mMax filled in the team colour over the
 * background colour. A max of 0 or less draws an empty bar.
 */
public class InviteProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Any int is accepted; 0 or less draws no fill, and more than mMax draws a full bar.
     */
    private int mProgress;
    private int mMax;

    public InviteProgressView(Context context) {
        this(context, null);
    }

    public InviteProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.invite_card_progress_background));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.default_team_color));
    }

    public void setmProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    public void setmMax(int max) {
        this.mMax = max;
        invalidate();
    }

    public void setmBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Fills the progress in the colour of the given team.
     */
    public void setTeamColor(String teamId, int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Names the bar for accessibility and fills the progress in the given colour.
     */
    public void setLabel(String label, int color) {
        setContentDescription(label);
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius rounds the ends into semicircles.
        float radius = getHeight() / 2f;
        // One rect is reused for both shapes, so drawing allocates nothing.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // The mMax check also keeps the ratio below from dividing by zero.
        if (mMax > 0 && mProgress > 0) {
            // Example: 3 of 4 on a 200 px bar fills 150 px; 6 of 4 is clamped to 1 and fills all
            // 200.
            float ratio = Math.min(1f, (float) mProgress / mMax);
            rect.set(0, 0, getWidth() * ratio, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
