/*
 * Shows one event's details: a header with teams, date, status and description, a location card
 * with a map and travel ETA, a snack list, and the attendance rows the user may edit. Everything
 * the screen shows comes from the shared event field, and refreshViews rebuilds the views from it
 * whenever it changes, whether through presenter callbacks, EventBus messages or local edits.
 * EventInfoPresenter supplies event data, attendance and geocoded venue positions. SnacksPresenter
 * turns the device position into an ETA. Once a map is ready, a location client is created, and
 * its first fix or its updates flow through onLocationChanged to loadEta and back to showEta.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.MapsIntents;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceAddNoteActivity;
import com.calbetor.android_calbetor.ui.attendancenotes.EventAttendanceActivity;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.eventdetail.EventTab;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnackActivity;
import com.calbetor.android_calbetor.ui.listitem.AttendanceItemBase;
import com.calbetor.android_calbetor.ui.listitem.AttendanceItemView;
import com.calbetor.android_calbetor.ui.listitem.SnackItemView;
import com.calbetor.android_calbetor.ui.util.ViewUtils;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the view for both presenters, as the location client's callback target and as the
 * listener for attendance row buttons, so each callback below lands in this one class.
 */
public class EventInfoFragment extends BaseFragment
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        EventTab, EventInfoView, SnacksView, AttendanceItemBase.AttendanceActionsListener {

    private static final String TAG = "EventInfoFragment";

    @BindView(R.id.event_info_map_holder) ViewGroup mMapHolder;
    @BindView(R.id.location_card) View mLocationCard;
    @BindView(R.id.snacks_card) View mSnacksCard;
    @BindView(R.id.team_names) TextView mTeamNames;
    @BindView(R.id.right_team_logo) TeamLogoView mRightLogo;
    @BindView(R.id.left_team_logo) TeamLogoView mLeftLogo;
    @BindView(R.id.date) TextView mDate;
    @BindView(R.id.home_visitor_indicator) TextView mHomeAwayTextView;
    @BindView(R.id.event_duration) TextView mDuration;
    @BindView(R.id.description) TextView mDescription;
    @BindView(R.id.description_container) View mDescriptionContainer;
    @BindView(R.id.status) TextView mStatus;
    @BindView(R.id.address) TextView mAddress;
    @BindView(R.id.location) TextView mLocation;
    @BindView(R.id.icon_team_attendance) TextView mTeamAttendanceTextView;
    @BindView(R.id.icon_attendance_notes) TextView mAttendanceNotesTextView;
    @BindView(R.id.get_eta) TextView mEta;
    @BindView(R.id.snacks_container) LinearLayout mSnacksContainer;
    @BindView(R.id.attendance_data_container) LinearLayout mAttendanceDataContainer;
    @BindView(R.id.event_info_attendance_loader) View mAttendanceLoader;
    @BindView(R.id.event_info_attendance_error) View mAttendanceError;
    @BindView(R.id.edit_attendance_container) View mEditAttendanceView;
    @BindView(R.id.edit_attendance_divider) View mEditAttendanceDivider;

    /**
     * The four injected fields are filled by the component injection in onCreate, so they are
     * usable from onCreateView onward.
     */
    @Inject EventInfoPresenter presenter;
    @Inject SnacksPresenter tripPresenter;
    @Inject LocationPermissionPreferences taskRepository;
    @Inject PlayerLookup attendanceRules;

    /**
     * Central state for the screen; it stays null until restored from saved state or delivered by
     * setEvent or showEvent, and refreshViews and updateMap do nothing while it is null.
     */
    private Event event;

    /**
     * Created lazily by setupMap the first time a map is ready; until then the onStart and onStop
     * hooks skip it.
     */
    GoogleApiClient googleApiClient;

    /**
     * Holds the attendance rows built by the last showAttendance call, so that
     * refreshAttendanceItem can find a row by player id.
     */
    private List<AttendanceItemView> taskItems = new ArrayList<>();

    /**
     * Assigned when the asynchronous map callback fires; showMarker does nothing while it is still
     * null.
     */
    private GoogleMap map;

    public static EventInfoFragment newInstance() {
        return new EventInfoFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);

        // Registration lasts from onCreate to onDestroy, so the onEventMainThread handlers can
        // also run while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_event_info, container, false);
        ButterKnife.bind(this, layout);

        // Reads the key that onSaveInstanceState writes, so a recreated fragment keeps its event
        // without a reload.
        if (savedInstanceState != null) {
            event = savedInstanceState.getParcelable("event");
        }

        // The presenter gets its view before setEvent and loadAttendance below, so any callback
        // they trigger already has a target.
        presenter.attachView(this);
        // Attached with the view, as onDestroyView detaches both.
        tripPresenter.attachView(this);

        // Passes whatever the field holds at this point, which can be null on a fresh start
        // without saved state.
        presenter.setEvent(event);

        presenter.loadAttendance();

        // The loader stays visible until showAttendance or showAttendanceError switches the
        // attendance views.
        mAttendanceDataContainer.setVisibility(View.GONE);
        mAttendanceError.setVisibility(View.GONE);
        mAttendanceLoader.setVisibility(View.VISIBLE);

        // Fills the header, cards and snack list right away if an event is already known;
        // otherwise it waits for setEvent or showEvent.
        refreshViews();

        return layout;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.setupBannerAd(view, R.id.banner_ad, TAG);

        GaTracker.fromFragment(this).trackScreen("Event Details");
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the current event, including any task changes made on this screen, across
        // recreation.
        outState.putParcelable("event", event);
    }

    @Override public void onStart() {
        // On the very first start the client does not exist yet, so its first connect happens in
        // setupMap instead.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
        super.onStart();
    }

    @Override public void onStop() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so the map lookup is repeated each time the screen comes back.
        updateMap();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Detaches both presenters here because onCreateView attaches both, keeping attach and
        // detach paired per view.
        presenter.detachView();
        tripPresenter.detachView();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies only to tasks for this event's id: it asks the presenter for fresh event data and
     * also adds the task locally, so the list updates before the reload answers.
     */
    public void onEventMainThread(EventMessages.TaskRef ref) {

        if (ref.task.getEventId().equals(event.getSipId())) {

            presenter.loadEventData(event.getSipId(), event.getTeamId());

            event.addTask(ref.task);

            refreshViews();
        }
    }

    /**
     * A removal for this event drops the task from the local event and rebuilds the views, snack
     * list included.
     */
    public void onEventMainThread(EventMessages.TaskEvent taskEvent) {
        Task deletedTask = taskEvent.task;
        if (deletedTask.getEventId().equals(event.getSipId())) {
            event.removeTask(deletedTask);
            refreshViews();
        }
    }

    /**
     * Only attendance tasks are forwarded to the presenter to be saved; other task types in the
     * holder are ignored.
     */
    public void onEventMainThread(EventMessages.TaskHolder holder) {
        if (holder.task instanceof TaskAttendance) {
            TaskAttendance attendance = (TaskAttendance) holder.task;
            presenter.saveAttendance(attendance);
        }
    }

    /**
     * A feed item with the same id replaces the whole event object, so fields other than tasks are
     * refreshed as well.
     */
    public void onEventMainThread(EventMessages.FeedItemHolder holder) {
        if (holder.item instanceof Event) {
            Event e = (Event) holder.item;
            if (event.getSipId().equals(e.getSipId())) {
                event = e;
                refreshViews();
            }
        }
    }

    /**
     * The permission result arrives through the bus; 101 is the request code that
     * requestLocationPermission passes.
     */
    public void onEventMainThread(EventMessages.IndexedArrays ia) {

        if (ia.requestCode == 101) {
            // A grant clears the stored refusal and starts the ETA. A denial or an empty result
            // stores the refusal, so later requestEta calls show the calculate text and do not ask
            // again.
            if ( ia.grantResults.length > 0 && ia.grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                requestEta();
                taskRepository.setRefusedLocationPermissions(false);
            } else {
                mEta.setText(getText(R.string.event_distance_eta_calculate));
                taskRepository.setRefusedLocationPermissions(true);
            }
        }
    }

    /**
     * Rebuilds every event-driven view from the event field. It returns early before ButterKnife
     * binding (mAddress still null) or while no event is known, so callers may invoke it at any
     * time.
     */
    private void refreshViews() {

        if (mAddress == null || event == null) {
            return;
        }

        if (event.hasLocation()) {
            mLocationCard.setVisibility(View.VISIBLE);
            mAddress.setText(event.getFullAddress());
            mLocation.setText(event.getVenueName());
            // Only events with a location trigger the map; without one the card is hidden and the
            // map is never requested.
            updateMap();
        } else {
            mLocationCard.setVisibility(View.GONE);
        }

        // In restricted leagues the snacks card is hidden, but the snack rows below are still
        // rebuilt into it.
        if (event.isRestrictedLeague()) {
            mSnacksCard.setVisibility(View.GONE);
        } else {
            mSnacksCard.setVisibility(View.VISIBLE);
        }

        // Edit Attendance Container

        if (event.isTrackAttendance()) {
            mEditAttendanceDivider.setVisibility(View.VISIBLE);
            mEditAttendanceView.setVisibility(View.VISIBLE);
        } else {
            mEditAttendanceView.setVisibility(View.GONE);
            mEditAttendanceDivider.setVisibility(View.GONE);
        }

        // Home is shown only when the event's team id equals the home team id; a null team id
        // falls to away.
        if (event.getTeamId() != null && event.getTeamId().equals(event.getHomeTeamId())) {
            mHomeAwayTextView.setText(R.string.home);
        } else {
            mHomeAwayTextView.setText(R.string.away);
        }

        // All-day events show the start date with an all-day suffix instead of the date and time.
        if (event.isAllDay()) {
            // For example a start date of "Sat, May 4" and an all-day label of "All day" become
            // "Sat, May 4 - All day".
            String date = event.getFormattedStartDate() + " - " + getString(R.string.all_day_event);
            mDate.setText(date);
        } else {
            mDate.setText(event.getFormattedStartWeekdayDateTime());
        }

        mDuration.setText(event.getTimeRange());

        // A null or empty description hides the whole container instead of leaving an empty text.
        if (event.getDescription() != null && !event.getDescription().isEmpty())   {
            mDescription.setText(event.getDescription());
            mDescriptionContainer.setVisibility(View.VISIBLE);
        } else {
            mDescriptionContainer.setVisibility(View.GONE);
        }

        // Games show "AWAY @ HOME" in upper case, for example "LIONS @ TIGERS", with the home logo
        // on the right and the away logo on the left.
        if ("Game".equals(event.getEventType())) {
            mTeamNames.setText(event.getAwayTeamName().toUpperCase(Locale.US) + " @ " + event.getHomeTeamName().toUpperCase(Locale.US));

            mRightLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getHomeTeamId(), event.getHomeTeamPrimaryColor()));
            mLeftLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getAwayTeamId(), event.getAwayTeamPrimaryColor()));

            mRightLogo.setTeamData(event.getHomeTeamLogoUrl(), TeamUtils.getInitials(event.getHomeTeamName()), event.getHomeTeamPrimaryColor(), event.getHomeTeamSecondaryColor());
            mLeftLogo.setTeamData(event.getAwayTeamLogoUrl(), TeamUtils.getInitials(event.getAwayTeamName()), event.getAwayTeamPrimaryColor(), event.getAwayTeamSecondaryColor());

        } else if ("Practice".equals(event.getEventType())) {
            mTeamNames.setText(getString(R.string.practice));

            mRightLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getHomeTeamPrimaryColor()));
            mRightLogo.setTeamData(event.getHomeTeamLogoUrl(), TeamUtils.getInitials(event.getHomeTeamName()), event.getHomeTeamPrimaryColor(), event.getHomeTeamSecondaryColor());

            // Practice and Other events use only the right logo; the left one is made invisible so
            // the header layout keeps its width. Other event types leave the header as it was.
            mLeftLogo.setVisibility(View.INVISIBLE);
        } else if ("Other".equals(event.getEventType())) {
            mTeamNames.setText(event.getName().toUpperCase(Locale.US));

            mRightLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getHomeTeamPrimaryColor()));
            mRightLogo.setTeamData(event.getHomeTeamLogoUrl(), TeamUtils.getInitials(event.getHomeTeamName()), event.getHomeTeamPrimaryColor(), event.getHomeTeamSecondaryColor());

            mLeftLogo.setVisibility(View.INVISIBLE);
        }

        // The status label is computed against the current time on each refresh, so it may change
        // between refreshes of the same event.
        mStatus.setText(event.getStatusLabel(DateUtils.getNow()));

        // Clearing first keeps repeated refreshes from stacking duplicate snack rows.
        mSnacksContainer.removeAllViews();

        // The permission check is done once per refresh and applies to every snack row.
        boolean canAddSnacks = presenter.canEditAttendance(event.getTeamId(), 512);

        for (Task task : event.getSnackTasks()) {

            SnackItemView snackView = new SnackItemView(getActivity());

            // Without that permission, a row stays editable only when its task's player id is
            // cached in attendanceRules.
            if (canAddSnacks) {
                snackView.setmEditable(true);
            } else {
                snackView.setmEditable(attendanceRules.hasCachedPlayer(task.getPlayerId()));
            }

            snackView.setmTask(task);

            snackView.setmActionsListener(new SnackItemView.SnackActionsListener() {
                @Override
                public void onEdit(Task task) {

                    // Unlike openEditSnacks, this intent also carries the task, so the editor
                    // opens on that snack.
                    Intent intent = new Intent(getActivity(), EditSnackActivity.class);
                    Bundle data = new Bundle();
                    data.putString("eventGuid", event.getSipId());
                    data.putString("teamGuid", event.getTeamId());
                    data.putParcelable("task", task);
                    intent.putExtras(data);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);

                }

                @Override
                public void onRemove(Task task) {
                    // Besides notifying the presenter, the task is dropped from the local event at
                    // once, and refreshViews rebuilds the list without it.
                    presenter.loadTask(task);
                    event.removeTask(task);
                    refreshViews();
                }
            });

            mSnacksContainer.addView(snackView);
        }
    }

    private void updateMap() {

        // Without an event or a location there is nothing to place, so the map fragment is not
        // queried.
        if (event == null || !event.hasLocation()) {
            return;
        }

        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                setupMap(googleMap);
            }
        });
    }

    /**
     * Runs on every map-ready callback, so each resume repeats the lookup and may repeat a
     * geocoding request.
     */
    private void setupMap(GoogleMap googleMap) {

        map = googleMap;

        // The lookup goes in this order: stored coordinates, then the full address, then the venue
        // name. If none is available the map is hidden. Lookups answer through showLocation or
        // showLocationError.
        if (map == null) {
            // Showing Toast in case the map is not created
            Toast.makeText(getActivity().getApplicationContext(), "Sorry! unable to create maps", Toast.LENGTH_SHORT).show();
        } else if (event.hasValidCoordinates()) {
            showMarker(event.getLatitude(), event.getLongitude());
        } else if (event.hasAddress()) {
            // A full address is preferred over the venue name for geocoding, since it is more
            // specific.
            presenter.loadVenueLocation(event.getFullAddress());
        } else if (event.getVenueName() != null) {
            presenter.loadVenueLocation(event.getVenueName());
        } else {
            mMapHolder.setVisibility(View.GONE);
        }

        // The client is built and connected only once; afterwards onStart and onStop reconnect and
        // disconnect it with the fragment's lifecycle.
        if (googleApiClient == null) {

            googleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            googleApiClient.connect();
        }

    }

    /**
     * Clearing first ensures that repeated lookups leave a single marker. The marker uses a
     * default icon with hue 210, and the camera animates to the point at zoom level 12.
     */
    private void showMarker(double latitude, double longitude) {

        if (map != null) {

            map.clear();

            MarkerOptions options = new MarkerOptions().position(new LatLng(latitude, longitude)).title("");
            options.icon(BitmapDescriptorFactory.defaultMarker(210));
            map.addMarker(options);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .zoom(12)
                    .build();

            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        }

    }

    /**
     * Opens the snack editor without a task, for adding a snack, with the same slide-in transition
     * as the row edit action.
     */
    private void openEditSnacks() {
        Intent intent = new Intent(getActivity(), EditSnackActivity.class);
        Bundle data = new Bundle();
        data.putString("eventGuid", event.getSipId());
        data.putString("teamGuid", event.getTeamId());
        intent.putExtras(data);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    /**
     * Request ETA for location
     */
    protected void requestEta() {

        // Three outcomes: ask for permission if it was never refused, show the calculate text if
        // it was refused, or subscribe to location updates when permission is held.
        if (!hasLocationPermission()) {
            if (!taskRepository.isRefusedLocationPermissions()) {
                requestLocationPermission();
            } else {
                mEta.setText(getText(R.string.event_distance_eta_calculate));
            }
        } else {
            // Updates are asked for every 15 seconds and accepted as often as every 10; each one
            // reaches onLocationChanged and triggers a new ETA request.
            LocationRequest locationRequest = LocationRequest.create()
                    .setInterval(15000)
                    .setFastestInterval(10000);

            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

        }
    }

    /**
     * The answer is not handled here; it comes back through the IndexedArrays bus message checked
     * for the same request code.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                101);
    }

    /**
     * The result is checked live on each call, so a permission granted in system settings is
     * picked up without a restart.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The maps intent is built from the event's own data.
     */
    @OnClick(R.id.get_directions) void onGetDirectionsClicked() {
        Intent intent = MapsIntents.createMapsIntentForEvent(getContext(), event);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.icon_attendance_notes) void onAttendanceNotesClicked() {
        // Uses the presenter's event rather than the fragment's field, so the note is tied to what
        // the presenter last loaded.
        AttendanceAddNoteActivity.startAddNote(getContext(), presenter.getEvent());
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.icon_team_attendance) void onFullTeamAttendanceClicked() {
        // Also reads the event from the presenter, like the notes action above.
        startActivity(EventAttendanceActivity.createIntent(getActivity(), presenter.getEvent(), false));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @OnClick(R.id.edit_snacks) void onEditSnacksClicked() {
        openEditSnacks();
    }

    @OnClick(R.id.edit_snack_button) void onEditSnacksButtonClicked() {
        openEditSnacks();
    }

    /**
     * A tap on the ETA label asks for permission whenever it is missing, even after an earlier
     * refusal, giving the user a way to grant it again.
     */
    @OnClick(R.id.get_eta) void onEtaLabelClicked() {
        if (!hasLocationPermission()) {
            requestLocationPermission();
        }
    }

    /**
     * Replaces the event outright, unlike showEvent, which merges into an existing event.
     */
    @Override public void setEvent(Event e) {
        this.event = e;
        refreshViews();
    }

    /**
     * The first delivery is taken whole; later ones copy only the task list, so the other fields
     * and any newer event from the bus are kept.
     */
    @Override public void showEvent(Event e) {
        if (event == null) {
            event = e;
        } else {
            event.setTasks(e.getTasks());
        }
        refreshViews();
    }

    /**
     * Exactly one of the three attendance views is visible at any time, here the loader.
     */
    @Override public void showLoading() {
        mAttendanceLoader.setVisibility(View.VISIBLE);
        mAttendanceError.setVisibility(View.GONE);
        mAttendanceDataContainer.setVisibility(View.GONE);
    }

    @Override public void showAttendanceError() {
        mAttendanceLoader.setVisibility(View.GONE);
        mAttendanceError.setVisibility(View.VISIBLE);
        mAttendanceDataContainer.setVisibility(View.GONE);
    }

    /**
     * A null location means the lookup found nothing, so the map area is hidden instead of showing
     * a wrong place.
     */
    @Override public void showLocation(LatLng location) {
        if (location != null) {
            showMarker(location.latitude, location.longitude);
        } else {
            mMapHolder.setVisibility(View.GONE);
        }
    }

    /**
     * The error is shown as a snackbar and the map area is hidden.
     */
    @Override public void showLocationError(String message) {
        showMessage(message);
        mMapHolder.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the attendance list from scratch and resets taskItems, so the two stay in step.
     */
    @Override public void showAttendance(final List<TaskAttendance> attendance) {
        mAttendanceError.setVisibility(View.GONE);
        mAttendanceLoader.setVisibility(View.GONE);
        mAttendanceDataContainer.setVisibility(View.VISIBLE);
        mAttendanceDataContainer.removeAllViews();
        this.taskItems.clear();


        boolean hasNote = false;
        // hasNote counts notes on every item, but only editable items get a row; a note on a
        // hidden item still colors the notes icon.
        for (TaskAttendance item : attendance) {
            if (!TextUtils.isEmpty(item.getNote()))
                hasNote = true;

            if (item.isEditable()) {
                AttendanceItemView view = new AttendanceItemView(getContext());
                view.setmEditable(true);
                view.setmTask(item);
                view.setActionsListener(this);
                mAttendanceDataContainer.addView(view);
                taskItems.add(view);
            }
        }

        // The notes icon appears only when the remote feature flag is on and the league is not
        // restricted; an existing note colors it with the accent color.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("attendance_notes.enabled.bool") && !event.isRestrictedLeague() ) {
            if (hasNote) {
                mAttendanceNotesTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
            } else {
                mAttendanceNotesTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
            }
            mAttendanceNotesTextView.setVisibility(View.VISIBLE);
        } else {
            mAttendanceNotesTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Matches on player id and refreshes only the first matching row; a task with no shown row
     * changes nothing.
     */
    public void refreshAttendanceItem(Task item) {
        for (AttendanceItemView view : taskItems) {
            if (view.getTask().getPlayerId().equals(item.getPlayerId())) {
                view.refresh();
                break;
            }
        }
    }

    /**
     * Accepted tasks need no change on this screen, so the callback does nothing.
     */
    @Override public void showTaskAccepted(Task task) {
    }

    /**
     * Adds the updated task to the local event and rebuilds the views so the change shows without
     * a reload.
     */
    @Override public void showTaskUpdated(Task task) {
        event.addTask(task);
        refreshViews();
    }

    /**
     * Anchored to the fragment's root view, so it needs the view to exist.
     */
    @Override public void showMessage(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void showEtaError(String message) {
        Log.i(TAG, "tripCalculated error: " + message);
        mEta.setText(getString(R.string.event_distance_eta_not_available));
    }

    @Override public void showEta(String eta) {
        Log.i(TAG, "tripCalculated: " + eta);
        // A null ETA shows the not-available text, the same as showEtaError.
        mEta.setText(eta == null ? getString(R.string.event_distance_eta_not_available) : eta);
    }

    //Google Api Client methods

    @Override public void onConnected(Bundle bundle) {
        // A cached fix gives an ETA at once; if there is none, requestEta checks permission and
        // subscribes to updates instead.
        Location curlocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (curlocation == null) {
            requestEta();
        } else {
            onLocationChanged(curlocation);
        }
    }

    @Override public void onConnectionSuspended(int i) {
        Log.d(TAG, "Google maps onConnectionSuspended: " + i);
    }

    @Override public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Google maps onConnectionFailed: " + connectionResult.getErrorMessage());
    }

    @Override public void onLocationChanged(Location location) {

        // Null locations are skipped, so no ETA is requested without a position.
        if (location != null) {
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            // Coordinates are passed as strings with a fixed "en". The result comes back through
            // showEta or showEtaError.
            tripPresenter.loadEta(latitude, longitude, "en", event);
        }
    }

    /**
     * Nothing is done when the tab becomes visible; loading happens in onCreateView instead.
     */
    @Override public void onTabVisible() {
    }

    /**
     * Each mark method sends the new status to the presenter and then redraws only that player's
     * row, without waiting for a reply.
     */
    @Override public void markAttending(Task task) {
        presenter.updateTaskStatus(task, TaskAttendance.AttendanceStatus.ATTENDING);

        refreshAttendanceItem(task);
    }

    @Override public void markNotAttending(Task task) {
        presenter.updateTaskStatus(task, TaskAttendance.AttendanceStatus.NOT_ATTENDING);

        refreshAttendanceItem(task);
    }

    @Override public void markUndecided(Task task) {
        presenter.updateTaskStatus(task, TaskAttendance.AttendanceStatus.UNDECIDED);

        refreshAttendanceItem(task);
    }
}
