/*
 * ButterKnife binding for CreateTeamActivity: the constructor finds the pager by ID and stores it
 * in mViewPager, and unbind clears it. Because unbind nulls target, a second call throws.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.NoScrollableViewPager;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  private CreateTeamActivity target;

  public CreateTeamActivity_ViewBinding(CreateTeamActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view is not a NoScrollableViewPager; the quoted string
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.create_team_viewpager, "field 'mViewPager'", NoScrollableViewPager.class);
  }

  @Override
  public void unbind() {
    CreateTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
