/*
 * Drives the feed detail screen. It holds the post, its guid and the conversation guid, starts the
 * conversation and feed-item use cases, and routes their callbacks back to the attached
 * FeedDetailView. initFromArguments must run first, since it attaches the view and sets the guids
 * that every request uses; onSaveInstanceState and onCreate store and restore the same fields
 * under the same keys. Every callback checks isViewAttached, so view updates that arrive after
 * detachView are dropped, though a loaded post is still stored.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationDeleter;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageLoader;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.FeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedPresenter;

import java.util.List;

public class FeedDetailPresenterImpl<T extends FeedDetailView> extends BaseFeedPresenter<T> implements ConversationDeleter.DeleteCallback,
    ConversationMessageLoader.LoadMessagesCallback, ConversationMessageSender.SendMessageCallback, FeedItemInteractor.FeedItemCallback,
    FeedDetailPresenter<T> {
    private final AppEventSender feedPermissions;
    private final ConversationMessageLoader messageListUseCase;
    private final ConversationDeleter deleteMessageUseCase;
    private final ConversationMessageSender sendMessageUseCase;
    private final FeedItemInteractor feedItemUseCase;
    /**
     * Own reference to the view, typed as FeedDetailView for the comment callbacks; it is set
     * alongside attachView and cleared in detachView.
     */
    private FeedDetailView view;
    private String conversationGuid;
    private boolean scrollToLastComment;
    private boolean writeComment;
    private String feedItemGuid;
    /**
     * Null until it is parcelled in the arguments or loaded by guid; reloadFeed, canWriteComment
     * and canDeleteMessage all depend on it.
     */
    private BaseFeedItem feedItem;

    @Override public void onFeedItemLoaded(BaseFeedItem feedItem) {
        // The item is stored even when no view is attached, so a later reloadFeed can show it
        // without a request. It is cast to GenericPost for the view, so the use case must deliver
        // that type.
        this.feedItem = feedItem;

        if (isViewAttached(this.view)) {
            this.view.hideProgress();
            this.view.onPostUpdated((GenericPost) feedItem);
        }
    }

    @Override public void onFeedItemError(String message) {
        // The use case's message is not shown; the user sees the generic error string.
        if (isViewAttached(this.view)) {
            this.view.hideProgress();
            this.view.showSnackbar(getString(R.string.default_error));
        }
    }

    public FeedDetailPresenterImpl(Context context, FeedItemInteractor feedItemUseCase, AppEventSender feedPermissions,
        ConversationDeleter deleteMessageUseCase, ConversationMessageLoader messageListUseCase,
        ConversationMessageSender sendMessageUseCase, RemoveFeedItemInteractor removeFeedUseCase, TeamSelection teamSelection,
        FeedItemWarningPreferences feedItemWarningPreferences, TeamDeleter teamDeleter, LikePostInteractor likePostInteractor) {
        super(context, removeFeedUseCase, teamSelection, feedItemWarningPreferences, teamDeleter, likePostInteractor);

        this.messageListUseCase = messageListUseCase;
        this.sendMessageUseCase = sendMessageUseCase;
        this.feedPermissions = feedPermissions;
        this.deleteMessageUseCase = deleteMessageUseCase;
        this.feedItemUseCase = feedItemUseCase;
    }

    @Override public void initFromArguments(FeedDetailView view, Bundle arguments) {
        // Missing keys read as null or false, so with guid-only arguments feedItem stays null and
        // reloadFeed fetches it.
        super.attachView(view);
        this.view = view;
        this.conversationGuid = arguments.getString("conversation_guid");
        this.writeComment = arguments.getBoolean("write_comment");
        this.scrollToLastComment = arguments.getBoolean("scroll_last_comment");
        this.feedItemGuid = arguments.getString("feed_item_guid");
        this.feedItem = arguments.getParcelable("feed_item");
    }

    @Override public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read by initFromArguments and onCreate, so the saved bundle can be
        // fed to either.
        outState.putString("feed_item_guid", this.feedItemGuid);
        outState.putBoolean("write_comment", this.writeComment);
        outState.putBoolean("scroll_last_comment", this.scrollToLastComment);
        outState.putString("conversation_guid", this.conversationGuid);
        outState.putParcelable("feed_item", this.feedItem);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no saved state, the fields set by initFromArguments are kept.
        if (savedInstanceState != null) {
            this.feedItemGuid = savedInstanceState.getString("feed_item_guid");
            this.writeComment = savedInstanceState.getBoolean("write_comment");
            this.scrollToLastComment = savedInstanceState.getBoolean("scroll_last_comment");
            this.conversationGuid = savedInstanceState.getString("conversation_guid");
            this.feedItem = savedInstanceState.getParcelable("feed_item");
        }
    }

    @Override public void onMessageSent(String conversationGuid, ConversationMessage message) {
        // The send button comes back first, then addMessage adds the row and clears the text box.
        if (isViewAttached(this.view)) {
            this.view.showSendButton();
            this.view.addMessage(message);
        }
    }

    @Override public void sendMessage(String message) {
        // Null or empty text is ignored. The send starts even when no view is attached; only the
        // loader depends on the view.
        if (!TextUtils.isEmpty(message)) {
            if (isViewAttached(this.view)) {
                this.view.showSendLoader();
            }
            this.sendMessageUseCase.sendMessage(this.conversationGuid, message, this);
        }
    }

    @Override public void onSendFailed(String conversationGuid, String errorMessage) {
        if (isViewAttached(this.view)) {
            this.view.showSendButton();
            this.view.showSnackbar(getString(R.string.default_error));
        }
    }

    @Override public void onMessagesLoaded(String conversationGuid, List<ConversationMessage> messages, int offset) {
        if (isViewAttached(this.view)) {
            this.view.showMessages(messages, offset);
        }
    }

    @Override public void onMessagesLoadFailed(String conversationGuid, String errorMessage) {
        if (isViewAttached(this.view)) {
            this.view.showSnackbar(getString(R.string.default_error));
        }
    }

    @Override public void loadMessages(int offset, int limit) {
        // The offset given here comes back in onMessagesLoaded and is passed on to the view, which
        // chooses its update from it.
        this.messageListUseCase.loadMessages(this.conversationGuid, offset, limit, this);
    }

    @Override public boolean canDeleteMessage(ConversationMessage message) {
        // Allowed when the team check passes for the post's team or the message is the user's own.
        // The post must already be known, since its team guid is read.
        return this.feedPermissions.canSend(this.feedItem.getTeamGuid(), 512) || message.isMine();
    }

    @Override public boolean canWriteComment() {
        // No post yet, or a post with an empty team guid, means no writing; otherwise either of
        // the two permission checks on that team is enough.
        if (this.feedItem == null) {
            return false;
        }

        String scope = this.feedItem.getTeamGuid();

        if (!TextUtils.isEmpty(scope)) {
            return this.feedPermissions.canSend(scope, 512) || this.feedPermissions.canSend(scope, 4);
        } else {
            return false;
        }
    }

    @Override public void reloadFeed() {
        // Without a post, it is fetched by guid and arrives through onFeedItemLoaded or
        // onFeedItemError; with one, the view is updated at once with no request.
        if (this.feedItem == null) {
            this.feedItemUseCase.refreshFeedItem(this.feedItemGuid, this);
        } else if (isViewAttached(this.view)) {
            this.view.hideProgress();
            this.view.onPostUpdated((GenericPost) this.feedItem);
        }
    }

    @Override public void refreshFeed() {
        // On refresh, team news posts are not fetched again; only the progress is hidden.
        if (this.feedItem != null && (this.feedItem instanceof GenericPost) && ((GenericPost) this.feedItem).isTeamNews()) {
            if (isViewAttached(this.view)) {
                this.view.hideProgress();
            }
            return;
        }
        // Any other post, or none, is fetched again by guid and answers through the same callbacks
        // as reloadFeed.
        this.feedItemUseCase.getFeedItem(this.feedItemGuid, this);
    }

    @Override public void onDeleted(String conversationGuid, String messageGuid) {
        if (isViewAttached(this.view)) {
            this.view.removeMessage(conversationGuid, messageGuid);
        }
    }

    @Override public void onDeleteFailed(String errorMessage) {
        // Unlike the other failures, the use case's own message is shown here.
        if (isViewAttached(this.view)) {
            this.view.showSnackbar(errorMessage);
        }
    }

    @Override public void deleteMessage(String conversationGuid, String messageGuid) {
        // The guids come from the message picked in the view. The result reaches onDeleted, which
        // removes the row.
        this.deleteMessageUseCase.deleteMessage(conversationGuid, messageGuid, this);
    }
}
