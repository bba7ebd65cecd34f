/*
 * View callbacks a team album presenter uses for errors, loading indicators and the empty state.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface TeamAlbumView extends BaseView {

    void showError(String error);

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void hideEmptyView();

}
