/*
 * Puts the team album list in a tab, with a TabWrapperHandler that records whether the tab is
 * showing. The handler comes from saved state when there is one and is created fresh otherwise.
 * The load_data_on_create argument can mark it visible right away, and tab selection shows it and
 * reports the Team Photos screen to analytics.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers.fragments;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperHandler;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;

public class TeamPhotosTabFragment extends TeamAlbumListFragment implements TabSelectionListener {

    private TabWrapperHandler tabWrapperHandler;

    public TeamPhotosTabFragment() { /* Required by the android framework */ }

    public static TeamPhotosTabFragment newInstance(Team team, boolean load_data_on_create) {

        Bundle args = new Bundle();

        TeamPhotosTabFragment fragment = new TeamPhotosTabFragment();

        // The arguments hold the team id, the parcelable team, and the flag that decides whether
        // onViewCreated marks the tab visible.
        args.putString("teamGuid", team.getTeamId());
        args.putParcelable("team", team);
        args.putBoolean("load_data_on_create", load_data_on_create);

        fragment.setArguments(args);
        return fragment;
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

        // Either a missing arguments bundle or a false flag skips this step, leaving visibility to
        // onTabSelected.
        if (this.getArguments() != null && getArguments().getBoolean("load_data_on_create")) {
            tabWrapperHandler.markVisible();
        }

        tabWrapperHandler.resumeIfVisible();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tabWrapperHandler", tabWrapperHandler);
    }

    @Override
    public void onTabSelected() {
        tabWrapperHandler.show();
        // Analytics is told of the screen only on selection, not when the tab becomes visible
        // through the load flag.
        GaTracker.fromFragment(this).trackScreen("Team Photos");
    }

    @Override
    public void onTabDeselected() {
        tabWrapperHandler.markHidden();
    }
}
