/*
 * Fills TeamLogoCircleView's two ImageView fields from source, throwing if either id is missing or
 * not an ImageView; unbind nulls them and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamLogoCircleView_ViewBinding implements Unbinder {
  private TeamLogoCircleView target;

  public TeamLogoCircleView_ViewBinding(TeamLogoCircleView target, View source) {
    this.target = target;

    // bindTeam loads into this view and toggles it against mEmptyView, so both must be bound
    // before any call.
    target.mLogoView = Utils.findRequiredViewAsType(source, R.id.team_logo_circle_icon, "field 'mLogoView'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.team_logo_circle_empty, "field 'mEmptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamLogoCircleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoView = null;
    target.mEmptyView = null;
  }
}
