/*
 * Optional-fields step of team creation. It collects colors, gender, team level, age division and
 * league name, then submits them through CreateTeamOptionalPresenter. The validator is an
 * anonymous subclass created in onViewCreated; its hooks read level and division choices from the
 * presenter and write the user's selections back. The required values arrive separately through
 * setFormFields. A tap on the progress button runs submit, which checks the team age, copies the
 * remaining values and calls presenter.submit. Presenter and validator save their state into the
 * fragment's bundle and restore it from there.
 */
package com.calbetor.android_calbetor.ui.createteam.optionalfields;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.validators.CreateTeamOptionalInputFieldValidator;
import com.calbetor.common.ui.ProgressButton;

import java.util.List;

import javax.inject.Inject;

public class CreateTeamOptionalFragment extends BaseFragment implements OptionalFieldsView {

    @Inject
    CreateTeamOptionalPresenter presenter;

    /**
     * Null before onViewCreated. onSaveInstanceState and onViewStateRestored call it, so they rely
     * on the view having been created.
     */
    CreateTeamOptionalInputFieldValidator validator;

    @BindView(R.id.create_team_optional_next_progress_btn)
    ProgressButton mProgressBtn;

    /**
     * The simple class name serves as the tag.
     */
    public static final String FRAGMENT_TAG = CreateTeamOptionalFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SipApplication.getInstance().createComponent().inject(this);
        // Pairs with detachView in onDestroy.
        presenter.attachView(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state and validator state go into the same bundle, and both are read back in
        // onViewStateRestored.
        presenter.onSaveInstanceState(outState);
        validator.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs only when there is saved state. onViewStateRestored comes after onViewCreated, so
        // the validator exists at this point.
        if (savedInstanceState != null) {
            presenter.onCreate(savedInstanceState);
            validator.restoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team_optional, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        validator = new CreateTeamOptionalInputFieldValidator(this, view) {
            @Override
            public List<Pair<String, Integer>> getTeamLevelOptions() {
                // The current gender text is set as the gender before the team levels are
                // read, so the list matches it.
                CreateTeamOptionalFragment.this.presenter.setGender(CreateTeamOptionalFragment.this.validator.getGender());
                return CreateTeamOptionalFragment.this.presenter.getTeamLevels();
            }

            @Override
            public List<Pair<String, Integer>> getTeamAgeOptionsForLevel(Integer teamLevel) {
                // Uses the level chosen in the picker. getTeamAgeOptions below uses the
                // organization already stored in the presenter.
                return CreateTeamOptionalFragment.this.presenter.getDivisions(teamLevel);
            }

            @Override
            public List<Pair<String, Integer>> getTeamAgeOptions() {
                return CreateTeamOptionalFragment.this.presenter.getSelectedOrganizationDivisions();
            }

            @Override
            public void onGenderChanged(String currentText) {
                CreateTeamOptionalFragment.this.presenter.setGender(currentText);
            }

            @Override
            public void setTeamAgeValue(int divisionId) {
                // Selections are stored as ids in the presenter and read back when the presenter
                // submits.
                CreateTeamOptionalFragment.this.presenter.setDivisionId(divisionId);
            }

            @Override
            public void setTeamLevelValue(int organizationId) {
                CreateTeamOptionalFragment.this.presenter.setOrganizationId(organizationId);
            }
        };
        mProgressBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                // The button only triggers submit. The loader is shown later, when the presenter
                // calls showProgress.
                CreateTeamOptionalFragment.this.submit();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public static CreateTeamOptionalFragment newInstance() {
        return new CreateTeamOptionalFragment();
    }

    void submit() {
        // Only the team age is checked. When it fails, nothing is copied or submitted.
        if (validator.validateTeamAge()) {
            KeyboardUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            // The values are copied just before submitting, so the presenter gets what the form
            // shows at the time of the click.
            presenter.setPrimaryColor(validator.getPrimaryColorHex());
            presenter.setSecondaryColor(validator.getSecondaryColorHex());
            presenter.setTeamLevelKey(validator.getTeamLevel());
            presenter.setLeagueName(validator.getLeagueName());
            presenter.submit();

        }
    }

    /**
     * Called from outside to hand over the required values and the organization list. Here the zip
     * code comes before the country, the reverse of the mandatory presenter's setFormFields.
     */
    public void setFormFields(String teamName, String sport, String timeZone, String zipCode, String country
            , String teamType
            , List<TeamLevelOrganization> organizations
    ) {
        presenter.setTeamName(teamName);
        // Checked before setSport while the presenter still holds the earlier values. A true
        // result clears the age and level choices.
        if (presenter.isSportChanged(sport)) {
            validator.resetTeamAgeAndLevel();
        }
        presenter.setSport(sport);
        presenter.setTimeZone(timeZone);
        presenter.setZipCode(zipCode);
        presenter.setCountry(country);
        presenter.setTeamType(teamType);
        presenter.setOrganizations(organizations);
    }

    @Override
    public void showProgress() {
        mProgressBtn.showLoader();
    }

    @Override
    public void showTeamAndRoles(Team team, List<TeamRole> roleList) {
        mProgressBtn.hideLoader();

        startActivity(AddTeammatesActivity.createIntent(getContext(), team, roleList, presenter.getFlowType()));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        // In the first-time flow the whole task below is closed. Otherwise only this activity
        // finishes, so pressing back returns to the earlier screen.
        if (presenter.getFlowType().equals(AddTeammatesActivity.AddTeammatesFlow.CREATE_TEAM_FTUE)) {
            getActivity().finishAffinity();

        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String message) {
        // The loader is stopped so that the button can be pressed again after a failure.
        mProgressBtn.hideLoader();
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }
}
