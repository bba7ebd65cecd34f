/*
 * Callbacks the snack presenter uses to drive the edit screen: show the roster and errors, toggle
 * the save loader, and report a finished save.
 */
package com.calbetor.android_calbetor.ui.eventdetail.snacks;

import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface EditSnacksView extends BaseView {

    void showPlayers(List<RosterPlayer> players);

    void showWhatSnackError();

    void showError(String error);

    void showSaveLoader();

    void showSaveButton();

    void onTaskSaved(Task task);
}
