/*
 * Renders one schedule row for an Event, with its child views injected into the annotated fields
 * by ListItemScheduleEvent_ViewBinding. setmItem stores the event and then picks a bind method
 * from the event type string and status. Each bind method first calls bindCommonFields, which
 * resets shared views, fills in teams, location and time, and rebuilds the attendance rows. It
 * then sets its own colors, labels, icons and row texts. Clicks are forwarded to the
 * ScheduleActionsListener, which must be set before an event with attendance rows is bound,
 * because bindCommonFields calls it without a null check.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Displays list item shown in Schedule.
 */

public class ListItemScheduleEvent extends RelativeLayout {

    /**
     * The last non-null event given to setmItem. Every bind method and click handler reads it, so
     * clicks before the first setmItem see null.
     */
    private Event                          event;
    /**
     * The annotated fields stay null until the binding class assigns them, and unbind sets them
     * back to null; updateForType checks mTypeContainer to detect this state.
     */
    @BindView(R.id.cancelled_overlay)
    View                                   mCancelledOverlay;
    @BindView(R.id.icon_attendance)
    TextView                               mAttendanceNoteIcon;
    @BindView(R.id.icon_team_attending)
    TextView                               mTeamAttendanceIcon;
    @BindView(R.id.time_container)
    View                                   mTimeContainer;
    @BindView(R.id.type_container)
    View                                   mTypeContainer;
    @BindView(R.id.type)
    TextView                               mType;
    @BindView(R.id.status)
    TextView                               mStatus;
    @BindView(R.id.sub_status)
    TextView                               mSubStatus;
    @BindView(R.id.item_schedule_vs)
    View                                   mVs;
    @BindView(R.id.status_icon)
    ImageView                              mStatusIcon;
    @BindView(R.id.top_team_logo)
    TeamLogoView mTopTeamLogo;
    @BindView(R.id.bottom_team_logo)
    TeamLogoView mBottomTeamLogo;
    @BindView(R.id.bottom_team)
    TextView                               mBottomTeam;
    @BindView(R.id.top_team)
    TextView                               mTopTeam;
    @BindView(R.id.location)
    TextView                               mLocation;
    @BindView(R.id.location_icon)
    View                                   mLocationIcon;
    @BindView(R.id.time)
    TextView                               mTime;
    @BindView(R.id.notes)
    TextView                               mNote;
    /**
     * Gets the same description text as mNote but is set INVISIBLE, so it takes up layout space
     * without being drawn.
     */
    @BindView(R.id.notes_invisible)
    TextView                               mNoteInvisible;
    @BindView(R.id.top_team_score)
    TextView                               mTopTeamScore;
    @BindView(R.id.bottom_team_score)
    TextView                               mBottomTeamScore;
    @BindView(R.id.attendance_container)
    LinearLayout                           mAttendanceContainer;
    @BindView(R.id.attendance_section)
    View                                   mAttendanceSection;
    /**
     * bindCommonFields sets this GONE. The final-score and cancelled variants set it INVISIBLE,
     * which keeps its space, at the same time as they show mTypeContainer.
     */
    @BindView(R.id.type_placeholder)
    View                                   mViewTypePlaceHolder;

    /**
     * Also handed to every AttendanceItemView created in bindCommonFields, so row actions reach
     * the same listener.
     */
    private ScheduleActionsListener        scheduleActionsListener;
    /**
     * Mirrors the rows added to mAttendanceContainer; both are cleared together on every bind, and
     * refreshAttendance searches this list.
     */
    private List<AttendanceItemView>       attendanceViews = new ArrayList<>();

    /**
     * The constructors only pass through to RelativeLayout; no views are bound here, so setmItem
     * does nothing until the binding class has run.
     */
    public ListItemScheduleEvent(Context context) {
        super(context);
    }

    public ListItemScheduleEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemScheduleEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists from API 21; the annotation only marks that
     * requirement.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListItemScheduleEvent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null event is ignored, so the row keeps showing the previously bound event.
     */
    public void setmItem(Event event) {
        if (event != null) {
            this.event = event;
            updateForType();
        }
    }

