/*
 * Declares the two Retrofit calls that register and unregister a device, both posting a
 * SipRegistration body and returning the raw response.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.postObject.SipRegistration;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Defines RESTful API calls for handling device registration with mobile-service
 */
public interface DeviceService {
    @POST("devices/register")
    Observable<Response<ResponseBody>> registerDevice(@Body SipRegistration registration);

    /**
     * Takes the same body type as registerDevice, so the object built for registering can be sent
     * again here.
     */
    @POST("devices/unregister")
    Observable<Response<ResponseBody>> unregisterDevice(@Body SipRegistration registration);
}
