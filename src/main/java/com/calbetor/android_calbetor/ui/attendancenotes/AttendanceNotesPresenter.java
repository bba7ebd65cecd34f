/*
 * Contract between the attendance note screen and its presenter: load an event with a player
 * selection, expose the derived attendances, and save one note for every selected player.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

/**
 * Contract for M V P presenter  {@link AttendanceNotesPresenterImpl}
 */
public interface AttendanceNotesPresenter extends Presenter<AttendanceNotesView> {

    void load(Event event, List<String> selectedPlayerIds, boolean reload);

    List<TaskAttendance> getAttendances();

    List<String> getSelectedPlayerIds();
    Event getEvent();

    boolean hasNoteChanged(String note);

    void saveAttendance(String note);
}
