/*
 * Draws a round check box on a Canvas from one progress number between 0 and 1. The grey ring is
 * always drawn, and as progress rises an accent fill grows from the centre while a white tick
 * fades in. toggle, called on tap, sets the new state with animation, running a ValueAnimator from
 * the current progress to the target; setChecked without animation jumps there. The checked flag
 * changes at once, before the drawing catches up, and the listener hears of each real change right
 * away.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.calbetor.android_calbetor.R;

/**
 * Round check box drawn in code: an outlined circle when unchecked, a filled circle with a tick
 * when checked. A tap toggles it with a short animation.
 */
public class SmoothCheckBox extends View implements Checkable {

    /**
     * Milliseconds for any animated change; a reversal started halfway still takes the full 200 ms
     * to cover half the range.
     */
    private static final long ANIMATION_DURATION = 200;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its alpha is rewritten from progress on every draw, so the colour set in the constructor
     * only fixes the hue.
     */
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reset and rebuilt on each draw, because the tick's points depend on the current radius.
     */
    private final Path tickPath = new Path();

    private boolean checked;
    /** 0 shows the unchecked state, 1 the checked one. */
    private float progress;
    /**
     * The running or last animation, kept so a new change can cancel it and two animators never
     * write progress at once.
     */
    private ValueAnimator animator;
    private CheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths below are 2 dp: at density 3 they come to 6 px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.grey_light));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.accent));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setColor(ContextCompat.getColor(context, R.color.white));

        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * Changes the state, animated or at once, and tells the listener when the state changed.
     */
    public void setChecked(boolean checked, boolean animate) {
        // Setting the state it already has returns here, so there is no redraw, no animation and
        // no listener call.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Cancelling leaves progress where the old animation stopped, and the new one starts from
        // that value, so a quick double tap reverses from mid-way instead of jumping.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            // Without animation the drawing moves to the end state in one frame.
            progress = target;
            invalidate();
        }
        // The listener is called as soon as the state changes, before any animation finishes, and
        // for non-animated calls as well.
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24 dp, 72 px at density 3; resolveSize lets an EXACTLY spec replace it and an
        // AT_MOST spec cut it down.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // One full stroke width is taken off the half-size: a 72 px square with a 6 px stroke
        // gives a radius of 36 − 6 = 30.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // At progress 0 only the ring is drawn, so the unchecked state has no fill or tick.
        if (progress > 0f) {
            // The fill grows with progress: at 0.5 and radius 30 it has radius 15.
            canvas.drawCircle(cx, cy, radius * progress, fillPaint);
            tickPath.reset();
            // The tick's points are fractions of the radius, so the mark scales with the view's
            // size.
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            // Fades the tick with the fill: progress 0.5 gives alpha 128.
            tickPaint.setAlpha(Math.round(255 * progress));
            canvas.drawPath(tickPath, tickPaint);
        }
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
