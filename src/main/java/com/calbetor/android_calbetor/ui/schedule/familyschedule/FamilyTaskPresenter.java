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

/**
 * Presenter that relays EventBus messages about events and tasks to a FamilyTaskView and sends
 * attendance changes.
 */
public class FamilyTaskPresenter<T extends FamilyTaskView> extends SchedulePresenter<T>
        implements EventSettingsUpdater.SettingsCallback,
        AttendanceUseCase.AttendanceCallback, FamilySchedulePresenter<T>
{

    private AttendanceUseCase taskService;
    private T view6;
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
        // Registers only on the change from no view to a view, so attaching a new view without
        // detaching first does not register twice.
        if(view6 == null && view != null)
        {
            EventBus.getDefault().register(this);
        }
        this.view6 = view;
    }

    @Override
    public void detachView()
    {
        super.detachView();
        this.view6 = null;
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessages.FeedItemRef ref)
    {
        if(isViewAttached(view6))
        {
            view6.updateEvent(ref.item);
        }
    }

    @Override
    public void onDisconnected()
    {
        super.onDisconnected();
        if(isViewAttached(view6)) {
            view6.hideLoader();
            view6.showError(context.getString(R.string.connection_error));
        }
    }

    public void onEventMainThread(EventMessages.EventHolder event)
    {
        if(isViewAttached(view6))
        {
            // Here an EventHolder message starts a refresh, while FamilyScheduleUpdatesPresenter
            // ends one on the same message.
            setRefreshing(true);
        }
    }

    public void onEventMainThread(EventMessages.StringPair pair)
    {
        if(isViewAttached(view6))
        {
            view6.onEventDeleted(pair.eventId);
        }
    }

    public void onEventMainThread(EventMessages.MutableFeedItem item)
    {
        if(isViewAttached(view6))
        {
            view6.updateEvent(item.item);
        }
    }

    @Override
    public void onAttendanceUpdated(Task task)
    {
        if(isViewAttached(view6))
        {
            view6.updateTaskAttendance(task);
        }
    }

    @Override
    public void updateAttendance(Task task, TaskAttendance.AttendanceStatus attendanceStatus)
    {
        // The outcome arrives in onAttendanceUpdated or onAttendanceFailed.
        taskService.updateAttendance(task, attendanceStatus, this);
    }

    @Override
    public void onAttendanceFailed(Task task, String errorMessage)
    {
        if(isViewAttached(view6))
        {
            // The task from the failure callback is redrawn first, then the message is shown.
            view6.updateTask(task);
            view6.showError(errorMessage);
        }
    }

    /**
     * Settings results have no effect on this screen; both callbacks are no-ops.
     */
    @Override
    public void onSettingsUpdated(String eventId) {}

    @Override
    public void onSettingsUpdateFailed(String error) {}

    public void onEventMainThread(EventMessages.TeamNamed teamNamed)
    {
        // A message with a null team is ignored.
        if(teamNamed.team != null)
        {
            setRefreshing(false);
        }
    }

    public void onEventMainThread(EventMessages.FlagHolder flag)
    {
        if(isViewAttached(view6)) {
            view6.resetEvents();
        }
        // The refresh ends even when no view is attached; only the reset depends on the view.
        setRefreshing(false);
    }

    public void onEventMainThread(EventMessages.TaskHolder holder)
    {
        // Only tasks of type "attendance" are applied. A null task or type here throws.
        if(holder.task.getType().equals("attendance") && isViewAttached(view6)) {
            view6.updateTaskAttendance(holder.task);
        }
    }
}
