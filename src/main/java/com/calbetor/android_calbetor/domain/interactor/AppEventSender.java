/*
 * Contract for checking whether a permission allows a given message count, and for sending team
 * messages whose outcome comes back through permission callbacks.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface AppEventSender {

    boolean canSend(String permission, int messageCount);
    void sendMessage(TeamPermissionUseCase.PermissionsLoadCallback callback, String teamId);
    void sendMessageWithCode(TeamPermissionUseCase.PermissionCallback callback, String teamId, int status);
}
