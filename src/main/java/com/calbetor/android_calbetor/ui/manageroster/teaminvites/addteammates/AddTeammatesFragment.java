/*
 * A screen for building a list of teammate invites, choosing a role for each one, filling rows
 * from the phone's contacts, and then sending the invites or skipping. Team, roles, a pre-filled
 * player and the flow come from the arguments or the saved state in onCreate. onViewCreated hands
 * them to the presenter and then either builds the list at once or waits for the presenter to load
 * roles and call setTeamAndRoles. The presenter and the adapter report back through the view and
 * listener methods here. Each one branches on presenter.isNewDesignEnabled: in the new design the
 * host activity drives the loading state, and in the old one local animations do.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.ContactPicker;
import com.calbetor.android_calbetor.helper.FtueRosterStrings;
import com.calbetor.android_calbetor.helper.HashUtils;
import com.calbetor.android_calbetor.helper.InAppRosterStrings;
import com.calbetor.android_calbetor.helper.InviteHints;
import com.calbetor.android_calbetor.helper.animation.ItemAnimator;
import com.calbetor.android_calbetor.ui.adapter.AddTeammatesAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.createteam.TeamCreatedPopupFragment;
import com.calbetor.android_calbetor.ui.createteam.TeamCreatedPopupManager;
import com.calbetor.android_calbetor.ui.dialogs.MessageDialog;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the adapter's listener, and the dismiss target for both the
 * error dialog and the team-created popup.
 */
public class AddTeammatesFragment extends BaseFragment implements AddTeammatesAdapter.AddTeammatesListener, TeamCreatedPopupFragment.DismissListener, MessageDialog.MessageDialogListener, AddTeammatesView {

    public static final String TAG = "AddTeammatesFragment";
    @Inject
    AddTeammatesPresenter presenter;

    /**
     * Stays null when the host activity does not implement FlowCallbacks. The new-design branches
     * call it without a check.
     */
    private FlowCallbacks callbacks;

    /**
     * These keys are used both for the arguments and for the saved state. newInstance writes the
     * same values as string literals, so the two places must stay in step.
     */
    private static final String ARG_TEAM = "arg_team";
    private static final String ARG_ROLES = "arg_roles";
    private static final String ARG_PLAYER = "player";
    private static final String ARG_ADD_FLOW = "arg_flow";


    @BindView(R.id.create_roster_loading_area)
    View mSendingInvitesLoadingView;

    @BindView(R.id.create_roster_actions_area)
    View mCreateRosterActionsView;

    @BindView(R.id.create_roster_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.create_roster_skip_button)
    Button mSkipButton;

    @BindView(R.id.create_roster_invite_button)
    Button mInviteButton;

    @BindView(R.id.create_roster_add_invite_btn)
    TextView mAddInviteButton;

    @BindView(R.id.team_created_container)
    View mTeamCreatedContainer;

    @BindView(R.id.create_roster_resend_invites)
    View mPendingInvitesViews;

    @BindView(R.id.create_team_roster_resend_invites_badge)
    TextView mPendingInvitationsBadge;

    /**
     * Created only in setupViews, so it is null until the list has been built, for example while
     * roles are still loading.
     */
    private AddTeammatesAdapter adapter;
    /**
     * Supplies the flow-specific text, starting with the add-invite button label. It is also
     * passed to the adapter.
     */
    private InviteHints flowHelper;
    private Team team;
    private List<TeamRole> roles;
    private AddTeammatesActivity.AddTeammatesFlow flow;
    private TeamCreatedPopupManager teamCreatedPopup;
    private RosterInvite player;

    /**
     * Id of the invite row waiting for a contact pick. It is saved across recreation so the result
     * can still find its row, and it is reset to 0 once used.
     */
    private int addressBookRef;

