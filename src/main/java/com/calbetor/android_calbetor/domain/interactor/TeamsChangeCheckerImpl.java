/*
 * Fetches two team lists on an IO thread and decides on the main thread whether the teams changed,
 * by comparing the sizes of the two lists. Any failure is reported as no change, so the callback
 * always receives a boolean.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TeamsChangeCheckerImpl implements TeamsChangeChecker {
    private TeamApi api;

    public TeamsChangeCheckerImpl(TeamApi api) {
        this.api = api;
    }

    @Override public void checkTeamsChanged(final TeamsChangedCallback callback) {
        compareTeams()
            .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors collapse to false, so callers never need an error branch.
                callback.onResult(false);
            }

            @Override
            public void onNext(Object teamsChanged) {
                notifyResult((Boolean) teamsChanged);
            }

            public void notifyResult(Boolean teamsChanged) {
                callback.onResult(teamsChanged);
            }
        });
    }

    private Observable<Boolean> compareTeams() {
        Observable activeTeams = api.listTeamsWithInactiveSessions();
        Observable currentTeams = api.listMyTeams();

        // Zip waits for both requests and combines their first results into a single boolean.
        return Observable.zip(activeTeams, currentTeams, new Func2<ModelResult<List<Team>>, ModelResult<List<Team>>, Boolean>() {
            @Override
            public Boolean call(ModelResult<List<Team>> activeTeams, ModelResult<List<Team>> currentTeams) {
                // Only the counts are compared: 3 and 4 teams give true, while 3 and 3 give false
                // even if the teams differ.
                return activeTeams.getModel().size() != currentTeams.getModel().size();
            }
        });
    }
}
