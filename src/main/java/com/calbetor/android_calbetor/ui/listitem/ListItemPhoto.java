/*
 * Shows one Asset as a square image tile that marks videos. bindItem stores the asset and calls
 * updatePhoto. updatePhoto first cancels any earlier Glide load into the image. It then loads the
 * first thumbnail for videos, or the medium URL for every other asset, with a light grey
 * placeholder. The video marker appears only when the MIME type is exactly "video". Nothing is
 * drawn until mPhoto has been bound from the layout; before that, calls only store the asset.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Asset;

import java.util.List;

public class ListItemPhoto extends RelativeLayout {

    private static final String TAG = ListItemPhoto.class.getCanonicalName();
    private Asset asset;

    @BindView(R.id.photo) ImageView mPhoto;
    @BindView(R.id.video_indicator) View mVideoIndicator;

    public ListItemPhoto(Context context) {
        super(context);
    }

    public ListItemPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as bindItem with no list.
     */
    public void setmItem(Asset item) {

        bindItem(item, null);
    }

    /**
     * Calling this again with another asset fully redraws the tile, because updatePhoto resets
     * visibility and clears the old request before it loads.
     */
    public void bindItem(Asset item, List<Asset> items) {

        this.asset = item;

        updatePhoto();
    }

    private void updatePhoto() {
        //Set all fields

        if (mPhoto != null && asset != null) {

            //Show video indicator
            if ("video".equals(asset.getMimeType())){
                mVideoIndicator.setVisibility(View.VISIBLE);
            }else{
                mVideoIndicator.setVisibility(View.INVISIBLE);
            }

            // Clearing first stops an image that is still loading for an earlier asset from
            // landing in this view, and the image stays hidden until a source is known.
            Glide.with(SipApplication.getAppContext())
                    .clear(mPhoto);
            mPhoto.setVisibility(View.INVISIBLE);
            // Videos use getFirstThumbUrl as their image source; if it is null or empty, the
            // photo stays invisible.
            if ("video".equals(asset.getMimeType())){
                if (!TextUtils.isEmpty(asset.getFirstThumbUrl())){
                    mPhoto.setVisibility(View.VISIBLE);
                    // asBitmap decodes the video thumbnail as a still bitmap.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(asset.getFirstThumbUrl())
                            .apply(new RequestOptions().placeholder(R.drawable.lightgrey_bg))
                            .into(mPhoto);
                }
            }else {

                String url = asset.getMediumUrl();
                if (url != null && !url.isEmpty()) {
                    mPhoto.setVisibility(View.VISIBLE);
                    Log.d(TAG, "Photo url: " + url);
                    // thumbnail(0.3f) shows the same image at 30% of the target size while the
                    // full-size load finishes.
                    Glide.with(SipApplication.getAppContext())
                            .load(url)
                            .apply(new RequestOptions().placeholder(R.drawable.lightgrey_bg))
                            .thumbnail(0.3f)
                            .into(mPhoto);
                } else {
                    // With no medium URL the image view is shown anyway, empty after the clear
                    // above. A video without a thumbnail stays invisible instead.
                    mPhoto.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public ImageView getImageView(){
        return mPhoto;
    }

    /**
     * For example, an exact width of 300px also gives a height of 300px, whatever height the
     * parent offers.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Square item: the height follows the width
        super.onMeasure(widthSpec, widthSpec);
    }

    /**
     * Cancels any pending load into mPhoto and releases its image. It changes neither the
     * visibility nor the stored asset.
     */
    public void clearPhoto(){
        Glide.with(SipApplication.getAppContext())
                .clear(mPhoto);
    }

    /**
     * A callback that takes an int and the tapped view. This class declares it but never calls it.
     */
    public interface PhotoClickListener {
        void onPhotoClick(int i, View view);
    }
}
