/*
 * Presenter that answers whether a named field is enabled for an access level.
 */
package com.calbetor.android_calbetor.ui.base.fragment;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface FeatureGate extends Presenter {
    boolean isFeatureEnabled(String field, int accessLevel);
}
