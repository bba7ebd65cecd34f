/*
 * Shows the events of the chosen teams and lets the user tick them, tracking how the ticks differ
 * from a starting selection. The fragment asks the presenter for events with the team map when the
 * view is created and on pull-to-refresh. The presenter calls back into showLoading, hideLoading,
 * showEvents and showError. The adapter reports each tick change, and updateSelection turns it
 * into two id lists: ids newly ticked, and ids dropped from the starting selection. The team map,
 * both selections and both id lists are saved to the instance state bundle and read back from it.
 */
package com.calbetor.android_calbetor.ui.tagging.eventpicker;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.NoScrollLinearLayoutManager;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.adapter.TagEventsAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class EventPickerFragment extends BaseFragment implements EventPickerView {

    @Inject
    EventPickerPresenter presenter;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefresh;

    private TagEventsAdapter adapter;

    /**
     * Team map passed to every presenter.loadEvents call; it is set from outside through
     * setSelectedTeams or read back from the bundle key "teamGuid".
     */
    private Map<String, Boolean> selectedTeams;

    /**
     * Baseline that updateSelection compares each tick against, and the fallback selection ticked
     * when the list is first filled; getSelectedEvents overwrites it with the adapter's current
     * selection, and updateSelection walks it on every tick, so it has to be set before the user
     * ticks anything.
     */
    private List<Event> selectedEvents;

    /**
     * Ids of events the user ticked that are not in selectedEvents.
     */
    private List<String> selectedIds;

    /**
     * Ids of events in selectedEvents that the user has unticked.
     */
    private List<String> deselectedIds;

    /**
     * Adapter selection read back from the bundle; when set, it wins over selectedEvents the first
     * time the list is filled.
     */
    private List<Event> restoredSelection;

    public static EventPickerFragment newInstance() {
        Bundle args = new Bundle();
        EventPickerFragment fragment = new EventPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any fling still running so the list does not keep scrolling while the fragment is
        // paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_events, container, false);
        ButterKnife.bind(this, view);
        NoScrollLinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(getActivity());
        adapter = new TagEventsAdapter(getActivity(), layoutManager);
        adapter.setScheduleActionsListener(new TagEventsAdapter.TagSelectionListener() {
            @Override
            public void onEventSelectionChanged(Event event, boolean isSelected) {
                // The two lists swap roles by isSelected: a tick takes the id out of deselectedIds
                // and may record it in selectedIds, and an untick does the reverse.
                updateSelection(event, isSelected, isSelected ? deselectedIds : selectedIds, isSelected ? selectedIds : deselectedIds);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Attached before the first load so the presenter's callbacks can reach this view.
        presenter.attachView(this);
        if (savedInstanceState != null) {
            // Team map and starting selection come back before the first load below, so that load
            // filters by the same teams and showEvents can tick the saved events.
            selectedTeams = (HashMap<String, Boolean>) savedInstanceState.getSerializable("teamGuid");
            selectedEvents = savedInstanceState.getParcelableArrayList("initialSelection");
            restoredSelection = savedInstanceState.getParcelableArrayList("selection");
        }
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with useCache false; the first load below passes true.
                presenter.loadEvents(selectedTeams, false);
            }
        });
        mSwipeRefresh.setColorSchemeResources(R.color.accent);
        presenter.loadEvents(selectedTeams, true);
        // The change lists start empty on view creation and are refilled from the bundle after a
        // restore.
        selectedIds = new UniqueArrayList<>();
        deselectedIds = new UniqueArrayList<>();
        if (savedInstanceState != null) {
            selectedIds.addAll(savedInstanceState.getStringArrayList("selectedIds"));
            deselectedIds.addAll(savedInstanceState.getStringArrayList("deselectedIds"));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreateView reads back; the cast needs selectedTeams to be a
        // HashMap or null.
        outState.putSerializable("teamGuid", (HashMap<String, Boolean>) selectedTeams);
        // The live adapter selection is stored apart from the starting selection, so after a
        // restore both the ticks and the baseline used by updateSelection survive.
        outState.putParcelableArrayList("selection", (ArrayList) adapter.getSelectedEvents());
        outState.putParcelableArrayList("initialSelection",
                selectedEvents != null ? new ArrayList<Event>(selectedEvents) : null);
        outState.putStringArrayList("selectedIds", new ArrayList<String>(selectedIds));
        outState.putStringArrayList("deselectedIds", new ArrayList<String>(deselectedIds));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showError(String message) {
        // Stops the pull-to-refresh spinner; the presenter calls hideLoading just before this,
        // which hides the loader.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // The full-screen loader appears only over an empty list; refreshing a filled list relies
        // on the swipe spinner.
        if (adapter.getItemCount() == 0) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mLoader.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showEvents(final List<Event> events, boolean restore) {
        hideLoading();
        // Read before setEvents runs, so it tells whether this is the first fill; only then does
        // onNext scroll, animate and tick the saved events.
        final boolean hasBeenEmpty = adapter.getItemCount() == 0;
        Observable<Integer> scrollObservable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                adapter.setEvents(events);
                subscriber.onCompleted();
            }
        });
        Observable<Integer> positionObservable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Position of the event closest to the current date, used as the scroll target on
                // first fill.
                int position = adapter.findClosestDatePosition(DateUtils.getNow(), true);
                subscriber.onNext(position);
                subscriber.onCompleted();
            }
        });
        // concat subscribes to the position source only after setEvents has completed, so
        // findClosestDatePosition searches the new list; the first source emits nothing, so onNext
        // runs once, with the position.
        Observable.concat(scrollObservable, positionObservable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer position) {
                adapter.snapshotGroups();
                if (hasBeenEmpty) {
                    mRecyclerView.scrollToPosition(position);
                    Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);
                    mRecyclerView.startAnimation(slideUp);
                    // A restored selection takes precedence; otherwise the starting selection
                    // given through setSelectedEvents is ticked.
                    adapter.restoreSelection(restoredSelection != null ? restoredSelection : selectedEvents);
                }
                onCompleted();
            }
        });
    }

    public void setSelectedTeams(Map<String, Boolean> selectedTeams) {
        this.selectedTeams = selectedTeams;
    }

    public List<Event> getSelectedEvents() {
        // Side effect: the current adapter selection becomes the new baseline, so later ticks are
        // compared against it and onSaveInstanceState stores it as "initialSelection".
        selectedEvents = adapter.getSelectedEvents();
        return selectedEvents;
    }

    public void setSelectedEvents(List<Event> selectedEvents) {
        this.selectedEvents = selectedEvents;
    }

    public void removeEvent(String guid) {
        // Hands the guid to the adapter as filter text; which rows change depends on the adapter.
        adapter.setFilterText(guid);
    }

    // Drops the event's id from one change list and records it in the other
    // when the new state differs from the saved selection.
    private void updateSelection(Event event, boolean inverse,
            List<String> enabled, List<String> disabled) {
        // Example: selectedEvents holds E. Unticking E gives inverse false, so enabled is
        // selectedIds and disabled is deselectedIds. E is not in selectedIds but is in the
        // baseline, so E goes into deselectedIds. Ticking E again removes it from deselectedIds,
        // and because inverse and selected are both true, nothing is added, which leaves both
        // lists as they were at the start.
        boolean contained = false;
        for (String id : enabled) {
            if (event.getGuid().equals(id)) {
                contained = true;
            }
        }
        if (contained) {
            enabled.remove(event.getGuid());
        }

        boolean selected = false;
        // Events are matched by guid, not by object.
        for (Event selection : selectedEvents) {
            if (event.getGuid().equals(selection.getGuid())) {
                selected = true;
                break;
            }
        }
        // The id is recorded only when the new state disagrees with membership in the baseline,
        // that is when inverse differs from selected.
        if ((inverse && !selected) || (!inverse && selected)) {
            disabled.add(event.getGuid());
        }
    }

    public List<String> getSelectedIds() {
        // The live lists are returned, so callers see later changes.
        return selectedIds;
    }

    public List<String> getDeselectedIds() {
        return deselectedIds;
    }
}
