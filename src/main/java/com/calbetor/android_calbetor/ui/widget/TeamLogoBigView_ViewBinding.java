/*
 * Fills the four @BindView fields of a TeamLogoBigView from source by id and type, and clears them
 * again in unbind. The constructor throws if any id is missing or names a view of another type;
 * unbind throws on a second call because it nulls target first.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamLogoBigView_ViewBinding implements Unbinder {
  private TeamLogoBigView target;

  public TeamLogoBigView_ViewBinding(TeamLogoBigView target, View source) {
    this.target = target;

    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    // The scrim must be a TeamInitialsScrimView, since TeamLogoBigView calls its setColor.
    target.mScrim = Utils.findRequiredViewAsType(source, R.id.scrim, "field 'mScrim'", TeamInitialsScrimView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.team_logo_image, "field 'mLogoImageView'", ImageView.class);
    target.mInitialsTextView = Utils.findRequiredViewAsType(source, R.id.initials, "field 'mInitialsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamLogoBigView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShadow = null;
    target.mScrim = null;
    target.mLogoImageView = null;
    target.mInitialsTextView = null;
  }
}
