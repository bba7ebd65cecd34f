/*
 * Extends the multi-image tile so each of the first three positions can show either a photo or a
 * video thumbnail, with the same "+N" overlay at the fourth. bindImage hides every tile, then
 * walks the media list by position like its parent, but puts a video into the matching video
 * container. YouTube links get their thumbnail from a YouTubeThumbnailLoader, and other videos
 * from their asset's thumbnail URL or a bundled drawable. onRecycle creates the three loaders
 * asynchronously, and until a slot's loader arrives that slot shows blank. Each loader is handed
 * to the presenter set through setmVideoListener when it arrives.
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
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.VideoUrlHelper;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;

public class ListItemFeedGenericMultiVideo extends ListItemFeedGenericMultiImage implements VideoPlayerView {

    /**
     * These fields share names with ListItemFeedGenericMultiImage's fields and hide them. This
     * class's code and this class's binding use these copies, while mImage1 to mImage3 still come
     * from the parent.
     */
    @BindView(R.id.feed_image_video_2_area)
    View mImageVideo2Container;

    @BindView(R.id.feed_video_1)
    View mVideo1Container;

    @BindView(R.id.feed_video_2)
    View mVideo2Container;

    @BindView(R.id.feed_video_3)
    View mVideo3Container;

    @BindView(R.id.feed_tag_photo_left)
    View mTagPhotosLeftButton;

    @BindView(R.id.feed_tag_photo_right)
    View mTagPhotosRightButton;

    @BindView(R.id.feed_thumbnail_1)
    YouTubeThumbnailView mThumb1;

    @BindView(R.id.feed_thumbnail_2)
    YouTubeThumbnailView mThumb2;

    @BindView(R.id.feed_thumbnail_3)
    YouTubeThumbnailView mThumb3;

    @BindView(R.id.feed_more_container)
    View mMoreContainer;

    @BindView(R.id.feed_more_number)
    TextView mMoreNumber;

    /**
     * Loaders for the three thumbnail slots. Each stays null until its view's initialization
     * succeeds, and bindImage skips YouTube loading for a slot whose loader is still null.
     */
    private YouTubeThumbnailLoader player1;
    private YouTubeThumbnailLoader player2;
    private YouTubeThumbnailLoader player3;

    /**
     * Receives each loader as it is created. It must be set before onRecycle's initializations
     * succeed, because the callbacks call it without a null check.
     */
    private VideoPresenter videoListener;

    public ListItemFeedGenericMultiVideo(Context context) {
        super(context);
    }

    public ListItemFeedGenericMultiVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFeedGenericMultiVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemFeedGenericMultiVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onRecycle() {
        // Starts asynchronous initialization of all three thumbnail views with the application's
        // API key. Results arrive later in thumbListener1 to thumbListener3, which fill player1 to
        // player3, so a bind that runs before then leaves YouTube slots blank.
        mThumb1.initialize(SipApplication.getInstance().getGoogleApiKey(), thumbListener1);
        mThumb2.initialize(SipApplication.getInstance().getGoogleApiKey(), thumbListener2);
        mThumb3.initialize(SipApplication.getInstance().getGoogleApiKey(), thumbListener3);
    }

    @Override
    public void setmItem(GenericPost item) {
        this.post = item;
        this.updateViews();
    }

    @Override
    protected void bindImage() {
        // Photo tiles and video containers are both reset, because the same position can hold a
        // photo in one post and a video in the next. Video thumbnail images are cleared per slot
        // further down.
        mImage1.setVisibility(INVISIBLE);
        mImage2.setVisibility(INVISIBLE);
        mImage3.setVisibility(INVISIBLE);
        mTagPhotosLeftButton.setVisibility(GONE);
        mTagPhotosRightButton.setVisibility(GONE);
        mVideo1Container.setVisibility(INVISIBLE);
        mVideo2Container.setVisibility(INVISIBLE);
        mVideo3Container.setVisibility(INVISIBLE);
        mMoreContainer.setVisibility(INVISIBLE);

        // The same weight rule as the parent, now applied by a photo or a video at positions 1 and
        // 2: a second such item sets the shared area to 0, and a third sets it back to 0.5.
        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));

        int counter = 0;
        for (Media m : post.getMediaList()) {
            // Because equals is called on the type itself, an item whose type is null throws
            // NullPointerException here.
            if (m.getmMediaType().equals("photo")) {
                switch (counter) {
                    // Each media item takes exactly one position, so for each position either the
                    // photo tile or the video container becomes visible, never both.
                    case 0:
                        mImage1.setVisibility(VISIBLE);
                        MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmUrl(), mImage1);
                        break;
                    case 1:
                        mImage2.setVisibility(VISIBLE);
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));
                        MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmUrl(), mImage2);
                        break;
                    case 2:
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));
                        mImage3.setVisibility(VISIBLE);
                        MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmUrl(), mImage3);
                        break;
                    case 3:
                        mMoreContainer.setVisibility(VISIBLE);

                        // The overlay count works as in the parent: seven items give "+4".
                        int numberOfExtras = post.getMediaList().size() - 3;
                        mMoreNumber.setText("+" + String.valueOf(numberOfExtras));
                        break;
                    default:
                        break;
                }
            } else if (m.getmMediaType().equals("video")) {
                // The URL chooses the thumbnail source. YouTube links use this slot's loader, and
                // any other video uses its asset's thumbnail URL.
                if (VideoUrlHelper.isYoutubeUrl(m.getmUrl())) {
                    //If URL is a YouTube url
                    switch (counter) {
                        case 0:
                            // Cancels any Glide request still aimed at this view and drops the old
                            // image, so a thumbnail from an earlier post cannot appear in this
                            // slot. The loader then draws the new thumbnail if the loader exists.
                            Glide.with(SipApplication.getAppContext()).clear(mThumb1);
                            mThumb1.setImageDrawable(null);
                            mVideo1Container.setVisibility(VISIBLE);
                            // Any IllegalStateException from the loader calls is caught and
                            // ignored, which leaves the slot visible but blank.
                            try {
                                // A null loader means initialization has not yet succeeded, and
                                // the slot stays blank for this bind.
                                if (player1 != null) {
                                    // setVideo takes the id extracted from the URL, not the URL
                                    // itself. The listener set next only logs whether the
                                    // thumbnail loaded.
                                    player1.setVideo(VideoUrlHelper.extractVideoId(m.getmUrl()));
                                    player1.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                                        @Override
                                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                            Log.d("VIDEO", "THUMB LOADED");
                                        }

                                        @Override
                                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                            Log.d("VIDEO", "THUMB ERROR");
                                        }
                                    });
                                }
                            } catch (IllegalStateException e) {

                            }
                            break;
                        case 1:
                            mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));

                            Glide.with(SipApplication.getAppContext()).clear(mThumb2);
                            mThumb2.setImageDrawable(null);
                            mVideo2Container.setVisibility(VISIBLE);
                            try {
                                if (player2 != null) {
                                    player2.setVideo(VideoUrlHelper.extractVideoId(m.getmUrl()));
                                    player2.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                                        @Override
                                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                            Log.d("VIDEO", "THUMB LOADED");
                                        }

                                        @Override
                                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                            Log.d("VIDEO", "THUMB ERROR");
                                        }
                                    });
                                }
                            } catch (IllegalStateException e) {

                            }
                            break;
                        case 2:
                            mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));

                            Glide.with(SipApplication.getAppContext()).clear(mThumb3);
                            mThumb3.setImageDrawable(null);
                            mVideo3Container.setVisibility(VISIBLE);
                            try {
                                if (player3 != null) {
                                    player3.setVideo(VideoUrlHelper.extractVideoId(m.getmUrl()));
                                    player3.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                                        @Override
                                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                            Log.d("VIDEO", "THUMB LOADED");
                                        }

                                        @Override
                                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                            Log.d("VIDEO", "THUMB ERROR");
                                        }
                                    });
                                }
                            } catch (IllegalStateException e) {

                            }
                            break;
                        case 3:
                            // A YouTube video at position 3 raises the overlay, and the count
                            // still uses the full list size.
                            mMoreContainer.setVisibility(VISIBLE);

                            int numberOfExtras = post.getMediaList().size() - 3;
                            mMoreNumber.setText("+" + String.valueOf(numberOfExtras));
                            break;
                        default:
                            break;
                    }
                } else {
                    // For a video that is not on YouTube, the asset's thumbnail is cropped to fill
                    // when it exists. A null asset or an empty thumbnail URL both fall back to the
                    // bundled drawable, scaled to fit.
                    switch (counter) {
                        case 0:
                            // Clearing the pending Glide load before either branch stops an older
                            // request from overwriting the image set here.
                            Glide.with(SipApplication.getAppContext()).clear(mThumb1);
                            if (m.getmAsset() != null && !TextUtils.isEmpty(m.getmAsset().getThumbnailUrl())) {
                                mThumb1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmAsset().getThumbnailUrl(), mThumb1);
                            } else {
                                mThumb1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mThumb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssu_logo));
                            }

                            mVideo1Container.setVisibility(VISIBLE);
                            break;
                        case 1:
                            mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));

                            Glide.with(SipApplication.getAppContext()).clear(mThumb2);

                            if (m.getmAsset() != null && !TextUtils.isEmpty(m.getmAsset().getThumbnailUrl())) {
                                mThumb2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmAsset().getThumbnailUrl(), mThumb2);
                            } else {
                                mThumb2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mThumb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssu_logo));
                            }

                            mVideo2Container.setVisibility(VISIBLE);
                            break;
                        case 2:
                            Glide.with(SipApplication.getAppContext()).clear(mThumb3);
                            mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));

                            if (m.getmAsset() != null && !TextUtils.isEmpty(m.getmAsset().getThumbnailUrl())) {
                                mThumb3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmAsset().getThumbnailUrl(), mThumb3);
                            } else {
                                mThumb3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mThumb3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssu_logo));
                            }

                            mVideo3Container.setVisibility(VISIBLE);
                            break;
                        case 3:
                            mMoreContainer.setVisibility(VISIBLE);

                            int numberOfExtras = post.getMediaList().size() - 3;
                            mMoreNumber.setText("+" + String.valueOf(numberOfExtras));
                            break;
                        default:
                            break;
                    }
                }
            }
            // As in the parent, every item advances the position, and the loop ends after four
            // items.
            counter++;

            if (counter > 3) {
                break;
            }
        }
    }

    /**
     * On success this stores the slot-1 loader and hands it to the presenter. Failures are
     * ignored, so player1 keeps its previous value, which is null if no initialization has
     * succeeded yet.
     */
    private YouTubeThumbnailView.OnInitializedListener thumbListener1 = new YouTubeThumbnailView.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
            player1 = youTubeThumbnailLoader;
            videoListener.addYoutubeListener(player1);
        }

        @Override
        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult result) {

        }
    };

    /**
     * Slots 2 and 3 follow the same pattern with player2 and player3.
     */
    private YouTubeThumbnailView.OnInitializedListener thumbListener2 = new YouTubeThumbnailView.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
            player2 = youTubeThumbnailLoader;
            videoListener.addYoutubeListener(player2);
        }

        @Override
        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult result) {

        }
    };

    private YouTubeThumbnailView.OnInitializedListener thumbListener3 = new YouTubeThumbnailView.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
            player3 = youTubeThumbnailLoader;
            videoListener.addYoutubeListener(player3);
        }

        @Override
        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult result) {

        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Stores the presenter that the initialization callbacks pass each new loader to.
     */
    public void setmVideoListener(VideoPresenter presenter) {
        videoListener = presenter;
    }

    /**
     * These return the bound containers, which are null after the binding's unbind.
     */
    public View getmVideo1Container() {
        return mVideo1Container;
    }

    public View getmVideo2Container() {
        return mVideo2Container;
    }

    public View getmVideo3Container() {
        return mVideo3Container;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void play() {
        //empty
    }

    @Override
    public void pause() {
        //empty
    }

    @Override
    public void release() {
        //empty
    }

    public int getSeekbarProgress() {
        return 0;
    }

    @Override
    public void setSeekbarProgress(int progressMs) {
        //empty
    }

    @Override
    public void setVideoPlaying(boolean playing) {
        //empty
    }
}
