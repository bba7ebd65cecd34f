/*
 * Builds the screen for creating or editing a team event and forwards every user choice to an
 * injected EventCreationPresenter, which holds the event state. The fragment is created through
 * newInstance, gets its presenter injected in onCreate, binds its views and attaches itself to the
 * presenter in onViewCreated, and then asks the presenter to initialise from the arguments. The
 * presenter reports back through the EventCreationView callbacks such as showTeam, onEventDataSet
 * and onEventPosted. Picker dialogs and child activities return their results here, and the
 * fragment writes them into the presenter and then refreshes the matching selection row from
 * presenter state. Which rows are visible depends on the event type, on whether the event belongs
 * to a league, and on a feature flag.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.codetroopers.betterpickers.OnDialogDismissListener;
import com.codetroopers.betterpickers.hmspicker.HmsPickerBuilder;
import com.codetroopers.betterpickers.hmspicker.HmsPickerDialogFragment;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.EventRecurrence;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.domain.model.MetaEvent;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.dialogs.EventTypeDialog;
import com.calbetor.android_calbetor.ui.dialogs.HomeAwayDialog;
import com.calbetor.android_calbetor.ui.dialogs.NotificationOptionsDialog;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.SelectLocationActivity;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentActivity;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrenceActivity;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.common.ui.ProgressButton;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the handler for the duration picker and the radial time picker, as the view the
 * presenter drives, and as the click callback for every SelectionTextView row.
 */
