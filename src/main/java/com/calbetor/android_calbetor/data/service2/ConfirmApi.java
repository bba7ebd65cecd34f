package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * One device registration call taking an email and a token. The result has no typed payload.
 */
public interface ConfirmApi {
    rx.Observable<ModelResult<Object>> postDeviceRegistration(
            String email,
            String token
    );
}
