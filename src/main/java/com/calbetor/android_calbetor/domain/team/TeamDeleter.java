package com.calbetor.android_calbetor.domain.team;

/**
 * Deletes an article by guid and reports the outcome through the callback.
 */
public interface TeamDeleter {

    /**
     * Delete a specified article
     *
     * @param articleGuid ID to delete
     */
    public void deleteArticle(String articleGuid, TeamDeleteCallback callback);

    public interface TeamDeleteCallback {

        void onSuccess(String articleGuid);

        void onError(String error);
    }
}
