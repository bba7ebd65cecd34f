/*
 * Shows a team's sent alert messages in a list with pull-to-refresh, an empty state and a loader.
 * The team id is kept in teamGuid, which callers set through setTeamGuid and which survives
 * recreation through the saved state. Every load passes it to EmailSentPresenter.loadSentEmails.
 * The presenter answers through showLoading, hideLoading, onEmailMessages and onError, which fill
 * the adapter and switch the loader and empty-state visibility. A ResetMarker event from the
 * EventBus, posted after an alert is sent, triggers a reload.
 */
package com.calbetor.android_calbetor.ui.easyalerts.sent;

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

public class EmailSentFragment extends BaseFragment implements EmailListView {

    private static final String TAG = EmailSentFragment.class.getSimpleName();

    @Inject
    EmailSentPresenter presenter;

    @BindView(R.id.container)
    View mCoordinatorLayout;

    @BindView(R.id.email_empty_state)
    View mEmptyState;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private EmailMessageAdapter adapter;
    private String teamGuid;
    /**
     * Defaults to true, so onCreateView starts a load as soon as the view is set up.
     */
    private boolean autoLoad = true;

    public static EmailSentFragment newInstance() {
        return new EmailSentFragment();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setHasOptionsMenu(true);
        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
        // Registered here and unregistered in onDestroy, so reload events arrive for the whole
        // fragment lifetime, even while its view is destroyed; the presenter then skips view
        // updates because the view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_email_sent, container, false);
        ButterKnife.bind(this, root);

        // On recreation the team id comes back from the saved state; otherwise the value given
        // through setTeamGuid is kept.
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
        }

        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        // set adapter
        adapter = new EmailMessageAdapter(getActivity(), false, ListItemEmailMessage.EmailBoxType.SENTBOX);
        mRecyclerView.setAdapter(adapter);

        // setup swipe to refresh
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads with the current teamGuid; hideLoading stops the spinner when the
                // presenter answers.
                presenter.loadSentEmails(teamGuid);
            }
        });

        adapter.setActionsListener(new ListItemEmailMessage.EmailActionsListener() {

            @Override
            public void onEmailSelected(EmailMessage email) {
                //show email
                Intent i = new Intent(getActivity(), EmailDetailActivity.class);
                // The detail screen receives both the message and the team id.
                i.putExtra("email", email);
                i.putExtra("teamGuid", teamGuid);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        // The view is attached before the first load so that showLoading and the results reach
        // this fragment.
        presenter.attachView(this);

        if (autoLoad) {
            loadEmails();
        }

        return root;
    }

    public void loadEmails() {
        presenter.loadSentEmails(teamGuid);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreateView reads back.
        outState.putString("teamGuid", teamGuid);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any fling still in progress when the screen pauses.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so presenter callbacks that arrive after the view
        // is gone are dropped.
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String error) {
        Snackbar.make(mCoordinatorLayout, error, Snackbar.LENGTH_SHORT).show();
        // The empty state depends on what the adapter already holds, so an error while messages
        // are on screen keeps the list visible.
        mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        // The full-screen loader shows only for an empty list; with items present, only the
        // refresh spinner signals loading.
        if (adapter.getItemCount() == 0) {
            mLoader.setVisibility(View.VISIBLE);
            mEmptyState.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoader.setVisibility(View.INVISIBLE);
        mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmailMessages(List<EmailMessage> messages) {
        // An empty result gives an adapter count of 0 and so shows the empty state.
        adapter.setMessages(messages);
        mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    /****************************
     * Events
     ***************************/

    public void onEventMainThread(EventMessages.ResetMarker e) {
        // EventBus calls this on the main thread, found by its method name, for each ResetMarker,
        // such as the one EmailAlertPresenter posts after a successful send.
        presenter.loadSentEmails(teamGuid);
    }
}
