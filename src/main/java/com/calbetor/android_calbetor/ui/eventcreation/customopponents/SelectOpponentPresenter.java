/*
 * Presenter contract for choosing an opponent; searchOpponents starts a fetch keyed by the given
 * string.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SelectOpponentPresenter extends Presenter<SelectOpponentView> {

    void searchOpponents(String teamGuid);
}
