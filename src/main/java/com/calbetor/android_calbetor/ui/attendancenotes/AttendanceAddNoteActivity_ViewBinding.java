/*
 * Connects the views inside a source view to AttendanceAddNoteActivity's fields and listener
 * methods, and undoes this in unbind. The constructor looks up each view by id and casts it to the
 * field's declared type. The note field gets a TextWatcher that calls onNoteTextChanged, and the
 * trash and edit attendances views get click listeners that call onTrashPress and
 * onEditAttendancesClick. The views that carry listeners are kept in fields so unbind can detach
 * exactly those listeners before it nulls every bound field. unbind can succeed only once.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AttendanceAddNoteActivity_ViewBinding implements Unbinder {
  private AttendanceAddNoteActivity target;

  /**
   * Kept together with editNoteWatcher so that unbind removes this exact watcher from this exact
   * view.
   */
  private View editNoteView;

  private TextWatcher editNoteWatcher;

  private View editAttendancesView;

  private View trashView;

  public AttendanceAddNoteActivity_ViewBinding(final AttendanceAddNoteActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The note field is looked up once as a plain View and reused both for the field and for
    // attaching the watcher. The description text names both the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.add_note_text, "field 'mEditNote' and method 'onNoteTextChanged'");
    target.mEditNote = Utils.castView(view, R.id.add_note_text, "field 'mEditNote'", EditText.class);
    editNoteView = view;
    editNoteWatcher = new TextWatcher() {
      // Only onTextChanged forwards to the activity, so the counter updates once for each change.
      // The before and after hooks do nothing.
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        target.onNoteTextChanged();
      }

      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editNoteWatcher);
    target.mCharCounter = Utils.findRequiredViewAsType(source, R.id.add_note_counter, "field 'mCharCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_note_trash, "field 'mTrash' and method 'onTrashPress'");
    target.mTrash = Utils.castView(view, R.id.add_note_trash, "field 'mTrash'", TextView.class);
    trashView = view;
    // The debouncing listener ignores quick repeated clicks, so a double tap on trash or edit
    // attendances runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrashPress();
      }
    });
    target.mAttendances = Utils.findRequiredViewAsType(source, R.id.add_note_attendances, "field 'mAttendances'", TextView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.attendance_add_loader, "field 'mLoader'");
    target.mContainer = Utils.findRequiredView(source, R.id.attendance_add_container, "field 'mContainer'");
    view = Utils.findRequiredView(source, R.id.add_note_edit_attendances, "field 'mAddAttendanceButton' and method 'onEditAttendancesClick'");
    target.mAddAttendanceButton = view;
    editAttendancesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAttendancesClick();
      }
    });
    target.mPlayersContainer = Utils.findRequiredViewAsType(source, R.id.player_tasks_container, "field 'mPlayersContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceAddNoteActivity target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mEditNote = null;
    target.mCharCounter = null;
    target.mTrash = null;
    target.mAttendances = null;
    target.mLoader = null;
    target.mContainer = null;
    target.mAddAttendanceButton = null;
    target.mPlayersContainer = null;

    ((TextView) editNoteView).removeTextChangedListener(editNoteWatcher);
    editNoteWatcher = null;
    editNoteView = null;
    trashView.setOnClickListener(null);
    trashView = null;
    editAttendancesView.setOnClickListener(null);
    editAttendancesView = null;

    this.target = null;
  }
}
