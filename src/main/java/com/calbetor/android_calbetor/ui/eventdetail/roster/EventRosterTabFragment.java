/*
 * Shows one event's two team rosters under a two-tab strip, swapping a child TeamRosterFragment
 * into roster_container as the user picks a tab. Team ids and names arrive through setEvent,
 * setHomeTeam or setAwayTeam and must be set before the first onTabVisible, because each roster
 * fragment copies them only when it is first built. onTabVisible builds the tabs once per inflated
 * view and opens on the home team. The ids and names survive recreation through the saved-state
 * bundle.
 */
package com.calbetor.android_calbetor.ui.eventdetail.roster;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.eventdetail.EventTab;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment;

public class EventRosterTabFragment extends BaseFragment implements EventTab {

    @BindView(R.id.tabs)
    TabLayout mTabs;

    /**
     * Handed to each TeamRosterFragment through setTeamGuid; saved and restored under keys of the
     * same names.
     */
    private String homeGuid, awayGuid;
    /**
     * Used both as tab labels (away at index 0, home at index 1) and as the roster fragments' team
     * names.
     */
    private String homeName, awayName;

    /**
     * Created lazily on first display and then reused, so switching tabs back and forth replaces
     * the container with the same two instances.
     */
    private TeamRosterFragment homeRoster, awayRoster;

    private boolean showingHomeRoster = true;
    /**
     * Guards onTabVisible so repeated visibility calls for one view do not add duplicate tabs or
     * run the transaction again.
     */
    private boolean tabsInitialized = false;

    public EventRosterTabFragment() {
    }

    public static EventRosterTabFragment newInstance() {
        return new EventRosterTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_roster_tab, container, false);
        ButterKnife.bind(this, view);
        // A freshly inflated layout has an empty TabLayout, so the guard is reset to let the next
        // onTabVisible build tabs for this view.
        tabsInitialized = false;
        // Only on recreation; on first creation the fields already hold what the setters stored.
        if (savedInstanceState != null) {
            homeGuid = savedInstanceState.getString("homeGuid");
            awayGuid = savedInstanceState.getString("awayGuid");
            homeName = savedInstanceState.getString("homeName");
            awayName = savedInstanceState.getString("awayName");
        }
        return view;
    }

    @Override
    public void onTabVisible() {

        if (tabsInitialized) {
            // don't initialize or replace the fragment twice
            return;
        }
        tabsInitialized = true;

        // Tabs must exist before a roster is shown, since the tab listener drives later switches.
        setupTabs();
        showHomeRoster();
    }

    /**
     * Adds the away tab, then the home tab, and attaches the listener only after both adds, so the
     * automatic selection of the first added tab does not open the away roster.
     */
    private void setupTabs() {
        mTabs.setBackgroundColor(getResources().getColor(R.color.white));
        mTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.accent));
        // Normal and selected text share the accent color, so only the indicator shows which team
        // is chosen.
        mTabs.setTabTextColors(getResources().getColor(R.color.accent), getResources().getColor(R.color.accent));

        mTabs.addTab(mTabs.newTab().setText(awayName));
        mTabs.addTab(mTabs.newTab().setText(homeName));


        mTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Positions follow the add order in setupTabs: 0 is away, 1 is home; any other
                // position is ignored.
                switch (tab.getPosition()) {

                    case 0 : showAwayRoster();
                        break;
                    case 1 : showHomeRoster();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

         /*
         * the away team is the first tab, so select the last tab to show the home team first
         */
        mTabs.getTabAt(1).select();
    }

    /**
     * Keys must match those read back in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("homeGuid", homeGuid);
        outState.putString("awayGuid", awayGuid);
        outState.putString("homeName", homeName);
        outState.putString("awayName", awayName);

    }


    /**
     * Builds the home fragment from the current homeGuid and homeName on first use only; later
     * changes to those fields do not reach an existing fragment. TRANSIT_NONE swaps without
     * animation, and commit runs the swap asynchronously.
     */
    private void showHomeRoster() {
        if (homeRoster == null) {
            homeRoster = new TeamRosterFragment();
            homeRoster.setTeamGuid(homeGuid);
            homeRoster.setTeamName(homeName);
        }

        showingHomeRoster = true;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.roster_container, homeRoster);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.commit();
    }

    /**
     * Mirror of showHomeRoster for the away team, using awayGuid and awayName.
     */
    private void showAwayRoster() {
        if (awayRoster == null) {
            awayRoster = new TeamRosterFragment();
            awayRoster.setTeamGuid(awayGuid);
            awayRoster.setTeamName(awayName);
        }

        showingHomeRoster = false;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.roster_container, awayRoster);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.commit();
    }

    /**
     * Must run before the home roster is first shown to take effect.
     */
    public void setHomeTeam(String guid, String name) {

        homeGuid = guid;
        homeName = name;
    }

    public void setAwayTeam(String guid, String name) {

        awayGuid = guid;
        awayName = name;
    }

    /**
     * Fills the home and away fields from the event; it has no effect on roster fragments already
     * built.
     */
    @Override
    public void setEvent(Event event) {

        setHomeTeam(event.getHomeTeamId(), event.getHomeTeamName());
        setAwayTeam(event.getHomeTeamSecondaryColor(), event.getAwayTeamName());
    }

    /**
     * Drops the cached roster fragments; a recreated instance builds new ones from its restored
     * ids and names.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        homeRoster = null;
        awayRoster = null;
    }
}
