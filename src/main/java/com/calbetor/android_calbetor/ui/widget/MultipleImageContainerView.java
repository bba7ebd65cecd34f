/*
 * Shows a list of media items as one of four inflated layouts: a single image, a grid of images, a
 * single inline video, or a grid of videos or mixed media. The layout is picked from the list's
 * size and media kinds. setImagesFromWrapperList stores the list and rebuilds the view: it
 * inflates the matching layout, binds fields and click handlers to it with ButterKnife, then fills
 * the views. Clicks, caption edits and deletions go back to an optional ImageActionListener, and
 * caption edits and deletions also change the shared list in place.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends InlineVideoPlayer, so it can register itself as the video listener of the single-video
 * player.
 */
public class MultipleImageContainerView extends InlineVideoPlayer {
    /**
     * Optional receiver of user actions; every notify method checks it for null first, so actions
     * with no listener do nothing.
     */
    private ImageActionListener listener;

    @BindView(R.id.feed_image)
    ImageView mImage;
    @Nullable
    @BindView(R.id.feed_image_1)
    ImageView mImage1;
    @Nullable
    @BindView(R.id.feed_image_2)
    ImageView mImage2;
    @Nullable
    @BindView(R.id.feed_image_3)
    ImageView mImage3;
    @Nullable
    @BindView(R.id.feed_video_1)
    View mVideo1Container;
    @Nullable
    @BindView(R.id.feed_video_2)
    View mVideo2Container;
    @Nullable
    @BindView(R.id.feed_video_3)
    View mVideo3Container;
    @Nullable
    @BindView(R.id.feed_edit_caption)
    EditText mCaptionView;
    @Nullable
    @BindView(R.id.feed_tags)
    TextView mTagsTextView;
    @Nullable
    @BindView(R.id.feed_more_number)
    TextView mMoreNumber;
    @Nullable
    @BindView(R.id.feed_image_video_2_area)
    View mImageVideo2Container;
    @Nullable
    @BindView(R.id.feed_more_container)
    View mMoreContainer;
    @Nullable
    @BindView(R.id.feed_tag_photo_right)
    View mTagPhotoRight;
    @Nullable
    @BindView(R.id.feed_tags_section)
    View mTagsSection;
    @Nullable
    @BindView(R.id.feed_thumbnail_1)
    YouTubeThumbnailView mThumb1;
    @Nullable
    @BindView(R.id.feed_thumbnail_2)
    YouTubeThumbnailView mThumb2;
    @Nullable
    @BindView(R.id.feed_thumbnail_3)
    YouTubeThumbnailView mThumb3;
    @Nullable
    @BindView(R.id.feed_video_view)
    TextureVideoPlayer mVideoPlayer;
    @Nullable
    @BindView(R.id.image_container)
    View mImageContainer;

    /**
     * The media being shown, in display order. It is the caller's list object, not a copy, so
     * caption edits and deletions here change the caller's list too.
     */
    private List<MediaWrapper> images;
    private LayoutInflater inflater;

    public MultipleImageContainerView(Context context) {
        super(context);
        initView(context);
    }

