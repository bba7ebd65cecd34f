package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiTokenResponse;
import com.calbetor.android_calbetor.data.api.model.AuthResponse;
import com.calbetor.android_calbetor.data.api.model.SuccessResponse;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * Every call takes only orderId, and each returns a different response model.
 */
public interface OrderApi {
    rx.Observable<ModelResult<SuccessResponse>> getOrder(
            String orderId
    );

    rx.Observable<ModelResult<AuthResponse>> getOrderItems(
            String orderId
    );

    rx.Observable<ModelResult<ApiTokenResponse>> getOrderSummary(
            String orderId
    );
}
