/*
 * Mandatory-fields presenter that splits its work. Setup loading, view attachment and team levels
 * go to the delegate input presenter. Form values and submission use the fields and submit
 * inherited from CreateTeamPresenter. The two-view attach gives the create-team view to the
 * delegate and stores the OptionalFieldsView in the inherited view field.
 */
package com.calbetor.android_calbetor.ui.createteam.mandatoryfields;

import android.app.Activity;
import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamCreator;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamPresenter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamView;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.OptionalFieldsView;

import java.util.List;

public class CreateTeamOnlyMandatoryPresenterImpl extends CreateTeamPresenter implements CreateTeamOnlyMandatoryPresenter {

    private final CreateTeamInputPresenter delegate;

    public CreateTeamOnlyMandatoryPresenterImpl(Context context,
                                                TeamCreator teamCreator,
                                                TeamRoleInteractor teamRoleInteractor,
                                                CreateTeamInputPresenter delegate) {
        super(context, teamCreator, teamRoleInteractor);
        this.delegate = delegate;
    }

    @Override
    public void attachView(CreateTeamView view) {
        // Only the delegate receives the view. The inherited view field is left unchanged by this
        // overload.
        this.delegate.attachView(view);
    }

    @Override
    public void attachView(CreateTeamView view, OptionalFieldsView optionalFieldsView) {
        // The delegate is attached first, then the optional-fields view is kept locally.
        attachView(view);
        this.view = optionalFieldsView;
    }

    @Override
    public void loadInitialData() {
        this.delegate.loadInitialData();
    }

    @Override
    public void setTeamLevels(List<TeamLevelOrganization> teamLevels) {
        this.delegate.setTeamLevels(teamLevels);
    }

    @Override
    public List<TeamLevelOrganization> getTeamLevels() {
        return this.delegate.getTeamLevels();
    }

    @Override
    public void attachView(CreateTeamView view, Activity activity) {
        // Fully delegated. The inherited view field is not touched, so it keeps whatever value it
        // had before.
        this.delegate.attachView(view, activity);
    }

    @Override
    public void setFormFields(String teamName, String sport, String timeZone, String city, String state, String zipCode) {
        // Values are stored positionally and then submitted right away, with no separate submit
        // step. After timeZone, the remaining three arguments go to country, zipCode and teamType
        // in that order, which matches what the fragment reads from its validator.
        this.teamName = teamName;
        this.sport = sport;
        this.timeZone = timeZone;
        this.country = city;
        this.zipCode = state;
        this.teamType = zipCode;
        submit();
    }


}
