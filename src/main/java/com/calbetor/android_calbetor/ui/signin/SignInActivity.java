/*
 * Hosts the sign-in screens as fragments in one container, acting both as the navigator the
 * fragments call and as the view the magic-link presenter drives. On creation it injects the
 * presenter, attaches itself and adds the email fragment, or re-finds it by tag after recreation.
 * On every start and new intent it checks the session: a valid session leaves at once for the main
 * or slideshow screen, otherwise a deep-link intent's guid is sent for confirmation, whose success
 * comes back as navigateToNext. Forward navigations replace the fragment and record a back-stack
 * entry, and back presses go to the current fragment first.
 */
package com.calbetor.android_calbetor.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.introtour.IntroTourActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkFragment;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicResultFragment;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordFragment;

import javax.inject.Inject;

public class SignInActivity extends BaseActivity implements SignInNavigator, SignInView {

    /**
     * Filled in by the injector in onCreate before attachView; the presenter keeps this activity
     * as its view until onDestroy detaches it.
     */
    @Inject
    SignInPresenter presenter;

    @BindView(R.id.main_layout)
    View mainLayout;

    /**
     * Built on the first showProgress and then reused by every later show and hide.
     */
    private MaterialDialog loadingDialog;

    /**
     * Fragment most recently placed in the container, set on creation, on restore and on each
     * forward navigation; onBackPressed offers it the back press first.
     */
    private SignInBaseFragment currentFragment;

