package com.calbetor.android_calbetor.ui.main.feeds.tasks;

import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedPresenter;

/**
 * Adds task loading and the three card answers to the main feed presenter.
 */
public interface TaskFeedPresenter<T extends FeedView>
        extends MainFeedPresenter<T> {
    /**
     * In the implementation, this variant shows the loader and reads cached tasks. fetchTasks
     * loads without the loader.
     */
    void loadTasksWithProgress();

    void fetchTasks();

    void acceptTask(Task task);

    void declineTask(Task task);

    void undecidedTask(Task task);
}
