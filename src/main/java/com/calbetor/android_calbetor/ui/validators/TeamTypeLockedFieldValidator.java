/*
 * Validator for a team whose type is fixed: showTeamTypeDialog is overridden to show only a long
 * Snackbar with the cannot-be-changed message.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calbetor.android_calbetor.R;

public class TeamTypeLockedFieldValidator extends CreateTeamInputFieldValidator {
    public TeamTypeLockedFieldValidator(Fragment fragment, View rootView) {
        super(fragment, rootView);
    }

    @Override
    protected void showTeamTypeDialog() {
        // getView comes from the fragment, so the Snackbar attaches to the fragment's root view.
        Snackbar.make( getView(), getString(R.string.sa_team_type_can_not_be_changed), Snackbar.LENGTH_LONG).show();
    }
}
