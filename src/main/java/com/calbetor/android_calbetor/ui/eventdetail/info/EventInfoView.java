/*
 * Display operations the event info presenter calls on its screen: event details, task changes,
 * attendance, loading and error states, the venue map position and messages.
 * EventInfoPresenterImpl calls them only while the view is attached.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import com.google.android.gms.maps.model.LatLng;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface EventInfoView extends BaseView {
    void showEvent(Event event);

    void showTaskAccepted(Task task);

    void showMessage(String message);

    /**
     * Receives the presenter's own list object, which the presenter keeps editing in place after
     * this call.
     */
    void showAttendance(List<TaskAttendance> attendances);

    void showLoading();

    void showAttendanceError();

    void showLocation(LatLng latLng);

    void showTaskUpdated(Task task);

    /**
     * Receives the venue lookup's error message.
     */
    void showLocationError(String message);
}
