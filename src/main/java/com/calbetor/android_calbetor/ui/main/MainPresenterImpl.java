/*
 * Drives the main screen: on attach it binds the flag-backed tab titles, loads settings and
 * accounts, picks one startup prompt, refreshes a cache and registers the push token when needed.
 * The prompt order is what's-new first, else news popups fetched asynchronously, else the rate-app
 * check; an empty or failed popup load falls back to the rate-app check. Interactor callbacks
 * reach the activity only while a view is attached, and detachView drops the reference. It also
 * stores the app-start count and the set of loaded teams' sports in app preferences.
 */
package com.calbetor.android_calbetor.ui.main;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.AppPreferences;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.interactor.PopupsInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.whatsnew.WhatsNewGate;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.common.swrve.annotation.StringFlag;
import com.calbetor.common.swrve.storage.FlagWriter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;

public class MainPresenterImpl extends BasePresenter implements GetAllTeams.GetAllTeamsCallback, PopupsInteractor.PopupsCallback, PermissionsInteractor.PermissionsCallback, MainPresenter {

    public static final String TAG = "c";

    /**
     * Tab titles from the main_tab_bar_items flag namespace, each naming a string resource as
     * default; attachView passes this object to the feature flags' bindViews, and the activity
     * reads the titles only after that.
     */
    @StringFlag(namespace = "main_tab_bar_items", defaultTextRes = R.string.tab_1, key = "feed.text")
    String feedTabText;

    @StringFlag(namespace = "main_tab_bar_items", defaultTextRes = R.string.tab_2, key = "schedule.text")
    String scheduleTabText;

    @StringFlag(namespace = "main_tab_bar_items", defaultTextRes = R.string.tab_4, key = "favorites.text")
    String favoritesTabText;

    @StringFlag(namespace = "main_tab_bar_items", defaultTextRes = R.string.tab_5, key = "more.text")
    String moreTabText;

    private MainView view;
    /**
     * Counter raised by the activity on each StopMarker event and shown as a badge; starts at 0
     * and lives only in memory.
     */
    private int currentTab = 0;
    private final PopupsInteractor newsPopupUseCase;
    private final GetAllTeams subscriptionUseCase;
    private final FamilyAccountsLoader whatsNewUseCase;
    private final PermissionsInteractor standaloneManager;
    private final VideoSettings feedUseCase;
    private final CacheManager rateAppUseCase;
    private final PopupCache popupRepository;
    private final FcmTokenInteractor fcmTokenUseCase;
    private final SipIdStore userSession;
    private final FcmRegistrationStore teamsUseCase;
    private final RatingPrompt rateAppPreferences;
    private WhatsNewGate whatsNewPreferences;


