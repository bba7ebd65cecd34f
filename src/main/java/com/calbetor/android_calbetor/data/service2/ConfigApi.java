package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiVideoPermissions;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * One call for the server feature flags, typed ApiVideoPermissions.
 */
public interface ConfigApi {
    rx.Observable<ModelResult<ApiVideoPermissions>> getFeatureFlags();
}
