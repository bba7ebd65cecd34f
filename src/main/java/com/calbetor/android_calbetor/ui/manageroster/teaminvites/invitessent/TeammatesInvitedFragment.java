/*
 * Shows the result of sending invites as a list of successful and failed rosterables, and lets the
 * user re-send a selection. The team, flow and both lists come from the arguments in onCreate, are
 * saved in onSaveInstanceState and are read back in onViewStateRestored. InvitesSentAdapter
 * reports selections through onSendInvites to the presenter. The presenter in turn drives the
 * adapter through the TeammatesInvitedView methods, and refreshInvites pulls its new lists. The
 * Done button either shows the team-created popup, whose dismissal calls finishFlow, or calls
 * finishFlow directly, and finishFlow picks where to go from the flow.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.createteam.TeamCreatedPopupFragment;
import com.calbetor.android_calbetor.ui.createteam.TeamCreatedPopupManager;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity.AddTeammatesFlow;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TeammatesInvitedFragment extends BaseFragment implements TeamCreatedPopupFragment.DismissListener, TeammatesInvitedView, InvitesSentAdapter.SendInvitesCallback {

    public static final String TAG = "TeammatesInvitedFragment";

    private Team team;
    private AddTeammatesFlow flow;

    /**
     * Filled by component injection in onCreate. It is package-visible so the injector can assign
     * it.
     */
    @Inject
    /* package */ TeammatesInvitedPresenter presenter;

    @BindView(R.id.toolbar)
    /* package */ Toolbar mToolBar;

    @BindView(R.id.teammates_invited_recycler_view)
    /* package */ RecyclerView mRecyclerView;

    @BindView(R.id.team_created_container)
    /* package */ View mTeamCreatedContainer;

    /**
     * The empty defaults stand in when an argument key is missing. For example, the three-argument
     * newInstance never stores invited_players_fail.
     */
    private List<Rosterable> invitedPlayers = new ArrayList<>();
    private List<Rosterable> failedPlayers = new ArrayList<>();
    private InvitesSentAdapter adapter;
    private TeamCreatedPopupManager teamCreatedPopupManager;

    public TeammatesInvitedFragment() {
    }

    public static TeammatesInvitedFragment newInstance(List<Rosterable> invitedPlayers, Team team, AddTeammatesFlow flow) {
        TeammatesInvitedFragment fragment = new TeammatesInvitedFragment();
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        args.putSerializable("arg_flow", flow);
        // The cast needs an ArrayList, since Bundle only stores ArrayLists of Parcelables.
        args.putParcelableArrayList("invited_players", (ArrayList<? extends Parcelable>) invitedPlayers);
        fragment.setArguments(args);
        return fragment;
    }

    public static TeammatesInvitedFragment newInstance(List<Rosterable> invitedPlayers, List<Rosterable> invitedPlayersFail, Team team, AddTeammatesFlow flow) {
        TeammatesInvitedFragment fragment = new TeammatesInvitedFragment();
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        args.putSerializable("arg_flow", flow);
        args.putParcelableArrayList("invited_players", (ArrayList<? extends Parcelable>) invitedPlayers);
        args.putParcelableArrayList("invited_players_fail", (ArrayList<? extends Parcelable>) invitedPlayersFail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any fling that is still running when the fragment leaves the foreground.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SipApplication.getInstance().createComponent().inject(this);

        // Each value is read only if its key exists, so missing keys keep the defaults above.
        if (getArguments().containsKey("invited_players_fail")) {
            failedPlayers = getArguments().getParcelableArrayList("invited_players_fail");
        }
        if (getArguments().containsKey("invited_players")) {
            invitedPlayers = getArguments().getParcelableArrayList("invited_players");
        }
        if (getArguments().containsKey("team")) {
            team = getArguments().getParcelable("team");
        }
        if (getArguments().containsKey("arg_flow")) {
            // The flow was stored as a Serializable, so it is read with the untyped get and cast
            // back.
            flow = (AddTeammatesFlow) getArguments().get("arg_flow");
        }

        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the arguments so onViewStateRestored can read the values back.
        outState.putSerializable("arg_flow", flow);
        outState.putParcelableArrayList("invited_players", (ArrayList<? extends Parcelable>) invitedPlayers);
        outState.putParcelableArrayList("invited_players_fail", (ArrayList<? extends Parcelable>) failedPlayers);
        outState.putParcelable("team", team);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // This runs after onViewCreated, so the adapter keeps the lists it was given there. These
        // assignments replace only the fields, which finishFlow and onSendInvites read later.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            flow = (AddTeammatesFlow) savedInstanceState.get("arg_flow");
            invitedPlayers = savedInstanceState.getParcelableArrayList("invited_players");
            failedPlayers = savedInstanceState.getParcelableArrayList("invited_players_fail");
            team = savedInstanceState.getParcelable("team");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teammates_invited, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The fragment passes itself as the DismissListener, so closing the popup calls onDismiss.
        teamCreatedPopupManager = new TeamCreatedPopupManager(this, mTeamCreatedContainer, getChildFragmentManager());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new InvitesSentAdapter(getContext(), invitedPlayers, failedPlayers);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        // The presenter is attached last, once the adapter exists, because its callbacks call
        // straight into the adapter.
        presenter.attachView(this);
    }

    @OnClick(R.id.teammates_invited_done_button)
    /* package */ void onDoneClicked() {
        // With the popup, finishFlow runs later from onDismiss instead of here.
        if (isTeamCreatedPopupNeeded()) {
            teamCreatedPopupManager.showPopup(team.getTeamId());
        } else {
            finishFlow();
        }
    }

    private boolean isTeamCreatedPopupNeeded() {
        // True only when the feature flag is on and the flow is one of the two create-team flows.
        // For example, BULK_INVITES with the flag on gives false, so Done calls finishFlow
        // directly.
        return SipApplication.getInstance().getFeatureFlags().getBoolean("team_created_popup_flags.show.bool")
                && (flow == AddTeammatesFlow.CREATE_TEAM_FTUE || flow == AddTeammatesFlow.CREATE_TEAM_INAPP);
    }

    @Override
    public void onDismiss() {
        // The popup is closed before leaving, so the flow exits only after the user dismisses it.
        teamCreatedPopupManager.dismissPopup();
        finishFlow();
    }

    private void finishFlow() {
        // flow must be non-null here, because switching on a null enum throws.
        switch (flow) {
            // These three flows just close the activity and return to the screen that started it.
            case MANAGE_TEAM_ROSTER:
            case BULK_INVITES:
            case TEAM_ADMIN:
                getActivity().finish();
                break;
            case CREATE_TEAM_FTUE:
                // go to onboarding
                startActivity(IntroSlideShowActivity.createIntent(getContext(), true));
                getActivity().finish();
                break;
            case CREATE_TEAM_INAPP:
                // go to main team home
                getActivity().startActivity(MainActivity.buildTeamHomeIntent(getContext(), team.getTeamId()));
                getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
                getActivity().finish();
                break;
            case DEEPLINK:
                // The onboarding state chooses between the team home and the intro slideshow.
                if (presenter.isNewFlowEnabled()) {
                    getActivity().startActivity(MainActivity.buildTeamHomeIntent(getContext(), team.getTeamId()));
                    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
                    getActivity().finish();
                } else {
                    startActivity(IntroSlideShowActivity.createIntent(getContext(), true));
                    getActivity().finish();
                }
                break;
            // An unknown flow sends the user to sign-in.
            case UNKNOWN:
                startActivity(SignInActivity.createIntent(getContext()));
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectAllInvites() {
        adapter.selectAll();
    }

    @Override
    public void deselectAllInvites() {
        adapter.deselectAll();
    }

    @Override
    public void showMessage(String message) {
        // Assumes the fragment's view exists, so it must be called only between onCreateView and
        // view destruction.
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshInvites() {
        // Replaces the adapter's contents with the presenter's split of the last send into
        // succeeded and failed rows.
        adapter.updateLists(presenter.getSuccessfulInvites(), presenter.getFailedInvites());
    }

    @Override
    public void onSendInvites(List<Rosterable> selectedRosterables) {
        // The adapter's selection is sent together with the team held by this fragment.
        presenter.sendInvites(team, selectedRosterables);
    }
}
