/*
 * Splash screen that injects its dependencies, runs a one-off legacy cache migration and then
 * chooses the first real screen. Routing waits for the migration Observable to complete or fail,
 * delivered on the main thread. It then reads the session, onboarding and intro-tour state and
 * starts one of the main screen, intro slideshow, intro tour or sign-in. It finishes the whole
 * task affinity so Back cannot return to the splash.
 */
package com.calbetor.android_calbetor.ui.splash;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.settings.LaunchedStore;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.ui.introtour.IntroTourActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.common.swrve.SwrveActivity;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends SwrveActivity {

    @Inject
    CurrentUserProvider session;

    @Inject
    SipIdStore userProfile;

    @Inject
    CacheManager databaseCache;

    @Inject
    LaunchedStore preferences;

    @Inject
    SessionValidator loginState;

    @Inject
    OnBoardingPreferences introState;

    @Inject
    IntroTourPreferences tourState;

    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Inject external dependencies
        ((SipApplication) getApplication()).createComponent().inject(this);
        SipApplication.getInstance().refreshFlags();

        rootView = findViewById(R.id.activity_splash_container);

        loadSplashData();
    }

    private void loadSplashData() {
        // Routing starts in onCompleted, or after an error is logged. Values emitted by the
        // migration are ignored.
        databaseCache.migrateLegacyCache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        routeToNextScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed migration is logged and still routes, so the user is never left
                        // on the splash screen.
                        Log.w("DBCache", "Legacy cache migration failed", e);
                        routeToNextScreen();
                    }

                    @Override
                    public void onNext(Object value) {
                    }
                });
    }

    /**
     * Marks the app as launched on first run. A valid session goes to the main screen when
     * isOnBoarding is true and to the intro slideshow otherwise. Without a session the intro tour
     * is shown only if it is wanted before login and has not been shown yet; otherwise sign-in
     * opens.
     */
    public void routeToNextScreen() {
        if (!preferences.isLaunched()) {
            preferences.setLaunched(true);
        }

        if (loginState.isSessionValid()) {
            SipApplication.getInstance().refreshFlags();

            if (introState.isOnBoarding()) {
                openMainScreen();
            } else {
                startActivity(IntroSlideShowActivity.createIntent(this, false));
                // finishAffinity closes this activity and those below it in the same task, leaving
                // the new screen as the root.
                finishAffinity();
            }

            // The user is registered with the helper after the next screen is started, on both
            // onboarding branches.
            IntercomHelper.registerUser(userProfile.getSipId(), session.getCurrentUser());
        } else {
            IntercomHelper.registerUnidentifiedUser();
            if (tourState.shouldShowIntroTourBeforeLogin() && !tourState.isIntroTourShown()) {
                startActivity(IntroTourActivity.createIntent(this, IntroTourActivity.NextActivity.SPLASH));
            } else {
                startActivity(SignInActivity.createIntent(this));
            }
            finishAffinity();
        }
    }
    private void openMainScreen() {
        startActivity(MainActivity.buildMainIntent(this));
        finishAffinity();
    }
}
