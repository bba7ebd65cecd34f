/*
 * Binds the fragment's progress button by id and clears it on unbind. findRequiredViewAsType fails
 * when the layout has no such view or the view has another type. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.calbetor.android_calbetor.ui.createteam.optionalfields;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class CreateTeamOptionalFragment_ViewBinding implements Unbinder {
  private CreateTeamOptionalFragment target;

  public CreateTeamOptionalFragment_ViewBinding(CreateTeamOptionalFragment target, View source) {
    this.target = target;

    target.mProgressBtn = Utils.findRequiredViewAsType(source, R.id.create_team_optional_next_progress_btn, "field 'mProgressBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    CreateTeamOptionalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBtn = null;
  }
}