    /**
     * The switch matches the type string exactly and is case-sensitive; any other type, such as
     * "game", leaves every view untouched. For example, type "Game" with status "CANCELED" ends in
     * bindCancelledGameType, the same method that type "Cancelled Game" reaches directly.
     */
    private void updateForType() {
        if (mTypeContainer == null || event == null || event.getEventType() == null) return;
        switch (this.event.getEventType()) {
            case "Game":
                updateGameType();
                break;
            case "Practice":
                updatePracticeType();
                break;
            case "Other":
                updateOtherType();
                break;
            case "Cancelled Game":
                bindCancelledGameType();
                break;
            case "Playoffs":
                bindPlayoffsType();
                break;
            default:
                break;
        }
    }

    private void updateOtherType() {
        // Writing the literal first makes a null status count as not cancelled instead of
        // throwing.
        if ("CANCELED".equals(event.getStatus())) {
            bindCancelledEventType();
        } else {
            bindEventAddedType();
        }
    }

    private void updatePracticeType() {
        if ("CANCELED".equals(event.getStatus())) {
            bindCancelledPracticeType();
        } else {
            bindPracticeAddedType();
        }
    }

    private void updateGameType() {
        if ("CANCELED".equals(event.getStatus())) {
            bindCancelledGameType();
        } else if (event.getHomeScore() != null && event.getAwayScore() != null) {
            bindFinalScoreType();
        } else {
            bindGameAddedType();
        }
    }

