/*
 * The contract every presenter offers its view: hooks for state bundles, plus attaching and
 * detaching a view of type T.
 */
package com.calbetor.android_calbetor.ui.base.presenter;

import android.os.Bundle;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface Presenter <T extends BaseView> {

    void onCreate(Bundle savedInstanceState);

    void detachView();

    void attachView(T view);

    void onSaveInstanceState(Bundle outState);
}
