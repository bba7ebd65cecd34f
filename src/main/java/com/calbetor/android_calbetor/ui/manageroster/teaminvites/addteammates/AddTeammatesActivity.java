/*
 * Hosts the add-teammates screen. It picks one of two layouts by a feature flag, and on first
 * creation installs a single AddTeammatesFragment under a fixed tag, built from the intent extras.
 * A boolean deep-link extra selects the fragment first; otherwise the "flow" enum extra does. That
 * same tag later routes the send button and permission results to the fragment. The flow field is
 * shared state: it is set while the fragment is shown, saved and restored across recreation, and
 * read by onBackPressed to choose where back leads.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.common.ui.ProgressButton;

import java.util.ArrayList;
import java.util.List;

public class AddTeammatesActivity extends BaseActivity
        implements AddTeammatesFragment.FlowCallbacks {
    
    /**
     * Names the entry path that opened the screen. It is passed to the fragment and decides back
     * navigation; UNKNOWN stands in when the intent carries no flow.
     */
    public enum AddTeammatesFlow {
        DEEPLINK,
        CREATE_TEAM_FTUE,
        CREATE_TEAM_INAPP,
        TEAM_ADMIN,
        BULK_INVITES,
        MANAGE_TEAM_ROSTER,
        UNKNOWN
    }
    
    /**
     * Assigned only when savedInstanceState is null (by showDeepLinkFragment or
     * showFragmentForFlow); after recreation it comes from onRestoreInstanceState instead.
     */
    private AddTeammatesFlow flow;
    
    /**
     * Both views are bound as optional, so either stays null if the inflated layout has no view
     * with that id.
     */
    @BindView(R.id.addteammates_toolbar_send_btn)
    ProgressButton mSendProgressBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    
    /**
     * Same extras as createIntent, plus the invite under "player", which showDefaultFragment reads
     * back; the MANAGE_TEAM_ROSTER path passes null instead, so the invite matters only for the
     * other flows.
     */
    public static Intent createIntentWithInvite(Context context, Team team, List<TeamRole> roles, RosterInvite invite, AddTeammatesFlow flow) {
        Intent intent = AddTeammatesActivity.createIntent(context, team, roles, flow);
        intent.putExtra("player", invite);
        return intent;
    }
    
    /**
     * Returns a bare intent with no extras; onCreate reads "is_deep_link_flag" and "teamGuid" from
     * the extras, and nothing here supplies them.
     */
    @AppDeepLink("addteammates/{teamGuid}")
    public static Intent getStartIntentFromDeepLink(Context context) {
        return new Intent(context, AddTeammatesActivity.class);
    }
    
    /**
     * Fragment callback: shows the spinner on the toolbar send button while a refresh runs, and
     * onBackRequested hides it again.
     */
    @Override
    public void onRefresh() {
        mSendProgressBtn.showLoader();
    }
    
    @Override
    public void onBackRequested() {
        mSendProgressBtn.hideLoader();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view is inflated or the fragment is created, so injected
        // members are ready for them.
        SipApplication.getInstance().createComponent().inject(this);
        // The new design brings its own toolbar with a send button
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("invites_v3.newDesignEnabled.bool")) {
            setContentView(R.layout.activity_addteammates);
            ButterKnife.bind(this);
            // The toolbar button holds no send logic of its own; it hands off to the fragment
            // through submitInvites.
            mSendProgressBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
                @Override
                public void onClicked(ProgressButton progressButton) {
                    submitInvites();
                }
            });
            this.setSupportActionBar(mToolBar);
            final ActionBar ab = getSupportActionBar();
            ab.setDisplayShowTitleEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        } else {
            setContentView(R.layout.activity_fragment_no_toolbar);
            ButterKnife.bind(this);
        }
        
        // After recreation the fragment manager restores the tagged fragment itself; replacing it
        // here would throw away its restored state.
        if (savedInstanceState == null) {
            // The deep-link flag takes precedence, so a deep-link intent ignores any "flow" extra.
            Boolean showDeepLink = this.getIntent().getExtras().getBoolean("is_deep_link_flag", false);
            if (showDeepLink) {
                showDeepLinkFragment();
            } else {
                showFragmentForFlow();
            }
        }
    }
    
    /**
     * Finds the fragment by its shared tag and does nothing if none is attached.
     */
    void submitInvites() {
        AddTeammatesFragment fragment = (AddTeammatesFragment) this.getSupportFragmentManager()
                .findFragmentByTag(AddTeammatesFragment.TAG);
        if (fragment != null) fragment.sendInvitesNow();
    }
    
    /**
     * A deep link supplies only the team id, so the fragment gets a Team holding just that id,
     * with null roles and invite, and the flow is forced to DEEPLINK.
     */
    private void showDeepLinkFragment() {
        String teamId = this.getIntent().getExtras().getString("teamGuid");
        Team deepLinkTeam = new Team();
        deepLinkTeam.setTeamId(teamId);
        flow = AddTeammatesFlow.DEEPLINK;
        AddTeammatesFragment fragment =
                AddTeammatesFragment.newInstance(deepLinkTeam, null, null, flow);
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, AddTeammatesFragment.TAG)
                .commit();
    }
    
    private void showFragmentForFlow() {
        // A missing extra becomes UNKNOWN, which makes back go to sign-in.
        flow = (AddTeammatesFlow) this.getIntent().getSerializableExtra("flow");
        if (flow == null) {
            flow = AddTeammatesFlow.UNKNOWN;
        }
        // MANAGE_TEAM_ROSTER pairs with createRosterIntent's id-only extras; every other flow
        // expects createIntent's parcelable team and roles, plus an optional invite.
        switch (flow) {
            case MANAGE_TEAM_ROSTER:
                showRosterFragment();
                break;
            default:
                showDefaultFragment();
                break;
        }
    }
    
    private void showDefaultFragment() {
        AddTeammatesFragment fragment =
                AddTeammatesFragment
                        .newInstance(
                                (Team) this.getIntent().getExtras().getParcelable("arg_team"),
                                this.getIntent().getExtras().getParcelableArrayList("arg_roles"),
                                (RosterInvite) this.getIntent().getExtras().getParcelable("player"), flow
                        );
        
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, AddTeammatesFragment.TAG)
                .commit();
    }
    
    /**
     * Builds the same id-only team as the deep-link path but keeps the MANAGE_TEAM_ROSTER flow
     * from the intent.
     */
    private void showRosterFragment() {
        String teamId = this.getIntent().getExtras().getString("teamGuid");
        Team deepLinkTeam = new Team();
        deepLinkTeam.setTeamId(teamId);
        AddTeammatesFragment fragment =
                AddTeammatesFragment.newInstance(deepLinkTeam, null, null, flow
                );
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, AddTeammatesFragment.TAG)
                .commit();
    }
    
    /**
     * Results delivered to the activity are passed on to the tagged fragment so it can react to
     * the grant.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddTeammatesFragment fragment =
                (AddTeammatesFragment) this.getSupportFragmentManager()
                        .findFragmentByTag(AddTeammatesFragment.TAG);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    
    public static Intent createIntent(Context context, Team team, List<TeamRole> teamRoles, AddTeammatesFlow flow) {
        Intent intent = new Intent(context, AddTeammatesActivity.class);
        
        intent.putExtra("arg_team", team);
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("arg_roles", (ArrayList<? extends Parcelable>) teamRoles);
        intent.putExtra("flow", flow);
        return intent;
    }
    
    /**
     * Carries only "teamGuid" and the flow; showFragmentForFlow routes this to showRosterFragment.
     */
    public static Intent createRosterIntent(Context context, String teamId) {
        Intent intent = new Intent(context, AddTeammatesActivity.class);
        intent.putExtra("teamGuid", teamId);
        intent.putExtra("flow", AddTeammatesFlow.MANAGE_TEAM_ROSTER);
        return intent;
    }
    
    
    @Override
    public void onBackPressed() {
        
        // Flows with no case here, such as BULK_INVITES, fall to default, and back finishes as usual.
        // CREATE_TEAM_FTUE returns to the intro slides and UNKNOWN to sign-in, finishing this
        // screen either way.
        switch (flow) {
            case DEEPLINK:
                super.onBackPressed();
                return;
            case CREATE_TEAM_FTUE:
                startActivity(IntroSlideShowActivity.createIntent(this, true));
                finish();
                return;
            case CREATE_TEAM_INAPP:
                super.onBackPressed();
                return;
            case TEAM_ADMIN:
                super.onBackPressed();
                return;
            case UNKNOWN:
                startActivity(SignInActivity.createIntent(this));
                finish();
                return;
            case MANAGE_TEAM_ROSTER:
                super.onBackPressed();
                return;
            default:
                super.onBackPressed();
        }
    }
    
    /**
     * onCreate skips assigning flow when state exists, so saving it here keeps onBackPressed
     * routing correct after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("flow", flow);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            flow = (AddTeammatesFlow) savedInstanceState.getSerializable("flow");
        }
    }
    
}
