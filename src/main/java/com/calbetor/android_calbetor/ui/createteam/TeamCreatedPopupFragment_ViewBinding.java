/*
 * ButterKnife binding for TeamCreatedPopupFragment. It looks up five views by ID and stores three
 * in the fragment's fields. It attaches debouncing click listeners to three of them: the
 * background, which is also a field, and the two buttons, which are not fields. unbind nulls the
 * fields and removes every listener; because target is cleared on the first call, a second unbind
 * throws.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamCreatedPopupFragment_ViewBinding implements Unbinder {
  private TeamCreatedPopupFragment target;

  private View backgroundView;

  private View primaryButtonView;

  private View secondaryButtonView;

  public TeamCreatedPopupFragment_ViewBinding(final TeamCreatedPopupFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing; the message names both the field and the method bound to this
    // view.
    view = Utils.findRequiredView(source, R.id.team_created_popup_background, "field 'mBackgroundView' and method 'onViewclicked'");
    // The same view goes into the fragment field and into a local reference, so unbind can still
    // remove its listener after the field is cleared.
    target.mBackgroundView = view;
    backgroundView = view;
    // Debouncing drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclicked();
      }
    });
    target.mContentView = Utils.findRequiredView(source, R.id.team_created_popup_content, "field 'mContentView'");
    target.mViewContainer = Utils.findRequiredView(source, R.id.container, "field 'mViewContainer'");
    // The two buttons are found only to attach listeners; the fragment holds no fields for them.
    view = Utils.findRequiredView(source, R.id.team_created_popup_button, "method 'onPrimaryButtonClicked'");
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_created_popup_button_secondary, "method 'onSecondaryButtonClicked'");
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamCreatedPopupFragment target = this.target;
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once they are destroyed.
    target.mBackgroundView = null;
    target.mContentView = null;
    target.mViewContainer = null;

    // Removing each listener releases its captured reference to the fragment.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
