/*
 * Two asynchronous lookups run in sequence. The invite fetch always leads to the account lookup,
 * even when it fails, and only the lookup result reaches the view. Attachment is checked before
 * each view call, so a screen that has gone away receives nothing. The server methods at the end
 * change the middleware URL held in AppConfig rather than any state of this presenter.
 */
package com.calbetor.android_calbetor.ui.signin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calbetor.android_calbetor.AppConfig;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.OpenInviteInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdLookupUseCase;
import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

/**
 * The email step: the open team invites of the address and whether it has an account are looked
 * up, then the view is routed. An account goes on to sign-in; an address with only pending team
 * invites goes to resending them; any other address goes to creating an account, or, where new
 * teams cannot be created, is reported as unknown.
 */
public class LoginPresenter extends BasePresenter implements LoginResultListener {

    private LoginView view;
    private SipIdLookupUseCase sipIdLookupUseCase;
    private IntroTourPreferences introTourPreferences;
    private OpenInviteInteractor openInviteInteractor;

    public LoginPresenter(Context context, SipIdLookupUseCase sipIdLookupUseCase,
                          IntroTourPreferences introTourPreferences,
                          OpenInviteInteractor openInviteInteractor) {
        super(context);
        this.sipIdLookupUseCase = sipIdLookupUseCase;
        this.introTourPreferences = introTourPreferences;
        this.openInviteInteractor = openInviteInteractor;
    }

    @Override
    public void attachView(LoginView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The new-users hint shows only where new teams can be created.
     */
    @Override
    public void onViewReady() {
        if (isViewAttached(view)) {
            view.setTeamsVisibility(isStandaloneEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void submitEmail(String email) {
        final String trimmed = email == null ? "" : email.trim();
        // Nothing is fetched for an empty address. Only the required message appears, and progress
        // never starts.
        if (TextUtils.isEmpty(trimmed)) {
            if (isViewAttached(view)) {
                view.showEmailMessage(context.getString(R.string.error_email_required));
            }
            return;
        }
        if (isViewAttached(view)) {
            view.showProgress();
        }
        openInviteInteractor.fetchOpenInvites(new OpenInviteInteractor.OpenInviteCallback() {
            @Override
            public void onInvitesLoaded(List<UserOpenInvite> invites) {
                lookupAccount(trimmed, invites);
            }

            @Override
            public void onInvitesError(String error) {
                // Without the invites the address is still routed by its account.
                lookupAccount(trimmed, null);
            }
        }, trimmed);
    }

    private void lookupAccount(final String email, final List<UserOpenInvite> invites) {
        sipIdLookupUseCase.lookup(email, new SipIdLookupUseCase.LookupCallback() {
            @Override
            public void onResult(String sipId, boolean isTaken) {
                if (!isViewAttached(view)) {
                    return;
                }
                // The order of checks matters: an existing account wins over pending invites, so
                // an address with both goes to sign-in. If the address is not taken, two invites
                // are shown, and with no invites the address goes to sign-up or not-found
                // depending on the flag.
                if (isTaken) {
                    view.navigateToMagicLink();
                } else if (invites != null && !invites.isEmpty()) {
                    // Progress is hidden here because the invites are shown on this same screen.
                    view.hideProgress();
                    view.showOpenInvites(email, invites);
                } else if (isStandaloneEnabled()) {
                    view.navigateToSignUp();
                } else {
                    view.showEmailNotFound();
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached(view)) {
                    view.hideProgress();
                    // A null or empty message from the lookup is replaced with the default error
                    // text.
                    view.showNetworkError(TextUtils.isEmpty(message) ? context.getString(R.string.default_error) : message);
                }
            }
        });
    }

    private boolean isStandaloneEnabled() {
        // The flag is read from the app's feature flags on each call, so a changed value takes
        // effect at the next check.
        return SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool");
    }

    @Override
    public void useLegacyServer() {
        AppConfig.setMiddlewareUrl(AppConfig.getServerUrl("legacy"));
    }

    @Override
    public void useProductionServer() {
        AppConfig.setMiddlewareUrl(AppConfig.getServerUrl("production"));
    }

    @Override
    public void useDevServer() {
        AppConfig.setMiddlewareUrl(AppConfig.getServerUrl("development"));
    }

    @Override
    public void useStagingServer() {
        AppConfig.setMiddlewareUrl(AppConfig.getServerUrl("staging"));
    }

    @Override
    public void useCustomServer(String url) {
        // The given url is stored as passed, without any check.
        AppConfig.setMiddlewareUrl(url);
    }
}
