/*
 * Shows a roster player's profile in editable fields and acts as the EditPlayerView for the
 * injected PlayerSettingsPresenter, sending every edit and save through it. When the view is
 * created it binds the views, attaches itself to the presenter, hands over the player and team
 * from the arguments, requests roles and fills the fields from the presenter's player. The gender,
 * role and birthday pickers and the phones screen each update one value right away, while
 * saveChanges sends all free-text fields in one call. Presenter callbacks drive the delete
 * button's loader, the field errors and, when the host is PlayerSettingsActivity, that activity's
 * save loader through Refreshable. A successful update returns the player as the activity result
 * and finishes the host; a deletion finishes the host without setting a result.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhonesSelectionActivity;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.common.ui.ProgressButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to view edit player view in context of settings. This fragment can be included to another
 * view like {@link PlayerSettingsActivity}
 * or directly included into new activities.
 */

public class PlayerSettingsFragment extends AttachImageFragment implements EditPlayerView {

    /**
     * The host adds the fragment under this tag and finds it again with findFragmentByTag; the
     * value is the simple class name.
     */
    public static final String TAG = PlayerSettingsFragment.class.getSimpleName();

    /**
     * Set by the injector in onCreate; every lifecycle and UI method below relies on it being
     * non-null.
     */
    @Inject PlayerSettingsPresenter presenter;

    @BindView(R.id.player_settings_share_email_checkbox_container) View mShareEmailContainer;
    @BindView(R.id.player_settings_first_name) public EditText mFirsNameEditText;
    @BindView(R.id.player_settings_last_name) public EditText mLastNameEditText;
    @BindView(R.id.player_settings_address) public EditText mAddressEditText;
    @BindView(R.id.player_settings_delete_player) public ProgressButton mDeletePlayerProgressButton;
    @BindView(R.id.player_settings_email) public EditText mEmailEditText;
    @BindView(R.id.player_settings_role) public SelectionTextView mRoleSelectionTextView;
    @BindView(R.id.player_settings_nickname) public EditText mNickNameEditText;
    @BindView(R.id.player_settings_gender) public SelectionTextView mGenderSelectionView;
    @BindView(R.id.player_settings_birthday) public SelectionTextView mBirthdaySelectionView;
    @BindView(R.id.player_settings_jersey) public EditText mJerseySelectionEditText;
    @BindView(R.id.player_settings_phones) public SelectionTextView mPhonesSelectionView;
    @BindView(R.id.player_settings_state) public EditText mStateEditText;
    @BindView(R.id.player_settings_city) public EditText mCityEditText;
    @BindView(R.id.player_settings_zipcode) public EditText mZipEditText;
    @BindView(R.id.profile_image) ImageView mProfileImage;
    @BindView(R.id.player_settings_share_email_checkbox) public CheckBox mShareEmailCheckBox;

    /**
     * Filled by showRoles and null until then; showRolePicker refuses to open while it is null or
     * empty.
     */
    private List<TeamRole> roles;

    /**
     * Set only when the host is PlayerSettingsActivity; in any other host it stays null and every
     * call on it below is skipped, so the fragment still works without a save-button loader.
     */
    public Refreshable activityCallback;

