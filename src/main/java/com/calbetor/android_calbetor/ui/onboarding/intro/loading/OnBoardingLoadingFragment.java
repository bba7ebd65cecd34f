/*
 * Loading screen of the intro flow: it runs push registration and the presenter's setup checks
 * while scrolling a column of status texts. Loading starts in onCreateView only if
 * setShouldRegister(true) was called first. Play Services decide whether the presenter registers a
 * push token; the stored token, or the lack of Play Services, then leads to startLoading.
 * startLoading asks the presenter to begin and starts a Timer whose background ticks post
 * animation steps to the UI thread. The presenter ends the run through onLoadingComplete or
 * showError, and both stop the timer; Try again repeats registration and Cancel abandons setup.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.loading;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service.AppService;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class OnBoardingLoadingFragment extends IntroFragment implements OnBoardingLoadingView {

    private static final String TAG = OnBoardingLoadingFragment.class.getCanonicalName();
    @BindView(R.id.loader_container)
    View mLoaderContainer;
    @BindView(R.id.info_text)
    TextView mInfoTextView;
    @BindView(R.id.info_container)
    View mInfoContainer;
    @BindView(R.id.loader)
    View mLoader;
    @Inject
    OnBoardingLoadingPresenter presenter;

    /**
     * Milliseconds each slide of the status column takes; shorter than tickInterval, so a slide
     * ends before the next tick arrives.
     */
    private int animationDuration = 500;
    /**
     * Milliseconds between ticks; the first tick also waits this long after startLoading.
     */
    private int tickInterval = 1000;
    /**
     * Stays false unless setShouldRegister is called before the view is created; while it is
     * false, onCreateView starts nothing.
     */
    private boolean shouldRegister = false;
    /**
     * Number of slides before the screen stops and shows the taking-too-long message.
     */
    private int stepCount = 7;
    /**
     * Slides done in the current run; startLoading resets it to 0.
     */
    private int currentStep;
    private float fromY;
    private float toY;
    /**
     * Only one timer runs at a time, because startLoading cancels the old one before replacing it.
     */
    private Timer timer;

    public OnBoardingLoadingFragment() {
    }

    public static Fragment newInstance() {
        return new OnBoardingLoadingFragment();
    }

    /**
     * Reads the installed version code that is stored next to the push token; a missing own
     * package becomes an unchecked exception.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView uses the presenter.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding_loader, container, false);

        ButterKnife.bind(this, viewGroup);
        // The view is attached before any registration so presenter callbacks can reach this
        // fragment; onDestroyView detaches it again.
        presenter.attachView(this);

        // The info panel starts hidden, so hideInfoMessage later sees GONE and skips its
        // animation.
        mInfoContainer.setVisibility(View.GONE);
        if (shouldRegister) {
            registerWithPlayServices();
        }
        return viewGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public void registerWithPlayServices() {
        // Without Play Services, push messaging is switched off and loading starts at once. With
        // Play Services, loading waits until the presenter calls back through onTokenReceived or
        // startLoading.
        final int checkPlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (checkPlayServices == ConnectionResult.SUCCESS) {
            presenter.registerForNotifications();
            IntercomHelper.setPushMessagingEnabled(true);
        } else {
            IntercomHelper.setPushMessagingEnabled(false);
            startLoading();
        }
    }

    @Override
    public void startLoading() {
        hideInfoMessage();
        currentStep = 0;
        mLoader.setVisibility(View.VISIBLE);
        // The presenter rebuilds its checks on each begin, so calling startLoading again restarts
        // the whole run.
        presenter.begin();
        if (this.timer != null) {
            timer.cancel();
        }
        this.timer = new Timer();

        this.timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // Ticks run on the Timer's own thread; once the activity is gone, the timer
                // cancels itself instead of touching views.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            advanceLoadingAnimation();
                        }
                    });
                } else {
                    if (timer != null) {
                        timer.cancel();
                    }
                }

            }
        }, tickInterval, tickInterval);
    }

    private SharedPreferences loadPreferences(Context context) {
        // Token data goes to a private preferences file named after IntroSlideShowActivity's
        // simple name, shared with any code that opens that same name.
        return context.getSharedPreferences(IntroSlideShowActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    @Override
    public void onTokenReceived(String token) {
        // The token is saved under registration_id together with the app version code; apply
        // writes to disk in the background, and loading then starts.
        SharedPreferences sharedPreferences = loadPreferences(getActivity());

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("registration_id", token);
        editor.putInt("appVersion", getAppVersion(getActivity()));
        editor.apply();

        startLoading();
    }

    private void advanceLoadingAnimation() {
        // A tick can still arrive after the fragment is detached; it then stops the timer and
        // reads no resources.
        if (!isAdded()) {
            if (timer != null) {
                timer.cancel();
            }
            return;
        }

        if (currentStep < stepCount) {
            // Each step slides the column up by one item height. With height h, step 0 goes from 0
            // to -h and step 6 from -6h to -7h; fillAfter keeps the column at toY between ticks.
            fromY = -getResources().getDimension(R.dimen.loading_text_item_height) * 1 * currentStep;
            currentStep++;
            toY = -getResources().getDimension(R.dimen.loading_text_item_height) * 1 * currentStep;

            TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
            animation.setFillAfter(true);
            animation.setDuration(animationDuration);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());

            mLoaderContainer.startAnimation(animation);
        } else {
            // With stepCount 7 and 1000 ms ticks, ticks one to seven slide the column. The eighth
            // tick, about 8 s after start, shows the message and stops ticking; the presenter's
            // checks are not stopped here.
            showInfoMessage(getString(R.string.loading_taking_too_long));
            timer.cancel();
        }
    }

    public void setShouldRegister(boolean shouldRegister) {
        this.shouldRegister = shouldRegister;
    }

    @Override
    public void showError(String message) {
        // Stops the slides; the loader becomes INVISIBLE rather than GONE, so the layout keeps its
        // space.
        if (this.timer != null) {
            this.timer.cancel();
        }

        mLoader.setVisibility(View.INVISIBLE);
        showInfoMessage(message);
    }

    @OnClick(R.id.try_again)
    void onTryAgainClicked() {
        // Setting GONE directly means the hideInfoMessage call inside startLoading returns early
        // without animating.
        mInfoContainer.setVisibility(View.GONE);
        registerWithPlayServices();
    }

    @OnClick(R.id.cancel)
    void onCancelClicked() {
        mInfoContainer.setVisibility(View.GONE);
        AppService.cancelSetup(getActivity());
        notifyBackPressed();
    }

    @Override
    public void onLoadingComplete() {
        SipApplication.getInstance().getDomainManager().trackTutorial("LoadingScreenComplete");
        // Ends the ticks before handing control to the intro flow, so no slide runs after the page
        // is done.
        timer.cancel();
        notifyPageReady(null);
    }

    private void showInfoMessage(String message) {
        // A second message only replaces the text, so repeated errors do not replay the slide-in.
        if (mInfoContainer.getVisibility() == View.VISIBLE) {
            // already visible, don't show the animation
            mInfoTextView.setText(message);
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_bottom);
        mInfoContainer.setVisibility(View.VISIBLE);
        mInfoTextView.setText(message);
        mInfoContainer.startAnimation(animation);
    }

    private void hideInfoMessage() {
        if (mInfoContainer.getVisibility() == View.GONE) {
            // already hidden, don't show the animation
            return;
        }
        // The panel becomes GONE only when the slide-out ends, so the animation stays visible
        // while it plays.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mInfoContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mInfoContainer.startAnimation(animation);
    }
}
