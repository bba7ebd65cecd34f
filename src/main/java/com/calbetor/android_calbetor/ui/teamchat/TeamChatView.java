/*
 * Screen contract that the team chat presenter drives. It has separate indicators for loading a
 * page and for sending, a full list replacement alongside a single-message append, per-message
 * updates after a delete, errors, and connection state.
 */
package com.calbetor.android_calbetor.ui.teamchat;

import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface TeamChatView extends BaseView {

    void showError(String errorMessage);
    void showMessages(List<ConversationMessage> messages);
    void showConnectionState(boolean connected, int code);
    void showMessageUpdate(String conversationId, String messageId);
    void appendMessage(ConversationMessage message);
    void showLoading();
    void hideLoading();
    void showSending();
    void hideSending();

}
