/*
 * Presenter contract for the hi-five list, adding one feed load keyed by content type and article
 * id.
 */
package com.calbetor.android_calbetor.ui.hifive;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface HiFiveListPresenter extends Presenter<HiFiveListView>
{
	void loadFeed(String contentType, String articleId);
}
