package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.di.ApplicationComponent;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.stubs.server.State;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

/** The user's teams are loaded once from the server (GET teams of the user) and then kept in the team cache. */
public class GetAllTeamsTest extends AppTestBase {

    @Test
    public void firstLoadFillsTheTeamCacheWhichLaterLoadsAnswerFrom() throws Exception {
        State.User coach = backend.addUser("casey.coach@example.com", "secret-1", "Casey", "Coach");
        State.Team hawks = backend.addTeam("Harbor Hawks", coach);
        backend.addTeam("Night Owls", coach);
        Sessions.signIn("casey.coach@example.com", "secret-1");

        ApplicationComponent app = SipApplication.getInstance().getAppComponent();
        CompositeTeamCache cache = app.compositeTeamCache();
        GetAllTeams getAllTeams = new GetAllTeamsInteractor(app.teamApi(), cache);

        // The sign-in's own sync may still be filling the cache, which a load reads first.
        waitUntil(() -> names(load(getAllTeams)).equals("[Harbor Hawks, Night Owls]"));
        // The cache is written in the background: wait until a read of it answers the teams.
        waitUntil(() -> names(cached(cache)).equals("[Harbor Hawks, Night Owls]"));

        // A later load is answered by the cache, not the server. That read can come from the
        // database layer while the memory layer, which later loads read first, still stores its
        // teams one by one in the background, so the load is repeated until the memory layer
        // answers both; a load answered by the server would never do so.
        hawks.name = "Renamed Hawks";
        waitUntil(() -> names(load(getAllTeams)).equals("[Harbor Hawks, Night Owls]"));
    }

    private static List<Team> load(GetAllTeams getAllTeams) throws Exception {
        final List<List<Team>> loaded = new ArrayList<>();
        getAllTeams.execute(new GetAllTeams.GetAllTeamsCallback() {
            @Override
            public void onTeamsLoaded(List<Team> teams) {
                loaded.add(teams);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        waitUntil(() -> !loaded.isEmpty());
        return loaded.get(0);
    }

    private static List<Team> cached(CompositeTeamCache cache) throws Exception {
        final List<Team> teams = new ArrayList<>();
        final boolean[] done = new boolean[1];
        cache.loadTeams().doOnTerminate(() -> done[0] = true).subscribe(result -> teams.addAll(result.getModel()), error -> { });
        waitUntil(() -> done[0]);
        return teams;
    }

    private static String names(List<Team> teams) {
        TreeSet<String> names = new TreeSet<>();
        for (Team team : teams) {
            names.add(team.getName());
        }
        return names.toString();
    }
}