    /**
     * Creates a new instance of {@link PlayerSettingsFragment} in context of settings.
     *
     * @param player player info
     * @param team   team info of the player
     * @return new instance of {@link PlayerSettingsFragment}
     */
    public static PlayerSettingsFragment newInstance(RosterPlayer player, Team team) {
        // Player and team travel as parcelables in the arguments, so a fragment recreated by the
        // system gets them back; onViewCreated reads them under the same "player" and "team" keys.
        PlayerSettingsFragment fragment = new PlayerSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("player", player);
        bundle.putParcelable("team", team);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Selection callback for Dialog selection items used for views below
     * <p>
     * <ul>
     * <li>{@link #mGenderSelectionView}</li>
     * <li>{@link #mRoleSelectionTextView}</li>
     * <li>{@link #mBirthdaySelectionView}</li>
     * <li>{@link #mPhonesSelectionView}</li>
     * </ul>
     */
    private SelectionTextView.SelectionCallback selectionCallback = new SelectionTextView.SelectionCallback() {
        @Override
        public void onSelectionClicked(SelectionTextView selectionTextView) {
            // One callback instance is shared by four selection views, so the view id picks the
            // action; an id not listed here does nothing.
            switch (selectionTextView.getId()) {
                case R.id.player_settings_gender:
                    showGenderPicker();
                    break;
                case R.id.player_settings_role:
                    showRolePicker();
                    break;
                case R.id.player_settings_birthday:
                    showBirthdayPicker();
                    break;
                case R.id.player_settings_phones:
                    openPhonesSelection();
                    break;
            }
        }
    };

    /**
     * Runs before onCreate and onViewCreated, so activityCallback is already set when the
     * presenter starts calling back.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // below if is not used when this fragment is used in views aside from PlayerSettingsActivity
        if (context instanceof PlayerSettingsActivity)
            this.activityCallback = (Refreshable) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated calls the presenter; done any later,
        // presenter would still be null there.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching together with the view keeps the presenter from calling into views that no
        // longer exist; it pairs with the attachView call in onViewCreated.
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before attachView and populateFields, because both read the bound
        // fields.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // The arguments replace the presenter's player and team only when they contain a player;
        // otherwise populateFields and the role check below use whatever the presenter already
        // holds.
        if (getArguments() != null && getArguments().containsKey("player")) {
            RosterPlayer player = getArguments().getParcelable("player");
            Team team = getArguments().getParcelable("team");
            presenter.setTeam(team);
            presenter.setPlayer(player);
        }

        mGenderSelectionView.setCallback(selectionCallback);
        mRoleSelectionTextView.setCallback(selectionCallback);
        mBirthdaySelectionView.setCallback(selectionCallback);
        mPhonesSelectionView.setCallback(selectionCallback);

        mDeletePlayerProgressButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                showDeleteConfirmation();
            }
        });

        // Roles arrive later through showRoles, so until then the role picker reports that roles
        // are still loading.
        presenter.fetchRoles();
        // The role selector is enabled only when the team has flag 512; showRolePicker separately
        // checks presenter.isRoleEditable.
        mRoleSelectionTextView.setEnabled(presenter.getTeam().hasFlag(512));
        // Runs after setPlayer, so the fields show the player taken from the arguments.
        populateFields();
    }

    /**
     * Asks for confirmation and deletes the player via {@link #presenter} when confirmed.
     */
    private void showDeleteConfirmation() {
        // Only the positive button deletes; cancelling or dismissing does nothing. The delete
        // button's loader is started later through showDeleteProgress, not here.
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.player_settings_delete_player))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .content(getString(R.string.player_settings_delete_player_body))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        presenter.deletePlayer();
                    }
                }).positiveText(getString(R.string.ok)).negativeText(getString(R.string.cancel)).show();
    }

    /**
     * Opens activity for selecting phone of a player
     */
    private void openPhonesSelection() {
        // Request code 456 must match the check in onActivityResult; the phones screen receives
        // the presenter's current team and player.
        startActivityForResult(PhonesSelectionActivity
                .createIntent(getContext(), presenter.getTeam(), presenter.getPlayer()), 456);
        // For this start only, the host's default transition is replaced by a horizontal slide-in
        // and a fade-out.
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request 456 is handled here: the player returned under
        // "player" replaces the presenter's player, and the phones field is refreshed from it. Any
        // other result goes to the base class.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            RosterPlayer newPlayer = data.getParcelableExtra("player");
            presenter.setPlayer(newPlayer);
            mPhonesSelectionView.setValue(presenter.getPlayer().getPhone());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Shows birthday picker by using {@link android.app.DatePickerDialog}
     */
    private void showBirthdayPicker() {
        // Starts from the current date unless the presenter already has a birthday, which is then
        // preselected in the dialog.
        Calendar calendar = Calendar.getInstance();
        Date date = presenter.getBirthday();
        if (date != null)
            calendar.setTime(date);

        new DatePickerDialog(getContext(), R.style.YearDatePicker,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only year, month and day are overwritten on the calendar from DateUtils,
                        // so its other fields keep their values. Month is zero-based in both the
                        // picker and Calendar and passes through unchanged; picking March 5 gives
                        // month 2.
                        Calendar calendar = DateUtils.getCalendar();

                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // The label and the saved milliseconds come from the same calendar, so the
                        // shown date and the stored value agree.
                        PlayerSettingsFragment.this.mBirthdaySelectionView
                                .setValue(DateUtils.formatUsDate(calendar.getTime()));
                        PlayerSettingsFragment.this.presenter
                                .saveBirthday(calendar.getTime().getTime());
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows picker for roles as single choice dialog
     * {@link #presenter} presenter for fetching roles
     * {@link #mRoleSelectionTextView} selection view for visualizing the current role
     */
    private void showRolePicker() {
        // The checks run in order: a non-editable role is reported before roles still loading, and
        // the dialog opens only when both checks pass.
        if (!presenter.isRoleEditable()) {
            Snackbar.make(getView(), getString(R.string.player_settings_role_not_editable),
                    Snackbar.LENGTH_LONG).show();
        } else if (roles == null || roles.isEmpty()) {
            Snackbar.make(getView(), getString(R.string.player_settings_fetching_roles),
                    Snackbar.LENGTH_LONG).show();
        } else {
            // Names are added in the same order as roles, so a dialog position equals an index
            // into roles.
            List<String> roleNames = new ArrayList<>();

            for (TeamRole role : roles)
                roleNames.add(role.getName());

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                    .title(getString(R.string.player_settings_popup_role))
                    .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                    .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                    .items(roleNames)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                                                   CharSequence text) {
                            // A null text leaves both the field and the presenter unchanged;
                            // returning true accepts the choice.
                            if (text != null) {
                                PlayerSettingsFragment.this.mRoleSelectionTextView
                                        .setValue(text.toString());
                                presenter.setRole(text.toString());
                            }
                            return true;
                        }
                    })
                    .positiveText(getString(R.string.ok))
                    .negativeText(getString(R.string.cancel));

            // The current role is checked on the dialog after it is shown, because the builder was
            // given -1. The loop stops at the first role whose name equals the presenter's role
            // name. For example, with roles Coach and Player and current role "Player", index 1 is
            // checked; if nothing matches, nothing is checked.
            MaterialDialog actualDialog = builder.show();

            int size = roles.size();

            for (int i = 0; i < size; i++) {
                if (presenter.getRoleName().equals(roles.get(i).getName())) {
                    actualDialog.setSelectedIndex(i);
                    break;
                }
            }
        }
    }

    /**
     * Shows available gender options via {@link R.array#playersettings_gender_picker}
     * as a single choice popup dialog. After the selection is done updates
     * {@link #mGenderSelectionView} to visualize selection and also sets {@code Gender}
     * via {@link #presenter} to call={@link PlayerSettingsPresenter#setGender(String)}
     */
    private void showGenderPicker() {
        // Labels come from the array resource; the chosen label text, not its position, goes to
        // the view and to setGender.
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.player_settings_popup_gender))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .items(R.array.playersettings_gender_picker)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (text != null) {
                            PlayerSettingsFragment.this.mGenderSelectionView.setValue(text.toString());
                            presenter.setGender(text.toString());
                        }
                        return true;
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();
    }

