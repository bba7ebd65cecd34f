/*
 * Shows the update notifications list with a loader and an empty view, and handles opening and
 * dismissing single updates. Dagger fills the presenter in onCreate. onViewCreated binds views,
 * attaches this fragment to the presenter, builds the adapter around that presenter and installs
 * the endless scroll listener. Batches come in through setNotifications, and each removal is
 * reported on the EventBus as a new count.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.ui.scroll.EndlessScrollListener;
import com.calbetor.android_calbetor.ui.adapter.ScheduleUpdatesAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragment;

import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * Fragment listing update notifications a page at a time. Page requests go to the listener set
 * through setScheduleScrollListener.
 */
public class UpdatesScheduleFragment extends BaseFragment implements ScheduleUpdatesAdapter.UpdateEventListener, UpdatesScheduleView
{
    @BindView(R.id.schedule_updates_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.container)
    RelativeLayout mContainer;

    @BindView(R.id.schedule_updates_empty_view)
    TextView mEmptyView;

    @BindView(R.id.schedule_updates_loader)
    ProgressWheel mLoader;

    private ScheduleUpdatesAdapter adapter;
    private EndlessScrollListener scrollListener;
    private ScheduleFragment.ScheduleScrollListener listener;
    /**
     * Set when the last batch had fewer than 10 items; while it is true, loadPage requests nothing
     * further.
     */
    private boolean hasMore = false;

    @Inject
    UpdatesSchedulePresenter presenter;

    public static UpdatesScheduleFragment newInstance()
    {
        return new UpdatesScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onViewCreated uses the presenter.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_schedule_updates, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        presenter.attachView(this);
        // The adapter is given the presenter, the same object whose list size setNotifications
        // returns.
        adapter = new ScheduleUpdatesAdapter(presenter);
        adapter.setUpdateListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(false, 5) {
            @Override
            protected void loadPage(int page) {
                // Requests the next page as an item offset of page times 10, so page 2 asks for
                // offset 20. The listener must be set through setScheduleScrollListener before
                // this runs. After a short batch nothing is requested, and the scroll listener is
                // told it has more again.
                if(!hasMore)
                    listener.onPageRequested(page*10);
                else
                   scrollListener.setHasMore(true);
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);

        // The loader stays visible until the first setNotifications call.
        showLoader();
    }

    public int setNotifications(List<NotificationItem> notifications, boolean shouldReset)
    {
        hideLoader();

        // A null batch only hides the loader and returns -1, leaving the list and flags unchanged.
        if(notifications == null)
            return -1;

        scrollListener.setHasMore(true);
        // A page shorter than 10 items is the last one, so no further page is requested.
        hasMore = notifications.size() < 10;

        adapter.setNotifications(notifications, shouldReset);
        // The empty view follows the size of this batch, not the accumulated list.
        mEmptyView.setVisibility(notifications.size() == 0 ? View.VISIBLE : View.GONE);

        // Returns the presenter's total count, not the size of this batch.
        return presenter.getNotifications().size();
    }

    @Override
    public void onUpdateOpened(String updateId)
    {
        // An unknown update id gives a null event id, which is still put into the intent.
        String eventId = presenter.getUpdateEventId(updateId);
        Intent openEvent = new Intent(getActivity(), EventDetailActivity.class);
        openEvent.putExtra("extra_event_id", eventId);
        startActivity(openEvent);
    }

    @Override
    public void onUpdateRemoved(String eventId)
    {
        adapter.notifyUpdateRemoved(eventId);
        // Visibility and the posted CountValue both use the presenter's count after the adapter
        // removal; FamilyScheduleUpdatesPresenter shows that count.
        mEmptyView.setVisibility(presenter.getNotifications().size() == 0 ? View.VISIBLE : View.GONE);
        EventBus.getDefault().post(new EventMessages.CountValue(presenter.getNotifications().size()));
    }

    public void showLoader()
    {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader()
    {
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error)
    {
        Snackbar.make(mContainer, error, Snackbar.LENGTH_LONG).show();
    }

    public void setScheduleScrollListener(ScheduleFragment.ScheduleScrollListener listener) {
        this.listener = listener;
    }
}
