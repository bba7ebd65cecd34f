/*
 * Wires the native ad item to its layout. It looks up each required view, stores the views in the
 * target's fields and attaches debounced click listeners for the overflow, CTA and container
 * views. unbind detaches those listeners and nulls the fields, and it throws if called twice.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemFeedNativeAd_ViewBinding implements Unbinder {
  private ListItemFeedNativeAd target;

  private View overflowView;
  private View ctaButtonView;
  private View containerView;

  public ListItemFeedNativeAd_ViewBinding(final ListItemFeedNativeAd target, View source) {
    this.target = target;

    View view;
    // Each lookup here is required, so a layout missing any of these ids fails during
    // construction.
    target.mHeadLine = Utils.findRequiredViewAsType(source, R.id.feed_native_ad_headline, "field 'mHeadLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_native_ad_overflow_action, "field 'mOverflow' and method 'onOverflowClick'");
    target.mOverflow = view;
    overflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverflowClick();
      }
    });
    target.mPublisherIcon = Utils.findRequiredViewAsType(source, R.id.feed_native_ad_publisher_icon, "field 'mPublisherIcon'", ImageView.class);
    target.mPublisherName = Utils.findRequiredViewAsType(source, R.id.feed_native_ad_publisher_name, "field 'mPublisherName'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.feed_native_ad_body, "field 'mBody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_native_ad_cta, "field 'mCtaButton' and method 'onCtaClick'");
    target.mCtaButton = Utils.castView(view, R.id.feed_native_ad_cta, "field 'mCtaButton'", TextView.class);
    ctaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtaClick();
      }
    });
    target.mCtaDesc = Utils.findRequiredViewAsType(source, R.id.feed_native_ad_cta_desc, "field 'mCtaDesc'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.feed_native_ad_image, "field 'mImage'", ImageView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", TextureVideoPlayer.class);
    // The container is not stored on the target. Its only role is a second click area that calls
    // onCtaClick, just like the CTA button.
    view = Utils.findRequiredView(source, R.id.feed_navite_ad_container, "method 'onCtaClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtaClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemFeedNativeAd target = this.target;
    // Nulling target right away marks the binding as used, so a later unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLine = null;
    target.mOverflow = null;
    target.mPublisherIcon = null;
    target.mPublisherName = null;
    target.mBody = null;
    target.mCtaButton = null;
    target.mCtaDesc = null;
    target.mImage = null;
    target.mVideoPlayer = null;

    // The three clickable views kept earlier are used here to remove their listeners, so they stop
    // calling the released target.
    overflowView.setOnClickListener(null);
    overflowView = null;
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
