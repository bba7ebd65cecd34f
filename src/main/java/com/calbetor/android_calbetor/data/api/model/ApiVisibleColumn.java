/*
 * Describes one standings column by a NamedItem for its property, a title and an abbreviation, all
 * read from capitalised keys.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiVisibleColumn {
    @SerializedName("PropertyInfo")
    @Expose
    public NamedItem propertyInfo;
    @SerializedName("Title")
    @Expose
    public String title;
    @SerializedName("Abbreviation")
    @Expose
    public String abbreviation;
}
