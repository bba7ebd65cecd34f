/*
 * Reply type of AccountService.createUser, reading only the token object.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateUserResponse {

    @SerializedName("token")
    @Expose
    public UserToken token;

    /**
     * It has no fields, so nothing from the token object is kept.
     */
    public class UserToken
    {

    }
}