    public MultipleImageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultipleImageContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MultipleImageContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * When images is already set, it rebuilds the view from it; otherwise the view stays empty
     * until setImagesFromWrapperList is called.
     */
    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        if (images != null) {
            release();
        }
    }

    /**
     * Rebuilds the children from images, which must be non-null. An empty list clears all
     * children, so a deleted single item leaves nothing behind.
     */
    private void release() {
        if (images.isEmpty()) {
            removeAllViews();
        } else {
            inflateContainer();
        }
    }

    /**
     * The old child is removed only after the new layout is inflated, and binding must come before
     * the show method because the show methods use the freshly bound fields. The views are
     * inflated with no parent and added by hand. Type 1 has no case, and getImageContainerType
     * never returns it.
     */
    private void inflateContainer() {
        int type = getImageContainerType();

        switch (type) {
            case 0:
                View singleImageContainer =
                        inflater.inflate(R.layout.include_item_feed_generic_single_edit_image_container,
                                null,
                                false);
                removeAllViews();

                ButterKnife.bind(this, singleImageContainer);
                addView(singleImageContainer);

                showSingleImageLayout();
                break;
            case 2:
                View multiImageContainer = inflater.inflate(R.layout.include_item_feed_generic_multi_image_container,
                        null,
                        false);
                removeAllViews();

                ButterKnife.bind(this, multiImageContainer);
                addView(multiImageContainer);

                showMultiImageLayout();
                break;
            case 3:
                View singleVideoContainer =
                        inflater.inflate(R.layout.include_item_feed_generic_single_edit_video_container,
                                null,
                                false);
                removeAllViews();

                ButterKnife.bind(this, singleVideoContainer);
                addView(singleVideoContainer);

                showSingleVideoLayout();
                break;

            case 4:
                View multiVideoContainer = inflater.inflate(R.layout.include_item_feed_generic_multi_video_container,
                        null,
                        false);
                removeAllViews();

                ButterKnife.bind(this, multiVideoContainer);
                addView(multiVideoContainer);

                showMultiVideoLayout();
                break;
        }
    }

    /**
     * Finds the slot to replace by equals first and, failing that, by matching URL. If neither
     * matches, the list stays the same but the current layout is still redrawn. The views are
     * refilled without inflating a new layout.
     */
    public void updateMedia(MediaWrapper media) {
        int index = images.indexOf(media);
        if (index == -1) {
            // Example: images [A with url x, B with url y] and media C with url y where C does not
            // equal B; the loop stops with urlIndex 1, and C replaces B.
            boolean isSameUrl = false;
            int urlIndex = 0;
            for (MediaWrapper currentMedia : images) {
                if (currentMedia.getUrl() != null && currentMedia.getUrl().equals(media.getUrl())) {
                    isSameUrl = true;
                    break;
                }
                urlIndex++;
            }
            if (isSameUrl) images.set(urlIndex, media);
        } else {
            images.set(index, media);
        }

        int type = getImageContainerType();

        switch (type) {
            case 0:
                showSingleImageLayout();
                break;
            case 2:
                showMultiImageLayout();
                break;
            case 3:
                showSingleVideoLayout();
                break;
            case 4:
                showMultiVideoLayout();
                break;
        }
    }

    /**
     * Clicking the grid area opens the whole list, either as images or as videos. Single-item
     * layouts ignore this click.
     */
    @Optional
    @OnClick(R.id.image_container)
    public void onImageContainerClicked(View view) {
        int type = getImageContainerType();

        switch (type) {
            case 2:
                notifyImagesClicked(view);
                break;
            case 4:
                notifyVideosClicked(view);
                break;
            default:
                break;
        }
    }

    /**
     * Deletion exists only in the single-item layouts; in grid layouts this click does nothing.
     */
    @Optional
    @OnClick(R.id.feed_delete_photo)
    void onDeletePhotoClicked() {
        int type = getImageContainerType();

        switch (type) {
            case 0:
                notifyImageDeleted();
                break;
            case 3:
                notifyVideoDeleted();
                break;
            default:
                break;
        }
    }

    @Optional
    @OnClick(R.id.feed_image)
    void onSingleImageClicked() {
        notifySingleImageClicked();
    }

    /**
     * In single layouts it tags the only item; in grid layouts it opens the whole list instead of
     * tagging.
     */
    @Optional
    @OnClick(R.id.feed_tag_photo)
    void onTagPhotoClicked(View view) {
        int type = getImageContainerType();

        switch (type) {
            case 0:
                notifyImageTagged(0);
                break;
            case 2:
                notifyImagesClicked(view);
                break;
            case 3:
                notifyVideoTagged(0);
                break;
            case 4:
                notifyVideosClicked(view);
                break;
            default:
                break;
        }
    }

    /**
     * Tags the second item in every layout type. The grid layouts show this button only when there
     * are exactly two items.
     */
    @Optional
    @OnClick(R.id.feed_tag_photo_right)
    void onTagPhotoRightClicked(View view) {
        int type = getImageContainerType();

        switch (type) {
            case 0:
                notifyImageTagged(1);
                break;
            case 2:
                notifyImageTagged(1);
                break;
            case 3:
                notifyVideoTagged(1);
                break;
            case 4:
                notifyVideoTagged(1);
                break;
            default:
                break;
        }
    }

    /**
     * In a grid with more than two items it opens the whole list; with exactly two it tags the
     * first item, and the right button tags the second.
     */
    @Optional
    @OnClick(R.id.feed_tag_photo_left)
    void onTagPhotoLeftClicked(View view) {
        int type = getImageContainerType();

        switch (type) {
            case 0:
                notifyImageTagged(0);
                break;
            case 2:
                if (images.size() > 2) {
                    notifyImagesClicked(view);
                } else {
                    notifyImageTagged(0);
                }
                break;
            case 3:
                notifyVideoTagged(0);
                break;
            case 4:
                if (images.size() > 2) {
                    notifyVideosClicked(view);
                } else {
                    notifyVideoTagged(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after each edit and writes the text straight into the first item, so the list always
     * holds the current caption. Grid layouts have no caption case.
     */
    @Optional
    @OnTextChanged(value = R.id.feed_edit_caption, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCaptionEditChanged(Editable s) {
        int type = getImageContainerType();

        switch (type) {
            case 0:
                setImageCaption(s.toString());
                break;
            case 3:
                setVideoCaption(s.toString());
                break;
        }
    }

    /**
     * Changes the first item in place. In the single-video type it is the only item.
     */
    private void setVideoCaption(String caption) {
        MediaWrapper video = images.get(0);
        video.setCaption(caption);
        images.set(0, video);
    }

    /**
     * Changes the first item in place. In the single-image type it is the only item, or the list
     * is empty when images is null.
     */
    private void setImageCaption(String caption) {
        MediaWrapper image = images.get(0);
        image.setCaption(caption);
        images.set(0, image);
    }

    private void notifyVideoTagged(int index) {
        if (listener != null) {
            listener.onTagRequested(images.get(index));
        }
    }

    private void notifyImageTagged(int index) {
        if (listener != null) {
            listener.onTagRequested(images.get(index));
        }
    }

    private void notifySingleImageClicked() {
        if (listener != null) {
            listener.onImageClicked(images.get(0));
        }
    }

    /**
     * Takes the item before clearing the list, because clear empties the whole list. release then
     * sees an empty list and removes all children before the listener is told which item went.
     */
    private void notifyVideoDeleted() {
        MediaWrapper video = images.get(0);

        images.clear();
        release();

        if (listener != null) {
            listener.onVideoDeleted(video);
        }
    }

    /**
     * Uses the same order as the video deletion: capture the item, clear the list, remove the
     * views, then notify with the removed item.
     */
    private void notifyImageDeleted() {
        MediaWrapper image = images.get(0);

        images.clear();
        release();

        if (listener != null) {
            listener.onImageDeleted(image);
        }
    }

    /**
     * The listener gets the live list itself, so changes it makes are seen here.
     */
    private void notifyVideosClicked(View view) {
        if (listener != null) {
            listener.onVideosClicked(images);
        }
    }

    private void notifyImagesClicked(View view) {
        if (listener != null) {
            listener.onImagesClicked(images);
        }
    }

    /**
     * First resets all seven slots to INVISIBLE and the middle column's weight to 0.5, so nothing
     * left from an earlier render stays visible. It then fills at most four positions in list
     * order: slots 0 to 2 show an image or a video thumbnail, and position 3 shows a "+N" counter.
     */
    private void showMultiVideoLayout() {
        mImage1.setVisibility(INVISIBLE);
        mImage2.setVisibility(INVISIBLE);
        mImage3.setVisibility(INVISIBLE);
        mVideo1Container.setVisibility(INVISIBLE);
        mVideo2Container.setVisibility(INVISIBLE);
        mVideo3Container.setVisibility(INVISIBLE);
        mMoreContainer.setVisibility(INVISIBLE);
        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                0.5f));

        // The right-hand tag button appears only for exactly two items, when both halves of the
        // grid are shown.
        if (images.size() == 2) {
            mTagPhotoRight.setVisibility(View.VISIBLE);
        } else {
            mTagPhotoRight.setVisibility(View.GONE);
        }

        int index = 0;
        for (MediaWrapper media : images) {
            if (!media.isVideo()) {
                switch (index) {
                    case 0:
                        mImage1.setVisibility(View.VISIBLE);
                        MediaQueryHelper.loadImage(getContext(), media.getUrl(), mImage1);
                        break;
                    case 1:
                        mImage2.setVisibility(View.VISIBLE);
                        // With a second item the middle column's weight drops to 0. A third item
                        // sets it back to 0.5, so with three or more items the weight ends at 0.5.
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0f));
                        MediaQueryHelper.loadImage(getContext(), media.getUrl(), mImage2);
                        break;
                    case 2:
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f));
                        mImage3.setVisibility(View.VISIBLE);
                        MediaQueryHelper.loadImage(getContext(), media.getUrl(), mImage3);
                        break;
                    // Example: with 5 items, positions 0 to 2 fill the tiles and this shows "+2",
                    // which is 5 - 3; with 4 items it shows "+1".
                    case 3:
                        mMoreContainer.setVisibility(View.VISIBLE);
                        int numHidden = images.size() - 3;
                        mMoreNumber.setText("+" + String.valueOf(numHidden));
                        break;
                }
            } else if (media.isVideo()) {
                switch (index) {
                    case 0:
                        // Clears any pending or finished Glide load on this thumbnail first, so an
                        // older load cannot replace what is set below.
                        Glide.with(SipApplication.getAppContext()).clear(mThumb1);

                        // With a URL, the thumbnail is loaded and cropped to fill the tile.
                        // Without one, a bundled drawable is decoded and fitted inside the tile as
                        // a placeholder.
                        if (media.getUrl() != null && !TextUtils.isEmpty(media.getUrl())) {
                            mThumb1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            MediaQueryHelper.loadImage(getContext(), media.getUrl(), mThumb1);
                        } else {
                            mThumb1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mThumb1.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ssu_logo));
                        }

                        mVideo1Container.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0f));
                        Glide.with(SipApplication.getAppContext()).clear(mThumb2);

                        if (media.getUrl() != null && !TextUtils.isEmpty(media.getUrl())) {
                            mThumb2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            MediaQueryHelper.loadImage(getContext(), media.getUrl(), mThumb2);
                        } else {
                            mThumb2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mThumb2.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ssu_logo));
                        }

                        mVideo2Container.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        Glide.with(SipApplication.getAppContext()).clear(mThumb3);
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f));

                        if (media.getUrl() != null && !TextUtils.isEmpty(media.getUrl())) {
                            mThumb3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            MediaQueryHelper.loadImage(getContext(), media.getUrl(), mThumb3);
                        } else {
                            mThumb3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mThumb3.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ssu_logo));
                        }

                        mVideo3Container.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mMoreContainer.setVisibility(View.VISIBLE);
                        int numHiddenVideos = images.size() - 3;
                        mMoreNumber.setText("+" + String.valueOf(numHiddenVideos));
                        break;
                }
            }

            // index counts positions whatever the media kind, and the loop stops once position 3
            // is handled, so later items only add to the counter.
            index++;

            if (index > 3) {
                break;
            }
        }
    }

    /**
     * Works like the video grid but with only three image slots and the counter. In the image-only
     * type every item takes the image branch, so the video branch below only needs to handle the
     * counter.
     */
    private void showMultiImageLayout() {
        mImage1.setVisibility(INVISIBLE);
        mImage2.setVisibility(INVISIBLE);
        mImage3.setVisibility(INVISIBLE);
        mMoreContainer.setVisibility(INVISIBLE);
        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                0.5f));

        // As in the video grid, the right tag button shows only for exactly two items.
        if (images.size() == 2) {
            mTagPhotoRight.setVisibility(View.VISIBLE);
        } else {
            mTagPhotoRight.setVisibility(View.GONE);
        }

        int index = 0;
        for (MediaWrapper media : images) {
            if (!media.isVideo()) {
                switch (index) {
                    case 0:
                        mImage1.setVisibility(View.VISIBLE);
                        MediaQueryHelper.loadImage(getContext(), media.getUrl(), mImage1);
                        break;
                    case 1:
                        mImage2.setVisibility(View.VISIBLE);
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0f));
                        MediaQueryHelper.loadImage(getContext(), media.getUrl(), mImage2);
                        break;
                    case 2:
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f));
                        mImage3.setVisibility(View.VISIBLE);
                        MediaQueryHelper.loadImage(getContext(), media.getUrl(), mImage3);
                        break;
                    case 3:
                        mMoreContainer.setVisibility(View.VISIBLE);
                        int numHidden = images.size() - 3;
                        mMoreNumber.setText("+" + String.valueOf(numHidden));
                        break;
                }
            } else if (index == 3) {
                mMoreContainer.setVisibility(View.VISIBLE);
                int numHidden = images.size() - 3;
                mMoreNumber.setText("+" + String.valueOf(numHidden));
            }

            index++;

            if (index > 3) {
                break;
            }
        }
    }

    /**
     * Plays only the first item. The thumbnail URL defaults to the media URL and is replaced by
     * the preview URL when the item is a video with a non-empty preview. This view is set as the
     * player's video listener before the thumbnail is shown. An empty list leaves the player as it
     * is.
     */
    private void showSingleVideoLayout() {
        if (images.size() > 0) {
            MediaWrapper video = images.get(0);
            String url = video.getUrl();
            String thumbUrl = url;
            if (video.isVideo() && !TextUtils.isEmpty(video.getPreviewUrl())) {
                thumbUrl = video.getPreviewUrl();
            }

            mVideoPlayer.setUrls(video.getUrl(), video.getThumbnailUrl());
            mVideoPlayer.setmThumbUrl(thumbUrl);
            mVideoPlayer.setmVideoListener(this);
            mVideoPlayer.showThumbnail();

            bindCaptionAndTags(video);
        }
    }

    /**
     * Hides the container and cancels the previous Glide load first. The container is shown again
     * only when the first item is not a video. The caption and tags are bound even for a video
     * item.
     */
    private void showSingleImageLayout() {
        if (mImageContainer != null) {
            mImageContainer.setVisibility(View.GONE);
        }
        Glide.with(SipApplication.getAppContext()).clear(mImage);

        if (images.size() > 0) {
            MediaWrapper image = images.get(0);
            if (!image.isVideo()) {
                mImageContainer.setVisibility(View.VISIBLE);
                mImage.setVisibility(View.VISIBLE);
                MediaQueryHelper.loadImage(this.getContext(), image.getUrl(), mImage);
            }
            bindCaptionAndTags(image);
        }
    }

    /**
     * The caption view may be missing from the inflated layout, so it is null-checked. The tag
     * section is used directly.
     */
    private void bindCaptionAndTags(MediaWrapper media) {
        if (mCaptionView != null) {
            mCaptionView.setText(media.getCaption());
        }
        if (hasNoTags(media)) {
            mTagsSection.setVisibility(View.GONE);
        } else {
            mTagsSection.setVisibility(View.VISIBLE);
            final MediaWrapper imageWrapper = media;
            // The summary is built from a one-item list holding only this media, with 3 passed as
            // the helper's second argument. The returned HTML is parsed by Html.fromHtml before it
            // is shown.
            mTagsTextView.setText(Html.fromHtml(RichTextHelper.buildPlayerAndEventSummary(
                    new ArrayList<MediaWrapper>() {
                        {
                            add(imageWrapper);
                        }
                    },
                    3)));
        }
    }

    /**
     * Checks both tag sources. Any team with at least one player counts as tagged. Teams with
     * empty player lists do not, so the result then depends on events alone. Example: players
     * {teamA: []} with no events gives true.
     */
    private boolean hasNoTags(MediaWrapper wrapper) {
        if (wrapper.getPlayersByTeam().isEmpty() && wrapper.getEvents().isEmpty()) {
            return true;
        }

        for (Map.Entry<String, List<RosterPlayer>> entry : wrapper.getPlayersByTeam().entrySet()) {
            if (!entry.getValue().isEmpty()) {
                return false;
            }
        }

        return wrapper.getEvents().isEmpty();
    }

    // 0: single image, 2: multiple images, 3: single video, 4: multiple videos or mixed media
    private int getImageContainerType() {
        // A null list is treated as a single image. Since setImagesFromWrapperList swaps null for
        // an empty list, this case only comes up before any list is set.
        if (images == null) return 0;

        if (images.size() == 1 && images.get(0).isVideo()) {
            return 3;
        }

        if (images.size() > 1 && isAllVideos(images)) {
            return 4;
        }

        if (images.size() > 1 && isAllImages(images)) {
            return 2;
        }
        // Any list with more than one item reaches type 2 or 4 by this point, so type 0 is
        // returned only for an empty list or one image.
        if (images.size() > 1 && isMixedMedia(images)) {
            return 4;
        }

        return 0;
    }

    /**
     * True only with more than one item and both kinds of media present.
     */
    private boolean isMixedMedia(List<MediaWrapper> images) {
        return (images.size() > 1 && !isAllImages(images) && !isAllVideos(images));
    }

    /**
     * Returns true for an empty list because no item fails the check. getImageContainerType calls
     * it only when there is more than one item.
     */
    private boolean isAllVideos(List<MediaWrapper> images) {
        for (MediaWrapper image : images) {
            if (!image.isVideo()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Like isAllVideos, an empty list counts as all images.
     */
    private boolean isAllImages(List<MediaWrapper> images) {
        for (MediaWrapper wrapper : images) {
            if (wrapper.isVideo()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the caller's list itself, without copying, and rebuilds the view at once. A null list
     * becomes a new empty list, which leaves the view with no children.
     */
    public void setImagesFromWrapperList(List<MediaWrapper> images) {
        this.images = images == null ? new ArrayList<>() : images;
        release();
    }

    public void setImageActionListener(ImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, including captions edited in the view.
     */
    public List<MediaWrapper> getImages() {
        return images;
    }

    /**
     * Callbacks for the user actions this view raises. The single-item methods receive the item
     * involved. The list methods receive the view's live list.
     */
    public interface ImageActionListener {
        void onImageClicked(MediaWrapper wrapper);

        void onImageDeleted(MediaWrapper wrapper);

        void onImagesClicked(List<MediaWrapper> mediaWrapperList);

        void onVideoDeleted(MediaWrapper wrapper);

        void onVideosClicked(List<MediaWrapper> mediaWrapperList);

        void onTagRequested(MediaWrapper wrapper);
    }
}
