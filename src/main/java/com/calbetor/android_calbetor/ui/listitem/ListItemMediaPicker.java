/*
 * Grid cell for a media picker that keeps itself square, shows a thumbnail for a file entry, and
 * marks whether the entry is a video and whether it is selected. setmItem stores the entry and
 * loads its thumbnail through MediaQueryHelper. Selection is kept in a private flag that
 * setSelected updates together with the indicator, and isItemSelected reads it back.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;

/**
 * List item view for a media picker entry
 */
public class ListItemMediaPicker extends RelativeLayout {
    @BindView(R.id.photo) ImageView mPhoto;
    @BindView(R.id.selected_indicator) View mSelectedIndicator;
    @BindView(R.id.video_indicator) View mVideoIndicator;

    private MediaFileEntry mediaFile;
    /**
     * Tracks selection separately because the setSelected override below does not pass the value
     * on to the base View.
     */
    private boolean selected;

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        return super.onRequestSendAccessibilityEvent(child, event);
    }

    public ListItemMediaPicker(Context context) {
        super(context);
    }

    // Square item: the height follows the width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public ListItemMediaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemMediaPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListItemMediaPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setmItem(MediaFileEntry item) {
        this.mediaFile = item;
        updateViews();
    }

    private void updateViews() {
        // The entry must already be non-null here, since its path is read directly.
        MediaQueryHelper.loadImage(getContext(), mediaFile.path, mPhoto);
        // The video badge is set both ways so a reused cell never keeps the badge from an earlier
        // entry.
        if(mediaFile.isVideo) mVideoIndicator.setVisibility(VISIBLE);
        else mVideoIndicator.setVisibility(GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if(selected) mSelectedIndicator.setVisibility(VISIBLE);
        else mSelectedIndicator.setVisibility(INVISIBLE);
    }

    public boolean isItemSelected() {
        return selected;
    }

    public MediaFileEntry getmItem() {
        return mediaFile;
    }
}
