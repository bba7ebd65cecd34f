/*
 * Fills TeamLogoView's four @BindView fields from source by id and type, and nulls them in unbind.
 * Both logo ImageViews are bound here, while activeLogoView is not and is set by TeamLogoView
 * itself. The constructor throws on a missing or mistyped view; a second unbind throws because
 * target is cleared first.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamLogoView_ViewBinding implements Unbinder {
  private TeamLogoView target;

  public TeamLogoView_ViewBinding(TeamLogoView target, View source) {
    this.target = target;

    target.mSrim = Utils.findRequiredViewAsType(source, R.id.scrim, "field 'mSrim'", TeamInitialsScrimView.class);
    target.mLogoCircle = Utils.findRequiredViewAsType(source, R.id.logo_image_circle, "field 'mLogoCircle'", ImageView.class);
    target.mLogoSquare = Utils.findRequiredViewAsType(source, R.id.logo_image_square, "field 'mLogoSquare'", ImageView.class);
    target.mInitialsTextView = Utils.findRequiredViewAsType(source, R.id.initials, "field 'mInitialsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamLogoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrim = null;
    target.mLogoCircle = null;
    target.mLogoSquare = null;
    target.mInitialsTextView = null;
  }
}
