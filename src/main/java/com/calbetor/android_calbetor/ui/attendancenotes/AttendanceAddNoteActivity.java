/*
 * Lets the user write one attendance note for an event, either for players picked on a separate
 * screen or for the single player of one task. onCreate reads the "event" extra and the optional
 * "task" extra, builds the starting list of player ids, attaches itself to the presenter and then
 * calls load. The send menu item passes the typed text to saveAttendance. The edit attendances
 * button opens RelatedPlayersActivity under request code 100, and its result reloads the presenter
 * with the returned ids. The presenter answers through the AttendanceNotesView callbacks, and
 * detachView runs in onDestroy.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventTracker;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Screen for writing one attendance note for an event, optionally tied to a single task. The
 * presenter holds the event, the selected player ids and the save.
 */
public class AttendanceAddNoteActivity extends AuthenticatedActivity implements AttendanceNotesView {
    /**
     * Shared by the input filter in onCreate and the counter text in onNoteTextChanged, so
     * changing it moves both the limit and the shown maximum.
     */
    private static int maxNoteLength = 256;

    @BindView(R.id.attendance_add_container) View mContainer;
    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.add_note_text) EditText mEditNote;
    @BindView(R.id.add_note_counter) TextView mCharCounter;
    @BindView(R.id.add_note_trash) TextView mTrash;
    @BindView(R.id.add_note_attendances) TextView mAttendances;
    @BindView(R.id.attendance_add_loader) View mLoader;
    @BindView(R.id.add_note_edit_attendances) View mAddAttendanceButton;
    @BindView(R.id.player_tasks_container) LinearLayout mPlayersContainer;
    @Inject AttendanceNotesPresenter presenter;
    /**
     * Set only in onCreate when a "task" extra is present, and then passed unchanged to every
     * presenter.load call, including the reload after players are picked.
     */
    boolean hasTask;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_add_note);

        ButterKnife.bind(this);
        SipApplication.getInstance().createComponent().inject(this);
        initToolbar();
        // The LengthFilter caps the field at maxNoteLength characters, so typed or pasted text
        // past 256 is cut off and the counter can never show more than the maximum.
        mEditNote.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxNoteLength) });
        // Both startAddNote and startAddNoteForTask put this extra, and it is the event the
        // presenter loads.
        Event event   = getIntent().getParcelableExtra("event");
        ArrayList<String> taskIds;

        // With a "task" extra, the list holds only that task's player id and hasTask is set. Otherwise
        // the list starts empty and hasTask stays false.
        if (getIntent().hasExtra("task")) {
            Task task = getIntent().getParcelableExtra("task");
            taskIds = new ArrayList<>();
            taskIds.add(task.getPlayerId());
            hasTask = true;
        } else {
            taskIds = new UniqueArrayList<>();
        }


        // attachView must come before load so that callbacks fired during loading reach this
        // activity.
        presenter.attachView(this);
        presenter.load(event, taskIds, hasTask);
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mToolbarTitle.setText(getString(R.string.add_note));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.attendance_add_note, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here, and every other item, including the up arrow, goes
        // to the superclass.
        if (item.getItemId() != R.id.action_send_note) {
            return super.onOptionsItemSelected(item);
        }
        sendNote();
        return true;
    }

    private void sendNote() {
        // The raw text goes to saveAttendance as it is, even when it is empty.
        String text = mEditNote.getText().toString();
        presenter.saveAttendance(text);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the result of the players screen started in onEditAttendancesClick with request
        // code 100 counts. A cancelled result or one without extras leaves the current selection
        // as it was.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getExtras() != null){
            final ArrayList<String> selectedTasks = (data.getExtras().getStringArrayList("selectedTasks"));
            // Reloads with the presenter's current event, so only the selected player ids change.
            presenter.load(presenter.getEvent(), selectedTasks, hasTask);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into an activity that is being
        // destroyed.
        presenter.detachView();
    }

    @Override public void onBackPressed() {
        // When the text differs from what the presenter holds, a dialog that cannot be cancelled
        // asks first. OK finishes without the custom exit animation, and Cancel only closes the
        // dialog and keeps the screen open.
        if (presenter.hasNoteChanged(mEditNote.getText().toString())) {
            new MaterialDialog.Builder(this)
                    .title(R.string.notes_changed_title)
                    .content(R.string.notes_changed_message)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            AttendanceAddNoteActivity.this.finish();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            super.onBackPressed();
            // Runs after super.onBackPressed, so the exit uses a fade in together with a
            // horizontal slide out.
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
        }
    }


    @OnTextChanged(R.id.add_note_text)
    public void onNoteTextChanged() {
        // Passes the current length and the maximum to the counter string, for example 12 and 256.
        // The trash label turns the accent colour while there is any text and light grey when the
        // field is empty.
        mCharCounter.setText(getString(R.string.add_note_counter, mEditNote.length(), maxNoteLength));
        if (mEditNote.length() > 0) {
            mTrash.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.accent));
        } else {
            mTrash.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.grey_light_2));
        }

    }

    @OnClick(R.id.add_note_edit_attendances) protected void onEditAttendancesClick() {
        // Hands the presenter's attendances and current selection to the players screen. Its
        // answer comes back to onActivityResult under the same code, 100.
        startActivityForResult(RelatedPlayersActivity.createIntent(this, presenter.getAttendances(), presenter.getSelectedPlayerIds()), 100);
    }

    @OnClick(R.id.add_note_trash)
    public void onTrashPress() {
        // Clearing the field fires onNoteTextChanged, which resets the counter to 0 and turns the
        // trash label grey.
        mEditNote.setText("");
    }

    @Override
    public void showError(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // The guard stops the pop-up animation from restarting while the loader is already
        // showing.
        if (mLoader.getVisibility() == View.VISIBLE) {
            return;
        }

        mLoader.setVisibility(View.VISIBLE);
        Animation popup = AnimationUtils.loadAnimation(this, R.anim.show_from_bottom);
        mLoader.startAnimation(popup);
    }

    @Override public void showSuccess(String message) {
        // The presenter's message is written into the note field itself.
        mEditNote.setText(message);
    }

    @Override public void hideProgress() {
        // The presenter calls this to close the screen.
        this.finish();
    }

    @Override public void showEmpty() {
        // Hides the players container when the presenter has no players to show.
        mPlayersContainer.setVisibility(View.GONE);
    }

    @Override public void showNote(String note) {
        mAttendances.setText(note);
    }

    public static void startAddNote(Context context, Event event) {
        // Records the same "Navigation", "Tap", "Add.Note" event as startAddNoteForTask, with the
        // event's SipId, but through the domain manager.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", "Add.Note", event.getSipId(), null);
        Intent intent = new Intent(context, AttendanceAddNoteActivity.class);
        intent.putExtra("event", event);
        context.startActivity(intent);
    }

    public static void startAddNoteForTask(Context mContext, Event mEvent, Task mTask) {
        EventTracker.getInstance().trackEventWithStringValue("Navigation", "Tap", "Add.Note", mEvent.getSipId(), null);
        Intent intent = new Intent(mContext, AttendanceAddNoteActivity.class);
        intent.putExtra("event", mEvent);
        // The "task" extra switches onCreate into single-player mode with hasTask set to true.
        intent.putExtra("task", mTask);
        mContext.startActivity(intent);
    }
}
