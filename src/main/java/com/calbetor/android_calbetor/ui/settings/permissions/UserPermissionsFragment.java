/*
 * Shows the permissions of one selected team, filtered to a fixed set of type codes. On view
 * creation the fragment attaches to the presenter. It then either restores the saved teams and
 * selection and loads permissions directly, or asks the presenter for teams, in which case
 * showTeams picks the first team. The switch button opens a team picker under request 101, and a
 * returned team replaces the selection and triggers a new permissions load. The teams and
 * selectedTeam fields are the shared state: every callback reads them, and onSaveInstanceState
 * writes them out.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Permission;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.UserPermissionsAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class UserPermissionsFragment extends BaseFragment implements UserPermissionsView{

    /**
     * Created in onCreateView. showLoading reads its item count, so it must exist before any
     * presenter callback arrives.
     */
    private UserPermissionsAdapter adapter;

    @Inject
    UserPermissionsPresenter presenter;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.team_name)
    TextView mSelectedTeamName;

    @BindView(R.id.switch_team)
    View mSwitchTeamButton;

    /**
     * Stays null until teams arrive or are restored. showPermissions, filterPermissions, the
     * switch click and the name update all dereference it.
     */
    private Team selectedTeam;
    private List<Team> teams = new ArrayList<>();


    public UserPermissionsFragment(){

    }

    public static UserPermissionsFragment newInstance() {
        return new UserPermissionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that the presenter exists before onCreateView attaches to it.
        setHasOptionsMenu(true);
        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_user_permissions, container, false);
        ButterKnife.bind(this, root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new UserPermissionsAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        // The button stays hidden and disabled until a team is selected, because its click handler
        // reads selectedTeam.
        mSwitchTeamButton.setVisibility(View.GONE);
        mSwitchTeamButton.setEnabled(false);
        // The view is attached before any load is requested, so the presenter's attachment checks
        // let the results through.
        presenter.attachView(this);


        // Restores the team list and the selection written in onSaveInstanceState instead of
        // reloading the teams. If no team was selected before the state was saved, the teams are loaded.
        if(savedInstanceState != null && savedInstanceState.getParcelable("team") != null) {
            teams = savedInstanceState.getParcelableArrayList("teams");
            selectedTeam = savedInstanceState.getParcelable("team");

            showSwitchTeamButton();
            presenter.loadPermissions(selectedTeam.getTeamId());
        }else{
            presenter.loadTeams();
        }

        return root;
    }

    private void showSwitchTeamButton(){
        mSwitchTeamButton.setEnabled(true);
        mSwitchTeamButton.setVisibility(View.VISIBLE);
        updateSelectedTeamName();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

        // The loader appears only when the adapter reports exactly 2 items. For any other count
        // this call changes nothing.
        if(adapter.getItemCount() == 2){
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String reason) {

    }

    @Override
    public void showTeams(List<Team> teams) {
        this.teams = teams;

        try{
            // A team chosen earlier is kept even when a later team list arrives. With an empty
            // list, get(0) throws, the exception goes to showError, and selectedTeam stays null.
            if(selectedTeam == null){
                selectedTeam = teams.get(0);
                showSwitchTeamButton();
                presenter.loadPermissions(selectedTeam.getTeamId());
            }

        }catch(IndexOutOfBoundsException indexOutOfBounds){
            showError(indexOutOfBounds.getLocalizedMessage());
        }
    }

    @Override
    public void showPermissions(String teamId, List<Permission> permissions) {
        // Results for a team other than the current selection are dropped. For example, a response
        // for team A that arrives after the user switched to team B leaves B's list untouched.
        if(teamId.equals(selectedTeam.getTeamId())){
            adapter.setItems(filterPermissions(permissions));
        }
    }

    /**
     * Builds a new list, in input order, holding only the permissions whose type is in the allowed
     * set. For a non-league team, types [1, 4, 64, 8] give [4, 8]. For a league team the same
     * input gives [4, 64, 8]. An empty input gives an empty list.
     */
    List<Permission> filterPermissions(List<Permission> permissions){

        // Permission type codes that are shown to the user
        Set<Integer> allowedPermissions = new TreeSet<>();
        allowedPermissions.add(4);
        allowedPermissions.add(16);

        // Type 64 is allowed only for league teams.
        if(selectedTeam.isLeagueTeam()){
            allowedPermissions.add(64);
        }

        allowedPermissions.add(2);
        allowedPermissions.add(256);
        allowedPermissions.add(8);

        List<Permission> filteredList = new ArrayList<>();

        for(Permission permission : permissions){
            if(allowedPermissions.contains(permission.getType())){
                filteredList.add(permission);
            }
        }

        return filteredList;
    }

    @OnClick(R.id.switch_team)
    void onSwitchTeamsClicked(){

        // The current selection is sent as a one-element list of team ids, alongside the full team
        // list.
        List<String> team = new ArrayList<>();
        team.add(selectedTeam.getTeamId());

        Intent intent = new Intent(getActivity(), SelectTeamsActivity.class);
        intent.putParcelableArrayListExtra("team", (ArrayList) teams);
        intent.putStringArrayListExtra("selected_teams", (ArrayList) team);
        intent.putExtra("selection", 1);
        intent.putExtra("show_title", false);
        // Request code 101 is the one onActivityResult checks for, so the two values must match.
        startActivityForResult(intent, 101);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so the current selection stays.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            List<Team> selectedTeams = data.getParcelableArrayListExtra("extra_selected_teams");

            // Only the first returned team is used. A null or empty result leaves the selection
            // and the list unchanged.
            if(selectedTeams != null && !selectedTeams.isEmpty()){
                selectedTeam = selectedTeams.get(0);
                showSwitchTeamButton();
                presenter.loadPermissions(selectedTeam.getTeamId());
            }
        }
    }

    /**
     * Requires selectedTeam to be non-null. Callers invoke it only after a team has been assigned.
     */
    private void updateSelectedTeamName() {
        mSelectedTeamName.setText(selectedTeam.getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("teams", (ArrayList) teams);
        // onCreateView restores the saved state only when this value is non-null. If it was null,
        // the teams are loaded again.
        outState.putParcelable("team", selectedTeam);
    }
}
