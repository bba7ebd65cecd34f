/*
 * Full-screen popup shown after a team is created, with a slide-in content card over a fading
 * background. The primary button logs an event and plays the exit animation; the DismissListener
 * is told only when the content's slide-out ends. The secondary button builds a share link from
 * the team guid passed in the arguments and copies it to the clipboard, confirming with a
 * snackbar. The guid travels in the arguments Bundle, which the framework keeps when it recreates
 * the fragment.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

public class TeamCreatedPopupFragment extends BaseFragment {

  @BindView(R.id.team_created_popup_background)
  View mBackgroundView;

  @BindView(R.id.team_created_popup_content)
  View mContentView;

  @BindView(R.id.container)
  View mViewContainer;

  private DismissListener listener;
  /**
   * Read from the arguments in onCreate; stays null if no arguments were set.
   */
  private String teamGuid;

  public TeamCreatedPopupFragment() {
  }

  /**
   * Uses arguments rather than a constructor parameter because the framework recreates fragments
   * through the empty constructor and restores only the arguments.
   */
  public static TeamCreatedPopupFragment newInstance(String gui) {
    TeamCreatedPopupFragment fragment = new TeamCreatedPopupFragment();
    Bundle bundle = new Bundle();
    bundle.putString("teamGuid", gui);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      teamGuid = arguments.getString("teamGuid");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_team_created, container, false);
    SipApplication.getInstance()
        .getFeatureFlags()
        .bindViews(SipApplication.getAppContext(), this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // The container is set to GONE here and made VISIBLE again inside animateIn during the same
    // call, just before its animations start.
    hideContainer();
    showPopup();
  }

  private void hideContainer() {
    mViewContainer.setVisibility(View.GONE);
  }

  private void showPopup() {
    animateIn();
  }

  /**
   * The listener is not saved with the fragment, so the host must set it again after recreation or
   * dismissal goes unreported.
   */
  public void setListener(DismissListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.team_created_popup_button)
  void onPrimaryButtonClicked() {
    SipApplication.getInstance().getDomainManager().trackEventData(
        new EventBuilder().setEventName("StandaloneWebPromo").setAction("Continue").build());
    animateOut();
  }

  @OnClick(R.id.team_created_popup_button_secondary)
  void onSecondaryButtonClicked() {
    SipApplication.getInstance().getDomainManager().trackEventData(
        new EventBuilder().setEventName("StandaloneWebPromo").setAction("CopyLink").build());
    String promotionLink = "https://share.example/";
    // The link is the fixed base followed by the guid with its code prefix stripped by TeamUtils.
    promotionLink += TeamUtils.stripCodePrefix(teamGuid);

    ClipboardManager clipboard =
        (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    String copyLink = getString(R.string.team_created_popup_link_copied);
    // The first argument is only the clip's label; the second is the text actually copied.
    ClipData clipData = ClipData.newPlainText(copyLink, promotionLink);
    // getSystemService can return null; the user then sees the "not copied" snackbar and nothing
    // is copied.
    if (clipboard != null) {
      clipboard.setPrimaryClip(clipData);
      Snackbar.make(mContentView, R.string.team_created_popup_link_copied, Snackbar.LENGTH_SHORT)
          .show();
    } else {
      Snackbar.make(mContentView, R.string.team_created_popup_link_not_copied, Snackbar.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * Empty on purpose: a click listener makes the background clickable, so taps on it are consumed
   * instead of reaching views underneath.
   */
  @OnClick(R.id.team_created_popup_background)
  void onViewclicked() {
  }

  private void animateIn() {
    SipApplication.getInstance().getDomainManager().trackEventData(
        new EventBuilder().setEventName("StandaloneWebPromo").setAction("Appear").build());
    mViewContainer.setVisibility(View.VISIBLE);
    Animation slideInAnimation =
        AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);

    mContentView.startAnimation(slideInAnimation);

    // The background fades from transparent to opaque over 600 ms while the content slides in.
    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    fadeInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    fadeInAnimation.setDuration(600);
    mBackgroundView.startAnimation(fadeInAnimation);
  }

  private void animateOut() {
    Animation slideInAnimation =
        AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom);

    // Only the content's slide-out reports completion, so dismissal waits for that animation, not
    // for the fade.
    slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        if (listener != null) {
          listener.onDismiss();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
    fadeOutAnimation.setDuration(600);
    fadeOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    // fillAfter holds the background at alpha 0 after the fade ends, so it does not flash back
    // before the host removes the popup.
    fadeOutAnimation.setFillAfter(true);
    mBackgroundView.startAnimation(fadeOutAnimation);
    mContentView.startAnimation(slideInAnimation);
  }

  /**
   * Implemented by the host to remove the popup once the exit animation finishes.
   */
  public interface DismissListener {
    void onDismiss();
  }
}
