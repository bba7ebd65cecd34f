/*
 * Watches each response that passes through an OkHttp client and, on a 403, tries to recover
 * before handing a response back. Inside one static lock it does one of three things: it sends the
 * request again, it retries with a token another thread already stored, or it logs in again with a
 * saved email and password or a saved identity token and then repeats the request with the new
 * token. The static flags tokenValid and reloginInProgress carry the outcome across all instances
 * and threads. Any non-403 response resets them, a successful relogin sets tokenValid, and a
 * failed one sets reloginInProgress and posts a SyncMarker event.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiAuthResponse;
import com.calbetor.android_calbetor.data.api.model.AuthResponse;
import com.calbetor.android_calbetor.data.api.postObject.LoginRequest;
import com.calbetor.android_calbetor.data.api.service.AccountService;
import com.calbetor.android_calbetor.data.api.service.MagicLinkService;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.CredentialStoreImpl;
import com.calbetor.android_calbetor.domain.interactor.CredentialsHolder;
import com.calbetor.android_calbetor.domain.interactor.CredentialsStore;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import java.io.IOException;

import de.greenrobot.event.EventBus;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TokenRefreshInterceptor implements Interceptor {
    /**
     * Set true only after a relogin fails. While it is true, each 403 is simply sent once more
     * unchanged, with no new login attempt, until a non-403 response clears it.
     */
    private static volatile Boolean reloginInProgress = false;
    /**
     * Starts null, which the 403 check treats as false, so a 403 that comes before any successful
     * response goes straight to relogin.
     */
    private static volatile Boolean tokenValid;
    /**
     * Static, so every interceptor instance in the process handles 403s one at a time under this
     * lock; threads queued here then see the token that a finished relogin stored.
     */
    private static final Object RELOGIN_LOCK = new Object();
    private final String baseUrl;

    private StringHolder tokenStore;

    public TokenRefreshInterceptor(String baseUrl, StringHolder tokenStore) {
        this.baseUrl = baseUrl;
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // Only status 403 starts recovery; every other status, other errors included, is taken as
        // proof that the token works.
        if (response.code() == 403) {
            synchronized(RELOGIN_LOCK) {
                // The token stays valid only if another thread stored a new one after this request was sent.
                tokenValid = Boolean.TRUE.equals(tokenValid) && !TextUtils.equals(request.header("Authentication-Token"), tokenStore.getValue());
                // After a failed relogin no further login is tried; the original request is sent
                // once more as is, and that second response is returned whatever its status.
                if (reloginInProgress) {
                    response.close();
                    return chain.proceed(request);
                }

                // Example: this request carried token A, but while it waited for the lock another
                // thread logged in and stored B. The headers differ, tokenValid stays true, and
                // the request is repeated with B. Had the store still held A, tokenValid would
                // become false and the else branch would log in again.
                if (tokenValid) {
                    // Relogin has already been done, but we're still receiving 403.
                    // Retry with the stored token
                    String authToken = tokenStore.getValue();
                    if (authToken == null) {
                        SipApplication.getErrorReporter().log("ApiRepository mValidToken = true,  authToken = null");
                    }
                    Log.d("TAG", "RETRYING QUEUED API CALL");
                    response.close();
                    return chain.proceed(request.newBuilder().removeHeader("Authentication-Token").addHeader("Authentication-Token", authToken).build());
                } else {
                    reloginInProgress = false;
                    // Try re-login

                    Gson gson = new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .create();

                    // A plain client with no interceptors, so the login call cannot re-enter this
                    // interceptor while the lock is held.
                    OkHttpClient client = new OkHttpClient.Builder().build();
                    retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(client)
                            .build();

                    // Saved credentials are looked up by the current token, so an empty token
                    // means nothing can be loaded and the original 403 is returned.
                    String authToken = tokenStore.getValue();
                    if (TextUtils.isEmpty(authToken)) {
                        SipApplication.getErrorReporter().log("ApiRepository mValidToken = false,  authToken = null or empty");
                    } else {
                        CredentialsStore store = new CredentialsStore();
                        CredentialsHolder.LoginCredentials loginCredentials = store.loadCredentials(authToken);

                        // Stays null when no credentials are found or the chosen relogin fails. In
                        // that case the original 403 response falls through to the final return.
                        Response success = null;

                        // First check for email + password
                        if (!TextUtils.isEmpty(loginCredentials.email) && !TextUtils.isEmpty(loginCredentials.password)) {
                            success = reloginWithPassword(retrofit, loginCredentials, request, chain);
                        } else {
                            CredentialsStore identityTokenStore = new CredentialsStore();
                            CredentialsHolder.IdentityTokenHolder identityTokenHolder = identityTokenStore.loadIdentityToken(authToken);
                            if (!TextUtils.isEmpty(identityTokenHolder.identityToken)) {
                                success = reloginWithToken(retrofit, identityTokenHolder, request, chain);
                            }
                        }

                        if (success != null) {
                            response.close();
                            return success;
                        }
                    }
                }
            }
        } else {
            reloginInProgress = false;
            tokenValid = true;
        }

        return response;
    }

    /**
     * Logs in synchronously with the saved email and password on the calling thread, which already
     * holds RELOGIN_LOCK. On success it returns the response to the repeated request; on any
     * failure it marks relogin as failed and returns null.
     */
    private Response reloginWithPassword(Retrofit retrofit, CredentialsHolder.LoginCredentials loginCredentials, Request request, Chain chain) {
        AccountService userService = retrofit.create(AccountService.class);

        String email = loginCredentials.email;
        String password = loginCredentials.password;

        try {
            Log.d("API", "RE-LOGGING CLIENT");
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.email = email;
            loginRequest.password = password;
            // This is the same userData value that UserRepositoryImpl.login sends.
            loginRequest.userData = "FORCE-SS";

            // A missing body or message throws here and is handled by the catch below, just like a
            // null token.
            retrofit2.Response<ApiAuthResponse> loginResponse = userService.loginCall(loginRequest).execute();
            ApiAuthResponse loginBody = loginResponse.body();
            String authToken = loginBody.getMessage().getToken();

            if (authToken != null) {
                // The new token is stored before the retry, so threads waiting on the lock compare
                // against it and take the retry branch instead of logging in again.
                tokenStore.setValue(authToken);

                CredentialStoreImpl store = new CredentialStoreImpl();
                store.save(email, password, authToken);

                // Try again using the new token
                Request retryRequest = request.newBuilder().removeHeader("Authentication-Token").addHeader("Authentication-Token", authToken).build();
                Log.d("TAG", "TOKEN UPDATED");
                tokenValid = true;
                return chain.proceed(retryRequest);
            } else {
                // Relogin failed
                tokenValid = false;
                reloginInProgress = true;

                EventBus.getDefault().post(new EventMessages.SyncMarker());
            }

        } catch (Exception e) {
            tokenValid = false;
            reloginInProgress = true;

            EventBus.getDefault().post(new EventMessages.SyncMarker());
        }

        return null;
    }

    /**
     * Follows the same flow as reloginWithPassword but trades the saved identity token for an auth
     * token. On success the identity token is saved again next to the new auth token.
     */
    private Response reloginWithToken(Retrofit retrofit, CredentialsHolder.IdentityTokenHolder identityTokenHolder, Request request, Chain chain) {
        MagicLinkService magicLinkService = retrofit.create(MagicLinkService.class);

        String identityToken = identityTokenHolder.identityToken;

        try {
            Log.d("API", "RE-LOGGING CLIENT");

            retrofit2.Response<AuthResponse> authResponse = magicLinkService.loginWithIdentityTokenCall(identityToken).execute();
            AuthResponse authBody = authResponse.body();
            String authToken = authBody.message.token;

            if (authToken != null) {
                tokenStore.setValue(authToken);

                CredentialStoreImpl store = new CredentialStoreImpl();
                store.saveIdentityToken(identityToken, authToken);

                // Try again using the new token
                Request retryRequest = request.newBuilder().removeHeader("Authentication-Token").addHeader("Authentication-Token", authToken).build();
                Log.d("TAG", "TOKEN UPDATED");
                tokenValid = true;
                return chain.proceed(retryRequest);
            } else {
                // Relogin failed
                tokenValid = false;
                reloginInProgress = true;

                EventBus.getDefault().post(new EventMessages.SyncMarker());
            }
        } catch (Exception e) {
            tokenValid = false;
            reloginInProgress = true;

            EventBus.getDefault().post(new EventMessages.SyncMarker());
        }

        // Null tells intercept to return the original 403 response.
        return null;
    }
}
