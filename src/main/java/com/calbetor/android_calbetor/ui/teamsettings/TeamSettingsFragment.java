/*
 * Form for editing an existing team, shown inside TeamSettingsActivity. It fills two validators
 * from a Team, then sends edits and deletions through the injected presenter, which reports back
 * through the TeamSettingsView callbacks. The team comes from the fragment arguments or from saved
 * state. bindTeam pushes it to the presenter and requests a fresh copy and its roles; onTeamLoaded
 * then refreshes the logo, country, time zone, roster badge and age group. Saving validates the
 * fields, builds a CreateTeamRequest and hands it to the presenter. Deletion goes through a block
 * check and two confirmation dialogs.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterActivity;
import com.calbetor.android_calbetor.ui.validators.CreateTeamOptionalInputFieldValidator;
import com.calbetor.android_calbetor.ui.validators.TeamTypeLockedFieldValidator;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

import java.util.List;

import javax.inject.Inject;

public class TeamSettingsFragment extends AttachImageFragment implements TeamSettingsView {

    public static final String TAG = "TeamSettingsFragment";
    @BindView(R.id.profile_image)
    ImageView mProfileImage;

    @BindView(R.id.create_team_active_checkbox)
    CheckBox mActiveCheckbox;

    @BindView(R.id.team_settings_delete_loader)
    View mDeleteLoader;

    @BindView(R.id.create_team_addteammates_selectiontextview)
    SelectionTextView mAddTeammatesSelectionTextView;

    @BindView(R.id.create_team_addteammates_badge)
    TextView mAddTeammateBagde;

    @BindView(R.id.create_team_addteammates_container)
    View mAddTeammatesContainer;

    @BindView(R.id.team_settings_delete_btn)
    Button mDeleteBtn;

    /**
     * Wraps the name, sport, time zone, country, zip code and team type inputs; created in
     * onViewCreated, so it is null before the view exists.
     */
    public TeamTypeLockedFieldValidator nameValidator;
    /**
     * Wraps the colors, gender, league name and team level and age inputs; also created in
     * onViewCreated.
     */
    public CreateTeamOptionalInputFieldValidator optionalFieldValidator;
    private Team team;
    /**
     * Path of a logo the user picked, kept across recreation under the "image" key and preferred
     * over the team's remote logo when the team loads.
     */
    private String profileImagePath;
    /**
     * Format string read in onViewCreated; populateRoster must not run before it is set.
     */
    private String rosterCountFormat;
    /**
     * Kept so onTeamLoaded can dismiss the loading message shown by showLoadingTeam.
     */
    private Snackbar loadingSnackbar;
    /**
     * Set only when the host is a TeamSettingsActivity; the save progress callbacks rely on it.
     */
    private TeamSettingsActivity activity;


    @Inject
    TeamSettingsPresenter presenter;

    /**
     * Called from the activity's save button. It needs onViewCreated to have run, since it reads
     * both validators and the current team's id.
     */
    public void saveTeam() {
        // Both checks are evaluated before the combined test, so the age check still runs when the
        // name check fails.
        boolean isNameValid = nameValidator.validate();
        boolean isTeamLevelValid = optionalFieldValidator.validateTeamAge();


        if (isNameValid && isTeamLevelValid) {

            // do save here
            String teamName = nameValidator.getTeamName();
            String sport = nameValidator.getSport();
            String timeZone = nameValidator.getTimeZone().getId();
            String country = nameValidator.getCountry();
            String zipCode = nameValidator.getZipCode();
            String primary = optionalFieldValidator.getPrimaryColorHex();
            String secondary = optionalFieldValidator.getSecondaryColorHex();
            String gender = optionalFieldValidator.getGender();
            String leagueName = optionalFieldValidator.getLeagueName();
            // The organization and division ids come from the presenter, which records them
            // through setTeamLevel and setTeamAge, not from the validators.
            Integer organizationId = presenter.getOrganizationId();
            Integer divisionId = presenter.getDivisionId();


            // The team type text is upper-cased and must equal an AgeGroup constant name exactly,
            // or valueOf throws IllegalArgumentException.
            Team.AgeGroup ageGroup = Team.AgeGroup.valueOf(nameValidator.getTeamType().toUpperCase());

            CreateTeamRequest teamRequest = new CreateTeamRequest(teamName,
                    sport,
                    timeZone,
                    country,
                    zipCode,
                    primary,
                    secondary,
                    gender,
                    leagueName,
                    organizationId,
                    divisionId,
                    ageGroup);

            // The presenter reports progress and the outcome through showSavingProgress,
            // onTeamSaved and onSaveError.
            presenter.updateTeam(team.getTeamId(), teamRequest);

        }

    }

    @OnClick(R.id.profile_image_button)
    void onEditTeamLogoClicked() {
        showImageSourceDialog(false);
    }

    @OnClick(R.id.team_settings_delete_btn)
    void onDeleteButtonClicked() {
        handleDeleteClick();
    }

    /**
     * A blocked team only gets an explanation dialog. Otherwise the user must confirm twice:
     * showDeleteConfirmDialog leads to deleteTeam, which asks again before calling the presenter.
     */
    private void handleDeleteClick() {
        if (presenter.isDeleteBlocked()) {
            showCannotDeleteDialog();
        } else {
            showDeleteConfirmDialog();
        }
    }

    public void showDeleteConfirmDialog() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(getString(R.string.create_team_popup_delete_title))
                .content(getString(R.string.create_team_popup_delete_body))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteTeam();
                    }
                })
                .positiveText(getString(R.string.delete_team))
                .negativeText(getString(R.string.cancel))
                .show();
    }

    public void showCannotDeleteDialog() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(getString(R.string.create_team_popup_delete_title))
                .content(getString(R.string.create_team_popup_cant_delete_body))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .cancelable(true)
                .positiveText(getString(R.string.ok))
                .show();
    }

    /**
     * Despite its name, this shows the second confirmation dialog; only its positive button
     * actually asks the presenter to delete.
     */
    private void deleteTeam() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(getString(R.string.create_team_popup_delete_title_confirmation))
                .content(getString(R.string.create_team_popup_delete_body_confirmation))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.deleteTeam(team.getTeamId());
                    }
                })
                .positiveText(getString(R.string.delete_team))
                .negativeText(getString(R.string.cancel))
                .show();
    }


    /**
     * Receives the image chosen through the dialog opened by onEditTeamLogoClicked.
     */
    @Override
    protected void onImageReady(Bitmap bitmap) {
        super.onImageReady(bitmap);
        // The temp file name comes from the bitmap's hash code, and the bitmap is saved with 1024
        // by 1024 passed as the size limits; the returned path is what is shown, saved and sent as
        // the logo.
        profileImagePath = ImageUtils.saveTempImage(String.valueOf(bitmap.hashCode()), bitmap, 1024, 1024);
        mProfileImage.setImageBitmap(bitmap);
        presenter.setLogoPath(profileImagePath);
    }


    /**
     * The team travels in the arguments bundle under "team", which onCreate reads back.
     */
    public static TeamSettingsFragment newInstance(Team team) {
        TeamSettingsFragment fragmentFirst = new TeamSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        // Any other host leaves activity null.
        if (context instanceof TeamSettingsActivity) {
            activity = (TeamSettingsActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onViewCreated, because that method immediately
        // attaches the view to the presenter.
        SipApplication.getInstance().createComponent().inject(this);
        if (getArguments() != null) {
            team = getArguments().getParcelable("team");
        }
    }

    /**
     * Saving the team and picked image path lets a recreated fragment keep the fresher team from
     * onTeamLoaded and an unsaved logo choice.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image",profileImagePath);
        outState.putParcelable("team",team);
    }

    /**
     * This runs after onViewCreated, so bindTeam has already used the argument team; the restored
     * team and image path take effect for later callbacks such as onTeamLoaded and saveTeam.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);


        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("team")) {
                team = savedInstanceState.getParcelable("team");
            }

            if (savedInstanceState.containsKey("image")) {
                profileImagePath = savedInstanceState.getString("image");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // The view is attached before bindTeam, so presenter callbacks triggered by the loads can
        // reach this fragment.
        presenter.attachView(this);

        rosterCountFormat = getString(R.string.team_settings_roster_count);

        mAddTeammatesSelectionTextView.setCallback(new SelectionTextView.SelectionCallback() {
            @Override
            public void onSelectionClicked(SelectionTextView selectionTextView) {
                onAddTeammatesClicked();
            }
        });


        // The add-teammates row is shown only when this feature flag is on; otherwise it is
        // removed from layout.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("player_settings_flags.enabled.bool")) {
            mAddTeammatesContainer.setVisibility(View.VISIBLE);
        } else {
            mAddTeammatesContainer.setVisibility(View.GONE);
        }

        // When a sport is picked, the presenter gets the new category and the previous team age
        // and level picks are reset.
        nameValidator = new TeamTypeLockedFieldValidator(this, view) {
            @Override
            public void onSportSelected(String category) {
                presenter.setCategory(category);
                optionalFieldValidator.resetTeamAgeAndLevel();
            }
        };
        // The overrides route all team level and age option lists through the presenter and store
        // each pick there, which is where saveTeam later reads the organization and division ids.
        optionalFieldValidator = new CreateTeamOptionalInputFieldValidator(this, view) {
            // The current gender is pushed to the presenter before the level options are
            // requested, so those options are computed with it.
            @Override
            public List<Pair<String, Integer>> getTeamLevelOptions() {
                presenter.setGender(optionalFieldValidator.getGender());
                return presenter.getTeamLevelOptions();
            }

            @Override
            public List<Pair<String, Integer>> getTeamAgeOptionsForLevel(Integer teamLevel) {
                return presenter.getTeamAgeOptionsForLevel(teamLevel);
            }

            @Override
            public List<Pair<String, Integer>> getTeamAgeOptions() {
                return presenter.getTeamAgeOptions();
            }

            @Override
            public void setTeamAgeValue(int group) {
                presenter.setTeamAge(group);
            }

            @Override
            public void setTeamLevelValue(int level) {
                presenter.setTeamLevel(level);
            }

            @Override
            public void onGenderChanged(String gender) {
                presenter.setGender(gender);
            }
        };

        // This must come after both validators are created, because populateFields writes into
        // them.
        bindTeam(team);
    }

    /**
     * Detaching here stops presenter callbacks from touching views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * It needs a non-null team. It fills the form from the team it has now, then asks the
     * presenter for a fresh copy and for the roles that onAddTeammatesClicked checks.
     */
    public void bindTeam(Team team) {
        this.team = team;
        presenter.setTeam(this.team);
        populateFields(this.team);
        populateTeamLevel(this.team);

        presenter.loadTeam(this.team.getTeamId());
        presenter.loadTeamRoles(this.team.getTeamId());
    }

    /**
     * Opening the roster editor needs roles loaded and a non-empty roster; each missing piece gets
     * its own message.
     */
    public void onAddTeammatesClicked() {
        if (presenter.getTeamRoles() == null || presenter.getTeamRoles().isEmpty()) {
            Snackbar.make(getView(), getString(R.string.error_fetching_roles), Snackbar.LENGTH_LONG).show();
        } else if (team.isRosterEmpty()) {
            Snackbar.make(getView(), getString(R.string.error_loading_roster), Snackbar.LENGTH_LONG).show();
        } else {
            startActivity(EditTeamRosterActivity.createIntent(getContext(), team));
        }
    }

    /**
     * Each optional field is written only when the team has a value, so empty team fields leave
     * the inputs at their defaults.
     */
    private void populateFields(Team team) {
        this.team = team;
        nameValidator.setTeamName(team.getName());
        mActiveCheckbox.setChecked(team.isArchived());
        populateRoster(team);
        populateTeamInfo(team);
        if (team.getLeagueName() != null) {
            optionalFieldValidator.setLeagueName(team.getLeagueName());
        }

        if (team.getSport() != null) {

            nameValidator.setSport(team.getSport());
            // The category is also given to the presenter, so level and age options match the
            // team's stored sport.
            presenter.setCategory(team.getSport());
        }

        if (team.getZipCode() != null) {
            nameValidator.setZipCode(team.getZipCode());
        }
        if (team.getPrimaryColor() != null) {
            optionalFieldValidator.setPrimaryColor(team.getPrimaryColor());
        }
        if (team.getSecondaryColor() != null) {
            optionalFieldValidator.setSecondaryColor(team.getSecondaryColor());
        }

        if (team.getGenderId() != null) {
            optionalFieldValidator.setGenderCode(team.getGenderId());
        }


    }

    private void populateTeamInfo(Team team) {
        if (team.getCountry() != null) {
            nameValidator.setCountry(team.getCountry());
        }
    }

    /**
     * The validator receives the age group's label, which saveTeam later turns back into an
     * AgeGroup by upper-casing it.
     */
    private void populateTeamLevel(Team team) {
        if (team.getAgeGroup() != null) {
            nameValidator.setTeamType(team.getAgeGroup().label);
        }
    }

    /**
     * Called on first bind, after the team reloads and when the roster changes.
     */
    private void populateRoster(Team team) {
        if (!team.isRosterEmpty()) {
            // Players and open invites are counted together; for example 10 players, 2 invites and
            // 3 staff give the values 12 and 3.
            String text = String.format(rosterCountFormat,
                    team.getRoster().getPlayers().size() + team.getOpenInvites().size(),
                    team.getRoster().getStaff().size());
            mAddTeammatesSelectionTextView.setValue(text);
        }
        int totalMembers = team.getTotalMembers();
        // The badge is hidden for a total of zero or less. It shows the number up to 9 and "9+"
        // above that, so 4 shows "4" and 12 shows "9+".
        mAddTeammateBagde.setVisibility(totalMembers <= 0 ? View.GONE : View.VISIBLE);
        mAddTeammateBagde.setText(totalMembers > 9 ? "9+" : "" + totalMembers);
    }

    /**
     * The team's zone can only be selected once the list exists, so this and onTeamLoaded both try
     * to select it, and whichever runs last makes the selection.
     */
    @Override
    public void onTimeZonesLoaded(List<TimeZone> timeZones) {
        nameValidator.setTimeZones(timeZones);
        populateTeamName();
    }

    @Override
    public void onCategoriesLoaded(List<String> categories) {
        nameValidator.setSports(categories);
    }

    /**
     * The loaded organizations go to the presenter first, because the find calls below search
     * them. The team's level and age are restored only when the team has a gender id, and each is
     * set only if found.
     */
    @Override
    public void onTeamLevelOrganizationsLoaded(List<TeamLevelOrganization> teamLevelOrganizations) {
        presenter.setTeamLevelOrganizations(teamLevelOrganizations);

        if (team.getGenderId() != null) {
            TeamLevelDivision teamLevelDivision = presenter.findDivision(team.getDivisionId());
            TeamLevelOrganization teamLevelOrganization = presenter.findOrganization(team.getDivisionId());
            if (teamLevelOrganization != null) {
                optionalFieldValidator.setTeamLevelOrganization(teamLevelOrganization);
                presenter.setTeamLevel(teamLevelOrganization.getOrganizationId());
            }

            if (teamLevelDivision != null) {
                optionalFieldValidator.setTeamAgeDivision(teamLevelDivision);
                presenter.setTeamAge(teamLevelDivision.getDivisionId());
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Needs activity to be non-null; see onAttach.
     */
    @Override
    public void showSavingProgress() {
        activity.showSaveProgress();
    }

    /**
     * A successful save leaves the screen through the normal back handling.
     */
    @Override
    public void onTeamSaved(Team team){
        getActivity().onBackPressed();
    }

    @Override
    public void onSaveError(String errorMessage){
        activity.hideSaveProgress();
        Snackbar.make(getView(),errorMessage,Snackbar.LENGTH_LONG).show();
    }

    /**
     * After deletion the host activity is finished outright.
     */
    @Override
    public void onTeamDeleted() {
        getActivity().finish();
    }

    @Override
    public void onDeleteStarted() {
        showDeleteLoader();
    }

    @Override
    public void onDeleteError() {
        hideDeleteLoader();
        Snackbar.make(getView(), getString(R.string.team_settings_delete_team_error), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(String message){
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onTeamDetailsEdited(String rosterName, String divisionName, TimeZone timeZone) {

    }

    /**
     * Country, zip code and time zone stay disabled until onTeamLoaded enables them again.
     */
    @Override
    public void showLoadingTeam() {
        loadingSnackbar = Snackbar.make(getView(), getString(R.string.team_settings_loading_team), Snackbar.LENGTH_SHORT);
        loadingSnackbar.show();
        nameValidator.setCountryEnabled(false);
        nameValidator.setZipCodeEnabled(false);
        nameValidator.setTimeZoneEnabled(false);
    }

    /**
     * The reloaded team replaces the bound one, so later saves and deletes use its id and data.
     */
    @Override
    public void onTeamLoaded(Team team) {
        if (loadingSnackbar != null) {
            loadingSnackbar.dismiss();
        }
        this.team = team;
        nameValidator.setCountryEnabled(true);
        nameValidator.setZipCodeEnabled(true);
        nameValidator.setTimeZoneEnabled(true);
        loadProfileImage(team);
        populateTeamInfo(team);
        populateTeamName();
        populateRoster(team);
        populateTeamLevel(team);

    }

    @Override
    public void onTeamRolesLoaded(Team team, List<TeamRole> roles) {

    }

    /**
     * A locally picked image wins over the team's stored logo and is sent to the presenter again;
     * with neither, the image view is left unchanged.
     */
    private void loadProfileImage(Team team) {
        if (!TextUtils.isEmpty(profileImagePath)) {
            Glide.with(SipApplication.getAppContext())
                    .load(profileImagePath)
                    .into(mProfileImage);
            presenter.setLogoPath(profileImagePath);
        } else if (team.hasLogo()) {
            Glide.with(SipApplication.getAppContext())
                    .load(team.getCoverAsset().getUrl())
                    .into(mProfileImage);
        }
    }

    /**
     * This only selects the team's time zone, and only when the team has one.
     */
    private void populateTeamName() {
        if (!TextUtils.isEmpty(team.getTimeZone())) {
            nameValidator.selectTimeZone(team.getTimeZone());
        }
    }

    @Override
    public void onTeamError(String reason) {

    }

    @Override
    public void onRosterChanged(Team team) {
        populateRoster(team);
    }

    /**
     * The guard means repeated calls while the loader is visible do nothing. The delete button
     * slides out while the loader slides in.
     */
    private void showDeleteLoader() {
        if (mDeleteLoader.getVisibility() != View.VISIBLE) {
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
            mDeleteBtn.startAnimation(fadeOutAnimation);

            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation can end after the fragment is removed, so views are only
                    // changed while it is still added.
                    if (isAdded()) {
                        mDeleteBtn.setVisibility(View.INVISIBLE);
                        mDeleteBtn.setEnabled(false);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
            mDeleteLoader.setVisibility(View.VISIBLE);
            mDeleteLoader.startAnimation(fadeInAnimation);
        }
    }

    /**
     * The reverse of showDeleteLoader: the loader slides out and the delete button returns,
     * enabled. It returns early if the loader is already INVISIBLE.
     */
    private void hideDeleteLoader() {
        if (mDeleteLoader.getVisibility() == View.INVISIBLE) {
            return;
        }

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
        mDeleteLoader.startAnimation(fadeOutAnimation);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mDeleteLoader.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The button is made visible and enabled right away, before its slide-in runs, so it can
        // be used again at once.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_left);
        mDeleteBtn.setVisibility(View.VISIBLE);
        mDeleteBtn.setEnabled(true);
        mDeleteBtn.startAnimation(fadeInAnimation);
    }
}
