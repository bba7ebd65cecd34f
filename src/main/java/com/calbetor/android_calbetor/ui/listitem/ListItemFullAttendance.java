/*
 * Renders one roster player's row in an attendance list: name, jersey number, photo, attendance
 * status bubble, and an optional note container and conflict line. bindItem stores the event,
 * player, attendance and notes mode, then refresh redraws every view from that state. showLoader
 * and showStatus flip a loading flag that refresh also reads, so the spinner or bubble survives a
 * rebind. A tap opens the status menu from the base class, or, when the attendance notes flag is
 * on and event.isLaLeague() is false, goes to the listener's edit or notes callbacks depending on
 * notes mode and whether a note exists.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;

import java.util.Locale;

/**
 * Display one player in a list of players
 */
public class ListItemFullAttendance extends AttendanceItemBase {

    @BindView(R.id.attendance_note_container)
    View mAttendanceNoteContainer;

    @BindView(R.id.attendance_conflict_textview)
    TextView mAttendanceConflictTextView;

    @BindView(R.id.loader)
    View mLoaderView;

    @BindView(R.id.number)
    TextView mNumberView;

    @BindView(R.id.player_image)
    ImageView mPlayerImageView;

    @BindView(R.id.status)
    ImageView mStatusView;

    @BindView(R.id.name)
    TextView mUserNameView;

    private RosterPlayer player;
    private Event event;
    /**
     * In notes mode the note container shows for attendances without a note, and a row tap asks to
     * edit the attendance.
     */
    private boolean inNotesMode;
    /**
     * Lets refresh re-apply the spinner or status bubble after a rebind; only showLoader and
     * showStatus change it.
     */
    private boolean loading = false;

    public ListItemFullAttendance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFullAttendance(Context context) {
        super(context);
    }

    /**
     * The task is cast to TaskAttendance, so any other Task subtype throws ClassCastException
     * here. refresh redraws at once, and does nothing if the views are not bound yet.
     */
    public void bindItem(Event selectedEvent, RosterPlayer rosterPlayer, Task task, boolean inNotesMode) {
        this.event = selectedEvent;
        this.player = rosterPlayer;
        this.attendance = (TaskAttendance) task;
        this.inNotesMode = inNotesMode;
        refresh();
    }
    
    @Override
    protected void refresh() {
        // Returns early before the views are bound or before bindItem has supplied a player, so
        // bindItem may run before binding.
        if ( mUserNameView == null || player == null) {
            return;
        }

        // event must be non-null when the flag is on. Outside notes mode the note container is
        // hidden. In notes mode it shows only while the note is empty: note "" shows it and note
        // "late" hides it. In both modes a non-empty note appears in the conflict line.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("attendance_notes.enabled.bool") && !event.isLaLeague()) {

            if ( !inNotesMode ) {
                hideNoteContainer();
                setConflictText(attendance.getNote());
            } else {
                if (TextUtils.isEmpty(attendance.getNote()) ) {
                    showNoteContainer();
                } else {
                    hideNoteContainer();
                }
                setConflictText(attendance.getNote());
            }
        } else {
            hideNotesAndConflict();
        }

        // Cancels any pending photo load and resets to the male placeholder, so a reused row
        // cannot end up with the previous player's photo.
        Glide.with(SipApplication.getAppContext()).clear(mPlayerImageView);
        mPlayerImageView.setImageResource(R.drawable.profile_def_male);

        if (loading) {
            mStatusView.setVisibility(INVISIBLE);
            mLoaderView.setVisibility(VISIBLE);
        } else {
            mStatusView.setVisibility(VISIBLE);
            mLoaderView.setVisibility(INVISIBLE);
        }

