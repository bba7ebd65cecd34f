/*
 * Shows a team's inbox as a vertical list that the user can pull to refresh, handing every load to
 * an injected EmailInboxPresenter that calls back into the EmailListView methods here. The team id
 * comes from setTeamGuid or from saved state and is passed unchanged to each load. The first load
 * runs at the end of onCreateView, right after the presenter is attached. A ResetMarker event on
 * the default EventBus triggers another load, and tapping a row opens EmailDetailActivity with the
 * message and team id.
 */
package com.calbetor.android_calbetor.ui.easyalerts.inbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.ui.adapter.EmailMessageAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.easyalerts.EmailListView;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailActivity;
import com.calbetor.android_calbetor.ui.listitem.ListItemEmailMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class EmailInboxFragment extends BaseFragment implements EmailListView {
    private static final String TAG = "EmailInboxFragment";
    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.container) View mCoordinatorLayout;
    @BindView(R.id.loader) View mLoader;
    @BindView(R.id.email_empty_state) View mEmptyState;
    private EmailMessageAdapter adapter;
    /**
     * Team id passed to every load; it is null until setTeamGuid is called or saved state restores
     * it, and a load started while it is null sends null to the presenter.
     */
    private String teamGuid;
    @Inject EmailInboxPresenter presenter;

    public static EmailInboxFragment newInstance() {
        return new EmailInboxFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
        // Registration lasts for the whole fragment, not just its view, so onEventMainThread can
        // run after onDestroyView. The detached presenter then still fetches but shows no loading
        // state.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_email_inbox, container, false);
        ButterKnife.bind(this, rootView);

        // Restores the id written by onSaveInstanceState, replacing any value set before the view
        // was rebuilt.
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EmailMessageAdapter(getActivity(),
                true,
                ListItemEmailMessage.EmailBoxType.INBOX);
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadEmails(teamGuid);
            }
        });

        adapter.setActionsListener(new ListItemEmailMessage.EmailActionsListener() {
            @Override
            public void onEmailSelected(EmailMessage emailMessage) {
                Intent i = new Intent(getActivity(), EmailDetailActivity.class);
                // The extras "email" and "teamGuid" carry the tapped message and this fragment's
                // team id to the detail screen.
                i.putExtra("email", emailMessage);
                i.putExtra("teamGuid", teamGuid);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);
        // Attaching before loadEmails lets the presenter call showLoading on this view for the
        // first load.
        presenter.attachView(this);

        loadEmails();

        return rootView;
    }

    public void loadEmails() {
        presenter.loadEmails(teamGuid);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        // Halts any fling still running, so the list stops scrolling while paused.
        mRecyclerView.stopScroll();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's reference to this view, which the presenter checks before each
        // callback.
        presenter.detachView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onError(String message) {
        Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void showLoading() {
        mLoader.setVisibility(View.VISIBLE);
        mEmptyState.setVisibility(View.GONE);
    }

    @Override public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoader.setVisibility(View.INVISIBLE);
        // Exactly one item in the adapter counts as the empty state; any other count shows the
        // list and hides the empty view.
        boolean isEmpty = adapter.getItemCount() == 1;
        mEmptyState.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies the same one-item empty test as hideLoading, which the presenter calls just before
     * this.
     */
    @Override public void onEmailMessages(List<EmailMessage> emailMessageList) {
        adapter.setMessages(emailMessageList);
        boolean isEmpty = adapter.getItemCount() == 1;
        mEmptyState.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Call this before the view is created so the first automatic load uses this id.
     */
    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    /**
     * EventBus delivers this on the main thread, so the presenter's callbacks can update views
     * directly.
     */
    public void onEventMainThread(EventMessages.ResetMarker event) {
        presenter.loadEmails(teamGuid);
    }
}
