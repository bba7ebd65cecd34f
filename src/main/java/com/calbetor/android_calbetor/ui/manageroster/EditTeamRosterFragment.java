/*
 * Shows one team's roster in a list and turns list actions into navigation to the edit, invite and
 * add screens. The team arrives through the "team" argument set by newInstance. onViewCreated
 * hands it to the injected presenter with this fragment as the view, then builds the adapter from
 * the presenter's filtered rosterables, pending-invite text and legacy flag. When the presenter
 * later calls showTeam, the fragment stores the team, refreshes the adapter and passes the team on
 * to the host activity if that activity implements TeamChangeListener. Picking a contact first
 * checks the contacts permission, then starts the picker with request code 1 and builds an invite
 * from the contact chosen.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.ContactPicker;
import com.calbetor.android_calbetor.ui.adapter.RosterAdapter2;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInviteActivity;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;

import javax.inject.Inject;

public class EditTeamRosterFragment extends BaseFragment implements RosterAdapter2.RosterActionsListener, EditTeamRosterView {

    public static final String TAG = "EditTeamRosterFragment";

    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null and
     * showTeam skips the notification.
     */
    private TeamChangeListener listener;

    @Inject
    EditTeamRosterPresenter presenter;

    @BindView(R.id.fragment_edit_team_roster_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_edit_team_roster_progressbar)
    ProgressBar mProgressBar;
    private RosterAdapter2 adapter;
    private Team team;

    /**
     * Implement in order to communicate with EditTeamRosterActivity even when the team has changed
     */
    public interface TeamChangeListener {
        void onTeamChanged(Team team);
    }

    public static EditTeamRosterFragment newInstance(Team team) {
        final EditTeamRosterFragment f = new EditTeamRosterFragment();
        final Bundle args = new Bundle();
        args.putParcelable("team", team);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, so presenter is set before onViewCreated uses it.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_team_roster, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Views are bound before loadTeam, because loadTeam may call showProgress right away.
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            if (getArguments().containsKey("team")) {
                team = getArguments().getParcelable("team");
            }
        }
        // loadTeam must run before setupRecycler, because getRosterables reads the team that
        // loadTeam gives the presenter.
        presenter.loadTeam(this, team);
        setupRecycler();
    }


    public void setupRecycler() {
        // The adapter gets the presenter's filtered list, so entries the presenter drops never
        // appear.
        adapter = new RosterAdapter2(this, getContext(), team, presenter.getRosterables(), presenter.getPendingInvitationText(), presenter.isLegacyFlow());
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's view and unregisters it from the event bus, so no bus
        // events are handled after the view is gone.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable("team", team);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // This runs after onViewCreated, so the restored team replaces the field only after
            // loadTeam has already received the argument's team.
            team = savedInstanceState.getParcelable("team");
        }
    }

    public void pickContact() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The request code comes from toRequestCode, not from the constant 1 used for the
            // picker.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, toRequestCode(90));
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 1 matches the case handled in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    private int toRequestCode(int request) {
        // Adding the class hash and masking to the low 16 bits keeps the code within 16 bits. For
        // example, a hash of 0x12340010 plus 90 gives 0x1234006A, which masks to 0x006A, that is
        // 106.
        return (request + getClass().hashCode()) & 0x0000FFFF;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TeamChangeListener) {
            listener = (TeamChangeListener) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The callback builds an invite carrying the team's age group plus the
                    // contact's name, email and phone.
                    ContactPicker.readContact(getActivity(), data, new ContactPicker.ContactCallback() {
                        @Override
                        public void onContactResult(String name, String email, String phone) {
                            RosterInvite invite = new RosterInvite();
                            invite.setAgeGroup(team.getAgeGroup());
                            invite.setPhone(phone);
                            invite.setEmail(email);
                            invite.setName(name);

                            Intent intent = AddTeammatesActivity.createIntentWithInvite(
                                    getContext(), team, presenter.getRoles(), invite, AddTeammatesActivity.AddTeammatesFlow.TEAM_ADMIN);

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onPlayerRemoved(Rosterable rosterable) {
        // Open invites go to the invite editor, which needs an age group. Any other rosterable is
        // cast to RosterPlayer and opens player settings.
        boolean isInvite = team.hasOpenInvite(rosterable);
        if (isInvite) {
            if (team.getAgeGroup() == null) {
                showError(getString(R.string.error_empty_team_type));
            } else {
                startActivity(EditOpenInviteActivity.createIntent(getContext(), (OpenInvite) rosterable, team));
                getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
            }
        } else {
            startActivity(PlayerSettingsActivity.newIntent(getContext(), (RosterPlayer) rosterable, team));
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    @Override
    public void onAddRequested() {
        if (team.getAgeGroup() == null) {
            showError(getString(R.string.error_empty_team_type));
        } else {
            startActivity(AddTeammatesActivity.createIntent(getContext(), team, presenter.getRoles(), AddTeammatesActivity.AddTeammatesFlow.TEAM_ADMIN));
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    @Override
    public void onPlayerEdited() {
        // Starts the contact-pick flow through pickContact.
        pickContact();
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeam(Team team) {
        this.team = team;
        // The adapter gets rosterables recomputed from the presenter's current team.
        adapter.setTeam(team, presenter.getRosterables());
        if (listener != null) {
            listener.onTeamChanged(team);
        }
    }

    @Override
    public void showError(String error) {
        // Needs the fragment's view to exist, since the snackbar is anchored on it.
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }
}
