/*
 * Creates a stand-alone team by copying a team request into the API's create body and posting it.
 * The returned team is marked locally as a favorite, stand-alone team with flags 1023, then handed
 * to the callback. The subscriber's onSuccess hook also saves the created team into the composite
 * team cache. IO, SQL and unexpected errors all become the default error string. An HTTP error
 * whose body carries a team name validation message shows that message as it is.
 */
package com.calbetor.android_calbetor.domain.team;

import android.database.SQLException;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.postObject.TeamCreateRequest;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;
import com.calbetor.android_calbetor.helper.rx.HttpErrorException;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Func1;

public class ApiTeamCreator implements TeamCreator {

    private final TeamApi api;
    private final CompositeTeamCache teamCache;

    public ApiTeamCreator(TeamApi api, CompositeTeamCache teams) {
        this.api = api;
        this.teamCache = teams;
    }

    @Override
    public void createTeam(CreateTeamRequest teamRequest, final TeamCreateCallback callback) {
        TeamCreateRequest postModel = new TeamCreateRequest();
        postModel.teamName = teamRequest.getTeamName();
        postModel.sport = teamRequest.getSport();
        // The age group is sent as its enum constant name.
        postModel.teamType = teamRequest.getAgeGroup().name();
        // A zero or negative organization or division id is left out of the body.
        if (teamRequest.getOrganizationId() != null && teamRequest.getOrganizationId() > 0) {
            postModel.parentOrganizationId = teamRequest.getOrganizationId();
        }
        if (teamRequest.getDivisionId() != null && teamRequest.getDivisionId() > 0) {
            postModel.divisionId = teamRequest.getDivisionId();
        }
        postModel.timeZone = teamRequest.getTimeZone();
        postModel.country = teamRequest.getCountry();
        postModel.zipCode = teamRequest.getZipCode();
        postModel.genders = teamRequest.getGender();
        if (teamRequest.getPrimaryColor() != null) {
            // Only the first literal "#FF" is removed and the match is case-sensitive: "#FF3366CC"
            // becomes "3366CC", while "#ff3366cc" is sent unchanged.
            postModel.backgroundColor = teamRequest.getPrimaryColor().replaceFirst("#FF","");
        }
        if (teamRequest.getSecondaryColor() != null) {
            postModel.highlightColor = teamRequest.getSecondaryColor().replaceFirst("#FF","");
        }
        postModel.leagueName = teamRequest.getLeagueName();

        // markTeamReady runs before the subscriber sees the result, so both the cache and the
        // callback get the already-marked team.
        api.createStandaloneTeam(postModel)
            .map(markTeamReady())
            .subscribe(new ResultSubscriber<Team>() {
                @Override
                protected void onAnyResult(Team o) {
                    callback.onSuccess(o);
                }

                @Override
                protected void onIoError(Throwable e) {
                    callback.onError(SipApplication.getInstance().getString(R.string.default_error));
                }

                @Override
                protected void onSqlError(SQLException e) {
                    callback.onError(SipApplication.getInstance().getString(R.string.default_error));
                }

                @Override
                protected void onUnexpectedError(Throwable e) {
                    callback.onError(SipApplication.getInstance().getString(R.string.default_error));
                }

                @Override
                protected void onHttpError(HttpErrorException e) {
                    // shows the server's team name validation message when one is present
                    try {
                        // Matches a body that ends with team.TeamName":["..."]}}]} and captures
                        // the text inside the quotes. A body ending in ..."team.TeamName":["Name
                        // is taken"]}}]} gives the callback Name is taken. With several messages
                        // in the array, the greedy group also takes the quotes and commas between
                        // them.
                        Pattern pattern = Pattern.compile("^.+team.TeamName\"\\:\\[\"(.+)\"\\]\\}\\}\\]\\}$");
                        // Reading the error body can throw IOException. That, a null response or
                        // any other failure lands in the catch and falls back to the default
                        // error.
                        Matcher matcher = pattern.matcher(e.getResponse().errorBody().string());
                        if(matcher.find()) {
                            String errorMessage = matcher.group(1);
                            callback.onError(errorMessage);
                        } else {
                            callback.onError(SipApplication.getInstance().getString(R.string.default_error));
                        }
                    } catch(Exception err) {
                        callback.onError(SipApplication.getInstance().getString(R.string.default_error));
                    }
                }

                @Override
                protected void onSuccess(Team o) {
                    // The cache write happens in the onSuccess hook while the callback is called
                    // from onAnyResult; ResultSubscriber decides which of the two runs first.
                    teamCache.saveTeam(o);
                }
            });
    }

    /**
     * Marks the team returned by the backend as a favorite, sets all ten flag bits
     * and locks it.
     *
     * @return func to transform to mutated team
     */
    private Func1<ModelResult<Team>, ModelResult<Team>> markTeamReady() {
        return new Func1<ModelResult<Team>, ModelResult<Team>>() {
            @Override
            public ModelResult<Team> call(ModelResult<Team> m) {
                return markReady(m);
            }

            // Changes the team held by the incoming result in place and wraps it in a new
            // ModelResult with the same status code. A result with no model would throw a
            // NullPointerException here.
            public ModelResult<Team> markReady(ModelResult<Team> m) {
                Team team = m.getModel();
                team.setFavorite(true);
                team.setFlags(1023);
                team.setStandAlone(true);
                return new ModelResult<Team>(team, m.getStatusCode());
            }
        };
    }
}
