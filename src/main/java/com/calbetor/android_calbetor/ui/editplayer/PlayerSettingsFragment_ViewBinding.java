/*
 * Binds PlayerSettingsFragment's view fields and the profile-image click to views in the
 * fragment's layout, and undoes this on unbind. The constructor fills each field by id and type
 * and attaches a debouncing click listener that forwards to onEditTeamLogoClicked. unbind nulls
 * the same fields, removes that listener and clears the stored target, so it may run only once.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.common.ui.ProgressButton;

public class PlayerSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value means the bindings are already cleared.
     */
    private PlayerSettingsFragment target;

    /**
     * Kept so unbind can remove the listener set on it; the fragment itself has no field for this
     * view.
     */
    private View profileImageButton;

    public PlayerSettingsFragment_ViewBinding(final PlayerSettingsFragment target, View source) {
        this.target = target;

        // Looked up without a type check because its field is a plain View.
        target.mShareEmailContainer = Utils.findRequiredView(source, R.id.player_settings_share_email_checkbox_container, "field 'mShareEmailContainer'");
        // Each required lookup fails if the id is missing from the layout or the view has another
        // type, so a layout change that drops any of these views fails here instead of later.
        target.mFirsNameEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_first_name, "field 'mFirsNameEditText'", EditText.class);
        target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_last_name, "field 'mLastNameEditText'", EditText.class);
        target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_address, "field 'mAddressEditText'", EditText.class);
        target.mDeletePlayerProgressButton = Utils.findRequiredViewAsType(source, R.id.player_settings_delete_player, "field 'mDeletePlayerProgressButton'", ProgressButton.class);
        target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_email, "field 'mEmailEditText'", EditText.class);
        target.mRoleSelectionTextView = Utils.findRequiredViewAsType(source, R.id.player_settings_role, "field 'mRoleSelectionTextView'", SelectionTextView.class);
        target.mNickNameEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_nickname, "field 'mNickNameEditText'", EditText.class);
        target.mGenderSelectionView = Utils.findRequiredViewAsType(source, R.id.player_settings_gender, "field 'mGenderSelectionView'", SelectionTextView.class);
        target.mBirthdaySelectionView = Utils.findRequiredViewAsType(source, R.id.player_settings_birthday, "field 'mBirthdaySelectionView'", SelectionTextView.class);
        target.mJerseySelectionEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_jersey, "field 'mJerseySelectionEditText'", EditText.class);
        target.mPhonesSelectionView = Utils.findRequiredViewAsType(source, R.id.player_settings_phones, "field 'mPhonesSelectionView'", SelectionTextView.class);
        target.mStateEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_state, "field 'mStateEditText'", EditText.class);
        target.mCityEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_city, "field 'mCityEditText'", EditText.class);
        target.mZipEditText = Utils.findRequiredViewAsType(source, R.id.player_settings_zipcode, "field 'mZipEditText'", EditText.class);
        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
        target.mShareEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.player_settings_share_email_checkbox, "field 'mShareEmailCheckBox'", CheckBox.class);
        // The description names the method this view serves, for the failure message when the view
        // is missing.
        profileImageButton = Utils.findRequiredView(source, R.id.profile_image_button, "method 'onEditTeamLogoClicked'");
        // The debouncing listener ignores clicks that follow each other very quickly, so a double
        // tap opens the image source dialog only once.
        profileImageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditTeamLogoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlayerSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareEmailContainer = null;
        target.mFirsNameEditText = null;
        target.mLastNameEditText = null;
        target.mAddressEditText = null;
        target.mDeletePlayerProgressButton = null;
        target.mEmailEditText = null;
        target.mRoleSelectionTextView = null;
        target.mNickNameEditText = null;
        target.mGenderSelectionView = null;
        target.mBirthdaySelectionView = null;
        target.mJerseySelectionEditText = null;
        target.mPhonesSelectionView = null;
        target.mStateEditText = null;
        target.mCityEditText = null;
        target.mZipEditText = null;
        target.mProfileImage = null;
        target.mShareEmailCheckBox = null;

        // Removing the listener stops the view from keeping the fragment reachable through the
        // anonymous listener.
        profileImageButton.setOnClickListener(null);
        profileImageButton = null;
    }
}
