/*
 * Holds one name, read from the capitalised JSON key Name.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedItem {

    @SerializedName("Name")
    @Expose
    public String name;

}
