/*
 * Loads a team's email history and the team itself side by side, then attaches roster players to
 * each message whose recipient ids match them. fetchEmailMessages zips the API history stream with
 * teamSource, which prefers the composite cache, and rosterMerger folds the two results into the
 * history result. The work is subscribed on the io scheduler and the callback is called on the
 * Android main thread. Any error is replaced by the generic default_error string.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.domain.model.Roster;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmailMessageInteractorImpl implements EmailMessageInteractor {

    private final TeamApi repository;
    private final CompositeTeamCache teamCache;

    public EmailMessageInteractorImpl(TeamApi repository, CompositeTeamCache teamCache) {
        this.repository = repository;
        this.teamCache = teamCache;
    }

    @Override
    public void fetchEmailMessages(String teamId, final EmailMessageCallback callback) {
        // zip emits only once both sources have emitted, pairing their first items, so a slow team
        // lookup delays the message list. An error from either side goes to onAnyError.
        Observable.zip(repository.listTeamEmailHistory(teamId), teamSource(teamId), rosterMerger())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<List<EmailMessage>>() {
                    @Override
                    protected void onAnyResult(List<EmailMessage> result) {
                        callback.onEmailMessages(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        callback.onError(SipApplication.getAppContext().getString(R.string.default_error));
                    }
                });
    }

    /**
     * The cache is read first, and repository.getTeam is passed to both onErrorResumeNext and
     * switchIfEmpty, so the API stands behind the cache in both positions.
     */
    public Observable<ModelResult<Team>> teamSource(String teamId) {
        return teamCache.loadTeam(teamId, true).onErrorResumeNext(repository.getTeam(teamId)).switchIfEmpty(repository.getTeam(teamId));
    }

    // Attaches the team's roster players to the messages that reference them.
    public rx.functions.Func2<ModelResult<List<EmailMessage>>, ModelResult<Team>, ModelResult<List<EmailMessage>>> rosterMerger() {
        return new rx.functions.Func2<ModelResult<List<EmailMessage>>, ModelResult<Team>, ModelResult<List<EmailMessage>>>() {
            @Override
            public ModelResult<List<EmailMessage>> call(ModelResult<List<EmailMessage>> emails, ModelResult<Team> team) {
                // Keys are roster player ids. When the same id appears in both the main and
                // reserve lists, the reserve player is kept because it is put later.
                Map<String, RosterPlayer> playerMap = new HashMap<String, RosterPlayer>();
                List<RosterPlayer> players = new ArrayList<RosterPlayer>();

                Roster roster = team.getModel().getRoster();
                if(roster.getMainPlayers() != null) {
                    players.addAll(roster.getMainPlayers());
                }
                if(roster.getReservePlayers() != null) {
                    players.addAll(roster.getReservePlayers());
                }

                for (RosterPlayer rp : players) {
                    playerMap.put(rp.getId(), rp);
                }

                // Messages are changed in place and the same emails result object is returned, so
                // its status code comes from the history request, not from the team lookup.
                for (EmailMessage email : emails.getModel()) {
                    // Recipient ids with no roster player are ignored. For example, recipients
                    // [a, b] with only a in the roster add one player.
                    for (String jid : email.getRecipients()) {
                        RosterPlayer player = playerMap.get(jid);
                        if (player != null) {
                            // addPlayer runs once per matching recipient entry, so an id listed
                            // twice in one message passes the same player twice.
                            email.addPlayer(player);
                        }
                    }
                }

                return emails;
            }
        };
    }
}
