/*
 * Drives magic-link sign-in for SignInActivity. confirmMagicLink shows progress and hands the guid
 * to the confirm interactor; its success yields a token that is exchanged through the
 * identity-token interactor, and that success logs an event and loads all teams, after which the
 * view is told to move on. A failure at any step hides progress and shows the error message. The
 * view is held between attachView and detachView, and every callback touches it only when
 * isViewAttached allows. The remaining queries read stores and preferences directly.
 */
package com.calbetor.android_calbetor.ui.signin;

import android.content.Context;
import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventTracker;
import com.calbetor.android_calbetor.domain.interactor.whatsnew.WhatsNewGate;
import com.calbetor.android_calbetor.domain.identity.IdentityTokenInteractor;
import com.calbetor.android_calbetor.domain.identity.MagicLinkConfirmInteractor;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.HashUtils;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class SignInPresenterImpl extends BasePresenter implements MagicLinkConfirmInteractor.MagicLinkConfirmCallback,
        IdentityTokenInteractor.IdentityTokenCallback, SignInPresenter {

    private static final String TAG = SignInPresenterImpl.class.getCanonicalName();

    /**
     * Set by attachView and cleared by detachView; results arriving while it is cleared change
     * nothing on screen.
     */
    private SignInView view;
    private MagicLinkConfirmInteractor magicLinkConfirmInteractor;
    private IdentityTokenInteractor identityTokenInteractor;
    private GetAllTeams getAllTeams;
    private EmailStore emailStore;
    private CurrentUserProvider currentUserProvider;
    private SipIdStore sipIdStore;
    private SessionValidator sessionValidator;
    private OnBoardingPreferences onBoardingPreferences;
    private IntroTourPreferences introTourPreferences;
    private WhatsNewGate whatsNewGate;

    public SignInPresenterImpl(Context context, MagicLinkConfirmInteractor magicLinkConfirmInteractor,
                               IdentityTokenInteractor identityTokenInteractor,
                               GetAllTeams getAllTeams, EmailStore emailStore,
                               CurrentUserProvider currentUserProvider, SipIdStore sipIdStore,
                               SessionValidator sessionValidator, OnBoardingPreferences onBoardingPreferences,
                               IntroTourPreferences introTourPreferences, WhatsNewGate whatsNewGate) {
        super(context);
        this.magicLinkConfirmInteractor = magicLinkConfirmInteractor;
        this.identityTokenInteractor = identityTokenInteractor;
        this.getAllTeams = getAllTeams;
        this.emailStore = emailStore;
        this.currentUserProvider = currentUserProvider;
        this.sipIdStore = sipIdStore;
        this.sessionValidator = sessionValidator;
        this.onBoardingPreferences = onBoardingPreferences;
        this.introTourPreferences = introTourPreferences;
        this.whatsNewGate = whatsNewGate;
        // The what's-new gate is marked shown as soon as this presenter is constructed, before any
        // sign-in has happened.
        this.whatsNewGate.markShown();
    }

    @Override
    public void confirmMagicLink(String magicLink) {
        if (isViewAttached(view)) {
            view.showProgress();
        }
        // This object is the callback, so the result arrives in the one-argument onSuccess or in
        // onMagicLinkConfirmError.
        magicLinkConfirmInteractor.confirmMagicLink(magicLink, this);
    }

    public void checkTeams() {
        Log.i(TAG, "SignIn checking teams");
        if (isViewAttached(view)) {
            view.showProgress();
        }
        // The identity-token callback already answers to onError, so the teams get their own.
        getAllTeams.execute(new GetAllTeams.GetAllTeamsCallback() {
            @Override
            public void onTeamsLoaded(List<Team> teams) {
                onAllTeamsFetched(teams);
            }

            @Override
            public void onError(String message) {
                onErrorFetchingTeams(message);
            }
        });
    }

    /**
     * The one-argument onSuccess answers the magic-link confirmation; its token is exchanged, and
     * the answer arrives in the two-argument onSuccess or in onError.
     */
    @Override
    public void onSuccess(String token) {
        identityTokenInteractor.requestToken(token, this);
    }

    @Override
    public void onMagicLinkConfirmError(String errorMessage) {
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "fail.magic_link_incorrect", "", null);
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(errorMessage);
        }
    }

    /**
     * The event carries a salted hash of the stored email rather than the email itself; progress
     * stays on while the teams load.
     */
    @Override
    public void onSuccess(String accessToken, String sipId) {
        String email = emailStore.getEmail();
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "success.magic_link", "", HashUtils.saltedHash(email));
        checkTeams();
    }

    /**
     * Identity-token failure: hides progress and shows the message, leaving the user on the
     * sign-in screen.
     */
    @Override
    public void onError(String errorMessage) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(errorMessage);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(SignInView view) {
        this.view = view;
    }

    /**
     * The team list does not change where the user goes; only its size is logged, with null
     * counted as 0.
     */
    public void onAllTeamsFetched(List<Team> teams) {
        Log.i(TAG, "SignIn onAllTeamsFetched teams: " + ((teams != null) ? teams.size() : 0));
        if (isViewAttached(view)) {
            view.navigateToNext();
        }
    }

    /**
     * Team loading failure; this event goes through EventTracker directly rather than the domain
     * manager used by the other events.
     */
    public void onErrorFetchingTeams(String errorMessage) {
        Log.i(TAG, "SignIn onErrorFetchingTeams error: " + errorMessage);
        EventTracker.getInstance().trackEventWithStringValue("Auth", "Login", "fail.magic_link_teams_error", "", null);
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(errorMessage);
        }
    }

    @Override
    public boolean isSessionValid() {
        return sessionValidator.isSessionValid();
    }

    @Override
    public boolean isOnBoarding() {
        return onBoardingPreferences.isOnBoarding();
    }

    @Override
    public String getSipId() {
        return sipIdStore.getSipId();
    }

    @Override
    public User getCurrentUser() {
        return currentUserProvider.getCurrentUser();
    }

    /**
     * True only when the after-login setting is on and the tour has not been shown; for example,
     * setting on and tour shown gives false, so the slideshow opens instead.
     */
    @Override
    public boolean shouldShowIntroTour() {
        return introTourPreferences.shouldShowIntroTourAfterLogin() && !introTourPreferences.isIntroTourShown();
    }
}
