/*
 * Schedule list page that takes its data from an injected FamilySchedulePresenter. It hands scroll
 * events, snackbar placement and page requests to a host set through setScheduleScrollListener.
 * Injection happens in onCreate, so the presenter exists before onViewCreated attaches this view
 * and the activity to it, and onDestroyView detaches the view again. Every refresh hook from the
 * base class here calls setRefreshing(false) on the presenter.
 */
package com.calbetor.android_calbetor.ui.schedule;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilySchedulePresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilyTaskView;

import javax.inject.Inject;

/**
 * Base fragment for schedule lists that are driven by the family schedule presenter.
 */
public abstract class ScheduleFragment extends BaseScheduleFragment implements FamilyTaskView {
    public static final String TAG = "e";

    public interface ScheduleScrollListener {

        void onListScrolled(RecyclerView recyclerView, int dx, int dy);

        CoordinatorLayout getCoordinatorLayout();

        void onPageRequested(int position);
    }

    /**
     * Filled by ScheduleFragmentInjector during the inject call in onCreate; null until then.
     */
    @Inject
    FamilySchedulePresenter presenter;

    @Override
    protected ScheduleAttendanceView getPresenter() {
        return presenter;
    }

    private ScheduleScrollListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this page add items to the activity's options menu.
        setHasOptionsMenu(true);
        ((SipApplication)getActivity().getApplication()).createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader is shown before the presenter is attached and asked for data.
        showLoader();
        presenter.attachView(this);
        presenter.attach(getActivity());
        // Uses mRecyclerView, so the views must already be bound when this runs.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The listener is optional; scroll events are dropped until setScheduleScrollListener is
                // called.
                if (listener != null) {
                    listener.onListScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    public void onFeedItemClicked(BaseFeedItem item) {
        updateEvent(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    protected boolean matchesFilter(String filter, int position) {
        // Returns false for every filter and position, so no item counts as a match.
        return false;
    }

    @Override
    protected void onTodayNotVisible() {
        // Same presenter call as initPresenter, made when the base class reports that today is out
        // of view.
        presenter.setRefreshing(false);
    }

    @Override
    public void initPresenter() {
        presenter.setRefreshing(false);
    }

    @Override
    protected CoordinatorLayout getCoordinatorLayout() {
        // Requires a listener set through setScheduleScrollListener; with none this throws
        // NullPointerException.
        return listener.getCoordinatorLayout();
    }

    public void setScheduleScrollListener(ScheduleScrollListener listener ){
        this.listener = listener;
    }

    @Override
    public void showError(String error) {
        // With nothing in the list, the empty-state view is shown and the error text is not used.
        // Otherwise a short snackbar shows the text in the host's coordinator layout, which again
        // needs the listener to be set.
        if(adapter.isEmpty()) {
            mEmptyStateView.setVisibility(View.VISIBLE);
        } else {
            Snackbar.make(listener.getCoordinatorLayout(), error, Snackbar.LENGTH_SHORT).show();
        }
    }
}
