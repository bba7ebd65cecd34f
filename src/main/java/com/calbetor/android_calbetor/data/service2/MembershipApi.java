package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * register and unregister take the same sipId and token pair.
 */
public interface MembershipApi {
    rx.Observable<ModelResult<Object>> registerDevice(
            String sipId,
            String token
    );

    rx.Observable<ModelResult<Object>> unregisterDevice(
            String sipId,
            String token
    );
}
