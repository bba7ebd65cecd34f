/*
 * Presenter contract for the team chat screen: requests for team state, paged messages, sending
 * and deleting, with results coming back through TeamChatView.
 */
package com.calbetor.android_calbetor.ui.teamchat;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface ConversationPresenter extends Presenter<TeamChatView> {
  void fetchTeamState(String teamGuid, int type);

  void fetchMessages(String guid, int start, int limit);

  void sendMessage(String conversationGuid, String message);

  void deleteMessage(String conversationGuid, String link);
}
