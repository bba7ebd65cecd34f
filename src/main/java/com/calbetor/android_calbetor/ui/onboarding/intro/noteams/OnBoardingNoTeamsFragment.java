/*
 * Shows a page with three actions: a progress button that starts team creation, a logout link that
 * hands off to the host activity's back handling, and a help link that opens LoginHelpActivity.
 * Views are bound in onViewCreated. After that, the button forwards its clicks to onClicked
 * through this fragment's listener interface.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.noteams;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsActivity;
import com.calbetor.android_calbetor.ui.signin.help.LoginHelpActivity;
import com.calbetor.common.ui.ProgressButton;

public class OnBoardingNoTeamsFragment extends BaseFragment implements ProgressButton.OnProgressButtonClickListener {

    @BindView(R.id.on_boarding_no_teams_cta)
    ProgressButton mCtaButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_on_boarding_no_teams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setOnProgressButtonClicked, because mCtaButton stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);

        mCtaButton.setOnProgressButtonClicked(this);
    }

    @OnClick(R.id.on_boarding_no_teams_logout)
    void onBackToLoginClicked() {
        // Reuses the activity's back handling, so under OnBoardingNoTeamsActivity this restarts
        // the app and tracks LogOff.
        getActivity().onBackPressed();
    }

    @Override
    public void onClicked(ProgressButton btn) {

        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName("Standalone")
                .setAction("next")
                .setLabel("CreateTeam")
                .build());

        // A false flag picks the mandatory-fields-only creation screen and a true flag picks the
        // full CreateTeamActivity. The analytics event is recorded first in either case.
        if(!SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.show_create_team_optional.bool")) {
            startActivity(CreateTeamOnlyMandatoryFieldsActivity.createIntent(getContext()));
        }else {
            startActivity(CreateTeamActivity.createIntent(getContext()));

        }
        // Applied right after startActivity, so the new screen slides in while this one fades out.
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.create_team_confirm_help)
    protected void onHelpButtonClicked() {
        // Recorded as the tutorial event HelpTapped before the help screen opens.
        SipApplication.getInstance().getDomainManager().trackTutorial("HelpTapped");
        startActivity(new Intent(getContext(), LoginHelpActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

}