        // Locale.US keeps upper-casing the same on every device locale, for example for a Turkish
        // dotted i.
        mUserNameView.setText(player.getFullName().toUpperCase(Locale.US));
        // A numeric jersey is normalised, so "07" shows as "#7". A non-numeric or null value makes
        // parseInt throw NumberFormatException; the player's number text is then shown, and the
        // view keeps whatever visibility it had.
        try {
            int number = Integer.parseInt(player.getJerseyNumber());
            mNumberView.setVisibility(VISIBLE);
            mNumberView.setText("#" + number);
        } catch (NumberFormatException ex) {
            mNumberView.setText(player.getNumberText());
        }
        // With a photo URL the placeholder is female when the attendance's player gender is "F".
        // Without one, the player model's own gender picks the static image.
        if (player.getPhotoUrl() != null && !player.getPhotoUrl().isEmpty()) {
            int defaultImg = R.drawable.profile_def_male;
            if ("F".equals(attendance.getPlayerGender())) {
                defaultImg = R.drawable.profile_def_female;
            }
            Glide.with(getContext())
                    .load(player.getPhotoUrl())
                    .apply(new RequestOptions().placeholder(defaultImg).centerCrop())
                    .into(mPlayerImageView);
        } else if ("F".equals(player.getGender())) {
            mPlayerImageView.setImageResource(R.drawable.profile_def_female);
        } else {
            mPlayerImageView.setImageResource(R.drawable.profile_def_male);
        }

        // show current attendance status
        if (attendance.getStatus() != null) {
            // A null status, or one outside these three cases, leaves whatever bubble image the
            // view already had.
            switch (attendance.getStatus()) {
                case ATTENDING:
                    mStatusView.setImageResource(R.drawable.bubble_checked);
                    break;
                case NOT_ATTENDING:
                    mStatusView.setImageResource(R.drawable.bubble_cancelled);
                    break;
                case UNDECIDED:
                    mStatusView.setImageResource(R.drawable.bubble_unchecked);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Stores the listener both in the base class and in fullAttendanceListener. onItemClicked
     * calls fullAttendanceListener without a null check, so it must be set before the row can be
     * tapped while the notes flag is on.
     */
    public void setActionsListener(AttendanceActionsListener actionsListener) {
        super.setActionsListener(actionsListener);
        fullAttendanceListener = actionsListener;
    }

    /**
     * Updates the flag as well as the views, so a later refresh keeps the bubble showing.
     */
    public void showStatus() {
        loading = false;
        mStatusView.setVisibility(VISIBLE);
        mLoaderView.setVisibility(INVISIBLE);
    }

    /**
     * Sets the flag too, so a rebind during a pending update keeps the spinner visible.
     */
    public void showLoader() {
        loading = true;
        mStatusView.setVisibility(INVISIBLE);
        mLoaderView.setVisibility(VISIBLE);
    }

    @OnClick(R.id.status)
    void onStatusClicked () {
        showAttendanceMenu(mStatusView);
    }

    /**
     * With the notes flag on and isLaLeague() false, a tap in notes mode asks to edit the
     * attendance. Outside notes mode, an empty note opens the status menu and a non-empty note
     * opens the notes. With the flag off, or for an isLaLeague() event, a tap always opens the
     * status menu.
     */
    @OnClick(R.id.container)
    void onItemClicked () {

        if (SipApplication.getInstance().getFeatureFlags().getBoolean("attendance_notes.enabled.bool") && !event.isLaLeague()) {
            if ( inNotesMode ) {
                fullAttendanceListener.onAttendanceEdit(event, attendance);
            } else {

                if (TextUtils.isEmpty(attendance.getNote()) ) {
                    showAttendanceMenu(mStatusView);
                } else {
                    fullAttendanceListener.onNotesOpen(event, attendance);
                }
            }

        } else {
            showAttendanceMenu(mStatusView);
        }

    }

    public interface AttendanceActionsListener extends AttendanceItemBase.AttendanceActionsListener {

        void onAttendanceEdit (Event event, Task attendance);
        void onNotesOpen (Event event, Task attendance);

    }
    protected AttendanceActionsListener fullAttendanceListener;

    /**
     * Used when notes are not offered for this row, so neither the note container nor a stale
     * conflict line is left visible.
     */
    public void hideNotesAndConflict() {
        mAttendanceNoteContainer.setVisibility(View.GONE);
        mAttendanceConflictTextView.setVisibility(View.GONE);
    }

    public void hideNoteContainer() {
        mAttendanceNoteContainer.setVisibility(View.GONE);
    }

    public void showNoteContainer() {
        mAttendanceNoteContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty text hides the conflict line instead of leaving a blank line in the row.
     */
    public void setConflictText(String conflictText) {

        if ( !TextUtils.isEmpty(conflictText) ) {
            mAttendanceConflictTextView.setVisibility(View.VISIBLE);
            mAttendanceConflictTextView.setText(conflictText);
        } else {
            mAttendanceConflictTextView.setVisibility(View.GONE);
        }

    }

}
