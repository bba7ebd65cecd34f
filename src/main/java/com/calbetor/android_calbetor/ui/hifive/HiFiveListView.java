/*
 * Callbacks the hi-five presenter drives: a loading indicator shown and hidden around a load,
 * followed by either the user list or an error message.
 */
package com.calbetor.android_calbetor.ui.hifive;

import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface HiFiveListView extends BaseView {
	public void showUsers(List<User> users);
	public void showLoading();
	public void hideLoading();
	public void showError(String message);
}
