/*
 * Wraps the single Person object returned under the updatedPerson key.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiUpdatedPersonResponse {
    @Expose
    @SerializedName("updatedPerson")
    public Person updatedPerson;
}
