/*
 * Gson-mapped person entry as listed in InviteResponse.people, with an adult flag, email, names,
 * role and id.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Person {

    /**
     * False when the adult key is missing.
     */
    @SerializedName("adult")
    @Expose
    public boolean adult;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    /**
     * Role id and role name come as separate strings; nothing here ties them to a Role object.
     */
    @SerializedName("roleId")
    @Expose
    public String roleId;
    @SerializedName("roleName")
    @Expose
    public String roleName;
    @SerializedName("id")
    @Expose
    public String id;

}
