/*
 * Contract the email sign-in fragment calls to report view readiness, submit emails and pick
 * servers.
 */
package com.calbetor.android_calbetor.ui.signin;

import com.calbetor.android_calbetor.ui.signin.presenter.EnvironmentPresenter;

public interface LoginResultListener extends EnvironmentPresenter<LoginView> {

  void onViewReady();

  void submitEmail(String email);

}
