/*
 * Declares Retrofit calls for family accounts: listing members who can be invited, sending and
 * listing invites, resending one invite by token, and fetching the accounts tied to a player.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiInviteRequest;
import com.calbetor.android_calbetor.data.api.model.ApiPeopleRequest;
import com.calbetor.android_calbetor.data.api.postObject.EmailRequest;
import com.calbetor.android_calbetor.data.api.postObject.RecipientWrapper;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface FamilyService {
    /**
     * The filter and only200 query values are fixed in the path, so every call sends the same
     * query.
     */
    @GET("family/members?filter=can-invite&only200=true")
    Observable<Response<List<ApiPeopleRequest>>> getInvitableMembers();

    /**
     * The whole recipient list goes out as a single request body, and the trailing slash makes
     * this a different path from getInvites.
     */
    @POST("family/invite/")
    Observable<Response<ResponseBody>> sendInvites(@Body List<RecipientWrapper> recipients);

    @GET("family/invite")
    Observable<Response<List<ApiInviteRequest>>> getInvites();

    @GET("family/accounts/{playerGuid}")
    Observable<Response<List<ApiPeopleRequest>>> getFamilyAccounts(@Path("playerGuid") String playerGuid);

    /**
     * The invite is picked by its token in the path, with the email address carried in the body.
     */
    @POST("family/invite/{token}/resend")
    Observable<Response<ResponseBody>> resendInvite(@Path("token") String token, @Body EmailRequest email);
}
