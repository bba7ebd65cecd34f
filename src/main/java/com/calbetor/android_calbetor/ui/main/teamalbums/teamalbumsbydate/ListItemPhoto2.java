/*
 * A square grid cell that shows one asset's image and marks videos with an indicator. bindAsset
 * stores the asset and click listener and redraws the cell: any Glide request still aimed at the
 * photo is cleared, then a video's first thumbnail or a photo's medium URL is loaded over a light
 * grey placeholder. A click on the container is passed back to the stored listener along with the
 * stored asset. The image view and the indicator are set by the ButterKnife binding, and
 * updatePhoto does nothing until mPhoto is bound.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Asset;

/**
 * A view that renders a single Asset
 *
 * Shows a video indicator if the asset is a video.
 */
public class ListItemPhoto2 extends RelativeLayout {
    private static final String TAG = ListItemPhoto2.class.getCanonicalName();

    @BindView(R.id.list_item_photo_photo)
    ImageView mPhoto;

    @BindView(R.id.list_item_photo_video_indicator)
    View mVideoIndicator;

    private Asset asset;
    private PhotoClickListener listener;

    @OnClick(R.id.list_item_photo_container)
    void onPhotoClicked() {
        // Uses the listener and asset from the most recent bindAsset call, so bindAsset must run
        // before a click can be handled.
        listener.onPhotoClick(asset, this);
    }

    public void bindAsset(Asset asset, PhotoClickListener listener) {
        this.listener = listener;
        this.asset = asset;
        // Both fields are set before this call because updatePhoto reads the asset field.
        updatePhoto();
    }

    public ListItemPhoto2(Context context) {
        super(context);
    }

    public ListItemPhoto2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemPhoto2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListItemPhoto2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void updatePhoto() {
        if (mPhoto != null && asset != null) {
            // The mime type must equal "video" exactly; any other value, including null, is
            // treated as a photo.
            if ("video".equals(asset.getMimeType())) {
                mVideoIndicator.setVisibility(View.VISIBLE);
            } else {
                mVideoIndicator.setVisibility(View.INVISIBLE);
            }

            // Clearing first cancels a request still attached to this reused view, so an older
            // slow load cannot land after the new one.
            Glide.with(SipApplication.getAppContext()).clear(mPhoto);
            // The photo is hidden until a branch below decides. A video with no thumbnail URL stays
            // hidden in a reused cell.
            mPhoto.setVisibility(INVISIBLE);

            if ("video".equals(asset.getMimeType())) {
                // The video thumbnail comes from the first thumbnail URL. Without one, the cell
                // shows no image.
                if(!TextUtils.isEmpty(asset.getFirstThumbUrl())) {
                    mPhoto.setVisibility(VISIBLE);
                    // asBitmap decodes the video thumbnail as a single still bitmap.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(asset.getFirstThumbUrl())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.lightgrey_bg))
                            .into(mPhoto);
                }
            } else {
                final String photoUlrl = asset.getMediumUrl();
                // With no medium URL, the view is made visible but no load is started.
                if (photoUlrl == null || photoUlrl.isEmpty()) {
                    mPhoto.setVisibility(VISIBLE);
                } else {
                    mPhoto.setVisibility(VISIBLE);
                    Log.d(TAG, "Photo url: " + photoUlrl);
                    // thumbnail(0.3f) shows a copy at 30% of the target size first, while the full
                    // image is still loading.
                    Glide.with(SipApplication.getAppContext())
                            .load(photoUlrl)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.lightgrey_bg))
                            .thumbnail(0.3f)
                            .into(mPhoto);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes each cell as tall as it is wide, so
        // every grid column holds square cells.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void clearImage() {
        // Cancels and releases the photo's Glide request; the adapters call this when they recycle
        // the cell.
        Glide.with(SipApplication.getAppContext()).clear(mPhoto);
    }

    public interface PhotoClickListener {
        void onPhotoClick(Asset asset, ListItemPhoto2 view);
    }
}