    /**
     * Every bind variant calls this first to hide the overlay, notes, type container and scores.
     * Without this reset, a view bound again for a different event would keep the previous event's
     * state.
     */
    private void bindCommonFields() {
        if (event != null) {
            mViewTypePlaceHolder.setVisibility(View.GONE);
            mCancelledOverlay.setVisibility(View.GONE);
            mNote.setVisibility(View.GONE);
            mNoteInvisible.setVisibility(View.GONE);
            mTypeContainer.setVisibility(GONE);
            mBottomTeamScore.setVisibility(INVISIBLE);
            mTopTeamScore.setVisibility(INVISIBLE);

            if (!TextUtils.isEmpty(event.getHomeTeamName())) {
                // In the common layout the home team name goes in the bottom row and the away team
                // name in the top row. A missing away name shows the TBD label, while a missing
                // home name leaves the row blank.
                mBottomTeam.setText(event.getHomeTeamName().toUpperCase(Locale.US));
            } else {
                mBottomTeam.setText("");
            }

            if (!TextUtils.isEmpty(event.getAwayTeamName())) {
                mTopTeam.setText(event.getAwayTeamName().toUpperCase(Locale.US));
            } else {
                mTopTeam.setText(R.string.schedule_tbd_label);
            }

            if (TextUtils.isEmpty(event.getVenueName())) {
                mLocation.setText(getResources().getString(R.string.location_not_available));
                mLocationIcon.setVisibility(INVISIBLE);
            } else {
                mLocation.setText(event.getVenueName());
                mLocationIcon.setVisibility(VISIBLE);
            }

            mSubStatus.setVisibility(View.GONE);

            // getEventType is known to be non-null here because of the guard in updateForType.
            // Only "Game" shows both logos next to the matching names plus the vs marker. Every
            // other type, including Playoffs and "Cancelled Game", takes the else branch.
            if (event.getEventType().equals("Game")) {
                mBottomTeamLogo.setVisibility(VISIBLE);
                mBottomTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getHomeTeamPrimaryColor(), false));
                mBottomTeamLogo.setTeamData(event.getHomeTeamLogoUrl(), event.getHomeTeamLabel(), event.getHomeTeamPrimaryColor(), event.getHomeTeamLogoInfo());

                mTopTeamLogo.setVisibility(VISIBLE);
                mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getAwayTeamPrimaryColor(), false));

                mTopTeamLogo.setTeamData(event.getAwayTeamLogoUrl(), event.getAwayTeamLabel(), event.getAwayTeamPrimaryColor(), event.getAwayTeamSecondaryColor());

                mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getAwayTeamPrimaryColor()));
                mBottomTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getHomeTeamPrimaryColor()));

                mVs.setVisibility(VISIBLE);
            } else {
                // For non-game types the home logo goes on top and the away logo at the bottom,
                // while the name texts set above stay in their game positions. The type-specific
                // bind methods then overwrite those rows, partly through bindTopTeam.
                mTopTeamLogo.setVisibility(VISIBLE);
                mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getHomeTeamPrimaryColor(), false));

                mTopTeamLogo.setTeamData(event.getHomeTeamLogoUrl(), event.getHomeTeamLabel(), event.getHomeTeamPrimaryColor(), event.getHomeTeamLogoInfo());

                if (!event.isCancelled()) {

                    mBottomTeamLogo.setVisibility(VISIBLE);
                    mBottomTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getAwayTeamPrimaryColor(), false));

                    mBottomTeamLogo.setTeamData(event.getAwayTeamLogoUrl(), event.getAwayTeamLabel(), event.getAwayTeamPrimaryColor(), event.getAwayTeamSecondaryColor());

                    mBottomTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getAwayTeamPrimaryColor()));
                    mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getHomeTeamPrimaryColor()));
                } else {
                    // For a cancelled non-game event the bottom logo is hidden and neither name's
                    // text color is set here, so they keep their earlier colors.
                    mBottomTeamLogo.setVisibility(INVISIBLE);
                }

                mVs.setVisibility(GONE);
            }

            if (event.isAllDay()) {
                mTime.setText(getContext().getString(R.string.all_day));
            } else {
                mTime.setText(event.getFormattedStartTime());
            }

            mAttendanceContainer.removeAllViews();
            attendanceViews.clear();

            // A parse failure is logged and the event counts as not past, so its attendance rows
            // can still appear. For example, an end value of 1000 against a current time of 2000
            // makes the event past.
            boolean isPast = false;
            try {
                isPast = Long.parseLong(event.getEndDateString()) < DateUtils.getNow().getTime();
            } catch (NumberFormatException nfe) {
                SipApplication.getErrorReporter().logException(nfe);
            }

            // Attendance rows appear only for events that track attendance, have tasks and have not
            // ended.
            if (event.getTasks() != null && !isPast && event.isTrackAttendance()) {
                // This becomes true if any attendance task has a non-empty note, including tasks
                // that are not visible and so get no row.
                boolean hasAttendanceNote = false;
                for (Task task : event.getTasks()) {
                    // The cast to TaskAttendance relies on every task typed "attendance" being
                    // that class; null tasks and other types are skipped.
                    if (task != null && "attendance".equals(task.getType())) {
                        if (!TextUtils.isEmpty(((TaskAttendance) task).getNote())) {
                            hasAttendanceNote = true;
                        }

                        if (task.isVisible()) {
                            // Every visible attendance task gets an editable row wired to the same
                            // listener, and the row is recorded in attendanceViews for
                            // refreshAttendance.
                            AttendanceItemView attendanceItemView = new AttendanceItemView(getContext());
                            attendanceItemView.setmEditable(true);
                            attendanceItemView.setmTask(task);
                            attendanceItemView.setActionsListener(scheduleActionsListener);

                            mAttendanceContainer.addView(attendanceItemView);
                            attendanceViews.add(attendanceItemView);
                        }
                    }
                }

                // Both the app feature flag and the per-event setting must allow notes. Otherwise
                // neither the section nor the note icon is touched here, and they keep their
                // earlier visibility.
                if (SipApplication.getInstance().getFeatureFlags().getBoolean("attendance_notes.enabled.bool") && !event.isAttendanceNotesDisabled()) {
                    if (hasAttendanceNote) {
                        mAttendanceNoteIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
                    } else {
                        mAttendanceNoteIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
                    }

                    // The section and note icon show only if at least one visible attendance row
                    // was added. For example, two tasks that both have isVisible false hide them
                    // even when a note exists.
                    int visibility = attendanceViews.isEmpty() ? View.GONE : VISIBLE;
                    mAttendanceSection.setVisibility(visibility);
                    mAttendanceNoteIcon.setVisibility(visibility);
                }

                // The listener must be non-null here. The team-attendance icon shows only when the
                // listener reports the event's own team as attending.
                boolean isAttending = scheduleActionsListener.isTeamAttending(event.getTeamId());
                mTeamAttendanceIcon.setVisibility(isAttending ? VISIBLE : GONE);
            } else {
                // Events that are past, do not track attendance or have no tasks hide the attendance
                // section.
                mAttendanceSection.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Moves whichever side matches the event's teamId into the top row: its name, logo, logo color
     * and text color. If teamId is null or matches neither side, the top row stays as
     * bindCommonFields left it, and a null name keeps the earlier text.
     */
    private void bindTopTeam() {
        if (event.getTeamId() == null) return;

        if (event.getHomeTeamId() != null && event.getTeamId().equals(event.getHomeTeamId())) {
            if (event.getHomeTeamName() != null) {
                mTopTeam.setText(event.getHomeTeamName().toUpperCase(Locale.US));
            }
            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getHomeTeamPrimaryColor(), false));
            mTopTeamLogo.setTeamData(event.getHomeTeamLogoUrl(), event.getHomeTeamLabel(), event.getHomeTeamPrimaryColor(), event.getHomeTeamLogoInfo());
            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getHomeTeamPrimaryColor()));

        } else if (event.getAwayTeamId() != null && event.getTeamId().equals(event.getAwayTeamId())) {
            if (event.getAwayTeamName() != null) {
                mTopTeam.setText(event.getAwayTeamName().toUpperCase(Locale.US));
            }
            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getAwayTeamPrimaryColor(), false));
            mTopTeamLogo.setTeamData(event.getAwayTeamLogoUrl(), event.getAwayTeamLabel(), event.getAwayTeamPrimaryColor(), event.getAwayTeamSecondaryColor());
            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getAwayTeamPrimaryColor()));
        }
    }

    /**
     * Playoffs reuses the event colors, strings and icon. It puts the event name in the top row
     * with light text and hides the top logo; the bottom row keeps what bindCommonFields gave it.
     */
    private void bindPlayoffsType() {
        bindCommonFields();

        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_added));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.event_added));
        mStatusIcon.setImageResource(R.drawable.event_icon_finger);

        if (event.getName() != null) {
            mTopTeam.setText(event.getName().toUpperCase(Locale.US));
        } else {
            mTopTeam.setText("");
        }

        mTopTeam.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        mTopTeamLogo.setVisibility(INVISIBLE);
    }

    private void bindGameAddedType() {
        bindCommonFields();
        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_game_added));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_game_added));

        mType.setText(getResources().getString(R.string.type_game));
        mStatus.setText(getResources().getString(R.string.game_added));
        mStatusIcon.setImageResource(R.drawable.game_icon_pennant);
    }

    /**
     * The final-score layout also shows the type container. The away score goes in the top row and
     * the home score in the bottom row, matching the game layout from bindCommonFields.
     */
    private void bindFinalScoreType() {
        bindCommonFields();

        mViewTypePlaceHolder.setVisibility(View.INVISIBLE);
        mTypeContainer.setVisibility(VISIBLE);
        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_final_score));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_final_score));

        mType.setText(getResources().getString(R.string.type_game));
        mStatus.setText(getResources().getString(R.string.final_score));
        mStatusIcon.setImageResource(R.drawable.final_icon_whistle);
        mTopTeamScore.setVisibility(View.VISIBLE);
        mBottomTeamScore.setVisibility(View.VISIBLE);
        mTopTeamScore.setText(String.valueOf(event.getAwayScore().getValue()));
        mBottomTeamScore.setText(String.valueOf(event.getHomeScore().getValue()));
    }

    /**
     * bindTopTeam runs after the common fields so the event's own team replaces the top row. The
     * bottom row then becomes a fixed practice label with no logo.
     */
    private void bindPracticeAddedType() {
        bindCommonFields();
        bindTopTeam();

        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_practice_added));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_practice_added));

        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.practice_added));
        mStatusIcon.setImageResource(R.drawable.practice_icon_bullhorn);
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Like the practice variant, except the bottom row shows the event name in upper case, or is
     * blank when there is no name.
     */
    private void bindEventAddedType() {
        bindCommonFields();
        bindTopTeam();

        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_added));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.event_added));
        mStatusIcon.setImageResource(R.drawable.event_icon_finger);

        if (event.getName() != null) {
            mBottomTeam.setText(event.getName().toUpperCase(Locale.US));
        } else {
            mBottomTeam.setText("");
        }

        mBottomTeam.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Unlike the other cancelled variants this one skips bindTopTeam. The attendance section is
     * hidden after bindCommonFields because that method may have shown it, and bindNotes runs last
     * so the description shows under the overlay.
     */
    private void bindCancelledGameType() {
        bindCommonFields();
        mViewTypePlaceHolder.setVisibility(View.INVISIBLE);
        mCancelledOverlay.setVisibility(View.VISIBLE);
        mTypeContainer.setVisibility(VISIBLE);
        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_canceled));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_canceled));

        mType.setText(getResources().getString(R.string.type_game));
        mStatus.setText(getResources().getString(R.string.game_cancelled));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mAttendanceSection.setVisibility(View.GONE);

        bindNotes();
    }

    /**
     * The same cancelled layout as the game variant, with the event's own team on top and a fixed
     * practice label at the bottom.
     */
    private void bindCancelledPracticeType() {
        bindCommonFields();
        bindTopTeam();
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        mViewTypePlaceHolder.setVisibility(View.INVISIBLE);
        mCancelledOverlay.setVisibility(View.VISIBLE);
        mTypeContainer.setVisibility(VISIBLE);
        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_canceled));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_canceled));

        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.practice_cancelled));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mAttendanceSection.setVisibility(View.GONE);

        bindNotes();
    }

    private void bindCancelledEventType() {
        bindCommonFields();
        bindTopTeam();
        if (event.getName() != null) {
            // toUpperCase is called without a locale here, so it uses the device default rather
            // than Locale.US as the other name conversions do.
            mBottomTeam.setText(event.getName().toUpperCase());
        } else {
            mBottomTeam.setText("");
        }
        mBottomTeam.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        mViewTypePlaceHolder.setVisibility(View.INVISIBLE);
        mCancelledOverlay.setVisibility(View.VISIBLE);
        mTypeContainer.setVisibility(VISIBLE);
        mTimeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_canceled));
        mTypeContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_event_canceled));

        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.event_cancelled));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mAttendanceSection.setVisibility(View.GONE);

        bindNotes();
    }

    /**
     * Only the cancelled variants call this. A null or empty description leaves both note views
     * GONE from bindCommonFields, and the invisible copy is given the same text as the shown note.
     */
    private void bindNotes() {
        if (event.getDescription() != null && !event.getDescription().isEmpty()) {
            mNote.setVisibility(View.VISIBLE);
            mNoteInvisible.setVisibility(INVISIBLE);
            mNote.setText(event.getDescription());
            mNoteInvisible.setText(event.getDescription());
        }
    }

    /**
     * bindCommonFields uses the listener only when it creates attendance rows, so it must be set
     * before setmItem to reach them.
     */
    public void setmScheduleActionsListener(ScheduleActionsListener scheduleActionsListener) {
        this.scheduleActionsListener = scheduleActionsListener;
    }

    /**
     * Finds the first row whose task id equals the given task's id and shows its loader. If
     * nothing matches, nothing changes, and a null id on either side makes the call throw.
     */
    public void refreshAttendance(Task task) {
        for (AttendanceItemView view : attendanceViews) {
            if (view.getTask().getId().equals(task.getId())) {
                view.showLoader();
                break;
            }
        }
    }

    /**
     * This opens the event-level notes, so no specific task is passed.
     */
    @OnClick(R.id.icon_attendance)
    void onAttendanceNotesClicked() {
        scheduleActionsListener.onAttendanceNoteRequested(event, null);
    }

    @OnClick(R.id.icon_team_attending)
    void onViewTeamAttendance() {
        scheduleActionsListener.onTeamAttendanceRequested(event);
    }

    @OnClick(R.id.content)
    void onContentClicked() {
        scheduleActionsListener.onContentSelected(event);
    }

    /**
     * Directions are requested only when a venue name exists, the same rule that decides whether
     * the location icon is shown.
     */
    @OnClick(R.id.list_item_location_container)
    void onGetDirectionClicked() {
        if (!TextUtils.isEmpty(event.getVenueName())) {
            scheduleActionsListener.onDirectionRequested(event);
        }
    }

    /**
     * This returns the same view as getmAttendanceSection.
     */
    public View getAttendanceSectionView() {
        return mAttendanceSection;
    }

    public TextView getmTime() {
        return mTime;
    }

    public TextView getmTopTeam() {
        return mTopTeam;
    }

    public TextView getmBottomTeam() {
        return mBottomTeam;
    }

    public View getmAttendanceSection() {
        return mAttendanceSection;
    }

    public LinearLayout getmAttendanceContainer() {
        return mAttendanceContainer;
    }

    /**
     * Extends the attendance row listener so a single object can serve both the row and the
     * attendance rows inside it.
     */
    public interface ScheduleActionsListener extends AttendanceItemBase.AttendanceActionsListener {
        void onContentSelected(Event event);

        void onAttendanceNoteRequested(Event event, Task task);

        boolean isTeamAttending(String teamId);

        void onTeamAttendanceRequested(Event event);

        void onDirectionRequested(Event event);
    }
}
