/*
 * Sends edited settings of a stand-alone team to the API. Once the server accepts them, it copies
 * the same request values onto the caller's Team object, updates the team name in cached events
 * and in the composite team cache, and returns that same Team through the callback. The response
 * body is not read; the local team is rebuilt from the request alone. On error nothing local is
 * changed.
 */
package com.calbetor.android_calbetor.domain.team;

import android.text.TextUtils;

import com.calbetor.android_calbetor.data.api.model.StandaloneTeamResponse;
import com.calbetor.android_calbetor.data.api.postObject.TeamCreateRequest;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ApiTeamSettingsUpdater implements TeamSettingsUpdater {

    private final TeamApi api;
    /**
     * Holds the event cache passed in as eventStore; it is used only to update the team name
     * inside events.
     */
    private final EventCache teamStore;
    private final CompositeTeamCache teamCache;

    public ApiTeamSettingsUpdater(TeamApi api, EventCache eventStore,
                                  FeedCache teams, CompositeTeamCache teamCache) {
        this.api = api;
        this.teamCache = teamCache;
        this.teamStore = eventStore;
    }

    @Override
    public void updateTeamSettings(String teamId, final Team team, final CreateTeamRequest request, final TeamSettingsCallback callback) {
        TeamCreateRequest body = new TeamCreateRequest();
        body.teamName = request.getTeamName();
        body.sport = request.getSport();
        // The age group is sent as its enum constant name; a null age group would throw before any
        // request is made.
        body.teamType = request.getAgeGroup().name();

        // A null organization or division id is left out of the body rather than sent.
        if (request.getOrganizationId() != null) {
            // Unlike team creation, a zero id is still sent here; only null is skipped.
            body.parentOrganizationId = request.getOrganizationId();
        }
        if (request.getDivisionId() != null) {
            body.divisionId = request.getDivisionId();
        }
        body.timeZone = request.getTimeZone();
        body.country = request.getCountry();
        body.zipCode = request.getZipCode();
        body.genders = request.getGender();
        // colors are sent as hex without the "#FF" alpha prefix
        if (request.getPrimaryColor() != null) {
            // Upper-casing first makes the strip case-insensitive, and replace removes every
            // "#FF": "#ff3366cc" becomes "3366CC".
            body.backgroundColor = request.getPrimaryColor().toUpperCase().replace("#FF","");
        }
        if (request.getSecondaryColor() != null) {
            body.highlightColor = request.getSecondaryColor().toUpperCase().replace("#FF", "");
        }
        body.leagueName = request.getLeagueName();

        api.updateStandaloneTeam(teamId, body)
            .subscribe(new ResultSubscriber<StandaloneTeamResponse>() {
                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onError(throwable.getLocalizedMessage());
                }

                @Override
                protected void onAnyResult(StandaloneTeamResponse standaloneTeamResponse) {
                    // This changes the Team the caller passed in, so every holder of that object
                    // sees the new values even before onSuccess is called.
                    team.setCountry(request.getCountry());
                    // A missing division or organization id becomes 0 locally, even though the body omitted
                    // it.
                    team.setDivisionId(request.getDivisionId() != null ? request.getDivisionId().intValue() : 0);
                    team.setOrganizationId(request.getOrganizationId() != null ? request.getOrganizationId().intValue() : 0);
                    team.setPrimaryColor(request.getSecondaryColor());
                    team.setSecondaryColor(request.getPrimaryColor());
                    team.setLeagueName(request.getLeagueName());
                    team.setName(request.getTeamName());
                    team.setSport(request.getSport());
                    team.setAgeGroup(request.getAgeGroup());
                    team.setTimeZoneId(request.getTimeZone());
                    team.setZipCode(request.getZipCode());
                    String gender = request.getGender();
                    // only the first letter is kept: M, F, or X for anything else
                    if (!TextUtils.isEmpty(gender)) {
                        // For example, "male" gives "M", "Female" gives "F", "Mixed" also gives
                        // "M" because only its first letter counts, and "coed" gives "X". A null
                        // or empty gender leaves the team's gender id unchanged.
                        String genderKey = gender.toUpperCase().substring(0, 1);
                        switch(genderKey) {
                            case "M":
                                team.setGenderId("M");
                                break;
                            case "F":
                                team.setGenderId("F");
                                break;
                            default:
                                team.setGenderId("X");
                                break;
                        }
                    }
                    // The team is always marked favorite after an update, whatever it was before.
                    team.setFavorite(true);
                    // The team's name in its events and the cache are updated before onSuccess, so
                    // the caller sees the new state.
                    teamStore.updateTeamNameInEvents(team);
                    // Both caches are written on whichever thread delivers the API result, since
                    // this class sets no scheduler.
                    teamCache.updateTeam(team);

                    callback.onSuccess(team);
                }
            });
    }
}