    /**
     * Entry point for expressregister links; handleIntent later reads the magicguid and
     * is_deep_link_flag extras from the intent that started this activity.
     */
    @AppDeepLink("expressregister/{magicguid}")
    public static Intent intentForDeepLinkMethod(Context context) {
        return createIntent(context);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        // CLEAR_TOP finishes any activities above an existing sign-in instance in the task, so the
        // sign-in screen ends up on top instead of being stacked a second time.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: presenter is null until the component fills it, and
        // attachView below needs it.
        SipApplication.getInstance().createComponent().inject(this);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        presenter.attachView(this);
        // On a fresh start the email fragment is added without a back-stack entry, so backing out
        // of it leaves the activity; after recreation the fragment manager has already restored
        // it, so only the reference is looked up again.
        if (savedInstanceState == null) {
            currentFragment = getOrCreateSignInFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, currentFragment, SignInFragment.TAG).commit();
        }
        else {
            currentFragment = (SignInBaseFragment) getSupportFragmentManager().findFragmentByTag(SignInFragment.TAG);
        }
    }

    /**
     * The new intent is handled here directly, and set as getIntent() so that later starts handle
     * it rather than the launch intent.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        handleIntent(newIntent);
    }

    /**
     * Shared by onStart and onNewIntent, so the same session check runs whenever the screen
     * becomes visible or a new link arrives.
     */
    private void handleIntent(Intent intent) {
        // A valid session skips sign-in: isOnBoarding true goes to the main screen, false to the
        // intro slideshow, and finishAffinity clears this task's activities so back cannot return
        // here.
        if (presenter.isSessionValid()) {
            if (presenter.isOnBoarding()) {
                startActivity(MainActivity.buildMainIntent(this));
                finishAffinity();
            }
            else {
                startActivity(IntroSlideShowActivity.createIntent(this, false));
                finishAffinity();
            }
            // startActivity returns immediately, so the user is still registered with Intercom
            // after the next screen is requested.
            IntercomHelper.registerUser(presenter.getSipId(), presenter.getCurrentUser());
        }
        else {
            // Without a valid session only an intent flagged as a deep link is acted on; any other
            // intent leaves the email fragment showing.
            if (intent != null) {
                boolean deepLink = intent.getBooleanExtra("is_deep_link_flag", false);
                if (deepLink) {
                    Bundle extras = intent.getExtras();
                    String magicguid = extras.getString("magicguid");
                    // The link is spent once confirmed, so a later start does not confirm it again.
                    intent.removeExtra("is_deep_link_flag");
                    // The presenter shows progress, confirms the guid, exchanges tokens and loads
                    // teams, and only then calls navigateToNext; any failure comes back through
                    // showError.
                    presenter.confirmMagicLink(magicguid);
                }
            }
        }
    }

    /**
     * This runs on every start, not only on creation. A session made valid elsewhere moves on at
     * once, and the latest intent (see onNewIntent) is handled again on each start; a magic link
     * in it is confirmed only the first time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Reached from the presenter after teams load and from fragments through proceedToNext. The
     * intro tour opens only when the presenter says it is wanted after login and not yet seen,
     * otherwise the slideshow; finish drops just this activity, unlike the finishAffinity path in
     * handleIntent.
     */
    @Override
    public void navigateToNext() {
        if (presenter.shouldShowIntroTour()) {
            startActivity(IntroTourActivity.createIntent(this, IntroTourActivity.NextActivity.FIRST_LOGIN));
        }
        else {
            startActivity(IntroSlideShowActivity.createIntent(this, false));
        }
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        // Errors go in a long snackbar on the root layout, so they stay visible whichever fragment
        // is showing.
        Snackbar.make(mainLayout, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .title(R.string.logging_in)
                    .progress(true, 0)
                    .build();
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.hide();
    }

    /**
     * Expects the email under the "email" key, as SignInFragment puts it. The last two animation
     * arguments play when the back stack pops this entry, bringing the previous fragment back.
     */
    @Override
    public void navigateToMagicLink(Bundle extras) {
        currentFragment = getOrCreateMagicLinkFragment(extras.getString("email"));
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.show_from_right, R.anim.hide_to_left, R.anim.show_from_left, R.anim.hide_to_right)
                .replace(R.id.fragment_container, currentFragment, SignInMagicLinkFragment.TAG)
                .addToBackStack(SignInMagicLinkFragment.TAG)
                .commit();
    }

    @Override
    public void navigateToCreateTeam(Bundle extras) {
        // Team creation is a separate activity started at step A; this activity and its fragment
        // stack stay underneath.
        startActivity(CreateTeamConfirmActivity.createIntent(this, extras.getString("email"), CreateTeamConfirmActivity.CreateTeamStep.A));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void navigateToMagicResult(Bundle extras) {
        // Same replace-and-record pattern as navigateToMagicLink, under the magic-result tag.
        currentFragment = getOrCreateMagicResultFragment(extras.getString("email"));
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.show_from_right, R.anim.hide_to_left, R.anim.show_from_left, R.anim.hide_to_right)
                .replace(R.id.fragment_container, currentFragment, SignInMagicResultFragment.TAG)
                .addToBackStack(SignInMagicResultFragment.TAG)
                .commit();
    }

    @Override
    public void navigateToPassword(Bundle extras) {
        // Same replace-and-record pattern, under the password tag, reusing an existing password
        // fragment if the manager still has one.
        currentFragment = getOrCreatePasswordFragment(extras.getString("email"));
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.show_from_right, R.anim.hide_to_left, R.anim.show_from_left, R.anim.hide_to_right)
                .replace(R.id.fragment_container, currentFragment, SignInPasswordFragment.TAG)
                .addToBackStack(SignInPasswordFragment.TAG)
                .commit();
    }

    /**
     * Pops two back-stack entries synchronously, for example email, then magic link, then magic
     * result returns to the email fragment; a pop with nothing left on the stack does nothing.
     */
    @Override
    public void popToEmailScreen() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate();
        fm.popBackStackImmediate();
    }

    @Override
    public void proceedToNext() {
        navigateToNext();
    }

    /**
     * The email fragment is looked up by its tag first so a copy the manager already holds is
     * reused rather than duplicated.
     */
    @NonNull
    private SignInBaseFragment getOrCreateSignInFragment() {
        SignInFragment fragment = (SignInFragment) getSupportFragmentManager().findFragmentByTag(SignInFragment.TAG);
        if (fragment == null) {
            fragment = SignInFragment.newInstance();
        }
        return fragment;
    }

    /**
     * A fragment still held under its tag, for example in the back stack, is reused and given the
     * new email through setEmail instead of being created again with newInstance.
     */
    @NonNull
    private SignInBaseFragment getOrCreatePasswordFragment(String email) {
        SignInPasswordFragment fragment = (SignInPasswordFragment) getSupportFragmentManager().findFragmentByTag(SignInPasswordFragment.TAG);
        if (fragment == null) {
            fragment = SignInPasswordFragment.newInstance(email);
        }
        else {
            fragment.setEmail(email);
        }
        return fragment;
    }

    @NonNull
    private SignInBaseFragment getOrCreateMagicLinkFragment(String email) {
        SignInMagicLinkFragment fragment = (SignInMagicLinkFragment) getSupportFragmentManager().findFragmentByTag(SignInMagicLinkFragment.TAG);
        if (fragment == null) {
            fragment = SignInMagicLinkFragment.newInstance(email);
        }
        else {
            fragment.setEmail(email);
        }
        return fragment;
    }

    @NonNull
    private SignInBaseFragment getOrCreateMagicResultFragment(String email) {
        SignInMagicResultFragment fragment = (SignInMagicResultFragment) getSupportFragmentManager().findFragmentByTag(SignInMagicResultFragment.TAG);
        if (fragment == null) {
            fragment = SignInMagicResultFragment.newInstance(email);
        }
        else {
            fragment.setEmail(email);
        }
        return fragment;
    }

    /**
     * A fragment returning true from handleBackPress consumes the press; otherwise the default
     * behaviour pops the back stack or finishes, and the transition set afterwards applies to that
     * exit.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment == null) {
            super.onBackPressed();
            return;
        }
        boolean intercepted = currentFragment.handleBackPress();
        if (!intercepted) {
            super.onBackPressed();
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
        }
    }
}
