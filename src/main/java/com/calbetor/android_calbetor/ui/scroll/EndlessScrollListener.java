/*
 * Triggers paged loading when a RecyclerView reaches one end: the top when reverse is set,
 * otherwise the bottom. Each trigger increments the page and calls loadPage, then blocks further
 * triggers until setHasMore reports the result and clears the loading flag. Scrolling away from
 * both ends only calls the up and down hooks.
 */
package com.calbetor.android_calbetor.ui.scroll;

import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "a";

    protected abstract void loadPage(int page);

    private boolean loading  = false;
    private boolean hasMore  = true;
    /**
     * Incremented before loadPage, so the first load requests page 1.
     */
    private int page     = 0;
    private boolean reverse  = false;
    private int threshold;

    public EndlessScrollListener(boolean reverse, int threshold) {
        super();
        this.reverse = reverse;
        this.threshold = threshold;
    }

    public EndlessScrollListener() {
        this(false, 5);
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy){

        // The top check comes first, so a list too short to scroll counts as at the top, and a
        // forward listener loads nothing.
        if (!recyclerView.canScrollVertically(-1)) {
            loadAtTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            loadAtBottom();
        } else if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        }
    }

    public void onScrolledUp() {
    }
    public void onScrolledDown() {
    }

    public void loadAtTop(){
        if (reverse && !loading && hasMore) {
            loading = true;
            page++;
            loadPage(page);
        }
    }

    public void loadAtBottom(){
        if (!reverse && !loading && hasMore) {
            loading = true;
            page++;
            loadPage(page);
        }
    }
    /**
     * Leaves loading and hasMore unchanged; the next trigger then requests page 1.
     */
    public void resetPage() {
        page = 0;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
    }
}
