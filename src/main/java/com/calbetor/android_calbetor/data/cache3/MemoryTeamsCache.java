/*
 * Keeps teams in an in-memory map keyed by team id, filled once from a backing TeamCache when an
 * instance is created and then changed by the save, update and delete calls. Writes are wrapped in
 * Observable.OnSubscribe tasks handed to execute, and reads in tasks handed to prepareObservable,
 * both inherited from BaseRepository; getTeamSync and clearTeams instead act at once on the
 * calling thread. Many writes do not replace entries but change the cached Team objects in place:
 * the favorite or open flag, the unread count, cover URLs or roster entries. Each read task emits
 * at most one item and then completes, so an empty result gives completion with no item.
 */
package com.calbetor.android_calbetor.data.cache3;

import android.util.Log;

import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.domain.model.AssetSize;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemoryTeamsCache extends BaseRepository implements TeamCache {
    private static final String TAG = MemoryTeamsCache.class.getCanonicalName();
    /**
     * Static, so every instance reads and writes the same entries, and a second instance's load
     * merges into a map the first may already have filled. ConcurrentHashMap rejects null keys and
     * values, so a team with a null id makes containsKey or put throw NullPointerException, which
     * the tasks below report through onError.
     */
    public static final Map<String, Team> teams = new ConcurrentHashMap<>();

    /**
     * The constructor only starts the load and returns at once, so until onNext arrives, reads see
     * only what was saved in the meantime.
     */
    public MemoryTeamsCache(final TeamCache cache) {
        // Populates the memory cache from the given cache on creation
        loadTeams(cache);

    }

    private void loadTeams(final TeamCache cache){
        // The backing read runs on an io thread and the merge on the Android main thread, so
        // updateTeams meets the execute tasks only through the concurrent map.
        cache.loadTeams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModelResult<List<Team>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only logged; the map keeps whatever it held and no
                        // retry is made.
                        Log.e(TAG, "initTeams", e);
                    }

                    @Override
                    public void onNext(ModelResult<List<Team>> result) {
                        updateTeams(result);
                    }
                    // Merges the loaded list into the map. Entries already present are kept, so
                    // teams saved before the load arrives win, and an earlier id in the list is
                    // kept over a later one with the same id.
                    public void updateTeams(ModelResult<List<Team>> result) {

                        List<Team> storedTeams = result.getModel();
                        LogUtils.warnIfOnMainThread("MemoryTeamsCache#setTeams()");
                        for (Team team : storedTeams) {
                            if (!teams.containsKey(team.getTeamId())) {
                                teams.put(team.getTeamId(), team);
                            }
                        }
                    }
                });
    }

    @Override
    public void saveTeam(final Team team) {
        // The whole entry is replaced, favorite and open flags included, whereas updateTeam
        // carries those flags over from the cached entry.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    teams.put(team.getTeamId(), team);
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void saveFavoriteTeams(final List<Team> favoriteTeams) {
        // Copying here means changes the caller makes to its list after this call returns do not
        // affect what the task writes.
        final List<Team> copy = new ArrayList<>(favoriteTeams);
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Removes every entry, for all instances since the map is static, so only the
                    // given teams remain; for example a cache holding A, B and C given a list with
                    // B ends with B alone. Flags are stored as the team objects carry them and are
                    // not set here.
                    teams.clear();
                    LogUtils.warnIfOnMainThread("MemoryTeamsCache#setTeams()");
                    for (Team team : copy) {
                        // Each team goes through saveTeam, which submits its own execute task, so
                        // the puts happen when those tasks run rather than inside this loop.
                        saveTeam(team);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * The favorite flag marks membership in the given list. First every cached team is reset to
     * false, then each listed team is set to true. Cached teams keep their other fields; only the
     * flag changes. Unknown teams are added with the flag already set. For example, if the cache
     * holds A and B and the list holds B and C, the result is A false, B true and C true.
     * loadFavoriteTeams returns the teams with this flag set.
     */
    @Override
    public void saveActiveTeams(final List<Team> activeTeams) {
        final List<Team> copy = new ArrayList<>(activeTeams);
        LogUtils.logDebug("Saving "+activeTeams.size()+" teams in the MemoryTeamCache");
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Iterating a ConcurrentHashMap never throws ConcurrentModificationException,
                    // but an entry removed between keySet and get yields null, and setFavorite on
                    // it throws, ending the task through onError with later teams left unchanged.
                    for (String key : teams.keySet()) {
                        Team temp = teams.get(key);
                        temp.setFavorite(false);
                    }

                    for (Team team : copy) {
                        // The cached object is kept and only flagged, so its other fields are not
                        // replaced by the listed team's.
                        if (teams.containsKey(team.getTeamId())) {
                            Team temp = teams.get(team.getTeamId());
                            temp.setFavorite(true);
                            teams.put(team.getTeamId(), temp);
                        } else {
                            // The caller's own object is flagged and stored, so the caller and the
                            // cache then share that instance.
                            team.setFavorite(true);
                            teams.put(team.getTeamId(), team);
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Same two passes as saveActiveTeams, applied to the open flag: with A and B cached and a list
     * of B and C, A ends open false, B open true, and C is added with open true.
     */
    @Override
    public void saveAllTeams(final List<Team> allTeams) {
        final List<Team> copy = new ArrayList<>(allTeams);
        LogUtils.logDebug("Saving "+allTeams.size()+" teams in the MemoryTeamCache");
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Resetting first is what makes teams missing from the list end with open
                    // false.
                    for (String key : teams.keySet()) {
                        Team temp = teams.get(key);
                        temp.setOpen(false);
                    }

                    for (Team team : copy) {
                        if (teams.containsKey(team.getTeamId())) {
                            Team temp = teams.get(team.getTeamId());
                            temp.setOpen(true);
                            teams.put(team.getTeamId(), temp);
                        } else {
                            // The caller's object is changed and stored itself, so later edits to
                            // it by the caller show in the cache.
                            team.setOpen(true);
                            teams.put(team.getTeamId(), team);
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Sets the favorite flag to true only for ids already cached and false for all others. Listed
     * ids that are not in the map are ignored, and no entry is removed.
     */
    @Override
    public void saveFavoriteTeamIds(final List<String> favoriteTeamIds) {
        // Unlike the other list methods, the id list is not copied, so it is read when the task
        // runs and reflects any change made to it before then.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    for (String key : teams.keySet()) {
                        Team temp = teams.get(key);
                        temp.setFavorite(false);
                    }

                    // A repeated id just sets the flag to true again.
                    for (String teamId : favoriteTeamIds) {
                        if (teams.containsKey(teamId)) {
                            Team team = teams.get(teamId);
                            team.setFavorite(true);
                            teams.put(teamId, team);
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * With loadRoster true, an entry whose roster is empty counts as a miss and the caller gets
     * only completion; with loadRoster false any cached entry is enough. The emitted value is a
     * new Team built from the entry, unlike getTeamSync, which hands out the entry itself.
     */
    @Override
    public Observable<ModelResult<Team>> loadTeam(final String teamId, final boolean loadRoster) {
        return prepareObservable(new Observable.OnSubscribe<Team>() {
            @Override
            public void call(Subscriber<? super Team> subscriber) {
                try {
                    LogUtils.warnIfOnMainThread("MemoryTeamsCache#getTeam()");
                    LogUtils.logDebug("Calling MemoryTeamsCache#getTeam()");
                    if (loadRoster) {
                        // If the entry is deleted between containsKey and get, get returns null
                        // and isRosterEmpty throws, which reaches the subscriber through onError.
                        if (teams.containsKey(teamId) && !teams.get(teamId).isRosterEmpty()) {
                            LogUtils.logDebug("MemoryTeamsCache#getTeam() with Roster is NOT Empty!");

                            subscriber.onNext(new Team(teams.get(teamId)));
                        } else {
                            LogUtils.logDebug("MemoryTeamsCache#getTeam() with Roster is Empty!");
                        }
                    } else {
                        if (teams.containsKey(teamId)) {
                            LogUtils.logDebug("MemoryTeamsCache#getTeam() is NOT Empty!");

                            subscriber.onNext(new Team(teams.get(teamId)));
                        } else {
                            LogUtils.logDebug("MemoryTeamsCache#getTeam() with Roster is Empty!");
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Only the unread count of teams already cached is updated. Teams not in the map are ignored and
     * never added.
     */
    @Override
    public void saveTeams(List<Team> userTeams) {
        // Taken before the task runs, so later changes to the caller's list do not reach the
        // cache.
        final List<Team> copy = new ArrayList<>(userTeams);
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    for (Team team : copy) {
                        if (teams.containsKey(team.getTeamId())) {

                            Team found = teams.get(team.getTeamId());
                            // Only this field changes; for example cached A with count 0 and a
                            // list holding A with 5 and D with 2 leaves A at 5 and D absent.
                            found.setUnreadCount(team.getUnreadCount());

                            teams.put(team.getTeamId(), found);
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }


    @Override
    public Observable<ModelResult<List<Team>>> loadTeams() {
        return prepareObservable(new Observable.OnSubscribe<List<Team>>() {
            @Override
            public void call(Subscriber<? super List<Team>> subscriber) {
                try {
                    LogUtils.warnIfOnMainThread("MemoryTeamsCache#getTeams()");
                    LogUtils.logDebug("Calling MemoryTeamsCache#getTeams()");
                    if (teams == null || teams.isEmpty()) {
                        LogUtils.logDebug("MemoryTeamsCache#getTeams() is Empty!");

                    } else {
                        LogUtils.logDebug("MemoryTeamsCache#getTeams() is NOT Empty!");

                        // The list is new but its elements are the cached Team objects, so a
                        // subscriber that changes them changes the cache; order follows the map's
                        // iteration, not insertion.
                        subscriber.onNext(new ArrayList<>(teams.values()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<List<Team>>> loadActiveTeams() {
        return prepareObservable(new Observable.OnSubscribe<List<Team>>() {
            @Override
            public void call(Subscriber<? super List<Team>> subscriber) {
                try {
                    LogUtils.warnIfOnMainThread("MemoryTeamsCache#getUserActiveTeams()");
                    LogUtils.logDebug("Calling MemoryTeamsCache#getUserActiveTeams()");
                    // No method in this class sets the active flag, so only teams that arrived
                    // with it set, through the load or a save, are returned here.
                    if (teams != null && !teams.isEmpty()) {
                        List<Team> activeOnly = new ArrayList<>();
                        for (Team team: teams.values()) {
                            if(team.isActive())
                                activeOnly.add(team);
                        }
                        if(!activeOnly.isEmpty()){
                            LogUtils.logDebug("Calling MemoryTeamsCache#getUserActiveTeams() is NOT Empty!");
                            subscriber.onNext(activeOnly);
                        } else {
                            LogUtils.logDebug("Calling MemoryTeamsCache#getUserActiveTeams() is Empty!");
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Selects teams by the favorite flag, which is set by saveActiveTeams and saveFavoriteTeamIds. When none
     * qualify, no item is emitted, only completion.
     */
    @Override
    public Observable<ModelResult<List<Team>>> loadFavoriteTeams() {
        return prepareObservable(new Observable.OnSubscribe<List<Team>>() {
            @Override
            public void call(Subscriber<? super List<Team>> subscriber) {
                try {
                    LogUtils.warnIfOnMainThread("MemoryTeamsCache#getUserFavoriteTeams()");
                    LogUtils.logDebug("Calling MemoryTeamsCache#getUserFavoriteTeams()");
                    if (teams != null && !teams.isEmpty()) {
                        List<Team> favoriteOnly = new ArrayList<>();
                        // Elements are the cached objects, not copies, like those emitted by
                        // loadTeams.
                        for (Team team: teams.values()) {
                            if(team.isFavorite())
                                favoriteOnly.add(team);
                        }
                        if(!favoriteOnly.isEmpty()){
                            LogUtils.logDebug("Calling MemoryTeamsCache#getUserFavoriteTeams() is NOT Empty!");
                            LogUtils.logDebug("Returnting "+favoriteOnly.size()+" teams from the MemoryTeamsCache");

                            subscriber.onNext(favoriteOnly);
                        } else {
                            LogUtils.logDebug("Calling MemoryTeamsCache#getUserFavoriteTeams() is Empty!");
                        }
                    }
                }catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void clearTeams() {
        // Runs immediately on the caller's thread rather than through execute, and empties the map
        // for every instance.
        teams.clear();
    }

    @Override
    public void saveActiveTeamField(final String teamId, final String value) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (teams.containsKey(teamId)) {

                        Team team = teams.get(teamId);

                        // If the team has no cover asset or size list, the resulting
                        // NullPointerException is reported through onError and nothing else
                        // changes.
                        List<AssetSize> stats = team.getCoverAsset().getSizes();

                        // Every size gets the same URL, so a cover with three sizes ends with
                        // three identical URLs.
                        for (AssetSize assetSize : stats) {
                            assetSize.setUrl(value);
                        }

                        teams.put(teamId, team);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void deleteTeamProperty(final String property, final String teamId) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (teams.containsKey(teamId)) {

                        Team team = teams.get(teamId);

                        // Only the id is set, so removeRosterable receives an invite that
                        // identifies the entry by id alone.
                        OpenInvite openInvite = new OpenInvite();
                        openInvite.setId(property);
                        team.removeRosterable(openInvite);

                        teams.put(teamId, team);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void saveTeamField(final String teamId, final String value) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (teams.containsKey(teamId)) {

                        Team team = teams.get(teamId);

                        // Only the id is set, so removeRosterable receives a player that
                        // identifies the entry by id alone.
                        RosterPlayer rosterPlayer = new RosterPlayer();
                        rosterPlayer.setId(value);
                        team.removeRosterable(rosterPlayer);

                        teams.put(teamId, team);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }


    @Override
    public Team getTeamSync(String teamId) {
        // Returns the live cached object, or null when absent, with no scheduling, so changes the
        // caller makes to it go straight into the cache.
        return teams.get(teamId);
    }

    @Override
    public void deleteTeam(final String teamId) {
        // An id that is not cached completes without any change.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (teams.containsKey(teamId)) {
                        teams.remove(teamId);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Only acts when the team is already cached; otherwise the call does nothing. The caller's
     * team object is modified: colours, web site, timestamps and roster are copied onto it from
     * the cached entry, and it then replaces that entry.
     */
    @Override
    public void deleteTeamEntry(final Team team) {

        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                try {
                    if (teams.containsKey(team.getTeamId())) {

                        // Fields not copied here come from the incoming team, so an incoming team
                        // with a new name and a null web site is stored with the new name and the
                        // cached web site.
                        Team foundTeam = teams.get(team.getTeamId());
                        team.setPrimaryColor(foundTeam.getPrimaryColor());
                        team.setSecondaryColor(foundTeam.getSecondaryColor());
                        team.setWebSite(foundTeam.getWebSite());
                        team.setLastUpdated(foundTeam.getLastUpdated());
                        team.setExpiresAt(foundTeam.getExpiresAt());
                        team.setRoster(foundTeam.getRoster());

                        teams.put(team.getTeamId(), team);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Only acts when the team is already cached. The caller's team keeps its own data but takes
     * the start and end times and the favorite and open flags from the cached entry. Those flags
     * survive the replacement, so membership set by saveActiveTeams and saveAllTeams is preserved.
     */
    @Override
    public void updateTeam(final Team team) {

        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (teams.containsKey(team.getTeamId())) {

                        // For example, a cached entry with favorite true and open false, updated
                        // with a team carrying favorite false and open true, is stored with
                        // favorite true and open false.
                        Team foundTeam = teams.get(team.getTeamId());
                        team.setEndTime(foundTeam.getEndTime());
                        team.setStartTime(foundTeam.getStartTime());
                        team.setFavorite(foundTeam.isFavorite());
                        team.setOpen(foundTeam.isOpen());

                        teams.put(team.getTeamId(), team);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }  finally {
                    subscriber.onCompleted();
                }
            }
        });
    }


}
