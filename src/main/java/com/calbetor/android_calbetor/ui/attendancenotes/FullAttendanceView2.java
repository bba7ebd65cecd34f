/*
 * Callbacks the presenter calls on its attached view for fetch progress, the loaded roster and
 * tasks, single task results and failure messages.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import com.calbetor.android_calbetor.domain.model.Roster;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface FullAttendanceView2 extends BaseView {


    void showTasks();

    void showRoster(Roster roster);

    void showMessage(String msg);

    void showProgress();

    void hideProgress();

    void showTaskUpdated(Task newTask);

    void showTaskError(Task newTask);
}
