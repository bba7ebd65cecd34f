/*
 * Implements UserApi on top of the Retrofit AccountService. Each method starts one service call,
 * sometimes after filling a small request body, and returns it as an Observable of ModelResult.
 * Calls that return an API model use RxHelper.toModelResult. Calls that return domain objects such
 * as User, Task or NotificationItem use RxHelper.flatMapModel with a mapper. Every method
 * subscribes on the io scheduler and observes on the Android main thread, so network work stays
 * off the UI thread and subscribers run on it.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.model.ApiAuthResponse;
import com.calbetor.android_calbetor.data.api.model.ApiExistsStatus;
import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.data.api.model.AuthToken;
import com.calbetor.android_calbetor.data.api.model.CreateUserResponse;
import com.calbetor.android_calbetor.data.api.postObject.LoginRequest;
import com.calbetor.android_calbetor.data.api.postObject.PasswordReset;
import com.calbetor.android_calbetor.data.api.postObject.PasswordRequest;
import com.calbetor.android_calbetor.data.api.postObject.TaskAction;
import com.calbetor.android_calbetor.data.api.postObject.TeamList;
import com.calbetor.android_calbetor.data.api.postObject.TeamShowRequest;
import com.calbetor.android_calbetor.data.api.postObject.UserProfile;
import com.calbetor.android_calbetor.data.api.service.AccountService;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.mapper.NotificationMapper;
import com.calbetor.android_calbetor.domain.mapper.SipPopupMapper;
import com.calbetor.android_calbetor.domain.mapper.TaskMapper;
import com.calbetor.android_calbetor.domain.mapper.UserMapper;
import com.calbetor.android_calbetor.domain.mapper.UserOpenInviteMapper;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRepositoryImpl implements UserApi {
    private static final String TAG = UserRepositoryImpl.class.getCanonicalName();

    /**
     * A single service proxy, set once in the constructor and shared by every call.
     */
    private AccountService userApi;

    public UserRepositoryImpl(Retrofit retrofit, Context context) {
        this.userApi = retrofit.create(AccountService.class);
    }

    @Override
    public Observable<ModelResult<CreateUserResponse>> createUser(UserProfile userProfile) {
        // toModelResult leaves the body as the API's CreateUserResponse; no mapper is applied.
        return userApi.createUser(userProfile)
            .compose(RxHelper.<CreateUserResponse>toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<ApiExistsStatus>> getSubAccountStatus(String email) {
        // The email is passed as given, and the ApiExistsStatus is returned without mapping.
        return userApi.getSubAccountStatus(email)
            .compose(RxHelper.<ApiExistsStatus>toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<ApiAuthResponse>> login(String email, String password) {
        // Each login sends a new LoginRequest. userData is the same fixed value
        // TokenRefreshInterceptor uses when it logs in again, so both logins send matching
        // requests.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.email = email;
        loginRequest.password = password;
        loginRequest.userData = "FORCE-SS";

        // No mapper is used: the caller receives the raw ApiAuthResponse. Unlike the interceptor's
        // relogin, this method stores no token.
        return userApi.login(loginRequest)
            .compose(RxHelper.<ApiAuthResponse>toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> sendForgotPasswordEmail(String email) {
        // Only an email is sent here; changeForgotPassword later takes the token and the new
        // password.
        return userApi.sendForgotPasswordEmail(email)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<User>> getCurrentUser() {
        // Makes the same getUsername call as getUserProfile, but flatMapModel runs
        // UserMapper.userTransform, so the result is a domain User instead of ApiPersonSummary.
        return userApi.getUsername()
                .compose(RxHelper.flatMapModel(UserMapper.userTransform))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other methods, unsubscribeOn(io) moves the work of cancelling the call onto the
     * io scheduler, so an unsubscribe from the main thread does not run that work there.
     */
    @Override
    public Observable<ModelResult<ApiPersonSummary>> getUserProfile() {
        // The profile is read from the username call
        return userApi.getUsername()
                .compose(RxHelper.<ApiPersonSummary>toModelResult())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Task>>> listTasks() {
        // TaskMapper.converter maps the response into the domain Task list.
        return userApi.getTasks()
                .compose(RxHelper.flatMapModel(TaskMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> dismissTask(String taskType, String taskGuid) {
        // The action is always "dismiss". The taskGuid argument becomes the body's taskGuid, and
        // taskType only selects the task route in the call.
        TaskAction taskAction = new TaskAction();
        taskAction.action = "dismiss";
        taskAction.taskGuid = taskGuid;

        // This uses postTaskWithData, while hideTeam uses postTask; both take the task type as
        // their first argument.
        return userApi.postTaskWithData(taskType, taskAction)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> hideTeam(String taskType, String teamGuid) {
        // show is always false. The teamGuid argument is sent as teamGuid.
        TeamShowRequest teamShowRequest = new TeamShowRequest();
        teamShowRequest.show = false;
        teamShowRequest.teamGuid = teamGuid;

        return userApi.postTask(taskType, teamShowRequest)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> refreshAccounts(String email, String password) {
        // Email and password go to refreshAccounts as separate arguments; no LoginRequest body is
        // built.
        return userApi.refreshAccounts(email, password)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> setPreferences(String preferences) {
        // Only the preferences segment is sent. No body is built here.
        return userApi.setPreferences(preferences)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> clearImage() {
        return userApi.clearImage()
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<SipPopupNew>>> listPopups() {
        // getNews supplies the popup list, and SipPopupMapper.converter turns the response into
        // SipPopupNew items.
        return userApi.getNews()
                .compose(RxHelper.flatMapModel(SipPopupMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> addFavorites(List<String> teamIds) {
        TeamList teamList = new TeamList();
        // A null list becomes an empty one, so the body always carries a teams list: null is sent
        // as an empty list, while a list of two ids is sent as given.
        if (teamIds != null) {
            teamList.teams = teamIds;
        }
        else {
            teamList.teams = new ArrayList<>();
        }

        // The ids are not deduplicated or checked before they are sent.
        return userApi.addFavorite(teamList)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> changeForgotPassword(String token, String password) {
        // confirmPassword is always set equal to password, so the two can never disagree. The
        // token argument fills the token field.
        PasswordReset passwordReset = new PasswordReset();
        passwordReset.password = password;
        passwordReset.confirmPassword = password;
        passwordReset.token = token;

        // The body's three fields are all the reset sends; no separate token argument goes to
        // changeForgotPassword.
        return userApi.changeForgotPassword(passwordReset)
            .compose(RxHelper.toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<AuthToken>> exchangeToken(String token, String password) {
        // Only the password goes in the body. The token argument is passed to exchangeToken as a
        // separate parameter.
        PasswordRequest passwordRequest = new PasswordRequest();
        passwordRequest.password = password;

        return userApi.exchangeToken(token, passwordRequest)
            .compose(RxHelper.<AuthToken>toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * UserOpenInviteMapper.openInvitesTransform converts the response into a list of
     * UserOpenInvite.
     */
    @Override
    public Observable<ModelResult<List<UserOpenInvite>>> listUserOpenInvites(String email) {
        // The email is passed through unchanged into the open-invite route.
        return userApi.getOpenInvite(email)
                .compose(RxHelper.flatMapModel(UserOpenInviteMapper.openInvitesTransform))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<StandalonePermissions>> getStandalonePermissions() {
        // UserMapper.permissionsTransform maps the standalone response into StandalonePermissions.
        return userApi.getStandalone()
                .compose(RxHelper.flatMapModel(UserMapper.permissionsTransform))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> resendOpenInvite(String email) {
        // The email goes straight to resendOpenInvite, with no body and no check.
        return userApi.resendOpenInvite(email)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * NotificationMapper.converter turns the response into NotificationItem objects. start and
     * count are not checked, so zero or negative values reach the call unchanged.
     */
    @Override
    public Observable<ModelResult<List<NotificationItem>>> listNotifications(int start, int count, String type, String subtype, String status) {
        // The paging and filter arguments are forwarded as given. No range or default is applied
        // here.
        return userApi.getNotifications(start, count, type, subtype, status)
                .compose(RxHelper.flatMapModel(NotificationMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> markNotificationRead(String guid) {
        // The guid argument is sent as the id for markNotificationRead.
        return userApi.markNotificationRead(guid)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> sendVerifyEmail(String email) {
        // The email is passed through unchanged. The result is a ModelResult of Object, so callers
        // learn success or failure but get no typed payload.
        return userApi.sendVerifyEmail(email)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
