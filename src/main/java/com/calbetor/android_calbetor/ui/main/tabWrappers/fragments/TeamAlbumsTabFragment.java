/*
 * Turns the flat album list into a tab page by pairing it with a TabWrapperHandler that holds the
 * tab's visibility state. The arguments set in newInstance decide whether the tab counts as
 * visible as soon as its view exists. Otherwise it waits for onTabSelected, and onTabDeselected
 * marks it hidden again.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers.fragments;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperHandler;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumFragment;

public class TeamAlbumsTabFragment extends FlatAlbumFragment implements TabSelectionListener {

    private TabWrapperHandler tabWrapperHandler;

    public TeamAlbumsTabFragment() { /* Required by the android framework */ }

    public static TeamAlbumsTabFragment newInstance(Team team, boolean load_data_on_create) {

        Bundle args = new Bundle();

        TeamAlbumsTabFragment fragment = new TeamAlbumsTabFragment();

        // The team is stored twice: as its id under teamGuid and as the parcelable object under
        // team.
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

        // getBoolean yields false when the key is missing, so a tab whose flag is false or absent
        // is not marked visible here.
        if (getArguments() != null && getArguments().getBoolean("load_data_on_create")) {
            tabWrapperHandler.markVisible();
        }

        // Comes after markVisible, so a tab flagged to load on create is already marked when the
        // handler is asked to resume.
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
    }

    @Override
    public void onTabDeselected() {
        tabWrapperHandler.markHidden();
    }

}
