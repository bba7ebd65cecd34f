/*
 * Drives the add-leagues screen: loads the league list for the stored email, starts a skip task,
 * and submits selected league ids. After a submission it checks every 5000 ms whether the leagues
 * were approved, stopping on approval, on an error, or once a rejection arrives after
 * cancelRetries. Each result goes to the view only while one is attached. leagueIds, written by
 * submitLeagues, is read by every poll, so submission must come before polling.
 */
package com.calbetor.android_calbetor.ui.settings.addleagues;

import android.content.Context;
import android.os.Handler;

import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.tasks.LeagueListInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskStartInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskSubmitInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskVerifyInteractor;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddLeaguesPresenterImpl extends BasePresenter implements LeagueListInteractor.LeagueListCallback, TaskSubmitInteractor.TaskSubmitCallback, TaskStartInteractor.TaskStartCallback, AddLeaguesPresenter {

    private AddLeaguesView view;

    /**
     * Wait before the first poll and between later polls: 5000 ms, or 5 seconds.
     */
    private final int retryDelayMs = 5000;
    /**
     * Read only in onRejected, so a poll already posted still runs once after cancelRetries but
     * schedules no further poll.
     */
    private boolean stopped = false;

    /**
     * Ids from the most recent submission; every verify call sends this same list.
     */
    private List<String> leagueIds;

    private final EmailStore userSession;

    private TaskSubmitInteractor leagueSubmitter;
    private TaskStartInteractor leagueFetcher;
    private TaskVerifyInteractor confirmationPoller;
    private LeagueListInteractor leagueLoader;

    public AddLeaguesPresenterImpl(Context context, TaskSubmitInteractor leagueSubmitter, TaskStartInteractor leagueFetcher, TaskVerifyInteractor confirmationPoller, LeagueListInteractor leagueLoader, EmailStore userSession) {
        super(context);
        this.userSession = userSession;

        this.leagueSubmitter = leagueSubmitter;
        this.leagueFetcher = leagueFetcher;
        this.confirmationPoller = confirmationPoller;
        this.leagueLoader = leagueLoader;
    }

    @Override
    public void loadLeagues() {
        // The email comes from EmailStore here, while submitLeagues takes it as an argument.
        leagueLoader.fetchLeagues(userSession.getEmail(), this);
    }

    @Override
    public void skipLeagues() {
        // This presenter receives the result through the start-task callback it implements.
        leagueFetcher.start(this);
    }

    @Override
    public void submitLeagues(String email, List<League> leaguesToSubmit) {
        if (isViewAttached(view)) {
            view.showLoader();
        }

        // For example, two selected leagues give a list of their two ids, in list order.
        leagueIds = new ArrayList<>();
        for (League league : leaguesToSubmit) {
            leagueIds.add(league.getId());
        }

        // Result arrives at onTaskSubmitted or onTaskSubmitError.
        leagueSubmitter.submitTask(null, email, leagueIds, this);
    }

    @Override
    public void cancelRetries() {
        stopped = true;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(AddLeaguesView view) {
        this.view = view;
    }

    /**
     * No action; the view is not updated for this success.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onTaskSubmitted() {
        // The loader is swapped back for the buttons before the confirmation dialog opens.
        if (isViewAttached(view)) {
            view.hideLoader();
            view.showAwaitingConfirmation();
        }

        // initial delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pollConfirmation();
            }
        }, retryDelayMs);
    }

    // Asks again after each delay until the leagues are approved, an error occurs or retries are cancelled
    private void pollConfirmation() {
        confirmationPoller.verify(leagueIds, new TaskVerifyInteractor.TaskVerifyCallback() {
            @Override
            public void onApproved() {
                // Ends polling: the view closes if still attached, and the PauseMarker event is
                // posted on the default bus in either case.
                if (isViewAttached(view)) {
                    view.close();
                }
                EventBus.getDefault().post(new EventMessages.PauseMarker());
            }

            @Override
            public void onRejected() {
                // Each rejection queues one more poll 5 s later, so with a submission accepted at
                // 0 s the polls run at 5 s, 10 s, 15 s and so on until an approval, an error, or a
                // rejection seen after cancelRetries.
                if (!stopped) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pollConfirmation();
                        }
                    }, retryDelayMs);
                }

            }

            @Override
            public void onError(String message) {
                // An error ends polling, since nothing is rescheduled here.
                if (isViewAttached(view)) {
                    view.hideLoader();
                    view.showMessage(message);
                }
            }
        });
    }

    @Override
    public void onTaskSubmitError(String message) {
        if (isViewAttached(view)) {
            view.hideLoader();
            view.showMessage(message);
        }
    }

    @Override
    public void onError(String message) {
        if (isViewAttached(view)) {
            view.hideLoader();
            view.showMessage(message);
        }
    }

    @Override
    public void onSuccess(List<League> leagues) {
        if (isViewAttached(view)) {
            view.onLeaguesLoaded(leagues);
        }
    }

    /**
     * Only the message is shown; the fragment's list loader is left as it is.
     */
    @Override
    public void onLeagueListError(String message) {
        if (isViewAttached(view)) {
            view.showMessage(message);
        }
    }
}