    public AddTeammatesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host can attach; only one that implements FlowCallbacks gets the refresh and back
        // hooks.
        if (context instanceof FlowCallbacks) {
            callbacks = (FlowCallbacks) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state takes priority over the arguments, because it holds values such as
        // addressBookRef that the arguments never carry.
        if (savedInstanceState != null) {
            addressBookRef = savedInstanceState.getInt("address_book_ref");
            player = savedInstanceState.getParcelable(ARG_PLAYER);
            team = savedInstanceState.getParcelable(ARG_TEAM);
            flow = (AddTeammatesActivity.AddTeammatesFlow) savedInstanceState.get(ARG_ADD_FLOW);
            roles = savedInstanceState.getParcelableArrayList(ARG_ROLES);
        } else {
            // Expects arguments to be set, as newInstance does. Keys that are missing leave their
            // fields null.
            if(getArguments().containsKey(ARG_TEAM)) {
                team = getArguments().getParcelable(ARG_TEAM);
            }
            if(getArguments().containsKey(ARG_ROLES)) {
                roles = getArguments().getParcelableArrayList(ARG_ROLES);
            }
            if(getArguments().containsKey(ARG_PLAYER)) {
                player = getArguments().getParcelable(ARG_PLAYER);
            }
            if(getArguments().containsKey(ARG_ADD_FLOW)) {
                flow = (AddTeammatesActivity.AddTeammatesFlow) getArguments().get(ARG_ADD_FLOW);
            }
        }
        // Injects the presenter. This must finish before onViewCreated, which uses the presenter
        // right away.
        SipApplication
                .getInstance()
                .createComponent()
                .inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when the list was never built, so an empty adapter state is not saved over
        // nothing.
        if (adapter != null) adapter.saveState(outState);

        outState.putInt("address_book_ref", addressBookRef);
        outState.putParcelable(ARG_PLAYER, player);
        outState.putParcelable(ARG_TEAM, team);
        outState.putSerializable(ARG_ADD_FLOW, flow);
        // The cast needs roles to be an ArrayList, which holds for lists that come from a Bundle
        // or from newInstance's caller.
        outState.putParcelableArrayList(ARG_ROLES, (ArrayList<TeamRole>) roles);
    }

    /**
     * The presenter calls this after loadRoles. Passing null to setupViews builds fresh invites
     * instead of restoring old ones.
     */
    @Override
    public void setTeamAndRoles(Team team, List<TeamRole> roles) {
        this.team = team;
        this.roles = roles;
        setupViews(null);
    }

    @Override
    public void showLoading() {
        mSkipButton.setVisibility(View.GONE);
        mInviteButton.setEnabled(false);
        mAddInviteButton.setEnabled(false);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        mRecyclerView.setVisibility(View.VISIBLE);
        // The skip button comes back only in flows that allow skipping, so it does not reappear in
        // admin, deeplink or manage-roster flows.
        if (isSkipAllowed()) {
            mSkipButton.setVisibility(View.VISIBLE);
        }
        mInviteButton.setEnabled(true);
        mAddInviteButton.setEnabled(true);
    }

