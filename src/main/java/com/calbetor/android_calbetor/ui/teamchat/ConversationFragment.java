/*
 * Shows one team's chat conversation: a reversed, paged message list with pull-to-refresh, a send
 * box, and delete for the user's own messages. onCreate resolves teamGuid and conversationGuid,
 * injects dependencies and registers on the EventBus. onViewCreated wires the views, attaches the
 * fragment to the ConversationPresenter and asks for the team state. The presenter answers through
 * the TeamChatView methods, while EventBus events add or remove messages pushed for this
 * conversation. isRefreshing tells showMessages whether incoming messages come from a refresh or
 * from a page load.
 */
package com.calbetor.android_calbetor.ui.teamchat;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.adapter.MessageAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.dialogs.BegForReviewsDialog;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessageActivity;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.scroll.EndlessScrollListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class ConversationFragment extends BaseFragment
    implements TabWrapperCallbacks, TeamChatView {

  private static final String TAG = "ConversationFragment";
  @BindView(R.id.list) RecyclerView mRecyclerView;
  @BindView(R.id.ptr_layout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.container) View mCoordinatorLayout;
  @BindView(R.id.loader) View mLoader;
  @BindView(R.id.message) EditText mMessage;
  @BindView(R.id.send) View mSendButton;
  @BindView(R.id.send_loader) View mSendLoader;
  @BindView(R.id.send_container) View mSendContainer;
  @BindView(R.id.chat_empty_state) View mEmptyState;
  @Inject ConversationPresenter presenter;
  @Inject RatingPrompt preferences;
  private MessageAdapter adapter;
  private EndlessScrollListener scrollListener;
  private String conversationGuid;
  private String teamGuid;
  private boolean sendContainerVisible = false;
  private boolean teamLoaded = false;
  private boolean isRefreshing = true;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Saved state is read first, but arguments, when present, overwrite both values; e.g. teamGuid
    // "abc" gives conversationGuid "conversation:team:abc".
    if (savedInstanceState != null) {
      teamGuid = savedInstanceState.getString("teamGuid");
      conversationGuid = savedInstanceState.getString("conversationGuid");
    }
    if (getArguments() != null) {
      teamGuid = getArguments().getString("teamGuid");
      conversationGuid = "conversation:team:" + teamGuid;
    }

    // Injection must happen before presenter or preferences are used; the EventBus registration
    // here is undone in onDestroy.
    SipApplication.getInstance().createComponent().inject(this);
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_conversation, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // With reverse layout the adapter's first item is drawn at the bottom and the list grows
    // upward.
    layoutManager.setReverseLayout(true);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new MessageAdapter(getActivity());
    adapter.setActionsListener(new MessageAdapter.MessageActionsListener() {
      @Override public void onAction(final ConversationMessage message, View anchor) {
        // Only the user's own messages get the delete menu; taps on other people's messages do
        // nothing.
        if (!message.isMine()) {
          return;
        }
        PopupMenu popup = new PopupMenu(getActivity(), anchor);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.popup_message, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
              case R.id.action_delete:
                new MaterialDialog.Builder(getActivity())
                    .title(R.string.delete_message)
                    .content(R.string.delete_message_confirm)
                    .positiveText(R.string.delete)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The delete runs only after the user confirms in the dialog.
                        deleteMessage(message);
                      }
                    })
                    .show();
                return true;
            }
            return false;
          }
        });
        //displaying the popup
        popup.show();
      }
    });
    mRecyclerView.setAdapter(adapter);

    scrollListener = new EndlessScrollListener(true, 5) {
      // Each page is 50 messages at offset page * 50, e.g. page 2 asks for messages 100 to 149.
      // isRefreshing is set to false so showMessages treats the result as an extra page.
      @Override protected void loadPage(int page) {
        mSwipeRefreshLayout.setRefreshing(true);
        isRefreshing = false;
        presenter.fetchMessages(conversationGuid, page * 50, 50);
      }
    };
    mRecyclerView.addOnScrollListener(scrollListener);

    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Skipped while a page load is in flight so the two requests do not overlap. The limit
        // covers everything already loaded, e.g. 120 loaded messages refetch 120, while 10 loaded
        // still fetch 50.
        if (!scrollListener.isLoading()) {
          isRefreshing = true;
          presenter.fetchMessages(conversationGuid, 0, Math.max(50, adapter.getMessageCount()));
        }
      }
    });
    mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

    mSendLoader.setVisibility(View.INVISIBLE);
    // Any focus change, gained or lost, hides the keyboard.
    mMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        KeyboardUtils.hideKeyboard(getActivity(), mMessage);
      }
    });

    // The view is attached before the first requests so the presenter's answers have somewhere to
    // go.
    presenter.attachView(this);
    loadTeamConversation();
  }

  private void loadTeamConversation() {
    // Without a team there is no state to wait for, so the send box is shown at once; with a team
    // it stays hidden until showConnectionState reports type 4 as connected.
    if (TextUtils.isEmpty(teamGuid)) {
      setSendContainerVisible(true);
      teamLoaded = false;
    } else {
      setSendContainerVisible(false);
      // the state types are answered in showConnectionState
      presenter.fetchTeamState(teamGuid, 4);
      presenter.fetchTeamState(teamGuid, 512);
    }
  }

  public void deleteMessage(ConversationMessage message) {
    // The message leaves the list right away, without waiting for the presenter's result.
    presenter.deleteMessage(message.getConversationGuid(), message.getMessageGuid());
    adapter.removeMessage(message.getMessageGuid());
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("conversationGuid", conversationGuid);
    outState.putString("teamGuid", teamGuid);
  }

  /**
   * Restores the same two values that onSaveInstanceState writes.
   */
  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState != null) {
      conversationGuid = savedInstanceState.getString("conversationGuid");
      teamGuid = savedInstanceState.getString("teamGuid");
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    // Stops any fling so the list does not keep scrolling while the fragment is paused.
    mRecyclerView.stopScroll();
  }

  @Override public void showError(String error) {
    Snackbar.make(mSwipeRefreshLayout, error, Snackbar.LENGTH_SHORT).show();
  }

  @Override public void showLoading() {
    // The full-screen loader appears only while the list is empty; once messages are present, the
    // swipe indicator alone shows progress.
    if (adapter.getItemCount() == 0) {
      mLoader.setVisibility(View.VISIBLE);
      mEmptyState.setVisibility(View.GONE);
    }
  }

  @Override public void hideLoading() {
    mSwipeRefreshLayout.setRefreshing(false);
    mLoader.setVisibility(View.INVISIBLE);
    // The empty state is shown only when no items are left after loading.
    mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

  @Override public void showSending() {
    // Returns early when the loader is already showing, so repeated calls leave the button state
    // alone.
    if (mSendLoader.getVisibility() == View.VISIBLE) {
      return;
    }
    mSendButton.setEnabled(false);
    mSendButton.setVisibility(View.INVISIBLE);
    mSendLoader.setVisibility(View.VISIBLE);
  }

  @Override public void hideSending() {
    // Mirrors showSending: does nothing when the loader is already hidden, otherwise brings back
    // and re-enables the send button.
    if (mSendLoader.getVisibility() == View.INVISIBLE) {
      return;
    }
    mSendLoader.setVisibility(View.INVISIBLE);
    mSendButton.setVisibility(View.VISIBLE);
    mSendButton.setEnabled(true);
  }

  @Override public void showMessages(List<ConversationMessage> messages) {
    // A page load re-enables paging on the scroll listener, and the second argument to setMessages
    // is true only for page loads.
    if (!isRefreshing) {
      scrollListener.setHasMore(true);
    }
    adapter.setMessages(messages, !isRefreshing);
    mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

  @Override public void hideContent() {
    // Reloads from the start as a refresh, covering at least 50 messages or as many as are already
    // loaded.
    isRefreshing = true;
    presenter.fetchMessages(conversationGuid, 0, Math.max(50, adapter.getMessageCount()));
  }

  @Override public void showContent() {
    // ignore
  }

  @Override public void showMessageUpdate(String uuid, String link) {
    // ignore
  }

  private void setSendContainerVisible(boolean sendContainerVisible) {
    this.sendContainerVisible = sendContainerVisible;
    mSendContainer.setVisibility(sendContainerVisible ? View.VISIBLE : View.GONE);
  }

  @Override public void appendMessage(final ConversationMessage message) {
    mMessage.setText("");
    adapter.addMessage(message);
    mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

  @Override public void showConnectionState(boolean connected, int type) {
    // Type 4 controls the send box and type 512 sets teamLoaded; any other type is ignored.
    switch (type) {
      case 4:
        setSendContainerVisible(connected);
        break;
      case 512:
        teamLoaded = connected;
        break;
    }
  }

  @OnClick(R.id.send) public void onSendMessageClicked() {
    KeyboardUtils.hideKeyboard(getActivity(), mMessage);
    // Sends the raw input text to the presenter; the box is cleared later, in appendMessage.
    presenter.sendMessage(conversationGuid, mMessage.getText().toString());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Detaching here pairs with attachView in onViewCreated, so the presenter stops calling into
    // views that are gone.
    presenter.detachView();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  public void onEventMainThread(EventMessages.MessageHolder event) {
    // Messages for other conversations are ignored.
    if (event.message.getConversationGuid().equals(conversationGuid)) {
      adapter.addMessage(event.message);
      mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
  }

  public void onEventMainThread(EventMessages.LabelPair event) {
    if (event.conversationGuid.equals(conversationGuid)) {
      // event.link is used as the message GUID to remove, the same kind of key deleteMessage
      // passes to removeMessage.
      adapter.removeMessage(event.link);
      mEmptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
  }

  public void onEventMainThread(EventMessages.CancelMarker event) {
    // Shows the review prompt only when the feature flag is on and rating is not yet completed;
    // dismissing the prompt marks rating completed, so it is not shown again.
    if (SipApplication.getInstance()
        .getFeatureFlags()
        .getBoolean("rate_app.showAppRateOnFirstMessage.bool")
        && !preferences.isRatingCompleted()) {
      BegForReviewsDialog dialog = BegForReviewsDialog.newInstance();
      dialog.setDismissListener(new BegForReviewsDialog.OnReviewsDismissListener() {
        @Override public void onDismiss() {
          preferences.setRatingCompleted(true);
        }
      });
      dialog.show(getActivity().getSupportFragmentManager(), "BegForReviewsDialog");
    }
  }

  public View createToolbarView() {
    // Inflated with the application context and no parent; tapping it opens TeamMessageActivity
    // for this team.
    LayoutInflater inflater = (LayoutInflater) SipApplication.getAppContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflate a custom view using layout.
    View view = inflater.inflate(R.layout.toolbar_team_message_items, null);
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        TeamMessageActivity.start(getActivity(), teamGuid, null);
      }
    });

    return view;
  }
}
