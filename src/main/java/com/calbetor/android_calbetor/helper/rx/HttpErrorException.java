/*
 * Carries an unsuccessful Retrofit response down an Rx error path as a Throwable.
 */
package com.calbetor.android_calbetor.helper.rx;

import retrofit2.Response;

public class HttpErrorException extends Throwable {

  private final Response response;

  public <T> HttpErrorException(Response<T> response) {
    this.response = response;
  }

  public HttpErrorException() {
    // With no argument, getResponse returns null.
    this.response = null;
  }

  public Response getResponse() {
    return response;
  }

}