    public MainPresenterImpl(Context context,
                             PermissionsInteractor standaloneUseCase,
                             VideoSettings settingsUseCase,
                             FlagWriter writer,
                             GetAllTeams getAllTeams,
                             PlayerListSource contract,
                             FamilyAccountsLoader whatsNewUseCase,
                             PopupsInteractor newsPopupUseCase,
                             CacheManager rateAppUseCase,
                             PopupCache popupRepository,
                             FcmTokenInteractor fcmTokenUseCase,
                             SipIdStore userSession,
                             FcmRegistrationStore teamsUseCase,
                             RatingPrompt rateAppPreferences,
                             WhatsNewGate whatsNewPreferences) {
        super(context);
        this.standaloneManager = standaloneUseCase;
        this.feedUseCase = settingsUseCase;
        this.subscriptionUseCase = getAllTeams;
        this.whatsNewUseCase = whatsNewUseCase;
        this.newsPopupUseCase = newsPopupUseCase;
        this.rateAppUseCase = rateAppUseCase;
        this.popupRepository = popupRepository;
        this.fcmTokenUseCase = fcmTokenUseCase;
        this.userSession = userSession;
        this.teamsUseCase = teamsUseCase;
        this.rateAppPreferences = rateAppPreferences;
        this.whatsNewPreferences = whatsNewPreferences;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(MainView view) {
        this.view = view;
        SipApplication.getInstance().getFeatureFlags().bindViews(context, MainPresenterImpl.this, null);
        feedUseCase.loadVideoSettings(null);
        whatsNewUseCase.loadAccounts(null);
        // Only one startup path runs per attach. What's-new opens when its flag is on and the gate
        // allows it, and is marked shown right away. Otherwise news popups are fetched when that
        // flag is on, with results in onPopupsLoaded or onPopupsError. Otherwise the rate-app
        // check runs at once.
        if(SipApplication.getInstance().getFeatureFlags().getBoolean("whats_new.enabled.bool") && whatsNewPreferences.shouldShow()) {
            this.view.openWhatsNew();
            whatsNewPreferences.markShown();
        }else if (SipApplication.getInstance().getFeatureFlags().getBoolean("news.enabled.bool")) {
            newsPopupUseCase.fetchPopups(this);
        } else {
            showNextPopupOrRateApp();
        }
        // Only failures of the refresh are acted on, by logging; results are ignored, and both
        // arrive on the main thread.
        rateAppUseCase.refreshCache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object result) {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.d(TAG, "RefreshCache error: " + throwable.getMessage());
                    }
                });

        // register the FCM token only while it is not registered yet
        if(!teamsUseCase.isFcmRegistered()) {
            // Observable.just takes an already computed value, so registerFcmToken runs
            // synchronously during attachView; the empty subscribe only consumes the resulting
            // true.
            rx.Observable.just(Boolean.valueOf(registerFcmToken()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    @Override
    public void subscribeToTeams() {
        // Results arrive in onTeamsLoaded or onError.
        subscriptionUseCase.execute(this);
    }

    @Override
    public void setCurrentTab(int tab) {
        currentTab = tab;
    }

    @Override
    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void incrementAppStarts() {
        AppPreferences appPreferences = SipApplication.getInstance().getAppRepository();
        String prefId = "appStartsCount";
        // Reads, increments and writes back the stored count; e.g. a stored 4 is written back as
        // 5.
        int count = appPreferences.getInt(context, prefId) + 1;
        appPreferences.putInt(context, prefId, count);
    }

    @Override
    public boolean isStandaloneReady() {
        return standaloneManager.isPermissionsSet();
    }

    @Override
    public void requestStandalone() {
        // Results come back in onPermissionsLoaded or onPermissionsError, and both let the
        // activity continue launching: done on success, skipped on error.
        standaloneManager.fetchPermissions(this);
    }

    @Override
    public void onPermissionsLoaded(StandalonePermissions permissions) {
        if (isViewAttached(view)) {
            view.onStandaloneSetupDone();
        }
    }

    @Override
    public void onPermissionsError(String error) {
        if (isViewAttached(view)) {
            view.onStandaloneSetupSkipped();
        }
    }

    @Override
    public void onPopupsLoaded(List<SipPopupNew> popupList) {
        // A null or empty list falls back to the rate-app check; otherwise only the first popup is
        // shown.
        if (popupList == null || popupList.size() <= 0) {
            showNextPopupOrRateApp();
        } else {
            if (isViewAttached(view)) {
                view.showNewsPopup(popupList.get(0));
            }
        }
    }

    @Override
    public void onPopupsError(String errorMessage) {
        // On error the rate-app check still runs and the message is shown as a snackbar, both only
        // while a view is attached.
        if (isViewAttached(view)) {
            showNextPopupOrRateApp();
            view.showSnackbar(errorMessage);
        }
    }

    @Override
    public String getFeedTabText() {
        return feedTabText;
    }

    @Override
    public String getScheduleTabText() {
        return scheduleTabText;
    }

    @Override
    public String getFavoritesTabText() {
        return favoritesTabText;
    }

    @Override
    public String getMoreTabText() {
        return moreTabText;
    }

    @Override
    public void markPopupSeen(SipPopupNew popup) {
        // Hands the popup to the popup cache so it is stored as seen.
        popupRepository.savePopup(popup);
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.showSnackbar(error);
        }
    }

    @Override
    public void onTeamsLoaded(List<Team> teams) {
        // Collects each team's sport into a set, so duplicates collapse: teams with sports soccer,
        // soccer and hockey store two entries. The set replaces sportList and is written even with
        // no view attached.
        AppPreferences appPreferences = SipApplication.getInstance().getAppRepository();
        Set<String> sportIds = new HashSet<>();
        for (Team team : teams) {
            sportIds.add(team.getSport());
        }
        appPreferences.putStringSet(context, "sportList", sportIds);
    }


    public boolean canShowRateApp() {
        return rateAppPreferences.shouldPromptRating(true);
    }

    @Override
    public void setRateAppShown(boolean completed) {
        rateAppPreferences.setRatingCompleted(completed);
    }

    public boolean isRateAppEnabled() {
        return SipApplication.getInstance().getFeatureFlags().getBoolean("rate_app.showAppRateOnAppInit.bool");
    }

    private void showNextPopupOrRateApp() {
        // The dialog needs an attached view, the showAppRateOnAppInit flag and the rating prompt's
        // consent together; when shown, it comes 2 seconds later through the activity's handler.
        if (!isViewAttached(view)) return;

        if (isRateAppEnabled()) {
            if (canShowRateApp()) {
                view.showBegForReviewsDelayed(2);
            }
        }
    }

    private boolean registerFcmToken() {
        String userId = userSession.getSipId();
        // The update reports only through its callback, which just logs; the method returns true
        // whatever the outcome.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();

        fcmTokenUseCase.updateFcmToken(userId, fcmToken, new FcmTokenInteractor.FcmTokenCallback() {
            @Override
            public void onError(String error) {
                Log.d(TAG, "RegisterFcmToken token error: " + error);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "RegisterFcmToken token Success");
            }
        });
        return true;
    }
}
