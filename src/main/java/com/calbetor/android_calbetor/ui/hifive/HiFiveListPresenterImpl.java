/*
 * Loads a user list through a UserListInteractor and passes the result to a HiFiveListView, acting
 * as the interactor's callback. The view is kept in a field that attachView sets and detachView
 * clears. Each call on the view, in loadFeed, onSuccess and onError, is first checked with
 * isViewAttached.
 */
package com.calbetor.android_calbetor.ui.hifive;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.feed.UserListInteractor;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class HiFiveListPresenterImpl extends BasePresenter implements UserListInteractor.UserListCallback, HiFiveListPresenter
{
	private HiFiveListView view;
	private UserListInteractor interactor;

	public HiFiveListPresenterImpl(Context context, UserListInteractor userListInteractor)
	{
		super(context);
        interactor = userListInteractor;
    }

	@Override
	public void loadFeed(String contentType, String articleId)
	{
		// The fetch is requested even when no view is attached; only the loading indicator is
		// skipped.
		if (isViewAttached(view))
		{
			view.showLoading();
		}
		interactor.fetchUsers(contentType, articleId, this);
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void attachView(HiFiveListView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(List<User> users)
	{
		if (isViewAttached(view)) {
			view.hideLoading();
			view.showUsers(users);
		}
	}

	@Override
	public void onError(String message)
	{
		if (isViewAttached(view)) {
			view.hideLoading();
			// The interactor's message is not shown; the view always gets the default error
			// string.
			view.showError(getString(R.string.default_error));
		}
	}
}
