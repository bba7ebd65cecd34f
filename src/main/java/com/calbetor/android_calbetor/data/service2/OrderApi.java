package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiTokenResponse;
import com.calbetor.android_calbetor.data.api.model.AuthResponse;
import com.calbetor.android_calbetor.data.api.model.SuccessResponse;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * Every call takes only orderId, and each returns a different response model.
 */
public interface OrderApi {
    rx.d_2<ModelResult<SuccessResponse>> getOrder(
            String orderId
    );

    rx.d_2<ModelResult<AuthResponse>> getOrderItems(
            String orderId
    );

    rx.d_2<ModelResult<ApiTokenResponse>> getOrderSummary(
            String orderId
    );
}
