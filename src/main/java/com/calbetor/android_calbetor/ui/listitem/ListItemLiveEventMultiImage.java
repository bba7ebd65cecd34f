/*
 * Renders a live-event list item whose media area holds up to three photo or video slots plus a
 * "+N" counter, on top of ListItemLiveEvent. bindData adds overlay visibility to the parent's
 * binding. bindImage walks the event's media in order. It hides every slot first, then fills slots
 * 0, 1 and 2 with photos or video thumbnails, and uses a fourth counted item to show how many more
 * exist. Views come from ListItemLiveEventMultiImage_ViewBinding, mostly as optional lookups, so
 * they may be null when the layout lacks them.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;

public class ListItemLiveEventMultiImage extends ListItemLiveEvent {
    private static final String LOG_TAG = "ListItemLiveEventMultiImage";
    @BindView(R.id.image_1) ImageView mImage1;
    @BindView(R.id.image_2) ImageView mImage2;
    @BindView(R.id.image_3) ImageView mImage3;
    @BindView(R.id.video_1) View mVideo1;
    @BindView(R.id.video_2) View mVideo2;
    @BindView(R.id.video_3) View mVideo3;
    @BindView(R.id.image_2_area) RelativeLayout mImage2Area;
    @BindView(R.id.more_container) View mMoreContainer;
    @BindView(R.id.more_number) TextView mMoreNumber;
    /**
     * Declared here as well as in ListItemLiveEvent, so this field hides the parent's; the
     * subclass binding fills this one and the parent binding fills the parent's.
     */
    @BindView(R.id.live_event_preview_overlay) View mOverlay;

    public ListItemLiveEventMultiImage(Context context) {
        super(context);
    }

    public ListItemLiveEventMultiImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The overlay shows only while the event reports itself visible; GONE takes it out of
        // layout instead of just hiding it.
        mOverlay.setVisibility(event.isVisible() ? VISIBLE : GONE);
    }

    @Override
    protected void bindImage() {
        // Slots are filled only when the optional first image view exists and the event has a
        // non-empty category; otherwise the parent's hideImage runs instead.
        if (mImage1 != null && !TextUtils.isEmpty(event.getCategory())) {
            // Every slot, video marker and the counter are hidden first, so a slot filled by an
            // earlier bind on this same view stays hidden unless the current media fills it again.
            mImage1.setVisibility(View.INVISIBLE);
            mImage2.setVisibility(View.INVISIBLE);
            mImage3.setVisibility(View.INVISIBLE);

            mVideo1.setVisibility(View.INVISIBLE);
            mVideo2.setVisibility(View.INVISIBLE);
            mVideo3.setVisibility(View.INVISIBLE);

            mMoreContainer.setVisibility(View.INVISIBLE);
            // The second slot's area starts at weight 0.5, drops to 0 when a second item fills it
            // and returns to 0.5 on a third. It therefore ends at 0 only when exactly two photo or
            // video items are shown.
            mImage2Area.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));

            // index counts only photo and video items; media of any other type is skipped without
            // using a slot.
            int index = 0;

            Log.d(LOG_TAG, "Rendering medias: " + event.getMedia().toString());

            for (Media m: event.getMedia()) {
                if ("photo".equals(m.getmMediaType())) {
                    switch(index) {
                        case 0:
                            Log.d(LOG_TAG, "Position 0: " + m.getmUrl());
                            mImage1.setVisibility(View.VISIBLE);
                            MediaQueryHelper.loadImage(getContext(), m.getmUrl(), mImage1);
                            break;

                        case 1:
                            Log.d(LOG_TAG, "Position 1: " + m.getmUrl());
                            mImage2.setVisibility(View.VISIBLE);
                            mImage2Area.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));
                            MediaQueryHelper.loadImage(getContext(), m.getmUrl(), mImage2);
                            break;

                        case 2:
                            Log.d(LOG_TAG, "Position 2: " + m.getmUrl());
                            mImage2Area.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));
                            mImage3.setVisibility(View.VISIBLE);
                            MediaQueryHelper.loadImage(getContext(), m.getmUrl(), mImage3);
                            break;

                        // A fourth counted item shows the counter, and later items match no case
                        // and change nothing. remaining is taken from the whole media list, other
                        // types included. Example: five photos fill three slots, and the fourth
                        // sets the text to "+2" (5 - 3).
                        case 3:
                            Log.d(LOG_TAG, "There's more than 3, showing + icon");
                            mMoreContainer.setVisibility(View.VISIBLE);
                            final int remaining = event.getMedia().size() - 3;
                            mMoreNumber.setText("+" + String.valueOf(remaining));
                            break;
                    }

                    index++;
                }
                else if ("video".equals(m.getmMediaType())) {
                    switch(index) {
                        case 0:
                            mImage1.setVisibility(View.VISIBLE);
                            mVideo1.setVisibility(View.VISIBLE);

                            if (m.getmAsset() != null && !TextUtils.isEmpty(m.getmAsset().getThumbnailUrl())) {
                                mImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                MediaQueryHelper.loadImage(getContext(), m.getmAsset().getThumbnailUrl(), mImage1);
                            } else {
                                mImage1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mImage1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssu_logo));
                            }
                            break;

                        case 1:
                            mImage2.setVisibility(View.VISIBLE);
                            mVideo2.setVisibility(View.VISIBLE);
                            mImage2Area.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));

                            if (m.getmAsset() != null && !TextUtils.isEmpty(m.getmAsset().getThumbnailUrl())) {
                                mImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                MediaQueryHelper.loadImage(getContext(), m.getmAsset().getThumbnailUrl(), mImage2);
                            } else {
                                mImage2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mImage2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssu_logo));
                            }
                            break;

                        case 2:
                            mVideo3.setVisibility(View.VISIBLE);
                            mImage2Area.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));
                            mImage3.setVisibility(View.VISIBLE);

                            if (m.getmAsset() != null && !TextUtils.isEmpty(m.getmAsset().getThumbnailUrl())) {
                                mImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                MediaQueryHelper.loadImage(getContext(), m.getmAsset().getThumbnailUrl(), mImage3);
                            } else {
                                mImage3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mImage3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssu_logo));
                            }
                            break;

                        // Same counter logic as the photo branch; photos and videos share one
                        // running index. Example: a photo then three videos fill slots 1 to 3, and
                        // the last video sets "+1" (4 - 3).
                        case 3:
                            mMoreContainer.setVisibility(View.VISIBLE);
                            final int remaining = event.getMedia().size() - 3;
                            mMoreNumber.setText("+" + String.valueOf(remaining));
                            break;
                    }

                    index++;
                }

            }
        } else {
            hideImage();
        }
    }

    /**
     * Bound to image_container by the binding class. Forwards the event and the parent's mImage
     * view, not one of the three slot images, and does nothing when no listener is set.
     */
    @OnClick(R.id.image_container)
    @Override
    void onImageClicked() {
        if (actionsListener != null) {
            actionsListener.onItemViewClicked(event, mImage);
        }
    }

    /**
     * The slot and counter accessors may return null when the layout lacks those views, since the
     * binding looks them up optionally.
     */
    public ImageView getImage1() {
        return mImage1;
    }

    public ImageView getImage2() {
        return mImage2;
    }

    public ImageView getImage3() {
        return mImage3;
    }

    @Override
    public ImageView getImage() {
        return mImage;
    }

    public TextView getPlusImagesTextView() {
        return mMoreNumber;
    }
}
