/*
 * Hosts a banner ad that loads as soon as the view's XML children are inflated, by handing the
 * child with id banner_ad to ViewUtils.loadBannerAd.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.util.ViewUtils;

public class ListItemFeedDfpAd extends LinearLayout {

    private static final String TAG = ListItemFeedDfpAd.class.getCanonicalName();

    Context context;

    public ListItemFeedDfpAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * onFinishInflate runs after the children exist, so the banner child can be found. Since only
     * the AttributeSet constructor exists, this view can only be created through inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ViewUtils.loadBannerAd(this, R.id.banner_ad, TAG);
    }
}
