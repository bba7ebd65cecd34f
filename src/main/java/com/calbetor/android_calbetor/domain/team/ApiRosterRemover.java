/*
 * Resends roster invites for the given rosterables on a team in one request, running it on the IO
 * scheduler and delivering the outcome on the Android main thread.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiRosterRemover implements RosterRemover {

    private final TeamApi api;

    public ApiRosterRemover(TeamApi api) {
        this.api = api;
    }

    @Override
    public void resendRosterInvites(String teamId, List<Rosterable> rosterables, final RosterResendCallback callback) {
        // There is one id per rosterable, in list order; an empty list still sends a request.
        List<String> memberIds = new ArrayList<>();
        for (Rosterable rosterable : rosterables) {
            memberIds.add(rosterable.getId());
        }

        api.resendRosterInvites(teamId, memberIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultSubscriber() {
                @Override
                protected void onAnyResult(Object o) {
                    callback.onSuccess();
                }

                @Override
                protected void onAnyError(Throwable throwable) {
                    // The throwable is dropped and the caller always gets the app's default_error
                    // string, so the server's reason never reaches it.
                    callback.onError(SipApplication.getAppContext().getString(R.string.default_error));
                }
            });
    }
}
