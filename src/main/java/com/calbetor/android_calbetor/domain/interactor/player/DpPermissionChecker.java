package com.calbetor.android_calbetor.domain.interactor.player;

/** Checks if there's a DP team with the right permissions */
public interface DpPermissionChecker {
    /**
     * Answers through the callback; false also covers having no teams at all.
     */
    void checkDpPermission(PermissionCallback callback);

    interface PermissionCallback{
        void onResult2(boolean hasPermission);
        void onFailure(String errorMessage);
    }
}
