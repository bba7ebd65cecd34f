/*
 * Shows one feed post as a header above its comment list and lets the user send and delete
 * comments, leaving all data work to an injected FeedDetailPresenter. The presenter is injected in
 * onCreate. onViewCreated then builds the HeaderFeedAdapter, hands the presenter the saved state
 * and arguments (which also attaches this view), and starts the first load. The presenter answers
 * through the FeedDetailView callbacks, which update the adapter, the send button and loader, and
 * the comment box. Comments come in pages of three: loadData and onRefreshRequested reset the page
 * to zero, and the adapter's load-more row asks for further pages.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.adapter.HeaderFeedAdapter;
import com.calbetor.android_calbetor.ui.adapter.MessageAdapter;
import com.calbetor.android_calbetor.ui.listitem.ListItemLoadMore;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;
import com.calbetor.android_calbetor.ui.util.SimpleAnimationListener;

import java.util.List;

import javax.inject.Inject;

public class FeedDetailFragment2 extends BaseFeedFragment2 implements FeedDetailView {

    public static final String TAG = "FeedDetailFragment2";

    @BindView(R.id.fragment_base_feed_detail_message) EditText mMessage;
    @BindView(R.id.fragment_base_feed_detail_send) View mSendButton;
    @BindView(R.id.fragment_base_feed_detail_send_loader) View mSendLoader;
    @BindView(R.id.fragment_base_feed_detail_send_container) View mSendContainer;
    @BindView(R.id.fragment_base_feed_detail_overflow_icon) ImageView mOverflowIcon;
    @BindView(R.id.fragment_base_feed_detail_toolbar) Toolbar mToolbar;

    /**
     * Count of load-more requests since the last load or refresh; zero means only the first page
     * of three comments has been asked for.
     */
    private int pageIndex = 0;
    private HeaderFeedAdapter headerAdapter;

    @Inject FeedDetailPresenter presenter;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_base_feed_detail;
    }

    /**
     * Base-class pagination stays off; older comments are paged through the adapter's load-more
     * listener set up in onViewCreated.
     */
    @Override protected boolean isPaginationEnabled() {
        return false;
    }

    @Override public void showSendLoader() {
        // Returning when the loader is already shown keeps a second send from restarting the
        // animations. The button is disabled at once so it cannot be tapped again while it slides
        // out.
        if (mSendLoader.getVisibility() == View.VISIBLE) return;

        mSendButton.setEnabled(false);

        Animation sendHideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
        mSendButton.startAnimation(sendHideAnim);

        sendHideAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                // The animation can end after the fragment has left its activity, when the bound
                // views may already be cleared, so the view is only touched while the fragment is
                // added.
                if (isAdded()) {
                    mSendButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        Animation sendLoaderShowAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        mSendLoader.setVisibility(View.VISIBLE);
        mSendLoader.startAnimation(sendLoaderShowAnim);
    }

    @Override public void showSendButton() {
        // Mirror of showSendLoader: returns if the loader is already hidden, slides it out, and
        // shows and re-enables the send button at once.
        if (mSendLoader.getVisibility() == View.INVISIBLE) return;

        Animation sendLoaderHideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
        mSendLoader.startAnimation(sendLoaderHideAnim);
        sendLoaderHideAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mSendLoader.setVisibility(View.INVISIBLE);
                }
            }
        });

        Animation sendShowAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_left);
        mSendButton.setVisibility(View.VISIBLE);
        mSendButton.setEnabled(true);
        mSendButton.startAnimation(sendShowAnim);
    }

    @Override public void showMessages(List<ConversationMessage> messages, int offset) {
        // The adapter gets false only for the first page (offset 0) and true for every later
        // offset, so a first load or refresh is handled apart from a load-more result.
        if (offset == 0) {
            headerAdapter.setMessages(messages, false);
        } else {
            headerAdapter.setMessages(messages, true);
        }
    }

    @Override public void addMessage(ConversationMessage message) {
        // The box is cleared only here, after the presenter reports a successful send, so the text
        // survives a failed send. The scroll targets the last adapter position, e.g. position 9
        // when the adapter holds 10 rows.
        mMessage.setText("");
        headerAdapter.addMessage(message);
        headerAdapter.incrementCount();
        mRecyclerView.smoothScrollToPosition(headerAdapter.getItemCount() - 1);
    }

    @Override public void removeMessage(String conversationGuid, String messageGuid) {
        // The count and the row are both updated. The conversation guid is not needed because rows
        // are found by message guid.
        headerAdapter.decrementCount();
        headerAdapter.removeMessage(messageGuid);
    }

    @Override public void onItemCommented(BaseFeedItem item) {

    }

    @Override public void onPostUpdated(GenericPost post) {
        headerAdapter.setHeaderItem(post);

        // Setting the adapter again makes RecyclerView rebind every row, so the header picks up
        // the header item set just above.
        mRecyclerView.setAdapter(headerAdapter);

        // The comment box is shown only when the presenter allows writing, and that check needs
        // the loaded item, so it is decided here once the post is known.
        mSendContainer.setVisibility(presenter.canWriteComment() ? View.VISIBLE : View.GONE);
    }

    @Override public void removeItemById(String guid) {
        super.removeItemById(guid);

        // When the removed item is the post shown in the header, the screen has nothing left to
        // show and closes through the back action.
        if (guid.equals(headerAdapter.getHeaderItem().getGuid())) {
            getActivity().onBackPressed();
        }
    }

    @Override public void onItemReported(BaseFeedItem item) {

    }

    @OnClick(R.id.fragment_base_feed_detail_overflow_icon) void onOverflowIconClicked() {
        BaseFeedItem item = headerAdapter.getHeaderItem();
        onItemActionClicked(item, mOverflowIcon);
    }

    @Override public void onHideItem(BaseFeedItem item) {
        presenter.removeItem(item);
    }

    @Override public void onDeleteItem(BaseFeedItem item) {
        presenter.deleteItem(item);
    }

    @OnClick(R.id.fragment_base_feed_detail_send) void onSendMessageClicked() {
        KeyboardUtils.hideKeyboard(getContext(), mMessage);
        // The raw text is passed on as typed; the presenter ignores empty text.
        presenter.sendMessage(mMessage.getText().toString());
    }

    @Override public void onItemDeleted(BaseFeedItem item) {

    }

    @Override protected FeedPresenter getPresenter() {
        return presenter;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onViewCreated, because every later step uses the
        // presenter field.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mToolbar);
        ActionBar actionBar = activity.getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        headerAdapter = new HeaderFeedAdapter(getActivity());
        headerAdapter.setActionsListener(this);
        headerAdapter.setLoadMoreListener(new ListItemLoadMore.LoadMoreListener() {
            @Override public void onLoadMoreRequested(int moreLimit) {
                // Each request moves one page on. With pageIndex becoming 2 and moreLimit 1, the
                // request is offset 2 * 3 + 1 = 7 with limit 3.
                pageIndex++;
                presenter.loadMessages(pageIndex * 3 + moreLimit, 3);
            }
        });
        headerAdapter.setActionsListener(new MessageAdapter.MessageActionsListener() {
            @Override public void onAction(ConversationMessage message, View anchor) {
                // The message menu, which offers only delete, opens only when the presenter allows
                // deleting this message.
                if (presenter.canDeleteMessage(message)) {
                    showMessageMenu(message, anchor);
                }
            }
        });

        // Arguments are applied after saved state here. onViewStateRestored runs later and
        // re-applies the saved bundle through presenter.onCreate, so after a restore the saved
        // values win.
        if (savedInstanceState != null) {
            presenter.initFromArguments(this, savedInstanceState);
        }
        if (getArguments() != null) {
            presenter.initFromArguments(this, getArguments());
        }

        // initFromArguments has attached this view and set the guids above, so the first load can
        // deliver its results. Calling it earlier would leave the presenter without a view or a
        // conversation guid.
        onFirstLoad();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter writes the same keys that newInstance puts in the arguments, so this
        // bundle can be read back by both initFromArguments and presenter.onCreate.
        presenter.onSaveInstanceState(outState);
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        presenter.onCreate(savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Clears the presenter's view reference, so results that arrive after the views are gone
        // are dropped by its isViewAttached checks.
        presenter.detachView();
    }

    private void showMessageMenu(final ConversationMessage message, View anchor) {
        PopupMenu popup = new PopupMenu(getActivity(), anchor);
        popup.getMenuInflater().inflate(R.menu.popup_message, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete entry is handled and consumed, after a confirmation dialog; any
                // other item returns false.
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        new MaterialDialog.Builder(getActivity()).title(R.string.delete_message)
                            .content(R.string.delete_message_confirm)
                            .positiveText(R.string.delete)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                                    presenter.deleteMessage(message.getConversationGuid(), message.getMessageGuid());
                                }
                            })
                            .show();
                        return true;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Both reload paths restart paging and fetch the first three comments at offset 0, which sends
     * showMessages down its first-page branch. A refresh asks the presenter to fetch the post
     * again.
     */
    @Override protected void onRefreshRequested() {
        pageIndex = 0;
        presenter.refreshFeed();
        presenter.loadMessages(0, 3);
    }

    /**
     * Unlike a refresh, this reuses a post the presenter already holds.
     */
    @Override protected void loadData() {
        pageIndex = 0;
        presenter.reloadFeed();
        presenter.loadMessages(0, 3);
    }

    /**
     * Guid-only variant: no item is parcelled, so the presenter starts without one and reloadFeed
     * fetches it by this guid.
     */
    public static FeedDetailFragment2 newInstance(String conversationGuid, String feedItemGuid, boolean scrollLastComment, boolean writeComment) {
        FeedDetailFragment2 f = new FeedDetailFragment2();

        Bundle args = new Bundle();
        args.putString("conversation_guid", conversationGuid);
        args.putString("feed_item_guid", feedItemGuid);
        args.putBoolean("scroll_last_comment", scrollLastComment);
        args.putBoolean("write_comment", writeComment);
        f.setArguments(args);

        return f;
    }

    /**
     * Parcels the item along with its guid, so reloadFeed can show it without a request; the item
     * must not be null.
     */
    public static FeedDetailFragment2 newInstance(String conversationGuid, BaseFeedItem feedItem, boolean scrollLastComment,
        boolean writeComment) {
        FeedDetailFragment2 f = new FeedDetailFragment2();

        Bundle args = new Bundle();
        args.putString("conversation_guid", conversationGuid);
        args.putParcelable("feed_item", feedItem);
        args.putString("feed_item_guid", feedItem.getGuid());
        args.putBoolean("scroll_last_comment", scrollLastComment);
        args.putBoolean("write_comment", writeComment);
        f.setArguments(args);

        return f;
    }
}
