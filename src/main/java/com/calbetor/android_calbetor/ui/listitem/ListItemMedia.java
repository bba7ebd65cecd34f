/*
 * Shows a picture media item in an image view and reports taps on it to a MediaClickListener.
 * setItem stores the media and, for pictures with a URL, starts an asynchronous Glide bitmap load
 * into the image with a grey placeholder. If the load fails, the image's click listener is removed
 * so taps no longer reach the callback. The image view is optional in the layout, and the media
 * field is shared with a video subclass that renders it differently.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.GlideException;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Media;

/**
 * List item view for a media item
 */
public class ListItemMedia extends RelativeLayout {
    @BindView(R.id.image) ImageView mImage;

    /**
     * Visible to subclasses, which assign it directly in their own setItem.
     */
    protected Media media;
    /**
     * Used without a null check in onImageClicked, so it must be set before the image can be
     * tapped.
     */
    private MediaClickListener callback;

    public ListItemMedia(Context context) {
        super(context);
    }

    public ListItemMedia(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ListItemMedia(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ListItemMedia(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setItem(Media item) {
        this.media = item;
        updateViews();
    }

    public void setCallback(MediaClickListener callback) {
        this.callback = callback;
    }

    private void updateViews() {
        // Non-picture items, unbound views and a missing item all return here, leaving the image
        // view's visibility and contents unchanged.
        if(mImage == null || media == null || !media.isPicture()){
            return;
        }
        mImage.setVisibility(VISIBLE);
        // With a null or empty URL the view is made visible but nothing is loaded, so it keeps its
        // current drawable.
        if(!TextUtils.isEmpty(media.getmUrl())) loadImage();
    }

    private void loadImage() {
        com.bumptech.glide.Glide.with(getContext()).asBitmap().load(media.getmUrl()).apply(new RequestOptions()
                .placeholder(R.drawable.lightgrey_bg))
                .listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        mImage.setOnClickListener(null);
                        // Returning true marks the failure as handled, so Glide does not notify
                        // the target and the placeholder stays in place.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide deliver the bitmap into mImage as normal.
                        return false;
                    }
                })
                .into(mImage);
    }

    @OnClick(R.id.image)
    @Optional
    void onImageClicked() {
        callback.onMediaClicked(media, this);
    }

    /**
     * Returns null before binding, after unbind, or when the layout has no image view.
     */
    public ImageView getImageView() {
        return mImage;
    }

    /**
     * The view passed back is this whole item, not only the image.
     */
    public interface MediaClickListener {
        void onMediaClicked(Media media, View view);
    }
}
