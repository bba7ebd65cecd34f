/*
 * Presenter contract for the magic-link screen: a view attached through Presenter, plus a request
 * to send a link to an email.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SignInMagicLinkPresenter extends Presenter<SignInMagicLinkView> {
	void sendMagicLink(String email);
}
