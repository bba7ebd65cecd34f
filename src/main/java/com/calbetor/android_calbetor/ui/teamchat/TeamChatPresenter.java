/*
 * Connects a TeamChatView to the conversation use cases. Each request is checked, progress is
 * shown on the attached view, and the work goes to the loader, sender or deleter with this
 * presenter as the callback. Results come back through the callback methods and are passed on to
 * the view. Every call into the view is guarded by isViewAttached, so anything that arrives after
 * detachView is dropped. conversationId holds the id last given to fetchMessages, and load and
 * send results reach the view only when they carry that same id.
 */
package com.calbetor.android_calbetor.ui.teamchat;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.TeamPermissionUseCase;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationDeleter;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageLoader;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TeamChatPresenter extends BasePresenter implements ConversationDeleter.DeleteCallback, ConversationMessageLoader.LoadMessagesCallback, ConversationMessageSender.SendMessageCallback, TeamPermissionUseCase.PermissionCallback, ConversationPresenter {

    private TeamChatView view;
    /**
     * Only fetchMessages sets this. Starting it non-null lets the callbacks call equals on it
     * before any fetch has run.
     */
    private String conversationId = "";

    private final AppEventSender appEventSender;
    private ConversationMessageLoader conversationLoader;
    private ConversationMessageSender messageSender;
    private ConversationDeleter conversationDeleter;
    private RatingPrompt rateAppChecker;

    public TeamChatPresenter(Context context, AppEventSender appEventSender, ConversationMessageLoader conversationLoader,
                             ConversationMessageSender messageSender, ConversationDeleter conversationDeleter,
                             RatingPrompt rateAppChecker) {
        super(context);
        this.appEventSender = appEventSender;
        this.conversationLoader = conversationLoader;
        this.messageSender = messageSender;
        this.conversationDeleter = conversationDeleter;
        this.rateAppChecker = rateAppChecker;
    }

    @Override
    public void fetchMessages(String conversationId, int page, int pageSize) {
        // A null id is ignored without any feedback: no loading indicator, no load call, and
        // conversationId keeps its previous value.
        if (conversationId==null)
            return;

        if (isViewAttached(view))
            view.showLoading();

        // The id is recorded before the load starts, so onMessagesLoaded and onMessagesLoadFailed
        // can reject results that belong to an earlier conversation.
        this.conversationId = conversationId;
        conversationLoader.loadMessages(conversationId, page, pageSize, this);
    }

    @Override
    public void sendMessage(String conversationId, String body) {
        // Bodies made only of whitespace count as empty: "   " trims to "" and gets the
        // empty-message error before the id is even checked. A body that passes is sent untrimmed.
        if (TextUtils.isEmpty(body.trim())) {
            if (isViewAttached(view))
                view.showError(context.getString(R.string.error_message_is_empty));
            return;
        }
        // Unlike fetchMessages, a null id here is reported to the user with the default error
        // text.
        if (conversationId==null) {
            if (isViewAttached(view))
                view.showError(context.getString(R.string.default_error));
            return;
        }

        if (isViewAttached(view))
            view.showSending();

        // conversationId is not updated here. onMessageSent and onSendFailed reach the view only
        // if this id equals the one last passed to fetchMessages.
        messageSender.sendMessage(conversationId, body, this);
    }

    @Override
    public void fetchTeamState(String teamId, int viewType) {
        // Delegates entirely to appEventSender, passing this presenter along with the team id and
        // view type. Nothing is shown on the view at this point.
        appEventSender.sendMessageWithCode(this, teamId, viewType);
    }

    @Override
    public void deleteMessage(String conversationId, String messageId) {
        // Deletes show no progress indicator. The outcome arrives later through onDeleted or
        // onDeleteFailed.
        conversationDeleter.deleteMessage(conversationId, messageId, this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(TeamChatView view) {
        this.view = view;
    }

    @Override
    public void onMessagesLoaded(String resultConversationId, List<ConversationMessage> list, int pageLoaded) {
        // Both conditions must hold: a page loaded for any conversation other than the last
        // fetched one is discarded, even while a view is attached.
        if (isViewAttached(view) && conversationId.equals(resultConversationId)){
            view.hideLoading();
            view.showMessages(list);
        }
    }

    @Override
    public void onMessagesLoadFailed(String resultConversationId, String message) {
        if (isViewAttached(view) && conversationId.equals(resultConversationId)) {
            view.hideLoading();
            view.showError(message);
        }
    }

    @Override
    public void onMessageSent(String resultConversationId, ConversationMessage message) {
        // Only a send for the current conversation updates the view. The feature-flag check below
        // runs after every successful send, whichever conversation it was for.
        if (isViewAttached(view) && conversationId.equals(resultConversationId)){
            view.hideSending();
            view.appendMessage(message);
        }
        // posts the event when the rate-on-first-message flag is on and rating is not completed yet
        if(SipApplication.getInstance().
                getFeatureFlags().getBoolean("rate_app.showAppRateOnFirstMessage.bool") &&
                !rateAppChecker.isRatingCompleted())
            EventBus.getDefault().post(new EventMessages.CancelMarker());

    }

    @Override
    public void onSendFailed(String resultConversationId, String message) {
        if (isViewAttached(view) && conversationId.equals(resultConversationId)) {
            view.hideSending();
            view.showError(message);
        }
    }

    @Override
    public void onDeleted(String resultConversationId, String messageId) {
        // Delete results are not matched against conversationId. The view receives both ids and
        // decides what to update.
        if (isViewAttached(view))
            view.showMessageUpdate(resultConversationId, messageId);
    }

    @Override
    public void onDeleteFailed(String message) {
        if (isViewAttached(view))
            view.showError(message);
    }

    @Override
    public void onConnectionChanged(boolean connected, int code) {
        // Connection changes are forwarded whenever a view is attached, independent of which
        // conversation is open.
        if (isViewAttached(view))
            view.showConnectionState(connected, code);
    }
}