public class EventCreationFragment extends BaseFragment implements
        HmsPickerDialogFragment.HmsPickerDialogHandlerV2, RadialTimePickerDialogFragment.OnTimeSetListener,
        EventCreationView, SelectionTextView.Callback {

    /**
     * The three bundle keys are read back in onViewCreated and must stay in step with it. Team and
     * Event travel as Parcelables, so the fragment holds its own deserialized instances.
     */
    public static EventCreationFragment newInstance(final String selectedTeamGuid,
                                                    final Team selectedTeam,
                                                    final Event event) {
        final EventCreationFragment eventCreationFragment = new EventCreationFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("teamGuid", selectedTeamGuid);
        bundle.putParcelable("team", selectedTeam);
        bundle.putParcelable("event", event);
        eventCreationFragment.setArguments(bundle);
        return eventCreationFragment;
    }

    @BindView(R.id.title)
    public EditText mEventTitle;

    @BindView(R.id.notes)
    public EditText mNotes;

    @BindView(R.id.event_creation_eventtype_selecttextview)
    public SelectionTextView mEventTypeSelectionTextView;

    @BindView(R.id.event_creation_location_selecttextview)
    public SelectionTextView mLocationSelectionTextView;

    @BindView(R.id.event_creation_duration_selecttextview)
    public SelectionTextView mDurationSelectionTextView;


    @BindView(R.id.event_creation_starttime_selecttextview)
    public SelectionTextView mStartTimeSelectionTextView;

    @BindView(R.id.event_creation_evenrepeat_divider)
    public View mEventRepeatDivider;

    @BindView(R.id.event_creation_evenrepeat_selecttextview)
    public SelectionTextView mEventRepeatSelectionTextView;

    @BindView(R.id.event_creation_homeaway_container)
    public View mHomeAwayContainer;

    @BindView(R.id.event_creation_homeaway_selecttextview)
    public SelectionTextView mHomeAwaySelectionTextView;

    @BindView(R.id.event_creation_notification_selecttextview)
    public SelectionTextView mNotificationSelectionTextView;

    @BindView(R.id.event_creation_opponent_container)
    public View mOponentContainer;

    @BindView(R.id.opponent)
    public EditText mOpponentEditText;

    @BindView(R.id.event_creation_oponent_selecttextview)
    public SelectionTextView mOpponentSelectionTextView;

    @BindView(R.id.event_creation_team_selecttextview)
    public SelectionTextView mTeamSelectionTextView;

    @BindView(R.id.event_creation_private_container)
    public View mPrivateContainer;

    @BindView(R.id.event_creation_private_label)
    public TextView mPrivateTextView;

    @BindView(R.id.event_creation_private_checkbox)
    public CheckBox mPrivateCheckbox;

    @BindView(R.id.container)
    View mRootView;

    @BindView(R.id.data_container)
    View mDataContainer;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Inject
    EventCreationPresenter presenter;

    @BindView(R.id.save_button)
    ProgressButton mSaveButton;

    @BindView(R.id.event_creation_title_container)
    View mTitleContainer;

    /**
     * Injection happens here, before any view exists, because onViewCreated and
     * onViewStateRestored both use the presenter and would fail on a null field.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SipApplication
                .getInstance()
                .createComponent()
                .inject(this);
    }

    /**
     * This runs after onViewCreated, so on a restore presenter.init has already run before
     * presenter.onCreate receives the saved bundle. On a fresh start the bundle is null and only
     * init runs.
     */
    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_creation, container, false);
    }

    /**
     * The order matters here. ButterKnife must bind the views before the toolbar is used, and
     * attachView must come before init so that any view callback the presenter makes during init
     * reaches bound views.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // editable text fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        presenter.attachView(this);

        // Without arguments the presenter is never initialised, and the form keeps whatever
        // visibility the layout gives it.
        if (getArguments() != null) {
            final String selectedTeamGuid = getArguments().getString("teamGuid");
            final Team selectedTeam = getArguments().getParcelable("team");
            final Event event = getArguments().getParcelable("event");
            presenter.init(savedInstanceState, selectedTeamGuid, selectedTeam, event);
        }
    }

    /**
     * Routes a row tap to its handler by view id. Rows only reach this method after initViews has
     * registered the fragment as their callback, and ids without a case are ignored.
     */
    @Override
    public void onSelectionClicked(SelectionTextView selectionTextView) {
        switch (selectionTextView.getId()) {
            case R.id.event_creation_eventtype_selecttextview:
                onEventTypeClicked();
                break;
            case R.id.event_creation_team_selecttextview:
                onTeamClicked();
                break;
            case R.id.event_creation_notification_selecttextview:
                onNotifyClicked();
                break;
            case R.id.event_creation_oponent_selecttextview:
                onOpponentClicked();
                break;
            case R.id.event_creation_homeaway_selecttextview:
                onHomeAwayClicked();
                break;
            case R.id.event_creation_starttime_selecttextview:
                onStartTimeClicked();
                break;
            case R.id.event_creation_duration_selecttextview:
                onDurationClicked();
                break;
            case R.id.event_creation_location_selecttextview:
                onLocationClicked();
                break;
            case R.id.event_creation_evenrepeat_selecttextview:
                onRepeatClicked();
                break;
        }
    }

    @Override
    public void onInputValueChanged(SelectionTextView selectionTextView, String inputValue) {

    }

    /**
     * Hides the form and the save button so nothing can be edited or saved. Only initViews makes
     * them visible again.
     */
    @Override
    public void showTeamSelectionRequired() {
        mDataContainer.setVisibility(View.GONE);
        mSaveButton.setVisibility(View.GONE);
        Snackbar.make(mRootView, getString(R.string.event_creation_loading_team), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Called at the end of onEventDataSet, so callbacks are registered again and the form
     * reappears each time the presenter supplies event data. Repeat and location text are
     * refreshed from the presenter because those values come from child activities and are not
     * part of onEventDataSet.
     */
    public void initViews() {
        mSaveButton.setVisibility(View.VISIBLE);
        mDataContainer.setVisibility(View.VISIBLE);
        mEventTypeSelectionTextView.setCallback(this);
        mLocationSelectionTextView.setCallback(this);
        mDurationSelectionTextView.setCallback(this);
        mEventRepeatSelectionTextView.setCallback(this);
        mHomeAwaySelectionTextView.setCallback(this);
        mNotificationSelectionTextView.setCallback(this);
        mOpponentSelectionTextView.setCallback(this);
        mTeamSelectionTextView.setCallback(this);
        mStartTimeSelectionTextView.setCallback(this);
        mSaveButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(final ProgressButton btn) {
                saveEvent();
            }
        });
        updateRepeatText();
        updateLocationText();
    }

    /**
     * Lets the presenter write its state into the same bundle that onViewStateRestored later hands
     * back to presenter.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Detaches the presenter when the views are torn down, so presenter callbacks do not touch
     * views that have been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showError(final String errorMessage) {
        Snackbar.make(mRootView, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @OnClick(R.id.event_creation_private_hint_button)
    void onPrivateHintClicked() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.event_creation_private_title)
                .content(R.string.event_creation_private_text)
                .positiveText(R.string.ok)
                .build().show();
    }

    @OnCheckedChanged(R.id.event_creation_private_checkbox)
    void onPrivatePracticeChecked(CompoundButton buttonView, boolean isChecked) {
        presenter.setPrivate(isChecked);
    }

    /**
     * Only the notes are trimmed; the title and the free-text opponent are passed exactly as
     * typed. Validation and the loading and posted callbacks are left to the presenter.
     */
    public void saveEvent() {
        final String notes = mNotes.getText().toString().trim();
        final String title = mEventTitle.getText().toString();
        final String opponent = mOpponentEditText.getText().toString();
        presenter.saveEvent(notes, title, opponent);
    }

    @Override
    public void showLoading() {
        mSaveButton.showLoader();
    }

    @Override
    public void hideLoading() {
        mSaveButton.hideLoader();
    }

    /**
     * A successful save leaves the screen through the activity's back handling rather than by
     * finishing the activity directly.
     */
    @Override
    public void onEventPosted(final MetaEvent event) {
        getActivity().onBackPressed();
    }

    /**
     * showTeam and updateTeam fill the team row the same way and differ only in the toolbar title,
     * which is add for a new event and edit for an existing one.
     */
    @Override
    public void showTeam(final Team team) {
        mTeamSelectionTextView.setValue(team.getName());
        mToolbarTitle.setText(getString(R.string.add_event));
    }

    @Override
    public void updateTeam(final Team team) {
        mTeamSelectionTextView.setValue(team.getName());
        mToolbarTitle.setText(getString(R.string.edit_event));
    }

    /**
     * Copies every field of the event into the form, then chooses the layout for the event type,
     * and finally calls initViews so the form becomes visible and clickable.
     */
    @Override
    public void onEventDataSet(final MetaEvent event) {
        // Because ButterKnife has already bound onPrivatePracticeChecked, changing the checkbox
        // state here also calls presenter.setPrivate with the new value.
        mPrivateCheckbox.setChecked(event.isAllDay());
        // A start time of 0 is treated as unset and shows an empty row.
        if (event.getStartTimeMillis() != 0) {
            mStartTimeSelectionTextView.setValue(event.getFormattedStartTime());
        } else {
            mStartTimeSelectionTextView.setValue("");
        }
        mEventTypeSelectionTextView.setValue(event.getEventType());
        mLocationSelectionTextView.setValue(event.getDescription());
        mNotes.setText(event.getVenue());
        mEventTitle.setText(event.getCustomType());
        // The free-text opponent field and the selection view both get the opponent name, and are
        // blanked when there is none.
        if (TextUtils.isEmpty(event.getOpponent())) {
            mOpponentEditText.setText("");
            mOpponentSelectionTextView.setValue("");
        } else {
            mOpponentEditText.setText(event.getOpponent());
            mOpponentSelectionTextView.setValue(event.getOpponent());
        }

        // League games always use the free-text opponent field and show the recipient-based
        // notification text. Other events choose the opponent widget through
        // updateOpponentVisibility and show a plain notify or don't-notify value taken from
        // isPublished.
        if (event.isLeagueGame()) {
            mOpponentSelectionTextView.setVisibility(View.GONE);
            mOpponentEditText.setVisibility(View.VISIBLE);
            updateNotifyText();
        } else {
            updateOpponentVisibility();
            if (event.isPublished()) {
                mNotificationSelectionTextView.setValue(getString(R.string.notify_team));
            } else {
                mNotificationSelectionTextView.setValue(getString(R.string.dont_notify));
            }
        }
        // For example, 135 minutes gives 2 hours and 15 minutes and shows both parts; 45 minutes
        // shows only minutes. 120 minutes shows "2 hours 0 minutes", unlike setDuration, which
        // leaves out zero minutes.
        int totalMinutes = event.getDurationMinutes();
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        if (hours > 0) {
            mDurationSelectionTextView.setValue(String.valueOf(hours) + " " +
                    getString(R.string.hours) + " " + String.valueOf(minutes) + " " + getString(R.string.minutes));
        } else {
            mDurationSelectionTextView.setValue(String.valueOf(minutes) + " " + getString(R.string.minutes));
        }
        if (event.isHome()) {
            mHomeAwaySelectionTextView.setValue(getString(R.string.home));
        } else {
            mHomeAwaySelectionTextView.setValue(getString(R.string.away));
        }
        // Only the three literal types change the layout; any other value keeps the current
        // visibility.
        String eventType = event.getEventType();
        switch (eventType) {
            case "Game":
                showGameLayout();
                break;
            case "Other":
                showEventLayout();
                break;
            case "Practice":
                showPracticeLayout();
                break;
        }
        initViews();
    }

    /**
     * A team with saved opponents gets the selection row, which leads to SelectOpponentActivity;
     * otherwise the opponent is typed in by hand.
     */
    private void updateOpponentVisibility() {
        if (presenter.hasOpponents()) {
            mOpponentSelectionTextView.setVisibility(View.VISIBLE);
            mOpponentEditText.setVisibility(View.GONE);
        } else {
            mOpponentSelectionTextView.setVisibility(View.GONE);
            mOpponentEditText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A team is required first, and a locked type shows a message instead of the dialog. After a
     * pick the private checkbox is cleared, which through its change listener also sets private to
     * false in the presenter.
     */
    void onEventTypeClicked() {
        if (presenter.getTeam() == null) {
            showError(getString(R.string.error_select_team_before_eventtype));
            return;
        }
        if (presenter.isEventTypeLocked()) {
            Snackbar.make(mRootView, getString(R.string.error_event_type_can_not_be_changed), Snackbar.LENGTH_LONG).show();
        } else {
            final EventTypeDialog eventTypeDialog = EventTypeDialog.newInstance(presenter.getEventType());
            eventTypeDialog.setListener(new EventTypeDialog.EventTypeListener() {
                @Override
                public void onTypeSelected(int option) {
                    onEventTypeSelected(option);
                    mPrivateCheckbox.setChecked(false);
                }
            });
            eventTypeDialog.show(getChildFragmentManager(), "event_type");
        }
    }

    /**
     * Dialog positions map as 0 to Game, 1 to Practice and 2 to Other, and the presenter can
     * refuse a change. The row is always refreshed from presenter.getEventType(), so a refused
     * change still shows the previous type.
     */
    public void onEventTypeSelected(int option) {
        switch (option) {
            case 0:
                if (presenter.canSetEventType("Game")) {
                    presenter.setEventType("Game");
                    showGameLayout();
                }
                break;
            case 1:
                if (presenter.canSetEventType("Practice")) {
                    presenter.setEventType("Practice");
                    showPracticeLayout();
                }
                break;
            case 2:
                if (presenter.canSetEventType("Other")) {
                    presenter.setEventType("Other");
                    showEventLayout();
                }
                break;

        }
        mEventTypeSelectionTextView.setValue(presenter.getEventType());
    }

    /**
     * The dialog is opened with the current team-notify flag, the league flag and all three
     * recipient flags. Two different listener methods report back: a single notify or don't-notify
     * choice, or a set of recipient toggles.
     */
    void onNotifyClicked() {
        if (presenter.getTeam() == null) {
            showError(getString(R.string.error_select_team_before_eventtype));
            return;
        }
        NotificationOptionsDialog notificationDialog = NotificationOptionsDialog.newInstance(presenter.isNotifyTeam(), presenter.isLeagueEvent(),
                presenter.isRecipientNotified(MetaEvent.Recipient.COACHES), presenter.isRecipientNotified(MetaEvent.Recipient.MEMBERS), presenter.isRecipientNotified(MetaEvent.Recipient.OFFICIALS));
        notificationDialog.setListener(new NotificationOptionsDialog.NotificationOptionsListener() {
            @Override
            public void onOptionSelected(final int positon) {
                // Position 0 means notify the team; every other position means don't notify.
                if (positon == 0) {
                    presenter.setNotifyTeam(true);
                    mNotificationSelectionTextView.setValue(getString(R.string.notify_team));
                } else {
                    presenter.setNotifyTeam(false);
                    mNotificationSelectionTextView.setValue(getString(R.string.dont_notify));
                }
            }

            @Override
            public void onOptionsChanged(final boolean coaches, final boolean members, final boolean officials) {
                presenter.setRecipientNotified(MetaEvent.Recipient.COACHES, coaches);
                presenter.setRecipientNotified(MetaEvent.Recipient.MEMBERS, members);
                presenter.setRecipientNotified(MetaEvent.Recipient.OFFICIALS, officials);
                updateNotifyText();
            }
        });
        notificationDialog.show(getChildFragmentManager(), "notify");
    }

    /**
     * Builds the row text from the recipient flags in the order coaches, officials, members, with
     * commas after the first two. With coaches and officials it is "<notify> <coaches>,
     * <officials>," and the trailing comma is then removed. With coaches and members it is
     * "<notify> <coaches>, <members>". When no recipient is set the text equals the bare notify
     * string and becomes the don't-notify text.
     */
    private void updateNotifyText() {
        String notificationText = getString(R.string.notify);
        if (presenter.isRecipientNotified(MetaEvent.Recipient.COACHES)) {
            notificationText += " " + getString(R.string.coaches) + ",";
        }
        if (presenter.isRecipientNotified(MetaEvent.Recipient.OFFICIALS)) {
            notificationText += " " + getString(R.string.officials) + ",";
        }
        if (presenter.isRecipientNotified(MetaEvent.Recipient.MEMBERS)) {
            notificationText += " " + getString(R.string.members);
        }
        if (notificationText.endsWith(",")) {
            notificationText = notificationText.substring(0, notificationText.length() - 1);
        }
        if (notificationText.equals(getString(R.string.notify))) {
            notificationText = getString(R.string.dont_notify);
        }
        mNotificationSelectionTextView.setValue(notificationText);
    }

    /**
     * The game, practice and event layouts each set the same six views (private, repeat divider,
     * repeat row, title, opponent and home/away), so switching between types never leaves a view
     * from the previous type showing.
     */
    private void showGameLayout() {
        mPrivateContainer.setVisibility(View.GONE);
        mEventRepeatSelectionTextView.setVisibility(View.GONE);
        mEventRepeatDivider.setVisibility(View.GONE);
        mEventRepeatSelectionTextView.setVisibility(View.GONE);
        mTitleContainer.setVisibility(View.GONE);
        mOponentContainer.setVisibility(View.VISIBLE);
        mHomeAwayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The private option appears only for non-league events and uses the practice label. The
     * repeat row appears only when the event is not a league event, the "events.recurrent.bool"
     * feature flag is true, and the event type is not locked.
     */
    private void showPracticeLayout() {
        if (presenter.isLeagueEvent()) {
            mPrivateContainer.setVisibility(View.GONE);
        } else {
            mPrivateTextView.setText(getString(R.string.event_creation_private_practice_label));
            mPrivateContainer.setVisibility(View.VISIBLE);
        }
        if (!presenter.isLeagueEvent() && SipApplication.getInstance().getFeatureFlags().getBoolean("events.recurrent.bool")) {
            if (presenter.isEventTypeLocked()) {
                mEventRepeatDivider.setVisibility(View.GONE);
                mEventRepeatSelectionTextView.setVisibility(View.GONE);
            } else {
                mEventRepeatDivider.setVisibility(View.VISIBLE);
                mEventRepeatSelectionTextView.setVisibility(View.VISIBLE);
            }
        } else {
            mEventRepeatDivider.setVisibility(View.GONE);
            mEventRepeatSelectionTextView.setVisibility(View.GONE);
        }
        mTitleContainer.setVisibility(View.GONE);
        mOponentContainer.setVisibility(View.GONE);
        mHomeAwayContainer.setVisibility(View.GONE);
    }

    /**
     * Free-form events show the title field and use their own label for the private option. They
     * never offer a repeat row.
     */
    private void showEventLayout() {
        if (presenter.isLeagueEvent()) {
            mPrivateContainer.setVisibility(View.GONE);
        } else {
            mPrivateTextView.setText(getString(R.string.event_creation_private_event_label));
            mPrivateContainer.setVisibility(View.VISIBLE);
        }
        mEventRepeatDivider.setVisibility(View.GONE);
        mEventRepeatSelectionTextView.setVisibility(View.GONE);
        mTitleContainer.setVisibility(View.VISIBLE);
        mOponentContainer.setVisibility(View.GONE);
        mHomeAwayContainer.setVisibility(View.GONE);
    }

    /**
     * The team row cannot be edited here; tapping it only explains that.
     */
    void onTeamClicked() {
        Snackbar.make(mRootView, getString(R.string.error_team_can_not_be_changed_on_event), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Dialog position 0 means home and any other position means away. The label is read back from
     * the presenter after it is set.
     */
    void onHomeAwayClicked() {
        final HomeAwayDialog homeAwayDialog = HomeAwayDialog.newInstance(presenter.isHome());
        homeAwayDialog.setListener(new HomeAwayDialog.HomeAwayListener() {
            @Override
            public void onSelected(int position) {
                presenter.setHome(position == 0);
                if (presenter.isHome()) {
                    mHomeAwaySelectionTextView.setValue(getString(R.string.home));
                } else {
                    mHomeAwaySelectionTextView.setValue(getString(R.string.away));
                }
            }
        });
        homeAwayDialog.show(getChildFragmentManager(), "home_away");
    }

    /**
     * Picks the start in two steps. A date dialog comes first, preset to the stored start or, when
     * that is 0, to the current value of DateUtils.getCalendar(). When it closes, a radial time
     * picker opens.
     */
    void onStartTimeClicked() {
        final Calendar calendar = DateUtils.getCalendar();
        if (presenter.getStartTimeMillis() != 0) {
            calendar.setTimeInMillis(presenter.getStartTimeMillis());
        } else {
            calendar.setTimeInMillis(DateUtils.getCalendar().getTimeInMillis());
        }
        final DatePickerDialog dpd = new DatePickerDialog(getContext(), R.style.YearDatePicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Takes a fresh calendar and overwrites only year, month and day, so its other
                // fields keep whatever DateUtils.getCalendar() returned. monthOfYear is
                // zero-based, the same as Calendar.MONTH.
                final Calendar calendar = DateUtils.getCalendar();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                presenter.setStartDate(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Once the date dialog closes, the time of day is picked next
        dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A DatePickerDialog is also dismissed after a date is set, so the time picker
                // opens on both set and cancel. It is preset to the hour and minute of the stored
                // start, or of a fresh calendar.
                Calendar calendar = DateUtils.getCalendar();
                if (presenter.getStartTimeMillis() != 0) {
                    calendar.setTimeInMillis(presenter.getStartTimeMillis());
                } else {
                    calendar.setTimeInMillis(DateUtils.getCalendar().getTimeInMillis());
                }
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                new RadialTimePickerDialogFragment()
                        .setOnTimeSetListener(EventCreationFragment.this)
                        .setStartTime(hour, minute)
                        .setOnDismissListener(new OnDialogDismissListener() {
                            @Override
                            public void onDialogDismiss(DialogInterface dialogInterface) {
                                // If the time picker closes without the presenter reporting a
                                // start time, the start date is cleared, so no date is kept
                                // without a time.
                                if (!presenter.isStartTimeSet()) {
                                    presenter.setStartDate((Calendar) null);
                                }
                            }
                        })
                        .setForced12hFormat()
                        .setThemeCustom(R.style.YearDatePicker)
                        .show(getChildFragmentManager(), "EventCreationRadialTimePicker");
            }
        });
        dpd.show();
    }

    /**
     * The row shows the presenter's formatted value rather than the raw hour and minute, so it
     * matches how onEventDataSet displays the start time.
     */
    @Override
    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hour, int minute) {
        presenter.setStartTime(hour, minute);
        mStartTimeSelectionTextView.setValue(presenter.getFormattedStartTime());
    }

    /**
     * Reference 2 tags this picker, and onDialogHmsSet only acts on that reference. The picker
     * uses the activity's fragment manager, not the child manager that the other dialogs use.
     */
    void onDurationClicked() {
        new HmsPickerBuilder()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .addHmsPickerDialogHandler(this)
                .setReference(2)
                .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                .show();
    }

    /**
     * Request code 90 links this launch to the location case in onActivityResult.
     */
    void onLocationClicked() {
        if (presenter.getTeam() == null) {
            showError(getString(R.string.error_select_team_before_location));
        } else {
            Intent intent = SelectLocationActivity.createIntent(getActivity(), presenter.getTeam());
            startActivityForResult(intent, 90);
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    /**
     * Passes the current recurrence so the chooser can show it. Unlike location and opponent, this
     * requires no team, and the result returns under request code 92.
     */
    void onRepeatClicked() {
        Intent intent = new Intent(getActivity(), SelectEventOccurrenceActivity.class);
        intent.putExtra("recurrence", presenter.getSelectedRecurrence());
        startActivityForResult(intent, 92);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    /**
     * Sends the team id under "teamGuid"; the chosen opponent comes back under request code 91.
     */
    void onOpponentClicked() {
        if (presenter.getTeam() == null) {
            showError(getString(R.string.error_select_team_before_opponent));
        } else {
            Intent intent = new Intent(getActivity(), SelectOpponentActivity.class);
            intent.putExtra("teamGuid", presenter.getTeam().getTeamId());
            startActivityForResult(intent, 91);
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    /**
     * Seconds and the negative flag from the picker are ignored; only hours and minutes become the
     * duration.
     */
    @Override
    public void onDialogHmsSet(int reference, boolean isNegative,
                               int hours, int minutes, int seconds) {
        if (reference == 2) {
            setDuration(hours, minutes);
        }
    }

    /**
     * Converts the picker value to total minutes for the presenter, for example 1 hour 30 minutes
     * gives 60 + 30 = 90. The label uses plural resources: both parts when hours and minutes are
     * non-zero, hours alone when minutes are 0, and minutes alone (including "0 minutes") when
     * hours are 0.
     */
    private void setDuration(int hours, int minutes) {
        final long longHoursToLongMinutes = TimeUnit.HOURS.toMinutes(hours);
        final int totalMinutes = (int) (longHoursToLongMinutes + minutes);
        presenter.setDurationMinutes(totalMinutes);
        final String duration;
        if (hours > 0) {
            if (minutes > 0) {
                duration = getResources().getQuantityString(R.plurals.duration_hours, hours, hours) + " " +
                        getResources().getQuantityString(R.plurals.duration_minutes, minutes, minutes);
            } else {
                duration = getResources().getQuantityString(R.plurals.duration_hours, hours, hours);
            }
        } else {
            duration = getResources().getQuantityString(R.plurals.duration_minutes, minutes, minutes);
        }
        mDurationSelectionTextView.setValue(duration);
    }

    /**
     * Acts only on RESULT_OK, so a cancelled child activity leaves the presenter unchanged. Each
     * case stores the returned Parcelable and refreshes its row. For 101 only the first team of
     * the returned list is used, and an empty list keeps the current team.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 90:
                    presenter.setLocation((Location) data.getParcelableExtra("location"));
                    updateLocationText();
                    break;
                case 91:
                    presenter.setOpponent((Opponent) data.getParcelableExtra("opponent"));
                    updateOpponentText();
                    break;
                case 92:
                    presenter.setRecurrence((EventRecurrence) data.getParcelableExtra("recurrence"));
                    updateRepeatText();
                    break;
                case 101:
                    List<Team> selection = data.getParcelableArrayListExtra("extra_selected_teams");
                    if (!selection.isEmpty()) {
                        presenter.setTeam(selection.get(0));
                    }
                    break;
            }
        }
    }

    /**
     * The location, opponent and repeat update methods all leave their row untouched when the
     * presenter value is null, so the row keeps its earlier text.
     */
    private void updateLocationText() {
        if (presenter.getLocation() != null) {
            mLocationSelectionTextView.setValue(presenter.getLocationName());
        }
    }

    private void updateOpponentText() {
        if (presenter.getOpponent() != null) {
            mOpponentSelectionTextView.setValue(presenter.getOpponent().getTeamName());
        }
    }

    /**
     * Also called from initViews, so a recurrence restored into the presenter shows up once the
     * form is displayed.
     */
    private void updateRepeatText() {
        if (presenter.getRecurrence() != null) {
            mEventRepeatSelectionTextView.setValue(presenter.getRecurrence().getRecurrenceDescription());
        }
    }

}
