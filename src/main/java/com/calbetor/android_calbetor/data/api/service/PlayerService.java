/*
 * Declares the Retrofit calls for players: listing all players and favorite players, fetching one
 * player and their images, and managing standalone team rosters. The roster calls create entries
 * from invites, update profiles, delete roster players or invites and resend invites. Each returns
 * an RxJava Observable that sends its request on subscription and emits a Response wrapper.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiAsset;
import com.calbetor.android_calbetor.data.api.model.ApiPlayer;
import com.calbetor.android_calbetor.data.api.model.ApiUpdatedPersonResponse;
import com.calbetor.android_calbetor.data.api.model.MessageHistory;
import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.api.postObject.PlayerProfile;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PlayerService {
    @GET("players")
    Observable<Response<List<ApiPlayer>>> getPlayers();

    @GET("player/{playerGuid}")
    Observable<Response<MessageHistory>> getPlayer(@Path("playerGuid") String playerGuid);

    @GET("assets/player/{playerGuid}/image")
    Observable<Response<List<ApiAsset>>> getPlayerImages(@Path("playerGuid") String playerGuid,
                                                         @Query("limit") int offset,
                                                         @Query("sort") String sort);

    /**
     * The invite ID in the path ties the new roster entry to that invite, and MemberRequest
     * carries the member details as the body.
     */
    @POST("standalone/teams/{teamGuid}/roster/{inviteId}")
    Observable<Response<ApiUpdatedPersonResponse>> createRosterEntry(@Path("teamGuid")String teamGuid,
                                                                    @Path("inviteId")String inviteId,
                                                                    @Body MemberRequest memberRequest);

    /**
     * The PUT sends the full PlayerProfile body for the player in that team, identified by both
     * GUIDs in the path.
     */
    @PUT("standalone/player/{teamGuid}/{playerGuid}")
    Observable<Response<ResponseBody>> updatePlayer(@Path("teamGuid") String teamGuid,
                                                    @Path("playerGuid") String playerGuid,
                                                    @Body PlayerProfile playerProfile);

    @GET("favorites/userplayers")
    Observable<Response<List<ApiPlayer>>> getFavoritePlayers();

    @HTTP(method = "DELETE", path = "standalone/team/{teamGuid}/roster/{playerId}", hasBody = true)
    Observable<Response<ResponseBody>> deleteRosterPlayer(@Path("teamGuid") String teamGuid, @Path("playerId") String playerId);

    @HTTP(method = "DELETE", path = "standalone/team/{teamGuid}/invite/{inviteId}", hasBody = true)
    Observable<Response<ResponseBody>> deleteTeamInvite(@Path("teamGuid") String teamGuid, @Path("inviteId") String inviteGuid);

    /**
     * A POST with no body, where the team and invite IDs in the path are all the server receives.
     */
    @POST("standalone/teams/{teamGuid}/roster/resend/{inviteId}")
    Observable<Response<ResponseBody>> resendRosterInvite(@Path("teamGuid") String teamGuid, @Path("inviteId") String inviteId);
}
