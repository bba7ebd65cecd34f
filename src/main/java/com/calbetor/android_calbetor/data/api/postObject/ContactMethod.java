/*
 * One contact entry: a numeric type code, its value and a share flag.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactMethod {

    @SerializedName("type")
    @Expose
    public int type;

    @SerializedName("value")
    @Expose
    public String value;

    /**
     * Primitive boolean, so Gson always writes it, as false when unset.
     */
    @SerializedName("share")
    @Expose
    public boolean share;

}
