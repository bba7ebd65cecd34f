/*
 * Onboarding page that offers to invite players to one team. setTeam must supply the team before
 * invite is tapped, because onInviteClicked reads its id and name. The team survives recreation
 * through the saved state bundle. A feature flag picks between the bulk invites screen and the
 * older team invite screen. A RESULT_OK answer to this page's request, or a tap on decline, marks
 * the page ready.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.teaminvites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInviteActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroFragment;

public class OnBoardingInvitesFragment extends IntroFragment {
    /**
     * Tags the invite launch so that onActivityResult reacts only to its own answer, not to other
     * activities' results.
     */
    private final int requestCode = 90;
    private Team team;

    public static Fragment newInstance() {
        return new OnBoardingInvitesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding_invites, container, false);

        ButterKnife.bind(this, view);

        SipApplication application = SipApplication.getInstance();
        // The feature flags receive the inflated view after ButterKnife has bound it.
        application.getFeatureFlags().bindViews(getContext(), this, view);

        return view;
    }

    @OnClick(R.id.invite)
    void onInviteClicked() {
        SipApplication.getInstance().getDomainManager().trackTutorial("InviteUserPrompt.InviteTapped");
        SipApplication application = SipApplication.getInstance();
        // When the flag is true, only the team id is passed. Otherwise the extras carry the id as
        // teamGuid, a formatted prompt built from the team name, and on_boarding set to true.
        if (application.getFeatureFlags().getBoolean("invites_v3.newFlowEnabled.bool")) {
            startActivityForResult(BulkInvitesActivity.createIntent(getActivity(), team.getTeamId()), requestCode);
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(getActivity(), TeamInviteActivity.class);
            intent.putExtra("teamGuid", team.getTeamId());
            intent.putExtra("teamName", getString(R.string.select_players_to_invite, team.getName()));
            intent.putExtra("on_boarding", true);
            startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    @OnClick(R.id.no_invites)
    void onNoInvitesClicked() {
        SipApplication.getInstance().getDomainManager().trackTutorial("InviteUserPrompt.DeclineTapped");
        // Declining skips the invite screen and marks the page ready at once.
        notifyPageReady(null);
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as RESULT_CANCELED after backing out, leaves the page in place so
        // the user can try again or decline.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            notifyPageReady(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "team" and read back in onViewStateRestored, so the team set before
        // recreation is still there when invite is tapped.
        outState.putParcelable("team", team);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // On first creation the bundle is null, and the team given by setTeam stays.
        if (savedInstanceState != null) {
            team = savedInstanceState.getParcelable("team");
        }
    }
}
