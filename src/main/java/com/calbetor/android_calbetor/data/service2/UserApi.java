package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiExistsStatus;
import com.calbetor.android_calbetor.data.api.model.ApiAuthResponse;
import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.data.api.model.AuthToken;
import com.calbetor.android_calbetor.data.api.model.CreateUserResponse;
import com.calbetor.android_calbetor.data.api.postObject.UserProfile;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

/**
 * User, device and notification endpoints. Calls typed ModelResult<Object> return only the
 * outcome.
 */
public interface UserApi {
    rx.Observable<ModelResult<Object>> verifyUser(
            String mid
    );

    /**
     * Takes the current password and the new one.
     */
    rx.Observable<ModelResult<Object>> changeUserPassword(
            String password,
            String newPassword
    );

    rx.Observable<ModelResult<Object>> clearNotifications();

    rx.Observable<ModelResult<Object>> completeTask(
            String taskId
    );

    rx.Observable<ModelResult<Object>> deleteUsers(
            List<String> body
    );

    /**
     * json is an already serialized string that the caller builds. revokeSession takes the same
     * form.
     */
    rx.Observable<ModelResult<Object>> dismissPopup(
            String json
    );

    rx.Observable<ModelResult<Object>> removeUserDevice(
            String deviceId
    );

    rx.Observable<ModelResult<Object>> revokeSession(
            String json
    );

    rx.Observable<ModelResult<ApiAuthResponse>> getUserAccount(
            String since,
            String mid
    );

    /**
     * Besides the index and count window, takes teamId, userId and type.
     */
    rx.Observable<ModelResult<List<NotificationItem>>> listNotifications(
            int index,
            int count,
            String teamId,
            String userId,
            String type
    );

    rx.Observable<ModelResult<List<SipPopupNew>>> listPopups();

    /**
     * Returns ApiPersonSummary. getCurrentUser below returns the User model.
     */
    rx.Observable<ModelResult<ApiPersonSummary>> getUserProfile();

    /**
     * Pairs with removeUserDevice, which takes the same deviceId.
     */
    rx.Observable<ModelResult<Object>> registerDevice(
            String deviceId,
            String deviceName
    );

    rx.Observable<ModelResult<List<Task>>> listTasks();

    rx.Observable<ModelResult<ApiExistsStatus>> getUserSettings(
            String since
    );

    rx.Observable<ModelResult<AuthToken>> getUserStatus(
            String filter,
            String include
    );

    rx.Observable<ModelResult<Object>> updateUserSetting(
            String optionName,
            String optionValue
    );

    rx.Observable<ModelResult<CreateUserResponse>> updateProfile(
            UserProfile body
    );

    rx.Observable<ModelResult<User>> getCurrentUser();

    /**
     * lang is passed both when listing open invites and when accepting one.
     */
    rx.Observable<ModelResult<List<UserOpenInvite>>> listUserOpenInvites(
            String lang
    );

    rx.Observable<ModelResult<Object>> acceptOpenInvite(
            String lang,
            String code
    );

    rx.Observable<ModelResult<StandalonePermissions>> getStandalonePermissions();
}
