/*
 * Shows a user's name, email and profile picture, and lets the user refresh accounts or change or
 * remove the picture. Dependencies are injected in onCreate. onCreateView then binds the views,
 * attaches the fragment to the presenter and asks it to load the profile. The presenter answers
 * through the ProfileView methods here, and onDestroyView detaches the fragment from it again.
 * Picked images arrive through the base class's onImageReady, are saved to a temporary file and
 * handed to the presenter for upload.
 */
package com.calbetor.android_calbetor.ui.settings.userprofile;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.dialogs.RefreshAccountsDialog;

import javax.inject.Inject;

public class ProfileFragment extends AttachImageFragment implements ProfileView {

    private static final String TAG = "ProfileFragment";

    /**
     * Supplies the email that is sent along with the password when accounts are refreshed.
     */
    @Inject
    EmailStore mUserManager;
    /**
     * Injected in onCreate; it receives every user action and is attached to this fragment only
     * between onCreateView and onDestroyView.
     */
    @Inject
    ProfilePresenter mPresenter;
    // ----------------------------------------------------------------------------- States
    private boolean mLoading = false;
    // ----------------------------------------------------------------------------- Views
    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.email) TextView mEmailView;
    @BindView(R.id.full_name) TextView mFullName;
    @BindView(R.id.container) View mRootView;
    @BindView(R.id.view_container) View mViewContainer;
    @BindView(R.id.refresh_loader) View mRefreshLoader;
    @BindView(R.id.profile_image) ImageView mProfileImage;

    // ----------------------------------------------------------------------------- Constructors

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    // ----------------------------------------------------------------------------- Start Up Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        getArguments();

        /* Inject dependencies */
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectProfileFragment(this);
    }

    /**
     * Relies on onCreate having already injected mPresenter. Views are bound first so the toolbar
     * exists before it becomes the action bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().setTitle(getString(R.string.profile));

        // Attach before loading so the load result has a view to reach. The refresh loader starts
        // hidden because only refreshAccounts shows it.
        mPresenter.attachView(this);
        mPresenter.loadProfile();
        mRefreshLoader.setVisibility(View.GONE);

        return view;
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
        // From here on the presenter has no view, so results that arrive after the views are gone
        // are not delivered to them.
        mPresenter.detachView();
    }

    // ----------------------------------------------------------------------------- Click Handlers

    @OnClick(R.id.profile_image_button)
    void onEditProfileImageClicked() {
        showImageSourceDialog(true);
    }

    @OnClick(R.id.refresh_accounts)
    void onRefreshAccountsClicked() {
        final RefreshAccountsDialog refreshAccountsDialog = RefreshAccountsDialog.newInstance();
        // The email is read from EmailStore when the dialog reports a password, not when the
        // button is clicked. Both go to the presenter, which keeps the loader visible until a
        // refresh callback arrives.
        refreshAccountsDialog.setListener(new RefreshAccountsDialog.RefreshListener() {
            @Override
            public void onRefresh(String password) {
                String email = mUserManager.getEmail();
                mPresenter.refreshAccounts(email, password);
            }
        });

        refreshAccountsDialog.show(getChildFragmentManager(), "refresh_dialog");
        // Forces the soft keyboard open while the dialog appears.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    // ----------------------------------------------------------------------------- ProfileView

    @Override
    public void showProfile(User user) {
        // A null user leaves the screen unchanged.
        if (user != null) {

            mFullName.setText(user.getFirstName() + " " + user.getLastName());
            mEmailView.setText(user.getEmail());

            // With no stored picture URL, nothing is loaded and the image view keeps what it
            // already shows. A non-null imageUri from the base class wins over the stored URL, so
            // a just-picked image is shown instead of the stored one.
            if (user.getProfileImageUrl() != null && !user.getProfileImageUrl().isEmpty()) {

                Glide.with(getActivity())
                        .asBitmap()
                        .load(imageUri == null ? user.getProfileImageUrl() : imageUri)
                        .apply(new RequestOptions()
                        // Default to the male profile image.
                        .placeholder(R.drawable.profile_def_male)

                        // Limit the size of the loaded image.
                        .override( 1024, 1024))
                        .into(mProfileImage);
            }
        }
    }

    @Override
    public void hideMessages() {
        // no similar messages to hide here.
    }

    @Override
    public void resetImageState() {
        // The current image stays visible here.
    }

    @Override
    public void showError(String message) {
        // Errors are anchored on the root container, while success messages use mViewContainer.
        Snackbar.make(mRootView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        mRefreshLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mRefreshLoader.setVisibility(View.GONE);
    }

    @Override
    public void showAccountRefreshed() {
        Snackbar.make(mViewContainer, R.string.profile_msg_account_refreshed, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showImageRemoved() {
        Snackbar.make(mViewContainer, R.string.profile_msg_profile_image_removed, Snackbar.LENGTH_SHORT).show();

        // Show the default image.
        mProfileImage.setImageResource(R.drawable.profile_def_male);
    }

    /**
     * Runs the base class's handling first. It then saves a 1024 by 1024 copy under a name built
     * from the bitmap's hash code, shows the bitmap at once and passes the saved file's uri to the
     * presenter for upload.
     */
    @Override
    protected void onImageReady(Bitmap imageBitmap) {

        super.onImageReady(imageBitmap);

        // Resize and store the image onto the device for later upload use.
        String uri = ImageUtils.saveTempImage(String.valueOf(imageBitmap.hashCode()), imageBitmap, 1024, 1024);

        // Let the user know the upload is in progress.
        Snackbar.make(mViewContainer, getString(R.string.your_image_is_being_uploaded), Snackbar.LENGTH_LONG).show();

        // Reports the upload to the domain manager's event tracking before the upload starts.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("UGC", "Upload", "profile", "", null);

        // Show the picked image right away.
        mProfileImage.setImageBitmap(imageBitmap);

        // Upload the image.
        mPresenter.uploadProfileImage(uri);
    }

    /**
     * On this screen the base class's video option removes the profile image through the
     * presenter.
     */
    @Override
    protected void onVideoOption() {
        resetImageState();
        mPresenter.removeProfileImage();
    }
}
