/*
 * Adds a progress button to the create-team form: a tap calls the supplied listener's
 * onNextClicked, and showProgress and hideProgress toggle the button's loader.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class CreateTeamOnlyMandatoryInputFieldValidator extends CreateTeamInputFieldValidator {

  @BindView(R.id.create_team_next_btn) ProgressButton mCreateTeamProgressButton;
  private final OnNextClickListener listener;

  public CreateTeamOnlyMandatoryInputFieldValidator(Fragment fragment,
      OnNextClickListener listener, View view) {
    super(fragment, view);
    this.listener = listener;
    // The base constructor's ButterKnife.bind already ran this class's binding, so the button is
    // set by the time it's used here.
    mCreateTeamProgressButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
      @Override
      public void onClicked(ProgressButton button) {
        CreateTeamOnlyMandatoryInputFieldValidator.this.listener.onNextClicked();
      }
    });
  }

  public void showProgress() {
    mCreateTeamProgressButton.showLoader();
  }

  public void hideProgress() {
    mCreateTeamProgressButton.hideLoader();
  }

  public interface OnNextClickListener {
    void onNextClicked();
  }
}
