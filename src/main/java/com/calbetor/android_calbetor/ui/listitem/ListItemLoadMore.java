/*
 * Footer row that switches between a "load more" container and a loading container. A click on the
 * former enters loading mode and passes the stored offset to the listener. The owner sets the
 * offset and the listener beforehand and calls resetLoadingMode when the request ends, since
 * nothing in this class leaves loading mode by itself.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

public class ListItemLoadMore extends RelativeLayout {
    @BindView(R.id.load_more_container) RelativeLayout mLoadMoreContainer;
    @BindView(R.id.loading_container) RelativeLayout mLoadingContainer;

    /**
     * Offset handed to the listener on each request; it is 0 until setmLoadMoreOffset is called.
     */
    private int loadMoreOffset;
    private LoadMoreListener listener;

    public ListItemLoadMore(Context context) {
        super(context);
    }

    public ListItemLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void resetLoadingMode() {
        setInLoadingMode(false);
    }

    /**
     * Exactly one of the two containers is visible at a time: true shows the loading one, false
     * shows the clickable one.
     */
    public void setInLoadingMode(boolean isLoading) {
        mLoadingContainer.setVisibility(isLoading ? VISIBLE : GONE);
        mLoadMoreContainer.setVisibility(isLoading ? GONE : VISIBLE);
    }

    @OnClick(R.id.load_more_container)
    void onLoadMore() {
        // Switching first hides the clickable container, so a second tap can't send a duplicate
        // request, and this happens even when no listener is set.
        setInLoadingMode(true);
        if(listener != null) listener.onLoadMoreRequested(loadMoreOffset);
    }

    public void setmLoadMoreEventListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setmLoadMoreOffset(int offset) {
        this.loadMoreOffset = offset;
    }

    public interface LoadMoreListener {
        void onLoadMoreRequested(int offset);
    }
}
