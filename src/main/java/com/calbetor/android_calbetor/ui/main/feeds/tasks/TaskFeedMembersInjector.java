package com.calbetor.android_calbetor.ui.main.feeds.tasks;

import javax.inject.Provider;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedFragment2_MembersInjector;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedPresenter;

import dagger.MembersInjector;

/**
 * Fills the fragment's injected fields in class order: base-class members first, then
 * taskPresenter.
 */
public final class TaskFeedMembersInjector implements MembersInjector<TaskMainFeedFragment2> {
    private final Provider<FeatureGate> featureGateProvider;

    private final Provider<MainFeedPresenter> feedPresenterProvider;

    private final Provider<TaskFeedPresenter> taskPresenterProvider;

    public TaskFeedMembersInjector(
            Provider<FeatureGate> featureGateProvider,
            Provider<MainFeedPresenter> feedPresenterProvider,
            Provider<TaskFeedPresenter> taskPresenterProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider fails later,
        // inside injectMembers.
        assert featureGateProvider != null;
        this.featureGateProvider = featureGateProvider;
        assert feedPresenterProvider != null;
        this.feedPresenterProvider = feedPresenterProvider;
        assert taskPresenterProvider != null;
        this.taskPresenterProvider = taskPresenterProvider;
    }

    public static MembersInjector<TaskMainFeedFragment2> create(
            Provider<FeatureGate> featureGateProvider,
            Provider<MainFeedPresenter> feedPresenterProvider,
            Provider<TaskFeedPresenter> taskPresenterProvider) {
        return new TaskFeedMembersInjector(featureGateProvider, feedPresenterProvider, taskPresenterProvider);
    }

    @Override
    public void injectMembers(TaskMainFeedFragment2 instance) {
        // A null instance is rejected before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AttachImageFragmentInjector.injectPresenter(instance, featureGateProvider);
        MainFeedFragment2_MembersInjector.injectPresenter(instance, feedPresenterProvider);
        // get() is called on every injection. Whether it returns the same presenter depends on the
        // provider's scope.
        instance.taskPresenter = taskPresenterProvider.get();
    }
}
