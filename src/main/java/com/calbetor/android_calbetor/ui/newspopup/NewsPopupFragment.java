/*
 * Shows a news popup built from a parcelable SipPopupNew. The item travels through the arguments
 * bundle into onCreate, and its texts fill the bound views in onViewCreated. The container stays
 * invisible until there is no image URL, or until Glide reports that the image loaded or failed;
 * showWithAnimation then reveals it and slides the content in. The CTA button and the dismiss
 * cross both end in hideWithAnimation, whose end callback tells a host activity implementing
 * NewsPopupListener that the popup is hidden.
 */
package com.calbetor.android_calbetor.ui.newspopup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

public class NewsPopupFragment extends BaseFragment {

  /**
   * newInstance writes and readArguments reads the item under this key, so the two must agree or
   * the popup comes out null.
   */
  private static final String ARG_POPUP_NEW = "news";

  @BindView(R.id.news_popup_description) TextView mDescriptionTextView;
  @BindView(R.id.news_popup_image) ImageView mImageView;
  @BindView(R.id.news_popup_subtitle) TextView mSubtitleTextView;
  @BindView(R.id.news_popup_title) TextView mTitleTextView;
  @BindView(R.id.news_popup_background) View mBackgroundView;
  @BindView(R.id.news_popup_content) View mContentView;
  @BindView(R.id.news_popup_button) Button mActionButton;
  @BindView(R.id.container) View mViewContainer;

  /**
   * Stays null when the fragment has no arguments; populateViews then fills nothing and the
   * container is never revealed.
   */
  private SipPopupNew newsPopup;

  /**
   * Both outcomes reveal the popup, so a failed image never leaves it hidden. Returning true tells
   * Glide the result was handled, so Glide does not set the bitmap on the target, which is why
   * onBitmapReady sets it by hand.
   */
  private RequestListener mImageLoadListener = new RequestListener() {

    @Override
    public boolean onResourceReady(Object resource,
        Object model, Target target,
        DataSource dataSource,
        boolean isFirstResource) {
      return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      // The load can finish after the fragment is detached, when its views may be gone.
      if (isAdded()) {
        mImageView.setVisibility(View.GONE);
        showWithAnimation();
      }
      return true;
    }

    public boolean onBitmapReady(Bitmap resource, Object model,
        Target<Bitmap> target,
        DataSource dataSource,
        boolean isFirstResource) {
      if (isAdded()) {
        mImageView.setImageBitmap(resource);
        showWithAnimation();
      }
      return true;
    }
  };

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      readArguments(args);
    }
  }

  public static NewsPopupFragment newInstance(SipPopupNew newsPopup) {
    NewsPopupFragment fragment = new NewsPopupFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_POPUP_NEW, newsPopup);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_news_popup, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Hidden before populating so nothing shows while the image loads; showWithAnimation later
    // makes it VISIBLE.
    hideContainer();
    populateViews();
  }

  public void readArguments(Bundle args) {
    newsPopup = args.getParcelable(ARG_POPUP_NEW);
  }

  // Stays hidden until the content is ready to be animated in.
  private void hideContainer() {
    mViewContainer.setVisibility(View.INVISIBLE);
  }

  private void populateViews() {
    if (newsPopup != null) {
      mActionButton.setText(newsPopup.getButtonText());
      mTitleTextView.setText(newsPopup.getTitle());
      mSubtitleTextView.setText(newsPopup.getSubtitle());
      mDescriptionTextView.setText(newsPopup.getDescription());
      // A null or empty URL means there is no load to wait for, so the image is removed and the
      // popup shows at once.
      if (TextUtils.isEmpty(newsPopup.getImageUrl())) {
        mImageView.setVisibility(View.GONE);
        showWithAnimation();
      } else {
        Glide.with(SipApplication.getAppContext())
            .asBitmap()
            .load(newsPopup.getImageUrl())
            .listener(mImageLoadListener)
            .into(mImageView);
        // Visible while loading; onLoadFailed switches it to GONE if the load fails.
        mImageView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Forwards the item to the host only when the host implements NewsPopupListener, then hides; the
   * host later also receives onPopupHidden.
   */
  @OnClick(R.id.news_popup_button) void onCteButtonClicked() {
    SipApplication.getInstance().getDomainManager().trackEvent("News", "CTA", newsPopup.getId());
    if (this.getActivity() != null && this.getActivity() instanceof NewsPopupListener) {
      ((NewsPopupListener) this.getActivity()).onCtaClicked(newsPopup);
    }
    hideWithAnimation();
  }

  @OnClick(R.id.news_popup_dismiss_cross) void onDismissCrossClicked() {
    dismiss();
  }

  /**
   * Slides the content in with show_from_bottom while the background fades from alpha 0 to 1 over
   * 600 ms.
   */
  private void showWithAnimation() {
    SipApplication.getInstance().getDomainManager().trackEvent("News", "Show", newsPopup.getId());
    mViewContainer.setVisibility(View.VISIBLE);
    Animation animation =
        AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);
    mContentView.startAnimation(animation);
    AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
    fade.setInterpolator(new AccelerateDecelerateInterpolator());
    fade.setDuration(600);
    mBackgroundView.startAnimation(fade);
  }

  /**
   * onPopupHidden is tied to the content slide ending, not to the 600 ms fade. setFillAfter keeps
   * the background at alpha 0 afterwards instead of snapping back to opaque.
   */
  private void hideWithAnimation() {
    Animation animation =
        AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        if (getActivity() != null && getActivity() instanceof NewsPopupListener) {
          ((NewsPopupListener) getActivity()).onPopupHidden(newsPopup);
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
    AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
    fade.setDuration(600);
    fade.setInterpolator(new AccelerateDecelerateInterpolator());
    fade.setFillAfter(true);
    mBackgroundView.startAnimation(fade);
    mContentView.startAnimation(animation);
  }

  /**
   * Tracks Dismiss and reuses the CTA's hide path without calling onCtaClicked.
   */
  public void dismiss() {
    SipApplication.getInstance().getDomainManager().trackEvent("News", "Dismiss", newsPopup.getId());
    hideWithAnimation();
  }

  public interface NewsPopupListener {

    void onCtaClicked(SipPopupNew newsPopup);

    void onPopupHidden(SipPopupNew newsPopup);
  }
}
