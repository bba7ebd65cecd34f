/*
 * ButterKnife binding that wires the next button to onNextClicked and removes that wiring in
 * unbind. A second unbind throws, because target is nulled on the first.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class CreateTeamFragment_ViewBinding implements Unbinder {
  private CreateTeamFragment target;

  private View nextButtonView;

  public CreateTeamFragment_ViewBinding(final CreateTeamFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such ID; the string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.create_team_next_btn, "method 'onNextClicked'");
    nextButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
