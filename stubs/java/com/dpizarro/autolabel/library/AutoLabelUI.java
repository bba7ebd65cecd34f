// Stand-in for the AutoLabelUI library (not on Maven Central): a view group that lays labels out in wrapping rows and tells a listener when a label's cross removes it.
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays labels out left to right in rows that wrap at the available width, and removes a label when
 * its cross is clicked. Layout XML attributes go only to ViewGroup, so options such as show_cross
 * or max_labels set there have no effect and labels get a cross until setShowCross(false) is
 * called, unlike AutoLabelUI, which reads those attributes from the layout.
 */
public class AutoLabelUI extends ViewGroup {

    private boolean showCross = true;
    private OnRemoveLabelListener removeLabelListener;

    public AutoLabelUI(Context context) {
        super(context);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLabelUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether labels added from now on get a cross. */
    public void setShowCross(boolean showCross) {
        this.showCross = showCross;
    }

    public void setOnRemoveLabelListener(OnRemoveLabelListener listener) {
        this.removeLabelListener = listener;
    }

    /**
     * Adds a label at the end; false for an empty text.
     */
    public boolean addLabel(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        final Label label = new Label(getContext(), text, showCross);
        label.getCross().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeLabel(label);
            }
        });
        addView(label);
        return true;
    }

    /**
     * The label at this position, or null.
     */
    public Label getLabel(int position) {
        View child = getChildAt(position);
        return child instanceof Label ? (Label) child : null;
    }

    public List<Label> getLabels() {
        List<Label> labels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Label) {
                labels.add((Label) getChildAt(i));
            }
        }
        return labels;
    }

    /**
     * Removes the label and tells the listener; the number it passes is the label's Integer tag
     * when one was set, else the label's position.
     */
    private void removeLabel(Label label) {
        int position = indexOfChild(label);
        if (position < 0) {
            return;
        }
        removeView(label);
        if (removeLabelListener != null) {
            Object tag = label.getTag();
            removeLabelListener.onRemoveLabel(label, tag instanceof Integer ? (Integer) tag : position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface OnRemoveLabelListener {
        void onRemoveLabel(View view, int position);
    }
}
