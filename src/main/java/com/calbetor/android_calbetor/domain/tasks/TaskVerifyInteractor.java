/*
 * Contract for checking league numbers, with three outcomes: approved, rejected, or an error
 * message.
 */
package com.calbetor.android_calbetor.domain.tasks;

import java.util.List;

public interface TaskVerifyInteractor {
    void verify(List<String> leagueNumbers, TaskVerifyCallback callback);

    interface TaskVerifyCallback{
        void onApproved();

        void onRejected();

        void onError(String message);
    }
}
