/*
 * Adds the progress-button lookup after the base binding, which first binds all form fields and
 * the zip-code watcher.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.view.View;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class CreateTeamOnlyMandatoryInputFieldValidator_ViewBinding extends
    CreateTeamInputFieldValidator_ViewBinding {
  private CreateTeamOnlyMandatoryInputFieldValidator target;

  public CreateTeamOnlyMandatoryInputFieldValidator_ViewBinding(CreateTeamOnlyMandatoryInputFieldValidator target,
                                                                View source) {
    super(target, source);

    this.target = target;

    target.mCreateTeamProgressButton = Utils.findRequiredViewAsType(source, R.id.create_team_next_btn, "field 'mCreateTeamProgressButton'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    CreateTeamOnlyMandatoryInputFieldValidator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateTeamProgressButton = null;

    // The subclass field is cleared first, then the base unbind clears the shared fields and
    // removes the watcher; each class keeps its own target, so each keeps its own once-only check.
    super.unbind();
  }
}
