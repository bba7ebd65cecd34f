/*
 * Draws a row of dots, one per pager page, and slides a second dot over them as the pager scrolls.
 * setViewPager connects the two: page-change callbacks update the current page and scroll
 * fraction, and a data-set observer on the adapter updates the count and asks for a new measure.
 * Measuring and drawing use the same diameter and gap, so the drawn row fits the measured width.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.calbetor.android_calbetor.R;

/**
 * One dot per page of a ViewPager; the dot of the current page is drawn in the current-page
 * colour and follows the pager while it scrolls.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both fall back to dimension resources when the layout sets no dotDiameter or dotGap.
     */
    private final float dotDiameter;
    private final float gap;

    private ViewPager viewPager;
    private int pageCount;
    private int currentPage;
    /**
     * The fraction of the way from currentPage to the next page, as onPageScrolled reports it; it
     * is 0 when a page is settled.
     */
    private float selectedOffset;

    /**
     * Keeps the dot count in step with adapter changes; when notified, it reads the adapter from
     * the stored pager.
     */
    private final DataSetObserver pageCountObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setPageCount(viewPager.getAdapter().getCount());
        }
    };

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InkPageIndicator, defStyleAttr, 0);
        try {
            dotDiameter = a.getDimension(R.styleable.InkPageIndicator_dotDiameter,
                    getResources().getDimension(R.dimen.pagination_dots_size));
            gap = a.getDimension(R.styleable.InkPageIndicator_dotGap,
                    getResources().getDimension(R.dimen.pagination_dost_separation));
            unselectedPaint.setColor(a.getColor(R.styleable.InkPageIndicator_pageIndicatorColor,
                    ContextCompat.getColor(context, R.color.grey_light)));
            selectedPaint.setColor(a.getColor(R.styleable.InkPageIndicator_currentPageIndicatorColor,
                    ContextCompat.getColor(context, R.color.white)));
        } finally {
            a.recycle();
        }
    }

    /**
     * Follows the given pager from now on; its adapter must be set already.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // The count is read and watched only when an adapter is present; a pager without one
            // leaves the count unchanged.
            adapter.registerDataSetObserver(pageCountObserver);
            setPageCount(adapter.getCount());
        }
        // Starts from the pager's page with no scroll fraction, so the dot is drawn settled.
        currentPage = viewPager.getCurrentItem();
        selectedOffset = 0f;
        invalidate();
    }

    private void setPageCount(int pages) {
        pageCount = pages;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the scroll, so currentPage plus the fraction places
        // the dot between two dots.
        currentPage = position;
        selectedOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        selectedOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 pages, 8 px dots, a 4 px gap and no padding give 3*8 + 2*4 = 32 px wide and 8
        // px high. The max keeps 0 pages from giving a negative width.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + dotDiameter);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Also keeps the (pageCount - 1) gap term below from going negative.
        if (pageCount <= 0) {
            return;
        }
        float radius = dotDiameter / 2f;
        float contentWidth = pageCount * dotDiameter + (pageCount - 1) * gap;
        // Centres the row inside the padding when the view is wider than the dots need.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(left + radius + i * (dotDiameter + gap), cy, radius, unselectedPaint);
        }
        // Example: with 8 px dots, a 4 px gap and left at 0, page 1 at offset 0.5 gives 4 + 1.5*12
        // = 22, halfway between the dots at 16 and 28.
        float selectedX = left + radius + (currentPage + selectedOffset) * (dotDiameter + gap);
        canvas.drawCircle(selectedX, cy, radius, selectedPaint);
    }
}
