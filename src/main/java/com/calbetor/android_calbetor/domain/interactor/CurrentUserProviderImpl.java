/*
 * Rebuilds the current user from stored values on every call, with no caching. The profile JSON is
 * parsed through UserMapper, then the separately stored e-mail is laid over the result. The sip id
 * is a plain read of the "sipid" key.
 */
package com.calbetor.android_calbetor.domain.interactor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.domain.mapper.UserMapper;
import com.calbetor.android_calbetor.domain.model.User;

/**
 * Reads the profile CurrentUserInteractorImpl stores as JSON under "user" (UsernameStore), with
 * the e-mail and sip id SessionStore saved at sign-in.
 */
public class CurrentUserProviderImpl implements CurrentUserProvider {

    @Override
    public User getCurrentUser() {
        String userJson = SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "user");
        // A missing key and a stored empty string both count as no profile.
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        // The user is parsed fresh each time, so changes made to the returned object are not
        // written back to the store.
        User user = UserMapper.toUser(new Gson().fromJson(userJson, ApiPersonSummary.class));
        // The stored "email" value replaces whatever e-mail the mapper put on the user.
        user.setEmail(SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "email"));
        return user;
    }

    @Override
    public String getSipId() {
        return SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "sipid");
    }
}
