/*
 * Confirms a magic link token with OrderApi and reports either the returned token or an error
 * message. A response counts as success only when its token is non-empty; the response's error
 * field is logged but never forwarded.
 */
package com.calbetor.android_calbetor.domain.identity;

import android.text.TextUtils;
import android.util.Log;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiTokenResponse;
import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class MagicLinkConfirmInteractorImpl extends BaseInteractor implements MagicLinkConfirmInteractor {

    public MagicLinkConfirmInteractorImpl(OrderApi repository) {
        super(repository);
    }

    @Override
    public void confirmMagicLink(String token, final MagicLinkConfirmCallback callback) {
        repository.confirmMagicLink(token)
                  .subscribe(new ResultSubscriber<ApiTokenResponse>() {
                      @Override
                      protected void onAnyResult(ApiTokenResponse apiTokenResponse) {
                          Log.i("ConfirmMagicLink", "has token: "+!TextUtils.isEmpty(apiTokenResponse.token)+" error: "+apiTokenResponse.error);
                          // TextUtils.isEmpty treats both null and an empty string as missing, so
                          // either case ends in the generic magic link error string.
                          if(TextUtils.isEmpty(apiTokenResponse.token)) {
                              callback.onMagicLinkConfirmError(SipApplication.getAppContext().getString(R.string.error_identity_magic_link));
                          } else {
                              callback.onSuccess(apiTokenResponse.token);
                          }
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          // Transport or subscriber errors pass through the localized message,
                          // which may be null.
                          callback.onMagicLinkConfirmError(e.getLocalizedMessage());
                      }
                  });
    }
}
