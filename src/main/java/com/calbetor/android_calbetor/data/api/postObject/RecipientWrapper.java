/*
 * Wraps one PersonInfo so it is sent nested under a recipient key.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientWrapper {

    @SerializedName("recipient")
    @Expose

    public PersonInfo recipient;

}
