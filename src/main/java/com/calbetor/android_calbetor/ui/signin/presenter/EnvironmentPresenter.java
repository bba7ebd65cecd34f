/*
 * Any presenter bound to a BaseView can offer these calls. Four of them pick a fixed server, and
 * useCustomServer takes the address as text.
 */
package com.calbetor.android_calbetor.ui.signin.presenter;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * A presenter that also offers the debug server switch. Each call points the app at another
 * middleware; components created afterwards talk to it.
 */
public interface EnvironmentPresenter<T extends BaseView> extends Presenter<T> {

    void useLegacyServer();

    void useProductionServer();

    void useDevServer();

    void useStagingServer();

    void useCustomServer(String url);
}
