/*
 * Declares the user account calls: login and token exchange, account creation, password recovery,
 * profile and preference changes, favorites, notifications and popups, tasks, open invites and
 * permission lookups. Each returns an rx.Observable of ModelResult, so results and failures reach
 * the caller through the same wrapper.
 */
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
 * Account, task, notification and invite endpoints. Calls typed ModelResult<Object> return only
 * the outcome.
 */
public interface UserApi {
    rx.Observable<ModelResult<Object>> sendVerifyEmail(
            String email
    );

    /**
     * Takes the reset token and the new password.
     */
    rx.Observable<ModelResult<Object>> changeForgotPassword(
            String token,
            String password
    );

    /**
     * No user id or image is passed.
     */
    rx.Observable<ModelResult<Object>> clearImage();

    /**
     * Preferences travel as one string, so the caller serializes them before the call.
     */
    rx.Observable<ModelResult<Object>> setPreferences(
            String preferences
    );

    /**
     * Adds several teams to the favorites in one call, given by their ids.
     */
    rx.Observable<ModelResult<Object>> addFavorites(
            List<String> teamIds
    );

    rx.Observable<ModelResult<Object>> resendOpenInvite(
            String email
    );

    rx.Observable<ModelResult<Object>> sendForgotPasswordEmail(
            String email
    );

    rx.Observable<ModelResult<Object>> markNotificationRead(
            String guid
    );

    /**
     * Returns an ApiAuthResponse, while exchangeToken returns an AuthToken.
     */
    rx.Observable<ModelResult<ApiAuthResponse>> login(
            String email,
            String password
    );

    /**
     * Besides the start and count window, takes type, subtype and status.
     */
    rx.Observable<ModelResult<List<NotificationItem>>> listNotifications(
            int start,
            int count,
            String type,
            String subtype,
            String status
    );

    rx.Observable<ModelResult<List<SipPopupNew>>> listPopups();

    /**
     * Returns an ApiPersonSummary, while getCurrentUser below returns a User model.
     */
    rx.Observable<ModelResult<ApiPersonSummary>> getUserProfile();

    /**
     * Takes the same email and password pair as login, but returns only the outcome.
     */
    rx.Observable<ModelResult<Object>> refreshAccounts(
            String email,
            String password
    );

    rx.Observable<ModelResult<List<Task>>> listTasks();

    rx.Observable<ModelResult<ApiExistsStatus>> getSubAccountStatus(
            String email
    );

    /**
     * Sends a token with a password and gets back an AuthToken.
     */
    rx.Observable<ModelResult<AuthToken>> exchangeToken(
            String token,
            String password
    );

    /**
     * The task type comes first and the task guid second, the same order hideTeam uses with a team
     * guid.
     */
    rx.Observable<ModelResult<Object>> dismissTask(
            String taskType,
            String taskGuid
    );

    /**
     * Sends a UserProfile body and reads the answer into a CreateUserResponse.
     */
    rx.Observable<ModelResult<CreateUserResponse>> createUser(
            UserProfile body
    );

    rx.Observable<ModelResult<User>> getCurrentUser();

    /**
     * Open invites are looked up by email rather than by user id.
     */
    rx.Observable<ModelResult<List<UserOpenInvite>>> listUserOpenInvites(
            String email
    );

    rx.Observable<ModelResult<Object>> hideTeam(
            String taskType,
            String teamGuid
    );

    /**
     * Takes no argument and returns one StandalonePermissions object.
     */
    rx.Observable<ModelResult<StandalonePermissions>> getStandalonePermissions();
}
