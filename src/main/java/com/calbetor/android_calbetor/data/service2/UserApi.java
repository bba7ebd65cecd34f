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
    rx.d_2<ModelResult<Object>> verifyUser(
            String mid
    );

    /**
     * Takes the current password and the new one.
     */
    rx.d_2<ModelResult<Object>> changeUserPassword(
            String password,
            String newPassword
    );

    rx.d_2<ModelResult<Object>> clearNotifications();

    rx.d_2<ModelResult<Object>> completeTask(
            String taskId
    );

    rx.d_2<ModelResult<Object>> deleteUsers(
            List<String> body
    );

    /**
     * json is an already serialized string that the caller builds. revokeSession takes the same
     * form.
     */
    rx.d_2<ModelResult<Object>> dismissPopup(
            String json
    );

    rx.d_2<ModelResult<Object>> removeUserDevice(
            String deviceId
    );

    rx.d_2<ModelResult<Object>> revokeSession(
            String json
    );

    rx.d_2<ModelResult<ApiAuthResponse>> getUserAccount(
            String since,
            String mid
    );

    /**
     * Besides the index and count window, takes teamId, userId and type.
     */
    rx.d_2<ModelResult<List<NotificationItem>>> listNotifications(
            int index,
            int count,
            String teamId,
            String userId,
            String type
    );

    rx.d_2<ModelResult<List<SipPopupNew>>> listPopups();

    /**
     * Returns ApiPersonSummary. getCurrentUser below returns the User model.
     */
    rx.d_2<ModelResult<ApiPersonSummary>> getUserProfile();

    /**
     * Pairs with removeUserDevice, which takes the same deviceId.
     */
    rx.d_2<ModelResult<Object>> registerDevice(
            String deviceId,
            String deviceName
    );

    rx.d_2<ModelResult<List<Task>>> listTasks();

    rx.d_2<ModelResult<ApiExistsStatus>> getUserSettings(
            String since
    );

    rx.d_2<ModelResult<AuthToken>> getUserStatus(
            String filter,
            String include
    );

    rx.d_2<ModelResult<Object>> updateUserSetting(
            String optionName,
            String optionValue
    );

    rx.d_2<ModelResult<CreateUserResponse>> updateProfile(
            UserProfile body
    );

    rx.d_2<ModelResult<User>> getCurrentUser();

    /**
     * lang is passed both when listing open invites and when accepting one.
     */
    rx.d_2<ModelResult<List<UserOpenInvite>>> listUserOpenInvites(
            String lang
    );

    rx.d_2<ModelResult<Object>> acceptOpenInvite(
            String lang,
            String code
    );

    rx.d_2<ModelResult<StandalonePermissions>> getStandalonePermissions();
}
