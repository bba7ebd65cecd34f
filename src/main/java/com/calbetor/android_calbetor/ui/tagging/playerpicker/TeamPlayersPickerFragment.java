/*
 * Lets the user pick players from one team at a time out of several teams, keeping the selections
 * in maps keyed by team id. The current team comes from saved state, from teams passed in through
 * addTeams, or from the first id in teamGuids. Its roster is shown at once when it already has
 * starters; otherwise the presenter loads it and calls back onTeamLoaded. Switching team goes
 * through SelectTeamsActivity and onActivityResult, with the current adapter selection saved
 * first. moveSelection turns each tick into added and removed maps, and all maps survive in the
 * instance state bundle.
 */
package com.calbetor.android_calbetor.ui.tagging.playerpicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TaggedPlayers;
import com.calbetor.android_calbetor.helper.TeamLogoTransformation;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterPresenter;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterView;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TeamPlayersPickerFragment extends BaseFragment implements TeamRosterView,
        PlayerPickerAdapter.SelectionListener {

    @Inject
    TeamRosterPresenter presenter;

    /**
     * The team whose roster the adapter shows; the per-team maps are read and written under its
     * id.
     */
    protected Team selectedTeam;

    @BindView(R.id.icon_empty_image)
    ImageView mTeamEmptyImage;

    @BindView(R.id.team_image)
    ImageView mTeamImage;

    @BindView(R.id.teams_card)
    View mTeamPicker;

    @BindView(R.id.team_names)
    TextView mTeamNames;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.title)
    TextView mTitle;

    private PlayerPickerAdapter adapter;

    /**
     * Teams by id; addTeams keeps the first object seen for an id, while onTeamLoaded overwrites
     * it with the loaded team.
     */
    private Map<String, Team> teams;

    /**
     * Team ids used when no Team objects are known: on view creation the roster of the first id is
     * loaded, and the number of ids decides whether the team picker card shows.
     */
    private List<String> teamGuids;

    /**
     * Team id to selected players. The adapter selection is written back here, so moveSelection
     * checks only that the current team has an entry.
     */
    private Map<String, List<RosterPlayer>> taggedPlayers;

    /**
     * For each team, players ticked since setTaggedPlayers or view creation, minus ticks later
     * undone; a team's entry is dropped once its list empties.
     */
    private Map<String, List<RosterPlayer>> addedPlayers;

    /**
     * For each team, players unticked, with the same undo rule as addedPlayers.
     */
    private Map<String, List<RosterPlayer>> removedPlayers;

    /**
     * When true, a team seen for the first time starts with all its starters and substitutes
     * tagged.
     */
    private boolean selectAllPlayers;

    private boolean showTitleAlert;

    public static TeamPlayersPickerFragment newInstance() {
        Bundle args = new Bundle();
        TeamPlayersPickerFragment fragment = new TeamPlayersPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any fling still running so the list does not keep scrolling while paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected here so the presenter exists before onViewCreated attaches to it.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick_recipients, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new PlayerPickerAdapter(getActivity());
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // INVISIBLE keeps the loader's space in the layout; hideLoading uses the same value.
        mLoader.setVisibility(View.INVISIBLE);
        presenter.attachView(this);
        // Restore path: the current team, ids, teams and per-team selections come back from the
        // bundle before the roster is shown or reloaded.
        if (savedInstanceState != null) {
            selectedTeam = savedInstanceState.getParcelable("team");
            teamGuids = savedInstanceState.getStringArrayList("teamGuid");
            teams = (HashMap<String, Team>) savedInstanceState.getSerializable("teams");
            TaggedPlayers taggedPlayersWrapper = savedInstanceState.getParcelable("selection");
            if (taggedPlayersWrapper != null) {
                taggedPlayers = taggedPlayersWrapper.players;
            }
            if (selectedTeam != null) {
                // A roster with at least one starter counts as loaded; otherwise it is fetched,
                // and onTeamLoaded runs when it arrives.
                if (selectedTeam.getRoster() != null && selectedTeam.getRoster().getStarters().size() > 0) {
                    onTeamLoaded(selectedTeam);
                } else {
                    presenter.loadRoster(selectedTeam.getTeamId());
                }
            }
            updateTeamHeader();
            // Pushes the restored team and its saved ticks into the new adapter.
            updateAdapter();
        } else if (teams != null && teams.size() > 0) {
            // With teams passed through addTeams, whichever entry the map's iterator yields first
            // becomes the current team.
            selectedTeam = teams.entrySet().iterator().next().getValue();
            if (selectedTeam.getRoster() != null && selectedTeam.getRoster().getStarters().size() > 0) {
                onTeamLoaded(selectedTeam);
            } else {
                presenter.loadRoster(selectedTeam.getTeamId());
            }
            updateTeamHeader();
        } else {
            try {
                // An empty teamGuids list throws here, and the exception is caught, so nothing is
                // loaded.
                String guid = teamGuids.get(0);
                if (!TextUtils.isEmpty(guid)) {
                    presenter.loadRoster(guid);
                }
            } catch (IndexOutOfBoundsException e) {

            }
        }
        if (mTitle != null && showTitleAlert) {
            mTitle.setText(R.string.select_players_below_alert);
        }
        if (mTeamPicker != null) {
            if (teams != null) {
                // The picker card shows only when there is more than one team to choose from,
                // counted from teams when known and otherwise from teamGuids.
                if (teams.size() == 1) {
                    mTeamPicker.setVisibility(View.GONE);
                } else {
                    mTeamPicker.setVisibility(View.VISIBLE);
                }
            } else if (teamGuids != null) {
                if (teamGuids.size() == 1) {
                    mTeamPicker.setVisibility(View.GONE);
                } else {
                    mTeamPicker.setVisibility(View.VISIBLE);
                }
            }
        }
        // Change maps restart empty on view creation and are refilled from the bundle after a
        // restore.
        addedPlayers = new HashMap<>();
        removedPlayers = new HashMap<>();
        if (savedInstanceState != null) {
            // Expects the bundle to hold the "added" and "removed" entries written by
            // onSaveInstanceState.
            addedPlayers.putAll(((TaggedPlayers) savedInstanceState.getParcelable("added")).players);
            removedPlayers.putAll(((TaggedPlayers) savedInstanceState.getParcelable("removed")).players);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("team", selectedTeam);
        outState.putStringArrayList("teamGuid", (ArrayList<String>) teamGuids);
        outState.putSerializable("teams", (HashMap<String, Team>) teams);
        if (selectedTeam != null) {
            // The adapter's live ticks are written into taggedPlayers first, so the saved
            // "selection" includes changes on the current team.
            taggedPlayers.put(selectedTeam.getTeamId(), adapter.getSelectedPlayers());
        }
        outState.putParcelable("selection", new TaggedPlayers(taggedPlayers));
        outState.putParcelable("added", new TaggedPlayers(addedPlayers));
        outState.putParcelable("removed", new TaggedPlayers(removedPlayers));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @OnClick(R.id.button)
    void onViewClicked() {
    }

    @Override
    public void showLoading() {
        // The loader appears only over an empty list.
        if (adapter.getItemCount() == 0) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onTeamLoaded(Team team) {
        // The maps are created on demand, since a roster can arrive before addTeams or
        // setTaggedPlayers has run.
        if (teams == null) {
            teams = new HashMap<>();
        }
        if (taggedPlayers == null) {
            taggedPlayers = new HashMap<>();
        }
        teams.put(team.getTeamId(), team);
        // An existing list is kept, so coming back to a team restores its earlier ticks; only a
        // team seen for the first time gets a new list.
        if (taggedPlayers.get(team.getTeamId()) == null) {
            List<RosterPlayer> players = new ArrayList<>();
            // Example: with selectAllPlayers true and a roster of 11 starters and 5 substitutes,
            // the new tagged list holds 16 players.
            if (selectAllPlayers) {
                for (RosterPlayer starter : team.getRoster().getStarters()) {
                    players.add(starter);
                }
                for (RosterPlayer sub : team.getRoster().getSubstitutes()) {
                    players.add(sub);
                }
            }
            taggedPlayers.put(team.getTeamId(), players);
        }
        selectedTeam = team;
        updateAdapter();
        updateTeamHeader();
    }

    @Override
    public void onSelectionCountChanged(int count) {
    }

    private void updateTeamHeader() {
        if (mTeamNames != null && selectedTeam != null) {
            updateTeamImage(selectedTeam);
            mTeamNames.setText(selectedTeam.getName());
        }
    }

    private void updateTeamImage(Team team) {
        // Without a logo URL, the placeholder view is shown with a drawable whose inputs are
        // TeamUtils.getInitials and TeamUtils.getTeamColor; otherwise the logo itself is loaded.
        if (team.getSmallLogoUrl() == null || team.getSmallLogoUrl().isEmpty()) {
            if (mTeamImage != null) {
                mTeamImage.setVisibility(View.INVISIBLE);
            }
            if (mTeamEmptyImage != null) {
                mTeamEmptyImage.setVisibility(View.VISIBLE);
                com.a.a.a_2 drawable = com.a.a.a_2.a()
                        .b().b(4).a(Typeface.DEFAULT)
                        .a().c().e().b(TeamUtils.getInitials(team.getName()),
                                TeamUtils.getTeamColor(getContext(), team.getTeamId(), team.getPrimaryColor()));
                mTeamEmptyImage.setImageDrawable(drawable);
            }
        } else {
            mTeamImage.setVisibility(View.VISIBLE);
            mTeamEmptyImage.setVisibility(View.INVISIBLE);
            // Glide loads the small logo as a bitmap and applies TeamLogoTransformation before
            // showing it.
            Glide.with(getContext()).asBitmap()
                    .load(team.getSmallLogoUrl())
                    .apply(new RequestOptions().transform(new TeamLogoTransformation()))
                    .into(mTeamImage);
        }
    }

    @Override
    public void showMessage(String message) {
    }

    public void setTeamGuids(List<String> teamGuids) {
        this.teamGuids = teamGuids;
    }

    public void addTeams(List<Team> teams) {
        if (this.teams == null) {
            this.teams = new HashMap<>();
        }
        for (Team team : teams) {
            // Known ids are skipped, so a Team object already stored, possibly with a loaded
            // roster, is not replaced.
            if (!this.teams.containsKey(team.getTeamId())) {
                this.teams.put(team.getTeamId(), team);
            }
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setOwner(boolean owner) {
    }

    @Optional
    @OnClick(R.id.teams_card)
    void onPickTeamsClicked() {
        openTeamPicker();
    }

    @Optional
    @OnClick(R.id.button_teams)
    void onPickTeamsButtonClicked() {
        openTeamPicker();
    }

    private void openTeamPicker() {
        // Opens only when there is more than one team to switch between.
        if (teams != null && teams.entrySet().size() > 1) {
            // Ticks on the current team are stored before leaving, since the adapter is later
            // reset to another team's list.
            saveSelection();
            List<String> preselection = new ArrayList<>();
            // The current team is preselected in the picker.
            preselection.add(selectedTeam.getTeamId());
            Intent intent = new Intent(getActivity(), SelectTeamsActivity.class);
            ArrayList<Team> teamList = new ArrayList<>();
            teamList.addAll(teams.values());
            intent.putParcelableArrayListExtra("team", teamList);
            intent.putStringArrayListExtra("selected_teams", (ArrayList) preselection);
            intent.putExtra("selection", 1);
            intent.putExtra("show_title", false);
            // onActivityResult checks for this request code 101.
            startActivityForResult(intent, 101);
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    private void saveSelection() {
        taggedPlayers.put(selectedTeam.getTeamId(), adapter.getSelectedPlayers());
    }

    private void updateAdapter() {
        if (selectedTeam != null && adapter != null) {
            adapter.setTeam(selectedTeam);
            adapter.setSelectedPlayers(taggedPlayers.get(selectedTeam.getTeamId()));
        }
    }

    public void setTaggedPlayers(Map<String, List<RosterPlayer>> players, boolean selectAll) {
        // Replaces the baseline lists and clears both change maps, so changes count from this
        // selection; onViewCreated clears the change maps again if it runs later.
        taggedPlayers = players;
        selectAllPlayers = selectAll;
        removedPlayers = new HashMap<>();
        addedPlayers = new HashMap<>();
    }

    @Override
    public void onPlayerSelectionChanged(RosterPlayer player, boolean selected) {
        // A tick takes the player out of removedPlayers or, if the player was not there, records
        // it in addedPlayers; an untick does the reverse.
        moveSelection(player, selected, selected ? removedPlayers : addedPlayers, selected ? addedPlayers : removedPlayers);
    }

    // Takes the player out of the "from" map of the current team and records it in
    // the "to" map when the new state differs from the originally tagged players.
    private void moveSelection(RosterPlayer player, boolean isSelected, Map<String, List<RosterPlayer>> from, Map<String, List<RosterPlayer>> to) {
        // This local shadows the field: it first holds the current team's list from the from map,
        // and later the field's list for that team.
        List<RosterPlayer> taggedPlayers = from.get(selectedTeam.getTeamId());
        // Matching uses RosterPlayer equality through List.contains and remove.
        boolean undone = taggedPlayers != null && taggedPlayers.contains(player);
        if (undone) {
            taggedPlayers.remove(player);
            // Empty lists are removed, so only teams with changes keep an entry.
            if (taggedPlayers.size() == 0) {
                from.remove(selectedTeam.getTeamId());
            } else {
                from.put(selectedTeam.getTeamId(), taggedPlayers);
            }
        }
        taggedPlayers = this.taggedPlayers.get(selectedTeam.getTeamId());
        // Nothing is recorded when the current team has no tagged list, or when the change only
        // reverts one already recorded, since the tagged list may already hold earlier ticks.
        if (taggedPlayers != null && !undone) {
            // Example: team T has tagged list [Q]. Ticking P finds no P in removed, so added
            // becomes {T:[P]}. Unticking P finds P in added and removes it; the list empties, T is
            // dropped from added, and nothing goes to removed. Unticking Q puts {T:[Q]} into
            // removed.
            List<RosterPlayer> players = to.get(selectedTeam.getTeamId());
            if (players == null) {
                players = new ArrayList<>();
            }
            players.add(player);
            to.put(selectedTeam.getTeamId(), players);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Only the first returned team is used.
            List<Team> selectedTeams = data.getParcelableArrayListExtra("extra_selected_teams");
            if (selectedTeams != null) {
                Team team = selectedTeams.get(0);
                // Picking the team already shown changes nothing.
                if (!selectedTeam.getTeamId().equals(team.getTeamId())) {
                    updateTeamHeader();
                    // A known Team object is preferred over the returned one, keeping any roster
                    // already loaded.
                    if (teams.containsKey(team.getTeamId())) {
                        selectedTeam = teams.get(team.getTeamId());
                    } else {
                        selectedTeam = team;

                    }
                    // With starters present, the team is shown at once; otherwise the adapter
                    // selection is cleared, the roster is fetched, and the loader stays up until
                    // onTeamLoaded.
                    if (selectedTeam.getRoster() != null && selectedTeam.getRoster().getStarters().size() > 0) {
                        updateAdapter();
                        onTeamLoaded(selectedTeam);
                    } else {
                        adapter.setSelectedPlayers(new ArrayList<RosterPlayer>());
                        presenter.loadRoster(selectedTeam.getTeamId());
                        showLoading();
                    }
                }
            }
        }
    }

    public Map<String, List<RosterPlayer>> getTaggedPlayers() {
        if (selectedTeam != null) {
            // Flushes the adapter's current ticks into the map, then returns the live map itself.
            taggedPlayers.put(selectedTeam.getTeamId(), adapter.getSelectedPlayers());
        }
        return taggedPlayers;
    }

    public void filterPlayers(String filterText) {
        // Delegates the text to the adapter's filter.
        adapter.filter(filterText);
    }

    public Map<String, List<RosterPlayer>> getRemovedPlayers() {
        // The live change maps are returned, so callers see later changes.
        return removedPlayers;
    }

    public Map<String, List<RosterPlayer>> getAddedPlayers() {
        return addedPlayers;
    }

    protected PlayerPickerAdapter getAdapter() {
        return adapter;
    }
}
