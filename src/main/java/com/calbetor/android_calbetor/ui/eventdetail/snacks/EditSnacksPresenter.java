/*
 * Operations the snack edit screen asks for: load a team roster, check a team permission, and
 * validate and save a task.
 */
package com.calbetor.android_calbetor.ui.eventdetail.snacks;

import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface EditSnacksPresenter extends Presenter<EditSnacksView> {

    void loadRoster(String teamGuid);

    boolean hasPermission(String teamId, int permission);

    void saveTask(Task task);
}
