/*
 * Loads the create-team setup options (time zones, sports and organizations), passes them to an
 * attached CreateTeamView, and may ask for fine location permission so that time zones can be
 * resolved again. loadInitialData starts the options load and, when needed, the permission
 * request. The permission result comes back as an EventBus event handled on the main thread. That
 * handler stores the user's choice in the preferences and, on a grant, resolves time zones again.
 * The resolver reports back through the callback methods at the end of the class. The presenter is
 * on the bus only between attachView and detachView.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;
import com.calbetor.android_calbetor.domain.interactor.TimeZoneResolver;
import com.calbetor.android_calbetor.domain.team.SetupOptionsGateway;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

import de.greenrobot.event.EventBus;

public class CreateTeamPresenter2 extends BasePresenter implements SetupOptionsGateway.SetupOptionsCallback,
                                                                   TimeZoneResolver.TimeZoneCallback,
                                                                   CreateTeamInputPresenter {

    private final static String TAG = CreateTeamPresenter2.class.getCanonicalName();

    /**
     * Set by attachView and cleared by detachView. Every view callback checks isViewAttached
     * first, so callbacks that arrive after detaching do nothing.
     */
    private CreateTeamView view;
    private final SetupOptionsGateway teamOptionsLoader;
    private List<TeamLevelOrganization> organizations;
    /**
     * Only the two-argument attachView sets this. Until it is set, hasLocationPermission returns
     * false and requestLocationPermission does nothing.
     */
    private Activity activity;

    private final LocationPermissionPreferences locationSettings;

    private final TimeZoneResolver timeZoneLoader;

    /**
     * Null until onSetupLoaded stores the loaded list. onLocationGranted passes it on as it is, so
     * a grant that arrives before the load hands the resolver null.
     */
    List<TimeZone> timeZones;

    public CreateTeamPresenter2(Context context, LocationPermissionPreferences locationSettings, SetupOptionsGateway teamOptionsLoader,
                                TimeZoneResolver timeZoneLoader) {
        super(context);
        this.locationSettings = locationSettings;
        this.teamOptionsLoader = teamOptionsLoader;
        this.timeZoneLoader = timeZoneLoader;
    }

    @Override
    public void detachView() {
        view = null;
        // Pairs with the register call in attachView, so the presenter stops getting permission
        // events once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(CreateTeamView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void attachView(CreateTeamView view, Activity activity) {
        // Goes through the one-argument overload so that the bus registration happens here too.
        attachView(view);
        this.activity = activity;
    }

    @Override
    public void setTeamLevels(List<TeamLevelOrganization> teamLevels) {
        this.organizations = teamLevels;
    }

    @Override
    public List<TeamLevelOrganization> getTeamLevels() {
        return organizations;
    }

    @Override
    public void loadInitialData() {
        // The options load starts whether or not location is allowed. The time zones are resolved
        // from it even without permission.
        this.teamOptionsLoader.loadSetupOptions(this);
        // Asks only when permission is missing and no earlier refusal is recorded. For example, a
        // first run with no grant shows the dialog, but a run after a refusal stays silent.
        if (!hasLocationPermission() && !locationSettings.isRefusedLocationPermissions()) {
            requestLocationPermission();
        }
    }

    private void requestLocationPermission() {
        if (activity != null) {
            // request code 101 is matched again in onEventMainThread
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    101);
        }
    }

    private boolean hasLocationPermission() {
        if (activity != null) {
            return ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventMessages.IndexedArrays result) {
        if (result.requestCode == 101) {
            // An empty grantResults array, as when the dialog is dismissed, counts as a refusal.
            // The flag it sets stops loadInitialData from asking again.
            if (result.grantResults.length > 0 && result.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocationGranted();
                // The refusal flag is cleared after a grant, so a later revocation can trigger a
                // new request.
                locationSettings.setRefusedLocationPermissions(false);
            } else {
                locationSettings.setRefusedLocationPermissions(true);
            }
        }
    }

    public void onLocationGranted() {
        // Resolves again using the list stored by onSetupLoaded, now that location is available.
        timeZoneLoader.resolveTimeZones(this, timeZones);
    }

    @Override
    public void onSetupLoaded(List<TimeZone> timeZones, List<String> sports, List<TeamLevelOrganization> organizations) {
        if (isViewAttached(view)) {
            view.setTimeZones(timeZones);
            // The list is stored before resolving so that a later permission grant can reuse it.
            // If the view is detached, nothing is stored and no resolve runs.
            this.timeZones = timeZones;
            view.setOrganizations(organizations);
            view.setSports(sports);
            timeZoneLoader.resolveTimeZones(this, this.timeZones);
        }
    }

    @Override
    public void onSetupError(String errorMessage) {
        if (isViewAttached(view)) {
            view.showError(errorMessage);
        }
    }

    @Override
    public void showDefaultValues(String city, String state, TimeZone defaultTimeZone) {
        if (isViewAttached(view)) {
            view.showDefaultValues(city, state, defaultTimeZone);
        }
    }

    @Override
    public void onTimeZoneError(String errorMessage) {
        // time zone lookup errors are ignored
    }
}
