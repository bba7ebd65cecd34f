/*
 * Exchanges an identity token id for a session token through OrderApi.loginWithIdentityToken. On
 * success it writes the result to three stores before calling back: the session token goes into
 * the StringHolder, the sip id into the SipIdStore, and the token id paired with the token into a
 * new CredentialStoreImpl. Failures come back as a server reason parsed from JSON, a fallback
 * string resource, or a transport error message.
 */
package com.calbetor.android_calbetor.domain.identity;

import android.util.Log;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.AuthResponse;
import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.domain.interactor.CredentialStoreImpl;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityTokenInteractorImpl extends BaseInteractor implements IdentityTokenInteractor {
    private StringHolder sessionStore;
    private SipIdStore userStore;

    public IdentityTokenInteractorImpl(OrderApi repository, StringHolder sessionStore, SipIdStore userStore) {
        super(repository);
        this.sessionStore = sessionStore;
        this.userStore = userStore;
    }

    @Override
    public void requestToken(final String tokenId, final IdentityTokenCallback callback) {
        repository.loginWithIdentityToken(tokenId)
                  .subscribe(new ResultSubscriber<AuthResponse>() {
                      @Override
                      protected void onAnyResult(AuthResponse response) {
                          // response.message is read here for logging on both the success and
                          // failure paths, before success is checked.
                          Log.i("IdentityTokenInteractor", "success? "+response.success);
                          Log.i("IdentityTokenInteractor", "has token = "+(response.message.token != null));
                          Log.i("IdentityTokenInteractor", "sipid = "+response.message.sipid);
                          Log.i("IdentityTokenInteractor", "result = "+response.message.result);
                          // The stores are written before onSuccess, so they already hold the new
                          // token and sip id when the callback runs.
                          if(response.success){
                              sessionStore.setValue(response.message.token);
                              userStore.setSipId(response.message.sipid);
                              CredentialStoreImpl credentialStore = new CredentialStoreImpl();
                              credentialStore.saveIdentityToken(tokenId, response.message.token);
                              callback.onSuccess(response.message.token, response.message.sipid);
                          } else {
                              try{
                                  // result is parsed as a JSON object and its reason field becomes
                                  // the message; for example, a result of {"reason":"expired"}
                                  // gives onError("expired").
                                  JSONObject resultObject = new JSONObject(response.message.result);
                                  callback.onError(resultObject.getString("reason"));
                              } catch (JSONException e) {
                                  // Reached when result is not valid JSON or has no reason string,
                                  // so the caller gets the generic magic link error instead.
                                  callback.onError(SipApplication.getAppContext().getString(R.string.error_identity_magic_link));
                              }
                          }
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          callback.onError(e.getLocalizedMessage());
                      }
                  });
    }
}
