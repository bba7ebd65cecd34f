/*
 * Mediates between the settings fragment and the user data. loadPreferences shows the cached
 * current user when a view is attached, then asks the user interactor to refresh. The result comes
 * back through onUserLoaded or onUserError. saveUser sends the user's raw preference value to the
 * email-verify use case. The sound setting is read and written directly through
 * NotificationsSoundPreferences. Every call into the view first checks that one is attached, since
 * the fragment may detach at any time.
 */
package com.calbetor.android_calbetor.ui.settings.preferences;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.EmailVerifyUseCase;
import com.calbetor.android_calbetor.domain.interactor.NotificationsSoundPreferences;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class NotificationPreferencePresenterImpl extends BasePresenter implements UserInteractor.UserCallback,
        EmailVerifyUseCase.EmailVerifyCallback, NotificationPreferencePresenter {

    private UserInteractor userInteractor;
    private EmailVerifyUseCase emailVerifyUseCase;
    private final CurrentUserProvider currentUserProvider;
    private NotificationsSoundPreferences notificationsSoundPreferences;
    /**
     * Set by attachView and cleared by detachView; null in between.
     */
    private NotificationPreferenceView view;

    public NotificationPreferencePresenterImpl(Context context, UserInteractor userInteractor,
                                               EmailVerifyUseCase emailVerifyUseCase, CurrentUserProvider currentUserProvider,
                                               NotificationsSoundPreferences notificationsSoundPreferences) {
        super(context);
        this.userInteractor = userInteractor;
        this.emailVerifyUseCase = emailVerifyUseCase;
        this.currentUserProvider = currentUserProvider;
        this.notificationsSoundPreferences = notificationsSoundPreferences;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(NotificationPreferenceView view) {
        this.view = view;
    }

    @Override
    public void loadPreferences() {
        if (isViewAttached(view)) {
            // Show the already loaded user first, if there is one
            User user = currentUserProvider.getCurrentUser();
            // Nothing is shown when no user is cached yet; the refresh below fills the screen
            // later.
            if (user != null) {
                view.showUser(user);
            }
        }
        // Runs even without an attached view; its callbacks check for the view again before using
        // it.
        userInteractor.refreshUser(this);
    }

    @Override
    public void saveUser(User user) {
        // The view check and the user check are separate, so a save still goes out after the view
        // has detached.
        if (isViewAttached(view)) {
            view.showSavingProgress();
        }
        if (user != null) {
            // The whole preferences value is sent in String.valueOf form, so every switch change
            // since loading goes out in one request.
            emailVerifyUseCase.setPreferences(String.valueOf(user.getPreferencesRaw()), this);
        }
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        // Stored on the device only, apart from the user's notification bits.
        notificationsSoundPreferences.setNotificationsSound(enabled);
    }

    @Override
    public boolean isSoundEnabled() {
        return notificationsSoundPreferences.isNotificationsSound();
    }

    //------------------
    // UserCallback
    //------------------

    @Override public void onUserLoaded(User user) {
        // A refreshed user that arrives after the view has detached is dropped.
        if (isViewAttached(view)) {
            view.showLoading();
            view.showUser(user);
        }
    }

    @Override public void onError(String errorMessage) {
    }

    @Override
    public void onUserError(String errorMessage) {
        if (isViewAttached(view)) {
            view.showLoading();
            view.showError(errorMessage);
        }
    }

    //------------------
    // EmailVerifyCallback
    //------------------
    @Override public void onSuccess() {

    }
}
