/*
 * A marker contract that adds no methods to Presenter and keeps the same bound on the view type.
 */
package com.calbetor.android_calbetor.ui.base.presenter;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface LifecyclePresenter<T extends BaseView> extends Presenter<T> {

}
