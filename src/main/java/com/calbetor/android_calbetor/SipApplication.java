/*
 * Holds the process-wide objects and wires up dependency injection. onCreate must run first: it
 * publishes the instance for the static accessors, builds the application-wide component for the
 * current middleware URL, starts the feature flags with the Swrve settings and applies them,
 * fetches analytics, starts Intercom and, last, injects its own fields. Each later call to
 * createComponent returns a child of getAppComponent. That component is rebuilt whenever the
 * middleware URL has changed since the last build, so components made after a server switch use
 * the new backend.
 */
package com.calbetor.android_calbetor;

import android.app.Application;
import android.content.Context;

import com.calbetor.android_calbetor.data.cache.AppPreferences;
import com.calbetor.android_calbetor.data.cache.UserPreferences;
import com.calbetor.android_calbetor.data.preferences.GlobalSettingsPreferences;
import com.calbetor.android_calbetor.data.preferences.SecurePreferences;
import com.calbetor.android_calbetor.di.AppComponent;
import com.calbetor.android_calbetor.di.ApplicationComponent;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.di.DaggerApplicationComponent;
import com.calbetor.android_calbetor.di.factories.DataServicesModule;
import com.calbetor.android_calbetor.di.factories.DataStoreModule;
import com.calbetor.android_calbetor.di.factories.NetworkModule;
import com.calbetor.android_calbetor.domain.analytics.EventTracker;
import com.calbetor.android_calbetor.helper.CrashlyticsLogger;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.helper.Logger;
import com.calbetor.common.swrve.featureFlag.FeatureFlagManager;
import com.calbetor.common.swrve.featureFlag.FlagsNotFoundException;

import javax.inject.Inject;

import okhttp3.Cache;

/**
 * The application: it builds the application-wide component once, sets up the feature flags, the
 * analytics and the error reporter, and hands every screen a fresh {@link AppComponent} through
 * {@link #createComponent()}.
 */
public class SipApplication extends Application {

    /**
     * Null until onCreate runs; getInstance and getAppContext both return this value.
     */
    private static SipApplication instance;

    // Set up before anything runs, so code that reports while the application starts has it.
    private static final Logger errorReporter = new CrashlyticsLogger();

    /**
     * Filled only by the injection at the end of onCreate, so it is still null during the earlier
     * steps.
     */
    @Inject
    Cache cache;

    private ApplicationComponent appComponent;
    // The middleware URL appComponent was built for; the debug server switch changes it.
    private String appComponentUrl;

    private FeatureFlagManager featureFlags;
    private EventTracker analytics;
    private final UserPreferences dataStore = new SecurePreferences();
    private final AppPreferences appRepository = new GlobalSettingsPreferences();

    public static SipApplication getInstance() {
        return instance;
    }

    /**
     * The application itself, so callers may cast it to Application.
     */
    public static Context getAppContext() {
        return instance;
    }

    public static Logger getErrorReporter() {
        return errorReporter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the steps below can already call getInstance.
        instance = this;

        // Called only to build and cache the component for the current URL before the flags and
        // analytics are set up.
        getAppComponent();

        featureFlags = FeatureFlagManager.init(this, AppConfig.getSwrveAppId(),
                AppConfig.getSwrveApiKey(), AppConfig.getSwrveApiSite());
        // The flags class must be set before refreshFlags applies the values.
        featureFlags.setFlagsClass(FeatureFlags.class);
        refreshFlags();

        analytics = EventTracker.getInstance();
        IntercomHelper.initIntercom();

        createComponent().inject(this);
    }

    /**
     * A new component over the application-wide one; each caller injects its own target with it.
     */
    public AppComponent createComponent() {
        return DaggerAppComponent.builder().appComponent(getAppComponent()).build();
    }

    /**
     * The application-wide component. It is built once, and again only after the debug server
     * switch has pointed the app at another middleware.
     */
    public ApplicationComponent getAppComponent() {
        String middlewareUrl = getMiddlewareUrl();
        // Compares with the URL of the last build: switching away from the configured URL and back
        // rebuilds twice, while repeated calls with the same URL reuse one component.
        if (appComponent == null || !middlewareUrl.equals(appComponentUrl)) {
            appComponent = DaggerApplicationComponent.builder()
                    .networkModule(new NetworkModule(middlewareUrl))
                    .dataServicesModule(new DataServicesModule())
                    .dataStoreModule(new DataStoreModule())
                    .context(this)
                    .build();
            appComponentUrl = middlewareUrl;
        }
        return appComponent;
    }

    /**
     * Asks EventTracker for its instance on each call instead of returning the analytics field.
     */
    public EventTracker getDomainManager() {
        return EventTracker.getInstance();
    }

    public EventTracker getAnalytics() {
        return analytics;
    }

    public FeatureFlagManager getFeatureFlags() {
        return featureFlags;
    }

    /**
     * Copies the current flag values into the local store the app reads them from.
     */
    public void refreshFlags() {
        try {
            featureFlags.applyFlags();
        } catch (FlagsNotFoundException e) {
            errorReporter.logException(e);
        }
    }

    public UserPreferences getDataStore() {
        return dataStore;
    }

    public AppPreferences getAppRepository() {
        return appRepository;
    }

    /**
     * These three delegate to AppConfig, so a property change or a server switch shows on the next
     * call.
     */
    public String getMiddlewareUrl() {
        return AppConfig.getMiddlewareUrl();
    }

    public String getGoogleApiKey() {
        return AppConfig.getGoogleApiKey();
    }

    public String getGoogleDistanceKey() {
        return AppConfig.getGoogleDistanceKey();
    }
}
