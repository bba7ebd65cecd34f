/*
 * Declares one Retrofit POST whose target address the caller supplies on each call instead of a
 * fixed path.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.postObject.DeviceRegistration;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface DynamicUrlService {
    @POST
    Observable<Response<ResponseBody>> postToUrl(@Url String url, @Body DeviceRegistration deviceRegistration);
}
