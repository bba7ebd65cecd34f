/*
 * Presenter for family task lists that relays attendance changes and EventBus messages to a
 * FamilyTaskView. Attendance updates go out through the AttendanceUseCase and come back via
 * onAttendanceUpdated or onAttendanceFailed. While a view is attached, bus messages about edited,
 * deleted or reset events are forwarded to it. Several messages start or end the refreshing state.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.schedule.SchedulePresenter;

import de.greenrobot.event.EventBus;

public class FamilyTaskPresenter<T extends FamilyTaskView> extends SchedulePresenter<T>
        implements EventSettingsUpdater.SettingsCallback,
        AttendanceUseCase.AttendanceCallback, FamilySchedulePresenter<T>
{

    private AttendanceUseCase taskService;
    private T taskView;
    private EventSettingsUpdater attendanceService;

    public FamilyTaskPresenter(Context context,
                               EventsLoader eventsLoader,
                               AttendanceUseCase taskService,
                               EventSettingsUpdater attendanceService)
    {
        super(context, eventsLoader);
        this.taskService = taskService;
        this.attendanceService = attendanceService;
    }

    @Override
    public void attachView(T view)
    {
        super.attachView(view);
        // Registers only on the step from no view to a view, so attaching again while a view is
        // held does not register a second time; detachView always unregisters.
        if(taskView == null && view != null)
        {
            EventBus.getDefault().register(this);
        }
        this.taskView = view;
    }

    @Override
    public void detachView()
    {
        super.detachView();
        this.taskView = null;
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessages.FeedItemRef ref)
    {
        if(isViewAttached(taskView))
        {
            taskView.updateEvent(ref.item);
        }
    }

    @Override
    public void onDisconnected()
    {
        super.onDisconnected();
        if(isViewAttached(taskView)) {
            // Hides the loader before showing the connection error, so the view is not left
            // loading.
            taskView.hideLoader();
            taskView.showError(context.getString(R.string.connection_error));
        }
    }

    public void onEventMainThread(EventMessages.EventHolder event)
    {
        if(isViewAttached(taskView))
        {
            // An EventHolder starts refreshing here, but only while a view is attached.
            setRefreshing(true);
        }
    }

    public void onEventMainThread(EventMessages.StringPair pair)
    {
        if(isViewAttached(taskView))
        {
            taskView.onEventDeleted(pair.eventId);
        }
    }

    public void onEventMainThread(EventMessages.MutableFeedItem item)
    {
        if(isViewAttached(taskView))
        {
            taskView.updateEvent(item.item);
        }
    }

    @Override
    public void onAttendanceUpdated(Task task)
    {
        if(isViewAttached(taskView))
        {
            taskView.updateTaskAttendance(task);
        }
    }

    @Override
    public void updateAttendance(Task task, TaskAttendance.AttendanceStatus attendanceStatus)
    {
        // This presenter is the callback, so the outcome arrives in onAttendanceUpdated or
        // onAttendanceFailed.
        taskService.updateAttendance(task, attendanceStatus, this);
    }

    @Override
    public void onAttendanceFailed(Task task, String errorMessage)
    {
        if(isViewAttached(taskView))
        {
            // Redraws the task from the object the use case passes back, then shows the error.
            taskView.updateTask(task);
            taskView.showError(errorMessage);
        }
    }

    @Override
    public void onSettingsUpdated(String eventId) {}

    @Override
    public void onSettingsUpdateFailed(String error) {}

    public void onEventMainThread(EventMessages.TeamNamed teamNamed)
    {
        // Only a non-null team ends refreshing.
        if(teamNamed.team != null)
        {
            setRefreshing(false);
        }
    }

    public void onEventMainThread(EventMessages.FlagHolder flag)
    {
        if(isViewAttached(taskView)) {
            // Events are reset only while a view is attached, but refreshing is ended either way.
            taskView.resetEvents();
        }
        setRefreshing(false);
    }

    public void onEventMainThread(EventMessages.TaskHolder holder)
    {
        // Only tasks of type attendance update the view; the task and its type must be non-null,
        // because equals is called on the type.
        if(holder.task.getType().equals("attendance") && isViewAttached(taskView)) {
            taskView.updateTaskAttendance(holder.task);
        }
    }
}
