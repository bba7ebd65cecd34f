/*
 * Receives ModelResult items and errors from an Rx stream and routes each one to an empty hook
 * that subclasses override. Results are dispatched by status code and errors by exception type. In
 * both cases a catch-all hook runs last, after the specific one.
 */
package com.calbetor.android_calbetor.helper.rx;

import android.database.SQLException;
import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;

import java.io.IOException;

import rx.Subscriber;

public class ResultSubscriber<MODEL> extends Subscriber {

  private static final String TAG = "e";

  @Override
  public void onNext(Object o) {
    // The raw Subscriber type makes this cast unchecked, so every item emitted must be a
    // ModelResult.
    onResult((ModelResult<MODEL>) o);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public final void onError(Throwable e) {
    Log.e(TAG, "onError", e);
    if (e instanceof SQLException) {
      onSqlError((SQLException) e);
    } else if (e instanceof HttpErrorException) {
      onHttpError((HttpErrorException) e);
    } else if (e instanceof IOException) {
      onIoError(e);
    } else {
      SipApplication.getErrorReporter().logException(e);
      onUnexpectedError(e);
    }
    // Runs for every error, after the type-specific hook.
    onAnyError(e);
  }

  public final void onResult(ModelResult<MODEL> m) {
    // Any other status code, for example 404, reaches no specific hook and only triggers
    // onAnyResult.
    switch (m.getStatusCode()) {
      case 200:
        onSuccess(m.getModel());
        break;
      case 304:
        onNotModified(m.getModel());
        break;
      case 666:
        onSpecialStatus(m.getModel());
        break;
    }
    onAnyResult(m.getModel());
  }

  protected void onSqlError(SQLException e) {
  }

  protected void onHttpError(HttpErrorException e) {
  }

  protected void onAnyResult(MODEL modelResult) {
  }

  protected void onAnyError(Throwable e) {
  }

  protected void onSuccess(MODEL modelResult) {

  }

  protected void onUnexpectedError(Throwable e) {
  }

  protected void onNotModified(MODEL modelResult) {
  }

  protected void onIoError(Throwable e) {
  }

  protected void onSpecialStatus(MODEL modelResult) {

  }
}
