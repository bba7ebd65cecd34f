/*
 * Answers feature checks by passing the field and access level straight to the event sender's
 * canSend. Attaching and detaching a view do nothing, so this presenter holds no view.
 */
package com.calbetor.android_calbetor.ui.base.fragment;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public class FeatureGateImpl extends BasePresenter implements FeatureGate {

    private final AppEventSender checker;
    private PostCreator settings;

    public FeatureGateImpl(Context context, AppEventSender checker, PostCreator settings) {
        // The context is handed to BasePresenter; this class keeps only the checker and settings.
        super(context);
        this.checker = checker;
        this.settings = settings;
    }

    @Override
    public boolean isFeatureEnabled(String field, int accessLevel) {
        return checker.canSend(field, accessLevel);
    }

    /**
     * Empty, so AttachImageFragment's detachView call in onDestroyView has no effect with this
     * implementation.
     */
    @Override
    public void attachView(BaseView v) {

    }

    @Override
    public void detachView() {

    }
}
