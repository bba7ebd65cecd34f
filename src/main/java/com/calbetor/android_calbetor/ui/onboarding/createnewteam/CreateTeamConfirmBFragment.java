/*
 * Second confirmation step. Once injected, it branches on whether a user is signed in. With no
 * user, the progress button opens account creation with the email, and logout goes back. With a
 * user, the button opens team creation, choosing the mandatory-fields screen or the full one from
 * a feature flag, and logout restarts the app. Each branch tracks an analytics event, and help
 * opens the login help screen.
 */
package com.calbetor.android_calbetor.ui.onboarding.createnewteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.helper.AppRestarter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountActivity;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsActivity;
import com.calbetor.android_calbetor.ui.signin.help.LoginHelpActivity;
import com.calbetor.common.ui.ProgressButton;

import javax.inject.Inject;

public class CreateTeamConfirmBFragment extends BaseFragment implements ProgressButton.OnProgressButtonClickListener {

    /**
     * Both injected fields are set in onCreate through createComponent().inject; any use before
     * that sees null.
     */
    @Inject
    CacheManager repository;

    @Inject
    CurrentUserProvider userSession;

    @BindView(R.id.create_team_confirm_button_b)
    ProgressButton mCreateTeamButton;

    private String email;

    /**
     * Used by CreateTeamConfirmAFragment. CreateTeamConfirmActivity sets the same email key
     * directly, so both paths reach onCreate the same way.
     */
    public static CreateTeamConfirmBFragment newInstance(String email) {
        CreateTeamConfirmBFragment fragment = new CreateTeamConfirmBFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so userSession is set before any click handler can use it.
        SipApplication.getInstance().createComponent().inject(this);
        if (getArguments().containsKey("email")) {
            email = getArguments().getString("email");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", email);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.putString("email", email);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team_confirm_b, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mCreateTeamButton.setOnProgressButtonClicked(this);
    }

    @OnClick(R.id.create_team_confirm_help) protected void onHelpButtonClicked() {
        SipApplication.getInstance().getDomainManager().trackTutorial("HelpTapped");
        startActivity(new Intent(getContext(), LoginHelpActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.create_team_confirm_logout) void onLogoutClicked() {
      // The signed-in user is looked up at click time, so a sign-in since the screen opened
      // changes which branch runs.
      if (userSession.getCurrentUser() != null) {
        AppRestarter.restart(getActivity());
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName("Standalone").setAction("LogOff").build());
      } else {
        // With no signed-in user there is nothing to log out of, so this only leaves the screen.
        getActivity().onBackPressed();
      }
    }

    @Override
    public void onClicked(ProgressButton progressButton) {
      if (userSession.getCurrentUser() == null) {
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName("Standalone").setAction("next").setLabel("CreateAccount").build());
        // Passes the email carried over from step A to account creation.
        startActivity(CreateAccountActivity.createIntentWithEmail(getContext(), email, true));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
      } else {
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName("Standalone").setAction("next").setLabel("CreateTeam").build());
        // When the flag is false the shorter mandatory-fields screen opens; when it is true the
        // full team creation opens.
        if (!SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.show_create_team_optional.bool") ) {
          startActivity(CreateTeamOnlyMandatoryFieldsActivity.createIntent(getContext()));
        } else {
          startActivity(CreateTeamActivity.createIntent(getContext()));
        }
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
      }
    }
}
