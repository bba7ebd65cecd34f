/*
 * Draws a horizontal row of dot images that marks the current page. init inflates a layout, reads
 * the dot tint from the dotColor attribute, then builds the dots. Because numberOfDots starts at
 * 0, no dots exist until setmNumberOfDots is called. Each rebuild removes all children and
 * recreates the dots, and setActiveDot swaps one dot's drawable to the filled version.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calbetor.android_calbetor.R;

import java.util.ArrayList;

public class PageDotsIndicator extends LinearLayout {

    private ArrayList<ImageView> dotViews;
    /**
     * Zero means no dots are drawn until setmNumberOfDots supplies a count.
     */
    private int numberOfDots = 0;
    private int dotColorRes;

    public PageDotsIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public PageDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_dots_indicator, this, true);
        dotViews = new ArrayList<>();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewDotsIndicator, 0, 0);
        // Falls back to white when dotColor is not set.
        dotColorRes = typedArray.getResourceId(R.styleable.ViewDotsIndicator_dotColor, R.color.white);

        createDots();
        setActiveDot(0);
    }

    /**
     * Rebuilding also resets the active dot to index 0, so callers must reapply the current page
     * afterwards.
     */
    public void setmNumberOfDots(int numberOfDots) {
        this.numberOfDots = numberOfDots;
        createDots();
    }

    private void createDots() {
        dotViews.clear();
        // removeAllViews also drops whatever init inflated from view_dots_indicator, leaving only
        // the created dots.
        removeAllViews();
        for (int i = 0; i < numberOfDots; ++i) {
            ImageView iv = new ImageView(getContext());
            // getDimension returns pixels as a float, and the cast truncates it; for example, 8.75
            // px becomes 8.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.pagination_dots_size),
                    (int) getResources().getDimension(R.dimen.pagination_dots_size));
            lp.setMargins((int) getResources().getDimension(R.dimen.pagination_dost_separation), 0, (int) getResources().getDimension(R.dimen.pagination_dost_separation), 0);
            iv.setLayoutParams(lp);
            // The tint is applied as a color filter, so both the empty and the filled drawables
            // take the dotColor.
            iv.setColorFilter(getResources().getColor(dotColorRes));
            iv.setMaxHeight((int) getResources().getDimension(R.dimen.pagination_dots_size));
            iv.setMaxWidth((int) getResources().getDimension(R.dimen.pagination_dots_size));
            iv.setImageResource(R.drawable.pagination_node);
            this.addView(iv);
            dotViews.add(iv);
        }

        setActiveDot(0);
    }

    /**
     * An index outside the range, such as 5 with 3 dots, matches no dot, so every dot is shown
     * empty and nothing throws.
     */
    public void setActiveDot(int activeDot) {
        for (int i = 0; i < dotViews.size(); ++i) {
            if (i != activeDot) setDotEmpty(dotViews.get(i));
            else setDotFilled(dotViews.get(i));
        }
    }

    private void setDotFilled(ImageView iv) {
        iv.setImageResource(R.drawable.pagination_filled_node_no_opacity);

    }

    private void setDotEmpty(ImageView iv) {
        iv.setImageResource(R.drawable.pagination_node);
    }

}
