/*
 * First page of the create-team form. The input validator owns the field widgets. The presenter
 * loads time zones, sports, organizations and default values, then pushes them back through the
 * CreateTeamView callbacks, which mostly forward to the validator. Next validates the fields,
 * hides the keyboard and calls the host navigator, which reads this fragment's getters. Saved
 * state is split between presenter and validator, and both write into the same Bundle.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.validators.CreateTeamInputFieldValidator;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Represent the input screen for the create a team workflow
 *
 */

public class CreateTeamFragment extends BaseFragment implements CreateTeamView {

    public static final String TAG = "CreateTeamFragment";
    /**
     * Assigned by injection at the start of onCreate; attached to this view right after.
     */
    @Inject CreateTeamInputPresenter presenter;
    /**
     * Created in onViewCreated and null before it; every view callback and getter dereferences it.
     */
    public CreateTeamInputFieldValidator inputValidator;

    /**
     * Set in onAttach only when the host activity implements CreateTeamNavigator.
     */
    private CreateTeamNavigator listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SipApplication.getInstance().createComponent().inject(this);
        // Attaches before the start event is tracked, handing the presenter the host activity as
        // well as this view.
        presenter.attachView(this, getActivity());
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("start")
                .setLabel("CreateTeam")
                .build());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter and the validator share one Bundle, so their keys must differ or one write
        // overwrites the other.
        presenter.onSaveInstanceState(outState);
        inputValidator.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The Bundle is null on first creation, so restore happens only on recreation.
        // onViewCreated has already run by now, so inputValidator exists.
        if (savedInstanceState != null) {
            presenter.onCreate(savedInstanceState);
            inputValidator.restoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Setup form validation
        inputValidator = new CreateTeamInputFieldValidator(this, view);
        // Called after the validator exists, because the presenter's callbacks forward into it.
        presenter.loadInitialData();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CreateTeamNavigator) {
            listener = (CreateTeamNavigator) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public static CreateTeamFragment newInstance() {
        return new CreateTeamFragment();
    }

    @Override
    public void setTimeZones(List<TimeZone> timeZones) {
        inputValidator.setTimeZones(timeZones);
    }

    @Override
    public void setSports(List<String> sports) {
        inputValidator.setSports(sports);
    }

    @Override
    public void setOrganizations(List<TeamLevelOrganization> teamlevelorg) {
        // Organizations are kept by the presenter, not the validator; getTeamLevels reads them
        // back from there.
        presenter.setTeamLevels(teamlevelorg);
    }

    @Override
    public void showDefaultValues(String countryCode , String postalCode, TimeZone timeZone) {
        // Maps the country code to a list index: 0 for US and 1 for Canada. For example, "CA"
        // selects index 1, and any other code leaves the selection as it was.
        if (Locale.US.getCountry().equals(countryCode)) {
            inputValidator.selectCountry(0);
        }
        if (Locale.CANADA.getCountry().equals(countryCode)) {
            inputValidator.selectCountry(1);
        }
        // A null postal code or time zone leaves that field untouched.
        if (postalCode != null) {
            inputValidator.setZipCode(postalCode);
        }
        if (timeZone != null) {
            inputValidator.selectTimeZone(timeZone.getId());
        }
    }

    @Override
    public void showError(String error) {
        View view = getView();
        // getView is null once the view is destroyed, and the message is then dropped.
        if (view != null) {
            Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.create_team_next_btn)
    public void onNextClicked() {
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("next")
                .setLabel("CreateTeam")
                .build());
        // The flow moves on only when every field passes; otherwise the user stays on this page.
        if (inputValidator.validate()) {
            KeyboardUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            // Hands control to the host, which copies the getter values into the optional page.
            listener.onRefresh();
        }
    }

    /**
     * The getters read the current widget values through the validator, so they need the view to
     * exist.
     */
    public String getSport() {
        return inputValidator.getSport();
    }

    public String getTeamName() {
        return inputValidator.getTeamName();
    }

    public TimeZone getTimeZone() {
        return inputValidator.getTimeZone();
    }

    public String getZipCode() {
        return inputValidator.getZipCode();
    }

    public String getCountry() {
        return inputValidator.getCountry();
    }

    public String getTeamType() {
        return inputValidator.getTeamType();
    }

    /**
     * Team levels come from the presenter, which received them in setOrganizations.
     */
    public List<TeamLevelOrganization> getTeamLevels() {
        return presenter.getTeamLevels();
    }
}
