package com.calbetor.android_calbetor.ui.main.feeds.tasks;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.TaskGeneric;
import com.calbetor.android_calbetor.domain.model.TaskStore;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.FeedInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.TaskUseCase;
import com.calbetor.android_calbetor.domain.interactor.TasksInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.tasks.TaskCompleteInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskSubmitInteractor;
import com.calbetor.android_calbetor.domain.team.TaskCompleter;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the task feed. It acts as the callback for every task interactor. Each success
 * asks the view to reload tasks, and each failure shows a snackbar.
 */
public class TaskFeedPresenterImpl extends MainFeedPresenterImpl<TaskFeedView>
        implements TaskCompleteInteractor.TaskCompleteCallback, TaskSubmitInteractor.TaskSubmitCallback,
        TaskCompleter.TaskCallback, TasksInteractor.TasksCallback, AttendanceUseCase.AttendanceCallback,
        TaskUseCase.TaskCallback, TaskFeedPresenter<TaskFeedView> {

    /**
     * Kept apart from the base view so task-only methods can be called. It is set on attach and
     * null after detach. Every callback below checks it first.
     */
    private TaskFeedView taskFeedView;

    protected final AttendanceUseCase attendanceInteractor;
    protected final TasksInteractor taskInteractor;
    protected final TaskSubmitInteractor linkedLeaguesInteractor;
    protected final TaskCompleteInteractor leagueDeclineInteractor;
    protected final TaskCompleter teamInviteInteractor;
    protected final TaskUseCase actionInteractor;
    protected final EmailStore digitalPassInteractor;

    public TaskFeedPresenterImpl(Context context,
                                 FeedInteractor feedInteractor,
                                 RemoveFeedItemInteractor removeFeedItemInteractor,
                                 TeamSelection teamSelection,
                                 FeedItemWarningPreferences feedItemWarningPreferences,
                                 TeamDeleter teamDeleter,
                                 LikePostInteractor likePostInteractor,
                                 UgcFlowStore ugcFlowStore,
                                 AttendanceUseCase attendanceInteractor,
                                 TasksInteractor taskInteractor,
                                 TaskSubmitInteractor linkedLeaguesInteractor,
                                 TaskCompleteInteractor leagueDeclineInteractor,
                                 TaskCompleter teamInviteInteractor,
                                 TaskUseCase actionInteractor,
                                 EmailStore digitalPassInteractor) {
        super(context, feedInteractor, removeFeedItemInteractor, teamSelection, feedItemWarningPreferences,
                teamDeleter, likePostInteractor, ugcFlowStore);

        this.attendanceInteractor = attendanceInteractor;
        this.taskInteractor = taskInteractor;
        this.linkedLeaguesInteractor = linkedLeaguesInteractor;
        this.leagueDeclineInteractor = leagueDeclineInteractor;
        this.teamInviteInteractor = teamInviteInteractor;
        this.actionInteractor = actionInteractor;
        this.digitalPassInteractor = digitalPassInteractor;
    }

    @Override
    public void attachView(TaskFeedView mvpView) {
        super.attachView(mvpView);
        taskFeedView = mvpView;
    }

    @Override
    public void detachView() {
        super.detachView();
        taskFeedView = null;
    }

    @Override
    public void fetchTasks() {
        taskInteractor.getTasks(this);
    }

    @Override
    public void loadTasksWithProgress() {
        // The loader is shown only with a view attached, but the cached read is made either way.
        if (isViewAttached(taskFeedView)) {
            taskFeedView.showLoading();
        }
        taskInteractor.getCachedTasks(this);
    }

    @Override
    public void acceptTask(Task task) {
        // A type that no case matches keeps this empty label. It is still tracked and still
        // followed by a reload.
        String label = "";

        // Untyped tasks return before tracking and before the reload.
        if (task.getType() == null) return;

        switch (task.getType()) {
            case "generic":
                label = "Generic." + task.getTitle();
                if (isViewAttached(taskFeedView)) {
                    // The view is handed the path under a fixed scheme prefix. The task is then
                    // saved whether or not a view is attached.
                    taskFeedView.decodeAndSend(Uri.parse(AppDeepLink.CALBETOR_DEEPLINK_PREFIX + ((TaskGeneric) task).getPath()));
                }
                actionInteractor.saveTask(task, this);
                break;
            case "attendance":
                label = "Attendance." + task.getEventId();
                ((TaskAttendance) task).setStatus(TaskAttendance.AttendanceStatus.ATTENDING);
                attendanceInteractor.updateAttendance(task, TaskAttendance.AttendanceStatus.ATTENDING, this);
                break;
            case "linkedleagues":
                label = "LinkedLeagues";
                linkedLeaguesInteractor.submitTask(task, digitalPassInteractor.getEmail(), new ArrayList<>(), this);
                break;
            case "team_invites":
                label = "Invite.User." + task.getTeamGuid();
                // The task is deleted before the target screen opens. Without a view, only the
                // delete happens.
                actionInteractor.deleteTask(task, this);
                if (isViewAttached(taskFeedView)) {
                    taskFeedView.openTeamInvite(task.getTeamGuid(), task.getTeamName());
                }
                break;
            case "squadlocker_stores":
                label = "Action.Shop." + task.getTeamGuid();
                actionInteractor.deleteTask(task, this);
                if (isViewAttached(taskFeedView)) {
                    taskFeedView.openStore(task.getTeamGuid(), ((TaskStore) task).getStoreId());
                }
                break;
            case "family_invite":
                label = "Invite.Family";
                actionInteractor.deleteTask(task, this);
                if (isViewAttached(taskFeedView)) {
                    taskFeedView.openFamilyInvite();
                }
                break;
            case "dp_roster_update":
                label = "DigitalPass.RosterUpdate";
                actionInteractor.deleteTask(task, this);
                if (isViewAttached(taskFeedView)) {
                    taskFeedView.openDigitalPasses(task.getTeamGuid());
                }
                break;
        }
        // Tracked as soon as the calls are made, whatever their later outcome.
        SipApplication.getInstance().getDomainManager().trackEventWithValue("Card", "Confirm", label, Integer.valueOf(0), null);

        if (isViewAttached(taskFeedView)) {
            // The reload is asked for here and again from the success callbacks, so one action can
            // lead to more than one fetch.
            taskFeedView.reloadTasks();
        }
    }

    @Override
    public void declineTask(Task task) {
        String label = "";

        if (task.getType() == null) return;

        switch (task.getType()) {
            case "generic":
                label = "Generic." + task.getTitle();
                actionInteractor.saveTask(task, this);
                break;
            case "attendance":
                label = "Attendance." + task.getEventId();
                TaskAttendance taskAttendance = (TaskAttendance) task;
                taskAttendance.setStatus(TaskAttendance.AttendanceStatus.NOT_ATTENDING);
                // TextUtils.isEmpty treats null and "" alike. Either sends the plain update, and
                // any other note goes with the status.
                if (TextUtils.isEmpty(taskAttendance.getNote())) {
                    attendanceInteractor.updateAttendance(task, TaskAttendance.AttendanceStatus.NOT_ATTENDING, this);
                } else {
                    attendanceInteractor.updateAttendanceWithComment(task, TaskAttendance.AttendanceStatus.NOT_ATTENDING,
                            taskAttendance.getNote(), this);
                }
                break;
            case "linkedleagues":
                label = "LinkedLeagues";
                leagueDeclineInteractor.completeTask(task, this);
                break;
            case "team_invites":
                label = "Invite.User." + task.getTeamGuid();
                teamInviteInteractor.completeTask(task, this);
                break;
            case "squadlocker_stores":
                label = "Action.Shop." + task.getTeamGuid();
                actionInteractor.deleteTask(task, this);
                break;
            case "family_invite":
                label = "Invite.Family";
                actionInteractor.saveTask(task, this);
                break;
            case "dp_roster_update":
                label = "DigitalPass.RosterUpdate";
                actionInteractor.deleteTask(task, this);
                break;
        }
        SipApplication.getInstance().getDomainManager().trackEventWithValue("Card", "Decline", label, Integer.valueOf(0), null);

        if (isViewAttached(taskFeedView)) {
            taskFeedView.reloadTasks();
        }
    }

    @Override
    public void undecidedTask(Task task) {
        // Only attendance tasks are handled. Other types are neither tracked nor reloaded.
        if (task.getType() == null) return;

        switch (task.getType()) {
            case "attendance":
                String label = "Attendance." + task.getEventId();
                // Here tracking happens before the update call, not after the switch as in accept
                // and decline.
                SipApplication.getInstance().getDomainManager().trackEventWithValue("Card", "Undecided", label, Integer.valueOf(0), null);
                TaskAttendance taskAttendance = (TaskAttendance) task;
                taskAttendance.setStatus(TaskAttendance.AttendanceStatus.UNDECIDED);
                if (TextUtils.isEmpty(taskAttendance.getNote())) {
                    attendanceInteractor.updateAttendance(task, TaskAttendance.AttendanceStatus.UNDECIDED, this);
                } else {
                    attendanceInteractor.updateAttendanceWithComment(task, TaskAttendance.AttendanceStatus.UNDECIDED,
                            taskAttendance.getNote(), this);
                }
                break;
        }
    }

    @Override
    public void onTaskCompleted() {
        // Refetches directly rather than through the view, so it runs even with no view attached.
        fetchTasks();
    }

    @Override
    public void onTaskCompleteError(String s) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.showSnackbar(s);
        }
    }

    @Override
    public void onTasksLoaded(List<Task> list) {
        // Results that arrive after detach are dropped, and the loader state is left as it was.
        if (isViewAttached(taskFeedView)) {
            taskFeedView.hideLoading();
            taskFeedView.dispatchMedia(list);
        }
    }

    @Override
    public void onTasksError(String s) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.hideLoading();
            taskFeedView.showSnackbar(s);
        }
    }

    @Override
    public void onTaskSaved(Task task) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.reloadTasks();
        }
    }

    @Override
    public void onTaskSaveFailed(Task task, String s) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.showSnackbar(s);
        }
    }

    @Override
    public void onTaskSubmitted() {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.reloadTasks();
        }
    }

    @Override
    public void onTaskSubmitError(String s) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.showSnackbar(s);
        }
    }

    @Override
    public void onSuccess() {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.reloadTasks();
        }
    }

    @Override
    public void onTaskError(String s) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.showSnackbar(s);
        }
    }

    @Override
    public void onAttendanceFailed(Task task, String s) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.showSnackbar(s);
        }
    }

    @Override
    public void onAttendanceUpdated(Task task) {
        if (isViewAttached(taskFeedView)) {
            taskFeedView.reloadTasks();
        }
    }
}
