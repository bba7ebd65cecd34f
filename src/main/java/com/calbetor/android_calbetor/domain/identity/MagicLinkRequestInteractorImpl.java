/*
 * Asks OrderApi to send a magic link to an email and, only when the server reports success, stores
 * that email in the EmailStore before calling back. A response with success false and a failed
 * request both reach onMagicLinkRequestError, the first with a fixed string resource and the
 * second with the throwable's message.
 */
package com.calbetor.android_calbetor.domain.identity;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.SuccessResponse;
import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class MagicLinkRequestInteractorImpl extends BaseInteractor implements MagicLinkRequestInteractor {
    private EmailStore session;

    public MagicLinkRequestInteractorImpl(OrderApi repository, EmailStore session) {
        super(repository);
        this.session = session;
    }

    @Override
    public void requestMagicLink(final String email, final MagicLinkRequestCallback callback) {
        repository.requestMagicLink(email)
                  .subscribe(new ResultSubscriber<SuccessResponse>() {
                      @Override
                      protected void onAnyResult(SuccessResponse successResponse) {
                          if(successResponse.success) {
                              // The email is stored before the callback, so it is already
                              // available when onMagicLinkRequested runs; neither error path
                              // touches the store.
                              session.setEmail(email);
                              callback.onMagicLinkRequested();
                          } else {
                              callback.onMagicLinkRequestError(SipApplication.getAppContext().getString(R.string.error_requesting_magic_link));
                          }
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          callback.onMagicLinkRequestError(e.getLocalizedMessage());
                      }
                  });
    }
}
