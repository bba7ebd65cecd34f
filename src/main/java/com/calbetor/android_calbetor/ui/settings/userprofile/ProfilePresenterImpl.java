/*
 * Turns profile-screen requests into calls on the injected use cases and maps their callbacks back
 * onto the attached ProfileView. Loading, account refresh and image removal each pass this
 * presenter as the callback. Each callback first checks isViewAttached(mView), because detachView
 * clears mView once the fragment's views are gone. uploadProfileImage hands the image to the post
 * creator without a callback.
 */
package com.calbetor.android_calbetor.ui.settings.userprofile;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.interactor.ContentActionInteractor;
import com.calbetor.android_calbetor.domain.interactor.LogoutInteractor;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterImpl extends BasePresenter implements UserInteractor.UserCallback,
        ContentActionInteractor.ContentActionCallback, LogoutInteractor.LogoutCallback, ProfilePresenter {

    /**
     * Null before attachView and after detachView.
     */
    private ProfileView mView;
    private PostCreator mUploadService;
    private UserInteractor mLoadUserUseCase;
    private ContentActionInteractor mRefreshUseCase;
    private LogoutInteractor mRemoveImageUseCase;

    public ProfilePresenterImpl(Context context, UserInteractor userLoaderUseCase, PostCreator uploadService,
                                ContentActionInteractor refreshAccountsUseCase, LogoutInteractor removeProfileImageUseCase) {
        super(context);
        this.mUploadService = uploadService;
        this.mLoadUserUseCase = userLoaderUseCase;
        this.mRefreshUseCase = refreshAccountsUseCase;
        this.mRemoveImageUseCase = removeProfileImageUseCase;
    }

    @Override
    public void loadProfile() {
        // The result arrives in onUserLoaded or onUserError.
        mLoadUserUseCase.refreshUser(this);
    }

    @Override
    public void refreshAccounts(String email, String password) {
        // The loader is shown only if a view is attached at call time, and both refresh callbacks
        // hide it again.
        if (isViewAttached(mView)) {
            mView.showLoading();
        }
        mRefreshUseCase.refreshAccounts(email, password, this);
    }

    @Override
    public void removeProfileImage() {
        if (isViewAttached(mView)) {
            mView.resetImageState();
        }
        // Removal runs through this use case's logout method, with the presenter as the callback.
        mRemoveImageUseCase.logout(this);
    }

    /**
     * Wraps the single uri in a one-item list of MediaWrapper and uploads it with the strings
     * "post" and "profileimage". The remaining arguments are left null.
     */
    @Override
    public void uploadProfileImage(String imageUri) {
        // Media files.
        List<MediaWrapper> images = new ArrayList<>();

        // Set the image uri.
        images.add(new MediaWrapper(new MediaFileEntry(imageUri)));

        // Upload the image as the profile image.
        mUploadService.uploadPost("post", null, null, null, "profileimage", images, null);
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void attachView(ProfileView v) {
        mView = v;
    }


    // ----------------------------------------------------------------------------- Use Case Callback

    @Override
    public void onUserLoaded(User user) {
        // hideMessages runs before each result is shown; in ProfileFragment it does nothing.
        if (isViewAttached(mView)) {
            mView.hideMessages();
            mView.showProfile(user);
        }
    }

    @Override
    public void onUserError(String message) {
        if (isViewAttached(mView)) {
            mView.hideMessages();
            mView.showError(message);
        }
    }

    /**
     * Both refresh outcomes hide the loader that refreshAccounts showed.
     */
    @Override
    public void onAccountRefreshed() {
        if (isViewAttached(mView)) {
            mView.hideLoading();
            mView.showAccountRefreshed();
        }
    }

    @Override
    public void onAccountRefreshError(String message) {
        if (isViewAttached(mView)) {
            mView.hideLoading();
            mView.showError(message);
        }
    }

    @Override
    public void onProfileImageRemoved() {
        if (isViewAttached(mView)) {
            mView.hideMessages();
            mView.showImageRemoved();
        }
    }

    /**
     * Upload errors go to the same showError as load and refresh errors.
     */
    @Override
    public void onProfileImageUploadError(String message) {
        if (isViewAttached(mView)) {
            mView.hideMessages();
            mView.showError(message);
        }
    }
}
