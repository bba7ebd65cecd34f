/*
 * Attaches ListItemLiveHeader's view fields to the children of a source view, looked up by id, and
 * routes clicks on the overflow button to onOverflowActionsClicked; unbind undoes both. Each
 * lookup goes through a required-view helper that fails, naming the quoted field, when the id is
 * absent or the view has the wrong type, so the layout must hold every id used here. The binding
 * keeps its own reference to the overflow button so that unbind can still remove the click
 * listener after clearing the target's field.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class ListItemLiveHeader_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ListItemLiveHeader target;

  private View viewOverflowActions;

  public ListItemLiveHeader_ViewBinding(final ListItemLiveHeader target, View source) {
    this.target = target;

    View view;
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mTopTeam = Utils.findRequiredViewAsType(source, R.id.top_team, "field 'mTopTeam'", TextView.class);
    target.mBottomTeam = Utils.findRequiredViewAsType(source, R.id.bottom_team, "field 'mBottomTeam'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTopTeamScore = Utils.findRequiredViewAsType(source, R.id.top_team_score, "field 'mTopTeamScore'", TextView.class);
    target.mBottomTeamScore = Utils.findRequiredViewAsType(source, R.id.bottom_team_score, "field 'mBottomTeamScore'", TextView.class);
    target.mBottomTeamLogo = Utils.findRequiredViewAsType(source, R.id.bottom_team_logo, "field 'mBottomTeamLogo'", TeamLogoView.class);
    target.mTopTeamLogo = Utils.findRequiredViewAsType(source, R.id.top_team_logo, "field 'mTopTeamLogo'", TeamLogoView.class);
    target.mStatusContainer = Utils.findRequiredView(source, R.id.status_container, "field 'mStatusContainer'");
    // One lookup serves both the field and the click method, so the same view object is stored in
    // two places.
    view = Utils.findRequiredView(source, R.id.overflow_actions, "field 'mOverflowActions' and method 'onOverflowActionsClicked'");
    target.mOverflowActions = view;
    viewOverflowActions = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, so one fast double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverflowActionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemLiveHeader target = this.target;
    // A second unbind call throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mTopTeam = null;
    target.mBottomTeam = null;
    target.mDate = null;
    target.mTopTeamScore = null;
    target.mBottomTeamScore = null;
    target.mBottomTeamLogo = null;
    target.mTopTeamLogo = null;
    target.mStatusContainer = null;
    target.mOverflowActions = null;

    // Removing the listener stops the button from calling into a target whose fields are now null.
    viewOverflowActions.setOnClickListener(null);
    viewOverflowActions = null;
  }
}
