/*
 * Shows the team invites screen as a roster tab and keeps it current by listening on the default
 * EventBus for RosterSection events. Registration happens in onCreate and is undone in onDestroy,
 * so events reach the fragment for its whole lifetime, not just while its view exists. A
 * TabWrapperHandler, restored from saved state or newly made in onViewCreated, tracks visibility
 * and receives refresh requests for this team.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers.fragments;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperHandler;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitesFragment;

import de.greenrobot.event.EventBus;

public class TeamRosterTabFragment extends TeamInvitesFragment implements TabSelectionListener {

    private TabWrapperHandler tabWrapperHandler;

    public TeamRosterTabFragment() { /* Required by the android framework */ }

    public static TeamRosterTabFragment newInstance(Team team, boolean load_data_on_create) {

        Bundle args = new Bundle();

        TeamRosterTabFragment fragment = new TeamRosterTabFragment();

        args.putParcelable("team", team);
        args.putBoolean("load_data_on_create", load_data_on_create);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * EventBus calls this on the main thread for each posted RosterSection event; team is the
     * field inherited from TeamInvitesFragment.
     */
    public void onEventMainThread(final EventMessages.RosterSection event) {

        // Only events for the team this tab shows trigger a refresh. Events for other teams
        // are ignored.
        if (team.getTeamId().equals(event.teamId) ) {
            tabWrapperHandler.requestRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        if(savedInstanceState != null) {
            this.tabWrapperHandler = (TabWrapperHandler) savedInstanceState.get("tabWrapperHandler");
        }

        if(tabWrapperHandler == null){
            tabWrapperHandler = new TabWrapperHandler(this);
        } else {
            tabWrapperHandler.setListener(this);
        }

        if (getArguments() != null && getArguments().getBoolean("load_data_on_create")) {
            tabWrapperHandler.markVisible();
        }

        tabWrapperHandler.resumeIfVisible();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here matches the registration in onCreate and stops events reaching a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tabWrapperHandler", tabWrapperHandler);
    }

    @Override
    public void onTabSelected() {
        tabWrapperHandler.show();
        // Selection both shows the handler and reports the Team Roster screen to analytics.
        GaTracker.fromFragment(this).trackScreen("Team Roster");
    }

    @Override
    public void onTabDeselected() {
        tabWrapperHandler.markHidden();
    }
}
