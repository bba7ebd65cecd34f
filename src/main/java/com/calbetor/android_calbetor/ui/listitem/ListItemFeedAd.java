/*
 * Shows one ad post as an image with a content tap target and a close button. setmItem stores the
 * AdPost and loads its URL into the image with Glide, and taps are passed to an AdActionListener
 * together with this view. The image view is bound optionally, so updateImage skips loading when
 * the layout has none.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.AdPost;

public class ListItemFeedAd extends RelativeLayout {
    private static final String TAG = ListItemFeedAd.class.getCanonicalName();
    private AdPost adPost;
    private AdActionListener callback;

    @BindView(R.id.ad_post_image)
    ImageView mImage;

    //region Constructors
    public ListItemFeedAd(Context context) {
        super(context);
    }

    public ListItemFeedAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion

    //region Getters and Setters
    public void setmItem(AdPost adPost) {
        // Call this after binding: an earlier call stores the post but loads no image, and nothing
        // reloads it later. When the image view exists, adPost must not be null, because
        // updateImage reads its URL without a check.
        this.adPost = adPost;
        updateImage();
    }

    public AdPost getItem() {
        return adPost;
    }
    //endregion

    protected void updateImage() {
        if (mImage == null) return;

        // Clearing first cancels a load still running from a previous ad, so it cannot replace
        // this ad's image.
        com.bumptech.glide.Glide.with(SipApplication.getAppContext()).clear(mImage);

        com.bumptech.glide.Glide.with(SipApplication.getAppContext())
                .load(adPost.getUrl())
                .into(mImage);
    }

    @OnClick(R.id.ad_post_content)
    void onItemSelected() {
        if (callback != null) {
            // Passes this view, so the listener can read getItem() and act on the row itself.
            callback.onItemClicked(this);
        }
    }

    @OnClick(R.id.ad_post_close_button)
    void onCloseSelected() {
        if (callback != null) {
            callback.onCloseClicked(this);
        }
    }

    public void setCallback(AdActionListener callback) {
        this.callback = callback;
    }

    public ImageView getmImage() {
        return mImage;
    }

    public interface AdActionListener {
        void onItemClicked(ListItemFeedAd item);

        void onCloseClicked(ListItemFeedAd item);
    }
}
