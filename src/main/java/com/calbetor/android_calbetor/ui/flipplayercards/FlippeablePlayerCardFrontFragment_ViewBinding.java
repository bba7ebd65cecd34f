/*
 * Connects the front card fragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and wires three click targets to the fragment's click
 * methods. unbind undoes both steps and can succeed only once per binding.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.CardScrimView;
import com.calbetor.common.ui.ProgressButton;

public class FlippeablePlayerCardFrontFragment_ViewBinding implements Unbinder {
  private FlippeablePlayerCardFrontFragment target;

  private View viewMainLayout;

  private View viewCloseButton;

  private View viewFlipButton;

  public FlippeablePlayerCardFrontFragment_ViewBinding(final FlippeablePlayerCardFrontFragment target,
                                                       View source) {
    this.target = target;

    View view;
    // main_layout is both a field and a click target, so its view is also kept in viewMainLayout
    // for unbind to detach. The description string names both for the error raised when the id is
    // missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout' and method 'onWholeCardClicked'");
    target.mMainLayout = Utils.castView(view, R.id.main_layout, "field 'mMainLayout'", ViewGroup.class);
    viewMainLayout = view;
    // Debouncing ignores a click that follows another too quickly, so a fast double tap reaches
    // onWholeCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWholeCardClicked();
      }
    });
    target.mPlayerImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mPlayerImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_card_flip_front_closebtn, "field 'mCloseView' and method 'onCloseButtonClicked'");
    target.mCloseView = Utils.castView(view, R.id.fragment_card_flip_front_closebtn, "field 'mCloseView'", ImageView.class);
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    target.mScrimView = Utils.findRequiredViewAsType(source, R.id.scrim, "field 'mScrimView'", CardScrimView.class);
    target.mFirstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstNameView'", TextView.class);
    target.mLastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mLastNameView'", TextView.class);
    target.mVolunteerRoleView = Utils.findRequiredViewAsType(source, R.id.volunteer_role, "field 'mVolunteerRoleView'", TextView.class);
    target.mTeamNameView = Utils.findRequiredViewAsType(source, R.id.team, "field 'mTeamNameView'", TextView.class);
    target.mPlayerNumberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'mPlayerNumberView'", TextView.class);
    // These two are used only as plain Views, so they are fetched without a cast.
    target.mSendInviteContainer = Utils.findRequiredView(source, R.id.invite_container, "field 'mSendInviteContainer'");
    target.mInviteText = Utils.findRequiredViewAsType(source, R.id.invite_text, "field 'mInviteText'", TextView.class);
    target.mInviteSentIndicator = Utils.findRequiredView(source, R.id.invite_sent_label, "field 'mInviteSentIndicator'");
    target.mSendInviteButton = Utils.findRequiredViewAsType(source, R.id.send_invite_button, "field 'mSendInviteButton'", ProgressButton.class);
    // The flip button has no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.fragment_card_flip_front_flipbtn, "method 'onFlipButtonClicked'");
    viewFlipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlipButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlippeablePlayerCardFrontFragment target = this.target;
    // target is cleared below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's refreshViews returns early because mFirstNameView is null.
    target.mMainLayout = null;
    target.mPlayerImageView = null;
    target.mCloseView = null;
    target.mScrimView = null;
    target.mFirstNameView = null;
    target.mLastNameView = null;
    target.mVolunteerRoleView = null;
    target.mTeamNameView = null;
    target.mPlayerNumberView = null;
    target.mSendInviteContainer = null;
    target.mInviteText = null;
    target.mInviteSentIndicator = null;
    target.mSendInviteButton = null;

    // Removing the listeners drops the views' references to handlers that hold the fragment.
    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewFlipButton.setOnClickListener(null);
    viewFlipButton = null;
  }
}
