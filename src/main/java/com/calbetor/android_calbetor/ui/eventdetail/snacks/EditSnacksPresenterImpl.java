/*
 * Carries out the snack edit screen's requests and reports back through EditSnacksView. Roster
 * loads go to SmartTeamInteractor and return in onTeam or onSmartTeamError; saves are validated
 * here, sent to TaskUpdater, and return in onTaskUpdated or onTaskUpdateFailed. Each callback
 * touches the view only while one is attached, so results arriving after detachView are dropped,
 * while a successful save is still posted on the EventBus.
 */
package com.calbetor.android_calbetor.ui.eventdetail.snacks;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.event.TaskUpdater;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditSnacksPresenterImpl extends BasePresenter implements TaskUpdater.TaskUpdateCallback,
        SmartTeamInteractor.SmartTeamCallback, EditSnacksPresenter {

    private final AppEventSender eventSender;
    private EditSnacksView view;
    private TaskUpdater saveTaskUseCase;
    private SmartTeamInteractor rosterUseCase;

    public EditSnacksPresenterImpl(Context appContext, AppEventSender eventSender, SmartTeamInteractor makeChecker, TaskUpdater saveTaskUseCase) {
        super(appContext);
        this.eventSender = eventSender;
        this.rosterUseCase = makeChecker;
        this.saveTaskUseCase = saveTaskUseCase;
    }

    @Override
    public void loadRoster(String teamId) {
        rosterUseCase.fetchSmartTeam(teamId, this);
    }

    @Override
    public boolean hasPermission(String teamId, int permission) {
        // Delegates the permission check to the event sender.
        return eventSender.canSend(teamId, permission);
    }

    /**
     * An invalid task is never sent; validate has already shown the errors. The loader appears
     * only while a view is attached.
     */
    @Override
    public void saveTask(Task task) {
        if (validate(task.getSnack(), task.getPlayerId())) {
            if (isViewAttached(view)) {
                view.showSaveLoader();
            }
            saveTaskUseCase.updateTask(task, this);
        }
    }

    /**
     * Checks both fields instead of stopping at the first, so every error shows at once; for
     * example, snack "" with player "p1" returns false and shows only the snack error.
     */
    public boolean validate(String snack, String playerId) {
        boolean isValid = true;

        if (snack.isEmpty()) {
            view.showWhatSnackError();
            isValid = false;
        }
        if (playerId.isEmpty()) {
            view.showError(context.getString(R.string.error_empty_player));
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(EditSnacksView view) {
        this.view = view;
    }

    /**
     * Builds a new list of confirmed players followed by pending ones, so pending players appear
     * at the end of the list.
     */
    @Override
    public void onTeam(Team team) {
        if (isViewAttached(view)) {
            if (team.getRoster() != null) {
                List<RosterPlayer> roster = new ArrayList<>();
                roster.addAll(team.getRoster().getPlayers());
                roster.addAll(team.getRoster().getPendingPlayers());
                view.showPlayers(roster);
            } else {
                view.showError("");
            }
        }
    }

    @Override
    public void onSmartTeamError(String error) {
        if (isViewAttached(view)) {
            view.showError(error);
        }
    }

    @Override
    public void onTaskUpdated(Task task) {
        if (isViewAttached(view)) {
            view.showSaveButton();
            view.onTaskSaved(task);
        }

        // Posted whether or not a view is attached.
        EventBus.getDefault().post(new EventMessages.TaskRef(task));
    }

    /**
     * Restores the save button so the user can retry after the error.
     */
    @Override
    public void onTaskUpdateFailed(Task task, String error) {
        if (isViewAttached(view)) {
            view.showSaveButton();
            view.showError(error);
        }
    }
}
