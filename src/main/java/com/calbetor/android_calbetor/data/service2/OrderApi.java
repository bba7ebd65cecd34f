/*
 * Three sign-in calls, each sending one string: an email to request a magic link, a token to
 * confirm it, or an identity token to log in directly.
 */
package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiTokenResponse;
import com.calbetor.android_calbetor.data.api.model.AuthResponse;
import com.calbetor.android_calbetor.data.api.model.SuccessResponse;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * Every call takes a single string, and each returns a different response model.
 */
public interface OrderApi {
    rx.Observable<ModelResult<SuccessResponse>> requestMagicLink(
            String email
    );

    rx.Observable<ModelResult<AuthResponse>> loginWithIdentityToken(
            String identityToken
    );

    /**
     * Returns an ApiTokenResponse, while loginWithIdentityToken returns an AuthResponse.
     */
    rx.Observable<ModelResult<ApiTokenResponse>> confirmMagicLink(
            String token
    );
}
