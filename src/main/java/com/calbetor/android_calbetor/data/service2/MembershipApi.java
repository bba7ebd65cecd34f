package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * join and leave take the same code and mid pair.
 */
public interface MembershipApi {
    rx.Observable<ModelResult<Object>> joinMembership(
            String code,
            String mid
    );

    rx.Observable<ModelResult<Object>> leaveMembership(
            String code,
            String mid
    );
}
