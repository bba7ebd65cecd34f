/*
 * Base row for a task with negative, neutral and positive actions. setmTask stores the task and
 * calls the refresh hook, which subclasses override to draw it.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calbetor.android_calbetor.domain.model.Task;

public class TaskListItem extends RelativeLayout {

    protected Task task;
    protected TaskActionsListener actionsListener;

    public TaskListItem(Context context) {
        super(context);
    }

    public TaskListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTask(Task task) {
        this.task = task;
        refresh();
    }

    public void setmActionsListener(TaskActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Does nothing here, so on this class setmTask only stores the task.
     */
    protected void refresh() {
        // no-op
    }

    public interface TaskActionsListener {
        void onNegative(Task task);
        void onNeutral(Task task);
        void onPositive(Task task);
    }
}
