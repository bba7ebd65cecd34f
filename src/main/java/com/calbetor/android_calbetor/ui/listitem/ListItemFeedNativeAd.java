/*
 * A feed item view that renders a native ad with a headline, body, publisher info, call-to-action
 * and either a video or an image. Feature flags fill the call-to-action colour at construction,
 * and view fields are bound after inflation. setmItem then fills the views from the ad and records
 * a "View" analytics event. Video playback callbacks are passed through to an externally set
 * presenter, while clicks go to a feed actions listener. Both listeners are optional, and calls
 * made without them do nothing.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.NativeAd;
import com.calbetor.android_calbetor.ui.adapter.FeedAdapter;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;
import com.calbetor.common.swrve.annotation.StringFlag;

/**
 * Feed list item that shows a native ad with either an image or a video.
 */
public class ListItemFeedNativeAd extends RelativeLayout
    implements VideoPlayerView.VideoPresenter {

  /**
   * Filled by the feature-flag bindViews call in the constructor. It falls back to the
   * native_ad_cta_default_color string when the flag has no value.
   */
  @StringFlag(namespace = "ad_unit", key = "cta_color_hex.value",
      defaultTextRes = R.string.native_ad_cta_default_color)
  String ctaColorHex;

  @BindView(R.id.feed_native_ad_headline)
  TextView mHeadLine;

  @BindView(R.id.feed_native_ad_overflow_action)
  View mOverflow;

  @BindView(R.id.feed_native_ad_publisher_icon)
  ImageView mPublisherIcon;

  @BindView(R.id.feed_native_ad_publisher_name)
  TextView mPublisherName;

  @BindView(R.id.feed_native_ad_body)
  TextView mBody;

  @BindView(R.id.feed_native_ad_cta)
  TextView mCtaButton;

  @BindView(R.id.feed_native_ad_cta_desc)
  TextView mCtaDesc;

  @BindView(R.id.feed_native_ad_image)
  ImageView mImage;

  @BindView(R.id.video_view)
  TextureVideoPlayer mVideoPlayer;

  /**
   * May stay null, and then the CTA and overflow clicks are ignored.
   */
  protected FeedAdapter.FeedActionsListener actionsListener;

  private static final String TAG = ListItemFeedNativeAd.class.getCanonicalName();

  NativeAd item;
  private VideoPlayerView.VideoPresenter videoListener;

  /**
   * Flags are bound here, before onFinishInflate, so ctaColorHex is already set when content is
   * first bound.
   */
  public ListItemFeedNativeAd(Context context, AttributeSet attrs) {
    super(context, attrs);
    SipApplication.getInstance().getFeatureFlags()
        .bindViews(SipApplication.getAppContext(), this, null);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Layout-editor previews skip view binding, so the @BindView fields stay null in edit mode.
    if (!isInEditMode()) {
      ButterKnife.bind(this, this);
    }
  }

  /**
   * Each call rebinds all views and records a new "View" event. Setting the same ad twice
   * therefore tracks it twice.
   */
  public void setmItem(NativeAd item) {
    this.item = item;
    bindContent();

    this.trackEvent("View");
  }

  private void bindContent() {
    if (item == null) {
      return;
    }

    // An empty or null headline or body hides its view rather than leaving a blank gap.
    if (TextUtils.isEmpty(item.getHeadline())) {
      mHeadLine.setVisibility(GONE);
    } else {
      mHeadLine.setVisibility(VISIBLE);
    }

    if (TextUtils.isEmpty(item.getBody())) {
      mBody.setVisibility(GONE);
    } else {
      mBody.setVisibility(VISIBLE);
    }

    mHeadLine.setText(item.getHeadline());
    mPublisherName.setText(item.getPublisherName());
    mBody.setText(item.getBody());
    mCtaButton.setText(item.getCtaText());
    mCtaDesc.setText(item.getCtaDescription());

    // If the icon fails to load, the light grey drawable is shown in its place.
    Glide.with(SipApplication.getAppContext())
        .load(item.getPublisherIconUrl())
        .apply(new RequestOptions().error(R.drawable.lightgrey_bg))
        .into(mPublisherIcon);

    bindMedia();

    // The colour string goes through Color.parseColor. An unparseable value is reported and the
    // button keeps its existing tint.
    if (ctaColorHex != null) {
      try {
        int tableColor = Color.parseColor(ctaColorHex);
        ViewCompat.setBackgroundTintList(mCtaButton, ColorStateList.valueOf(tableColor));
      } catch (IllegalArgumentException e) {
        SipApplication.getErrorReporter().logException(e);
      }
    }
  }

  /**
   * Both media views are hidden first and the image request is cleared, so a reused view never
   * shows the previous ad's media. When an ad has both URLs, the video wins over the image.
   */
  protected void bindMedia() {
    mImage.setVisibility(View.GONE);
    Glide.with(SipApplication.getAppContext())
        .clear(mImage);

    mVideoPlayer.setVisibility(View.GONE);

    if (!TextUtils.isEmpty(item.getVideoUrl())) {

      mVideoPlayer.setVisibility(View.VISIBLE);
      mVideoPlayer.setmVideoUrl(item.getVideoUrl());
      // The video URL is also passed as the thumbnail URL.
      mVideoPlayer.setmThumbUrl(item.getVideoUrl());

    } else if (!TextUtils.isEmpty(item.getImageUrl())) {
      mImage.setVisibility(View.VISIBLE);
      Glide.with(SipApplication.getAppContext())
          .load(item.getImageUrl())
          .apply(new RequestOptions().placeholder(R.drawable.lightgrey_bg))
          .into(mImage);
    }

    // The listener is reattached on every bind, and showThumbnail runs whichever branch was taken
    // above.
    mVideoPlayer.setmVideoListener(videoListener);
    mVideoPlayer.showThumbnail();
  }

  /**
   * Uses mVideoPlayer directly, so it must be called after onFinishInflate has bound the views.
   */
  public void setmVideoListener(VideoPlayerView.VideoPresenter videoListener) {
    this.videoListener = videoListener;
    mVideoPlayer.setmVideoListener(videoListener);
  }

  /**
   * The CTA button and the whole ad container trigger the same click action.
   */
  @OnClick({
      R.id.feed_native_ad_cta, R.id.feed_navite_ad_container
  }) public void onCtaClick() {
    if (this.actionsListener != null) {
      this.actionsListener.onNativeAdClicked(item);
    }
  }

  @OnClick(R.id.feed_native_ad_overflow_action) public void onOverflowClick() {
    if (this.actionsListener != null) {
      this.actionsListener.onItemActionClicked(item, mOverflow);
    }
  }

  public void setmActionsListener(FeedAdapter.FeedActionsListener actionsListener) {
    this.actionsListener = actionsListener;
  }

  public TextView getHeadlineTextView() {
    return mHeadLine;
  }

  public TextView getPublisherTextView() {
    return mPublisherName;
  }

  public TextView getBodyTextView() {
    return mBody;
  }

  public TextView getCtaTextView() {
    return mCtaButton;
  }

  public TextView getCtaDescTextView() {
    return mCtaDesc;
  }

  public View getImageView() {
    return mImage;
  }

  public TextureVideoPlayer getViewPlayer() {
    return mVideoPlayer;
  }


  // =============================
  // Video listener
  // =============================

  @Override public void addYoutubeListener(YouTubeThumbnailLoader youTubePlayer) {
    if (this.videoListener != null) {
      this.videoListener.addYoutubeListener(youTubePlayer);
    }
  }

  @Override
  public void playYoutube(Context context, String videoUrl, int currentPosition,
      VideoPlayerView player) {
    if (this.videoListener != null) {
      this.videoListener.playYoutube(context, videoUrl, currentPosition, player);
    }
  }

  @Override
  public void playMedia(String videoUrl, Surface surface, TextureView videoTexture,
      VideoPlayerView player) {
    this.trackEvent("Start");

    if (this.videoListener != null) {
      this.videoListener.playMedia(videoUrl, surface, videoTexture, player);
    }
  }

  @Override public void releasePlayer(Context context, VideoPlayerView player) {
    if (this.videoListener != null) {
      this.videoListener.releasePlayer(context, player);
    }
  }

  @Override public void pause() {
    if (this.videoListener != null) {
      this.videoListener.pause();
    }
  }

  @Override public void play() {
    if (this.videoListener != null) {
      this.videoListener.play();
    }
  }

  @Override public void seekTo(int position) {
    if (this.videoListener != null) {
      this.videoListener.seekTo(position);
    }
  }

  @Override public void playVideo(String url, String errorMessage) {
    if (this.videoListener != null) {
      this.videoListener.playVideo(url, errorMessage);
    }
  }

  private void trackEvent(String action) {
    trackAdAction(item, action);
  }

  /**
   * Records an "Ad.FeedItem" event with the given action. The team is empty when the ad has none.
   * The media type is "Video" whenever a video URL exists, which matches the preference in
   * bindMedia. The attributes are added in this order: tracking attribute, publisher name, media
   * type.
   */
  public static void trackAdAction(NativeAd ad, String action) {
    Log.d(TAG, "trackAction: " + action);
    String team = ad.getTeam() != null ? ad.getTeam().getName() : "";
    String mediaType = TextUtils.isEmpty(ad.getVideoUrl()) ? "Image" : "Video";

    SipApplication.getInstance().getDomainManager().trackEventData(
        new EventBuilder()
            .setEventName("Ad.FeedItem")
            .setAction(action)
            .setLabel(ad.getTrackingLabel())
            .setTeam(team)
            .addAttribute(ad.getTrackingAttribute())
            .addAttribute(ad.getPublisherName())
            .addAttribute(mediaType)
            .build());
  }
}
