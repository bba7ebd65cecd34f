/*
 * Details of a person to add as a member: names, email, phone, role id and role name, and an adult
 * flag.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberRequest {

    @SerializedName("firstName")
    @Expose
    public String firstName;

    @SerializedName("lastName")
    @Expose
    public String lastName;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("roleId")
    @Expose
    public String roleId;

    @SerializedName("roleName")
    @Expose
    public String roleName;

    /**
     * Primitive boolean, so an unset flag is still sent as false.
     */
    @SerializedName("adult")
    @Expose
    public boolean adult;

}