    @Override
    public void showNoTeamAdminError() {
        MessageDialog
                .newInstance(
                        getString(R.string.default_error),
                        getString(R.string.create_roster_error_no_team_admin),
                        this)
                .show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void showNotStandaloneError() {
        MessageDialog
                .newInstance(
                        getString(R.string.default_error),
                        getString(R.string.create_roster_error_not_standalone),
                        this)
                .show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void showRolesError() {
        MessageDialog messageDialog;
        // The same roles failure shows a logged-out message when the presenter says inviting is
        // not possible, and a fetch error otherwise.
        if (!presenter.canInvite()) {
            messageDialog = MessageDialog.newInstance(getString(R.string.default_error), getString(R.string.create_roster_logged_out_error), this);
        } else {
            messageDialog = MessageDialog.newInstance(getString(R.string.default_error), getString(R.string.create_roster_error_fetching_roles), this);
        }

        messageDialog.show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void onSendInvitesRequested() {
        showSendingInvites();
    }

    @Override
    public void onInvitesSent() {
        // The invites are copied one by one because a List<RosterInvite> cannot be passed where a
        // List<Rosterable> is expected.
        List<Rosterable> invites = new ArrayList<>();
        for(RosterInvite invite: adapter.getInvites()) {
            invites.add(invite);
        }

        startActivity(TeammatesInvitedActivity.createIntent(getContext(), invites, team, flow));
        // Finishes this screen so that going back from the sent-invites screen does not return to
        // a list that was already sent.
        getActivity().finish();
    }

    @Override
    public void showSnackbar(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
    }

    public void showSendingInvites() {
        // In the new design the host shows the progress through onRefresh, and only the buttons
        // are locked here.
        if(presenter.isNewDesignEnabled()) {
            callbacks.onRefresh();

            mSkipButton.setEnabled(false);
            mInviteButton.setEnabled(false);

        } else {
            // Returns early if the loading panel is already showing, so a second request does not
            // replay the animations.
            if (mSendingInvitesLoadingView.getVisibility() == View.VISIBLE) {
                return;
            }

            mSkipButton.setEnabled(false);
            mInviteButton.setEnabled(false);

            Animation actionsAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
            final Animation loadLanimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);

            mCreateRosterActionsView.startAnimation(actionsAnimation);
            actionsAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The actions area is hidden only once it has slid out, so it stays visible
                    // during the animation.
                    mCreateRosterActionsView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mSendingInvitesLoadingView.setVisibility(View.VISIBLE);
            mSendingInvitesLoadingView.startAnimation(loadLanimation);
        }
    }

    @Override
    public void hideSendingInvites() {

        // Mirrors showSendingInvites. The new design asks the host to go back and unlocks the
        // buttons at once.
        if(presenter.isNewDesignEnabled()) {
            callbacks.onBackRequested();
            mInviteButton.setEnabled(true);
            mSkipButton.setEnabled(true);

        } else {

            // Nothing happens if the loading panel is already hidden.
            if (mSendingInvitesLoadingView.getVisibility() == View.INVISIBLE) {
                return;
            }

            Animation loadLanimation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_right);
            Animation actionsAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_left);

            mSendingInvitesLoadingView.startAnimation(loadLanimation);
            loadLanimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mSendingInvitesLoadingView.setVisibility(View.INVISIBLE);

                    // In the old design the buttons are re-enabled only after the loading panel
                    // has slid away, which blocks taps during the transition.
                    mInviteButton.setEnabled(true);
                    mSkipButton.setEnabled(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mCreateRosterActionsView.setVisibility(View.VISIBLE);
            mCreateRosterActionsView.startAnimation(actionsAnimation);
        }
    }

    @Override
    public void onAddressBookRequested(int playerId) {
        // The row id is stored before either branch, because the contact result arrives later in
        // onActivityResult.
        addressBookRef = playerId;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The request code goes through uniqueRequestCode so that onRequestPermissionsResult
            // can recognise it with the same computation.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS},
                    uniqueRequestCode(90));
        } else {
            // Request code 222 is the one onActivityResult checks before it reads the picked
            // contact.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    222);
        }
    }

    @Override
    public void trackAndSendInvites(List<RosterInvite> invites) {
        // Tracks one analytics event per invite before anything is sent. The email is passed
        // through a salted hash, while the names and the role code go as plain text.
        for (RosterInvite invite : invites) {

            List<String> attributes = new ArrayList<>();
            attributes.add(invite.getFirstName());
            attributes.add(invite.getLastName());
            attributes.add(invite.getRole().getRoleCode());
            // getRole() must be non-null here, or building the attributes throws.
            attributes.add(HashUtils.saltedHash(invite.getEmail()));

            SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                    .setEventName("Standalone")
                    .setAction("SendInvites")
                    .setLabel("AddTeamMember")
                    .setTeam(team.getTeamId())
                    .setAttributes(attributes)
                    .build());
        }

        presenter.sendInvites(invites);
    }

    @Override
    public void scrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void editRole(RosterInvite invite, TeamRole role) {
        showRolePicker(invite, role);
    }

    @Override
    public void removeInvite(RosterInvite invite) {
        adapter.removeInviteFromList(invite);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission in the result is checked. A denial does nothing, so the picker
        // simply does not open.
        if (requestCode == uniqueRequestCode(90) && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.READ_CONTACTS)) {
            // If request is granted, show contacts picker
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                        222);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any scroll in progress, such as the smooth scroll started by adding an invite.
        mRecyclerView.stopScroll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_roster, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before anything below touches them.
        ButterKnife.bind(this, view);

        teamCreatedPopup = new TeamCreatedPopupManager(this, mTeamCreatedContainer, getChildFragmentManager());

        // INITIAL Set button visibility
        if(presenter.isNewDesignEnabled()) {
            // The new design hides the invite button, so sending starts through sendInvitesNow
            // instead.
            mInviteButton.setVisibility(View.GONE);
        } else {
            mInviteButton.setVisibility(View.VISIBLE);
        }

        presenter.setTeam(team);
        presenter.setRoles(roles);
        presenter.setInvite(player);
        // The team, roles and invite are given to the presenter before attachView, so it has them
        // as soon as it gets a view.
        presenter.attachView(this);

        // flow must be non-null, because switching on a null enum throws.
        switch (flow) {
            case DEEPLINK: {
                setupDeeplink(savedInstanceState);
                break;
            }
            case MANAGE_TEAM_ROSTER: {
                setupManageRoster(savedInstanceState);
                break;
            }
            case TEAM_ADMIN:
            case CREATE_TEAM_FTUE:
            case CREATE_TEAM_INAPP:
            default: {
                setupViews(savedInstanceState);
                break;
            }
        }
    }

    private void setupManageRoster(Bundle savedInstanceState) {
        // After recreation the roles come from the saved state, so the list is rebuilt at once. On
        // a first start it waits for loadRoles to call setTeamAndRoles.
        if (savedInstanceState != null) {
            setupViews(savedInstanceState);
        } else {
            presenter.loadRoles(team.getTeamId());
        }
    }

    private void setupDeeplink(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setupViews(savedInstanceState);
        } else {
            presenter.loadRoles(team.getTeamId());
        }
    }

    public void setupViews(Bundle savedInstanceState) {
        switch (flow) {
            case CREATE_TEAM_FTUE:
                flowHelper = new FtueRosterStrings();
                break;
            case TEAM_ADMIN:
            case MANAGE_TEAM_ROSTER:
            case DEEPLINK:
            case CREATE_TEAM_INAPP:
                flowHelper = new InAppRosterStrings();
                break;
            default:
                flowHelper = new FtueRosterStrings();
        }

        mAddInviteButton.setText(flowHelper.getAddInviteText());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Gives view type 102 a pool size of 0, so holders of that type are never reused from the
        // pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(102, 0);
        if(!presenter.isNewDesignEnabled()) {
            mRecyclerView.setItemAnimator(new ItemAnimator());
            // Old design only: swiping left or right removes a row, and rows cannot be dragged.
            ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(
                    0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                    adapter.removeInviteAtHolder(viewHolder);
                    // Disables sending once the last removable row is gone.
                    mInviteButton.setEnabled(!adapter.isEmpty());
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView,
                                            RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder.getAdapterPosition() == 0) {
                        // the first position can't be swiped away
                        return makeMovementFlags(0, 0);
                    }
                    return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }
            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
        } else {
            // The new design shows a pending-invites banner instead. For example, 3 rosterables
            // show "3" and 12 show "9+".
            int invitesSize = team.getAllRosterables().size();

            if(invitesSize > 0) {
                mPendingInvitationsBadge.setText(invitesSize > 9 ? "9+" : String.valueOf(invitesSize));
                mPendingInvitesViews.setVisibility(View.VISIBLE);

                SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                        .setEventName("NewInvites")
                        .setAction("ShowBanner")
                        .setLabel("PendingInvite")
                        .setTeam(team.getTeamId())
                        .build());

            } else {
                mPendingInvitesViews.setVisibility(View.GONE);
            }
        }

        adapter = new AddTeammatesAdapter(getContext(), roles, team.getAgeGroup(), flowHelper);
        adapter.setListener(this);

        mRecyclerView.setAdapter(adapter);
        scrollToTopDelayed();

        // The skip button is hidden in the flows where isSkipAllowed is false.
        if (!isSkipAllowed()) {
            mSkipButton.setVisibility(View.GONE);
        }

        // A restored adapter keeps the rows the user had typed. Otherwise the presenter builds the
        // first rows, which may include the pre-filled player it was given.
        if (savedInstanceState != null) {
            adapter.restoreState(savedInstanceState);
        } else {
            adapter.setInvites(presenter.buildInvites());
        }
    }

    // Scrolls the list back to the top after one second
    public void scrollToTopDelayed() {
        // Posts to the main looper because the RecyclerView must be changed on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
            }
        }, TimeUnit.SECONDS.toMillis(1));
    }

    public boolean isSkipAllowed() {
        // Skipping is denied only for TEAM_ADMIN, DEEPLINK and MANAGE_TEAM_ROSTER. Any other flow,
        // null included, allows it.
        return flow != AddTeammatesActivity.AddTeammatesFlow.TEAM_ADMIN && flow != AddTeammatesActivity.AddTeammatesFlow.DEEPLINK && flow != AddTeammatesActivity.AddTeammatesFlow.MANAGE_TEAM_ROSTER;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the view so the presenter stops calling into views that are gone.
        presenter.detachView();
    }

    /**
     * Builds the fragment with its inputs packed into arguments, which onCreate reads back. roles
     * must be an ArrayList for the cast.
     */
    public static AddTeammatesFragment newInstance(Team team, List<TeamRole> roles, RosterInvite player, AddTeammatesActivity.AddTeammatesFlow flow) {

        AddTeammatesFragment fragment = new AddTeammatesFragment();

        Bundle args = new Bundle();
        args.putParcelable("arg_team", team);
        args.putParcelableArrayList("arg_roles", (ArrayList<TeamRole>) roles);
        args.putSerializable("arg_flow", flow);
        args.putParcelable("player", player);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the 222 request is handled. A cancel leaves addressBookRef
        // set until the next request replaces it.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            ContactPicker.readContact(getActivity(), data, new ContactPicker.ContactCallback() {
                @Override
                public void onContactResult(String name, String phone, String email) {
                    // Fills the row saved in addressBookRef, then clears it to 0 so a later result
                    // cannot land on the same row.
                    adapter.updateInvite(addressBookRef, name, phone, email);
                    addressBookRef = 0;
                }
            });
        }
    }

    /**
     * Runs when the error dialog closes. Without invite rights the user goes to sign-in and this
     * screen finishes; otherwise it acts like the back button.
     */
    @Override
    public void onDismissed() {
        if (!presenter.canInvite()) {
            startActivity(SignInActivity.createIntent(getContext()));
            getActivity().finish();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDismiss() {
        // Closes the popup first, then leaves the screen through the same routing that skip uses
        // when the popup is off.
        teamCreatedPopup.dismissPopup();
        navigateAfterFlow();
    }

    private void navigateAfterFlow() {
        // Routes by the flow's ordinal position, not by its name. Positions 0 to 3 and 6 each have
        // their own route, and any other position leaves the user on this screen.
        switch (flow.ordinal()) {
            case 0:
                if (presenter.canInvite()) {
                    // Position 0 with invite rights opens the team home and clears the task with
                    // finishAffinity. Without invite rights it goes to the intro slideshow.
                    getActivity().startActivity(MainActivity.buildTeamHomeIntent(getContext(), team.getTeamId()));
                    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
                    ActivityCompat.finishAffinity(getActivity());
                } else {
                    startActivity(IntroSlideShowActivity.createIntent(getContext(), true));
                    getActivity().finish();
                }
                break;
            case 1:
                startActivity(IntroSlideShowActivity.createIntent(getContext(), true));
                getActivity().finish();
                break;
            case 2:
            case 3:
                getActivity().startActivity(MainActivity.buildTeamHomeIntentWithFetch(getContext(), team.getTeamId(), true));
                getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
                getActivity().finish();
                break;
            case 6:
                startActivity(SignInActivity.createIntent(getContext()));
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void showRolePicker(final RosterInvite invite, TeamRole role) {
        final List<TeamRole> roles = adapter.getRoles();
        // A value of -1 means nothing is preselected. indexOf also returns -1 when the role is not
        // in the adapter's list.
        int defaultPlayerIndex = -1;
        if (role != null) {
            defaultPlayerIndex = roles.indexOf(role);
        }

        String[] menuTitles = new String[roles.size()];
        for (int i = 0; i < roles.size(); i++) {
            menuTitles[i] = roles.get(i).getRoleCode();
        }

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.add_teammates_dialog_role_title))
                .items(menuTitles)
                .itemsCallbackSingleChoice(defaultPlayerIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The adapter is given the chosen role code text, not a TeamRole.
                        // Returning true keeps the choice selected.
                        if (text != null) adapter.updateRole(invite, text.toString());
                        return true;
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();

        // Overrides the default selection by matching role codes. For example, an invite whose
        // role code equals roles[2].getRoleCode() opens with index 2 selected, even when role
        // itself was not found.
        if (invite.getRole() != null) {
            for (int i = 0; i < roles.size(); i++) {
                if (invite.getRole().getRoleCode().equals(roles.get(i).getRoleCode())) {
                    dialog.setSelectedIndex(i);
                    break;
                }
            }
        }
    }

    private int uniqueRequestCode(int requestCode) {
        // Keeps only the low 16 bits of 90 plus the class hash. For example, a sum of 0x1005A
        // becomes 0x005A. The result is the same on every call, so the permission check matches.
        return ((requestCode + this.getClass().hashCode()) & 0x0000ffff);
    }

    @OnClick(R.id.create_roster_resend_invites)
    public void onPendingInvitesClicked() {
        // Opens bulk invites for the same team, then tracks the tap on the banner.
        startActivity(BulkInvitesActivity.createIntent(getContext(), team.getTeamId()));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);


        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                .setEventName("NewInvites")
                .setAction("TapBanner")
                .setLabel("PendingInvite")
                .setTeam(team.getTeamId())
                .build());
    }

    @OnClick(R.id.create_roster_add_invite_btn)
    public void onAddPlayerInviteClicked() {
        adapter.addInvite();
        mInviteButton.setEnabled(!adapter.isEmpty());
        // Scrolls to getItemCount(), one past the last index, so the list moves toward the new row
        // at the end.
        mRecyclerView.smoothScrollToPosition(adapter.getItemCount());
    }

    @OnClick(R.id.create_roster_skip_button)
    void onSkipClicked() {
        // When the feature flag is on, the popup is shown and navigation waits for onDismiss.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("team_created_popup_flags.show.bool")) {
            teamCreatedPopup.showPopup(team.getTeamId());
        } else {
            navigateAfterFlow();
        }

        // The skip tap is tracked in both branches, whether the popup is shown or navigation
        // happens at once.
        SipApplication.getInstance()
                .getDomainManager()
                .trackEventData(new EventBuilder()
                        .setEventName("Standalone")
                        .setAction("tap")
                        .setLabel("AddTeammates.Skip")
                        .setTeam(team.getTeamId())
                        .build());
    }

    @OnClick(R.id.create_roster_invite_button)
    void onSendInvitesClicked() {
        // Only asks the adapter to validate the invites; this method itself sends nothing.
        adapter.validateInvites();
    }

    /**
     * Lets the host start the same path as the invite button, which the new design hides.
     */
    public void sendInvitesNow() {
        onSendInvitesClicked();
    }

    /**
     * Hooks that the host activity implements so it can show progress and go back in the new
     * design.
     */
    public interface FlowCallbacks {
        void onRefresh();
        void onBackRequested();
    }
}
