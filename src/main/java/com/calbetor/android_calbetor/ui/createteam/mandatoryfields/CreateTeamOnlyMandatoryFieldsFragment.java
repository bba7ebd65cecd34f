/*
 * Create-team form that asks only for the required fields and acts as the view for
 * CreateTeamOnlyMandatoryPresenter. onCreate injects the presenter and attaches this fragment to
 * it. onViewCreated builds the validator over the inflated layout and only then starts the initial
 * load, so the setup callbacks always find a validator to fill. A Next click validates the form
 * and passes all values to the presenter, which submits them. On success the add-teammates screen
 * opens and this task's earlier activities close; failures show a snackbar.
 */
package com.calbetor.android_calbetor.ui.createteam.mandatoryfields;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamView;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.OptionalFieldsView;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.validators.CreateTeamOnlyMandatoryInputFieldValidator;

import java.util.List;

import javax.inject.Inject;

public class CreateTeamOnlyMandatoryFieldsFragment extends BaseFragment implements CreateTeamView, OptionalFieldsView, CreateTeamOnlyMandatoryInputFieldValidator.OnNextClickListener {

    @Inject
    CreateTeamOnlyMandatoryPresenter presenter;

    /**
     * Null until onViewCreated. setTimeZones, setSports, showDefaultValues and every getter read
     * through it.
     */
    public CreateTeamOnlyMandatoryInputFieldValidator validator;

    /**
     * The tag under which the hosting activity adds this fragment.
     */
    public final static String FRAGMENT_TAG = "a";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SipApplication.getInstance().createComponent().inject(this);

        // The fragment is passed twice, once as the CreateTeamView and once as the
        // OptionalFieldsView, so both setup results and submission results come back here.
        presenter.attachView(this, this);

        // Sends one analytics event per fragment creation, including recreation.
        SipApplication.getInstance().getDomainManager().trackEventData(
                new EventBuilder()
                        .setEventName("Standalone")
                        .setAction("start")
                        .setLabel("CreateTeam")
                        .build()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team_only_mandatory, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        validator = new CreateTeamOnlyMandatoryInputFieldValidator(this, this, view);
        // Runs after the validator exists, because the setup callbacks write straight into it.
        presenter.loadInitialData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
    }

    public static CreateTeamOnlyMandatoryFieldsFragment newInstance() {
        return new CreateTeamOnlyMandatoryFieldsFragment();
    }

    @Override
    public void setTimeZones(List<TimeZone> timeZoneList) {
        validator.setTimeZones(timeZoneList);
    }

    @Override
    public void setSports(List<String> sports) {
        validator.setSports(sports);
    }

    @Override
    public void setOrganizations(List<TeamLevelOrganization> organizations) {
        // Organizations are not shown in this form. They are handed to the presenter, which keeps
        // them for submission.
        presenter.setTeamLevels(organizations);
    }

    @Override
    public void showDefaultValues(String city, String state, TimeZone defaultTimeZone) {
        // defaultTimeZone is used without a null check. The city goes into the validator's country
        // field and the state into its zip-code field.
        validator.selectTimeZone(defaultTimeZone.getId());
        validator.setCountry(city);
        validator.setZipCode(state);
    }

    @Override
    public void onNextClicked() {
        // When validation fails, nothing is sent and the keyboard stays open.
        if (validator.validate()) {
            KeyboardUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            // Trace of where each value goes: getCoachName supplies the sport, getCity supplies
            // the country, getState supplies the zip code and getZipCode supplies the team type.
            // The presenter stores these positionally into its sport, country, zipCode and
            // teamType fields, so each validator value ends up in the field of the same name.
            presenter.setFormFields(
                    getTeamName(),
                    getCoachName(),
                    getTimeZone().getId(),
                    getCity(),
                    getState(),
                    getZipCode());
        }
    }

    @Override
    public void showError(String errorMessage) {
        Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    public String getTeamName() {
        return validator.getTeamName();
    }

    public String getCoachName() {
        return validator.getSport();
    }

    public com.calbetor.android_calbetor.domain.model.TimeZone getTimeZone() {
        return validator.getTimeZone();
    }

    public String getCity() {
        return validator.getCountry();
    }

    public String getState() {
        return validator.getZipCode();
    }

    public String getZipCode() {
        return validator.getTeamType();
    }

    @Override
    public void showProgress() {
        validator.showProgress();
    }

    @Override
    public void showTeamAndRoles(Team team, List<TeamRole> roleList) {
        validator.hideProgress();
        // The flow is always the first-time create-team flow. finishAffinity then closes this
        // activity and the ones below it in the task, so pressing back does not return to the
        // form.
        startActivity(AddTeammatesActivity.createIntent(getActivity(), team, roleList, AddTeammatesActivity.AddTeammatesFlow.CREATE_TEAM_FTUE));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        getActivity().finishAffinity();
    }

    @Override
    public void showMessage(String message) {
        // The loader is stopped before the message appears, so the form can be submitted again.
        validator.hideProgress();
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

}
