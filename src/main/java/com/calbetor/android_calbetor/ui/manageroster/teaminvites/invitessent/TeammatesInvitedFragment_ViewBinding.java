/*
 * Binds TeammatesInvitedFragment to its inflated layout. It looks up the toolbar, recycler view
 * and team-created container and connects the Done button to onDoneClicked. unbind clears all of
 * these references and the click listener. A missing id makes the required lookups throw when
 * binding.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeammatesInvitedFragment_ViewBinding implements Unbinder {
  private TeammatesInvitedFragment target;

  private View doneButton;

  public TeammatesInvitedFragment_ViewBinding(final TeammatesInvitedFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.teammates_invited_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTeamCreatedContainer = Utils.findRequiredView(source, R.id.team_created_container, "field 'mTeamCreatedContainer'");
    view = Utils.findRequiredView(source, R.id.teammates_invited_done_button, "method 'onDoneClicked'");
    doneButton = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onDoneClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeammatesInvitedFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mTeamCreatedContainer = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
