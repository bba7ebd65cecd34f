/*
 * Builds the settings screen and routes its taps. onCreate injects the presenter, then
 * onCreateView inflates the layout, binds the views and attaches itself to the presenter. It then
 * uses the presenter's feature-flag and permission checks to show or hide the create-team,
 * invite-family and digital-pass rows. Most row taps open another activity with a horizontal
 * slide-in, some after logging an analytics event. Create-team and sign-out go through the
 * presenter instead, which calls back into showLoading, hideLoading, openCreateTeam, openRedZone
 * or setDigitalPassVisible. The presenter holds this fragment only between attachView in
 * onCreateView and detachView in onDestroyView.
 */
package com.calbetor.android_calbetor.ui.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.dialogs.LogoutConfirmDialog;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassSelectTeamActivity;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyActivity;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesActivity;
import com.calbetor.android_calbetor.ui.settings.myfeed.MyFeedActivity;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsActivity;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferenceActivity;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsActivity;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfileActivity;
import com.calbetor.android_calbetor.ui.webview.WebViewActivity;

import javax.inject.Inject;

public class SettingsFragment extends Fragment implements SettingsView {

    @BindView(R.id.version)
    TextView mVersionView;

    @BindView(R.id.container)
    View mViewContainer;

    @BindView(R.id.invite_family)
    View mInviteFamilyView;

    @BindView(R.id.invite_family_divider)
    View mInviteFamilyDivider;

    @BindView(R.id.create_team_container)
    View mCreateTeamViewContainer;

    @BindView(R.id.digital_pass_container)
    View mDigitalPassContainer;

    @Inject
    SettingsPresenter presenter;

    @Inject CacheManager accountService;

    /**
     * Set by showLoading, which makes a new dialog on each call. hideLoading acts only on the
     * dialog this field last held, and does nothing before the first showLoading.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView in onCreateView, because presenter is null until
        // the component fills it.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here, paired with attachView in onCreateView, means the presenter no longer
        // holds this fragment once its views are gone.
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_settings, container, false);

        ButterKnife.bind(this, rootView);
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, rootView);
        // Attached with each new view, since onDestroyView detaches it.
        presenter.attachView(this);

        // Version name, version code and the first letter of the middleware URL
        mVersionView.setText(getString(R.string.version, "2.0.4",
                1575303261, SipApplication.getInstance().getMiddlewareUrl().substring(0, 1)));

        // The row shows only when the standalone-teams flag is on and the user has the
        // create-teams permission. If either check fails, GONE removes it from the layout.
        if(!presenter.isStandaloneTeamsEnabled() || !presenter.canCreateTeams()) {
            mCreateTeamViewContainer.setVisibility(View.GONE);
        }
        else {
            mCreateTeamViewContainer.setVisibility(View.VISIBLE);
        }
        // The row and its divider are hidden if the user is not a family admin or the
        // family-accounts flag is off. There is no else branch, so otherwise both keep the
        // visibility the layout gives them.
        if(!presenter.canInviteFamily() || !presenter.isFamilyAccountsEnabled()) {
            mInviteFamilyDivider.setVisibility(View.GONE);
            mInviteFamilyView.setVisibility(View.GONE);
        }
        // With the flag off, the row is hidden and no check is made. With it on, the row keeps its
        // layout visibility until the presenter's account check answers through
        // setDigitalPassVisible. This call must follow attachView so that the answer can reach the
        // view.
        if(!presenter.isDigitalPassEnabled()) {
            mDigitalPassContainer.setVisibility(View.GONE);
        }
        else {
            presenter.checkAccountInformation();
        }
        return rootView;
    }

    @Override
    public void setDigitalPassVisible(boolean visible) {
        // The presenter passes true after a positive check and also when the check fails; false
        // comes only from a check that returns false.
        if(visible) {
            mDigitalPassContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mDigitalPassContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.profile)
    void onProfileClicked() {
        startActivity(new Intent(getActivity(), ProfileActivity.class));
        // The new screen slides in horizontally while this one fades out; the same pair follows
        // most navigation taps below.
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.create_new_team)
    void onCreateNewTeamClicked() {
        // No navigation happens here. The presenter shows the loading dialog, checks whether teams
        // changed, then hides the dialog and opens either the red zone or team creation.
        presenter.onCreateTeamRequested();
    }

    @Override
    public void showLoading() {
        // The dialog has an empty title and the account-check message; the final true makes it
        // indeterminate, with no progress value.
        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.checking_account_information), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
    }

    @Override
    public void openCreateTeam() {
        final Intent intent = CreateTeamActivity.createIntent(getContext());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void openRedZone() {
        // Unlike the other navigation methods, no transition override follows this start.
        final Intent intent = new Intent(getActivity(), RedZoneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.invite_family)
    void onInviteFamilyMembersClicked() {
        // Logs the "start" step of the invite-family flow before the screen opens.
        SipApplication.getInstance().getDomainManager().trackInviteFamily("start", null, null);
        startActivity(new Intent(getActivity(), InviteFamilyActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.preferences)
    void onPreferencesClicked() {
        startActivity(new Intent(getActivity(), NotificationPreferenceActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.add_leagues)
    void onAddLeaguesClicked() {
        final Intent intent = new Intent(getActivity(), AddLeaguesActivity.class);
        intent.putExtra("settings", true);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.my_feed)
    void onMyFeedClicked() {
        startActivity(new Intent(getActivity(), MyFeedActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.privacy)
    void onViewPrivacyPolicyClicked() {
        // The privacy, do-not-sell and terms handlers differ only in which title and URL string
        // resources they pass to WebViewActivity under the "title" and "url" keys.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", getString(R.string.privacy));
        intent.putExtra("url", getString(R.string.privacy_url));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.donotsell)
    void onViewDoNotsellClicked() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", getString(R.string.donotsell));
        intent.putExtra("url", getString(R.string.donotsell_url));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.terms)
    void onViewTermsClicked() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", getString(R.string.terms));
        intent.putExtra("url", getString(R.string.terms_url));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.help_center)
    void onHelpCenterClicked() {
        // Help center is opened by WebViewActivity's own starter and gets no transition override
        // here.
        WebViewActivity.startHelpCenter(getActivity());
    }

    @OnClick(R.id.calendars)
    void onTeamCalendarsClicked() {
        // Each of these three taps logs a Navigation/Tap event whose label names the destination,
        // then opens that destination.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", "More.TeamCalendars", "", null);
        startActivity(new Intent(getActivity(), TeamCalendarsActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.player_pass)
    void onDigitalPassClicked() {
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", "More.DigitalPass", "", null);
        startActivity(new Intent(getActivity(), DigitalPassSelectTeamActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.permissions)
    void onPermissionsClicked() {
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", "More.Permissions", "", null);
        startActivity(new Intent(getActivity(), UserPermissionsActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }
    
    @OnClick(R.id.logout)
    void onSignOutClicked() {
        // Sign-out needs confirmation. Only the dialog's onLogout callback calls
        // presenter.signOut, so nothing else on this screen signs the user out.
        LogoutConfirmDialog logoutDialog = LogoutConfirmDialog.newInstance();
        logoutDialog.setListener(new LogoutConfirmDialog.LogoutListener() {
            @Override
            public void onLogout() {
                presenter.signOut();
            }
        });
        // Shown through the child fragment manager under the tag "logout", so the dialog belongs
        // to this fragment rather than to the activity.
        logoutDialog.show(getChildFragmentManager(), "logout");
    }
}