    /**
     * Populates UI buttons initially with the incoming {@code RosterPlayer}
     */
    private void populateFields() {
        // Every value comes from the presenter's player, so setPlayer must have run before this.
        mFirsNameEditText.setText(presenter.getPlayer().getFirstName());
        mLastNameEditText.setText(presenter.getPlayer().getLastName());
        // A non-empty image URL is loaded with Glide; otherwise the icon resource for the player's
        // gender is shown.
        if (!TextUtils.isEmpty(presenter.getPlayer().getImageUrl()))
            Glide.with(getContext()).load(presenter.getPlayer().getImageUrl()).into(mProfileImage);
        else {
            int imageRes = TeamMemberUtils.getGenderIconRes(getContext(),
                    presenter.getPlayer().getGender());
            mProfileImage.setImageResource(imageRes);
        }
        mEmailEditText.setText(presenter.getPlayer().getEmail());
        mRoleSelectionTextView.setValue(presenter.getPlayer().getRole());
        // The stored gender value is mapped to a display label before it is shown.
        String gender = TeamMemberUtils.getGenderLabel(getContext(),
                presenter.getPlayer().getGender());
        mGenderSelectionView.setValue(gender);
        mJerseySelectionEditText.setText(presenter.getPlayer().getJerseyNumber());
        mNickNameEditText.setText(presenter.getPlayer().getNickname());
        mShareEmailCheckBox.setChecked(presenter.getPlayer().isShareEmail());

        mStateEditText.setText(presenter.getPlayer().getState());
        mCityEditText.setText(presenter.getPlayer().getCity());
        mAddressEditText.setText(presenter.getPlayer().getAddress());
        mZipEditText.setText(presenter.getPlayer().getZip());

        // The stored birthday string is converted with formatIsoAsUsDate; with no birthday the
        // field keeps whatever value it had.
        if (presenter.getPlayer().getBirthday() != null) {
            mBirthdaySelectionView.setValue(DateUtils
                    .formatIsoAsUsDate(presenter.getPlayer().getBirthday()));
        }
        mPhonesSelectionView.setValue(presenter.getPlayer().getPhone());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's current player and team under the same keys as the arguments, so
        // edits made through the pickers outlive recreation.
        if (outState != null) {
            outState.putParcelable("player", presenter.getPlayer());
            outState.putParcelable("team", presenter.getTeam());
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Android calls this after onViewCreated, so on recreation the saved player and team
        // replace the ones set from the arguments. On first creation savedInstanceState is null
        // and nothing changes.
        if (savedInstanceState != null) {
            RosterPlayer player = savedInstanceState.getParcelable("player");
            Team team = savedInstanceState.getParcelable("team");
            presenter.setPlayer(player);
            presenter.setTeam(team);
        }
    }

    /**
     * saves changes in the fragment including :
     * <ul>
     * <li>First Name</li>
     * <li>Last Name</li>
     * <li>Nick Name</li>
     * <li>Jersey Number</li>
     * <li>State</li>
     * <li>City</li>
     * <li>Address</li>
     * <li>Zip code</li>
     * <li>Share Email Option</li>
     * </ul>
     */
    public void saveChanges() {
        // Text is read at the moment of the call. Gender, role, birthday, phone and image already
        // reached the presenter through their own setters, and email is not passed. Validation
        // problems come back through the show...Error callbacks below.
        presenter.saveProfile(mFirsNameEditText.getText().toString(),
                mLastNameEditText.getText().toString(),
                mNickNameEditText.getText().toString(),
                mJerseySelectionEditText.getText().toString(),
                mStateEditText.getText().toString(),
                mCityEditText.getText().toString(),
                mAddressEditText.getText().toString(),
                mZipEditText.getText().toString(),
                mShareEmailCheckBox.isChecked());
    }

    /**
     * Handles click event for {@code R.id.profile_image_button} buttons by showing the image
     * source dialog.
     */
    @OnClick(R.id.profile_image_button)
    void onEditTeamLogoClicked() {
        showImageSourceDialog(false);
    }

    /**
     * Saves the picked bitmap as an image file, shows it and passes the file path
     * to {@link #presenter}.
     *
     * @param imageBitmap bitmap to process and save
     */
    @Override
    protected void onImageReady(Bitmap imageBitmap) {
        super.onImageReady(imageBitmap);
        // The temporary file is named after the bitmap's hash code as a string, and the returned
        // path is what setProfileImagePath receives.
        String imagePath = ImageUtils.saveTempImage(String.valueOf(imageBitmap.hashCode()),
                imageBitmap, 1024, 1024);
        // The preview shows the picked bitmap at once, before any save.
        mProfileImage.setImageBitmap(imageBitmap);
        presenter.setProfileImagePath(imagePath);
    }

    /**
     * Shows error message as snackbar
     *
     * @param error error message to show
     */
    @Override
    public void showError(String error) {
        // An error stops both loaders, the host's save button and the delete button, since either
        // action may be the one that failed.
        if (activityCallback != null) activityCallback.onDismiss();
        mDeletePlayerProgressButton.hideLoader();
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Initiates the loading to show
     */
    @Override
    public void showProgress() {
        // Only the host's save loader is started here; the delete button's loader has its own
        // showDeleteProgress.
        if (activityCallback != null) activityCallback.onRefresh();
    }

    @Override
    public void onPlayerUpdated(RosterPlayer player) {
        if (activityCallback != null) activityCallback.onDismiss();
        // The host returns the updated player under "player" with RESULT_OK and closes, so the
        // caller can refresh without reloading.
        Intent intent = new Intent();
        intent.putExtra("player", player);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * When the player has deleted successfully, it will call this method to finish the activity.
     */
    @Override
    public void onPlayerDeleted() {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED unless a result
        // was set earlier.
        mDeletePlayerProgressButton.hideLoader();
        getActivity().finish();
    }

    /**
     * Shows the loader on the delete player button
     */
    @Override
    public void showDeleteProgress() {
        mDeletePlayerProgressButton.showLoader();
    }

    /**
     * Stores the team roles passed by {@link #presenter} for the role picker
     *
     * @param roles list of team roles
     */
    @Override
    public void showRoles(List<TeamRole> roles) {
        // Replaces any earlier list; showRolePicker reads it when the role field is tapped.
        this.roles = roles;
    }

    /**
     * Sets first name error to the UI as message
     *
     * @param resource message to display
     */
    @Override
    public void showFirstNameError(String resource) {
        // Each field error also stops the host's save loader, so the user can correct the field
        // and save again.
        if (activityCallback != null) activityCallback.onDismiss();
        mFirsNameEditText.setError(resource);
    }

    @Override
    public void showLastNameError(String resource) {
        if (activityCallback != null) activityCallback.onDismiss();
        mLastNameEditText.setError(resource);
    }

    @Override
    public void showStateError(String resource) {
        if (activityCallback != null) activityCallback.onDismiss();
        mStateEditText.setError(resource);
    }

    @Override
    public void showCityError(String resource) {
        if (activityCallback != null) activityCallback.onDismiss();
        mCityEditText.setError(resource);
    }

    @Override
    public void showStreetError(String resource) {
        // Street errors are shown on the address field.
        if (activityCallback != null) activityCallback.onDismiss();
        mAddressEditText.setError(resource);
    }

    @Override
    public void showZipError(String resource) {
        if (activityCallback != null) activityCallback.onDismiss();
        mZipEditText.setError(resource);
    }

    @Override
    public void setDeleteEnabled(boolean isEnabled) {
        // Only enables or disables the button; a click still goes through the delete confirmation.
        mDeletePlayerProgressButton.setEnabled(isEnabled);
    }
}
