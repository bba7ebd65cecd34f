/*
 * Loads an event's attendance tasks for a set of players, shows their joined names and the first
 * non-empty note, and saves one note for all of them. load stores the event, the selection and the
 * filtered tasks, and later calls read those fields, so load must run first. saveAttendance reuses
 * or creates one attendance per selected player and turns each update callback into an Observable
 * on the io scheduler. It zips these so the view hears back once, on the main thread. Every view
 * call is guarded by isViewAttached, so after detachView the results are dropped.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class AttendanceNotesPresenterImpl
        extends BasePresenter
        implements AttendanceNotesPresenter {

    AttendanceUseCase taskManager;
    private PlayerLookup playerManager;
    private Event event;
    private List<TaskAttendance> attendances;
    private List<String> selectedPlayerIds;
    /**
     * Holds the note of the last attendance matched in load. hasNoteChanged compares against it,
     * and saveAttendance does not update it.
     */
    private String note;

    AttendanceNotesView view;

    public AttendanceNotesPresenterImpl(Context context, AttendanceUseCase tm, PlayerLookup pm) {
        super(context);
        taskManager = tm;
        playerManager = pm;
    }

    /**
     * @param attendances List of player attendance tasks
     * @param playerIds names are retrieved from the attendances list
     * @return formatted string containing all the player names
     */
    public String joinPlayerNames(List<TaskAttendance> attendances, List<String> playerIds) {

        // Names are joined as "A, B and C": the first id stands alone, each middle id gets a
        // comma, and the last gets " and ". With ids [a, b] the loop runs zero times and gives "A
        // and B", and one id gives just "A". An id with no matching attendance adds an empty name,
        // and an empty list on either side gives "".
        String names = "";
        if (attendances.size() > 0 && playerIds.size() > 0) {
            names = findPlayerName(attendances, playerIds.get(0));

            for(int i=1; i < playerIds.size()-1; i++) {
                names += ", " + findPlayerName(attendances, playerIds.get(i));
            }

            if (playerIds.size() > 1) {
                names += " and " + findPlayerName(attendances, playerIds.get(playerIds.size() - 1));
            }
        }

        return names;
    }

    /**
     * A linear scan that returns the first matching attendance's name, or "" when no attendance
     * has that player id.
     */
    private String findPlayerName(List<TaskAttendance> attendances, String playerId) {
        for(TaskAttendance t : attendances) {
            if (playerId.equals(t.getPlayerId())) {
                return t.getPlayerName();
            }
        }
        return "";
    }

    public List<TaskAttendance> getAttendanceTasks(Event event) {

        List<TaskAttendance> list = new ArrayList<>();

        // A task is kept only if it is non-null, has type "attendance" and its player is in the
        // player cache. The cast relies on every such task being a TaskAttendance.
        for(Task task : event.getTasks()) {
            if (task != null && playerManager.hasCachedPlayer(task.getPlayerId()) && "attendance".equals(task.getType())){
                list.add((TaskAttendance)task);
            }
        }

        return list;
    }

    @Override
    public List<TaskAttendance> getAttendances() {
        return attendances;
    }

    @Override
    public List<String> getSelectedPlayerIds() {
        return selectedPlayerIds;
    }

    @Override
    public Event getEvent() {
        return event;
    }

    @Override
    public void load(Event event, List<String> selectedPlayerIds, boolean reloading) {
        this.event = event;
        this.selectedPlayerIds = selectedPlayerIds;
        this.attendances = getAttendanceTasks(this.event);

        // An empty selection means all players. Their ids are added to the caller's list in place,
        // so that list must be mutable and the caller sees the change.
        if (this.selectedPlayerIds.isEmpty()) {
            for(TaskAttendance ta : this.attendances) {
                this.selectedPlayerIds.add(ta.getPlayerId());
            }
        }

        if (isViewAttached(view)) {
            if (attendances.size() <= 1 || reloading) {
                view.showEmpty();
            }

            view.showSuccess("");

            if (this.selectedPlayerIds.size() > 0) {
                String names = joinPlayerNames(attendances, this.selectedPlayerIds);

                // showNote is given the joined player names, for example "A and B", while the note
                // text itself goes through showSuccess.
                view.showNote(names);

                // Show the note of the first selected player that has a non-empty one
                for (String playerId : this.selectedPlayerIds) {
                    for(TaskAttendance att : attendances) {
                        if (playerId.equals(att.getPlayerId())) {
                            note = att.getNote();
                            view.showSuccess(note);
                            break;
                        }
                    }
                    // Only the first attendance per selected id is used. A null or empty note
                    // moves on to the next id, so with notes "" and "late" the view ends on
                    // "late". If no id matches, note keeps its earlier value.
                    if (note != null && !note.isEmpty()) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean hasNoteChanged(String newNote) {
        boolean hasChanged = true;

        // Empty text against a null stored note counts as unchanged. With a stored "late", "late"
        // gives false and "" gives true. newNote must not be null.
        if (newNote.isEmpty() && note == null) {
            hasChanged = false;
        } else if (newNote.equals(note)) {
                hasChanged = false;
        }

        return hasChanged;
    }

    private List<TaskAttendance> buildAttendanceList() {
        List<TaskAttendance> list = new ArrayList<>();

        // The result follows the order of selectedPlayerIds with one entry per id, so it is empty
        // only when no player is selected.
        for(String id : selectedPlayerIds) {
            boolean createNew = true;
            for(TaskAttendance ta : attendances) {
                if (id.equals(ta.getPlayerId())) {
                    createNew = false;
                    list.add(ta);
                    break;
                }
            }
            // No attendance exists yet for this player: create an undecided one
            if (createNew) {
                TaskAttendance at = new TaskAttendance();
                at.setType("attendance");
                at.setTeamId(event.getTeamId());
                at.setPlayerId(id);
                at.setNew(true);
                at.setSipId(event.getSipId());
                at.setStatus(TaskAttendance.AttendanceStatus.UNDECIDED);
                list.add(at);
            }
        }

        return list;
    }

    @Override
    public void saveAttendance(String note) {
        // The parameter shadows the note field, so the stored note used by hasNoteChanged stays as
        // it was loaded.
        List<TaskAttendance> tasks = buildAttendanceList();

        if (tasks.size() > 0) {
            if (isViewAttached(view)) {
                // Progress is shown before the requests start; hideProgress runs on the result,
                // while an error is shown and the screen stays open.
                view.onRefresh();
            }

            List<Observable<Boolean>> observables = new ArrayList<>();

            for (TaskAttendance t : tasks) {
                observables.add(updateAttendance(t, note));
            }

            // zip emits once, and only after every update has emitted true; the combiner ignores
            // the values. The first failing update ends the whole stream through onError.
            Observable.zip(observables, new FuncN<Boolean>(){

                @Override
                public Boolean call(Object... objects) {
                    return true;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached(view)) {
                        view.showError(e.getMessage());
                    }
                }

                @Override
                public void onNext(Object o) {
                    handleResult((Boolean) o);
                }

                void handleResult(Boolean result) {
                    if (isViewAttached(view)) {
                        view.hideProgress();
                    }
                }
            });
        } else {
            if (isViewAttached(view)) {
                view.showError(getString(R.string.error_empty_attendances_list));
            }
        }
    }

    Observable<Boolean> updateAttendance(final TaskAttendance task, final String note) {
        // The use-case call runs only when zip subscribes, on an io thread. It sends the
        // attendance's current status unchanged together with the note, so new attendances go out
        // as UNDECIDED.
        return Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(final Subscriber<? super Boolean> subscriber) {
                        taskManager.updateAttendanceWithComment(task, task.getStatus(), note, new AttendanceUseCase.AttendanceCallback() {

                            @Override
                            public void onAttendanceUpdated(Task task) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onAttendanceFailed(Task task, String reason) {
                                subscriber.onError(new Exception(reason));
                                subscriber.onCompleted();
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    @Override
    public void detachView() {
        // Clearing the view makes every later isViewAttached check fail, so pending save results
        // are dropped.
        view = null;
    }

    @Override
    public void attachView(AttendanceNotesView v) {
        view = v;
    }
}
